/*
 * Base activity that inflates its layout with data binding, exposes itself to the layout as the
 * activity variable, and gets its view model through BaseViewModel.attach. attach reads the view
 * model class from this class's second type argument. The activity also carries out the view
 * model's requests to finish, and to show or dismiss one lazily created loading dialog.
 */
package com.dravefen.databinding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.dravefen.databinding.vm.BaseViewModel;
import com.ixlabex.cloud.BR;

/**
 * An activity that shows its layout through data binding and hands the binding to its view model
 * (the second type argument).
 */
public abstract class DataBindingActivity<B extends ViewDataBinding, VM extends BaseViewModel<B, ?>>
        extends FragmentActivity implements IBaseView {
    protected B dataBinding;
    protected VM viewModel;
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before attach, or the view model would be handed a null binding.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        dataBinding.setVariable(BR.activity, this);
        // attach reads getClass().getGenericSuperclass(), so a concrete activity must extend this
        // class directly with both type arguments written out.
        viewModel = BaseViewModel.attach(this, dataBinding);
    }

    @Override
    public void activityFinish() {
        finish();
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused, so repeated calls show the same dialog instead of
        // stacking new ones.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
