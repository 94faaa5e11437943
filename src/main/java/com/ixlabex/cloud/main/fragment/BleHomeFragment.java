/*
 * The devices tab, which lists nearby BLE devices. It binds its list and pull-to-refresh to the
 * adapter and scan of BleHomeViewModel, starts a scan on every resume and stops it on stop.
 */
package com.ixlabex.cloud.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravefen.databinding.DataBindingFragment;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.FragmentBleBinding;
import com.ixlabex.cloud.main.vm.BleHomeViewModel;

public class BleHomeFragment extends DataBindingFragment<FragmentBleBinding, BleHomeViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ble;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, once the view and its binding exist.
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setAdapter(viewModel.mBleAdapter);
        dataBinding.refreshLayout.setOnRefreshListener(layout -> viewModel.scan(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.scan(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.stopScan();
    }
}
