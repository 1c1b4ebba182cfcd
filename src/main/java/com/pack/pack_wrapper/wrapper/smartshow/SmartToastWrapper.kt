/*
 * Offers toast helpers: success and fail go through SmartToast with default resource strings when
 * no message is given, while show uses ToastUtils and is skipped when the app is in the
 * background.
 */
package com.pack.pack_wrapper.wrapper.smartshow

import android.util.Log
import android.view.Gravity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.coder.zzq.smartshow.toast.SmartToast
import com.pack.pack_wrapper.PackWrapperInit
import com.pack.pack_wrapper.R

/** smartToast
 */
object SmartToastWrapper {
    val mShortToast by lazy {
        ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)
            .setDurationIsLong(false)
    }
    val mLongToast by lazy {
        ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)
            .setDurationIsLong(true)
    }

    @JvmStatic
    @JvmOverloads
    fun success(msg: String? = null) =
        SmartToast.success(msg ?: Utils.getApp().getString(R.string.wrapper_common_data_OperationSuccess));

    @JvmStatic
    @JvmOverloads
    fun fail(msg: String? = null) =
        SmartToast.fail(msg ?: Utils.getApp().getString(R.string.wrapper_common_data_OperationFailure))

    @JvmStatic
    @JvmOverloads
    fun show(msg: String?, longs: Boolean = false) {
        // In the background nothing is shown; only a debug log line is written and the call
        // returns.
        if (!AppUtils.isAppForeground()) {
            Log.d(
                PackWrapperInit.TAG,
                "show:当前应用没有在前台，不弹出任何信息 ")
            return
        }
        // A null message becomes an empty string; longs false, the default, picks the short
        // duration.
        if (!longs) ToastUtils.showShort(msg ?: "")
        else ToastUtils.showLong(msg ?: "")
    }
}
