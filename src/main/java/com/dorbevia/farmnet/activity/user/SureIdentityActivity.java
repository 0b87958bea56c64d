/*
 * Identity check before a password reset. The user enters a phone number, requests a verification
 * code, then submits the phone and code. A successful send disables the code button and starts a
 * 60-second countdown that re-enables it at the end. A verified code stores the returned session,
 * including the auth code SetPwdActivity later sends, and opens that screen with a reset title,
 * this page's name and the phone. The single timer is started by the send callback and cancelled
 * in onDestroy.
 */
package com.dorbevia.farmnet.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.user.bean.IsTrueChangePwdCode;
import com.user.bean.SendChangePwdCode;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.R2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.prefs.store.AppSettings;

import user.UserManager;

import validation.InputValidator;

@Route(path = "/app/SureIdentityActivity")
public class SureIdentityActivity extends BaseAppActivity {


    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.et_code)
    public EditText etCode;
    @BindView(R2.id.tv_code)
    public TextView tvCode;
    @BindView(R2.id.btn_next)
    public Button btnNext;
    @BindView(R2.id.iv_title)
    public ImageView iv_title;


    /**
     * Runs for 60000 ms with a tick every 1000 ms. Each tick shows whole seconds left through
     * integer division; for example, 42700 ms gives the cxhq text followed by "42s)".
     */
    public CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText(getString(R.string.cxhq) + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // This is the only place that re-enables the button after a successful send, so
            // another code can be requested only once the countdown ends.
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.colorTheme));
            tvCode.setText(R.string.hqyzm);
        }
    };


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
        return R.layout.activity_sure_identity;
    }



    @Override
    public void onCreateView() {
        initTitle();
        iv_title.setVisibility(View.VISIBLE);
    }
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle("")
                .setRlParentColor(getResources().getColor(R.color.stateBarWhite))
                .createPresenter();
    }

    @OnClick({R2.id.tv_code, R2.id.btn_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_code) {
            requestGetCode();
        } else if (viewId == R.id.btn_next) {
            requestNext();
        }
    }

    /**
     * Both inputs are trimmed and checked locally. A failed check returns before any request is
     * made.
     */
    private void requestNext() {
        String phone = etPhone.getText().toString().trim();
        String verifyCode = etCode.getText().toString().trim();

        if (!InputValidator.validateMobile(this, phone)) {
            return;
        }
        if (!InputValidator.validateVerificationCode(this, verifyCode)) {
            return;
        }
        OkGo.<IsTrueChangePwdCode>post(MyApplication.appHelper.isTrueChangePwdCodeUrl)
                .tag(this)
                .params("Phone", phone)
                .params("Code", verifyCode)
                .execute(new DialogJsonCallback<IsTrueChangePwdCode>(this) {

                    @Override
                    public void onSuccess(Response<IsTrueChangePwdCode> response) {
                        IsTrueChangePwdCode root = response.body();
                        // An unsuccessful reply shows the server message and stores nothing.
                        if (!root.isSuccess()) {
                            SureIdentityActivity.this.showToast(root.getMsg());
                            return;
                        }
                        //token放在手机
                        AppSettings appSettings = UserManager.getInstance(SureIdentityActivity.this).getSettings();
                        // SetPwdActivity reads back the auth code saved here and sends it with the
                        // new password.
                        appSettings.setAuthCode(root.getData().getAuthCode());
                        appSettings.setPhone(root.getData().getPhone());
                        appSettings.setUserName(root.getData().getAccount());
                        appSettings.setUserHead(root.getData().getHeadPath());
                        appSettings.setUserAccount(root.getData().getAccount());
                        appSettings.setUserNickName(root.getData().getNickName());
                        // The id is stored as a string by concatenation, so 7 becomes "7".
                        appSettings.setUserId(root.getData().getId() + "");
                        appSettings.setRoleId(root.getData().getRoleID());
                        // page must be exactly "SureIdentityActivity" for SetPwdActivity to clear
                        // its tip. This screen is not finished here.
                        ARouter.getInstance().build("/app/SetPwdActivity")
                                .withString("title", SureIdentityActivity.this.getString(R.string.czmm))
                                .withString("page","SureIdentityActivity")
                                .withString("phone",phone)
                                .navigation();
                    }
                });

    }

    /**
     * Only the phone is checked. If validation fails, nothing is sent.
     */
    private void requestGetCode() {
        String phone = etPhone.getText().toString().trim();

        if (!InputValidator.validateMobile(this, phone)) {
            return;
        }
        OkGo.<SendChangePwdCode>post(MyApplication.appHelper.sendChangePwdCodeUrl)
                .tag(this)
                .params("Phone", phone)
                .execute(new DialogJsonCallback<SendChangePwdCode>(this) {

                    @Override
                    public void onSuccess(Response<SendChangePwdCode> response) {
                        SendChangePwdCode root = response.body();
                        // Only a successful reply disables the button and starts the countdown. A
                        // failed reply changes nothing and shows no message.
                        if (root.isSuccess()) {
                            tvCode.setEnabled(false);
                            tvCode.setTextColor(SureIdentityActivity.this.getResources().getColor(R.color.wordGray));
                            timer.start();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Cancelling first stops pending ticks from updating tvCode once the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
