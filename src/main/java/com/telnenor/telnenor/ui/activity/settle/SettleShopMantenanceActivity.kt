/*
 * Collects and submits a maintenance-shop settlement application. On start it fetches any saved
 * application and fills the form and image slots from it. The region comes from a wheel picker,
 * while the map point and shop tags arrive as EventBus events from the screens it opens. On
 * submit, required fields and images are checked, then images go up one at a time in a fixed chain
 * (logo, ID front, ID reverse, business licence, shop photos), and only the last step posts the
 * form with the server ids. Images whose path starts with "http" count as already uploaded and are
 * skipped. The shared apiHotelSettleInfo carries image beans and tags between the pickers, the
 * chain and submit.
 */
package com.telnenor.telnenor.ui.activity.settle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.mapapi.model.LatLng
import com.bigkoo.pickerview.view.OptionsPickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.model.event.EventShopTagChoosed
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiHotelSettleInfo
import com.telnenor.telnenor.model.event.EventMapChoose
import com.telnenor.telnenor.model.event.VerifyEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.drive.MapMarkerChooseActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifySubmitSuccessActivity
import com.telnenor.telnenor.ui.adapter.ImageAdapter
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.utils.image.model.ImageBean
import com.pack.pack_wrapper.model.internal.PickerAddressItem
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.picker.OnOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.picker.PickerAddressWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import io.reactivex.Observable
import java.io.File
import kotlinx.android.synthetic.main.app_settle_activity_settle_shop_mall.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettleShopMantenanceActivity: TemplateBarActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras. Everything the form shows
         * comes from the server fetch in getInfo.
         */
        fun goIntent(context: Context){
            context.startActivity(Intent(context,SettleShopMantenanceActivity::class.java))
        }

    }

    /**
     * The layout is inflated into the base bar activity's body, and the synthetic asassm_rtv_*
     * views used below come from it.
     */
    override fun addBodyView(): Any = R.layout.app_settle_activity_settle_shop_mall

    override fun barTitle(): String? = "洗美养护商家入驻"

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread because it writes to a view. It stores the coordinates for
     * submit and puts the returned location text into the detail address field, which the user can
     * still edit afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoactionLatLng(eventMapChoose: EventMapChoose){
        latLngCHoosed = LatLng(eventMapChoose.latitude,eventMapChoose.longitude)
        asassm_rtv_top.adressdetailEditView.setText(eventMapChoose.locStr)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(verifyEvent: VerifyEvent){
        finish()
    }

    /**
     * Province, city and area names, set either by the region picker or from the fetched
     * application. Submit sends them as three separate fields, but validation only checks the
     * first.
     */
    var mTriple:Triple<String, String, String>? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(eventShopTagChoosed: EventShopTagChoosed){
        val shopTags = eventShopTagChoosed.apiShopTags
        var ids = ""
        var names = ""
        shopTags.forEach {
            if (ids.isNullOrEmpty()){
                ids += it.id
            }else{
                ids += ",${it.id}"
            }
            if (names.isNullOrEmpty()){
                names += it.name
            }else{
                names += ",${it.name}"
            }

        }

        asassm_rtv_top.shopTypeextView.text = "$names"

        apiHotelSettleInfo.tags = ids
    }

    /**
     * Order matters: views and listeners are set up before getInfo, whose asynchronous result
     * fills those same views and replaces apiHotelSettleInfo.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
        getInfo()
    }

    /**
     * Backing list of the shop-photo grid. Entries with an "http" path are server photos and the
     * others are local files. While there are fewer than nine entries, a trailing ImageBean with
     * no path serves as the add slot.
     */
    val mShopImageBeans: MutableList<ImageBean> = arrayListOf()

    fun initView(){
        asassm_rtv_top.shopTypeextViewItem.text = "店铺标签"
        asassm_rtv_bottom.shopImgRcy.layoutManager = GridLayoutManager(mContext, 3)
        asassm_rtv_bottom.shopImgRcy.adapter = imageAdapter

    }
    /**
     * Last raw selection from the multi-image picker, passed to the adapter and replaced wholesale
     * on each CHOOSE_MORE result.
     */
    var mShopSelectImageList:MutableList<LocalMedia> = arrayListOf()

    /**
     * Created on first access, which happens in initView. Its CHOOSE_MORE constant is the request
     * code matched in onActivityResult.
     */
    val imageAdapter: ImageAdapter by lazy {
        ImageAdapter(mShopImageBeans,mContext,mShopSelectImageList).apply {
        }
    }

    fun initListener(){
        asassm_rtv_top.shopLocationLayout.setOnClickListener {
            // Opens the lazily built region picker, whose callback fills mTriple.
            mAddressPicker.show()
        }
        asassm_rtv_top.shopLocationDetalLayout.setOnClickListener {
            // The chosen point comes back as an EventMapChoose event, not through
            // onActivityResult.
            MapMarkerChooseActivity.goIntent(mContext)
        }
        asassm_rtv_top.shopTypeLayout.setOnClickListener {
            // Chosen tags come back through the EventShopTagChoosed handler, not through
            // onActivityResult.
            ShopTagsActivity.goIntent(mContext,1)
        }

        // Checks run in form order and stop at the first failure with a toast, so each tap shows
        // at most one message. The upload chain starts only when every check passes.
        asassm_rtv_summit.setOnClickListener {
            if (asassm_rtv_top.nameEditView.text.isNullOrBlank()){
                mPackBaseActivity.showToast("名字必填")
                return@setOnClickListener
            }

            if (asassm_rtv_top.phoneEditView.text.isNullOrBlank()){
                mPackBaseActivity.showToast("手机必填")
                return@setOnClickListener
            }


            if (asassm_rtv_top.iDEditView.text.isNullOrBlank()){
                mPackBaseActivity.showToast("身份证必填")
                return@setOnClickListener
            }

            if (asassm_rtv_top.shopNameEditView.text.isNullOrBlank()){
                mPackBaseActivity.showToast("店铺名字必填")
                return@setOnClickListener
            }

            // This check reads the shown text, which is filled either by the tag event or by
            // tags_value from the fetched application.
            if (asassm_rtv_top.shopTypeextView.text.isNullOrBlank()){
                mPackBaseActivity.showToast("店铺标签必选")
                return@setOnClickListener
            }

            // A null mTriple also fails here, because isNullOrBlank is true for null.
            if (mTriple?.first.isNullOrBlank()){
                mPackBaseActivity.showToast("地址必填")
                return@setOnClickListener
            }

            if (asassm_rtv_top.adressdetailEditView.text.isNullOrBlank()){
                mPackBaseActivity.showToast("地址必填")
                return@setOnClickListener
            }

            // Each of the four single images must exist as a bean, either picked here or loaded
            // from the server. The upload chain reads these beans without further null checks.
            if (apiHotelSettleInfo.thumb == null ){
                mPackBaseActivity.showToast("店铺logo必传")
                return@setOnClickListener
            }
            if (apiHotelSettleInfo.idcard_front == null ){
                mPackBaseActivity.showToast("身份证正面必传")
                return@setOnClickListener
            }
            if (apiHotelSettleInfo.idcard_reverse == null ){
                mPackBaseActivity.showToast("身份证反面必传")
                return@setOnClickListener
            }

            // A single entry with no path is only the add slot, so it counts as no photos. For
            // example, [slot] fails while [photo, slot] passes.
            if (mShopImageBeans.isEmpty()){
                mPackBaseActivity.showToast("店铺照片必传")
                return@setOnClickListener
            }
            else{
                if (mShopImageBeans.size == 1){
                    val path = mShopImageBeans.get(0).path
                    if (path.isNullOrEmpty()){
                        mPackBaseActivity.showToast("店铺照片必传")
                        return@setOnClickListener
                    }
                }
            }

            if (apiHotelSettleInfo.business == null ){
                mPackBaseActivity.showToast("营业执照必传")
                return@setOnClickListener
            }
            //上传图片
           uploadByCompress()

        }

        asassm_rtv_top.shopTypeLayout.setOnClickListener {
            ShopTagsActivity.goIntent(mContext,1)
        }
        // Each image slot records which bean the next picker result belongs to, because all four
        // share one request code.
        asassm_rtv_bottom.logoImg.setOnClickListener {
            chooseType = 1
            selectPicture()
        }
        asassm_rtv_bottom.iDNagative.setOnClickListener {
            chooseType = 2
            selectPicture()
        }
        asassm_rtv_bottom.iDPositive.setOnClickListener {
            chooseType = 3
            selectPicture()
        }
        asassm_rtv_bottom.shopLicense.setOnClickListener {
            chooseType = 4
            selectPicture()
        }
    }
    /**
     * Target of the next CHOOSE_REQUEST result: 1 is the logo (thumb), 2 is idcard_front shown in
     * iDNagative, 3 is idcard_reverse shown in iDPositive, and any other value is business.
     */
    var chooseType = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data leaves all state untouched.
        if (data != null && resultCode == Activity.RESULT_OK){
            val result = PictureSelector.obtainMultipleResult(data)
            if (result.isNotEmpty()){
                // CHOOSE_REQUEST is the request code for the single-image pick started by selectPicture().
                // Only the first picked image is used.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    val imageBeans = ImagePickUtil.getImageBeanList(result)

                    // The fresh bean carries only the local path and no id.
                    var  imageBean = ImageBean()
                    imageBean.path = imageBeans.get(0).path

                    // If a bean already exists, only its path changes. A server image replaced
                    // here therefore loses its "http" prefix, and the upload chain will upload the
                    // new file and overwrite the old id.
                    if (chooseType==1){
                        if (apiHotelSettleInfo.thumb==null){
                            apiHotelSettleInfo.thumb = imageBean
                        }else{
                            apiHotelSettleInfo.thumb.path = imageBean.path
                        }
                        GlideWrapper.loadImage(
                            asassm_rtv_bottom.logoImg,mContext,imageBean.path,
                            transformations = arrayOf())
                    }else if (chooseType==2){
                        if (apiHotelSettleInfo.idcard_front==null){
                            apiHotelSettleInfo.idcard_front = imageBean
                        }else{
                            apiHotelSettleInfo.idcard_front.path = imageBean.path
                        }
                        GlideWrapper.loadImage(
                            asassm_rtv_bottom.iDNagative,mContext,imageBean.path,
                            transformations = arrayOf())
                    }else if (chooseType==3){
                        if (apiHotelSettleInfo.idcard_reverse==null){
                            apiHotelSettleInfo.idcard_reverse = imageBean
                        }else{
                            apiHotelSettleInfo.idcard_reverse.path = imageBean.path
                        }
                        GlideWrapper.loadImage(
                            asassm_rtv_bottom.iDPositive,mContext,imageBean.path,
                            transformations = arrayOf())
                    }else{
                        if (apiHotelSettleInfo.business==null){
                            apiHotelSettleInfo.business = imageBean
                        }else{
                            apiHotelSettleInfo.business.path = imageBean.path
                        }
                        GlideWrapper.loadImage(
                            asassm_rtv_bottom.shopLicense,mContext,imageBean.path,
                            transformations = arrayOf())
                    }

                } else if (requestCode == imageAdapter.CHOOSE_MORE) {
                    // Keeps the raw selection in step with the grid contents built below.
                    mShopSelectImageList.clear()
                    mShopSelectImageList.addAll(result)
                    // Drops the trailing blank placeholder and the earlier picks, as the picker
                    // returns the whole selection; the shop's uploaded photos stay.
                    mShopImageBeans.removeAt(mShopImageBeans.size - 1)
                    // Example: the list holds two server photos, one earlier local pick and the
                    // add slot, and the picker returns three files. The slot and the earlier pick
                    // are removed, the three files are added to give five entries, and because
                    // five is under nine a new add slot makes six.
                    mShopImageBeans.removeAll { !it.path.startsWith("http") }
                    mShopImageBeans.addAll(ImagePickUtil.getImageBeanList(result))
                    if (mShopImageBeans.size < 9) {
                        mShopImageBeans.add(ImageBean())
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Shared by the four single-image slots, so chooseType must be set before each call.
     */
    fun selectPicture(){
        ImagePickUtil.selectImg(mContext)
    }

    /**
     * Built on first tap. The selection is stored in mTriple and shown as "province-city-area".
     */
    val mAddressPicker: OptionsPickerView<PickerAddressItem> by lazy {
        PickerAddressWrapper.loadAddressPickerWrapper(mContext,object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
            override fun onOptionsSelect(
                options1: PickerAddressItem,
                options2: PickerAddressItem,
                options3: PickerAddressItem
            ) {
                Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                mTriple = Triple(options1.item,options2.item,options3.item)
                mTriple?.let {
                    asassm_rtv_top.shopLocationTextView.text = "${it.first}-${it.second}-${it.third}"
                }
            }
        })
    }

    /**
     * Last link before submit, and it rebuilds moreIds from scratch on every call. Entries without
     * a path (the add slot) are skipped, and server photos contribute their existing id. All local
     * files are uploaded together in one request.
     */
    fun uploadShopMorePic(){
        moreIds = ""
        var list = arrayListOf<File>()
        mShopImageBeans.forEach {
            var uploadShopMorePic = it
            if (uploadShopMorePic.path.isNullOrEmpty())
                return@forEach
            if (uploadShopMorePic.path.startsWith("http")){
                if (moreIds.isNullOrEmpty()){
                    moreIds += uploadShopMorePic.id
                }else{
                    moreIds += ",${uploadShopMorePic.id}"
                }
            }else{
                list.add(File(uploadShopMorePic.path))
            }
        }
        // With nothing local to upload, submit runs at once using only the server photos' ids.
        if (list.size == 0){
            submit()
        }else{
            FileService.uploadImageFilesObservableByPermissions(mContext,list,object :  FileService.Companion.PermissionsCallBack{
                override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                    uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                        object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopMantenanceActivity,this@SettleShopMantenanceActivity){
                            override fun onFinalSuccess(it: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: $it")
                                for (bean in it){
                                    // Uploaded ids are appended after the server photos' ids in
                                    // response order. For example, server ids 11 and 12 plus
                                    // uploads returning 20 and 21 give "11,12,20,21".
                                    apiHotelSettleInfo.picture.add(ImageBean(bean.path,bean.id))
                                    if (moreIds.isNullOrEmpty()){
                                        moreIds += bean.id
                                    }else{
                                        moreIds += ",${bean.id}"
                                    }
                                }
                                submit()
                            }
                        }
                    )
                }
            })
        }
    }

    /**
     * First link of the chain started by uploadByCompress. An "http" path counts as already
     * uploaded and goes straight to the next link. Otherwise the single file is uploaded, and the
     * returned path and id are written back into the same bean that submit reads. The next link is
     * called only from onFinalSuccess, so submit is never reached unless every upload before it
     * succeeds.
     */
    private fun uploadLogoPic(imageBean:ImageBean){
        if (imageBean.path.startsWith("http")){
            uploadIDNagativePath(apiHotelSettleInfo.idcard_front)
        }else{
            var list = arrayListOf<File>()
            list.add(File(imageBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext,list,object :  FileService.Companion.PermissionsCallBack{
                override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                    uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                        object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopMantenanceActivity,this@SettleShopMantenanceActivity){
                            override fun onFinalSuccess(it: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: $it")
                                // Only the first returned entry is used, because exactly one file
                                // was sent.
                                imageBean.path = it.get(0).path
                                imageBean.id = it.get(0).id
                                uploadIDNagativePath(apiHotelSettleInfo.idcard_front)
                            }
                        }
                    )
                }
            })
        }
    }
    var uploadLogoPath: String ?= null
    /**
     * Second link, using the same pattern as uploadLogoPic: the ID front image, then the ID
     * reverse.
     */
    fun uploadIDNagativePath(imageBean:ImageBean){
        if (imageBean.path.startsWith("http")){
            uploadIDPositivePath(apiHotelSettleInfo.idcard_reverse)
        }else{
            var list = arrayListOf<File>()
            list.add(File(imageBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext,list,object :  FileService.Companion.PermissionsCallBack{
                override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                    uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                        object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopMantenanceActivity,this@SettleShopMantenanceActivity){
                            override fun onFinalSuccess(it: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: $it")
                                imageBean.path = it.get(0).path
                                imageBean.id = it.get(0).id
                                uploadIDPositivePath(apiHotelSettleInfo.idcard_reverse)
                            }
                        }
                    )
                }
            })
        }
    }
    var uploadIDNagativePath: String ?= null
    /**
     * Third link: the ID reverse image, then the business licence.
     */
    fun uploadIDPositivePath(imageBean:ImageBean){
        if (imageBean.path.startsWith("http")){
            uploadShopPath(apiHotelSettleInfo.business)
        }else{
            var list = arrayListOf<File>()
            list.add(File(imageBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext,list,object :  FileService.Companion.PermissionsCallBack{
                override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                    uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                        object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopMantenanceActivity,this@SettleShopMantenanceActivity){
                            override fun onFinalSuccess(it: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: $it")
                                imageBean.path = it.get(0).path
                                imageBean.id = it.get(0).id
                                uploadShopPath(apiHotelSettleInfo.business)
                            }
                        }
                    )
                }
            })
        }
    }
    var uploadIDPositivePath: String ?= null
    /**
     * Fourth link: the business licence, then the batch of shop photos.
     */
    fun uploadShopPath(imageBean:ImageBean){
        if(imageBean.path.startsWith("http")) {
            uploadShopMorePic()
        }else{
            var list = arrayListOf<File>()
            list.add(File(imageBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext,list,object :  FileService.Companion.PermissionsCallBack{
                override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                    uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
                        object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopMantenanceActivity,this@SettleShopMantenanceActivity){
                            override fun onFinalSuccess(it: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: $it")
                                imageBean.path = it.get(0).path
                                imageBean.id = it.get(0).id
                                uploadShopMorePic()
                            }
                        }
                    )
                }
            })
        }
    }
    var uploadShopPath: String ?= null

    /**
     * Entry point of the upload chain. The submit listener's checks have already ensured that
     * thumb, idcard_front, idcard_reverse and business are non-null, which every link relies on.
     */
    private fun uploadByCompress(){
        //logo
        uploadLogoPic(apiHotelSettleInfo.thumb)

    }
    /**
     * Comma-separated server ids of all shop photos, rebuilt by uploadShopMorePic just before
     * submit reads it.
     */
    var moreIds = ""

    /**
     * Runs only at the end of the upload chain, so every image bean here already holds a server
     * id. Text fields are sent as the views' current text. The latitude and longitude keys are
     * left out entirely when no map point was chosen in this session, for example when the address
     * came only from the fetched application.
     */
    fun submit() {
        var data: HashMap<String,Any> = hashMapOf()

        var nameString = asassm_rtv_top.nameEditView.text

        data.put("true_name",nameString)

        var phoneString = asassm_rtv_top.phoneEditView.text

        data.put("phone",phoneString)

        var idCardString = asassm_rtv_top.iDEditView.text

        data.put("idcard",idCardString)

        data.put("idcard_front",apiHotelSettleInfo.idcard_front.id)

        data.put("idcard_reverse",apiHotelSettleInfo.idcard_reverse.id)

        data.put("thumb",apiHotelSettleInfo.thumb.id)

        data.put("picture",moreIds)

        data.put("business",apiHotelSettleInfo.business.id)

        data.put("province",mTriple?.first.toString())

        data.put("city",mTriple?.second.toString())

        data.put("area",mTriple?.third.toString())

        data.put("tags",apiHotelSettleInfo.tags)

        var detailAddressString = asassm_rtv_top.adressdetailEditView.text

        data.put("address",detailAddressString)


        var shopNameString = asassm_rtv_top.shopNameEditView.text

        data.put("shop_name",shopNameString)

        var shopDescriptionString = asassm_rtv_top.shopDescriptionEditView.text

        data.put("content",shopDescriptionString)

        latLngCHoosed?.let {
            data.put("latitude",it.latitude)
            data.put("longitude",it.longitude)
        }


        // On success it opens the submit-success screen. This method does not finish the activity;
        // the VerifyEvent handler does.
        AppServiceWrapper.settleService.mantenanceSettle(data)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<Any>(this,this){
                    override fun onFinalSuccess(it: Any) {
                        VerifySubmitSuccessActivity.goIntent(mContext)
                    }
                }
            )
    }
    /**
     * Replaced as a whole by the object getInfo returns, so any image or tag chosen before that
     * response arrives is discarded.
     */
    var apiHotelSettleInfo: ApiHotelSettleInfo = ApiHotelSettleInfo()

    /**
     * Sends the name field's current text as true_name, read right after initView. The response
     * fills the form through initViewData.
     */
    fun getInfo(){
        var data: HashMap<String,Any> = hashMapOf()

        var nameString = asassm_rtv_top.nameEditView.text
        data.put("true_name",nameString)

        AppServiceWrapper.settleService.selfMantenanceSettleInfo(data)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<ApiHotelSettleInfo>(this,this){
                    override fun onFinalSuccess(it: ApiHotelSettleInfo) {
                        apiHotelSettleInfo = it
                        initViewData()
                    }
                }
            )
    }

    /**
     * Copies the fetched application into the views and into mTriple, so a fetched region passes
     * the address check without using the picker. The four images load straight from the bean
     * paths. Shop photos replace the grid list only when the response has any, with an add slot
     * appended while there are fewer than nine. For example, four photos give five entries.
     */
    fun initViewData(){
        asassm_rtv_top.nameEditView.setText(apiHotelSettleInfo.true_name)
        asassm_rtv_top.phoneEditView.setText(apiHotelSettleInfo.phone)
        asassm_rtv_top.iDEditView.setText(apiHotelSettleInfo.idcard)
        mTriple = Triple(apiHotelSettleInfo.province,apiHotelSettleInfo.city,apiHotelSettleInfo.area)
        asassm_rtv_top.shopLocationTextView.setText("${apiHotelSettleInfo.province}-${apiHotelSettleInfo.city}-${apiHotelSettleInfo.area}")
        asassm_rtv_top.adressdetailEditView.setText(apiHotelSettleInfo.address)
        asassm_rtv_top.shopNameEditView.setText(apiHotelSettleInfo.shop_name)
        asassm_rtv_top.shopTypeextView.setText(apiHotelSettleInfo.tags_value)
        asassm_rtv_top.shopDescriptionEditView.setText(apiHotelSettleInfo.content)

        GlideWrapper.loadImage(
            asassm_rtv_bottom.logoImg,mContext,apiHotelSettleInfo.thumb.path,
            transformations = arrayOf())
        GlideWrapper.loadImage(
            asassm_rtv_bottom.iDPositive,mContext,apiHotelSettleInfo.idcard_reverse.path,
            transformations = arrayOf())
        GlideWrapper.loadImage(
            asassm_rtv_bottom.iDNagative,mContext,apiHotelSettleInfo.idcard_front.path,
            transformations = arrayOf())
        GlideWrapper.loadImage(
            asassm_rtv_bottom.shopLicense,mContext,apiHotelSettleInfo.business.path,
            transformations = arrayOf())


        if (!apiHotelSettleInfo.picture.isEmpty()){
            mShopImageBeans .clear()
            mShopImageBeans.addAll(apiHotelSettleInfo.picture)

            if (mShopImageBeans.size < 9) {
                mShopImageBeans.add(ImageBean())
            }

            imageAdapter.notifyDataSetChanged()
        }


    }
    //店铺坐标定位
    var latLngCHoosed: LatLng? = null



}
