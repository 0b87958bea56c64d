/*
 * Receives the WeChat SDK's login-authorisation callback: onCreate and onNewIntent hand the
 * launching intent to the SDK, which calls back onReq or onResp. On success, the auth code is
 * posted on the event bus under the tag LoginActivity for the login screen to pick up. Each
 * non-null response closes this activity.
 */
package com.dorbevia.farmnet.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event2.ApiResult;

import debug.DebugLog;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 微信授权登录页
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private String WX_APP_ID ="YOUR_WX_APP_ID";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns signature checking off. handleIntent can only run after this
        // API object exists.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery. The activity finishes right
        // after handling it, whatever the result.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Timber.e("WXEntryActivity回调onResp");
        // A null response leaves the activity open, because none of the finish calls below is
        // reached.
        if (baseResp != null) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    DebugLog.log("微信登录4");
                    // The response is cast to SendAuth.Resp to read the auth code, and 101 is the
                    // result code the listener on the LoginActivity tag receives along with it.
                    String code = ((SendAuth.Resp) baseResp).code;
                    EventBus.getDefault().post(new ApiResult(101, code), "LoginActivity");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }
    }
}
