package com.calrolix.lib_core.storage

/**
 * Values the app caches between runs: the CDN prefixes of both backends and the device OAID.
 * Callers read the CDN prefixes both as properties and as getters, so each has both forms.
 */
object LocalCacheUtil {
    private const val CDN_URL = "cdn_url"
    private const val MHXQ_CDN_URL = "mhxq_cdn_url"
    private const val OAID = "oaid"

    private val mmKv get() = MMKVUtil.getInstance("Local_Cache")

    @JvmStatic
    fun getCdnUrl(): String = mmKv.getString(CDN_URL)

    @JvmStatic
    fun setCdnUrl(url: String?) = mmKv.saveString(CDN_URL, url)

    var cdnUrl: String
        @JvmName("cdnUrl") get() = getCdnUrl()
        @JvmName("cdnUrl") set(value) = setCdnUrl(value)

    @JvmStatic
    fun getMhxqCdnUrl(): String = mmKv.getString(MHXQ_CDN_URL)

    @JvmStatic
    fun setMhxqCdnUrl(url: String?) = mmKv.saveString(MHXQ_CDN_URL, url)

    var mhxqCdnUrl: String
        @JvmName("mhxqCdnUrl") get() = getMhxqCdnUrl()
        @JvmName("mhxqCdnUrl") set(value) = setMhxqCdnUrl(value)

    @JvmStatic
    fun getOaid(): String = mmKv.getString(OAID)

    @JvmStatic
    fun setOaid(oaid: String?) = mmKv.saveString(OAID, oaid)
}
