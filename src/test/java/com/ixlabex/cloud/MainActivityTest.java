/*
 * Covers how MainActivity starts. The first start fetches and shows the privacy agreement.
 * Agreeing stores isPermission and shows the two tabbed pages, while disagreeing finishes the
 * activity. A failed request shows a network error dialog whose button finishes the activity.
 */
package com.ixlabex.cloud;

import static com.ixlabex.cloud.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dravefen.databinding.http.ApiRepertory;
import com.dravefen.utils.SPUtils;
import com.ixlabex.cloud.main.activity.MainActivity;
import com.ixlabex.cloud.view.dialog.AgreementPrivacyPolicyDialog;
import com.ixlabex.cloud.view.dialog.ConfirmHintDialog;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start and privacy gate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Launches the activity and fails the test unless waitFor sees some dialog appear; callers
     * then check which kind it is.
     */
    private static MainActivity startUntilDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        return activity;
    }

    @Test
    public void firstStartShowsServedPolicyAndAgreeOpensTheTabbedPages() throws Exception {
        AppHost.useVendorServer();
        MainActivity activity = startUntilDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementPrivacyPolicyDialog);
        // The content comes from the server and is checked only for the phrase "Privacy Policy".
        assertTrue(((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().contains("Privacy Policy"));

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(SPUtils.getBoolean("isPermission", false));
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        assertEquals(2, pager.getAdapter().getItemCount());
        // The tabs drive the pager: device selects page 1 and home selects page 0.
        activity.findViewById(R.id.tabDevice).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.tabHome).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Clears the latest dialog so the check below sees only dialogs from the later start.
        ShadowDialog.reset();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper's pending tasks first lets any dialog posted during start appear
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, ((ViewPager2) later.findViewById(R.id.viewPager2)).getAdapter().getItemCount());
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        AppHost.useVendorServer();
        MainActivity activity = startUntilDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancelling leaves the flag unset, so a later start shows the agreement again.
        assertFalse(SPUtils.getBoolean("isPermission", false));
    }

    @Test
    public void failedRequestShowsNetErrorWhoseButtonClosesTheApp() throws Exception {
        // Port 0 gives a free port. Closing the socket at once leaves an address with no listener,
        // so the start request cannot connect. No vendor server is used here.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiRepertory.getInstance().reSetBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        MainActivity activity = startUntilDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmHintDialog);
        assertEquals(activity.getString(R.string.problem_with_request_try_again_later),
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
