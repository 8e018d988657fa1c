// Stands in for Tencent MMKV (com.tencent:mmkv), whose store is native code that cannot run under
// Robolectric. Only the members this app calls, kept in SharedPreferences (one file per MMKV id).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class MMKV {

    private static Context sContext;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /**
     * Returns nothing, whereas MMKV's initialize returns its root directory.
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The store is looked up on each call, so an instance made before initialize works once it has run. */
    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    private SharedPreferences prefs() {
        if (sContext == null) {
            throw new IllegalStateException("MMKV used before initialize(Context)");
        }
        return sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    /**
     * Returns true without knowing the outcome, since apply writes to disk later and reports no
     * failure; MMKV's encode returns whether its write succeeded.
     */
    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, double value) {
        // SharedPreferences has no double, so the value is kept as its raw long bits, and
        // decodeLong on the same key gives those bits.
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        prefs().edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public double decodeDouble(String key) {
        SharedPreferences p = prefs();
        return p.contains(key) ? Double.longBitsToDouble(p.getLong(key, 0L)) : 0.0;
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        String s = prefs().getString(key, null);
        return s == null ? null : Base64.decode(s, Base64.NO_WRAP);
    }

    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }

    // The SharedPreferences-style members.
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV clear() {
        clearAll();
        return this;
    }
}
