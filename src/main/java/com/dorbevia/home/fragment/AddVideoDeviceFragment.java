/*
 * Collects a video device's name, serial number and validation code, checks that each one is
 * non-empty, and posts them with the farm id and auth code to the device registration URL. Only
 * the confirm button is wired, and it calls submitDevice. On success the fragment shows a toast,
 * posts a refresh event with code 5 to HomeFragment, and finishes the host activity.
 */
package com.dorbevia.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.home.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import event2.ApiResult;

import org.simple.eventbus.EventBus;

import user.UserManager;

// 视频设备
public class AddVideoDeviceFragment extends BaseAppFragment  {
    @BindView(2186)
    public Button btnSure;
    @BindView(2271)
    public EditText etCode;
    @BindView(2273)
    public EditText etName;
    @BindView(2275)
    public EditText etNum;

    // 提交设备事件
    public final void submitDevice() {
        String deviceName = etName.getText().toString().trim();
        String deviceNum = etNum.getText().toString().trim();
        String deviceCode = etCode.getText().toString().trim();

        // The fields are checked in order: name, number, then code. The first empty one shows its
        // own message and stops the method, so no request is sent. Input made only of spaces
        // counts as empty because it was trimmed.
        if (deviceName.equals("")) {
            showToast(getString(R.string.qsrsbmc));
            return;
        }
        if (deviceNum.equals("")) {
            showToast(getString(R.string.qsrsbbh));
            return;
        }
        if (deviceCode.equals("")) {
            showToast(getString(R.string.qsrsbyzm));
            return;
        }

        // 调用后台创建[设备接口]
        OkGo.<String>post(MyApplication.appHelper.regDeviceUrl)
                .tag(this)
                .params("FarmId", MyApplication.farmId)
                .params("DevName", deviceName)
                .params("DeviceSerial", deviceNum)
                .params("ValidateCode", deviceCode)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<String>(getActivity()) {
                    // The success callback runs only after the request returns, so the toast, the
                    // refresh event and the finish all follow the server's reply.
                    @Override
                    public void onSuccess(Response<String> response) {
                        showToast(getString(R.string.tjcg));
                        // 通知首页刷新
                        EventBus.getDefault().post(new ApiResult(5, getString(R.string.sxsysp)), "HomeFragment");
                        getActivity().finish();
                    }
                });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_video_device;
    }

    /**
     * Nothing is set up here, because this form has no popup and no scanner.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The binding class routes clicks on btn_sure to this method, which takes no view argument.
     */
    @OnClick(2186)
    public void onViewClicked() {
        submitDevice();
    }
}
