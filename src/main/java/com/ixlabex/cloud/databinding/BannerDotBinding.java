/*
 * Binding for the banner dot layout, with no view fields and no variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BannerDotBinding extends ViewDataBinding {
    protected BannerDotBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
