/*
 * Keeps Wi-Fi passwords keyed by SSID in a private preferences file, reached through the AppUtils
 * context.
 */
package com.ixlabex.cloud.constants;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravefen.utils.AppUtils;

import java.util.Map;

/**
 * Saved Wi-Fi passwords, keyed by SSID.
 */
public class BlufiSsidSharedPref {

    private static SharedPreferences sp() {
        return AppUtils.getAppContext().getSharedPreferences("blufi_ssid", Context.MODE_PRIVATE);
    }

    public static Map<String, ?> getAllMapData() {
        return sp().getAll();
    }

    /**
     * Saving an SSID that is already stored overwrites its earlier password, and apply persists it
     * in the background.
     */
    public static void putString(String ssid, String password) {
        sp().edit().putString(ssid, password).apply();
    }
}
