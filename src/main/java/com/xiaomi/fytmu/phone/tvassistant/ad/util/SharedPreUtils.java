/*
 * Reads and writes booleans and ints in one private preferences file through a shared instance
 * that holds no state of its own.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.fytmu.phone.tvassistant.ad.application.App;

/**
 * The app's one SharedPreferences file, reached through App's context.
 */
public class SharedPreUtils {
    private static final String FILE_NAME = "tvassistant";
    private static final SharedPreUtils instance = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        // The context is fetched on every call, so any use before App.onCreate has stored it fails
        // on null.
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, yet a following get already sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
