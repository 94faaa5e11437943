/*
 * Lets the user choose a Wi-Fi network and start BluFi configuration. The activity gives the view
 * model a WifiManager, calls loadLocalSsids, and routes the scan and configure buttons to the view
 * model.
 */
package com.ixlabex.cloud.main.activity;

import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.dravefen.databinding.DataBindingActivity;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.ActivityBlufiConfigureOptionBinding;
import com.ixlabex.cloud.main.vm.BluFiConfigureOptionsViewModel;

public class BluFiConfigureOptionsActivity extends DataBindingActivity<ActivityBlufiConfigureOptionBinding, BluFiConfigureOptionsViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blufi_configure_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the application context so the manager does not keep this activity alive; it
        // is set before loadLocalSsids() runs.
        viewModel.mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        viewModel.loadLocalSsids();
        dataBinding.scanWifiButton.setOnClickListener(v -> viewModel.scanWifi());
        dataBinding.configureButton.setOnClickListener(v -> viewModel.configure());
    }
}
