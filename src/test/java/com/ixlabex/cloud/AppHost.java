package com.ixlabex.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dravefen.databinding.http.ApiRepertory;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import vendorstub.VendorServer;

/**
 * Test host helpers: the stand-in vendor server that the app is pointed at, waiting on the main
 * looper while requests run on their own threads, and the latest toast's text.
 */
public final class AppHost {
    private static VendorServer server;

    public static synchronized String useVendorServer() throws Exception {
        if (server == null) {
            server = VendorServer.start(0);
        }
        return ApiRepertory.getInstance().reSetBaseUrl(server.baseUrl());
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
