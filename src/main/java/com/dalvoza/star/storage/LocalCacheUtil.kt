package com.dalvoza.star.storage

import com.calrolix.lib_core.util.JsonUtils
import com.dalvoza.star.mvvm.MhxqSdkConfig

/**
 * Values the star module keeps between runs: its CDN prefix, the API host picked from the
 * base-URL list, and the SDK settings.
 */
class LocalCacheUtil {
    companion object {
        private val mmKv get() = MMKVUtil.getInstance(MMKVWithID.Star_Local_Cache)

        fun getCdnUrl(): String = mmKv.getString(MMKVKeyConst.Star_Cdn_Url, "") ?: ""

        fun setCdnUrl(url: String?) = mmKv.putString(MMKVKeyConst.Star_Cdn_Url, url)

        fun getMhxqBaseApiUrl(): String = mmKv.getString(MMKVKeyConst.Star_Api_Url, "") ?: ""

        fun setMhxqBaseApiUrl(url: String?) = mmKv.putString(MMKVKeyConst.Star_Api_Url, url)

        /** The settings init stored; empty ones before that. */
        fun getConfigInfo(): MhxqSdkConfig =
            JsonUtils.toObject(mmKv.getString(MMKVKeyConst.Star_Sdk_Config, ""), MhxqSdkConfig::class.java) ?: MhxqSdkConfig()

        fun setConfigInfo(config: MhxqSdkConfig) = mmKv.putString(MMKVKeyConst.Star_Sdk_Config, JsonUtils.toJson(config))
    }
}
