/*
 * Runs the "about" screen: it shows the app version and a QR code of the download page, checks for
 * updates on open, shares the page link, opens the privacy and agreement pages, and deletes the
 * account on request. initView starts initData's update request, whose response fills apkUrl,
 * isUpdate, title and content. shoUpdateDialog reads those same fields later, when the
 * check-update row is tapped. Until a response with a URL arrives, apkUrl stays empty, so a tap
 * only shows the "no new version" toast. Views are bound by ButterKnife.bind in onCreate.
 */
package com.dorbevia.farmnet.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.ActivityStackManager;
import app.dialog.OkDialog;
import app.dialog.UpdateDialog;
import app.net.DialogJsonCallback;
import app.prefs.store.AppSettings;
import user.UserManager;
import util.AppVersionUtils;
import dimen.DimenUtil;
import com.king.zxing.util.CodeUtils;
import app.bar.TitleBar;
import com.alibaba.android.arouter.launcher.ARouter;
import json.JsonUtil;
import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.R2;
import com.dorbevia.farmnet.bean.LogOff;
import com.dorbevia.home.bean.version.AppVersion;

/**
 * 关于软件
 */
@Route(path = "/app/AboutSoftActivity")
public class  AboutSoftActivity extends BaseAppActivity {

    /**
     * Download URL from the last update response that took the update branch in initData. An empty
     * value makes shoUpdateDialog show a toast instead of the update dialog.
     */
    public String apkUrl = "";
    /**
     * Set to true, together with title and content, in initData's success branch, and passed
     * unchanged to UpdateDialog.
     */
    private boolean isUpdate = false;
    private String content = "";
    private String title = "";
    /**
     * Page address that is both encoded into the QR image and passed to goShare from the title
     * bar's right button; onCreateView assigns the same value again.
     */
    public String h5PageUrl = "http://h5.greenhouse-app.example/h5/#/pages/home/soft/soft";
    public Bitmap mBitmap;
    /**
     * QR side length in pixels, taken from 300dp in initView.
     */
    public int width = 0;

    @BindView(R2.id.iv_image)
    public ImageView ivImage;
    @BindView(R2.id.tv_qr)
    public TextView tvQr;
    @BindView(R2.id.tv_version)
    public TextView tvVersion;
    @BindView(R2.id.lin_jcgx)
    public LinearLayout linJcgx;
    @BindView(R2.id.lin_zxzh)
    public LinearLayout lin_zxzh;
    @BindView(R2.id.tv_company)
    public TextView tv_company;
    @BindView(R2.id.tv_yszc)
    public TextView tv_yszc;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    private PopupWindow popupWindow;


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_soft;
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        tv_company.setText("样例企业");
        h5PageUrl = "http://h5.greenhouse-app.example/h5/#/pages/home/soft/soft";
        // The title bar is built before initView, and initView already sends the update request;
        // handleIntent only logs.
        this.initTitle();
        this.initView();
        this.handleIntent("onCreateView");
    }

    /**
     * Reads the "name" and "age" extras (age defaults to 0) from getIntent() and only logs them,
     * tagged with the caller label; it changes no state.
     */
    public void handleIntent(String code) {
        if (this.getIntent() == null) {
            return;
        }
        String name = this.getIntent().getStringExtra("name");
        int age = this.getIntent().getIntExtra("age", 0);
        Timber.e("注册AboutSoftActivity_" + code + name);
        Timber.e("注册AboutSoftActivity_" + code + age);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are still read from getIntent(), not from the intent parameter.
        this.handleIntent("onNewIntent");
    }

    /**
     * 注销账号
     */
    private void deletedAccount() {

        UserManager userManager = UserManager.getInstance(AboutSoftActivity.this);
        AppSettings appSettings = userManager.getSettings();

        // Posts the stored user id, the stored auth code and MyApplication.fetchRegistrationId()
        // to the log-off URL, tagged with this activity.
        OkGo.<LogOff>post(MyApplication.appHelper.logOffUrl)
                .tag(this)
                .params("Id", appSettings.getUserId())
                .params("AuthCode", appSettings.getAuthCode())
                .params("RegistrationId", MyApplication.fetchRegistrationId())
                .execute(new DialogJsonCallback<LogOff>(AboutSoftActivity.this) {
                    @Override
                    public void onSuccess(Response<LogOff> response) {
                        LogOff logoTools = response.body();
                        // Nothing happens when isSuccess is false. On success the stored auth code
                        // becomes "", which AdvertisingActivity.toLogin treats as logged out, and
                        // every activity on the stack is finished.
                        if (logoTools.isSuccess()) {
                            ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
                            UserManager userManager = UserManager.getInstance(AboutSoftActivity.this);
                            AppSettings appSettings = userManager.getSettings();
                            appSettings.setAuthCode("");
                            ActivityStackManager.getInstance().finishAll();
                        }
                    }
                });
    }

    private void initView() {
        tvQr.setText("扫描下载-样例应用");
        // Starts in the loading state; initData switches to content or error, and the retry
        // callback below calls initData again.
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        this.multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });
        width = DimenUtil.dp2px(AboutSoftActivity.this, 300);
        // The version text is the string resource followed by the raw version name, which may
        // still contain "-debug".
        tvVersion.setText(getString(R.string.dqbb) + AppVersionUtils.getVersionName(AboutSoftActivity.this));
        mBitmap = CodeUtils.createQRCode(h5PageUrl, width, null);
        ivImage.setImageBitmap(mBitmap);
        initData();

    }

    /**
     * One handler for all five clickable views, chosen by view id; a tap on the QR image does
     * nothing.
     */
    @OnClick({R2.id.iv_image, R2.id.lin_jcgx, R2.id.lin_zxzh,  R2.id.tv_yszc, R2.id.tv_yhxy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_jcgx) {
            shoUpdateDialog();
        } else if (id == R.id.lin_zxzh) {
            //注销账号
            OkDialog.create(AboutSoftActivity.this, "注销账号", "注销账号后将删除所有数据，请确认是否注销账号？").setListener(new OkDialog.OkListener() {
                @Override
                public void onConfirm() {
                    deletedAccount();
                }
            }).show(lin_zxzh);
        } else if (id == R.id.iv_image) {
        } else if (id == R.id.tv_yszc) {
            //隐私政策
            ARouter.getInstance().build("/device/XyActivity").withString("url",
                    MyApplication.privacyPolicyUrl).navigation();
        } else if (id == R.id.tv_yhxy) {
            ARouter.getInstance().build("/device/XyActivity").withString("url",
                    MyApplication.userAgreementUrl).navigation();
        }
    }

    /**
     * 版本更新提示弹窗
     */
    private void shoUpdateDialog() {
        // The storage permission group is requested first, and apkUrl is only examined once the
        // permission is granted. Denial shows a toast, and the rationale callback asks again at
        // once without showing an explanation.
        PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (!apkUrl.equals("")) {
                            // The dialog receives the fields filled by initData, with false as its
                            // last argument, and is anchored on the check-update row. The returned
                            // window is kept in popupWindow.
                            popupWindow = UpdateDialog.create(AboutSoftActivity.this,
                                    title, content,
                                    apkUrl, isUpdate, false)
                                    .show(linJcgx);
                        } else {
                            showToast("未发现新版本");
                        }
                    }

                    @Override
                    public void onDenied() {
                        showToast(getString(R.string.qkqccqx));
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull final UtilsTransActivity activity, @NonNull final ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).request();
    }

    private void initTitle() {
        // Theme-coloured bar with white text and no back icon; the right-hand text shares
        // h5PageUrl.
        new TitleBar.TitleBarBuilder(AboutSoftActivity.this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setRightText(getString(R.string.soft_fx))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goShare(h5PageUrl);
                    }
                })
                .setTitle(getString(R.string.gyrj))
                .createPresenter();
    }

    private void initData() {
        // Strips the debug suffix so that, for example, "1.2.0-debug" is reported as "1.2.0" and
        // debug builds are compared like release builds.
        String versionName = AppVersionUtils.getVersionName(AboutSoftActivity.this).replace("-debug", "");
        Timber.e("当前版本名称：" + versionName);
        OkGo.<String>get(MyApplication.appHelper.upgradeCheckUrl)
                .tag(this)
                .params("appid", "com.dorbevia.farmnet")
                .params("appVersion", versionName)
                .params("wgtVersion", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        AppVersion appVersionTools = JsonUtil.fromJson(response.body(), AppVersion.class);
                        // The update branch runs when code is 102 or the url is non-empty. Any
                        // other code with an empty url takes the else branch, which changes only
                        // title and content, so apkUrl and isUpdate keep their earlier values
                        // (initially empty and false).
                        if (appVersionTools.code == 102 || !appVersionTools.url.equals("")) {
                            apkUrl = appVersionTools.url;
                            isUpdate = true;
                            title = "发现新版本";
                            content = appVersionTools.contents;
                        } else {
                            title = "更新检测";
                            content = "当前已是最新版本";
                        }
                    }
                });
    }

    /**
     * 分享
     */
    private void goShare(String url) {
        // Plain-text ACTION_SEND carrying the URL; any exception from startActivity is caught and
        // printed, so the screen stays open.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        try {
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
