/*
 * Binding for the web screen layout, with no view fields and no variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    protected ActivityWebBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
