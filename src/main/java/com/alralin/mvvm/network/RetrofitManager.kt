/*
 * Pairs a base URL with a header interceptor to build one Retrofit whose responses Gson decodes;
 * create then turns a service interface into its client. The main API's instance is made lazily on
 * the first getInstance call, so BaseUrlConstant.baseApiUrl() is read only once.
 */
package com.alralin.mvvm.network

import com.calrolix.lib_core.constant.BaseUrlConstant
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit over OkHttp for one of the app's servers; the main API's instance is [getInstance].
 */
class RetrofitManager(baseUrl: String, headers: Interceptor) {

    /**
     * Built in the constructor, so Retrofit's checks on the base URL, such as requiring a path to
     * end in '/', fail at construction.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient(headers))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private const val TIME_OUT = 30L

        // Kotlin's lazy synchronizes by default, so concurrent first callers get the same
        // instance.
        private val shared by lazy { RetrofitManager(BaseUrlConstant.baseApiUrl(), HeaderInterceptor()) }

        @JvmStatic
        fun getInstance(): RetrofitManager = shared

        /** 30 s timeouts, retry on connection failure, and the server's headers. */
        @JvmStatic
        fun okHttpClient(headers: Interceptor): OkHttpClient = OkHttpClient.Builder()
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(headers)
            .build()
    }
}
