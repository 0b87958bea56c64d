/*
 * Base activity that listens on the default EventBus only while resumed and reads server JSON
 * replies. showResultToast reads the nested "Result" object with fallbacks, "ErrorDescribe" then
 * "EDesc" and "ErrorCode" then "ECode". It swaps in stock success or failure text when the
 * description is empty and shows a toast. getResult is stricter: it needs both "ErrorDescribe" and
 * "ErrorCode" and returns true only for code 0.
 */
package com.base.ui.activity;

import android.widget.Toast;

import com.base.R;
import com.base.ui.activity.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class BaseQmttEventActivity extends BaseActivity {

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void onCreateView();

    public void showResultToast(JSONObject json) {
        try {
            JSONObject result = (JSONObject) json.get("Result");
            String errDesc = "";
            // -1 is kept when neither code key can be read, so such a reply shows the failure
            // text.
            int errCode = -1;
            try {
                errDesc = result.getString("ErrorDescribe");
            } catch (Exception e) {
                try {
                    errDesc = result.getString("EDesc");
                } catch (Exception e3) {
                }
            }
            try {
                errCode = result.getInt("ErrorCode");
            } catch (Exception e2) {
                try {
                    errCode = result.getInt("ECode");
                } catch (Exception e4) {
                }
            }
            // Example: {"Result":{"EDesc":"","ECode":2}} gives code 2 and an empty description, so
            // the czsb string is toasted.
            if (errCode == 0) {
                if (errDesc.equals("")) {
                    errDesc = getString(R.string.czcg);
                }
            } else {
                if (errDesc.equals("")) {
                    errDesc = getString(R.string.czsb);
                }
            }
            Toast toast = Toast.makeText(this, errDesc, Toast.LENGTH_SHORT);
            toast.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean getResult(JSONObject json) {
        try {
            JSONObject result = (JSONObject) json.get("Result");
            // A missing description throws JSONException, so the result is false even when
            // ErrorCode is 0.
            String errDesc = result.getString("ErrorDescribe");
            int code = result.getInt("ErrorCode");
            if (code == 0) {
                if (errDesc.equals("")) {
                }
                return true;
            } else {
                if (errDesc.equals("")) {
                }
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the activity receives events only while it is
        // in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Nothing is unregistered here because onPause has already done it.
        super.onDestroy();
    }
}
