/*
 * Abstract binding for the main screen. It exposes the ViewPager2 and the tab RadioGroup and holds
 * the bound MainActivity.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlabex.cloud.main.activity.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 viewPager2;
    public final RadioGroup tabGroup;
    /**
     * Filled by the Impl's setVariable once the activity sets BR.activity; null before that.
     */
    protected MainActivity mActivity;

    protected ActivityMainBinding(Object bindingComponent, View root, ViewPager2 viewPager2,
            RadioGroup tabGroup) {
        super(bindingComponent, root, 0);
        this.viewPager2 = viewPager2;
        this.tabGroup = tabGroup;
    }

    public MainActivity getActivity() {
        return mActivity;
    }
}
