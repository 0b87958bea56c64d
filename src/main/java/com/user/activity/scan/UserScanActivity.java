/*
 * Hosts a barcode-scanning screen by wiring the layout's camera surface, optional viewfinder and
 * optional torch view into a CaptureHelper, then passing lifecycle and touch events to it.
 * onCreateView runs initViews, which finds the views and only then builds the helper in
 * initCapture, before calling the helper's onCreate. The helper field stays null until that point.
 * Pause, resume, destroy and touch events each go straight to that one helper. Subclasses can
 * change the view ids or the result handling by overriding the id getters and onResultCallback.
 */
package com.user.activity.scan;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.base.ui.activity.BaseAppActivity;
import com.king.zxing.CaptureHelper;
import com.king.zxing.R;
import com.king.zxing.ViewfinderView;

import com.king.zxing.OnCaptureCallback;

import com.king.zxing.camera.CameraManager;

/**
 * 描述：二维码获取
 */


public class UserScanActivity extends BaseAppActivity implements OnCaptureCallback {


    public final static String SCAN_RESULT_KEY = "SCAN_RESULT";

    public CaptureHelper captureHelper;

    public SurfaceView surfaceView;
    public ViewfinderView viewfinderView;
    public View torchView;

    @Deprecated
    public CameraManager getCameraManager() {
        return captureHelper.getCameraManager();
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    public int getTorchViewId() {
        return R.id.ivTorch;
    }

    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    public void initCapture() {
        captureHelper = new CaptureHelper(this, surfaceView, viewfinderView, torchView);
        captureHelper.setOnCaptureCallback(this);
    }

    public void initViews() {
        surfaceView = findViewById(getSurfaceViewId());
        int viewfinderViewId = getViewfinderViewId();
        // An id of 0 means there is no viewfinder, so the field stays null and the helper is built
        // with that null.
        if (viewfinderViewId != 0) {
            viewfinderView = findViewById(viewfinderViewId);
        }
        int torchViewId = getTorchViewId();
        if (torchViewId != 0) {
            torchView = findViewById(torchViewId);
            // The torch icon starts invisible rather than gone, so it still keeps its space in the
            // layout.
            torchView.setVisibility(View.INVISIBLE);
        }
        initCapture();
    }


    @Override
    public int getLayoutId() {
        return com.user.R.layout.zxl_capture;
    }

    @Override
    public void onCreateView() {
        initViews();
        captureHelper.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureHelper.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every touch first, but the return value still comes from the superclass.
        captureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {
        return false;
    }

    public boolean isLayoutValid(@LayoutRes int layoutId) {
        return true;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

}
