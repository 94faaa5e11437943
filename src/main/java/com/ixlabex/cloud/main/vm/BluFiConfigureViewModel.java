/*
 * Runs a three-second Bluetooth LE scan for this activity and lists the devices found in
 * mBleAdapter, strongest signal first. scan requires Bluetooth and location to be on, empties the
 * previous results, starts the scanner with mScanCallback and starts a one-second timer. The
 * callback keeps each device whose name starts with mBlufiFilter in mDeviceMap, and each tick
 * publishes a sorted copy of that map. The last tick stops the scanner and finishes the
 * refreshLayout refresh, as do both early returns in scan.
 */
package com.ixlabex.cloud.main.vm;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.location.LocationManagerCompat;

import com.dravefen.databinding.rxjava3.CommonSubscriber;
import com.dravefen.databinding.rxjava3.ComposeUtil;
import com.dravefen.databinding.vm.BaseViewModel;
import com.dravefen.utils.ToastUtils;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.ActivityBlufiConfigureBinding;
import com.ixlabex.cloud.main.adapter.BleAdapter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BluFiConfigureViewModel extends BaseViewModel<ActivityBlufiConfigureBinding, Object> {
    /**
     * Devices whose name does not begin with this prefix are ignored; an empty value would accept
     * all devices, including ones with no name.
     */
    private String mBlufiFilter = "QD";

    public BluFiConfigureViewModel(Application application) {
        super(application);
    }

    public BleAdapter mBleAdapter = new BleAdapter();
    private ScanCallback mScanCallback = new ScanCallback();
    /**
     * Uses the device address as the key, so a device that advertises repeatedly keeps one entry
     * holding its latest result.
     */
    private Map<String, ScanResult> mDeviceMap = new HashMap<>();

    public void scan(boolean showLoading) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // Ends the refresh straight away because no timer is started on this path.
        if (!adapter.isEnabled() || scanner == null) {
            ToastUtils.showShort(dataBinding.getActivity().getString(R.string.bluetooth_unavailable));
            dataBinding.refreshLayout.finishRefresh();
            return;
        }
        boolean locationEnable = false;
        LocationManager locationManager = (LocationManager) getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationEnable = LocationManagerCompat.isLocationEnabled(locationManager);
        }
        if (!locationEnable) {
            ToastUtils.showShort(dataBinding.getActivity().getString(R.string.location_info_gps_unavailable));
            dataBinding.refreshLayout.finishRefresh();
            return;
        }

        // Resetting the map and the adapter first keeps devices from an earlier scan out of this
        // one.
        mDeviceMap.clear();
        mBleAdapter.setDataList(null);

        // No scan filters are given, so every advertisement reaches the callback and onLeScan does
        // the name check.
        scanner.startScan(null, new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(), mScanCallback);

        // Ticks 1, 2 and 3 arrive one second apart after an initial one-second delay; the list is
        // refreshed on each tick and tick 3 finishes the scan.
        addDisposable(Flowable.intervalRange(1, 3, 1, 1, TimeUnit.SECONDS)
                .compose(ComposeUtil.composeFlowable(mView, showLoading))
                .subscribeWith(new CommonSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        onIntervalScanUpdate(aLong >= 3);
                    }
                }));
    }

    private void onIntervalScanUpdate(boolean scanFinish) {
        if (scanFinish) {
            stopScan();
            dataBinding.refreshLayout.finishRefresh();
        }

        List<ScanResult> scanResults = new ArrayList<>(mDeviceMap.values());
        // Compares o2 with o1, so higher RSSI comes first: -45 dBm is listed before -80 dBm.
        Collections.sort(scanResults, (o1, o2) -> Integer.compare(o2.getRssi(), o1.getRssi()));

        mBleAdapter.setDataList(scanResults);
    }

    /**
     * Fetches the scanner afresh since Bluetooth may have been turned off during the scan, in
     * which case there is nothing to stop.
     */
    public void stopScan() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
    }

    private class ScanCallback extends android.bluetooth.le.ScanCallback {

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onLeScan(result);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onLeScan(result);
        }

        /**
         * Shared by the single-result and batch callbacks, so both apply the same name filter and
         * address key.
         */
        private void onLeScan(ScanResult result) {
            String deviceName = result.getDevice().getName();
            if (TextUtils.isEmpty(mBlufiFilter) || (deviceName != null
                    && deviceName.startsWith(mBlufiFilter))) {
                mDeviceMap.put(result.getDevice().getAddress(), result);
            }
        }
    }
}
