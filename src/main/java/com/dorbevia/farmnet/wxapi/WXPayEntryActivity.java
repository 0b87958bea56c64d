/*
 * Receives WeChat Pay results: the SDK API is created with the pay app id, and each incoming
 * intent is passed to it, which calls back onResp. Only pay-type responses are acted on. Their
 * outcome is reduced to a success flag, posted on the event bus under the tag PayActivity, and
 * then the activity closes. isWxAvilible is a static helper that reports whether the WeChat
 * package is installed.
 */
package com.dorbevia.farmnet.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import event2.ApiResult;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI mIWXAPI;

    /**
     * Scans the installed packages for the WeChat package name and returns true on the first
     * match. A null list or no match gives false.
     */
    public static boolean isWxAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageInfoName = packageInfos.get(i).packageName;
                if (packageInfoName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_PAY_APP_ID");
        mIWXAPI.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike the login entry activity, this does not finish here; it closes only from onResp
        // after a pay response.
        mIWXAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onResp---> " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信支付回调才处理它
            // Only errCode 0 counts as success. Codes -1 and -2 differ only in their log line, and
            // any other code is also posted as false, with no extra log.
            boolean result = false;
            if (resp.errCode == 0) {
                result = true;
                Log.e(TAG, "onResp---> 支付成功" + resp.errCode);
            } else if (resp.errCode == -1) {
                Log.e(TAG, "onResp---> 支付失败" + resp.errCode);
            } else if (resp.errCode == -2) {
                Log.e(TAG, "onResp---> 用户取消" + resp.errCode);
            }
            // 109, together with the boolean, is what the listener on the PayActivity tag
            // receives. Non-pay responses never reach this post and leave the activity open.
            EventBus.getDefault().post(new ApiResult(109, result), "PayActivity");
            finish();
        }
    }
}
