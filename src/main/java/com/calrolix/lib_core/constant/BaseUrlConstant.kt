package com.calrolix.lib_core.constant

import com.calrolix.lib_core.config.AppConfig

class BaseUrlConstant {
  companion object {
    private const val releaseUrl = HttpConstant.URL_BASE_2
    private const val debugUrl = HttpConstant.URL_BASE_1
    private const val localUrl = "http://192.168.110.5:7000/"

    // Debug builds also talk to the release server.
    fun baseApiUrl(): String {
      return if (AppConfig.isDebug) {
        releaseUrl
      }else{
        releaseUrl
      }
    }
    /**
     * Appends "applet/" to the release base in both branches, so relative paths used with it land
     * under that segment.
     */
    fun basePetApiUrl(): String {
      return if (AppConfig.isDebug) {
        "${releaseUrl}applet/"
      }else{
        "${releaseUrl}applet/"
      }
    }

    /**
     * Returns the release mini-program base in both branches.
     */
    fun baseMhxqApiUrl(): String {
      return if (AppConfig.isDebug) {
        HttpConstant.Mhxq_URL_BASE_Release
      }else{
        HttpConstant.Mhxq_URL_BASE_Release
      }
    }
  }
}
