/*
 * Hosts the main pager. It installs the splash screen, passes the splash exit to the view model,
 * and gives the view model a Pager2Adapter before initView() builds the page.
 */
package com.ixlabex.cloud.main.activity;

import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.dravefen.databinding.DataBindingActivity;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.ActivityMainBinding;
import com.ixlabex.cloud.main.adapter.Pager2Adapter;
import com.ixlabex.cloud.main.vm.MainViewModel;

public class MainActivity extends DataBindingActivity<ActivityMainBinding, MainViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to run before super.onCreate for the splash theme to be applied.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // While an exit listener is set, the splash view stays until the view model removes it
        // through the stored provider.
        splashScreen.setOnExitAnimationListener(provider -> {
            viewModel.splashScreenViewProvider = provider;
            viewModel.removeSplashScreenView();
        });
        viewModel.pager2Adapter = new Pager2Adapter(this);
        viewModel.initView();
    }
}
