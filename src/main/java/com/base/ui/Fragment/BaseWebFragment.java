/*
 * Base fragment that stays registered with the default EventBus from onCreate to onDestroy and
 * reads server JSON replies. Both helpers look inside a nested "Result" object and take the error
 * code from "ErrorCode", or from "ECode" if that read fails. showTips also takes the description
 * from "ErrorDescribe" or "EDesc", swaps in stock success or failure text when it is empty, and
 * shows it as a toast. getResult returns only whether the code was 0. Subclasses supply the
 * layout, the view setup and initData2.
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

public abstract class BaseWebFragment extends BaseFragment {

    @Override
    public abstract void onCreateView(View view, Bundle savedInstanceState);

    @Override
    public abstract int getLayoutId();

    public abstract void initData2();

    public void showTips(JSONObject json) {
        String errDesc = "";
        // -1 is kept when neither code key can be read, so a reply with no code is shown as a
        // failure.
        int errCode = -1;
        try {
            // A missing "Result" key throws JSONException, which prints a stack trace and shows no
            // toast.
            JSONObject result = (JSONObject) json.get("Result");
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
            // Example: {"Result":{"ECode":0}} gives code 0 and an empty description, so the czcg
            // string is shown.
            if (errCode == 0) {
                if (errDesc.equals("")) {
                    errDesc = getString(R.string.czcg);
                }
            } else if (errDesc.equals("")) {
                errDesc = getString(R.string.czsb);
            }
            Toast toast = Toast.makeText(getContext(), errDesc, Toast.LENGTH_SHORT);
            toast.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean getResult(JSONObject json) {
        try {
            JSONObject result = (JSONObject) json.get("Result");
            int code = -1;
            try {
                code = result.getInt("ErrorCode");
            } catch (Exception e1) {
                try {
                    code = result.getInt("ECode");
                } catch (Exception e2) {
                }
            }
            // Only an explicit 0 counts as success, and an unreadable code stays at -1.
            return code == 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the fragment subscribed for
        // exactly its created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
