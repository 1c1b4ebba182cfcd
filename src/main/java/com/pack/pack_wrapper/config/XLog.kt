package com.pack.pack_wrapper.config

import android.util.Log

/**
 * The log the wrapper layers write to, also in release builds.
 */
object XLog {
    fun d(tag: String, msg: String, throwable: Throwable? = null) {
        Log.d(tag, msg, throwable)
    }

    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        Log.e(tag, msg, throwable)
    }
}
