/*
 * Base fragment that keeps itself registered with EventBus from onCreate to onDestroy, so
 * subclasses can declare subscriber methods. Layout and view setup are left to subclasses. It has
 * two helpers that read the "Result" object of a server JSON reply: showTips toasts its message,
 * and getResult turns its code into a success flag.
 */
package com.base.ui.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.base.R;
import com.base.ui.Fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class BaseAppFragment extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy pairs each register with one
        // unregister over the fragment's whole life, so events arrive even while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy runs, so no event is delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /////////////////////////////////
    //EventBus订阅 使用 @Subscriber  //
    /////////////////////////////////

    @Override
    public abstract int getLayoutId();


    @Override
    public abstract void onCreateView(View root, @Nullable Bundle savedInstanceState);

    /**
     * Falls back twice for each field. The message comes from "ErrorDescribe", then "EDesc", then
     * "". The code comes from "ErrorCode", then "ECode", then -1.
     */
    public void showTips(JSONObject jSONObject) {
        try {
            // If the reply has no "Result" key, the JSONException skips to the outer catch and no
            // toast is shown.
            JSONObject result = (JSONObject) jSONObject.get("Result");

            String errDec = "";
            int errCode = -1;
            try {
                errDec = result.getString("ErrorDescribe");
            } catch (Exception e) {
                try {
                    errDec = result.getString("EDesc");
                } catch (Exception e2) {
                    errDec ="";
                }
            }
            try {
                errCode = result.getInt("ErrorCode");
            } catch (Exception e) {
                try {
                    errCode = result.getInt("ECode");
                } catch (Exception e2) {
                    errCode = -1;
                }
            }
            // For example, {"Result":{"ECode":0}} gives errCode 0 and an empty message, so the
            // R.string.czcg text is shown. {"Result":{}} gives -1, so R.string.czsb is shown.
            if (errCode == 0) {
                if (errDec.equals("")){
                    errDec=getString(R.string.czcg);
                }
            } else {
                if (errDec.equals("")){
                    errDec=getString(R.string.czsb);
                }
            }
            Toast.makeText(getContext(), errDec, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回操作是否成功
     */
    public boolean getResult(JSONObject jSONObject){
        // Uses the same code lookup as showTips. The result is true only when "ErrorCode" or
        // "ECode" reads as 0. A missing code, or a missing "Result", gives false.
        try {
            JSONObject result = (JSONObject) jSONObject.get("Result");
            int errCode = -1;
            try {
                errCode = result.getInt("ErrorCode");
            } catch (Exception e) {
                try {
                    errCode = result.getInt("ECode");
                } catch (Exception e2) {
                    errCode = -1;
                }
            }
            if(errCode==0){
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
