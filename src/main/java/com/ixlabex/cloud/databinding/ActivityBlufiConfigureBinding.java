/*
 * Abstract binding for the BluFi configure screen layout. It exposes the refresh layout and the
 * recycler view as final fields and holds the activity variable the layout binds. The Impl
 * subclass looks up the views and fills mActivity.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.cloud.main.activity.BluFiConfigureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBlufiConfigureBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    protected BluFiConfigureActivity mActivity;

    protected ActivityBlufiConfigureBinding(Object bindingComponent, View root,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // The zero is the count of observable fields, so the base class tracks no observable data
        // for this layout.
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public BluFiConfigureActivity getActivity() {
        return mActivity;
    }
}
