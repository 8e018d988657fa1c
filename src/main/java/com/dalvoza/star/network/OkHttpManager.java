/*
 * Builds and holds, as a lazily created singleton, two OkHttp clients that share timeouts, retry
 * and a disk cache. The main one adds HeaderInterceptor, while the second keeps only optional
 * logging. RetrofitManager takes the main client, and getEnqueueForThirdUrl sends a GET through
 * the second, parses the JSON body with Gson and hands the result or the error to a CallBack
 * through MainThread. MhxqLibCore.mContext must be set before the first getInstance call, because
 * the constructor reads its cache directory.
 */
package com.dalvoza.star.network;

import com.google.gson.Gson;
import com.dalvoza.star.MhxqLibCore;
import com.calrolix.lib_core.common.MainThread;
import com.calrolix.lib_core.config.AppConfig;
import com.dalvoza.star.network.interceptor.HeaderInterceptor;
import com.dalvoza.star.network.interceptor.LogInterceptor;
import com.calrolix.lib_core.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okHttp管理类
 */
public class OkHttpManager {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * object.
     */
    private static volatile OkHttpManager instance;
    private OkHttpClient mOkHttpClient;
    private OkHttpClient mOtherOkHttpClient;
    private static final int TIME_OUT = 30;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private static final int CACHE_SIZE = 100 * 1024 * 1024;//100M缓存

    private OkHttpManager() {
        File cacheFolder = new File(MhxqLibCore.mContext.getCacheDir(), "cache");
        Cache cache = new Cache(cacheFolder, CACHE_SIZE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cache(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Add headers
        builder.addInterceptor(new HeaderInterceptor());
        // Add interceptors
        if (AppConfig.isDebug || LogUtil.isDebug) {
            builder.addInterceptor(new LogInterceptor());
        }
        mOkHttpClient = builder.build();

        // Must run after mOkHttpClient is built, because the second client is derived from it.
        createOtherOkHttpClient();

    }


    private void createOtherOkHttpClient() {
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        try {
            // Clearing drops the HeaderInterceptor copied from the main client, while the
            // timeouts, retry setting and cache are kept.
            builder.interceptors().clear();
            if (AppConfig.isDebug || LogUtil.isDebug) {
                builder.addInterceptor(new LogInterceptor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mOtherOkHttpClient = builder.build();
    }


    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }


    /**
     * get请求 不带请求头
     */
    public void getEnqueueForThirdUrl(String url, final CallBack callBack, final Class myClass) {
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        // The OkHttp callbacks run on a worker thread, so each outcome is posted back through
        // MainThread.post.
        mOtherOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.e(e.getMessage());

                MainThread.post(() -> callBack.failed(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The HTTP status is not checked, so any body goes to Gson. A null body, bad
                    // JSON or a read error lands in the catch, and the error is wrapped as an
                    // IOException when it is not one already.
                    String result = response.body().string();
                    final Object resultObj = new Gson().fromJson(result, myClass);
                    MainThread.post(() -> callBack.success(resultObj));
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                    final IOException error = e instanceof IOException ? (IOException) e : new IOException(e);
                    MainThread.post(() -> callBack.failed(error));
                }
            }
        });
    }


}
