/*
 * Initializes SmartShow with the application from Utils, then sets topbar defaults: dismissOnLeave
 * on and 16sp message text.
 */
package com.pack.pack_wrapper.wrapper.smartshow

import com.blankj.utilcode.util.Utils
import com.coder.zzq.smartshow.core.SmartShow
import com.coder.zzq.smartshow.topbar.SmartTopbar

object SmartShowWrapper {
    /**
     * 初始化
     */
    fun init() {
        SmartShow.init(Utils.getApp())
        SmartTopbar.setting().dismissOnLeave(true).msgTextSizeSp(16f)

    }


}
