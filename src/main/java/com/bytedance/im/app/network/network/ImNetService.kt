/*
 * Holds one ImApiService, created by ImRetrofitManager on first access.
 */
package com.bytedance.im.app.network.network

object ImNetService {

    /**
     * 动态 请求
     */
    val apiService: ImApiService = ImRetrofitManager.getInstance().create(
        ImApiService::class.java
    )

}
