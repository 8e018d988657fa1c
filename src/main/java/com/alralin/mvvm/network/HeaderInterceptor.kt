package com.alralin.mvvm.network

import com.alralin.mvvm.network.mhxq.MhxqHeaderInterceptor
import com.calrolix.lib_core.network.TokenUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers the main API reads on every request: the login session, os, app version and client type.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("sessionId", TokenUtils.getToken())
            .addHeader("os", MhxqHeaderInterceptor.OS)
            .addHeader("version", MhxqHeaderInterceptor.version())
            .addHeader("clientType", "mfApp")
            .build()
        return chain.proceed(request)
    }
}
