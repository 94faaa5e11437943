/*
 * Opens the camera once CAMERA permission is granted and decodes each preview frame for a QR code.
 * On the first hit it posts the zxing Result on EventBus and finishes, and HomeFragment receives
 * the Result on the main thread. Refusing the permission closes the activity, and onDestroy
 * releases the camera if one was opened.
 */
package com.ixlabex.cloud.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.king.zxing.util.CodeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Decodes camera preview frames and posts the first QR code Result on EventBus.
 */
public class CustomScanningActivity extends Activity implements Camera.PreviewCallback {

    private Camera mCamera;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CustomScanningActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. An empty result, as from a cancelled request, counts as
        // denied and finishes the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        mCamera = Camera.open();
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames can still arrive after finish(), so this keeps a second Result from being posted.
        if (isFinishing()) {
            return;
        }
        // The crop is the whole frame. With the default NV21 preview format, the first
        // width×height bytes are luminance, so a 1920×1080 frame uses its first 2,073,600 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // POSSIBLE_FORMATS must be a collection: MultiFormatReader casts it.
        Result result = CodeUtils.parseCodeResult(new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false),
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE)));
        if (result != null) {
            EventBus.getDefault().post(result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCamera != null) {
            // The callback is cleared before release so that no frame reaches a released camera;
            // mCamera stays null if permission was never granted.
            mCamera.setPreviewCallback(null);
            mCamera.release();
        }
    }
}
