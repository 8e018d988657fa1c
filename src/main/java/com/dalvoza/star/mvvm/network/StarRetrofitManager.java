/*
 * Lazily builds a single Retrofit instance on the first getInstance call, using the holder-class
 * idiom, the shared OkHttp client and Gson conversion; create then makes service proxies from it.
 * The base URL is chosen once during construction, so later changes to the cached URL are not
 * picked up by this instance.
 */
package com.dalvoza.star.mvvm.network;

import com.blankj.utilcode.util.LogUtils;
import com.calrolix.lib_core.config.AppConfig;
import com.dalvoza.star.constant.BaseUrlConstant;
import com.dalvoza.star.network.OkHttpManager;
import com.dalvoza.star.storage.LocalCacheUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StarRetrofitManager {

    private final Retrofit mRetrofit;

    private StarRetrofitManager() {
        LogUtils.a("请求--" + "当前环境isDebug==" + AppConfig.isDebug);
        mRetrofit = new Retrofit.Builder().client(OkHttpManager.getInstance().getOkHttpClient())
                .baseUrl(com.calrolix.lib_core.constant.BaseUrlConstant.serverUrl(getBaseUrl()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static String getBaseUrl() {
        // In debug builds whose default URL is the test host, the default wins over any cached
        // URL.
        if(AppConfig.isDebug && BaseUrlConstant.Companion.baseUrl().equals("https://api-test.example/")){
            return BaseUrlConstant.Companion.baseUrl();
        }
        // Otherwise a non-empty cached URL overrides the default.
        if (LocalCacheUtil.Companion.getMhxqBaseApiUrl().isEmpty()) {
            return BaseUrlConstant.Companion.baseUrl();
        }
        return LocalCacheUtil.Companion.getMhxqBaseApiUrl();
    }


    public static StarRetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    private static class SingletonHolder {
        private static final StarRetrofitManager INSTANCE = new StarRetrofitManager();
    }
}
