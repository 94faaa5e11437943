/*
 * Message dialog with cancel and confirm buttons whose labels the caller can set.
 * setOnClickListener gives both buttons the same listener, so the clicked view's id says which one
 * was pressed.
 */
package com.ixlabex.cloud.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.DialogConfirmBinding;

/**
 * A message with cancel and confirm buttons; the listener gets both.
 */
public class ConfirmDialog extends Dialog {
    private final DialogConfirmBinding binding;

    public ConfirmDialog(Context context) {
        super(context);
        // Unlike the privacy dialog, this one stays cancelable, so back or an outside touch closes
        // it without calling the listener.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm, null, false);
        setContentView(binding.getRoot());
    }

    public void setOnClickListener(View.OnClickListener listener) {
        binding.tvCancel.setOnClickListener(listener);
        binding.tvConfirm.setOnClickListener(listener);
    }

    public void setViewData(String message) {
        binding.tvMessage.setText(message);
    }

    public void setBtnData(String cancel, String confirm) {
        binding.tvCancel.setText(cancel);
        binding.tvConfirm.setText(confirm);
    }
}
