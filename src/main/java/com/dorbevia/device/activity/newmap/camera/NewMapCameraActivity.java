/*
 * Shows a single camera view under a themed title bar. onCreateView first injects the routed
 * extras, then builds the title from them and places a CameraFragment for the device serial and
 * channel into the container. A "ChangeScreen" event bus message toggles the title bar: code 1
 * shows it and code 2 hides it.
 */
package com.dorbevia.device.activity.newmap.camera;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.camera.CameraFragment;

import event2.ApiResult;

import fragment.FragmentSwitcher;

import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/NewMapCameraActivity")
public class NewMapCameraActivity extends BaseAppActivity {
    /**
     * Set by initTitle; it stays null until then, which the event handler guards against.
     */
    public TitleBar titleBar;
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "DeviceSerial")
    public String deviceSerial = "";
    /**
     * Stays 0 when the launch carries no "ChannelNo" extra.
     */
    @Autowired(name = "ChannelNo")
    public int channelNo = 0;

    @Override
    public int getLayoutId() {
        return R.layout.new_camera_fragment_activity;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(NewMapCameraActivity.this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).createPresenter();
    }

    @Override
    public void onCreateView() {
        // Must come before initTitle and the fragment creation, since both read the injected
        // title, serial and channel.
        ARouter.getInstance().inject(this);
        initTitle();
        // The channel is passed as text, e.g. channel 3 becomes "3".
        CameraFragment cameraFragment = new CameraFragment(deviceSerial, channelNo + "");
        FragmentSwitcher.replaceFragment(this, R.id.base_container_map, cameraFragment, "cameraFragment");
    }

    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult apiResult) {
        int code = apiResult.getCode();
        // Any other code leaves the bar as it is.
        switch (code) {
            case 1:
                if (titleBar != null) {
                    titleBar.setRlParentVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (titleBar != null) {
                    titleBar.setRlParentVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


}
