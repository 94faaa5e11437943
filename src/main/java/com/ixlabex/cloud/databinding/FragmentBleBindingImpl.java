/*
 * Concrete BLE fragment binding that finds the refresh layout and the recycler view by id and
 * accepts only the fragment variable.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.BR;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.main.fragment.BleHomeFragment;

public class FragmentBleBindingImpl extends FragmentBleBinding {
    public FragmentBleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.refreshLayout),
                root.findViewById(R.id.recyclerView));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.fragment is accepted, and the object is cast to BleHomeFragment; BR.activity or
        // any other id returns false.
        if (BR.fragment == variableId) {
            mFragment = (BleHomeFragment) variable;
            return true;
        }
        return false;
    }
}
