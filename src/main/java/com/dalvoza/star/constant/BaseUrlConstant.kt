package com.dalvoza.star.constant

import com.calrolix.lib_core.config.AppConfig
import com.dalvoza.star.mvvm.network.StarApiConstant

class BaseUrlConstant {
    companion object {
        /** The star API host of the build: the test host in debug builds, else the release one. */
        fun baseUrl(): String = if (AppConfig.isDebug) StarApiConstant.URL_BASE_1 else StarApiConstant.URL_BASE_2
    }
}
