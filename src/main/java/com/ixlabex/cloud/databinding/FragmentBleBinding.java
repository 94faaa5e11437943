/*
 * Abstract binding for the BLE home fragment. It exposes the refresh layout and the recycler view
 * and holds the fragment variable the layout binds.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.cloud.main.fragment.BleHomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBleBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Filled by the Impl's setVariable once DataBindingFragment.onCreateView sets BR.fragment;
     * null before that.
     */
    protected BleHomeFragment mFragment;

    protected FragmentBleBinding(Object bindingComponent, View root,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public BleHomeFragment getFragment() {
        return mFragment;
    }
}
