/*
 * Drives a photo verification screen: the user picks a car, selects a vehicle photo and a licence
 * photo, then submits. loadData fetches a statement and an explanation list, which the
 * RecyclerView shows. Tapping a photo view sets chooseType and opens the picker; onActivityResult
 * then stores the path in the slot that chooseType names. Submitting uploads both files, then
 * sends the returned file ids with carID to submitVerify, and success opens
 * VerifySubmitSuccessActivity. That page posts VerifyEvent on back, and this screen closes through
 * the EventBus subscription that bindEventBus turns on.
 */
package com.telnenor.telnenor.ui.activity.motorchoose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.choose.ApiVerifyStatment
import com.telnenor.telnenor.model.event.CarChoosedEvent
import com.telnenor.telnenor.model.event.VerifyEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

import io.reactivex.Observable

import java.io.File
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyMotorPhotoActivity: TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, VerifyMotorPhotoActivity::class.java))
        }
    }

    /**
     * Zero until a CarChoosedEvent arrives; submit sends whatever value it holds then.
     */
    var carID = 0
    /**
     * Local file paths from the picker; both must be non-blank before any upload starts.
     */
    var uploadLicensePath: String? = null
    var uploadMotorPath: String? = null
    /**
     * Sent unchanged by submit, but loadData sends it plus one, so with the value 1 the statement
     * request carries type 2.
     */
    var type = 1
    /**
     * 1 routes the next picker result to the vehicle photo and any other value to the licence
     * photo; the tap listeners set it just before selectPicture.
     */
    var chooseType = 1
    /**
     * Declared before stateAdapter so it is already initialised when passed as the adapter's data
     * list; loadData changes this list in place and then notifies the adapter.
     */
    val statements: MutableList<String> = mutableListOf()
    val stateAdapter: BaseQuickAdapter<String, BaseViewHolder> = object : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.app_choose_item_verify_statement,
        statements
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val state = holder.itemView.findViewById<TextView>(R.id.acivs_name)
            state.text = item
        }
    }


    override fun addBodyView(): Any? {
        return R.layout.app_motor_activity_verify_motor_photo
    }

    /**
     * Closes this screen when VerifySubmitSuccessActivity posts VerifyEvent on back, so the user
     * does not land on the submitted form again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onVerifyevent(event: VerifyEvent) {
        finish()
    }
    /**
     * Receives the chosen car: stores its id for submit and shows its name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onVerifyevent(event: CarChoosedEvent) {
        val carName = findViewById<TextView>(R.id.amavmp_tv_car_choose)
        carName.text = event.name

        carID = event.id
    }

    /**
     * initView binds stateAdapter to the list before loadData starts filling statements.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
        loadData()
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.amavmp_rcy_statement).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = stateAdapter
            isNestedScrollingEnabled = false
        }

    }
    fun initListener(){
        findViewById<RelativeLayout>(R.id.amavmp_rl_car_choose).setOnClickListener {
            ChooseCarActivity.goIntent(mContext)
        }
        findViewById<ImageView>(R.id.amavmp_iv_motor_pic).setOnClickListener {
            chooseType = 1
            selectPicture()
        }
        findViewById<ImageView>(R.id.amavmp_iv_drive_license).setOnClickListener {
            chooseType = 2
            selectPicture()
        }
        findViewById<RTextView>(R.id.amavmp_rtv_summit).setOnClickListener {
            // Both paths are checked here and again in uploadByCompress.
            if (uploadMotorPath.isNullOrBlank() || uploadLicensePath.isNullOrBlank()){
                mPackBaseActivity.showToast("请上传照片")
            }else{
                uploadImg()
            }
        }
    }
    fun loadData(){
        val map = HashMap<String, Any>()
        // With type = 1 this puts 2 into the request.
        map["type"] = type +1
        AppServiceWrapper.motorChooseService.getVerifyStatement(map)
            .compose(RxWrapper.rxObSchedulerHelper<ApiBase<ApiVerifyStatment>>())
            .subscribe(object :ApiSafeSimpleObserverWrapper<ApiVerifyStatment>(this,this){
                public override fun onFinalSuccess(data: ApiVerifyStatment) {
                    findViewById<RTextView>(R.id.amavmp_tv_statement).text = data.statement
                    // addAll appends, so each call to loadData adds to the items already shown.
                    statements.addAll(data.explain)
                    stateAdapter.notifyDataSetChanged()
                }

            })
    }
    fun submit(motorpath:Int,licensepath:Int){
        val map = HashMap<String, Any>()
        map["type"] = type
        map["vehicle_img"] = motorpath
        map["travel_img"] = licensepath
        map["car_id"] = carID
        AppServiceWrapper.motorChooseService.submitVerify(map)
            .compose(RxWrapper.rxObSchedulerHelper<ApiBase<Any>>())
            .subscribe(object :ApiSafeSimpleObserverWrapper<Any>(this,this){
                // Keeps the base failure handling, and also closes the screen when the server
                // message equals that exact text.
                override fun onFinalFail(apiBase: ApiBase<Any>?, e: Throwable?) {
                    super.onFinalFail(apiBase, e)
                    if (apiBase?.msg == "你的认证正在审核中"){
                        finish()
                    }
                }
                // The verify page stays open under the success page until VerifyEvent closes it.
                override fun onFinalSuccess(data: Any) {
                    VerifySubmitSuccessActivity.goIntent(mContext)
                }
            })

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the picker's request code with an OK result and non-null data.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            val pictureList = PictureSelector.obtainMultipleResult(data)
            if (pictureList.isNotEmpty()) {
               // Only the first picked image is used; chooseType picks both the path field and the
               // preview view it is loaded into.
               if (chooseType == 1){
                   uploadMotorPath = ImagePickUtil.getImageBeanList(pictureList).get(0).path
                   val view = findViewById<ImageView>(R.id.amavmp_iv_motor_pic)
                   GlideWrapper.loadImage(view, mContext,uploadMotorPath)

               }else{
                   uploadLicensePath = ImagePickUtil.getImageBeanList(pictureList).get(0).path
                   val view = findViewById<ImageView>(R.id.amavmp_iv_drive_license)
                   GlideWrapper.loadImage(view, mContext,uploadLicensePath)
               }
            }
        }
    }
    override fun bindEventBus(): Boolean {
        return true
    }

    override fun barTitle(): String {
        return "照片认证"

    }

    fun selectPicture() {
        ImagePickUtil.selectImg(mContext)
    }

    fun uploadImg() {
        rootContainer
        uploadByCompress()
    }

    /**
     * Guards against direct calls as well as the button path, showing a toast and returning if
     * either path is empty.
     */
    private fun uploadByCompress() {
        if (TextUtils.isEmpty(uploadMotorPath)|| TextUtils.isEmpty(uploadLicensePath)) {
            mPackBaseActivity.showToast("请上传图片")
            return
        }
        // The vehicle file goes first and the licence file second, and onFinalSuccess relies on
        // this order.
        val parts: MutableList<File> = mutableListOf()
        val motorFile = File(uploadMotorPath)
        val licenseFile = File(uploadLicensePath)
        parts.add(motorFile)
        parts.add(licenseFile)

        // The upload Observable arrives through this callback and is subscribed with the same
        // scheduler helper and observer wrapper as the other requests.
        FileService.uploadImageFilesObservableByPermissions(mContext, parts, object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable.compose(RxWrapper.rxObSchedulerHelper<ApiBase<List<ApiFileImage>>>()).subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(this@VerifyMotorPhotoActivity, this@VerifyMotorPhotoActivity) {



                    override fun onFinalSuccess(data: List<ApiFileImage>) {
                        Log.d(TAG,"onFinalSuccess: "+ data)
                        // Ids map by position: if the upload returns ids [11, 12], submit sends
                        // vehicle_img = 11 and travel_img = 12.
                        submit(data[0].id,data[1].id)
                    }


                })
            }
        })
    }


}
