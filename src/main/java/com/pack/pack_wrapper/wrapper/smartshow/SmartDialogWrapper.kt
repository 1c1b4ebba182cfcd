/*
 * Keeps one lazily built loading dialog and shows or dismisses it in a given activity, using a
 * default string when the message is null.
 */
package com.pack.pack_wrapper.wrapper.smartshow

import android.app.Activity
import com.coder.zzq.smartshow.dialog.LoadingDialog
import com.pack.pack_wrapper.R
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper

/** SmartDialog
 */
class SmartDialogWrapper {
    companion object {
        private val ins = SmartDialogWrapper()

        @JvmStatic
        fun ins() = ins

        @JvmStatic
        fun showLoading(activity: Activity, msg: String?, show: Boolean) {
            // The same dialog is reused on every call, so its message is overwritten each time,
            // even when hiding.
            val dialog = ins().singleLoadingDialog
            dialog.message(msg ?: ResourcesUtilsWrapper.getString(R.string.wrapper_common_data_Loading))
            if (show) dialog.showInActivity(activity)
            else dialog.dismiss();
        }

        /**
         * 获取默认的加载中窗口
         */
        val defLoadingDialog get() = LoadingDialog().apply {
            // Each read of defLoadingDialog builds a new dialog; singleLoadingDialog keeps only
            // the first one.
            middle()
            message(ResourcesUtilsWrapper.getString(R.string.wrapper_common_data_Loading))

        }

    }

    /**
     * 单例模式加载弹窗
     */
    val singleLoadingDialog by lazy { defLoadingDialog }


}
