/*
 * Concrete confirm-dialog binding that finds its three text views by id and accepts no variables.
 */
package com.ixlabex.cloud.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlabex.cloud.R;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {
    public DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // tv_cancel and tv_confirm fill tvCancel and tvConfirm, so the order here must follow the
        // constructor's.
        super(bindingComponent, root, root.findViewById(R.id.tvMessage),
                root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_confirm));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
