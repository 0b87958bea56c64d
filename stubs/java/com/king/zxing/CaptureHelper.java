// Stand-in for zxing-lite (com.king.zxing; no registry serves it): runs a scan screen's camera
// with the activity's life cycle and decodes its preview frames with zxing core's
// MultiFormatReader. A decoded text goes to OnCaptureCallback; when that leaves it (returns
// false), the activity ends with RESULT_OK and the text in extra "SCAN_RESULT". Frames with no
// code are dropped and the next one is asked for.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.CameraManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Call onCreate before the other lifecycle methods, because it makes the CameraManager they all
 * use. onResume opens the camera at once if the surface already exists, or registers for
 * surfaceCreated to open it later. onPause and onDestroy close the camera again. Two-finger moves
 * zoom the camera one step for each change of more than 6 px in finger spacing.
 */
@SuppressWarnings("deprecation")
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String SCAN_RESULT = "SCAN_RESULT";
    private static final String TAG = "CaptureHelper";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View torchView;
    private CameraManager cameraManager;
    private OnCaptureCallback onCaptureCallback;
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private boolean torchOn;
    private float lastSpacing;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View torchView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.torchView = torchView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.ITF));
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void onCreate() {
        surfaceHolder = surfaceView.getHolder();
        cameraManager = new CameraManager(activity);
        if (torchView != null) {
            torchView.setOnClickListener(v -> {
                torchOn = !torchOn;
                cameraManager.setTorch(torchOn);
                v.setSelected(torchOn);
            });
        }
    }

    public void onResume() {
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    public void onPause() {
        cameraManager.closeDriver();
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
    }

    public void onDestroy() {
        cameraManager.closeDriver();
    }

    /** Two fingers spreading or pinching zoom the camera in or out. */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2 || !cameraManager.isOpen()) {
            return false;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float spacing = (float) Math.sqrt(dx * dx + dy * dy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(spacing - lastSpacing) > 6) {
                    cameraManager.zoom(spacing > lastSpacing ? 1 : -1);
                    lastSpacing = spacing;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void initCamera(SurfaceHolder holder) {
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera not available", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!cameraManager.isOpen()) {
            return;
        }
        int[] size = cameraManager.getPreviewSize();
        // Each frame is decoded here, on the preview callback, unlike zxing-lite, which hands
        // frames to a separate decode thread.
        String text = decode(data, size[0], size[1]);
        if (text == null) {
            cameraManager.requestPreviewFrame(this);
            return;
        }
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(text)) {
            cameraManager.requestPreviewFrame(this);
            return;
        }
        cameraManager.stopPreview();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        activity.finish();
    }

    /** The text of the code in an NV21 frame, null when none is found. */
    private String decode(byte[] data, int width, int height) {
        if (data == null || data.length < width * height) {
            return null;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
