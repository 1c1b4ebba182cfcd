package com.pack.pack_import.component.hook

import android.app.Activity
import android.content.res.TypedArray
import android.os.Build

/**
 * On Android 8.0 a translucent or floating activity that asks for a fixed orientation is killed
 * ("Only fullscreen opaque activities can request orientation"): such requests are dropped.
 */
object Api28Hook {
    /** True when the orientation request of [activity] has to be dropped. */
    fun setRequestedOrientationHook(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return false
        val attrs: TypedArray = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        val translucent = attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        attrs.recycle()
        return translucent
    }
}
