/*
 * Static get and put helpers over one private SharedPreferences file, which each call opens
 * through the AppUtils context, so AppUtils.init must have run first.
 */
package com.dravefen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store in one SharedPreferences file, "SPUtils".
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return AppUtils.getAppContext().getSharedPreferences("SPUtils", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, so a put returns before the value is persisted,
        // though later reads in this process already see it.
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
