/*
 * Adds session, platform, app version and client-type headers to each outgoing request, then
 * passes it down the OkHttp chain. The session value is the stored token, or an empty string when
 * none is saved. When the device reports no connection, it shows a short toast but still sends the
 * request.
 */
package com.alralin.mvvm.network.mhxq

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.util.AppInfoUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class MhxqHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("sessionId", token())
        request.addHeader("os", OS)
        request.addHeader("version", version())
        request.addHeader("clientType", "mfApp")
        // The offline check only informs the user; any network failure surfaces from
        // chain.proceed, not from here.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("Network disconnected")
        }
        return chain.proceed(request.build())
    }

    private fun testToken(): String {
        return "YOUR_TEST_TOKEN"
    }

    companion object {
        @JvmStatic
        fun token(): String {
            // A missing token becomes an empty header value rather than an omitted header.
            return TokenUtils.getMhxqToken() ?: ""
        }

        @JvmStatic
        fun version(): String {
            return AppInfoUtils.getVersionName(LibCore.mContext).toString()
        }

        const val OS = "android"
    }
}
