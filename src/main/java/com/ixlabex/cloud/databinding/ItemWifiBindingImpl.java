/*
 * Looks up the ssid and connected views in the row root and hands them to ItemWifiBinding; nothing
 * is bound, so setVariable always returns false.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.R;

public class ItemWifiBindingImpl extends ItemWifiBinding {
    public ItemWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.ssid),
                root.findViewById(R.id.connected));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
