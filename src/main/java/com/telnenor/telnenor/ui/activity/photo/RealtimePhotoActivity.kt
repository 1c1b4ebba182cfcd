/*
 * Shows one shared road photo, parsed from JSON in the launching intent. It offers three actions:
 * opening the photo's location on a map, saving the image to the gallery, and starting a chat with
 * the poster. goIntent stores the JSON under the same key that getIntentExtras reads back.
 * initView uses entity, so the extra must be parsed first. Saving runs on a worker thread and
 * posts its toast back to the UI thread.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mapapi.model.LatLng
import com.telnenor.motor_wrapper.helper.PermissionsHelper
import com.telnenor.motor_wrapper.model.ApiRoadStatu
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.drive.MapMarkerActivity
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import java.io.File

/*
 * 实时图片详情
 * */
class RealtimePhotoActivity : TemplateBarActivity() {

    /**
     * Holds the parsed photo record that every view and click handler in initView reads.
     */
    var entity: ApiRoadStatu? = null

    override fun getIntentExtras(intent: Intent) {
        // A missing extra or one that parses to null throws ParamsException instead of showing an
        // empty screen.
        val extras = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        entity = GsonUtilsWrapper.fromJson(extras, ApiRoadStatu::class.java) ?: throw ParamsException()
    }

    override fun addBodyView(): Any = R.layout.app_photo_activity_realtime_photo

    override fun barTitle(): String = "景色随手拍"

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    fun initView() {
        val details = entity
        // 图片
        GlideWrapper.loadImage(findViewById(R.id.aparp_iv_pic),mContext,details?.path)

        // 头像
        GlideWrapper.loadImage(findViewById(R.id.aparp_iv_ivatar),mContext,details?.head_img)

        // 昵称
        findViewById<TextView>(R.id.aparp_iv_name).text = details?.user_nickname

        // 时间
        findViewById<TextView>(R.id.aparp_tv_time).text = details?.add_time

        // 地址
        findViewById<TextView>(R.id.aparp_tv_address).text = "${details?.city ?: ""}-${details?.address ?: ""}"

        // 定位
        findViewById<LinearLayout>(R.id.aparp_ll_location).setOnClickListener {
            val lat = NumberUtils.toDouble(details?.latitude)
            val lng = NumberUtils.toDouble(details?.longitude)
            // A zero coordinate counts as no location, so with latitude 0.0 the click does
            // nothing.
            if (lat == 0.0 || lng == 0.0) return@setOnClickListener
            GsonUtilsWrapper.toJson(if (details != null) LatLng(lat, lng) else null)?.let {
                MapMarkerActivity.goIntent(mContext, it)
            }
        }

        // 下载
        findViewById<TextView>(R.id.aparp_tv_download).setOnClickListener {
            // Cancelling this dialog dismisses it and also finishes this activity.
            val dialog = CenterTemplateDialog(mContext)
            dialog.cancelView().setOnClickListener {
                dialog.dismiss()
                finish()
            }
            // The save starts only from the permission helper's callback, so no file is written
            // before that flow completes.
            PermissionsHelper.takeCameraByPermission(mContext, dialog) {
                downloadImage(details?.path.orEmpty())
            }
        }

        // 聊天
        findViewById<ImageView>(R.id.aparp_iv_chat).setOnClickListener {
            ChatActivity.goIntent(mContext, details?.user_id.toString(), details?.user_nickname.toString(), details?.head_img)
        }
    }

    /**
     * 保存图片
     */
    fun downloadImage(url: String) {
        // An empty URL shows a toast and stops; no thread is started.
        if (url.isEmpty()) {
            mPackBaseActivity.showToast("没有下载链接")
            return
        }
        // Fetching the bitmap and writing the file happen off the main thread, and only the final
        // toast is posted back with runOnUiThread.
        Thread {
            // If the bitmap or file step yields null, the thread ends silently without a toast.
            val bitmip: Bitmap = GlideWrapper.getBitmip(mContext, url) ?: return@Thread
            val file: File = ResourcesUtilsWrapper.bitmap2File(bitmip) ?: return@Thread
            ResourcesUtilsWrapper.saveFileImage2Gallery(mContext, file)
            runOnUiThread {
                mPackBaseActivity.showToast("已保存到相册")
            }
        }.start()
    }

    companion object {
        /**
         * brandJson should be a serialized ApiRoadStatu, stored under the key that getIntentExtras
         * reads.
         */
        fun goIntent(context: Context, brandJson: String){
            val intent = Intent(context, RealtimePhotoActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", brandJson)
            context.startActivity(intent)
        }
    }
}
