/*
 * Hosts the NFC screen. It adds one NfcFragment to the layout container, creates an NfcHelper over
 * that container, and forwards pause, resume and activity-result events to the helper. Each launch
 * or new intent that reports a discovered tag or technology has its Tag passed to NfcTransfer.
 * onCreateView must run before onResume and onPause, because both dereference the helper it
 * creates.
 */
package com.lannenex;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.lannenex.fragment.NfcFragment;
import com.peltanex.R;

import fragment.FragmentSwitcher;

import app.nfc.transfer.NfcTransfer;
import app.nfc.transfer.NfcHelper;

import timber.log.Timber;

/**
 * Registers this activity with ARouter under this path, so navigation to it must use exactly this
 * string.
 */
@Route(path = "/usb/NfcMainActivity")
public class NfcMainActivity extends BaseAppActivity {

    public View containerView;
    public NfcHelper nfcController;
    public NfcFragment fragment;

    ///////////////////////////////////////////////////////
    ///////////////////////// 生命周期 / Activity 基础方法
    ///////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfc;
    }
    @Override
    public void onCreateView() {
        // The helper must exist before onResume and onPause use it. The launch intent is checked
        // here so that a tag which started the activity still reaches NfcTransfer.
        addFragment();
        initController();
        handleIntent(getIntent());
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with enableForeground in onResume, so the helper's NFC handling covers only the
        // time the activity is in the foreground.
        nfcController.onPauseDispatch(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        nfcController.enableForeground(this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.e("onNewIntent===========");
        // An intent delivered to the running instance goes through the same tag check as the
        // launch intent.
        handleIntent(intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nfcController.onActivityResultDispatch(requestCode, resultCode, data);
    }

    /**
     * 交给 fragment 处理返回（若 fragment 需要拦截返回）
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity here. NfcFragment.goBack
        // decides whether to step back in the WebView or to finish.
        if (fragment != null) {
            fragment.handleBackPressed();
        }
    }
    ///////////////////////////////////////////////////////
    ///////////////////////// 内部函数 / 生命周期 / Activity 基础方法
    ///////////////////////////////////////////////////////

    public final void initController() {
        containerView = findViewById(R.id.base_container_fi);
        nfcController = new NfcHelper(this,containerView);
    }

    public final void handleIntent(Intent intent) {
        Timber.e("handleIntent===========");
        String action = intent.getAction();
        // Putting the constant first lets equals accept a null action. Any other action, such as a
        // plain launcher start, passes no tag on.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            // getParcelableExtra returns null when the extra is absent, and that null is forwarded
            // as it is.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            NfcTransfer.initTag(tag);
        }
    }
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return true;
    }
    @Override
    public boolean translucentStatusBar() {
        return true;
    }
    // 防止重复添加
    public final void addFragment() {
        if (fragment == null) {
            fragment = new NfcFragment();
            FragmentSwitcher.addFragment(this, com.dorbevia.device.R.id.base_container_fi, fragment, "nfcFragment");
        }
    }
}
