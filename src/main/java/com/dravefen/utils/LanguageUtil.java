package com.dravefen.utils;

import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The language the H5 page set (SPUtils "KEY_LANGUAGE"), else the system's: "en", or "en-US"
     * with the region.
     */
    public static String getCurrentLanguage(boolean withRegion) {
        String language = SPUtils.getString("KEY_LANGUAGE", "");
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return withRegion && !country.isEmpty() ? locale.getLanguage() + "-" + country : locale.getLanguage();
    }
}
