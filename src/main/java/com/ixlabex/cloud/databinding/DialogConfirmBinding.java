/*
 * Abstract binding for the confirm dialog. It exposes the message text and the cancel and confirm
 * text views, and declares no variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {
    public final TextView tvMessage;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    protected DialogConfirmBinding(Object bindingComponent, View root, TextView tvMessage,
            TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, 0);
        this.tvMessage = tvMessage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
