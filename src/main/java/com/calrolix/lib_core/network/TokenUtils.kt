package com.calrolix.lib_core.network

import com.calrolix.lib_core.storage.MMKVUtil

/**
 * Session tokens: the app's own (from phone login) and the Mhxq one (from the third-party login of
 * the playlet backend, sent as the sessionId header).
 */
object TokenUtils {
    private const val LOGIN_TOKEN = "login_token"
    private const val LOGIN_TOKEN_TIME = "login_token_time"
    private const val MHXQ_LOGIN_TOKEN = "mhxq_login_token"

    private val mmKv get() = MMKVUtil.getInstance("Login_Token")

    @JvmStatic
    fun saveToken(token: String?) {
        mmKv.saveString(LOGIN_TOKEN, token)
        mmKv.saveLong(LOGIN_TOKEN_TIME, System.currentTimeMillis())
    }

    @JvmStatic
    fun getToken(): String = mmKv.getString(LOGIN_TOKEN)

    @JvmStatic
    fun saveMhxqToken(token: String?) {
        mmKv.saveString(MHXQ_LOGIN_TOKEN, token)
    }

    @JvmStatic
    fun getMhxqToken(): String = mmKv.getString(MHXQ_LOGIN_TOKEN)

    /** Drops both tokens. */
    @JvmStatic
    fun clearToken() {
        mmKv.clearAll()
    }
}
