/*
 * Hosts a barcode capture screen. initViews finds the surface, viewfinder and torch views by the
 * scanning library's ids, then builds a CaptureHelper over them with this activity as the result
 * callback. onCreateView must run initViews before captureHelper.onCreate. Pause, resume, touch
 * and destroy are forwarded to the helper while it exists.
 */
package com.dorbevia.home.activity.scan;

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

public class ScanActivity extends BaseAppActivity implements OnCaptureCallback {
    public SurfaceView surfaceView;
    public ViewfinderView viewfinderView;
    public View torchView;
    public CaptureHelper captureHelper;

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

    @Override
    public int getLayoutId() {
        // The layout comes from this module but must contain views with the scanning library's ids
        // returned by the getters here.
        return com.home.R.layout.zxl_capture;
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
        // An id of zero skips the lookup and leaves that view null when CaptureHelper is built.
        int viewId = getViewfinderViewId();
        if (viewId != 0) {
            viewfinderView = findViewById(viewId);
        }
        viewId = getTorchViewId();
        if (viewId != 0) {
            torchView = findViewById(viewId);
            // The torch control starts hidden.
            torchView.setVisibility(View.INVISIBLE);
        }
        // Runs after the lookups because the helper is built from these views.
        initCapture();

    }



    @Override
    public void onCreateView() {
        initViews();
        captureHelper.onCreate();
    }

    @Override
    public void onDestroy() {
        if (captureHelper != null) {
            captureHelper.onDestroy();
            // Cleared so the null checks in onPause, onResume and onTouchEvent skip a destroyed
            // helper.
            captureHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (captureHelper != null) {
            captureHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (captureHelper != null) {
            captureHelper.onResume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (captureHelper != null) {
            // Touch events reach the helper before the default handling, and the helper's return
            // value is ignored.
            captureHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    public boolean isLayoutValid(@LayoutRes int layoutResID) {
        return true;
    }

    @Override
    public boolean onResultCallback(String result) {
        return false;
    }

}
