/*
 * Shows BLE ScanResults in item_ble rows. convert copies each device's name, address and signal
 * strength into the row's ItemBleBinding, and setDataList replaces the whole list.
 */
package com.ixlabex.cloud.main.adapter;

import android.bluetooth.le.ScanResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.ItemBleBinding;

import java.util.List;

public class BleAdapter extends BaseQuickAdapter<ScanResult, BaseDataBindingHolder<ItemBleBinding>> {

    public BleAdapter() {
        super(R.layout.item_ble);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBleBinding> holder, ScanResult item) {
        ItemBleBinding binding = holder.getDataBinding();
        binding.name.setText(item.getDevice().getName());
        binding.address.setText(item.getDevice().getAddress());
        // Converted to a String because setText(int) would treat the rssi as a string resource id.
        binding.rssi.setText(String.valueOf(item.getRssi()));
    }

    /**
     * null empties the list.
     */
    public void setDataList(List<ScanResult> list) {
        setList(list);
    }
}
