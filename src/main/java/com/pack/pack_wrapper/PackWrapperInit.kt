/*
 * Sets up the wrapped libraries in one fixed order and stores the host app's configuration. Call
 * injectParams before anything touches FileConfig or UriConfig, because both read PackConfig when
 * they first load.
 */
package com.pack.pack_wrapper

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.pack.pack_import.PackImportInit
import com.pack.pack_wrapper.config.PackConfig
import com.pack.pack_wrapper.model.ConfigModel
import com.pack.pack_wrapper.wrapper.glide.NineGridManager
import com.pack.pack_wrapper.wrapper.qr.ZXingLibraryWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartrefresh.SmartRefreshWrapper
import com.pack.pack_wrapper.wrapper.smartshow.SmartShowWrapper

object PackWrapperInit {
    val TAG: String = this::class.java.simpleName

    //wrapper初始化
    fun init(application: Application) {
        PackImportInit.init(application)
        // Utils.init registers the Application, which UriConfig.getUri's default context argument
        // later fetches through Utils.getApp().
        Utils.init(application)
        RxWrapper.init()
        SmartShowWrapper.init()
        SmartRefreshWrapper.init()
        NineGridManager.init()
        ZXingLibraryWrapper.init()
    }

    //接入层配置
    fun injectParams(configModel: ConfigModel) {
        // Without this call, reading PackConfig.configModel throws, because its backing field is
        // lateinit.
        PackConfig.init(configModel)
    }

}
