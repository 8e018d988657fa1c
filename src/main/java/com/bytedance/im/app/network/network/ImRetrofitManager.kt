package com.bytedance.im.app.network.network

import com.alralin.mvvm.network.HeaderInterceptor
import com.alralin.mvvm.network.RetrofitManager
import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * Retrofit for the IM service, signed in with the app's session.
 */
object ImRetrofitManager {
    private val shared by lazy {
        RetrofitManager(BaseUrlConstant.serverUrl(ImApiConstant.URL_BASE_2), HeaderInterceptor())
    }

    @JvmStatic
    fun getInstance(): RetrofitManager = shared
}
