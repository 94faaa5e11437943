/*
 * Abstract binding for the Wi-Fi option dialog, exposing the one recycler view that lists the
 * choices.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogWifiOptionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected DialogWifiOptionBinding(Object bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
