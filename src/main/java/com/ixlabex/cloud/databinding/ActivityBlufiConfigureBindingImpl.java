/*
 * Concrete binding that finds the two views by id in the inflated root and accepts only the
 * activity variable.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.BR;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.main.activity.BluFiConfigureActivity;

public class ActivityBlufiConfigureBindingImpl extends ActivityBlufiConfigureBinding {
    public ActivityBlufiConfigureBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.refreshLayout),
                root.findViewById(R.id.recyclerView));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.activity, which DataBindingActivity sets in onCreate; any other
        // id is refused with false.
        if (BR.activity == variableId) {
            // The cast throws ClassCastException if the object passed is not a
            // BluFiConfigureActivity.
            mActivity = (BluFiConfigureActivity) variable;
            return true;
        }
        return false;
    }
}
