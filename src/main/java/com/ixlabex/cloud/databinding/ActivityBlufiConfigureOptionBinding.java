/*
 * Abstract binding for the BluFi options screen. It exposes the SSID and password fields and the
 * scan and configure buttons, and holds the activity variable the layout binds.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.ixlabex.cloud.main.activity.BluFiConfigureOptionsActivity;

public abstract class ActivityBlufiConfigureOptionBinding extends ViewDataBinding {
    public final EditText ssidEditText;
    public final EditText wifiPasswordEditText;
    public final Button scanWifiButton;
    public final Button configureButton;
    /**
     * Filled by the Impl's setVariable; getActivity returns null until
     * DataBindingActivity.onCreate has set the activity variable.
     */
    protected BluFiConfigureOptionsActivity mActivity;

    protected ActivityBlufiConfigureOptionBinding(Object bindingComponent, View root,
            EditText ssidEditText, EditText wifiPasswordEditText, Button scanWifiButton,
            Button configureButton) {
        // The zero is the observable field count, so no observable data is tracked.
        super(bindingComponent, root, 0);
        this.ssidEditText = ssidEditText;
        this.wifiPasswordEditText = wifiPasswordEditText;
        this.scanWifiButton = scanWifiButton;
        this.configureButton = configureButton;
    }

    public BluFiConfigureOptionsActivity getActivity() {
        return mActivity;
    }
}
