package com.dravefen.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, set once by the Application's onCreate.
 */
public class AppUtils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Context getAppContext() {
        return sApp;
    }
}
