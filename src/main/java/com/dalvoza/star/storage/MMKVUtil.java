package com.dalvoza.star.storage;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地存储管理类
 */
public class MMKVUtil {

    private MMKV mmKv;

    private static volatile MMKVUtil mInstance;

    /**
     * Opens the MMKV file named by withId.
     */
    private MMKVUtil(String withId) {
        mmKv = MMKV.mmkvWithID(withId);
    }

    /**
     * Only the first call's withId opens a store; every later call returns that same instance,
     * whatever id it passes.
     */
    public static MMKVUtil getInstance(String withId) {
        if (mInstance == null) {
            synchronized (MMKVUtil.class) {
                if (mInstance == null) {
                    mInstance = new MMKVUtil(withId);
                }
            }
        }
        return mInstance;
    }

    public String[] getAllDataKey() {
        return mmKv.allKeys();
    }

    /**
     * Put int to mmkv
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        mmKv.encode(key, value);
    }

    /**
     * Get int from mmkv
     *
     * @param key
     * @return
     */
    public int getInt(String key) {
        // Returns 0 when the key is missing.
        return mmKv.decodeInt(key);
    }

    /**
     * Get int from mmkv
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public int getInt(String key, int defaultValue) {
        return mmKv.decodeInt(key, defaultValue);
    }

    /**
     * Put long to mmkv
     *
     * @param key
     * @param value
     */
    public void putLong(String key, long value) {
        mmKv.encode(key, value);
    }

    /**
     * Get long from mmkv
     *
     * @param key
     * @return
     */
    public long getLong(String key) {
        // Returns 0 when the key is missing.
        return mmKv.decodeLong(key);
    }

    /**
     * Put byte[] to mmkv
     *
     * @param key
     * @param value
     */
    public void putByte(String key, byte[] value) {
        mmKv.encode(key, value);
    }

    /**
     * Get byte[] from mmkv
     *
     * @param key
     * @return
     */
    public byte[] getByte(String key) {
        return mmKv.decodeBytes(key);
    }

    /**
     * Put String to mmkv
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        mmKv.encode(key, value);
    }

    /**
     * Get String from mmkv
     *
     * @param key
     * @return
     */
    public String getString(String key) {
        // Returns null when the key is missing, but "" after clear(key).
        return mmKv.decodeString(key);
    }

    /**
     * Get String from mmkv
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public String getString(String key, String defaultValue) {
        return mmKv.decodeString(key, defaultValue);
    }

    /**
     * Put Double to mmkv
     *
     * @param key
     * @param value
     */
    public void putDouble(String key, double value) {
        mmKv.encode(key, value);
    }

    /**
     * Get Double from mmkv
     *
     * @param key
     * @return
     */
    public Double getDouble(String key) {
        return mmKv.decodeDouble(key);
    }

    /**
     * Put Boolean to mmkv
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        mmKv.encode(key, value);
    }

    /**
     * Get Boolean from mmkv
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mmKv.decodeBool(key, defaultValue);
    }

    /**
     * 清除指定数据
     *
     * @param key
     */
    public void clear(String key) {
        // Overwrites the key with an empty string instead of removing it, so the key stays in
        // allKeys().
        mmKv.encode(key, "");
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        mmKv.clearAll();
    }

    //下面是自定义方法
    public void saveSearchWord(String word) {
        String words = mmKv.decodeString(MMKVKeyConst.Star_Search_History);
        if (words != null) {
            // split drops trailing empty strings, so the trailing comma adds no entry: "b,a,"
            // gives ["b","a"].
            String[] wordArray = words.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(wordArray));
            if (list.size() > 0) {
                // 已存在的搜索词先移除，再放到最前面
                for (int i = 0; i < list.size(); i++) {
                    // Only the first match is removed, so a word already in the list moves to the
                    // front rather than appearing twice.
                    if (word.equals(list.get(i))) {
                        list.remove(i);
                        break;
                    }
                }
                list.add(0, word);
                // The list held at most 30 before the insert, so dropping the single oldest entry
                // keeps the cap.
                if (list.size() > 30) {
                    list.remove(list.size() - 1);
                }
                // Example: saving "a" over "b,a," gives ["a","b"], stored as "a,b,".
                StringBuilder newWords = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    newWords.append(list.get(i) + ",");
                }
                mmKv.encode(MMKVKeyConst.Star_Search_History, newWords.toString());
            } else {
                mmKv.encode(MMKVKeyConst.Star_Search_History, word);
            }
        } else {
            // The first save stores the bare word without a trailing comma.
            mmKv.encode(MMKVKeyConst.Star_Search_History, word);
        }
    }

    public List<String> getSearchHistory() {
        String words = mmKv.decodeString(MMKVKeyConst.Star_Search_History);
        if (words != null) {
            String[] wordArray = words.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(wordArray));
            // After clear the stored value is "", which splits into [""]; this turns it into an
            // empty list.
            if (list.size() == 1 && list.get(0).equals("")) {
                list.clear();
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public void clearSearchHistory() {
        clear(MMKVKeyConst.Star_Search_History);
    }
}
