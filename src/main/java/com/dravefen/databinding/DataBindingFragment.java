/*
 * Base fragment that inflates its layout with data binding, exposes itself to the layout as the
 * fragment variable, and gets its view model through BaseViewModel.attach. It also runs runtime
 * permission requests. requestPermissions stores one callback in a shared field, then either
 * launches the system request or reports success at once. Both paths end in onPermissionsResult.
 * Requests to finish go to the host activity, and loading requests go to a lazily created dialog.
 */
package com.dravefen.databinding;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dravefen.databinding.vm.BaseViewModel;
import com.ixlabex.cloud.BR;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A fragment that inflates its layout through data binding and hands the binding to its view model
 * (the second type argument).
 */
public abstract class DataBindingFragment<B extends ViewDataBinding, VM extends BaseViewModel<B, ?>>
        extends Fragment implements IBaseView {
    protected B dataBinding;
    protected VM viewModel;
    private LoadingDialog mLoadingDialog;
    private Consumer<Boolean> mPermissionsResult;
    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. The result is true only when no entry came back false:
     * {CAMERA=true, LOCATION=false} gives false.
     */
    private final ActivityResultLauncher<String[]> mPermissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onPermissionsResult(!result.containsValue(false)));

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        dataBinding.setVariable(BR.fragment, this);
        viewModel = BaseViewModel.attach(this, dataBinding);
        return dataBinding.getRoot();
    }

    /**
     * Asks for the permissions that are not granted yet; the consumer learns whether all are granted.
     */
    public void requestPermissions(Consumer<Boolean> result, String... permissions) {
        // Only the latest callback is kept, so a second call before the first result arrives
        // replaces it.
        mPermissionsResult = result;
        for (String permission : permissions) {
            // One missing permission is enough to launch the request for the whole array, granted
            // ones included.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionsLauncher.launch(permissions);
                return;
            }
        }
        // Reached when every listed permission is already granted, or when none were passed.
        onPermissionsResult(true);
    }

    private void onPermissionsResult(boolean granted) {
        try {
            // Consumer.accept declares Throwable, so any failure is rethrown wrapped in an
            // unchecked RuntimeException.
            mPermissionsResult.accept(granted);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void activityFinish() {
        requireActivity().finish();
    }

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(requireContext());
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
