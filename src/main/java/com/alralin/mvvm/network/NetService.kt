/*
 * Builds the main API's ApiService once, when this object is first used, from RetrofitManager's
 * shared instance.
 */
package com.alralin.mvvm.network

object NetService {
    val apiService: ApiService = RetrofitManager.getInstance().create(ApiService::class.java)
}
