/*
 * Binding base for one BLE list row, holding the name, address and rssi text views that BleAdapter
 * fills; the subclass supplies them from the row's root.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBleBinding extends ViewDataBinding {
    public final TextView name;
    public final TextView address;
    public final TextView rssi;

    protected ItemBleBinding(Object bindingComponent, View root, TextView name, TextView address,
            TextView rssi) {
        super(bindingComponent, root, 0);
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }
}
