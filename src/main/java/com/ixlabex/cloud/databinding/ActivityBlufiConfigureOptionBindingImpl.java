/*
 * Concrete binding that looks up the four views by id in the inflated root and accepts only the
 * activity variable.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.BR;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.main.activity.BluFiConfigureOptionsActivity;

public class ActivityBlufiConfigureOptionBindingImpl extends ActivityBlufiConfigureOptionBinding {
    public ActivityBlufiConfigureOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The order of the lookups must match the superclass constructor's parameter order: ssid,
        // password, scan, configure.
        super(bindingComponent, root, root.findViewById(R.id.ssidEditText),
                root.findViewById(R.id.wifiPasswordEditText),
                root.findViewById(R.id.scanWifiButton), root.findViewById(R.id.configureButton));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.activity is accepted, and the object must be a BluFiConfigureOptionsActivity or
        // the cast throws; any other id returns false.
        if (BR.activity == variableId) {
            mActivity = (BluFiConfigureOptionsActivity) variable;
            return true;
        }
        return false;
    }
}
