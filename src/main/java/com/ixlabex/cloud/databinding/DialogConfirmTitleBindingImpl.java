/*
 * Concrete binding for the titled confirm dialog; it exposes no views.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogConfirmTitleBindingImpl extends DialogConfirmTitleBinding {
    public DialogConfirmTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }
}
