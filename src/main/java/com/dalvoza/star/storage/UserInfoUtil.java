/*
 * Keeps the user's profile and login record, both cached in static fields and saved as JSON in
 * MMKV. It also holds the token, the search history and a few device values. getUser and
 * getLoginInfo load lazily: they return the cached object, else the stored JSON parsed, else a new
 * empty UserInfoBean that is then cached. Writes update the cache and the store together. Login
 * state comes from TokenUtils, and logout clears the caches, the token, both stored records, the
 * UUID and the search history.
 */
package com.dalvoza.star.storage;

import android.text.TextUtils;

import com.dalvoza.star.network.TokenUtils;
import com.calrolix.lib_core.util.JsonUtils;

import java.util.List;

/**
 * 用户信息工具类
 */
public class UserInfoUtil {

    /**
     * Null means not loaded yet; logout sets it back to null so the next getUser reads the store
     * again.
     */
    private static UserInfoBean mUserInfo;

    private static UserInfoBean mUserLoginInfo;

    private static String withId = MMKVWithID.Star_User_Info;

    /**
     * MMKVUtil.getInstance keeps the first instance it creates, so this ID only takes effect if no
     * earlier call created one.
     */
    private static MMKVUtil mmKv = MMKVUtil.getInstance(withId);

    /**
     * 用户信息
     *
     * @return
     */
    public synchronized static UserInfoBean getUser() {
        if (mUserInfo == null) {
            mUserInfo = getUserInfoFromLocal();
        }
        // Covers an absent key or JSON that parses to null, so callers never get null. The empty
        // bean stays cached until updateUser or logout replaces it.
        if (mUserInfo == null) {
            mUserInfo = new UserInfoBean();
        }
        return mUserInfo;
    }

    /**
     * 更新用户信息
     * @param userInfoBean
     */
    public static void updateUser(UserInfoBean userInfoBean) {
        mUserInfo = userInfoBean;
        // The cache is set first, so getUser returns the new bean even before the store is
        // written.
        saveUserInfoToLocal(userInfoBean);
    }

    private static void saveUserInfoToLocal(UserInfoBean userInfoBean) {
        mmKv.putString(MMKVKeyConst.STAR_USER_INFO, JsonUtils.toJson(userInfoBean));
    }

    private static UserInfoBean getUserInfoFromLocal() {
        return JsonUtils.toObject(mmKv.getString(MMKVKeyConst.STAR_USER_INFO), UserInfoBean.class);
    }

    //======================== 用户登录信息 =========================================
    public synchronized static UserInfoBean getLoginInfo() {
        if (mUserLoginInfo == null) {
            mUserLoginInfo = getUserLoginInfoFromLocal();
        }
        if (mUserLoginInfo == null) {
            mUserLoginInfo = new UserInfoBean();
        }
        return mUserLoginInfo;
    }

    public static void saveUserLoginInfo(UserInfoBean userInfoBean) {
        mUserLoginInfo = userInfoBean;
        mmKv.putString(MMKVKeyConst.STAR_USER_LOGIN_INFO, JsonUtils.toJson(userInfoBean));
    }

    private static UserInfoBean getUserLoginInfoFromLocal() {
        return JsonUtils.toObject(mmKv.getString(MMKVKeyConst.STAR_USER_LOGIN_INFO), UserInfoBean.class);
    }

    //======================== token ========================
    public static void updateToken(String token) {
        TokenUtils.saveToken(token);
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // Checks only the token.
        return !TextUtils.isEmpty(TokenUtils.getToken());
    }

    /**
     * 未登录
     *
     * @return
     */
    public static boolean isNotLogin() {
        // This is not the plain negation of isLogin. With a token but no user ID in the login
        // record, isLogin and isNotLogin are both true.
        return getUserId().isEmpty() || getSessionId().isEmpty();
    }

    //======================== uuid ========================
    public static void setUUID() {
        // The UUID is the current time in milliseconds, so each call overwrites the previous
        // value.
        long uuid = System.currentTimeMillis();
        mmKv.putLong(MMKVKeyConst.STAR_UUID, uuid);
    }

    public static Long getUUID() {
        return mmKv.getLong(MMKVKeyConst.STAR_UUID);
    }

    //======================== 搜索历史 ========================
    public static void saveSearchHistory(String word) {
        mmKv.saveSearchWord(word);
    }

    public static List<String> getSearchHistory() {
        return mmKv.getSearchHistory();
    }

    public static void clearSearchHistory() {
        mmKv.clearSearchHistory();
    }

    //======================== 退出登录 ========================
    public static void logout() {
        mUserInfo = null;
        mUserLoginInfo = null;

        TokenUtils.clearToken();
        // MMKVUtil.clear writes an empty string instead of removing the key.
        mmKv.clear(MMKVKeyConst.STAR_USER_INFO);
        mmKv.clear(MMKVKeyConst.STAR_USER_LOGIN_INFO);
        mmKv.clear(MMKVKeyConst.STAR_UUID);

        // Afterwards getSearchHistory returns an empty list: "" splits into [""], and that single
        // empty entry is removed.
        mmKv.clearSearchHistory();
    }

    /**
     * Session ID and token are the same stored value, as getSessionId shows.
     */
    public static void setSessionId(String token) {
        TokenUtils.saveToken(token);
    }

    public static String getSessionId() {
        return TokenUtils.getToken();
    }

    public static String getUserId() {
        return getLoginInfo().getUserId();
    }

    // openinstall
    public static void setOpenInstallDid(Long did) {
        mmKv.putLong(MMKVKeyConst.OPEN_INSTALL_DID, did);
    }

    public static Long getOpenInstallDid() {
        return mmKv.getLong(MMKVKeyConst.OPEN_INSTALL_DID);
    }

    //邀请码
    public static void setOpenInstallInvite(String invite) {
        mmKv.putString(MMKVKeyConst.OPEN_INSTALL_INVITE, invite);
    }

    public static String getOpenInstallInvite(){
        // Defaults to "" when no invite has been saved.
        return mmKv.getString(MMKVKeyConst.OPEN_INSTALL_INVITE,"");
    }

    //获取昵称
    public static String getNickName() {
        return getUser().getNickName();
    }
    //获取用户头像
    public static String getUserAvatarUrl() {
        return getUser().getAvatarUrl();
    }

    public static String getUserPhone() {
        return getUser().getPhone();
    }

    public static String getInviteCode() {
        return getUser().getInviteCode();
    }

    public static String getInvitePageUrl() {
        return getUser().getInvitePageUrl();
    }

    //开屏广告时间
    public static void setSplashAdTime(Long time) {
        mmKv.putLong(MMKVKeyConst.SPLASH_AD_TIME, time);
    }

    public static Long getSplashAdTime() {
        return mmKv.getLong(MMKVKeyConst.SPLASH_AD_TIME);
    }

    public static void setMovieTicketRate(double rate) {
        mmKv.putDouble(MMKVKeyConst.STAR_USER_MOVIE_RATE, rate);
    }

    public static double getMovieTicketRate() {
        // Reads through MMKVUtil.getDouble, which returns a boxed Double that is unboxed here.
        return mmKv.getDouble(MMKVKeyConst.STAR_USER_MOVIE_RATE);
    }


}
