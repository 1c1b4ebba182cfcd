/*
 * Contract for handling any Throwable; activity defaults to null and exceptionType defaults to UI.
 */
package com.pack.pack_wrapper.exception

import android.app.Activity

interface ThrowableHandler {
    fun handler(
        throwable: Throwable,
        activity: Activity? = null,
        exceptionType: ExceptionType = ExceptionType.UI
    )
}
