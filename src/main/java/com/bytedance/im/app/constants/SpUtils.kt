/*
 * Keeps the IM pages' settings and the logged-in IM user in a private SharedPreferences file.
 * Access goes through one lazily made instance. init must run before anything else: until then
 * every read returns its default and every write is dropped. The user is stored as Gson JSON and
 * parsed again on each read.
 */
package com.bytedance.im.app.constants

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.im.app.network.model.ImUserTokenBean
import com.google.gson.Gson

/**
 * The IM pages' settings (environment, swim lane, monitoring switches) and the logged-in IM user.
 */
class SpUtils private constructor() {
    private var sp: SharedPreferences? = null

    fun init(context: Context) {
        // Only the first call opens the file. The application context keeps the singleton from
        // holding an activity.
        if (sp == null) sp = context.applicationContext.getSharedPreferences("ve_im_sp", Context.MODE_PRIVATE)
    }

    fun setEnv(env: Int) {
        sp?.edit()?.putInt(ENV, env)?.apply()
    }

    /**
     * Returns 0 both when no environment was saved and before init.
     */
    fun getEnv(): Int = sp?.getInt(ENV, 0) ?: 0

    fun getPpeSwimLane(): String = sp?.getString(PPE_SWIM_LANE, "") ?: ""

    fun isEnableAPM(): Boolean = sp?.getBoolean(ENABLE_APM, false) ?: false

    fun isEnableALog(): Boolean = sp?.getBoolean(ENABLE_ALOG, false) ?: false

    fun setLoginUserInfo(userToken: ImUserTokenBean) {
        sp?.edit()?.putString(LOGIN_USER, Gson().toJson(userToken))?.apply()
    }

    fun getLoginUserInfo(): ImUserTokenBean? =
        sp?.getString(LOGIN_USER, null)?.let { Gson().fromJson(it, ImUserTokenBean::class.java) }

    companion object {
        private const val ENV = "env"
        private const val PPE_SWIM_LANE = "ppe_swim_lane"
        private const val ENABLE_APM = "enable_apm"
        private const val ENABLE_ALOG = "enable_alog"
        private const val LOGIN_USER = "login_user"
        private val shared by lazy { SpUtils() }

        @JvmStatic
        fun getInstance(): SpUtils = shared
    }
}
