/*
 * Collects a normal device's name, number and unit, checks them and posts them to the add-device
 * endpoint with the farm id and the user's auth code. The unit is picked in a ChoseUnitPopup,
 * whose listener stores the chosen id in selectedUnitId and shows the combined name in etUnit. The
 * number can be typed or filled from a scan: the scan button asks for camera permission, opens
 * ScanActivity with REQUEST_SCAN, and onActivityResult pulls the number out of the returned text.
 * onCreateView must run before any click is handled, because the popup that two of the click
 * branches use is created there. On success a refresh event goes to HomeFragment and the host
 * activity is finished.
 */
package com.dorbevia.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.home.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.home.activity.scan.ScanActivity;
import com.dorbevia.home.bean.AddDevice;
import com.dorbevia.home.pop.ChoseUnitPopup;

import event2.ApiResult;

import org.simple.eventbus.EventBus;

import validation.InputValidator;

import user.UserManager;

// 普通设备
public class AddNormalDeviceFragment extends BaseAppFragment {
    @BindView(2186)
    public Button btnSure;
    @BindView(2273)
    public EditText etName;
    @BindView(2275)
    public EditText etNum;
    @BindView(2279)
    public EditText etUnit;
    @BindView(2352)
    public ImageView ivChose;

    // 单元选择的弹窗
    public ChoseUnitPopup unitPopup;
    // 选择的单元ID
    public String selectedUnitId = "";

    // 提交设备事件
    public final void submitDevice() {
        // Trimming turns input made only of spaces into an empty string before validation.
        String deviceName = etName.getText().toString().trim();
        String deviceNum = etNum.getText().toString().trim();
        // The unit sent is the id kept from the popup, not the text in etUnit. It stays empty
        // until a unit has been chosen.
        String deviceUnit = selectedUnitId;

        // 使用统一的验证器进行所有验证
        if (!InputValidator.validateDeviceName(getContext(), deviceName)) return;
        // The checks run in order: name, code, then unit. The first one that returns false ends
        // the method before any request is sent.
        if (!InputValidator.validateDeviceCode(getContext(), deviceNum)) return;
        if (!InputValidator.validateDeviceUnit(getContext(), deviceUnit)) return;

        // 调用后台创建[新增设备接口]
        OkGo.<AddDevice>post(MyApplication.appHelper.addDeviceUrl)
                .tag(this)
                .params("UnitIds", deviceUnit)
                .params("Name", deviceName)
                .params("DisplayNo", deviceNum)
                .params("FarmId", MyApplication.farmId)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<AddDevice>(getActivity()) {
                    @Override
                    public void onSuccess(Response<AddDevice> response) {
                        // 刷新一下农场页面
                        EventBus.getDefault().post(new ApiResult(1, "刷新农场"), "HomeFragment");
                        showToast(getString(R.string.tjcg));
                        // Finishing the host activity closes the form once the device has been
                        // added.
                        getActivity().finish();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_add_noraml_device;
    }

    /**
     * Sends a scanned QR uuid, with the stored user id and auth code, to the QR login URL, and
     * shows the raw response body as a toast.
     */
    public final void loginByCamera(String uuid) {
        OkGo.<String>post(MyApplication.appHelper.appQrLoginUrl)
                .tag(this)
                .params("qrUuid", uuid)
                .params("userId", UserManager.getInstance(getActivity()).getSettings().getUserId())
                .params("code", UserManager.getInstance(getActivity()).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        showToast(response.body());
                    }
                });
    }

    /**
     * The same code is passed to startActivityForResult in requestCamera and checked in
     * onActivityResult, so only results from the scanner are read.
     */
    public static final int REQUEST_SCAN = 2000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果返回
        if (resultCode == Activity.RESULT_OK) {
            // Results that are not RESULT_OK are skipped by the outer check. This line also drops
            // results that have no data or belong to another request code.
            if (data == null || requestCode != REQUEST_SCAN) {
                return;
            }
            String result = data.getStringExtra("SCAN_RESULT");
            // Example: "x?dvNum=123" splits into ["x?", "123"], so etNum shows "123". For
            // "xdvNum=" the trailing empty part is dropped, the length is 1, and etNum is left as
            // it was.
            String[] temp = result.split("dvNum=");
            if (temp.length > 1)
                etNum.setText(temp[1]);
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The popup is built each time the view is created, and its listener keeps the stored id
        // and the shown name in step.
        unitPopup = new ChoseUnitPopup(getActivity());
        unitPopup.setSelectListener(new ChoseUnitPopup.UnitSelectListener() {
            @Override
            public void onUnitSelected(String unitId, String combinationName) {
                selectedUnitId = unitId;
                // 显示组合名称
                etUnit.setText(combinationName);
            }
        });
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
     * The body chooses its action by comparing the view id with R.id constants. iv_chose and
     * et_unit both open the same popup, anchored at the view that was clicked.
     */
    @OnClick({2352, 2186, 2279, 2360})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_chose) {
            unitPopup.show(view);
        } else if (id == R.id.btn_sure) {
            submitDevice();
        } else if (id == R.id.et_unit) {
            unitPopup.show(view);
        } else if (id == R.id.iv_scan) {
            requestCamera();
        }
    }

    // 请求权限，进入相机
    public final void requestCamera() {
        // If camera permission is granted, the scanner opens. If it is denied, nothing happens and
        // the user stays on the form.
        PermissionUtils.permission(PermissionConstants.getPermissions(PermissionConstants.CAMERA))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(getActivity(), ScanActivity.class), REQUEST_SCAN);
                    }

                    @Override
                    public void onDenied() {

                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull final ShouldRequest shouldRequest) {
                        // Whenever the rationale step is reached, the permission request is made
                        // again straight away, with no explanation shown.
                        shouldRequest.again(true);
                    }
                })
                .request();
    }


}
