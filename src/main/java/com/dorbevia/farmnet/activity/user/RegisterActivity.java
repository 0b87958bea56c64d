/*
 * Registration screen that takes a user name and a password typed twice, requires the consent box
 * to be ticked, and posts the credentials to the register URL. The consent box can only be ticked
 * for real through a confirmation dialog, and confirming it also starts the app's SDKs via
 * MyApplication.initSdks. A successful reply is written into the shared AppSettings session store.
 * Half a second later the main screen opens and the activity stack is cleared. The eye icon
 * switches both password fields between masked and plain text using one shared flag.
 */
package com.dorbevia.farmnet.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.user.bean.Register;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.R2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.dialog.DelayedConfirmDialog;

import app.net.DialogJsonCallback;

import app.prefs.store.AppSettings;

import user.UserManager;

import app.activity.ActivityStackManager;

import validation.InputValidator;

@Route(path = "/app/RegisterActivity")
public class RegisterActivity extends BaseAppActivity {


    @BindView(R2.id.et_userName)
    public EditText etUserName;
    @BindView(R2.id.et_password)
    public EditText etPassword;
    @BindView(R2.id.iv_show)
    public ImageView ivShow;
    @BindView(R2.id.et_password_again)
    public EditText etPasswordAgain;

    @BindView(R2.id.btn_register)
    public Button btnRegister;

    @BindView(R2.id.iv_title)
    public ImageView iv_title;
    @BindView(R2.id.check)
    public CheckBox check;
    @BindView(R2.id.lin_xy)
    public LinearLayout lin_xy;


    /**
     * Controls showPassword. When true, the next tap reveals both fields and resets the flag to
     * false. When false, the next tap masks them and sets it to true. It starts false, so the
     * first tap masks the fields.
     */
    private boolean isShowPassword =false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. Every required view must be in the window by then, or
        // binding throws on the first one that is missing.
        ButterKnife.bind(this);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.stateBarWhite;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
    @Override
    public void onCreateView() {

        // A user tap never leaves the box ticked on its own: ticking opens a dialog, and the
        // dialog's answer sets the final state.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton view, final boolean isChecked) {
                if (view.isPressed()) {
                    //isPressed在setChecked时返回fasle,所以这里用代码改变时就不会执行此处
                    if (isChecked) {
                        // The box is already checked when this runs. Confirm keeps it checked and
                        // cancel unticks it, so it stays ticked only after an explicit confirm.
                        // Unticking by tap opens nothing.
                        DelayedConfirmDialog.createWithButtons(RegisterActivity.this,
                                RegisterActivity.this.getResources().getString(R.string.xy_ts),
                                RegisterActivity.this.getResources().getString(R.string.xy_ts_content),
                                RegisterActivity.this.getResources().getString(R.string.xy_cancle),
                                RegisterActivity.this.getResources().getString(R.string.xy_conform))
                                .setDelayClose(true, 200)
                                .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        check.setChecked(true);
                                        // SDK start-up is tied to consent and runs on every
                                        // confirm, so it runs again if the user unticks and ticks
                                        // the box a second time.
                                        MyApplication.initSdks();
                                    }

                                    @Override
                                    public void onCancel() {
                                        check.setChecked(false);
                                    }
                                })
                                .show(check);

                    }
                }


            }
        });
        initTitle();
        iv_title.setVisibility(View.VISIBLE);
    }

    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle("")
                .setRlParentColor(getResources().getColor(R.color.stateBarWhite))
                .createPresenter();
    }

    @OnClick({R2.id.iv_show, R2.id.btn_register,R2.id.tv_yszc,R2.id.tv_yhxy})
    public void onViewClicked(View view) {
        // One handler serves the eye icon, both policy links and the register button. The ids
        // compared here must match those listed in @OnClick and wired in the view binding.
        int viewId = view.getId();
        if (viewId == R.id.iv_show) {
            showPassword();
        } else if (viewId == R.id.tv_yszc) {
            // Both links open the same /device/XyActivity route and differ only in the url extra
            // they pass.
            ARouter.getInstance().build("/device/XyActivity").withString("url",MyApplication.privacyPolicyUrl).navigation();
        } else if (viewId == R.id.tv_yhxy) {
            ARouter.getInstance().build("/device/XyActivity").withString("url",MyApplication.userAgreementUrl).navigation();
        } else if (viewId == R.id.btn_register) {
            // Consent is checked before any input, so an unticked box stops registration even when
            // every field is valid.
            if (!check.isChecked()) {
                showToast("请阅读并同意隐私政策和用户协议");
                return;
            }

            // All three values are trimmed, so leading or trailing spaces never reach the
            // validators, the comparison or the server.
            String userName = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            String passwordAgain = etPasswordAgain.getText().toString().trim();

            if (!InputValidator.validateUserName(this, userName)) {
                return;
            }
            // Equality is tested before either password is validated. For example, "abc" against
            // "abd" reports the mismatch even if both would also fail validation.
            if (!password.equals(passwordAgain)) {
                showToast(getString(R.string.qjclcmmsfyz));
                return;
            }

            if (!InputValidator.validatePassword(this, password)) {
                return;
            }
            if (!InputValidator.validatePassword(this, passwordAgain)) {
                return;
            }
            // Tagging the request with this activity lets OkGo cancel it by tag. The callback
            // receives the reply parsed as Register.
            OkGo.<Register>post(MyApplication.appHelper.registerUrl)
                    .tag(this)
                    .params("Username", userName)
                    .params("Password", password)
                    .execute(new DialogJsonCallback<Register>(this) {

                        @Override
                        public void onSuccess(Response<Register> response) {
                            Register root = response.body();
                            // On success every session field listed below is overwritten from the
                            // reply's data. The numeric id is stored as a string by concatenation,
                            // so 42 becomes "42".
                            if (root.isSuccess()) {
                                //token放在手机
                                AppSettings appSettings = UserManager.getInstance(RegisterActivity.this).getSettings();
                                appSettings.setAuthCode(root.getData().getAuthCode());
                                appSettings.setPhone(root.getData().getPhone());
                                appSettings.setUserName(root.getData().getAccount());
                                appSettings.setUserHead(root.getData().getHeadPath());
                                appSettings.setUserAccount(root.getData().getAccount());
                                appSettings.setUserNickName(root.getData().getNickName());
                                appSettings.setUserId(root.getData().getId() + "");
                                appSettings.setRoleId(root.getData().getRoleID());
                                //跳转主页
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ARouter.getInstance().build("/app/MainActivity").navigation();
                                        ActivityStackManager.getInstance().finishAll();
                                    }
                                }, 500);
                            } else {
                                // A failed reply only shows the server's message. The fields keep
                                // their text, so the user can correct them and tap again.
                                RegisterActivity.this.showToast(root.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Applies the same transformation to both fields, then moves each cursor to the end of its
     * text. The eye_close icon marks the revealed state and eye_open the masked state.
     */
    private void showPassword() {
        if (isShowPassword) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());
            etPasswordAgain.setSelection(etPasswordAgain.getText().length());
            ivShow.setImageResource(R.mipmap.ic_eye_close);
            isShowPassword = false;
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());
            etPasswordAgain.setSelection(etPasswordAgain.getText().length());
            ivShow.setImageResource(R.mipmap.ic_eye_open);
            isShowPassword = true;
        }
    }


}
