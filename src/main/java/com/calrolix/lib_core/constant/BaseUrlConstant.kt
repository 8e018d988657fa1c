package com.calrolix.lib_core.constant

import com.calrolix.lib_core.config.AppConfig

class BaseUrlConstant {
  companion object {
    private const val releaseUrl = HttpConstant.URL_BASE_2
    private const val debugUrl = HttpConstant.URL_BASE_1
    private const val localUrl = "http://192.168.110.5:7000/"

    /**
     * The one setting for the servers: a system property with a base URL (e.g. the stand-in
     * server's) that every server base URL the app uses is pointed at: the APIs, the H5 pages and
     * the CDN. Read once; when it is not set, the code's own hosts are used.
     */
    const val SERVER_PROPERTY = "app.server"

    private val server: String? by lazy {
      System.getProperty(SERVER_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    }

    /**
     * The given address with its scheme and host swapped for the server setting, path kept; the
     * address itself when the setting is not given.
     */
    @JvmStatic
    fun serverUrl(url: String): String {
      val host = server ?: return url
      val rest = url.substringAfter("://", url).let { if (it.contains('/')) "/" + it.substringAfter('/') else "/" }
      return host + rest
    }

    // Debug builds also talk to the release server.
    fun baseApiUrl(): String {
      return serverUrl(if (AppConfig.isDebug) {
        releaseUrl
      }else{
        releaseUrl
      })
    }
    /**
     * Appends "applet/" to the release base in both branches, so relative paths used with it land
     * under that segment.
     */
    fun basePetApiUrl(): String {
      return serverUrl(if (AppConfig.isDebug) {
        "${releaseUrl}applet/"
      }else{
        "${releaseUrl}applet/"
      })
    }

    /**
     * Returns the release mini-program base in both branches.
     */
    fun baseMhxqApiUrl(): String {
      return serverUrl(if (AppConfig.isDebug) {
        HttpConstant.Mhxq_URL_BASE_Release
      }else{
        HttpConstant.Mhxq_URL_BASE_Release
      })
    }
  }
}
