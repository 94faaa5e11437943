/*
 * Collects the Wi-Fi network and password for a BluFi setup, fills in the connected SSID and any
 * saved password, lets the user pick a network from a scan, then validates the input and passes a
 * BlufiConfigureParams on. loadLocalSsids and a pick from the scan dialog both write the SSID text
 * and store its raw bytes as the tag of ssidEditText, and configure reads both back through
 * checkInfo and checkSta. A 5 GHz network stops the flow with a dialog. Otherwise the SSID and
 * password are saved to BlufiSsidSharedPref and the params are posted on the default EventBus.
 * mWifiManager must be assigned before any method that reads it runs.
 */
package com.ixlabex.cloud.main.vm;

import android.app.Application;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import blufi.espressif.params.BlufiConfigureParams;

import com.dravefen.databinding.rxjava3.CommonDisposableObserver;
import com.dravefen.databinding.rxjava3.ComposeUtil;
import com.dravefen.databinding.vm.BaseViewModel;
import com.dravefen.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.constants.BlufiSsidSharedPref;
import com.ixlabex.cloud.databinding.ActivityBlufiConfigureOptionBinding;
import com.ixlabex.cloud.view.dialog.ConfirmDialog;
import com.ixlabex.cloud.view.dialog.WifiOptionDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BluFiConfigureOptionsViewModel extends
        BaseViewModel<ActivityBlufiConfigureOptionBinding, Object> {

    private static final String TAG = "BluFiConfigureOptionsViewModel";
    /*本地保存的wifi名与密码*/
    public HashMap<String, String> localSsidMap;
    /**
     * Created on the first scan result and reused afterwards, so its item click listener is
     * attached once.
     */
    private WifiOptionDialog wifiOptionDialog;
    private ConfirmDialog hint5GDialog;
    public WifiManager mWifiManager;
    /* 当前配置的网络名 */
    public String currConfigSsid;
    /*手机附近wifi信号*/
    public List<ScanResult> mWifiList;

    public BluFiConfigureOptionsViewModel(Application application) {
        super(application);
        localSsidMap = new HashMap<>();
    }

    /**
     * Entries already in localSsidMap are never cleared, only overwritten by key, so calling this
     * again merges the saved data instead of resetting it.
     */
    public void loadLocalSsids() {

        //读取SharedPre所有内容
        Map<String, ?> allMapData = BlufiSsidSharedPref.getAllMapData();
        for (Map.Entry<String, ?> entry : allMapData.entrySet()) {
            localSsidMap.put(entry.getKey(), entry.getValue().toString());
        }

        String connectionSSID = getConnectionSSID();
        // getConnectionSSID returns "" when the connection has no usable SSID; that passes this
        // check and leaves both fields empty.
        if (connectionSSID != null) {
            currConfigSsid = connectionSSID;
            /*设置已连接wifi*/
            dataBinding.ssidEditText.setText(connectionSSID);
            String password = localSsidMap.get(connectionSSID);
            dataBinding.wifiPasswordEditText.setText(password == null ? "" : password);
            // The raw SSID bytes go in the tag so that checkSta can send them instead of
            // re-encoding the displayed text.
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (info != null) {
                byte[] rawSSIDBytes = getSSIDRawData(info);
                dataBinding.ssidEditText.setTag(rawSSIDBytes);
            }
        }
    }


    /**
     * Scans once, removes duplicate and blank SSIDs, stores the list in mWifiList for the 5 GHz
     * check, and shows it in the picker dialog.
     */
    public void scanWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            ToastUtils.showShort(dataBinding.getActivity().getString(R.string.wifi_unavailable));
            return;
        }

        CommonDisposableObserver<List<ScanResult>> observer = new CommonDisposableObserver<List<ScanResult>>(mView) {
            @Override
            public void onNext(List<ScanResult> scanResults) {
                mWifiList = scanResults;
                Log.d(TAG, "onNext: ");
                showWifiListDialog(scanResults);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        /*扫描热点并得到Wifi信息*/
        Observable.just(mWifiManager)
                .flatMap(new Function<WifiManager, Observable<List<ScanResult>>>() {
                    // Reset before each item is tested; it records whether that SSID has already
                    // been kept.
                    private boolean contain = false;

                    @Override
                    public Observable<List<ScanResult>> apply(WifiManager wifiManager) throws Exception {
                        wifiManager.startScan();
                        try {
                            // Gives the scan 1.5 seconds before the results are read; an interrupt
                            // is ignored and reading continues.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }

                        List<ScanResult> scans = new ArrayList<>();
                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        // Keeps the first result for each SSID and drops blank ones, so results
                        // "Home", "Home", "Cafe" and "" become "Home" and "Cafe".
                        return Observable.fromIterable(scanResults).filter(new Predicate<ScanResult>() {
                            @Override
                            public boolean test(ScanResult scanResult) throws Exception {
                                if (TextUtils.isEmpty(scanResult.SSID)) {
                                    return false;
                                }
                                contain = false;
                                for (ScanResult result : scans) {
                                    if (result.SSID.equals(scanResult.SSID)) {
                                        contain = true;
                                        break;
                                    }
                                }
                                if (!contain) {
                                    scans.add(scanResult);
                                }
                                return !contain;
                            }
                        }).toList()
                                .map(new Function<List<ScanResult>, List<ScanResult>>() {
                                    @Override
                                    public List<ScanResult> apply(List<ScanResult> scanResults) throws Throwable {
                                        // Empties the working list once the filtered results are
                                        // collected.
                                        scans.clear();
                                        return scanResults;
                                    }
                                })
                                .toObservable();
                    }
                })
                .compose(ComposeUtil.compose(mView, true))
                .subscribeWith(observer);
        // Registered so that the base class can dispose the subscription along with the view
        // model.
        addDisposable(observer);
    }

    private void showWifiListDialog(List<ScanResult> scanResults) {
        if (wifiOptionDialog == null) {
            wifiOptionDialog = new WifiOptionDialog(dataBinding.getActivity());
            wifiOptionDialog.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter,
                                             View view, int position) {
                    // Picking a network replaces the SSID text and its raw-byte tag together, so
                    // they refer to the same network.
                    ScanResult entity = wifiOptionDialog.getItem(position);
                    currConfigSsid = entity.SSID;
                    dataBinding.ssidEditText.setText(currConfigSsid);
                    /*获取扫描到wifi名称的原始字节*/
                    byte[] rawSSIDBytes = getSSIDRawData(entity);
                    dataBinding.ssidEditText.setTag(rawSSIDBytes);
                    /*隐藏列表*/
                    wifiOptionDialog.dismiss();
                }
            });
        }

        // An empty result shows a toast and leaves the dialog hidden, although it has already been
        // created.
        if (scanResults.size() == 0) {
            ToastUtils.showShort(dataBinding.getActivity().getString(R.string.wifi_no_found));
            return;
        }

        String connectionSSID = dataBinding.ssidEditText.getText().toString();
        wifiOptionDialog.setDataList(scanResults, connectionSSID);
        wifiOptionDialog.show();
    }

    /**
     * A null result means checkSta has already shown a toast or the 5 GHz dialog, so nothing more
     * is done here.
     */
    public void configure() {
        BlufiConfigureParams params = checkInfo();
        if (params == null) {
            Log.d(TAG, "configure: Generate configure params null");
            return;
        }
        finishWithParams(params);
    }

    private BlufiConfigureParams checkInfo() {
        BlufiConfigureParams params = new BlufiConfigureParams();
        // 目前模式一直是sta模式
        params.setOpMode(1);

        // 读取SSID
        if (checkSta(params)) {
            return params;
        } else {
            return null;
        }
    }

    /*检查填入网络*/
    private boolean checkSta(BlufiConfigureParams params) {
        // The field is read again here, so an SSID typed by hand is used even if it was not picked
        // from the list.
        currConfigSsid = dataBinding.ssidEditText.getText().toString();
        if (TextUtils.isEmpty(currConfigSsid)) {
            ToastUtils.showShort(dataBinding.getActivity().getString(R.string.wifi_ssid_cannot_null));
            return false;
        }
        params.setStaBSSID(currConfigSsid);
        /*获取wifi名称的原始字节*/
        byte[] rawSSID = (byte[]) dataBinding.ssidEditText.getTag();
        // Without a tag, the text is encoded with the platform's default charset.
        params.setStaSSIDBytes(rawSSID == null ? currConfigSsid.getBytes() : rawSSID);
        /*设置密码*/
        params.setStaPassword(dataBinding.wifiPasswordEditText.getText().toString());
        // -1 means the frequency is unknown. The live connection is used when it matches the SSID,
        // otherwise the first scanned result with that SSID; if neither is found, the network is
        // not treated as 5 GHz.
        int frequncy = -1;
        if (currConfigSsid.equals(getConnectionSSID())) {
            frequncy = getConnectionFrequncy();
        }
        if (frequncy == -1 && mWifiList != null) {
            for (ScanResult result : mWifiList) {
                if (currConfigSsid.equals(result.SSID)) {
                    frequncy = result.frequency;
                    break;
                }
            }
        }

        if (is5GHz(frequncy)) {
            /*不支持5G弹出弹窗，选择连接到其他wifi*/
            show5GHintDialog();
            return false;
        }
        return true;
    }

    /*确认框不支持5G*/
    private void show5GHintDialog() {
        if (hint5GDialog == null) {
            hint5GDialog = new ConfirmDialog(dataBinding.getRoot().getContext());

            hint5GDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hint5GDialog.dismiss();
                    // Only the cancel button closes the screen; the other button just dismisses
                    // the dialog so that another network can be chosen.
                    if (R.id.tv_cancel == view.getId()) {
                        mView.activityFinish();
                    }
                }
            });
        }
        String message = dataBinding.getRoot().getContext().getString(R.string.not_support_5g_wifi_continue_to_network);
        String cancel = dataBinding.getRoot().getContext().getString(R.string.cancel);
        String confirm = dataBinding.getRoot().getContext().getString(R.string.continue_);
        hint5GDialog.setViewData(message);
        hint5GDialog.setBtnData(cancel, confirm);
        hint5GDialog.show();
    }

    /**
     * Reads the raw SSID octets by reflection through getWifiSsid and getOctets; any reflection
     * failure or a null value gives null, and the caller then falls back to the text.
     */
    public byte[] getSSIDRawData(WifiInfo info) {
        try {
            Method method = info.getClass().getMethod("getWifiSsid");
            method.setAccessible(true);
            Object wifiSsid = method.invoke(info);
            if (wifiSsid == null) {
                return null;
            }
            Method octets = wifiSsid.getClass().getMethod("getOctets");
            octets.setAccessible(true);
            return (byte[]) octets.invoke(wifiSsid);
        } catch (NoSuchMethodException | IllegalAccessException
                 | InvocationTargetException | NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same idea as the WifiInfo version but reads the public wifiSsid field; a null info throws,
     * because NullPointerException is not in the catch list here.
     */
    public static byte[] getSSIDRawData(ScanResult info) {
        try {
            Field wifiSsidField = info.getClass().getField("wifiSsid");
            wifiSsidField.setAccessible(true);
            Object o = wifiSsidField.get(info);
            if (o == null) {
                return null;
            }
            Method octets = o.getClass().getMethod("getOctets");
            octets.setAccessible(true);
            return (byte[]) octets.invoke(o);
        } catch (NoSuchFieldException | IllegalAccessException
                 | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when Wi-Fi is off or there is no connection info, "" when the info has no valid
     * SSID, and otherwise the SSID without its surrounding quotes.
     */
    public String getConnectionSSID() {
        if (!mWifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null) {
            return null;
        }
        if (!isValidWifiInfo(info)) {
            return "";
        }
        String ssid = info.getSSID();
        // A quoted "Home" becomes Home; a lone quote character passes the prefix and suffix tests
        // but fails the length test and is returned unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() >= 2) {
            return ssid.substring(1, ssid.length() - 1);
        } else {
            return ssid;
        }
    }

    // 判断WifiInfo中是否带有有效的SSID
    private boolean isValidWifiInfo(WifiInfo mnWifiInfo) {
        if (mnWifiInfo.getSupplicantState() == SupplicantState.DISCONNECTED) {
            return false;
        }

        String infoStuffs = mnWifiInfo.toString();
        if (TextUtils.isEmpty(infoStuffs)) {
            return false;
        }

        // Parses the text form of WifiInfo: it finds the first comma-separated piece that starts
        // with SSID and takes the text after its first colon. "SSID: Home" is valid, while "SSID:
        // <unknown ssid>" or an empty value is not.
        String[] propList = infoStuffs.split(",");
        if (propList != null && propList.length > 0) {
            for (String prop : propList) {
                if (prop == null) {
                    continue;
                }

                if (prop.toUpperCase().startsWith("SSID")) {
                    String[] pairList = prop.split(":");
                    String pair = pairList.length >= 2 ? pairList[1].trim() : "";
                    return pair.length() > 0 && !pair.equals("<unknown ssid>");
                }
            }
        }

        return false;
    }

    /**
     * -1 when Wi-Fi is off or there is no connection info; checkSta then falls back to the scan
     * list.
     */
    private int getConnectionFrequncy() {
        if (!mWifiManager.isWifiEnabled()) {
            return -1;
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null) {
            return -1;
        }
        return info.getFrequency();
    }

    /**
     * Saves the password under the SSID decoded from its bytes with the default charset, which is
     * the key that loadLocalSsids later looks up.
     */
    private void saveAP(BlufiConfigureParams params) {
        int opMode = params.getOpMode();
        if (opMode == 1 || opMode == 3) {
            String ssid = new String(params.getStaSSIDBytes());
            String password = params.getStaPassword();
            BlufiSsidSharedPref.putString(ssid, password);
        }
    }

    /**
     * The network is saved before the params are posted, so subscribers run after the password is
     * stored.
     */
    private void finishWithParams(BlufiConfigureParams params) {
        saveAP(params);
        EventBus.getDefault().post(params);
    }

    /**
     * Frequencies are in MHz: 5180 counts as 5 GHz, while 2412 and the unknown value -1 do not.
     */
    private boolean is5GHz(int freq) {
        return freq > 4900 && freq < 5900;
    }

}
