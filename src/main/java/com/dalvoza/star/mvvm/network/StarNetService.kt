/*
 * Holds one shared StarApiService proxy, created by the Retrofit manager when the object is first
 * accessed.
 */
package com.dalvoza.star.mvvm.network

object StarNetService {

    val apiService: StarApiService = StarRetrofitManager.getInstance().create(StarApiService::class.java)
}
