/*
 * Splash screen. On the first resume it plays the start.pag animation once. When the animation
 * ends, it shows a privacy dialog if appSettings.isAutoConnect() is false and otherwise goes
 * straight to toLogin. Accepting the dialog sets debug mode and continues to toLogin, while
 * declining finishes the activity. toLogin opens either the login screen or the main screen,
 * depending on the stored auth code.
 */
package com.dorbevia.farmnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import app.activity.ActivityStackManager;
import app.dialog.PrivacyDialog;
import app.prefs.store.AppSettings;
import user.UserManager;
import timber.log.Timber;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.farmnet.R;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * @描述 软件加载界面
 */
public class AdvertisingActivity extends BaseAppActivity{

    @BindView(R.id.lin_parent)
    public LinearLayout lin_parent;
    @BindView(R.id.background_view)
    public RelativeLayout backgroundView;


    private boolean isShowAd = false;

    /**
     * Static, so the URL is suffixed once per process even when this activity is created again.
     */
    private static boolean privacyUrlTagged = false;

    /**
     * Per-instance guard that starts the animation on the first onResume only, not each time the
     * screen returns to the foreground.
     */
    private boolean isStarted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        getWindow().getDecorView().setBackground(null);
    }

    @Override
    public void onCreateView() {
        // AboutSoftActivity opens this same static URL for its privacy link, so the parameter is
        // added here first, once per process.
        if (!privacyUrlTagged) {
            privacyUrlTagged = true;
            MyApplication.privacyPolicyUrl =
                    MyApplication.privacyPolicyUrl + "?projectName=farmnet";
        }
    }


    /**
     * 跳转到登录界面
     */
    private void toLogin() {
        // A stored token of "" (as set by account deletion in AboutSoftActivity) or "[]" sends the
        // user to the login screen and finishes only this activity. Any other token initialises
        // the SDKs, then after 500 ms opens MainActivity and finishes every activity on the stack.
        UserManager userManager = UserManager.getInstance(AdvertisingActivity.this);
        AppSettings appSettings = userManager.getSettings();
        String userToken = appSettings.getAuthCode();
        if (userToken.equals("[]") || userToken.equals("")) {
            ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
            AdvertisingActivity.this.finish();
        } else {
            Timber.e("注册：用户已经登录:" + userToken);
            MyApplication.initSdks();
            // A Handler with no arguments posts to the current thread's looper, which here is the
            // main thread running onAnimationEnd.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    ActivityStackManager.getInstance().finishAll();
                }
            }, 500);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isStarted) {
            isStarted = true;
            initStart();
        }
        // The badge is cleared on every resume, unlike the one-time animation start.
        MyApplication.clearBadge();
    }

    /**
     * 显示启动动画
     */
    private void initStart() {
        // The view is created in code, sized to fill backgroundView and given start.pag from the
        // assets. A repeat count of 1 plays it a single time, so onAnimationEnd fires and drives
        // the rest of the flow.
        PAGView pagView = new PAGView(this);
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {
            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                Timber.e("onAnimationEnd");
                UserManager userManager = UserManager.getInstance(AdvertisingActivity.this);
                AppSettings appSettings = userManager.getSettings();
                if (!appSettings.isAutoConnect()) {
                    // The dialog is anchored to the animation view, which remains on screen.
                    PrivacyDialog.create(AdvertisingActivity.this)
                            .setCallback(new PrivacyDialog.PrivacyCallback() {
                                @Override
                                public void onConfirm() {
                                    //同意
                                    UserManager userManager = UserManager.getInstance(
                                            AdvertisingActivity.this);
                                    AppSettings appSettings = userManager.getSettings();
                                    // Accepting sets debug mode, while the check above reads
                                    // isAutoConnect.
                                    appSettings.setDebugMode(true);
                                    toLogin();
                                }

                                @Override
                                public void onCancel() {
                                    //不同意
                                    AdvertisingActivity.this.finish();
                                }
                            })
                            .show(pagView);
                } else {
                    toLogin();
                }
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        pagView.setLayoutParams(params);
        backgroundView.addView(pagView);
        PAGFile pagFile = PAGFile.Load(AdvertisingActivity.this.getAssets(), "start.pag");
        pagView.setComposition(pagFile);
        pagView.setRepeatCount(1);
        pagView.play();
    }

    public CountDownTimer timer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            toLogin();
        }
    };

    /**
     * Cancelling before destruction stops onFinish from calling toLogin on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
