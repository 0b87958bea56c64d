/*
 * Admin screen that switches the app between local and cloud server and MQTT endpoints, toggles a
 * map option, opens test screens and shows a package's signing certificate digest. Each switch
 * writes its choice to UserManager settings as soon as the user flips it, while the text views
 * show the matching URL from MyApplication.appHelper. The title's right-side action applies the
 * choice: it stops the MQTT service, replaces appHelper with a new ApiConfig instance, clears the
 * stored auth code and routes to the password login screen.
 */
package com.user.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.base.ui.activity.BaseAppActivity;
import com.user.R;
import com.user.R2;

import app.bar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

import md5.Md5Util;

import event2.ApiConfig;

import user.UserManager;

/**
 * Path by which ARouter opens this screen.
 */
@Route(path = "/user/AdminActivity")
public class AdminActivity extends BaseAppActivity {


    @BindView(R2.id.tv_service)
    public AppCompatTextView tvService;
    @BindView(R2.id.lin_service)
    public LinearLayout linService;
    @BindView(R2.id.btn_swich)
    public Switch btnSwich;
    @BindView(R2.id.btn_swichMap)
    public Switch btnSwichMap;
    @BindView(R2.id.btn_swichMqtt)
    public Switch btnSwichMqtt;
    @BindView(R2.id.tv_mqtt)
    public TextView tv_mqtt;
    @BindView(R2.id.tv_sign)
    public TextView tv_sign;


    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_admin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler; those fields are null before this
        // call.
        ButterKnife.bind(this);
    }

    public final void initTitle() {
        // The title bar has no back icon, and its right-side text runs the apply sequence below.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //退出mqtt
                        Intent MQTT_Service = new Intent(AdminActivity.this, MyQmttEventService.class);
                        // The MQTT service is stopped first, before appHelper, which holds the
                        // MQTT URL, is replaced.
                        stopService(MQTT_Service);
                        // 切换服务
                        UserManager.getInstance(AdminActivity.this).getSettings().setService(btnSwich.isChecked());
                        MyApplication.appHelper = ApiConfig.createInstance(AdminActivity.this);
                        UserManager.getInstance(AdminActivity.this).getSettings().setAuthCode("");
                        ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
                    }
                })
                .setTitle(getString(R.string.kfpz))
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        initTitle();

        // Switches are set from settings before their listeners are attached, so these setChecked
        // calls write nothing back.
        boolean service = UserManager.getInstance(this).getSettings().getService();
        btnSwich.setChecked(service);
        boolean is = UserManager.getInstance(this).getSettings().isNewMap();
        btnSwichMap.setChecked(is);
        // The labels start with the URLs appHelper currently holds, not URLs looked up from the
        // switch positions.
        tvService.setText(MyApplication.appHelper.baseUrl);
        tv_mqtt.setText(MyApplication.appHelper.mqttUrl);
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a change made by touch, so programmatic setChecked
                // calls return here without saving anything.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Checked shows the local server URL and unchecked shows the cloud one; only the
                // label and the saved flag change here, and appHelper itself stays untouched until
                // the right-side action runs.
                if (isChecked) {
                    tvService.setText(MyApplication.appHelper.localServerUrl);
                } else {
                    tvService.setText(MyApplication.appHelper.cloudServerUrl);
                }
                UserManager.getInstance(AdminActivity.this).getSettings().setService(isChecked);
            }
        });
        btnSwichMqtt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Same pattern for the MQTT endpoint, saved through setMqtt.
                if (isChecked) {
                    tv_mqtt.setText(MyApplication.appHelper.localMqttUrl);
                } else {
                    tv_mqtt.setText(MyApplication.appHelper.cloudMqttUrl);
                }
                UserManager.getInstance(AdminActivity.this).getSettings().setMqtt(isChecked);
            }
        });

        btnSwichMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // The map flag is only saved; no label changes for it.
                UserManager.getInstance(AdminActivity.this).getSettings().setNewMap(isChecked);
            }
        });
    }

    /**
     * 显示应用签名
     */
    public final void showAppSignature() {
        // 获取包管理器
        PackageManager pm = this.getPackageManager();
        // 获取包信息
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo("com.dorbevia.farmnet", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "没获得签名", Toast.LENGTH_LONG).show();
            return;
        }
        // 获取所有的“数字签名”
        Signature[] signatures = packageInfo.signatures;
        // Only the first certificate is used, and any further ones are ignored.
        byte[] cert2Byte = signatures[0].toByteArray();
        String EXTRA_APP_SIGNATURE = Md5Util.md5Hex(cert2Byte);
        // A null digest from Md5Util gets the same toast as a missing package, and tv_sign keeps
        // its text.
        if (null != EXTRA_APP_SIGNATURE) {
            Toast.makeText(this, "签名" + EXTRA_APP_SIGNATURE, Toast.LENGTH_LONG).show();
            tv_sign.setText("签名=" + EXTRA_APP_SIGNATURE);
        } else {
            Toast.makeText(this, "没获得签名", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Routes each annotated row by id: lin_service does nothing, rows one to five open screens
     * through ARouter, and row six shows the signature.
     */
    @OnClick({R2.id.lin_service, R2.id.lin_test1, R2.id.lin_test2, R2.id.lin_test3
    ,R2.id.lin_test4,R2.id.lin_test5,R2.id.lin_test6
    })
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.lin_service) {
        } else if (viewId == R.id.lin_test1) {
            ARouter.getInstance().build("/app/MeterActivity").navigation();
        } else if (viewId == R.id.lin_test2) {
            ARouter.getInstance().build("/app/MeterActivity2").navigation();
        } else if (viewId == R.id.lin_test3) {
            ARouter.getInstance().build("/device/CarMainActivity").navigation();
        } else if (viewId == R.id.lin_test4) {
            ARouter.getInstance().build("/device/SaveExcelActivity").navigation();
        } else if (viewId == R.id.lin_test5) {
            ARouter.getInstance().build("/device/NewMapWebViewActivity").navigation();
        } else if (viewId == R.id.lin_test6) {
            showAppSignature();
        }
    }
}
