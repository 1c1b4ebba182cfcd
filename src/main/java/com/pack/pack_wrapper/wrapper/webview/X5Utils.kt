/*
 * Settings are applied to a WebView before it loads pages, and context is not used there. Links
 * are handed to whichever app handles ACTION_VIEW.
 */
package com.pack.pack_wrapper.wrapper.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The settings the app's web pages need, and opening a link in the system browser.
 */
object X5Utils {
    @SuppressLint("SetJavaScriptEnabled")
    fun setDefWebviewSetting(context: Context, webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Together with the next line, the page is laid out at its viewport width and starts
            // zoomed out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            // An HTTPS page may then load some HTTP content.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    fun openSystemWebView(context: Context, url: String) {
        // NEW_TASK lets a non-activity context start it. If no app can open the link,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
