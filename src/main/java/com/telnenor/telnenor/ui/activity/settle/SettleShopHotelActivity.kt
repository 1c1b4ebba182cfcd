/*
 * Runs the application form for a catering and lodging service station. On start it loads any
 * earlier submission and fills the form; the user then enters text fields, picks a
 * province-city-area region, a map point, tags and images. EventBus events from the map chooser
 * and the tag screen update the form, and a VerifyEvent closes it. Submitting validates the form
 * and then runs a strict serial chain: logo, ID front, ID reverse, business license, then shop
 * photos. Each image is uploaded only if its path is local, and only the last step calls submit.
 * The single-image slots live in apiHotelSettleInfo, while the photo grid shares mShopImageBeans
 * with imageAdapter.
 */
package com.telnenor.telnenor.ui.activity.settle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.KeyboardUtils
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

class SettleShopHotelActivity : TemplateBarActivity() {

    override fun addBodyView(): Any {
        return R.layout.app_settle_activity_settle_shop_mall
    }

    companion object {
        /**
         * Starts the screen with a plain intent carrying no extras, so all form state comes from
         * getInfo and user input.
         */
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, SettleShopHotelActivity::class.java))
        }
    }

    /**
     * Backing list for the shop photo grid, shared by reference with imageAdapter. It is only
     * changed in place and the adapter notified, because a new list would leave the adapter
     * showing the old one. While under nine entries, a trailing ImageBean with no path is kept
     * last as the add slot.
     */
    val mShopImageBeans: MutableList<ImageBean> = mutableListOf()
    /**
     * Last multi-pick result, also handed to imageAdapter; it is cleared and refilled in place on
     * each CHOOSE_MORE result.
     */
    var mShopSelectImageList = mutableListOf<LocalMedia>()
    val imageAdapter by lazy {
        ImageAdapter(mShopImageBeans, mContext, mShopSelectImageList)
    }
    /**
     * Built lazily on the first tap of the location row. A selection stores the three items in
     * mTriple and shows them joined with dashes, e.g. items A, B and C show "A-B-C".
     */
    val mAddressPicker by lazy {
        PickerAddressWrapper.loadAddressPickerWrapper(mContext,
                object : OnOptionsSelectListenerWrapper<PickerAddressItem> {
                    override fun onOptionsSelect(options1: PickerAddressItem, options2: PickerAddressItem, options3: PickerAddressItem) {
                        Log.d(TAG, "onOptionsSelect: $options1,$options2,$options3")
                        mTriple = Triple(options1.item, options2.item, options3.item)
                        mTriple?.let {
                            val addressInfo = "${it.first}-${it.second}-${it.third}"
                            asassm_rtv_top.getShopLocationTextView().text = addressInfo
                        }
                    }
                })
    }
    /**
     * Selected province, city and area; null until the picker or initViewData sets it. The submit
     * checks reject a null value, so mTriple is non-null by the time submit runs.
     */
    var mTriple: Triple<String, String, String>? = null
    //1 logo 2 身份证正面 3 身份证反面 4 营业执照
    var chooseType = 1
    /**
     * Comma-joined server ids of the shop photos; uploadShopMorePic rebuilds it on every run and
     * submit sends it under the picture key.
     */
    var moreIds = ""
    /**
     * Holds the four single-image slots (thumb, idcard_front, idcard_reverse, business) and the
     * tag ids; getInfo replaces the whole object with the server copy.
     */
    var apiHotelSettleInfo: ApiHotelSettleInfo = ApiHotelSettleInfo()
    /**
     * Set only by a map selection in this session. Submit adds coordinates only when this is
     * non-null, so a form restored by getInfo goes out without latitude and longitude unless the
     * map is used again.
     */
    var latLngCHoosed: LatLng? = null

    /**
     * Takes the map chooser's result: it keeps the coordinates for submit and puts the chosen
     * location text into the detail address field, which validation requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoactionLatLng(event: EventMapChoose) {
        latLngCHoosed = LatLng(event.latitude, event.longitude)
        asassm_rtv_top.getAdressdetailEditView().setText(event.locStr)
    }

    /**
     * Closes this form whenever a VerifyEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: VerifyEvent) {
        finish()
    }

    override fun barTitle(): String {
        return "餐饮住宿服务站入驻"
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Shares the name of the handler above; EventBus dispatches by parameter type, so this one
     * runs for tag selections. It joins ids and names with commas in the same order. For example,
     * tags (3, Wifi) and (7, Parking) store "3,7" for submit and show "Wifi,Parking". An empty
     * selection blanks the text, which then fails the tag check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: EventShopTagChoosed) {
        var tags = ""
        var tagStrs = ""

        event.apiShopTags.forEach {
            if (tags.isEmpty()) {
                tags += it.id
            } else {
                tags += ("," + it.id)
            }
            if (tagStrs.isEmpty()) {
                tagStrs += it.name
            } else {
                tagStrs += ("," + it.name)
            }
        }
        asassm_rtv_top.getShopTypeextView().text = tagStrs
        apiHotelSettleInfo.tags = tags
    }

    /**
     * initView attaches the grid adapter before getInfo's asynchronous result can fill and notify
     * it; listeners are attached last.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        getInfo()
        initListener()
    }

    fun initView() {
        asassm_rtv_top.getShopTypeextViewItem().text = "店铺标签"
        // Three-column grid for the shop photos.
        asassm_rtv_bottom.getShopImgRcy().layoutManager = GridLayoutManager(mContext, 3)
        asassm_rtv_bottom.getShopImgRcy().adapter = imageAdapter
    }

    fun initListener() {
        //location
        asassm_rtv_top.getShopLocationLayout().setOnClickListener {
            // Hides the keyboard before the region picker opens.
            KeyboardUtils.hideSoftInput(it)
            mAddressPicker.show()
        }
        // The map screen reports back through EventMapChoose, handled in onLoactionLatLng.
        asassm_rtv_top.getShopLocationDetalLayout().setOnClickListener {
            MapMarkerChooseActivity.goIntent(mContext)
        }
        // The tag screen reports back through EventShopTagChoosed, handled by the second
        // onVerifyevent.
        asassm_rtv_top.getShopTypeLayout().setOnClickListener {
            ShopTagsActivity.goIntent(mContext, 0)
        }
        // Checks run in form order and stop at the first failure with a toast. Only when all of
        // them pass does the upload chain start. Text values are read again from the views inside
        // submit.
        asassm_rtv_summit.setOnClickListener {

            val name = asassm_rtv_top.getNameEditView().text.toString()
            if (name.isNullOrBlank()) {
                mPackBaseActivity.showToast("名字必填")
                return@setOnClickListener
            }

            val phone = asassm_rtv_top.getPhoneEditView().text.toString()
            if (phone.isNullOrBlank()) {
                mPackBaseActivity.showToast("手机必填")
                return@setOnClickListener
            }

            val idNum = asassm_rtv_top.getIDEditView().text.toString()
            if (idNum.isNullOrBlank()) {
                mPackBaseActivity.showToast("身份证必填")
                return@setOnClickListener
            }

            val shopName = asassm_rtv_top.getShopNameEditView().text.toString()
            if (shopName.isNullOrBlank()) {
                mPackBaseActivity.showToast("店铺名字必填")
                return@setOnClickListener
            }

            // The tag check reads the displayed names, not the stored ids in
            // apiHotelSettleInfo.tags.
            val shopTypes = asassm_rtv_top.getShopTypeextView().text.toString()
            if (shopTypes.isNullOrBlank()) {
                mPackBaseActivity.showToast("店铺标签必选")
                return@setOnClickListener
            }
            // A null mTriple also fails here, since its first item is then null.
            if (mTriple?.first.isNullOrBlank()) {
                mPackBaseActivity.showToast("地址必填")
                return@setOnClickListener
            }
            val shopAddress = asassm_rtv_top.getAdressdetailEditView().text.toString()
            if (shopAddress.isNullOrBlank()) {
                mPackBaseActivity.showToast("地址必填")
                return@setOnClickListener
            }

            // A slot counts as filled once a bean exists, whether it holds a server path from
            // getInfo or a local path from the picker.
            if (apiHotelSettleInfo.thumb == null) {
                mPackBaseActivity.showToast("店铺logo必传")
                return@setOnClickListener
            }

            if (apiHotelSettleInfo.idcard_front == null) {
                mPackBaseActivity.showToast("身份证正面必传")
                return@setOnClickListener
            }

            if (apiHotelSettleInfo.idcard_reverse == null) {
                mPackBaseActivity.showToast("身份证反面必传")
                return@setOnClickListener
            }

            if (mShopImageBeans.isEmpty()) {
                mPackBaseActivity.showToast("店铺照片必传")
                return@setOnClickListener
            }

            // A single entry with an empty path is only the trailing add slot, meaning no real
            // photo was chosen.
            if (mShopImageBeans.size == 1) {
                val path = mShopImageBeans[0].path
                if (path.isNullOrEmpty()) {
                    mPackBaseActivity.showToast("店铺照片必传")
                    return@setOnClickListener
                }
            }

            if (apiHotelSettleInfo.business == null) {
                mPackBaseActivity.showToast("营业执照必传")
                return@setOnClickListener
            }
            // Starts the chained uploads; submit is reached only at the end of that chain.
            uploadByCompress()
        }


        // Each image slot records its chooseType before opening the picker, because
        // onActivityResult reads that value to decide where the picked image goes.
        asassm_rtv_bottom.getLogoImg().setOnClickListener {
            chooseType = 1
            selectPicture()
        }
        asassm_rtv_bottom.getIDNagative().setOnClickListener {
            chooseType = 2
            selectPicture()
        }
        asassm_rtv_bottom.getIDPositive().setOnClickListener {
            chooseType = 3
            selectPicture()
        }
        asassm_rtv_bottom.getShopLicense().setOnClickListener {
            chooseType = 4
            selectPicture()
        }
    }

    /**
     * Handles both picker results: single-slot images and multi-picked shop photos. Results
     * without data or without RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // For request CHOOSE_REQUEST, one image fills the slot chosen by chooseType. An existing bean
            // only gets its path replaced. The new local path does not start with "http", so the
            // upload chain sends it again.
            if (selectList.isNotEmpty()) {
                //照片
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    val imageBean = ImageBean()
                    // Only the first picked item is used for a single slot.
                    imageBean.path = ImagePickUtil.getImageBeanList(selectList)[0].path
                    if (chooseType == 1) {
                        if (apiHotelSettleInfo.thumb == null) {
                            apiHotelSettleInfo.thumb = imageBean
                        } else {
                            apiHotelSettleInfo.thumb!!.path = imageBean.path
                        }
                        GlideWrapper.loadImage(asassm_rtv_bottom.getLogoImg(), mContext, imageBean.path)
                    } else if (chooseType == 2) {//身份证正面
                        if (apiHotelSettleInfo.idcard_front == null) {
                            apiHotelSettleInfo.idcard_front = imageBean
                        } else {
                            apiHotelSettleInfo.idcard_front!!.path = imageBean.path
                        }
                        GlideWrapper.loadImage(asassm_rtv_bottom.getIDNagative(), mContext, imageBean.path)
                    } else if (chooseType == 3) {//身份证反面
                        if (apiHotelSettleInfo.idcard_reverse == null) {
                            apiHotelSettleInfo.idcard_reverse = imageBean
                        } else {
                            apiHotelSettleInfo.idcard_reverse!!.path = imageBean.path
                        }
                        GlideWrapper.loadImage(asassm_rtv_bottom.getIDPositive(), mContext, imageBean.path)
                    } else {//营业执照
                        // Any chooseType other than 1, 2 or 3 lands in this business license
                        // branch.
                        if (apiHotelSettleInfo.business == null) {
                            apiHotelSettleInfo.business = imageBean
                        } else {
                            apiHotelSettleInfo.business!!.path = imageBean.path
                        }
                        GlideWrapper.loadImage(asassm_rtv_bottom.getShopLicense(), mContext, imageBean.path)
                    }
                } else if (requestCode == imageAdapter.CHOOSE_MORE) {
                    // Keeps the adapter's copy of the selection equal to what the picker returned.
                    mShopSelectImageList.clear()
                    mShopSelectImageList.addAll(selectList)
                    // Drops the trailing add slot, then every bean whose path does not start with
                    // "http", so the new selection replaces earlier local picks. Example: three
                    // server photos, two local ones and the add slot (six entries), plus a new
                    // pick of four, become 3 + 4 = 7 entries, and then 8 with the add slot.
                    mShopImageBeans.removeAt(mShopImageBeans.size - 1)
                    // Iterates a copy, because removing from the list being walked would break the
                    // loop.
                    ArrayList(mShopImageBeans).forEach {
                        if (!it.path.startsWith("http")) {
                            mShopImageBeans.remove(it)
                        }
                    }
                    mShopImageBeans.addAll(ImagePickUtil.getImageBeanList(selectList))
                    // The add slot is appended only while fewer than nine entries exist, so a full
                    // grid of nine shows none.
                    if (mShopImageBeans.size < 9) {
                        mShopImageBeans.add(ImageBean())
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Opens the single-image picker; its result arrives in onActivityResult and is placed
     * according to the current chooseType.
     */
    fun selectPicture() {
        ImagePickUtil.selectImg(mContext)
    }

    /**
     * Last upload step before submit, covering every photo in the grid.
     */
    fun uploadShopMorePic() {
        // Reset so ids from an earlier attempt are not repeated.
        moreIds = ""
        val compressFiles = mutableListOf<File>()
        mShopImageBeans.forEach {
            val path = it.path
            // Skips the trailing add slot, which has an empty path.
            if (path.isNullOrEmpty()) {
                return@forEach
            }
            // Photos already on the server contribute their existing id; local ones are collected
            // and sent together in one request.
            if (path.startsWith("http")) {
                if (moreIds.isEmpty()) {
                    moreIds += it.id
                } else {
                    moreIds += (",${it.id}")
                }
            } else {
                compressFiles.add(File(path))
            }
        }
        // With nothing local to send, submit runs right away with the existing ids.
        if (compressFiles.size == 0) {
            submit()
            return
        }
        FileService.uploadImageFilesObservableByPermissions(mContext, compressFiles,
                object : FileService.Companion.PermissionsCallBack {
                    override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                        uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopHotelActivity, this@SettleShopHotelActivity) {
                                    override fun onFinalSuccess(data: List<ApiFileImage>) {
                                        Log.d(TAG, "onFinalSuccess: $data")
                                        // Uploaded ids are appended after those already collected,
                                        // e.g. server photo 5 plus two uploads returning 8 and 9
                                        // gives "5,8,9". Each result is also added to
                                        // apiHotelSettleInfo.picture, which submit does not read.
                                        data.forEach {
                                            apiHotelSettleInfo.picture!!.add(ImageBean(it.path, it.id))
                                            if (moreIds.isEmpty()) {
                                                moreIds += it.id
                                            } else {
                                                moreIds += (",${it.id}")
                                            }
                                        }
                                        submit()
                                    }

                                })
                    }

                })
    }

    /**
     * First link of the chain. A path starting with "http" counts as already uploaded and is
     * skipped. Otherwise the file is uploaded and the bean takes the server path and id from the
     * first result. Either way the chain then moves on to the ID front image.
     */
    private fun uploadLogoPic(imgBean: ImageBean) {
        val path = imgBean.path
        if (path.startsWith("http")) {
            //http
            uploadIDNagativePath(apiHotelSettleInfo.idcard_front!!)
        }else {
            val files = listOf(File(imgBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext, files,
                    object : FileService.Companion.PermissionsCallBack {
                        override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                            uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                                    .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopHotelActivity, this@SettleShopHotelActivity) {
                                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                                            Log.d(TAG, "onFinalSuccess: $data")
                                            // With the server path stored, a repeated submit finds
                                            // an "http" path and skips this upload.
                                            imgBean.path = data[0].path
                                            imgBean.id = data[0].id
                                            uploadIDNagativePath(apiHotelSettleInfo.idcard_front!!)
                                        }

                                    })
                        }

                    })

        }

    }

    /**
     * Second link, for idcard_front, then on to idcard_reverse; it follows the same skip-or-upload
     * rule as uploadLogoPic.
     */
    private fun uploadIDNagativePath(imgBean: ImageBean) {
        val path = imgBean.path
        if (path.startsWith("http")) {
            //http
            uploadIDPositivePath(apiHotelSettleInfo.idcard_reverse!!)
        }else {
            val files = listOf(File(imgBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext, files,
                    object : FileService.Companion.PermissionsCallBack {
                        override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                            uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                                    .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopHotelActivity, this@SettleShopHotelActivity) {
                                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                                            Log.d(TAG, "onFinalSuccess: $data")
                                            imgBean.path = data[0].path
                                            imgBean.id = data[0].id
                                            uploadIDPositivePath(apiHotelSettleInfo.idcard_reverse!!)
                                        }

                                    })
                        }

                    })

        }

    }

    /**
     * Third link, for idcard_reverse, then on to the business license, with the same rule.
     */
    private fun uploadIDPositivePath(imgBean: ImageBean) {
        val path = imgBean.path
        if (path.startsWith("http")) {
            //http
            uploadShopPath(apiHotelSettleInfo.business!!)
        }else {
            val files = listOf(File(imgBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext, files,
                    object : FileService.Companion.PermissionsCallBack {
                        override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                            uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                                    .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopHotelActivity, this@SettleShopHotelActivity) {
                                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                                            Log.d(TAG, "onFinalSuccess: $data")
                                            imgBean.path = data[0].path
                                            imgBean.id = data[0].id
                                            uploadShopPath(apiHotelSettleInfo.business!!)
                                        }

                                    })
                        }

                    })

        }

    }

    /**
     * Fourth link, for the business license, then on to the shop photos, with the same rule.
     */
    private fun uploadShopPath(imgBean: ImageBean) {
        //http
        val path = imgBean.path
        if (path.startsWith("http")) {
            uploadShopMorePic()
        }else {
            val files = listOf(File(imgBean.path))
            FileService.uploadImageFilesObservableByPermissions(mContext, files,
                    object : FileService.Companion.PermissionsCallBack {
                        override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                            uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper())
                                    .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@SettleShopHotelActivity, this@SettleShopHotelActivity) {
                                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                                            Log.d(TAG, "onFinalSuccess: $data")
                                            imgBean.path = data[0].path
                                            imgBean.id = data[0].id
                                            uploadShopMorePic()
                                        }

                                    })
                        }

                    })

        }

    }


    /**
     * Entry to the chain; validation has already ensured all four image slots are non-null.
     */
    private fun uploadByCompress() {
        uploadLogoPic(apiHotelSettleInfo.thumb!!)
    }


    /**
     * Sends the form once every image has a server id. Text values are read from the views at this
     * moment, the region comes from mTriple and the tag ids from apiHotelSettleInfo.tags.
     */
    fun submit() {
        //提交认证审核
        val map = hashMapOf<String, Any>()
        map.put("true_name", asassm_rtv_top.getNameEditView().text)
        map.put("phone", asassm_rtv_top.getPhoneEditView().text)
        map.put("idcard", asassm_rtv_top.getIDEditView().text)
        map.put("idcard_front", apiHotelSettleInfo.idcard_front!!.id)
        map.put("idcard_reverse", apiHotelSettleInfo.idcard_reverse!!.id)
        map.put("thumb", apiHotelSettleInfo.thumb!!.id)
        map.put("picture", moreIds)
        map.put("business", apiHotelSettleInfo.business!!.id)
        map.put("province", mTriple?.first.toString())
        map.put("city", mTriple?.second.toString())
        map.put("area", mTriple?.third.toString())
        map.put("tags", apiHotelSettleInfo.tags)
        map.put("address", asassm_rtv_top.getAdressdetailEditView().text)
        map.put("shop_name", asassm_rtv_top.getShopNameEditView().text)
        map.put("content", asassm_rtv_top.getShopDescriptionEditView().text)

        if (latLngCHoosed != null) {
            map.put("latitude", latLngCHoosed!!.latitude)
            map.put("longitude", latLngCHoosed!!.longitude)
        }


        // On success the result screen opens; this activity stays open until a VerifyEvent
        // arrives.
        AppServiceWrapper.settleService.hotelSettle(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this, this, null) {
                    override fun onFinalSuccess(data: Any) {
                        VerifySubmitSuccessActivity.goIntent(mContext)
                    }

                })
    }

    /**
     * Fetches an earlier submission, sending the name field's current text. On success the form is
     * filled from the server copy.
     */
    fun getInfo() {
        //查询已提交的入驻信息
        val map = hashMapOf<String, Any>()
        map.put("true_name", asassm_rtv_top.getNameEditView().text)
        AppServiceWrapper.settleService.selfHotelSettleInfo(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiHotelSettleInfo>(this, this, null) {
                    override fun onFinalSuccess(data: ApiHotelSettleInfo) {
                        // This replaces the whole object, so any image slots or tags set before
                        // the response give way to the server's.
                        apiHotelSettleInfo = data
                        initViewData()
                    }

                })

    }

    /**
     * Fills every field from apiHotelSettleInfo. Setting mTriple here lets the region check pass
     * without the picker. The tag field shows tags_value, while apiHotelSettleInfo.tags keeps the
     * server's value for submit.
     */
    fun initViewData() {

        asassm_rtv_top.getNameEditView().setText(apiHotelSettleInfo.true_name)
        asassm_rtv_top.getPhoneEditView().setText(apiHotelSettleInfo.phone)
        asassm_rtv_top.getIDEditView().setText(apiHotelSettleInfo.idcard)
        mTriple = Triple(apiHotelSettleInfo.province, apiHotelSettleInfo.city, apiHotelSettleInfo.area)
        asassm_rtv_top.getShopLocationTextView().text = "${apiHotelSettleInfo.province}-${apiHotelSettleInfo.city}-${apiHotelSettleInfo.area}"
        asassm_rtv_top.getAdressdetailEditView().setText(apiHotelSettleInfo.address)
        asassm_rtv_top.getShopNameEditView().setText(apiHotelSettleInfo.shop_name)
        asassm_rtv_top.getShopTypeextView().text = apiHotelSettleInfo.tags_value
        asassm_rtv_top.getShopDescriptionEditView().setText(apiHotelSettleInfo.content)


        // These slots now hold server paths; the upload chain skips any that start with "http".
        GlideWrapper.loadImage(asassm_rtv_bottom.getLogoImg(), mContext, apiHotelSettleInfo.thumb!!.path)
        GlideWrapper.loadImage(asassm_rtv_bottom.getIDPositive(), mContext, apiHotelSettleInfo.idcard_reverse!!.path)
        GlideWrapper.loadImage(asassm_rtv_bottom.getIDNagative(), mContext, apiHotelSettleInfo.idcard_front!!.path)
        GlideWrapper.loadImage(asassm_rtv_bottom.getShopLicense(), mContext, apiHotelSettleInfo.business!!.path)


        // An empty server list leaves the grid as it was. Otherwise the server photos replace it,
        // with the add slot appended while under nine entries.
        if (apiHotelSettleInfo.picture!!.isNotEmpty()) {
            mShopImageBeans.clear()
            mShopImageBeans.addAll(apiHotelSettleInfo.picture!!)
            if (mShopImageBeans.size < 9) {
                mShopImageBeans.add(ImageBean())
            }
            imageAdapter.notifyDataSetChanged()
        }
    }
}
