/*
 * Keeps the user profile and the login record as JSON in the User_Info MMKV file, with an
 * in-memory copy of each filled on first read. Synchronized methods guard those copies. Login
 * checks read TokenUtils, while the user id comes from the login record. logout clears both
 * copies, the tokens, the stored profile, the login record and the search history.
 */
package com.calrolix.lib_core.storage

import com.calrolix.lib_core.network.TokenUtils
import com.google.gson.Gson

/**
 * 用户信息工具类: the logged-in user of the app, kept in memory and in MMKV.
 */
object UserInfoUtil {
    private const val USER_INFO = "user_info"
    private const val USER_LOGIN_INFO = "user_login_info"
    private const val SEARCH_HISTORY = "search_history"
    private const val OPEN_INSTALL_INVITE = "open_install_invite"
    private const val WAIT_LOOK_TIME = "wait_look_time"

    /** 看剧奖励的等待时长: 180 s. */
    private const val DEFAULT_WAIT_LOOK_TIME = 180_000L

    private val gson = Gson()
    private var mUserInfo: UserInfo? = null
    private var mUserLoginInfo: UserInfo? = null

    private val mmKv get() = MMKVUtil.getInstance("User_Info")

    /**
     * An empty stored string counts as absent, so nothing is parsed for it.
     */
    private fun read(key: String): UserInfo? =
        mmKv.getString(key).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, UserInfo::class.java) }

    /** 用户信息; an empty UserInfo when none is stored. */
    @JvmStatic
    @Synchronized
    fun getUser(): UserInfo = mUserInfo ?: (read(USER_INFO) ?: UserInfo()).also { mUserInfo = it }

    @JvmStatic
    @Synchronized
    fun updateUser(userInfo: UserInfo?) {
        mUserInfo = userInfo
        mmKv.saveString(USER_INFO, userInfo?.let { gson.toJson(it) })
    }

    @Synchronized
    private fun getLoginInfo(): UserInfo = mUserLoginInfo ?: (read(USER_LOGIN_INFO) ?: UserInfo()).also { mUserLoginInfo = it }

    @JvmStatic
    @Synchronized
    fun saveUserLoginInfo(userInfo: UserInfo) {
        mUserLoginInfo = userInfo
        mmKv.saveString(USER_LOGIN_INFO, gson.toJson(userInfo))
    }

    @JvmStatic
    fun setVipStatus(vipStatus: String?) {
        // Changes the cached object in place, then writes the whole profile back.
        updateUser(getUser().apply { this.vipStatus = vipStatus })
    }

    @JvmStatic
    fun isLogin(): Boolean = TokenUtils.getToken().isNotEmpty()

    /**
     * Requires both a user id from the login record and a session token; isLogin checks only the
     * token.
     */
    @JvmStatic
    fun isNotLogin(): Boolean = getUserId().isEmpty() || getSessionId().isEmpty()

    /** The playlet backend's own login (its token comes from the third-party login). */
    @JvmStatic
    fun isMhxqNotLogin(): Boolean = TokenUtils.getMhxqToken().isEmpty()

    @JvmStatic
    fun getSessionId(): String = TokenUtils.getToken()

    @JvmStatic
    fun getUserId(): String = getLoginInfo().userId ?: ""

    @JvmStatic
    fun getNickName(): String? = getUser().nickName

    @JvmStatic
    fun getUserAvatarUrl(): String? = getUser().avatarUrl

    @JvmStatic
    fun getInviteCode(): String? = getUser().inviteCode

    @JvmStatic
    fun getOpenInstallInvite(): String = mmKv.getString(OPEN_INSTALL_INVITE)

    /** Most recent first; stored comma-separated. */
    @JvmStatic
    fun getSearchHistory(): List<String> = mmKv.getString(SEARCH_HISTORY).split(",").filter { it.isNotEmpty() }

    /** 看剧奖励剩余等待时长 (ms); the full default until a countdown has stored one. */
    @JvmStatic
    fun getWaitLookTime(): Long = mmKv.getLong(WAIT_LOOK_TIME, DEFAULT_WAIT_LOOK_TIME)

    @JvmStatic
    fun setWaitLookTime(time: Long) {
        // Stored as given; getWaitLookTime falls back to the 180 s default only while nothing is
        // stored.
        mmKv.saveLong(WAIT_LOOK_TIME, time)
    }

    @JvmStatic
    fun getDefaultWaitLookTime(): Long = DEFAULT_WAIT_LOOK_TIME

    //======================== 退出登录 ========================
    @JvmStatic
    @Synchronized
    fun logout() {
        mUserInfo = null
        mUserLoginInfo = null
        // Clears the whole token file, the Mhxq token included.
        TokenUtils.clearToken()
        // The wait-look time and the open-install invite are left as stored.
        mmKv.saveString(USER_INFO, null)
        mmKv.saveString(USER_LOGIN_INFO, null)
        mmKv.saveString(SEARCH_HISTORY, null)
    }
}
