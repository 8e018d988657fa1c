package com.alralin.webview

/** The welfare-mall H5 pages (extra "data" = URL) open in the app's H5 page with its JS bridge. */
typealias WebWelfareMallActivity = WebActivity
