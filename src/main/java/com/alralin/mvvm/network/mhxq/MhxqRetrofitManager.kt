package com.alralin.mvvm.network.mhxq

import com.alralin.mvvm.network.RetrofitManager
import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * Retrofit for the mini-program ("Mhxq") API, which reads the Mhxq session in its headers.
 */
object MhxqRetrofitManager {
    private val shared by lazy { RetrofitManager(BaseUrlConstant.baseMhxqApiUrl(), MhxqHeaderInterceptor()) }

    @JvmStatic
    fun getInstance(): RetrofitManager = shared
}
