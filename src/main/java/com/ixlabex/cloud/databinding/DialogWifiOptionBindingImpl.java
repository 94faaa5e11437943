/*
 * Concrete Wi-Fi option binding that finds the recycler view by id in the inflated root and
 * accepts no variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.R;

public class DialogWifiOptionBindingImpl extends DialogWifiOptionBinding {
    public DialogWifiOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.recyclerView));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
