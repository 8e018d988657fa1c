/*
 * Holds one shared API service, built from the Retrofit manager's instance on first access.
 */
package com.alralin.mvvm.network.mhxq

object MhxqNetService {
    var apiService: MhxqApiService = MhxqRetrofitManager.getInstance().create(MhxqApiService::class.java)
        private set

}
