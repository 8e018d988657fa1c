/*
 * Holds the key names under which values are stored in MMKV. UserInfoUtil reads and writes several
 * of them: user records as JSON, longs, a double, a string and the comma-joined search history.
 */
package com.dalvoza.star.storage;

/**
 * 本地存储Key常量
 */
public class MMKVKeyConst {
    //缓存到mmkv的userinfo
    public static final String STAR_USER_INFO = "star_userinfo";
    /**
     * Holds the login record as JSON. It is kept apart from STAR_USER_INFO, and
     * UserInfoUtil.logout clears both.
     */
    public static final String STAR_USER_LOGIN_INFO = "star_user_login_info";
    //缓存到mmkv的搜索历史
    public static final String Star_Search_History = "star_search_history";
    //缓存到mmkv的uuid
    public static final String STAR_UUID = "star_sdk_uuid";
    //缓存到mmkv的cdn
    public static final String Star_Cdn_Url = "star_sdk_cdn_url";
    //缓存到mmkv的sdk配置
    public static final String Star_Sdk_Config = "star_sdk_config";
    //缓存到mmkv的star_api_url
    public static final String Star_Api_Url = "star_api_url";
    //是否第一次安装
    public static final String IS_First_Install = "is_first_install";
    //缓存登录token
    public static final String STAR_LOGIN_TOKEN = "star_Sdk_LOGIN_TOKEN";
    public static final String STAR_LOGIN_TOKEN_TIME = "star_Sdk_LOGIN_TOKEN_TIME";

    public static final String USER_IS_SET_PASSWORD = "user_is_set_password";
    public static final String USER_IS_REAL_NAME = "user_is_real_name";
    public static final String USER_IS_REGISTER = "user_is_register";

    public static final String OAID = "oaid";

    /**
     * Stored and read as a long through UserInfoUtil's splash-ad accessors.
     */
    public static final String SPLASH_AD_TIME = "splash_ad_time";
    //缓存购票费率
    public static final String STAR_USER_MOVIE_RATE = "star_movie_ticket_rate";
    // openinstall设备唯一码
    public static final String OPEN_INSTALL_DID = "open_install_did";
    /**
     * Read with an empty-string default, so an absent invite comes back as "" rather than null.
     */
    public static final String OPEN_INSTALL_INVITE = "open_install_invite";
}
