/*
 * Base activity that stays registered with the default EventBus from onCreate to onDestroy and
 * reads server JSON replies. Both helpers need a "Result" object that holds both "ErrorDescribe"
 * and "ErrorCode". There is no fallback to other keys, so a missing key goes to the catch and
 * returns false. showTips toasts the description, or stock success or failure text when it is
 * empty, and returns whether the code was 0. getResult returns only that flag.
 */
package com.base.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base.R;
import com.base.ui.activity.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class BaseAppActivity extends BaseActivity {

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void onCreateView();

    public boolean showTips(JSONObject json) {
        boolean success = false;
        try {
            JSONObject result = (JSONObject) json.get("Result");
            // The description is read before the code, so a missing "ErrorDescribe" fails the
            // whole reply even when ErrorCode is 0.
            String errDesc = result.getString("ErrorDescribe");
            int code = result.getInt("ErrorCode");
            if (code == 0) {
                if (errDesc.equals("")) {
                    errDesc = getString(R.string.czcg);
                }
                // success turns true only on this branch, and every other path returns its initial
                // false.
                success = true;
            } else {
                if (errDesc.equals("")) {
                    errDesc = getString(R.string.czsb);
                }
            }
            showToast(errDesc);
            return success;
        } catch (JSONException e) {
            e.printStackTrace();
            return success;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return success;
    }

    public boolean getResult(JSONObject json) {
        try {
            JSONObject result = (JSONObject) json.get("Result");
            String errDesc = result.getString("ErrorDescribe");
            // Example: {"Result":{"ErrorDescribe":"","ErrorCode":3}} reaches the else branch and
            // returns false.
            int code = result.getInt("ErrorCode");
            if (code == 0) {
                if (errDesc.equals("")) {
                    errDesc = getString(R.string.czcg);
                }
                return true;
            } else {
                if (errDesc.equals("")) {
                    errDesc = getString(R.string.czsb);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events reach the activity for its whole
        // created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
