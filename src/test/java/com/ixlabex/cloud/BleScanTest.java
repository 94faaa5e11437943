/*
 * Drives the BLE scan through Robolectric shadows. radiosOn turns Bluetooth and location on before
 * each test, and advertise hands a built ScanResult to every callback the scanner currently has
 * registered. The tests cover the devices tab, the toasts shown when a radio is off, and the BluFi
 * page's list and row tap. They wait with AppHost.waitFor because results reach the list through
 * the main looper.
 */
package com.ixlabex.cloud;

import static com.ixlabex.cloud.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dravefen.utils.SPUtils;
import com.ixlabex.cloud.main.activity.BluFiConfigureActivity;
import com.ixlabex.cloud.main.activity.BluFiConfigureOptionsActivity;
import com.ixlabex.cloud.main.activity.MainActivity;
import com.ixlabex.cloud.main.adapter.BleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/** The BLE scan on the devices tab and on the BluFi configure page. */
@RunWith(RobolectricTestRunner.class)
public class BleScanTest {
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Before
    public void radiosOn() {
        shadowOf(adapter).setEnabled(true);
        location(true);
    }

    /**
     * Toggled on the shadow LocationManager that the application's location service returns.
     */
    private static void location(boolean enabled) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(enabled);
    }

    private void advertise(String name, String address, int rssi) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        // Callback type 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES; the scan record is null and
        // the timestamp 0. With no active scan the callback list is empty and nothing is
        // delivered.
        scanner.getScanCallbacks().forEach(callback -> callback.onScanResult(1, new ScanResult(device, null, rssi, 0)));
    }

    @Test
    public void devicesTabListsQdDevicesOncePerAddressStrongestFirst() throws Exception {
        SPUtils.putBoolean("isPermission", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tabDevice).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // waitFor polls up to 200 times, 25 ms apart (about five seconds), idling the main looper
        // each time, until the scan has registered a callback.
        assertTrue(waitFor(() -> !((ShadowBluetoothLeScanner) Shadow.extract(adapter.getBluetoothLeScanner())).getScanCallbacks().isEmpty()));
        // Four results: QD-1 at -70 and then -60, QD-2 at -45, and XY at -30. The expected rows
        // are QD-2 first and then QD-1 with its later -60, with no XY row.
        advertise("QD-1", "00:00:00:00:00:01", -70);
        advertise("QD-2", "00:00:00:00:00:02", -45);
        advertise("QD-1", "00:00:00:00:00:01", -60);
        advertise("XY", "00:00:00:00:00:03", -30);
        BleAdapter rows = (BleAdapter) list.getAdapter();
        // The scan is expected to end by itself; this waits until the scanner has no callbacks
        // left before reading the rows.
        assertTrue(waitFor(() -> ((ShadowBluetoothLeScanner) Shadow.extract(adapter.getBluetoothLeScanner())).getScanCallbacks().isEmpty()));
        assertEquals(2, rows.getData().size());
        assertEquals("QD-2", rows.getData().get(0).getDevice().getName());
        assertEquals(-60, rows.getData().get(1).getRssi());
    }

    @Test
    public void scanEndsWithToastWhenBluetoothOrLocationIsOff() {
        shadowOf(adapter).setEnabled(false);
        // setup() runs through onResume, so the Bluetooth toast is already shown when it returns.
        BluFiConfigureActivity activity = Robolectric.buildActivity(BluFiConfigureActivity.class).setup().get();
        assertEquals(activity.getString(R.string.bluetooth_unavailable), AppHost.toast());

        shadowOf(adapter).setEnabled(true);
        location(false);
        Robolectric.buildActivity(BluFiConfigureActivity.class).setup();
        // The first activity is only used here to resolve the string.
        assertEquals(activity.getString(R.string.location_info_gps_unavailable), AppHost.toast());
    }

    @Test
    public void bluFiPageListsDevicesAndATapOpensTheOptions() throws Exception {
        BluFiConfigureActivity activity = Robolectric.buildActivity(BluFiConfigureActivity.class).setup().get();
        advertise("QD-7", "00:00:00:00:00:07", -50);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for one bound row; clicking it must then start BluFiConfigureOptionsActivity.
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        assertEquals(BluFiConfigureOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
