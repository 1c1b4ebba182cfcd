/*
 * Initialises the ZXing library's display settings with the application from Utils.getApp().
 */
package com.pack.pack_wrapper.wrapper.qr

import com.blankj.utilcode.util.Utils
import com.uuzuche.lib_zxing.activity.ZXingLibrary

object ZXingLibraryWrapper {
    fun init() {
        ZXingLibrary.initDisplayOpinion(Utils.getApp())
    }
}
