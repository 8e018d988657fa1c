/*
 * Stores the login token and the time it was saved in one MMKV instance, with static methods to
 * save, read and clear both.
 */
package com.dalvoza.star.network;

import com.tencent.mmkv.MMKV;

import java.util.Date;

public class TokenUtils {

    private static String withId = "Star_Sdk_Login_Token";

    private static MMKV mmKv = MMKV.mmkvWithID(withId);

    /**
     * Read once when the class loads; saveToken and clearToken change only the stored entry, not
     * this field.
     */
    public static String token = mmKv.getString("star_Sdk_LOGIN_TOKEN", "");

    public static void saveToken(String token) {
        mmKv.putString("star_Sdk_LOGIN_TOKEN", token);
        saveTokenTime();
    }

    public static String getToken() {
        return mmKv.getString("star_Sdk_LOGIN_TOKEN", "");
    }


    public static void saveTokenTime() {
        mmKv.putLong("star_Sdk_LOGIN_TOKEN_TIME", getNowCurrentMillis());
    }

    /**
     * 得到 token 保存时的时间毫秒
     */
    public static Long getTokenTime() {
        return mmKv.getLong("star_Sdk_LOGIN_TOKEN_TIME", 0);
    }

    public static void clearToken() {
        // Clears the whole MMKV instance, so the token and its saved time are both removed.
        mmKv.clear();
    }

    /**
     * 获取当前时间毫秒
     *
     * @return Long
     */
    public static Long getNowCurrentMillis() {
        try {
            Date d = new Date();
            return d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
