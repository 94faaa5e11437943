/*
 * Drives the BluFi Wi-Fi options activity under Robolectric with a faked Wi-Fi connection and scan
 * list. The connect helper rewrites the connection info of the shadowed WifiManager. The activity
 * and its view model read that info again on later clicks and calls, so each test changes the
 * connection between steps to pick which branch runs. Configuration results are caught by
 * registering this test on the default EventBus, which feeds onParams.
 */
package com.ixlabex.cloud;

import static com.ixlabex.cloud.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import blufi.espressif.params.BlufiConfigureParams;

import com.ixlabex.cloud.main.activity.BluFiConfigureOptionsActivity;
import com.ixlabex.cloud.main.vm.BluFiConfigureOptionsViewModel;
import com.ixlabex.cloud.view.dialog.ConfirmDialog;
import com.ixlabex.cloud.view.dialog.WifiOptionDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** The BluFi Wi-Fi options page. */
@RunWith(RobolectricTestRunner.class)
public class BluFiOptionsTest {
    /**
     * The application's WifiManager. The activity under test sees its Robolectric shadow, so
     * changes made here after launch still reach the activity.
     */
    private final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    /**
     * The last parameters received from EventBus. This stays null unless this instance is
     * registered when a post happens.
     */
    private BlufiConfigureParams posted;

    @Subscribe
    public void onParams(BlufiConfigureParams params) {
        posted = params;
    }

    /**
     * Replaces the current connection with one to ssid, at the given frequency in MHz and
     * supplicant state. Wi-Fi is switched on each time, so later queries see it enabled.
     */
    private void connect(String ssid, int frequency, SupplicantState state) {
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(frequency);
        shadowOf(info).setSupplicantState(state);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Every other ScanResult field keeps its default.
     */
    private static ScanResult network(String ssid, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.frequency = frequency;
        return result;
    }

    private static String text(BluFiConfigureOptionsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsEachSsidOnceAndATapPicksIt() throws Exception {
        // The connected network is "Home" on 2412 MHz, so the page fills the SSID field with it
        // and marks its row as connected.
        connect("Home", 2412, SupplicantState.COMPLETED);
        // There are four results: "Home" twice, one with an empty SSID, and "Office". The dialog
        // must end with two rows, so the repeated "Home" and the empty name are dropped, and
        // "Home" comes first.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Home", 2412), network("", 2437),
                network("Office", 5200), network("Home", 2462)));
        BluFiConfigureOptionsActivity activity = Robolectric.buildActivity(BluFiConfigureOptionsActivity.class).setup().get();
        assertEquals("Home", text(activity, R.id.ssidEditText));
        activity.findViewById(R.id.scanWifiButton).performClick();
        // The dialog and its rows need not exist yet when performClick returns, so both are
        // awaited through waitFor.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof WifiOptionDialog));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // Row 0 is the connected "Home", so only its connected marker shows.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.connected).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.connected).getVisibility());
        // Tapping a row's SSID copies that name into the page's SSID field.
        list.getChildAt(1).findViewById(R.id.ssid).performClick();
        assertEquals("Office", text(activity, R.id.ssidEditText));
    }

    @Test
    public void configureChecksSsidAnd5GhzThenSavesAndPosts() throws Exception {
        // 5200 MHz lies in the 5 GHz band, which makes configure show a confirm dialog instead of
        // posting.
        connect("Home", 5200, SupplicantState.COMPLETED);
        BluFiConfigureOptionsActivity activity = Robolectric.buildActivity(BluFiConfigureOptionsActivity.class).setup().get();
        EditText ssid = activity.findViewById(R.id.ssidEditText);
        View configure = activity.findViewById(R.id.configureButton);
        // The empty SSID is caught before the band check, even on 5 GHz, and only raises the
        // wifi_ssid_cannot_null toast.
        ssid.setText("");
        configure.performClick();
        assertEquals(activity.getString(R.string.wifi_ssid_cannot_null), AppHost.toast());

        ssid.setText("Home");
        configure.performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof ConfirmDialog && hint.isShowing());
        // Confirming the hint leaves the page open; the cancel path further down is the one that
        // finishes it.
        hint.findViewById(R.id.tv_confirm).performClick();
        assertFalse(activity.isFinishing());

        // This instance is registered only around the one click that should post, so onParams sees
        // just that result.
        EventBus.getDefault().register(this);
        // Switching to 2412 MHz, a 2.4 GHz channel, before the click lets configure post straight
        // away without the hint dialog.
        connect("Home", 2412, SupplicantState.COMPLETED);
        ((EditText) activity.findViewById(R.id.wifiPasswordEditText)).setText("secret");
        configure.performClick();
        EventBus.getDefault().unregister(this);
        // The expected post has op mode 1, the SSID bytes of "Home" and the typed password.
        assertEquals(1, posted.getOpMode());
        assertArrayEquals("Home".getBytes(), posted.getStaSSIDBytes());
        assertEquals("secret", posted.getStaPassword());
        // A fresh activity shows "secret" again, so a successful configure also stores the
        // password for later starts.
        BluFiConfigureOptionsActivity reopened = Robolectric.buildActivity(BluFiConfigureOptionsActivity.class).setup().get();
        assertEquals("secret", text(reopened, R.id.wifiPasswordEditText));

        // 5180 MHz is again 5 GHz; this time cancelling the hint finishes the activity.
        connect("Home", 5180, SupplicantState.COMPLETED);
        configure.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectionSsidIsUnquotedAndEmptyWhenUnknownOrDisconnected() {
        connect("Home", 2412, SupplicantState.COMPLETED);
        BluFiConfigureOptionsActivity activity = Robolectric.buildActivity(BluFiConfigureOptionsActivity.class).setup().get();
        // The view model reads the connection on every call, so each later connect changes its
        // answer without rebuilding the activity.
        BluFiConfigureOptionsViewModel viewModel = new ViewModelProvider(activity).get(BluFiConfigureOptionsViewModel.class);
        assertEquals("Home", viewModel.getConnectionSSID());
        // An empty SSID and a supplicant state other than COMPLETED both give an empty string,
        // while Wi-Fi switched off gives null.
        connect("", 2412, SupplicantState.COMPLETED);
        assertEquals("", viewModel.getConnectionSSID());
        connect("Home", 2412, SupplicantState.DISCONNECTED);
        assertEquals("", viewModel.getConnectionSSID());
        wifi.setWifiEnabled(false);
        assertNull(viewModel.getConnectionSSID());
    }
}
