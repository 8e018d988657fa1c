package com.alralin.webview

import android.webkit.WebChromeClient

/** The H5 page's chrome client: the platform's handling of dialogs, titles and progress. */
class WebChromeClientImpl : WebChromeClient()
