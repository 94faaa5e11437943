/*
 * Builds a styled, non-cancelable loading dialog showing the library's loading text, so only an
 * explicit dismiss closes it.
 */
package com.dravefen.databinding;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The loading dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_loading);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        ((TextView) findViewById(R.id.message)).setText(R.string.loading);
    }
}
