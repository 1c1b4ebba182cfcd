/*
 * Bridges Umeng login callbacks to an optional loading indicator and to the log. onStart turns the
 * indicator on, and complete, error and cancel turn it off. The class is open, so subclasses can
 * override handlers. An override that skips super also skips the indicator toggle. When iLoading
 * is null, only logging happens.
 */
package com.telnenor.motor_wrapper.wrapper.umeng

import com.pack.pack_wrapper.config.XLog
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

open class SimpleUMAuthListener(val iLoading: ILoading? = null) : UMAuthListener {
    val TAG = "SimpleUMAuthListener"
    override fun onStart(share_media: SHARE_MEDIA) {
        iLoading?.loading(null, true)
        XLog.d(
            TAG,
            "onStart: ${share_media.name}"
        )

    }

    override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
        iLoading?.loading(null, false)
        XLog.d(
            TAG, "onComplete: ${share_media.name},$i,$map"
        )
    }

    override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
        iLoading?.loading(null, false)
        XLog.e(
            TAG, "onError: ${share_media.name},$i,", throwable
        )
    }

    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
        iLoading?.loading(null, false)
        XLog.d(
            TAG,
            "onCancel: ${share_media.name},i:$i"
        )
    }

}
