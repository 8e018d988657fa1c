/*
 * Thin MMKV wrapper cached per id. getInstance is synchronized and returns the same object for a
 * repeated id, so all callers of one id share one MMKV instance.
 */
package com.calrolix.lib_core.storage

import com.tencent.mmkv.MMKV

/**
 * 本地存储管理类: one MMKV file per id.
 */
class MMKVUtil private constructor(withId: String) {

    private val mmKv: MMKV = MMKV.mmkvWithID(withId)

    companion object {
        private val instances = HashMap<String, MMKVUtil>()

        @JvmStatic
        @Synchronized
        fun getInstance(withId: String): MMKVUtil = instances.getOrPut(withId) { MMKVUtil(withId) }
    }

    fun saveString(key: String, value: String?) {
        mmKv.encode(key, value)
    }

    /**
     * A missing key returns the default, and a null decode is replaced by it as well, so callers
     * always get a non-null string, empty unless a default is given.
     */
    fun getString(key: String, defaultValue: String = ""): String = mmKv.decodeString(key, defaultValue) ?: defaultValue

    fun saveLong(key: String, value: Long) {
        mmKv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long = mmKv.getLong(key, defaultValue)

    fun saveBoolean(key: String, value: Boolean) {
        mmKv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmKv.decodeBool(key, defaultValue)

    fun clearAll() {
        mmKv.clearAll()
    }
}
