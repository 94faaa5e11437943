/*
 * Launches MainActivity once and prints whichever first screen appears: the agreement dialog's
 * text and its two buttons, or the URL the home page loads.
 */
package com.ixlabex.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravefen.utils.SPUtils;
import com.ixlabex.cloud.main.activity.MainActivity;
import com.ixlabex.cloud.main.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches MainActivity in its host, Robolectric, against the stand-in vendor server and
 * prints what the first screen shows. -Dagreed=true starts as a later start (privacy already agreed).
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Vendor server: " + AppHost.useVendorServer());
        // Boolean.getBoolean is true only when the system property agreed equals "true", ignoring
        // case. When the property is unset, the flag is false and the run is a first start.
        SPUtils.putBoolean("isPermission", Boolean.getBoolean("agreed"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // && binds tighter than ||, so this stops on any dialog, or once the home WebLayout exists
        // and has loaded a URL. The result of waitFor is not checked.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null || home(activity) != null
                && shadowOf(home(activity).getWebView()).getLastLoadedUrl() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is no longer showing counts as none.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Privacy dialog: " + ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().trim()
                    + "\n[" + ((TextView) dialog.findViewById(R.id.tv_cancel)).getText() + "] ["
                    + ((TextView) dialog.findViewById(R.id.tv_confirm)).getText() + "]");
        } else {
            System.out.println("Home page loads: " + shadowOf(home(activity).getWebView()).getLastLoadedUrl());
        }
    }

    private static com.ixlabex.cloud.view.WebLayout home(MainActivity activity) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f0"
        // is page 0. The result is null until that page is a HomeFragment with a view.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f0");
        return f instanceof HomeFragment && f.getView() != null ? f.getView().findViewById(R.id.web) : null;
    }
}
