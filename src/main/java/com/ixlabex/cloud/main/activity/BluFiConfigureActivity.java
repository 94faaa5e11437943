/*
 * Lists nearby BLE devices found by BluFiConfigureViewModel and opens the BluFi options page when
 * a row is tapped. The view model owns both the adapter and the scan. The activity only wires the
 * list, pull-to-refresh and the lifecycle to them: it starts a scan on each resume and stops it on
 * stop.
 */
package com.ixlabex.cloud.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravefen.databinding.DataBindingActivity;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.ActivityBlufiConfigureBinding;
import com.ixlabex.cloud.main.vm.BluFiConfigureViewModel;

public class BluFiConfigureActivity extends DataBindingActivity<ActivityBlufiConfigureBinding, BluFiConfigureViewModel> {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BluFiConfigureActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blufi_configure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setAdapter(viewModel.mBleAdapter);
        dataBinding.refreshLayout.setOnRefreshListener(layout -> viewModel.scan(false));
        viewModel.mBleAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, BluFiConfigureOptionsActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is scanned again after the options
        // page closes.
        viewModel.scan(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.stopScan();
    }
}
