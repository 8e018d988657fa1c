package com.alralin.webview

import android.webkit.JavascriptInterface

/**
 * A JS-bridge object whose calls from the page go to one listener.
 */
class WebJsHandlerHelper {

    interface OnClickListener {
        fun onClick(params: String?)
    }

    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    @JavascriptInterface
    fun onClick(params: String?) {
        onClickListener?.onClick(params)
    }
}
