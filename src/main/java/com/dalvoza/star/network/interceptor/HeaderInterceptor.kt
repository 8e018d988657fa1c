package com.dalvoza.star.network.interceptor

import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.constant.BaseUrlConstant
import com.calrolix.lib_core.util.AppInfoUtils
import com.dalvoza.star.network.TokenUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The star session and client headers on every star request. The request's host goes through the
 * app's server setting too, so that the full addresses of the service (the base-URL list) follow it
 * like the base URL does.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(
            request.newBuilder()
                .url(BaseUrlConstant.serverUrl(request.url.toString()))
                .addHeader("sessionId", TokenUtils.getToken())
                .addHeader("os", "android")
                .addHeader("version", AppInfoUtils.getVersionName(LibCore.mContext).toString())
                .addHeader("clientType", "mfApp")
                .build()
        )
    }
}
