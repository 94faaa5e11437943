/*
 * Binding base for one Wi-Fi list row: the ssid text and the connected marker, which
 * WifiOptionDialog shows or hides for each row.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWifiBinding extends ViewDataBinding {
    public final TextView ssid;
    public final TextView connected;

    protected ItemWifiBinding(Object bindingComponent, View root, TextView ssid,
            TextView connected) {
        super(bindingComponent, root, 0);
        this.ssid = ssid;
        this.connected = connected;
    }
}
