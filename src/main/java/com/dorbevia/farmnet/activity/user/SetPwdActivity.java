/*
 * Password-setting screen that reads a title, the calling page's name and a phone from the router.
 * It asks for a new password twice and posts it to the set-password URL together with the stored
 * auth code and the phone. The auth code comes from AppSettings, where SureIdentityActivity writes
 * it before navigating here. A successful reply refreshes the session fields, opens the password
 * login screen and clears the activity stack. The eye toggle works as on the registration screen.
 */
package com.dorbevia.farmnet.activity.user;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.user.bean.SetPassword;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.R2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.activity.ActivityStackManager;

import app.prefs.store.AppSettings;

import user.UserManager;

import validation.InputValidator;

@Route(path = "/app/SetPwdActivity")
public class SetPwdActivity extends BaseAppActivity {


    @BindView(R2.id.et_password)
    public EditText etPassword;
    @BindView(R2.id.iv_show)
    public ImageView ivShow;
    @BindView(R2.id.et_password_again)
    public EditText etPasswordAgain;
    @BindView(R2.id.btn_sure)
    public Button btnSure;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_tip)
    public TextView tvTip;
    @BindView(R2.id.iv_title)
    public ImageView iv_title;
    /**
     * These three fields are filled from the Intent extras by ARouter injection in onCreateView.
     * They are null before that, and also when the caller omits the extra.
     */
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "page")
    public String page;
    @Autowired(name = "phone")
    public String phone;

    private boolean isShowPassword = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.stateBarWhite;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }



    @Override
    public void onCreateView() {
        // Injection must come before the reads of title and page below, otherwise both are still
        // null.
        ARouter.getInstance().inject(this);
        initTitle();
        tvTitle.setText(title);
        // page must be non-null here; SureIdentityActivity passes "SureIdentityActivity". Only the
        // two names tested change tvTip, and any other value keeps the layout's text.
        if (page.equals("LoginActivity")) {
            tvTip.setText(R.string.scsyqszmmzs6w);

        } else if (page.equals("SureIdentityActivity")) {
            tvTip.setText("");

        }
        iv_title.setVisibility(View.VISIBLE);
    }

    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle("")
                .setRlParentColor(getResources().getColor(R.color.stateBarWhite))
                .createPresenter();
    }

    @OnClick({R2.id.iv_show, R2.id.btn_sure})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_show) {
            showPassword();
        } else if (viewId == R.id.btn_sure) {
            requestSetPassword();
        }
    }

    /**
     * Unlike registration, both passwords are validated before they are compared. An invalid first
     * entry therefore reports its validation error before any mismatch.
     */
    private void requestSetPassword() {
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();

        if (!InputValidator.validatePassword(this, password)) {
            return;
        }
        if (!InputValidator.validatePassword(this, passwordAgain)) {
            return;
        }
        if (!password.equals(passwordAgain)) {
            showToast(getString(R.string.qjclcmmsfyz));
            return;
        }
        // AuthCode is read from settings when the request is sent, so it is whatever was stored
        // last. phone is the injected extra.
        OkGo.<SetPassword>post(MyApplication.appHelper.setPasswordUrl)
                .tag(this)
                .params("AuthCode", UserManager.getInstance(this).getSettings().getAuthCode())
                .params("Password", password)
                .params("Phone", phone)
                .execute(new DialogJsonCallback<SetPassword>(this) {

                    @Override
                    public void onSuccess(Response<SetPassword> response) {
                        SetPassword root = response.body();
                        // Success overwrites six session fields but leaves user id and role id as
                        // they were.
                        if (root.isSuccess()) {
                            //token放在手机
                            AppSettings appSettings = UserManager.getInstance(SetPwdActivity.this).getSettings();
                            appSettings.setAuthCode(root.getData().getAuthCode());
                            appSettings.setPhone(root.getData().getPhone());
                            appSettings.setUserName(root.getData().getAccount());
                            appSettings.setUserHead(root.getData().getHeadPath());
                            appSettings.setUserAccount(root.getData().getAccount());
                            appSettings.setUserNickName(root.getData().getNickName());

                            // Navigation happens at once, with no delay, and finishAll runs after
                            // it.
                            ARouter.getInstance().build("/app/PwdLoginActivity")
                                    .navigation();
                            ActivityStackManager.getInstance().finishAll();
                        } else {
                            // On failure only the server message is shown, and the typed passwords
                            // stay in place.
                            SetPwdActivity.this.showToast(root.getMsg());
                        }
                    }
                });

    }


    /**
     * A true flag reveals both fields and flips to false; a false flag masks them and flips to
     * true. Each cursor is moved to the end of its text after the change.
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
