/*
 * Converts between flat string maps and JSON object text, dropping any entry whose key or value is
 * empty in either direction. mapToString gives null for a null map or any JSON error. stringToMap
 * either fills a new HashMap or merges into a map the caller supplies.
 */
package com.bytedance.im.app.profile;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class VEProfileUtils {
    /**
     * Example: the map {a=1, b=""} becomes {"a":"1"} because b's value is empty.
     */
    public static String mapToString(Map<String, String> map) {
        try {
            if (map == null) return null;
            JSONObject json = new JSONObject();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    json.put(key, value);
                }
            }
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, String> stringToMap(String data) {
        return stringToMap(data, new HashMap<>());
    }

    /**
     * Returns null when content is empty or map is null. Otherwise it returns the same map
     * instance, where parsed keys overwrite existing ones.
     */
    public static Map<String, String> stringToMap(String content, Map<String, String> map) {
        if (!TextUtils.isEmpty(content) && map != null) {
            try {
                JSONObject json = new JSONObject(content);
                Iterator<String> iterator = json.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.isEmpty(key)) {
                        // getString turns non-string values into text, so {"n":5} stores "5".
                        String value = json.getString(key);
                        if (!TextUtils.isEmpty(value)) {
                            map.put(key, value);
                        }
                    }
                }
            } catch (Exception e) {
                // keep whatever entries were parsed before the failure
            }

            // Returned even after a parse error, possibly with no new entries.
            return map;
        } else {
            return null;
        }
    }


}
