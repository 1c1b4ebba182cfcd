/*
 * Wraps Umeng analytics and sharing in one singleton. init registers the app under a channel,
 * silences SDK logging, turns on automatic page collection and then configures WeChat and QQ
 * sharing. Lifecycle and event calls forward to MobclickAgent. The share helpers return a
 * ShareAction limited to WeChat and QQ without opening it.
 */
package com.telnenor.telnenor.config

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.config.PackConfig
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object UmengManager {
    const val TAG = "UmengManager"

    fun init(channel: String) {
        UMConfigure.init(
            Utils.getApp(),
            "YOUR_UMENG_APP_KEY",
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        UMConfigure.setLogEnabled(false)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Called only from init, after the app has been registered.
        initShareConfig()
    }


    private fun initShareConfig() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        // Both platforms get the same file provider authority from PackConfig.configModel.
        PlatformConfig.setWXFileProvider(PackConfig.configModel.fileAuthority)
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setQQFileProvider(PackConfig.configModel.fileAuthority)
    }

    fun getTestDeviceInfo(context: Context): Array<String>? {
        try {
            // If either lookup yields null, the !! throws, the exception is printed and null is
            // returned.
            val deviceInfo = arrayOfNulls<String>(2)
            deviceInfo[0] = (DeviceConfig.getDeviceIdForGeneral(context))!!
            deviceInfo[1] = (DeviceConfig.getMac(context))!!
            return deviceInfo as Array<String>?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun onResume(context: Context?) {
        // A null context is dropped instead of forwarded, and onPause does the same.
        if (null == context){
            return
        }
        MobclickAgent.onResume(context)
    }

    @JvmStatic
    fun onPause(context: Context?) {
        if (null == context){
            return
        }
        MobclickAgent.onPause(context)
    }

    @JvmStatic
    fun onEvent(event: String?) {
        // A null event id is replaced by a fixed fallback id rather than skipped.
        MobclickAgent.onEvent(Utils.getApp(), event ?: "nulls")
    }


    private fun defaultShareDialog(activity: Activity): ShareAction {
        return ShareAction(activity)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
    }

    fun shareText(activity: Activity, text: String): ShareAction {
        return defaultShareDialog(activity).withText(text)
    }

    @JvmStatic
    fun shareUrl(activity: Activity,
                 url: String,
                 title: String? = null,
                 desc: String? = null,
                 icon: String? = null): ShareAction {
        // For example, shareUrl(a, url) on its own titles the link with the app name, describes it
        // as the app name plus a fixed suffix, and sets no thumbnail.
        val web = UMWeb(url)
        web.setTitle(title ?: ResourcesUtilsWrapper.getString(R.string.app_name))
        web.setDescription(desc ?: (ResourcesUtilsWrapper.getString(R.string.app_name) + "的分享"))
        icon?.let { web.setThumb(UMImage(activity, it)) }
        return defaultShareDialog(activity).withMedia(web)
    }
}
