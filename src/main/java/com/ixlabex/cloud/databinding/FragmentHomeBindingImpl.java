/*
 * Builds the home fragment's binding from the inflated root by finding the web and errorLayout
 * views by id, and accepts a HomeFragment as its only variable.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.BR;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.main.fragment.HomeFragment;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.web),
                root.findViewById(R.id.errorLayout));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the BR.fragment id is taken. The cast throws ClassCastException for any other type,
        // and false tells the caller the id was not handled.
        if (BR.fragment == variableId) {
            mFragment = (HomeFragment) variable;
            return true;
        }
        return false;
    }
}
