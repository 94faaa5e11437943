/*
 * Binding for the second agreement and privacy dialog layout, with no view fields and no
 * variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAgreementPrivacyPolicy1Binding extends ViewDataBinding {
    protected DialogAgreementPrivacyPolicy1Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
