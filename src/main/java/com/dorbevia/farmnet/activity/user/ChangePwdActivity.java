/*
 * Lets a signed-in user change their password: three text fields are read, checked and sent with
 * the stored user id and auth code, and a successful reply signs the user out. ButterKnife fills
 * the view fields in onCreate, and the eye icon and confirm button both reach onViewClicked, which
 * dispatches by view id. showPassword toggles masking on all three fields together using the
 * isShowPassword flag. requestSetPassword owns the network call and the sign-out steps that follow
 * it.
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

import com.alibaba.android.arouter.launcher.ARouter;

import app.activity.ActivityStackManager;
import app.bar.TitleBar;
import app.net.DialogJsonCallback;
import user.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.user.bean.ChangePasswordBean;
import com.dorbevia.farmnet.R;

import validation.InputValidator;

@Route(path = "/app/ChangePwdActivity")
public class ChangePwdActivity extends BaseAppActivity {

    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.iv_show)
    public ImageView ivShow;

    @BindView(R.id.iv_title)
    public ImageView iv_title;

    @BindView(R.id.et_password_again)
    public EditText etPasswordAgain;

    @BindView(R.id.btn_sure)
    public Button btnSure;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_tip)
    public TextView tvTip;

    @BindView(R.id.et_password_again2)
    public EditText etPasswordAgain2;


    /**
     * Starts false, so the first tap on the eye icon masks the fields and sets it true; each later
     * tap flips it.
     */
    private boolean isShowPassword = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.stateBarWhite;
    }

    /**
     * The back arrow only finishes this activity; nothing is sent.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle("")
                .setRlParentColor(getResources().getColor(R.color.stateBarWhite))
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .createPresenter();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the @BindView fields and wires the click handler that the other
        // methods rely on.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(ChangePwdActivity.this);
        initTitle();

        iv_title.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_show, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                showPassword();
                break;
            case R.id.btn_sure:
                requestSetPassword();
                break;
        }
    }

    /**
     * The first field is sent as the old password, the second as the new one, and the third only
     * has to match the second. Values are trimmed, so surrounding spaces never reach the server.
     * Each field must pass InputValidator, in order, and the first failure returns without a
     * request.
     */
    private void requestSetPassword() {
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        String passwordAgain2 = etPasswordAgain2.getText().toString().trim();

        if (!InputValidator.validatePassword(this, password)) {
            return;
        }
        if (!InputValidator.validatePassword(this, passwordAgain)) {
            return;
        }
        if (!InputValidator.validatePassword(this, passwordAgain2)) {
            return;
        }


        // Example: new 'abc123' and repeat 'abc124' show the mismatch toast and stop; the old
        // password is never compared with either.
        if (!passwordAgain.equals(passwordAgain2)) {
            showToast(getString(R.string.qjclcmmsfyz));
            return;
        }

        // Both values are read from the stored settings and sent alongside the passwords.
        String authCode = UserManager.getInstance(this).getSettings().getAuthCode();
        String userId = UserManager.getInstance(this).getSettings().getUserId();

        // Tagged with the activity so OkGo can cancel it by tag; DialogJsonCallback parses the
        // reply into ChangePasswordBean.
        OkGo.<ChangePasswordBean>post(MyApplication.appHelper.changePasswordUrl)
                .tag(this)
                .params("UserId", userId)
                .params("AuthCode", authCode)
                .params("OldPassword", password)
                .params("Password", passwordAgain)
                .execute(new DialogJsonCallback<ChangePasswordBean>(this) {
                    @Override
                    public void onSuccess(Response<ChangePasswordBean> response) {
                        // A true success flag opens the password login screen, clears the stored
                        // settings, then finishes every activity on the stack. A false flag only
                        // shows a failure toast and keeps this screen open.
                        if (response.body().getSuccess()) {
                            ChangePwdActivity.this.showToast("密码修改成功请重新登录！");

                            ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
                            UserManager.getInstance(ChangePwdActivity.this).getSettings().clear();
                            ActivityStackManager.getInstance().finishAll();
                        } else {
                            ChangePwdActivity.this.showToast("操作失败！");

                        }
                    }
                });
    }

    /**
     * All three fields change together, and each cursor is put back after its last character. When
     * the flag is true, the fields switch to plain text, the icon becomes a closed eye and the
     * flag becomes false. When it is false, they switch to masked dots with an open eye and the
     * flag becomes true.
     */
    private void showPassword() {
        if (isShowPassword) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPasswordAgain2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            etPassword.setSelection(etPassword.getText().length());
            etPasswordAgain.setSelection(etPasswordAgain.getText().length());
            etPasswordAgain2.setSelection(etPasswordAgain2.getText().length());
            ivShow.setImageResource(R.mipmap.ic_eye_close);
            isShowPassword = false;
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPasswordAgain2.setTransformationMethod(PasswordTransformationMethod.getInstance());


            etPassword.setSelection(etPassword.getText().length());
            etPasswordAgain.setSelection(etPasswordAgain.getText().length());
            etPasswordAgain2.setSelection(etPasswordAgain2.getText().length());


            ivShow.setImageResource(R.mipmap.ic_eye_open);
            isShowPassword = true;
        }
    }


}
