/*
 * Base fragment that is registered with EventBus only between onResume and onPause. It has one
 * helper, showTips, which toasts the message from a server reply's "Result" object. Unlike the
 * other bases, it has no fallback keys, no success-flag helper, and its default texts are inline
 * strings rather than resources.
 */
package com.base.ui.Fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.base.ui.Fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class BaseQmttFragmentNoCancel extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause pairs with the register in onResume, so events arrive only while
        // the fragment is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /////////////////////////////////
    //EventBus订阅 使用 @Subscriber  //
    /////////////////////////////////

    public void showTips(JSONObject jSONObject) {
        // Both "ErrorDescribe" and "ErrorCode" are required. If either is absent, the
        // JSONException ends in the catch and no toast is shown, even when the other key is
        // present.
        try {
            JSONObject result = (JSONObject) jSONObject.get("Result");
            String errDec = result.getString("ErrorDescribe");
            int errCode = result.getInt("ErrorCode");
            // An empty message is replaced by the built-in success text for code 0 and the
            // built-in failure text otherwise.
            if (errCode == 0) {
                if (errDec.equals("")){
                    errDec="操作成功";
                }
            } else {
                if (errDec.equals("")){
                    errDec="操作失败";
                }
            }
            Toast.makeText(getContext(), errDec, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
