package com.alralin.contants

import com.calrolix.lib_core.constant.BaseUrlConstant

class MyContants {
    companion object {
        /** The app server's base, under which its H5 pages and the captcha image are. */
        val urlBase: String
            get() = BaseUrlConstant.baseApiUrl()
    }
}
