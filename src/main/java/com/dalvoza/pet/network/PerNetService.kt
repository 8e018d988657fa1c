package com.dalvoza.pet.network

import com.alralin.mvvm.network.HeaderInterceptor
import com.alralin.mvvm.network.RetrofitManager
import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * The pet API's Retrofit service, signed in with the app's session. Its paths are relative to
 * the host's applet/ folder (URL_BASE_SUB), as ocrGetRealNameNumber's absolute path shows.
 */
object PerNetService {
    val apiService: PetApiService by lazy {
        RetrofitManager(
            BaseUrlConstant.serverUrl(PetApiConstant.URL_BASE_2 + PetApiConstant.URL_BASE_SUB),
            HeaderInterceptor()
        ).create(PetApiService::class.java)
    }
}
