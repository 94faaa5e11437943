/*
 * Finds the name, address and rssi views in the row root by id and passes them to ItemBleBinding;
 * the row has no binding variables, so setVariable always returns false.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.R;

public class ItemBleBindingImpl extends ItemBleBinding {
    public ItemBleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.name),
                root.findViewById(R.id.address), root.findViewById(R.id.rssi));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
