/*
 * One-button message dialog: setViewData sets the text, and setOnClickListener attaches only to
 * the confirm button.
 */
package com.ixlabex.cloud.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.DialogConfirmHintBinding;

/**
 * A message with one confirm button.
 */
public class ConfirmHintDialog extends Dialog {
    private final DialogConfirmHintBinding binding;

    public ConfirmHintDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm_hint, null, false);
        // Cancelable by default, so back or an outside touch also closes it without reaching the
        // listener.
        setContentView(binding.getRoot());
    }

    public void setOnClickListener(View.OnClickListener listener) {
        binding.tvConfirm.setOnClickListener(listener);
    }

    public void setViewData(String message) {
        binding.tvMessage.setText(message);
    }
}
