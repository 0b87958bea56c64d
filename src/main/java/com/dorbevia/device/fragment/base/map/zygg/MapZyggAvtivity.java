/*
 * Hosts one of four screens in a single frame, chosen by the "type" intent extra. onCreate binds
 * the views. onCreateView then injects the route extras, builds the title bar from the injected
 * title, and shows the fragment for pageType, so injection must come before both. A "ChangeScreen"
 * event bus subscriber shows or hides the title bar. The back key turns a landscape screen back to
 * portrait, and closes the activity when it is already in portrait.
 */
package com.dorbevia.device.fragment.base.map.zygg;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.zygg.ProgramFragment;
import com.dorbevia.device.fragment.zygg.RecordFragment;
import com.dorbevia.device.fragment.zygg.StationFragment;

import app.bar.TitleBar;

import event2.ApiResult;

import fragment.FragmentSwitcher;

import org.simple.eventbus.Subscriber;

@Route(path = "/device/MapZyggAvtivity")
public class MapZyggAvtivity extends BaseQmttEventActivity {
    @BindView(R2.id.fl_fragment)
    public FrameLayout flFragment;

    /**
     * Built in initTitle, so it stays null until onCreateView runs; the ChangeScreen subscriber
     * relies on it being set by then.
     */
    public TitleBar titleBar;

    @Autowired(name = "title")
    public String title = "";

    /**
     * Read by showFragmentByType: 0 station, 1 program, 2 record, 3 camera; any other value leaves
     * the frame empty.
     */
    @Autowired(name = "type")
    public int pageType = 0;

    @Autowired(name = "DEVICE_SERIAL")
    public String deviceSerial = "";
    /**
     * Passed with deviceSerial only to the camera fragment, type 3.
     */
    @Autowired(name = "CAMERA_NO")
    public String cameraNo = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_zygg;
    }

    public final void initTitle() {
        // The builder gets an empty title, and the real text is set afterwards from the injected
        // title extra.
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();

        titleBar.getTitleText().setText(title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must run first, because initTitle and showFragmentByType read title, pageType,
        // deviceSerial and cameraNo, which are only filled from the intent here.
        ARouter.getInstance().inject(this);
        initTitle();
        showFragmentByType();
    }

    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult apiResult) {
        // Code 1 shows the title bar and code 2 hides it; any other code is ignored.
        int eventCode = apiResult.getCode();
        switch (eventCode) {
            case 1:
                titleBar.setRlParentVisibility(View.VISIBLE);
                break;
            case 2:
                titleBar.setRlParentVisibility(View.GONE);
                break;
        }
    }

    public final void showFragmentByType() {
        switch (pageType) {
            case 0:
                //站点
                FragmentSwitcher.showFragment(this, R.id.fl_fragment, new StationFragment(-1), "StationFragment");
                break;
            case 1:
                //程序
                FragmentSwitcher.showFragment(this, R.id.fl_fragment, new ProgramFragment(), "ProgramFragment");
                break;
            case 2:
                //记录
                FragmentSwitcher.showFragment(this, R.id.fl_fragment, new RecordFragment(), "RecordFragment");
                break;
            case 3:
                //摄像机
                FragmentSwitcher.showFragment(this, R.id.fl_fragment, new CameraFragment(deviceSerial, cameraNo), "CameraFragment");
                break;
        }
    }


    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In landscape the back key only switches the screen to portrait, and in portrait
                // it finishes the activity. Every back press returns true, so the base handler
                // never receives it, and an undefined orientation consumes the key with no action.
                int orientation = getResources().getConfiguration().orientation;
                switch (orientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        BaseActivity.setPortrait(this);
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        finish();
                        break;
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
