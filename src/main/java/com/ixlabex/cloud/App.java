/*
 * Application class that stores itself in AppUtils at startup, so static helpers can reach a
 * context.
 */
package com.ixlabex.cloud;

import android.app.Application;

import com.dravefen.utils.AppUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }
}
