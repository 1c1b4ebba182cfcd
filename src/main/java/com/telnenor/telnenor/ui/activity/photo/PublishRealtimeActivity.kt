/*
 * Lets the user publish a real-time road-condition or street-view post made of one photo and a map
 * location. The location comes back from MapMarkerChooseActivity as an EventMapChoose event on
 * EventBus. The photo comes back from the image picker through onActivityResult. Both results are
 * held in fields until submit. On submit, the location text is checked first and then the photo
 * path. The file is uploaded through FileService, and the returned image id is sent to
 * addRoadAndPhoto with the location fields. After success it broadcasts EventRealtimePublish and
 * closes.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.baidu.mapapi.model.LatLng
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.EventMapChoose
import com.telnenor.telnenor.model.event.EventRealtimePublish
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.drive.MapMarkerChooseActivity
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import io.reactivex.Observable
import kotlinx.android.synthetic.main.app_photo_activity_publish_realtime.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class PublishRealtimeActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context, type: Int) {
            var intent = Intent(context, PublishRealtimeActivity::class.java)
            // The type travels as the "KEY_ID" extra, and getIntentExtras reads it back with 1 as
            // the default when the extra is absent.
            intent.putExtra("KEY_ID", type)
            context.startActivity(intent)
        }
    }

    /**
     * Set only by onLoactionLatLng, and read by addPic for the longitude and latitude fields.
     */
    var latLngCHoosed : LatLng? = null
    var type : Int = 1  //1 路况 2街景

    override fun getIntentExtras(intent: Intent) {
        type = intent.getIntExtra("KEY_ID", 1)
    }

    override fun barTitle(): String? {
        // Any type other than 1, such as 2, gets the street-view title.
        return if (type == 1) "实时路况" else "实时街景"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoactionLatLng(event: EventMapChoose) {
        latLngCHoosed = LatLng(event.latitude, event.longitude)
        // When the chosen point's name is exactly the placeholder "[位置]", the fuller locStr is
        // shown instead; otherwise the name itself is shown.
        var locationStr = if (event.name.equals("[位置]")) event.locStr else event.name
        apapr_tv_location.text = locationStr
        // The region parts are kept here only so addPic can send them with the post.
        province = event.province
        city = event.city
        area = event.area
    }

    /**
     * Returning true opts this activity into EventBus, which onLoactionLatLng depends on to
     * receive the map choice.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * 设置 Activity 布局 ，可以一样
     */
    override fun addBodyView(): Any? = R.layout.app_photo_activity_publish_realtime

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        start()
    }

    fun start() {
        apapr_rf_location.setOnClickListener(View.OnClickListener {
            /*
            选择地址
             */
            MapMarkerChooseActivity.goIntent(mContext)
        })
        apapr_iv_photo.setOnClickListener(View.OnClickListener {
            selectPicture()
        })

        apapr_rtv_summit.setOnClickListener(View.OnClickListener {
            //发帖

            if(apapr_tv_location.text.isNullOrEmpty()) {
                showToast("请选择地址")
                return@OnClickListener
            }
            uploadPic()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Only an OK result for request code CHOOSE_REQUEST is read; anything else leaves the current
            // picture.
            if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
                // 图片选择结果回调
                val picSelectList = PictureSelector.obtainMultipleResult(data)
                // An empty selection keeps whatever photo was chosen before.
                if (picSelectList.isNotEmpty()) {
                    // Only the first picked image is used, and its local path is stored for the
                    // later upload.
                    uploadAvatarPath = ImagePickUtil.getImageBeanList(picSelectList).get(0).path
                    GlideWrapper.loadImage(apapr_iv_photo, mContext,
                            uploadAvatarPath)
                }
            }
        }
    }

    var province = "";
    var city = "";
    var area = "";

    /**
     * Set by onActivityResult and read by uploadByCompress, which refuses to continue while it is
     * null or empty.
     */
    var uploadAvatarPath: String? = null //本地的文件路径

    fun selectPicture() {
        ImagePickUtil.selectImg(getMContext());
    }


    fun uploadPic() {
        uploadByCompress()
    }

    private fun uploadByCompress() {
        if (uploadAvatarPath.isNullOrEmpty()) {
            showToast("请选择图片")
            return
        }
        // The upload takes a list, so the single photo is wrapped in one.
        val list = listOf(File(uploadAvatarPath))
        Log.d(getTAG(), "头像路径: " + uploadAvatarPath)

        // FileService hands back the upload observable through the callback, and the upload only
        // runs once that observable is subscribed to below.
        FileService.uploadImageFilesObservableByPermissions(getMContext(),
                list, object : FileService.Companion.PermissionsCallBack {
            override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                uploadImageFilesObservable
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(mPackBaseActivity, mPackBaseActivity) {
                            override fun onFinalSuccess(result: List<ApiFileImage>) {
                                Log.d(getTAG(), "onFinalSuccess: $result")
                                // Only the id of the first returned image is passed on, matching
                                // the single file sent.
                                addPic(result.get(0).id)
                            }

                        })


            }
        })
    }

    fun addPic(imageId : Int) {
        // This map is the request body; the type keeps 1 for road conditions and 2 for street
        // view, and ids carries the single uploaded image id.
        var map = HashMap<String, Any>()
        map.put("is_type", type)
        map.put("ids", imageId)
        // The coordinates are sent as strings built from the point chosen on the map.
        map.put("longitude", latLngCHoosed?.longitude.toString())
        map.put("latitude", latLngCHoosed?.latitude.toString())
        map.put("province", province)
        map.put("city", city)
        map.put("area", area)
        // The address is the same text shown to the user, so it may be either the point's name or
        // its locStr.
        map.put("address", apapr_tv_location.text)

        AppServiceWrapper.photoService.addRoadAndPhoto(map)
                .compose(RxWrapper.rxObSchedulerHelper<ApiBase<Any>>())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(result: Any) {
                        //发布成功
                        EventBus.getDefault().post(EventRealtimePublish())
                        finish()

                    }

                })
    }
}
