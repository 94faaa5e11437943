/*
 * Abstract binding for the agreement and privacy dialog. It exposes the content text and the
 * cancel and confirm text views, and declares no variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAgreementPrivacyPolicyBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    protected DialogAgreementPrivacyPolicyBinding(Object bindingComponent, View root,
            TextView tvContent, TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, 0);
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
