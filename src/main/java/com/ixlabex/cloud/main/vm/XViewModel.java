/*
 * Empty view model for the X fragment's binding; it only passes the Application to BaseViewModel.
 */
package com.ixlabex.cloud.main.vm;

import android.app.Application;

import com.dravefen.databinding.vm.BaseViewModel;
import com.ixlabex.cloud.databinding.FragmentXBinding;

/**
 * X页面 ViewModel
 */
public class XViewModel extends BaseViewModel<FragmentXBinding, Object> {

    public XViewModel(Application application) {
        super(application);
    }

}
