/*
 * Turns on what the app's H5 pages rely on: JavaScript, script-opened windows, DOM storage,
 * wide-viewport layout scaled to fit, default caching and zoom.
 */
package com.alralin.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebSettings
import android.webkit.WebView

/** The settings the app's H5 pages need. */
object WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun setWebSettings(webView: WebView, activity: Activity) {
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            // With loadWithOverviewMode, the page is laid out at its viewport width and zoomed out
            // to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(true)
        }
    }
}
