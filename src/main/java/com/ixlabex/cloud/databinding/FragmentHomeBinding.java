/*
 * Abstract binding for the home fragment. It exposes the web layout and the error text view and
 * holds the fragment variable the layout binds.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlabex.cloud.main.fragment.HomeFragment;
import com.ixlabex.cloud.view.WebLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final WebLayout web;
    public final TextView errorLayout;
    /**
     * Protected so a subclass can fill it; getFragment returns null until then.
     */
    protected HomeFragment mFragment;

    protected FragmentHomeBinding(Object bindingComponent, View root, WebLayout web,
            TextView errorLayout) {
        super(bindingComponent, root, 0);
        this.web = web;
        this.errorLayout = errorLayout;
    }

    public HomeFragment getFragment() {
        return mFragment;
    }
}
