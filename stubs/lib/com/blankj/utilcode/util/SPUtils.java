/* Stand-in for utilcode's SPUtils over SharedPreferences, with the real and obfuscated names called. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, boolean value) {
        put(key, value);
    }

    public void b(String key, int value) {
        put(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public String b(String key) {
        return getString(key);
    }

    public String b(String key, String defValue) {
        return getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public int c(String key) {
        return getInt(key);
    }

    public int c(String key, int defValue) {
        return getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public boolean d(String key) {
        return contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void e(String key) {
        remove(key);
    }

    /** Clears every key. */
    public void a() {
        sp.edit().clear().apply();
    }
}
