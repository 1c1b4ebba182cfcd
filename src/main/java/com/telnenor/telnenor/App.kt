/*
 * Serves as the application entry point. onCreate stores the instance in the companion, then
 * initializes push, maps, injected parameters, lifecycle callbacks, Umeng and the Getui push SDK
 * in a fixed order. It also registers for app status changes. Base-context attachment and
 * configuration changes are forwarded to AppLifeCallbackImpl. Foreground and background switches
 * are reported to the Tencent IM offline push manager, whose results are ignored.
 */
package com.telnenor.telnenor

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.igexin.sdk.PushManager
import com.telnenor.motor_wrapper.config.AppLifeCallbackImpl
import com.telnenor.telnenor.config.UmengManager
import com.telnenor.telnenor.utils.PushUtils
import com.pack.pack_wrapper.config.PackConfig
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

class App : MultiDexApplication(), Utils.OnAppStatusChangedListener {

    override fun onCreate() {
        super.onCreate()
        // This is set first so that code run by the initializers below can already read App.app.
        // Reading app before this line throws, because it is lateinit.
        app = this
        PushUtils.init(baseContext)
        SDKInitializer.initialize(this)
        AppInit.injectParams(this)
        AppLifeCallbackImpl.getIns().onCreate(this)
        // The channel is read from PackConfig only after the calls above have run.
        UmengManager.init(PackConfig.configModel.channel)
        PushManager.getInstance().initialize(this)
        AppUtils.registerAppStatusChangedListener(this)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The application itself is passed rather than base, which is the raw context received
        // here.
        AppLifeCallbackImpl.getIns().attachBaseContext(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLifeCallbackImpl.getIns().onConfigurationChanged(newConfig)
    }

    override fun onBackground(activity: Activity?) {
        // Both callbacks are empty, so a failed background report is silently dropped.
        V2TIMManager.getOfflinePushManager().doBackground(0, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {}
            override fun onSuccess() {}
        })
    }

    override fun onForeground(activity: Activity?) {
        V2TIMManager.getOfflinePushManager().doForeground(object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {}
            override fun onSuccess() {}
        })
    }

    companion object {
        /**
         * Holds the running application, assigned in onCreate.
         */
        lateinit var app: App
        var notification = -1
    }
}
