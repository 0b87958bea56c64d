/*
 * Hosts the web fragment for the normal page type. Route injection sets pageType first; only type
 * 0 then adds an MQxzWebFragment to the base container, and back presses are forwarded to that
 * fragment's web history.
 */
package com.dorbevia.device.activity.qxz.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

@Route(path = "/device/MQxzWebActivity")
public class MQxzWebActivity extends BaseAppActivity{

    @Autowired(name="type")
    public int pageType=0;//0 普通 1地图导航过来的
    public MQxzWebFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the activity closes only when the fragment runs out of web
        // history and finishes it; for other page types no fragment exists and the press does
        // nothing here.
        if (0==pageType&&null!=fragment){
         fragment.back();
        }
    }

    @Override
    public void onCreateView() {

        // Injection must come before the pageType check, otherwise the intent's "type" would be
        // ignored.
        ARouter.getInstance().inject(this);
        if (0==pageType){
            fragment=new MQxzWebFragment(0);
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, fragment, "mCarWebFragment");
        }


    }
}
