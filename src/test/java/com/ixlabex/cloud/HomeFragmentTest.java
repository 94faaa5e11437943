/*
 * Exercises the home page's WebView and the HomeFragment bridge it exposes. Each message is JSON
 * with an action number, an optional callBackName, and a data field that is itself JSON text.
 * Replies come back as evaluated JavaScript calling callBackName, or onCallBack when none is
 * given. The single string argument holds JSON of the action and its rel result. The tests read
 * that reply from the shadow WebView and check which activities the actions start.
 */
package com.ixlabex.cloud;

import static com.ixlabex.cloud.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.dravefen.utils.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixlabex.cloud.main.activity.BluFiConfigureActivity;
import com.ixlabex.cloud.main.activity.MainActivity;
import com.ixlabex.cloud.main.fragment.HomeFragment;
import com.ixlabex.cloud.view.WebLayout;
import com.ixlabex.cloud.zxing.activity.CustomScanningActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The H5 home page and its bridge, driven through the JavaScript interface "android". */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private WebView webView;
    private HomeFragment bridge;

    @Before
    public void start() throws Exception {
        AppHost.useVendorServer();
        // The privacy flag is stored as already agreed, so MainActivity skips the agreement dialog
        // and goes straight to the home page.
        SPUtils.putBoolean("isPermission", true);
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = ((WebLayout) activity.findViewById(R.id.web)).getWebView();
        // HomeFragment itself is registered under "android", so its postMessage can be called
        // directly, as the page would call it.
        bridge = (HomeFragment) shadowOf(webView).getJavascriptInterface("android");
    }

    /**
     * Returns the last JavaScript evaluated. For an action that evaluates nothing, this is the
     * reply to an earlier call.
     */
    private String call(String json) {
        bridge.postMessage(json);
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void loadsTheServedUrlAndRetriesFromTheErrorLayout() throws Exception {
        // With "fr" stored, the page load ends with the error layout shown.
        SPUtils.putString("KEY_LANGUAGE", "fr");
        launch();
        View errorLayout = activity.findViewById(R.id.errorLayout);
        assertTrue(waitFor(() -> errorLayout.getVisibility() == View.VISIBLE));

        // "de" is stored after launch and is still used by the retry, so the language is read
        // again on each load.
        SPUtils.putString("KEY_LANGUAGE", "de");
        errorLayout.performClick();
        assertTrue(waitFor(() -> "https://h5.vendor.example/de/index.html".equals(shadowOf(webView).getLastLoadedUrl())));
        assertEquals(View.GONE, errorLayout.getVisibility());
    }

    @Test
    public void bridgeStoresReadsAndRemovesValues() throws Exception {
        launch();
        // Action 1 stores "abc" under "token"; the test reads no reply from it.
        call("{\"action\":1,\"data\":\"{\\\"key\\\":\\\"token\\\",\\\"value\\\":\\\"abc\\\"}\"}");
        String read = "{\"action\":2,\"callBackName\":\"cb\",\"data\":\"{\\\"key\\\":\\\"token\\\"}\"}";
        // The read echoes both the key and its value inside rel.
        assertEquals("cb(\"{\\\"action\\\":2,\\\"rel\\\":{\\\"key\\\":\\\"token\\\",\\\"value\\\":\\\"abc\\\"}}\")", call(read));
        call("{\"action\":3,\"data\":\"{\\\"key\\\":\\\"token\\\"}\"}");
        // After action 3 removes the key, a read still answers, with an empty value.
        assertTrue(call(read).contains("\\\"value\\\":\\\"\\\"}"));
        // With no callBackName, the reply goes to onCallBack.
        assertTrue(call("{\"action\":2,\"data\":\"{\\\"key\\\":\\\"token\\\"}\"}").startsWith("onCallBack("));
    }

    @Test
    public void bridgeAnswersLanguageVersionAndKeyAndOpensPages() throws Exception {
        launch();
        // Action 6 sets the language that action 7 reports. Action 8 reports the default time zone
        // ID, 10 the version, and 12 the app key.
        call("{\"action\":6,\"data\":\"{\\\"language\\\":\\\"de\\\"}\"}");
        assertTrue(call("{\"action\":7}").contains("\\\"language\\\":\\\"de\\\""));
        assertTrue(call("{\"action\":8}").contains("\\\"timeZone\\\":\\\"" + java.util.TimeZone.getDefault().getID()));
        assertTrue(call("{\"action\":10}").contains("\\\"version\\\":\\\"1.0.0\\\""));
        assertTrue(call("{\"action\":12}").contains("\\\"rel\\\":\\\"YOUR_APP_KEY\\\""));

        // Action 4 opens BluFi configuration; action 11 opens its data URL with ACTION_VIEW.
        call("{\"action\":4}");
        assertEquals(BluFiConfigureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        call("{\"action\":11,\"data\":\"https://h5.vendor.example/app.apk\"}");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://h5.vendor.example/app.apk", view.getDataString());
    }

    @Test
    public void qrCodeIsSavedWhenPermittedAndRefusedOtherwise() throws Exception {
        launch();
        // Action 9 turns data into a QR code image. With READ_MEDIA_IMAGES granted, the image is
        // written to the public Pictures folder and rel 1 comes back, possibly after the call
        // returns, hence waitFor. String.valueOf covers null before any reply.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        call("{\"action\":9,\"callBackName\":\"qr\",\"data\":\"https://h5.vendor.example/share\"}");
        assertTrue(waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("\\\"rel\\\":1")));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // One save is expected to leave exactly one file.
        assertEquals(1, pictures.listFiles().length);

        // When denied, the fragment requests the permission, and the test feeds the denial back
        // with the request code used. The reply then carries rel 3.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        call("{\"action\":9,\"callBackName\":\"qr\",\"data\":\"https://h5.vendor.example/share\"}");
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("qr(\"{\\\"action\\\":9,\\\"rel\\\":3}"));
    }

    @Test
    public void scannedQrCodeComesBackAsAction5() throws Exception {
        launch();
        // Action 5 only starts the scanner; its reply arrives once the scanner decodes a frame.
        call("{\"action\":5,\"callBackName\":\"scanned\"}");
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomScanningActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        // A default CameraInfo faces back, and it is registered as camera 0 so the scanner has a
        // camera to open.
        ShadowCamera.addCameraInfo(0, back);
        CustomScanningActivity scanner = Robolectric.buildActivity(CustomScanningActivity.class, scan).setup().get();
        // The scanner's private camera field is read to learn the preview size the frame must
        // match.
        Camera camera = ReflectionHelpers.getField(scanner, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("QD-device-42", BarcodeFormat.QR_CODE, 300, 300);
        // A YUV 4:2:0 frame holds width*height luma bytes followed by half as many chroma bytes.
        // For example, 640 by 480 gives 307200 plus 153600, which is 460800. Filling with 255
        // makes the picture white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // The 300 by 300 code is drawn into the luma plane 40 pixels in from the top left, with
        // black modules as 0. The preview must therefore be at least 340 pixels each way.
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                frame[(y + 40) * size.width + x + 40] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // A decoded frame finishes the scanner and hands the text to the page as the action 5
        // reply.
        assertTrue(scanner.isFinishing());
        assertEquals("scanned(\"{\\\"action\\\":5,\\\"rel\\\":\\\"QD-device-42\\\"}\")", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
