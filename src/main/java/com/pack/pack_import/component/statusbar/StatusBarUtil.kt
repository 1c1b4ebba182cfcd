package com.pack.pack_import.component.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Status bar colour and text mode of an activity's window.
 */
object StatusBarUtil {
    /** Dark status bar text and icons, for light bars. */
    fun setLightMode(activity: Activity) = setLightFlag(activity, true)

    /** Light status bar text and icons, for dark bars. */
    fun setDarkMode(activity: Activity) = setLightFlag(activity, false)

    /**
     * Colours the status bar; statusBarAlpha (0-255) darkens the colour by that much black.
     */
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = darken(color, statusBarAlpha)
    }

    /**
     * Lets the content run under a transparent status bar; needOffsetView is moved down by the
     * bar's height so it is not covered.
     */
    fun setTranslucentForImageView(activity: Activity, statusBarAlpha: Int, needOffsetView: View?) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.argb(statusBarAlpha, 0, 0, 0)
        val params = needOffsetView?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (offsetViews[needOffsetView] == true) return
        params.topMargin += statusBarHeight(activity)
        needOffsetView.layoutParams = params
        offsetViews[needOffsetView] = true
    }

    /** The views already moved down (a tag key would have to be an app resource id; a generated view id is refused). */
    private val offsetViews = java.util.WeakHashMap<View, Boolean>()

    private fun setLightFlag(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    private fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    private fun darken(color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        val a = 1 - alpha / 255f
        return Color.argb(Color.alpha(color), (Color.red(color) * a).toInt(), (Color.green(color) * a).toInt(), (Color.blue(color) * a).toInt())
    }
}
