/*
 * Concrete main-screen binding that finds the pager and the tab group by id and accepts only the
 * activity variable.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.BR;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.main.activity.MainActivity;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.viewPager2),
                root.findViewById(R.id.tabGroup));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.activity and casts the object to MainActivity; any other id is
        // refused with false.
        if (BR.activity == variableId) {
            mActivity = (MainActivity) variable;
            return true;
        }
        return false;
    }
}
