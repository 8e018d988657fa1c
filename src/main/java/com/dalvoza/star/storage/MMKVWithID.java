/*
 * Holds the IDs that name separate MMKV stores. MMKVUtil passes an ID to MMKV.mmkvWithID.
 */
package com.dalvoza.star.storage;

/**
 * 文件存储ID常量
 */
public class MMKVWithID {
    public static final String Login_Cache = "Sdk_Login_Cache";
    public static final String Star_Local_Cache = "Star_Sdk_Local_Cache";
    public static final String Star_User_Info = "Star_Sdk_User_Info";
    public static final String Star_Login_Token = "Star_Sdk_Login_Token";
}
