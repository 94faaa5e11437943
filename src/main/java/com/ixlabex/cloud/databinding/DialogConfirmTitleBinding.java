/*
 * Binding for the titled confirm dialog layout, with no view fields and no variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmTitleBinding extends ViewDataBinding {
    protected DialogConfirmTitleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
