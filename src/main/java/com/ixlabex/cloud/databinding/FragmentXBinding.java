/*
 * Abstract binding base for the FragmentX layout, with no view fields and no observed fields.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentXBinding extends ViewDataBinding {
    protected FragmentXBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
