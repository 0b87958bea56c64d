/*
 * Base fragment that is registered with EventBus only while resumed, so subscriber methods get
 * events only between onResume and onPause. onCreate and onDestroyView add nothing to the parent.
 * It has two helpers that read the "Result" object of a server JSON reply: showTips toasts its
 * message, and getResult turns its code into a success flag.
 */
package com.base.ui.Fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.base.R;
import com.base.ui.Fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class BaseQmttFragment extends BaseFragment {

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
        // Unregistering on each pause matches the register in onResume, so each resume and pause
        // cycle adds and removes the subscription once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens after super.onResume, and again on every return to the foreground.
        EventBus.getDefault().register(this);
    }

    /////////////////////////////////
    //EventBus订阅 使用 @Subscriber  //
    /////////////////////////////////

    public void showTips(JSONObject jSONObject) {
        // Message lookup goes "ErrorDescribe", then "EDesc", then "". Code lookup goes
        // "ErrorCode", then "ECode", then -1. An empty message becomes R.string.czcg for code 0,
        // or R.string.czsb otherwise. A missing "Result" skips to the outer catch and shows
        // nothing.
        try {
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
            // For example, {"Result":{"ErrorCode":5}} gives code 5 and an empty message, so the
            // R.string.czsb text is shown.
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
        // Returns true only when "ErrorCode" or "ECode" reads as 0. A missing code gives -1 and so
        // false, and a missing "Result" also gives false.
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
