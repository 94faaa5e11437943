/*
 * Shows a short toast built from the library's custom layout, inflated against the application
 * context held by AppUtils.
 */
package com.dravefen.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts in the library's toast_layout; call on the main thread.
 */
public class ToastUtils {

    public static void showShort(String text) {
        Context context = AppUtils.getAppContext();
        // The parent is null because the toast takes the view as its own; there is no container to
        // inflate into.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ((TextView) view.findViewById(R.id.toast_text)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
