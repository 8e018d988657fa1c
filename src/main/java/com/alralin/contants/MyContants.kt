package com.alralin.contants

import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * The app's server address: the API host, which also serves the H5 pages (H5Contants) and the
 * image captcha.
 */
class MyContants {
    companion object {
        @JvmStatic
        fun getUrlBase(): String = BaseUrlConstant.baseApiUrl()
    }
}
