/*
 * Abstract binding for the hint dialog, which has only a message and a confirm text view and no
 * cancel view.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmHintBinding extends ViewDataBinding {
    public final TextView tvMessage;
    public final TextView tvConfirm;

    protected DialogConfirmHintBinding(Object bindingComponent, View root, TextView tvMessage,
            TextView tvConfirm) {
        super(bindingComponent, root, 0);
        this.tvMessage = tvMessage;
        this.tvConfirm = tvConfirm;
    }
}
