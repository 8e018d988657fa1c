/*
 * Builds its own Retrofit client for HttpApi against BaseUrlConstant.baseApiUrl, with Gson
 * conversion and RxJava 2 call adapters, and shares one instance through getInstance. Each request
 * method assembles its parameters, gets an Observable from the api and passes it with the caller's
 * Observer to subscribeWith. The Observer receives the result or the error, and HttpHelper keeps
 * no per-call state.
 */
package com.alralin.network

import com.alralin.model.bean.respon.LoginResponInfo
import com.alralin.model.bean.respon.UserCashInfo
import com.alralin.model.bean.respon.UserResponInfo
import com.alralin.mvvm.network.HeaderInterceptor
import com.alralin.mvvm.network.RetrofitManager
import com.alralin.network.api.HttpApi
import com.calrolix.lib_core.constant.BaseUrlConstant
import com.calrolix.lib_core.constant.HttpConstant
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The older RxJava calls of the main API (HttpApi): each runs on the io scheduler and reports to
 * its observer on the main thread.
 */
class HttpHelper private constructor() {

    /**
     * Built once per instance, using the OkHttp client that RetrofitManager provides with a
     * HeaderInterceptor.
     */
    private val api: HttpApi = Retrofit.Builder()
        .baseUrl(BaseUrlConstant.baseApiUrl())
        .client(RetrofitManager.okHttpClient(HeaderInterceptor()))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HttpApi::class.java)

    /**
     * This extension subscribes on the io scheduler and observes on the Android main thread.
     */
    private fun <T> Observable<T>.subscribeWith(observer: Observer<T>) {
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /** One-key login with the carrier's token. */
    fun loginOne(token: String, observer: Observer<LoginResponInfo>) {
        // Sends the token, the OAID from LocalCacheUtil and the OpenInstall invite code, and
        // linkedMapOf keeps that order.
        val params = linkedMapOf<String, Any>(
            HttpConstant.T_LOGIN_ONE_TOKEN to token,
            HttpConstant.T_LOGIN_ONE_DID to LocalCacheUtil.getOaid(),
            HttpConstant.T_LOGIN_ONE_INVITE_CODE to UserInfoUtil.getOpenInstallInvite(),
        )
        api.loginOne(params).subscribeWith(observer)
    }

    /** The logged-in user's info. */
    fun getUserInfo(observer: Observer<UserResponInfo>) {
        // The user id is read from UserInfoUtil at call time, so it is the id stored when the
        // request is made.
        api.getUserInfo(UserInfoUtil.getUserId()).subscribeWith(observer)
    }

    /** One page of the cash withdrawal history. */
    fun getCashInfoHistory(observer: Observer<UserCashInfo>, pageNum: Int, pageSize: Int) {
        // Both paging values are passed through as given.
        val params = linkedMapOf<String, Any>(
            HttpConstant.T_GET_TOP_LIST_PAGENUM to pageNum,
            HttpConstant.T_GET_TOP_LIST_PAGESIZE to pageSize,
        )
        api.getCashInfoHistory(params).subscribeWith(observer)
    }

    companion object {
        /**
         * lazy builds the instance on the first getInstance call, and its default mode is
         * synchronized, so only one instance is made across threads.
         */
        private val shared by lazy { HttpHelper() }

        @JvmStatic
        fun getInstance(): HttpHelper = shared
    }
}
