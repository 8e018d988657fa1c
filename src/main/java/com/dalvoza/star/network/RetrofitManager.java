/*
 * Holds one Retrofit instance built on the main OkHttp client, so its requests carry
 * HeaderInterceptor. It takes its base URL from BaseUrlConstant and converts with Gson, and create
 * returns service implementations from it.
 */
package com.dalvoza.star.network;

import com.calrolix.lib_core.config.AppConfig;
import com.dalvoza.star.constant.BaseUrlConstant;
import com.calrolix.lib_core.util.LogUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit管理类
 */
public class RetrofitManager {
    private final Retrofit mRetrofit;

    private RetrofitManager() {
        LogUtil.d(AppConfig.isDebug);
        mRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getOkHttpClient())
                .baseUrl(BaseUrlConstant.Companion.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * The holder class builds the instance on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }
}
