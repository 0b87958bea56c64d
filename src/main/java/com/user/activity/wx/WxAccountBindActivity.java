/*
 * Lets a user whose WxOpenID value arrived in the launch intent link it to a login, either by
 * phone number plus SMS code or by user name plus password. Taps on the code, login, mode-switch
 * and eye views all arrive in onViewClicked, which dispatches on the view id and on phoneMode.
 * Each login path validates its input with InputValidator and posts to a URL from
 * MyApplication.appHelper together with wxOpenId. On success it writes the returned session fields
 * into UserManager's AppSettings and opens the main screen. Views are bound in onCreate, and
 * wxOpenId is injected in onCreateView.
 */
package com.user.activity.wx;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.user.R;
import com.user.R2;
import com.user.bean.SendLoginOrRegCode;
import com.user.bean.WxAccountBind;
import com.user.bean.WxPhoneBindOrReg;

import com.alibaba.android.arouter.launcher.ARouter;

import app.activity.ActivityStackManager;

import app.prefs.store.AppSettings;

import app.bar.TitleBar;

import validation.InputValidator;

import user.UserManager;

/**
 * 描述：微信账号关联界面
 */

@Route(path = "/user/WxAccountBindActivity")
public class WxAccountBindActivity extends BaseAppActivity {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.et_code)
    public EditText etCode;
    @BindView(R2.id.tv_code)
    public TextView tvCode;
    @BindView(R2.id.btn_login)
    public Button btnLogin;
    @BindView(R2.id.tv_bind)
    public TextView tvBind;
    @BindView(R2.id.et_userName)
    public EditText etUserName;
    @BindView(R2.id.et_password)
    public EditText etPassword;
    @BindView(R2.id.iv_eye)
    public ImageView ivEye;
    @BindView(R2.id.lin_account)
    public LinearLayout linAccount;
    @BindView(R2.id.lin_phone)
    public LinearLayout linPhone;
    @Autowired(name = "WxOpenID")
    public String wxOpenId;

    /**
     * A sixty-second countdown that ticks once a second and is started only after a code request
     * succeeds. Each tick shows the whole seconds left, so 42,300 ms remaining displays 42s. When
     * it finishes, it re-enables the code button and restores its theme color and label.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.colorTheme));
            tvCode.setText(R.string.hqyzm);
        }
    };
    /**
     * onViewClicked flips this flag and swaps the panels in the same step, so the login button's
     * branch stays tied to the panel switch.
     */
    public boolean phoneMode = true;// 是否是手机登陆，默认是
    /**
     * Tracks the eye toggle; showPassword reads this flag and flips it on each tap.
     */
    public boolean passwordVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler through the matching _ViewBinding
        // class, which throws if any required id is missing from the window.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Fills wxOpenId from the launch intent's "WxOpenID" extra; both bind requests send this
        // value.
        ARouter.getInstance().inject(this);
        initTitle();
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle("")
                .setRlParentColor(getResources().getColor(R.color.stateBarWhite))
                .createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_account_bind;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.stateBarWhite;
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops later ticks from writing to tvCode after the screen is torn down.
        countDownTimer.cancel();
        super.onDestroy();
    }


    @OnClick({R2.id.tv_code, R2.id.btn_login, R2.id.tv_bind, R2.id.iv_eye})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            requestGetCode();
        } else if (id == R.id.btn_login) {
            if (phoneMode) {
                bindWithPhone();
            } else {
                loginWithAccount();
            }
        } else if (id == R.id.tv_bind) {
            // Toggles the mode, then swaps the title and the switch label so the switch always
            // names the other mode. It also shows only the panel for the new mode.
            phoneMode = !phoneMode;
            if (phoneMode) {
                tvTitle.setText(R.string.sjhbd);
                tvBind.setText(R.string.zhbd);
                linPhone.setVisibility(View.VISIBLE);
                linAccount.setVisibility(View.GONE);
            } else {
                tvTitle.setText(R.string.zhbd);
                tvBind.setText(R.string.sjhbd);
                linPhone.setVisibility(View.GONE);
                linAccount.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.iv_eye) {
            showPassword();
        }


    }

    /**
     * 获取验证码
     */
    public final void requestGetCode() {
        String phoneNo = etPhone.getText().toString().trim();
        // If the number fails validation, the method returns before any request is made.
        if (!InputValidator.validateMobile(this, phoneNo)) return;
        // tag(this) labels the request with this activity. On success the code button is disabled
        // and greyed until the countdown's onFinish re-enables it, which blocks further code
        // requests for 60 seconds.
        OkGo.<SendLoginOrRegCode>post(MyApplication.appHelper.sendLoginOrRegCodeUrl).tag(this)
                .params("Phone", phoneNo)
                .execute(new DialogJsonCallback<SendLoginOrRegCode>(this) {
                    @Override
                    public void onSuccess(Response<SendLoginOrRegCode> response) {
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(getResources().getColor(R.color.wordGray));
                        countDownTimer.start();
                    }
                });
    }

    /**
     * 手机号绑定
     */
    public final void bindWithPhone() {
        String phoneNo = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!InputValidator.validateMobile(this, phoneNo)) return;
        if (!InputValidator.validateVerificationCode(this, code)) return;
        // Sends the open id, phone and code. The success handler stores the returned session
        // directly from the response data, then opens /app/MainActivity and finishes only this
        // activity.
        OkGo.<WxPhoneBindOrReg>post(MyApplication.appHelper.wxPhoneBindOrRegUrl).tag(this)
                .params("WxOpenID", wxOpenId)
                .params("Phone", phoneNo)
                .params("Code", code)
                .execute(new DialogJsonCallback<WxPhoneBindOrReg>(this) {
                    @Override
                    public void onSuccess(Response<WxPhoneBindOrReg> response) {
                        WxPhoneBindOrReg result = response.body();
                        AppSettings settings = UserManager.getInstance(WxAccountBindActivity.this).getSettings();
                        settings.setAuthCode(result.getData().getAuthCode());
                        settings.setPhone(result.getData().getPhone());
                        // The account name is stored as both the user name and the user account,
                        // and the numeric id is saved as a string.
                        settings.setUserName(result.getData().getAccount());
                        settings.setUserHead(result.getData().getHeadPath());
                        settings.setUserAccount(result.getData().getAccount());
                        settings.setUserNickName(result.getData().getNickName());
                        settings.setUserId(result.getData().getId() + "");
                        ARouter.getInstance().build("/app/MainActivity").navigation();
                        finish();
                    }
                });
    }

    /**
     * 账号登陆
     */
    public final void loginWithAccount() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!InputValidator.validateUserName(this, userName)) return;
        if (!InputValidator.validatePassword(this, password)) return;
        // Sends the open id with the trimmed credentials. The session is saved only when the body
        // reports success. After the main screen is requested, every activity on
        // ActivityStackManager's stack is asked to finish.
        OkGo.<WxAccountBind>post(MyApplication.appHelper.wxAccountBindUrl).tag(this)
                .params("WxOpenID", wxOpenId)
                .params("Username", userName)
                .params("Password", password)
                .execute(new DialogJsonCallback<WxAccountBind>(this) {
                    @Override
                    public void onSuccess(Response<WxAccountBind> response) {
                        WxAccountBind result = response.body();
                        if (result.isSuccess()) {
                            AppSettings settings = UserManager.getInstance(WxAccountBindActivity.this).getSettings();
                            settings.setAuthCode(result.getData().getAuthCode());
                            settings.setPhone(result.getData().getPhone());
                            settings.setUserName(result.getData().getAccount());
                            settings.setUserHead(result.getData().getHeadPath());
                            settings.setUserAccount(result.getData().getAccount());
                            settings.setUserNickName(result.getData().getNickName());
                            settings.setUserId(result.getData().getId() + "");
                            ARouter.getInstance().build("/app/MainActivity").navigation();
                            ActivityStackManager.getInstance().finishAll();
                        }
                    }
                });
    }

    /**
     * 显示或隐藏密码
     */
    public final void showPassword() {
        // When the flag is set, this switches the field to plain text and shows the closed-eye
        // icon; otherwise it masks the text and shows the open-eye icon. In both cases the cursor
        // is placed after the last character.
        if (passwordVisible) {
            HideReturnsTransformationMethod transformationMethod = HideReturnsTransformationMethod.getInstance();
            etPassword.setTransformationMethod(transformationMethod);
            etPassword.setSelection(etPassword.getText().length());
            ivEye.setImageResource(R.mipmap.ic_eye_close);
            passwordVisible = false;
        } else {
            PasswordTransformationMethod transformationMethod = PasswordTransformationMethod.getInstance();
            etPassword.setTransformationMethod(transformationMethod);
            etPassword.setSelection(etPassword.getText().length());
            ivEye.setImageResource(R.mipmap.ic_eye_open);
            passwordVisible = true;
        }
    }


}
