package com.calrolix.lib_core.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a request object into the query/body map that the services take.
 */
public class JsonUtils {

    /**
     * One entry per non-null field (named as Gson would name it), superclass fields included;
     * null fields are left out, as a query map takes no null value.
     */
    public static Map<String, Object> entityToMap(Object entity) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (entity == null) return map;
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                SerializedName name = field.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : field.getName();
                if (map.containsKey(key)) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(entity);
                    if (value != null) map.put(key, value);
                } catch (IllegalAccessException e) {
                    LogUtil.e("entityToMap " + key + ": " + e.getMessage());
                }
            }
        }
        return map;
    }

    public static String toJson(Object entity) {
        return new Gson().toJson(entity);
    }

    /** The object the JSON stands for; null for empty or malformed JSON. */
    public static <T> T toObject(String json, Class<T> type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.e("toObject " + type.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
