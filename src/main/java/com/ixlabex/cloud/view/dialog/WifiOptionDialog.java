/*
 * Dialog that lists Wi-Fi ScanResults in item_wifi rows. setDataList stores the connected SSID and
 * swaps the list, and each row's convert compares its SSID with that stored value to show or hide
 * the connected marker. Taps on the ssid view reach the listener with a position, which getItem
 * turns back into the ScanResult.
 */
package com.ixlabex.cloud.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.DialogWifiOptionBinding;
import com.ixlabex.cloud.databinding.ItemWifiBinding;

import java.util.List;

/**
 * Lists the nearby Wi-Fi networks, the connected one marked; a tap on an SSID goes to the listener.
 */
public class WifiOptionDialog extends Dialog {
    private String mConnectedSsid;
    /**
     * Created in the field initializer, before the constructor body attaches it to the recycler
     * view.
     */
    private final BaseQuickAdapter<ScanResult, BaseDataBindingHolder<ItemWifiBinding>> mAdapter =
            new BaseQuickAdapter<ScanResult, BaseDataBindingHolder<ItemWifiBinding>>(R.layout.item_wifi) {
                @Override
                protected void convert(BaseDataBindingHolder<ItemWifiBinding> holder, ScanResult item) {
                    ItemWifiBinding binding = holder.getDataBinding();
                    binding.ssid.setText(item.SSID);
                    // Exact, case-sensitive match: a row with SSID "Home" is not marked when the
                    // stored value is "home".
                    binding.connected.setVisibility(item.SSID.equals(mConnectedSsid) ? View.VISIBLE : View.GONE);
                }
            };

    public WifiOptionDialog(Activity activity) {
        super(activity);
        DialogWifiOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_wifi_option, null, false);
        setContentView(binding.getRoot());
        // Only the ssid view raises child clicks; taps elsewhere on the row are not reported to
        // the listener.
        mAdapter.addChildClickViewIds(R.id.ssid);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(mAdapter);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mAdapter.setOnItemChildClickListener(listener);
    }

    public ScanResult getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void setDataList(List<ScanResult> list, String connectedSsid) {
        // Set before setList so that rows bound from the new list compare against the new SSID.
        mConnectedSsid = connectedSsid;
        mAdapter.setList(list);
    }
}
