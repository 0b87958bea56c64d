/*
 * Signs a user in by phone and SMS code, or through WeChat. A code request starts a 60 second
 * countdown on tvCode and records whether the phone is new. A code login, refused until the
 * agreement checkbox is ticked, stores the returned profile in AppSettings and after a short delay
 * opens either the set-password screen or the main screen. An ApiResult event with code 101
 * carries a WeChat authorization code, which is exchanged for a union id and posted to the app
 * server. That server's reply either supplies a profile or, with code 1010, opens the account-bind
 * screen.
 */
package com.dorbevia.farmnet.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;
import app.dialog.DelayedConfirmDialog;
import debug.DebugLog;
import app.net.DialogJsonCallback;
import app.net.DialogStringCallback;
import app.prefs.store.AppSettings;
import user.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.user.bean.LoginOrRegByCode;
import com.user.bean.SendLoginOrRegCode;
import com.user.bean.WxOpenID;
import com.dorbevia.farmnet.R;

import event2.ApiResult;

import java.util.Map;

import json.JsonUtil;

import org.simple.eventbus.Subscriber;

import validation.InputValidator;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseAppActivity {


    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.btn_login)
    public Button btnLogin;

    @BindView(R.id.tv_login)
    public TextView tvLogin;

    @BindView(R.id.iv_title)
    public ImageView iv_title;

    @BindView(R.id.iv_wx)
    public ImageView ivWx;

    @BindView(R.id.check)
    public CheckBox check;

    @BindView(R.id.lin_xy)
    public LinearLayout lin_xy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.stateBarWhite;
    }

    /**
     * Counts down 60 s in 1 s ticks. onTick shows whole seconds left: at 45300 ms it appends 45
     * and 's)' to the cxhq string. onFinish re-enables tvCode and restores its theme colour and
     * original text.
     */
    public CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {

            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.colorTheme));
            tvCode.setText(R.string.hqyzm);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            tvCode.setText(getString(R.string.cxhq)+millisUntilFinished / 1000 + "s)");
        }
    };

    /**
     * Set by each successful code request from whether the reply carries a phone. It stays false
     * if no code was requested, so login then goes to the main screen.
     */
    private boolean isNewUser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @Override
    public void onCreateView() {
        // isPressed limits the dialog to the user's own tap, so setChecked calls from the dialog
        // callbacks, made while the box is not pressed, do not reopen it. Unticking never shows a
        // dialog. Cancel unticks the box; confirm keeps it ticked and calls
        // MyApplication.initSdks.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isPressed() && b) {
                    DelayedConfirmDialog.createWithButtons(LoginActivity.this
                            , getResources().getString(R.string.xy_ts)
                            , getResources().getString(R.string.xy_ts_content)
                            , getResources().getString(R.string.xy_cancle)
                            , getResources().getString(R.string.xy_conform)
                    ).setDelayClose(true, 200).setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            check.setChecked(true);
                            MyApplication.initSdks();
                        }

                        @Override
                        public void onCancel() {
                            check.setChecked(false);
                        }
                    }).show(check);
                }
            }
        });
        initTitle();
        iv_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops ticks from writing to tvCode after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }


    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle("")
                .setRlParentColor(getResources().getColor(R.color.stateBarWhite))
                .createPresenter();

    }

    /**
     * tv_yszc and tv_yhxy open the same XyActivity route and differ only in the url passed.
     */
    @OnClick({R.id.tv_code, R.id.btn_login,R.id.tv_login,R.id.iv_wx,R.id.tv_yszc
    ,R.id.tv_yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                requestGetCode();
                break;
            case  R.id.tv_yszc:
                ARouter.getInstance().build("/device/XyActivity").withString("url",MyApplication.privacyPolicyUrl).navigation();
                break;
            case  R.id.tv_yhxy:
                ARouter.getInstance().build("/device/XyActivity").withString("url",MyApplication.userAgreementUrl).navigation();
                break;
            case R.id.btn_login:
                // Only code login is gated by the checkbox; the WeChat icon and the other links
                // work without it.
                if (!check.isChecked()){
                    showToast("请阅读并同意隐私政策和用户协议");
                    return;
                }
                requestLogin();
                break;

            case R.id.tv_login:
                ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
                break;
            case R.id.iv_wx:
                WXLogin();
                break;
        }
    }

    /**
     * Registers the app id with the WeChat SDK and sends an authorization request with
     * snsapi_userinfo scope; this method only sends it and handles no reply.
     */
    private void WXLogin() {
        DebugLog.log("微信登录2");
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);

        api.registerApp(WX_APP_ID);
        final com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        DebugLog.log("微信登录3");

    }

    private String WX_APP_ID = "YOUR_WX_APP_ID";
    // The system property farmnet.wechat points WeChat's API at a server on this machine; unset, WeChat's own stays.
    private String GetCodeRequest = System.getProperty("farmnet.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token";
    private String GetUserInfo = System.getProperty("farmnet.wechat", "https://api.weixin.qq.com") + "/sns/userinfo";
    private String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    @Subscriber(tag = "LoginActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only events with code 101 are handled. Their data is taken as the WeChat authorization
        // code and posted, with the app id and secret, to the access_token endpoint.
        if (event.getCode() == 101) {
            DebugLog.log("微信登录6");
            String code = (String)event.getData();
            // exchange the WeChat authorization code for an access token
            OkGo.<String>post(GetCodeRequest)
                    .params("appid",WX_APP_ID)
                    .params("secret",WX_APP_SECRET)
                    .params("code",code)
                    .params("grant_type","authorization_code")
                    .tag(this)
                    .execute(new DialogStringCallback(this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                                DebugLog.log("微信登录7");
                            String result  = response.body();
                            Map map = JsonUtil.jsonToMap(result);

                            // The unionid field of the token reply is handed to wxLogin, which
                            // sends it to the app server as WxOpenID.
                            if (!result.equals("")) {
                                String accessToken = (String) map.get("access_token");

                                String unionID = (String) map.get("unionid");
                                wxLogin(unionID);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the WeChat profile for a token and open id, and logs the raw reply.
     */
    private void getUserInfo(String accessToken, String openid) {
        OkGo.<String>get(GetUserInfo)
                .params("access_token",accessToken)
                .params("openid",openid)
                .tag(this)
                .execute(new DialogStringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result  = response.body();
                        DebugLog.log(result);
                        Map map = JsonUtil.jsonToMap(result);

                        if (!result.equals("")) {
                            String openId = (String) map.get("openid");
                            String nickname = (String) map.get("nickname");
                            String headimgurl = (String) map.get("headimgurl");
                        }
                    }
                });

    }

    /**
     * 获取短信验证码
     */
    private void requestGetCode() {
        String phone = etPhone.getText().toString().trim();
        // The phone must pass validateMobile before any request is sent.
        if (!InputValidator.validateMobile(this, phone)){
            return;
        }

        OkGo.<SendLoginOrRegCode>post(MyApplication.appHelper.sendLoginOrRegCodeUrl)
                .tag(this)
                .params("Phone", phone)
                .execute(new DialogJsonCallback<SendLoginOrRegCode>(this) {
                    @Override
                    public void onSuccess(Response<SendLoginOrRegCode> response) {

                        // tvCode is disabled and greyed only after the server accepts, so a failed
                        // send leaves it tappable. The timer re-enables it 60 s later.
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(getResources().getColor(R.color.wordGray));
                        timer.start();

                        // A phone in the reply marks an existing account: the button shows dlls
                        // and isNewUser is false. A null phone switches the button to zc and marks
                        // a new user.
                        if (response.body().getData().getPhone() != null){
                            btnLogin.setText(R.string.dlls);
                            isNewUser = false;
                        }else {
                            btnLogin.setText(R.string.zc);
                            isNewUser = true;
                        }


                    }
                });
    }

    private void requestLogin() {
        String phone = etPhone.getText().toString().trim();
        String verifyCode = etCode.getText().toString().trim();
        if (!InputValidator.validateMobile(this, phone)){
            return;
        }
        if (!InputValidator.validateVerificationCode(this, verifyCode)){
            return;
        }

        // Both phone and code must pass their validators first. The reply's profile fields are
        // written into AppSettings before any navigation.
        OkGo.<LoginOrRegByCode>post(MyApplication.appHelper.loginOrRegByCodeUrl)
                .tag(this)
                .params("Phone", phone)
                .params("Code", verifyCode)
                .execute(new DialogJsonCallback<LoginOrRegByCode>(this) {
                    @Override
                    public void onSuccess(Response<LoginOrRegByCode> response) {

                        LoginOrRegByCode body = response.body();

                        AppSettings settings = UserManager.getInstance(LoginActivity.this).getSettings();

                        settings.setAuthCode(body.getData().getAuthCode());

                        settings.setPhone(body.getData().getPhone());
                        settings.setUserName(body.getData().getAccount());
                        settings.setUserHead(body.getData().getHeadPath());
                        settings.setUserAccount(body.getData().getAccount());
                        settings.setUserNickName(body.getData().getNickName());   //昵称
                        // The id is turned into a string by concatenation, so 42 is stored as
                        // "42".
                        settings.setUserId(body.getData().getId()+"");       //用户id
                        settings.setRoleId(body.getData().getRoleID()); //角色


                        // The route choice runs 500 ms later on the current thread's looper and
                        // reads isNewUser at that moment. A new user goes to SetPwdActivity with a
                        // title, the page name and the phone, and this screen stays open; anyone
                        // else goes to MainActivity and this screen finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isNewUser){
                                    ARouter.getInstance().build("/app/SetPwdActivity").withString("title",getString(R.string.szmm)).withString("page","LoginActivity")
                                            .withString("phone",phone)
                                            .navigation();
                                }else {
                                    ARouter.getInstance().build("/app/MainActivity").navigation();
                                    finish();
                                }

                            }
                        },500);


                    }
                });
    }


    /**
     * Reply code 1010 opens WxAccountBindActivity with the same id and leaves this screen open.
     * Any other code stores the returned profile and goes to MainActivity. Unlike code login, no
     * role id is written here.
     */
    private void wxLogin(String wxid) {
        OkGo.<WxOpenID>post(MyApplication.appHelper.wxLoginUrl)
                .params("WxOpenID", wxid)
                .tag(this)
                .execute(new DialogJsonCallback<WxOpenID>(this) {
                    @Override
                    public void onSuccess(Response<WxOpenID> response) {

                        if (response.body().getCode() == 1010){
                            ARouter.getInstance().build("/user/WxAccountBindActivity").withString("WxOpenID",wxid).navigation();
                        }else {
                            WxOpenID body = response.body();

                            AppSettings settings = UserManager.getInstance(LoginActivity.this).getSettings();

                            settings.setAuthCode(body.getData().getAuthCode());
                            settings.setPhone(body.getData().getPhone());
                            settings.setUserName(body.getData().getAccount());
                            settings.setUserHead(body.getData().getHeadPath());
                            settings.setUserAccount(body.getData().getAccount());
                            settings.setUserNickName(body.getData().getNickName());   //昵称
                            settings.setUserId(body.getData().getId()+"");       //用户id

                            ARouter.getInstance().build("/app/MainActivity").navigation();
                            finish();
                        }

                    }
                });
    }

}
