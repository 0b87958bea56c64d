/*
 * Shows the signed-in user's profile page and routes its rows to other screens. On each resume it
 * reloads name, phone and avatar from the UserManager settings, and one second later it asks the
 * upgrade endpoint whether to show the red dot. Row clicks arrive in onViewClicked, which picks a
 * branch by view id and either navigates by ARouter path at once or first shows a dialog or a
 * runtime-permission request. Logout posts to the server and clears the stored auth code and push
 * id only when the response reports success. The view fields are filled in by the ButterKnife
 * binding class.
 */
package com.dorbevia.farmnet.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.R2;
import com.dorbevia.farmnet.bean.BaseBean;
import com.dorbevia.home.bean.version.AppVersion;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import util.AppVersionUtils;

import app.prefs.store.AppSettings;

import user.UserManager;

import app.activity.ActivityStackManager;

import json.JsonUtil;

import app.net.DialogJsonCallback;

import imageoptions.RequestOptionsFactory;

import debug.DebugLog;

import language.ActivityAttachHelper;

import ui.picker.OptionPicker;

import app.dialog.DelayedConfirmDialog;

import app.dialog.OkDialog;

/**
 * Registered under an ARouter path, so other modules can build this fragment by path instead of by
 * class reference.
 */
@Route(path = "/app/MyCenterFragment")
public class MyCenterFragment extends BaseAppFragment {
    @BindView(R2.id.iv_head)
    public ImageView ivHead;
    @BindView(R2.id.tv_userName)
    public TextView tvUserName;
    @BindView(R2.id.tv_version)
    public TextView tv_version;
    @BindView(R2.id.tv_phone)
    public TextView tvPhone;
    @BindView(R2.id.lin_admin)
    public LinearLayout linAdmin;
    @BindView(R2.id.et_admin)
    public EditText etAdmin;
    @BindView(R2.id.lin_about)
    public LinearLayout lin_about;
    @BindView(R2.id.v_red)
    public View v_red;
    @BindView(R2.id.tv_company)
    public TextView tv_company;
    /**
     * Set once in onCreateView from the admin field's context; only the long-press handler uses
     * it, to raise the keyboard.
     */
    public InputMethodManager inputManager;
    /**
     * Local copies of the profile values, overwritten from the settings store by setUserInfo on
     * every resume.
     */
    private String userName = "";
    private String userPhone = "";
    private String urlHead = "";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_center;
    }

    /**
     * Sends the app id literal, the current version name and a fixed wgtVersion of 1 to the
     * upgrade-check URL. The call is tagged with this fragment, so OkGo requests can be cancelled
     * by that tag.
     */
    private void getAppVersion(){
        // A debug suffix is removed so that debug builds report the same version as release
        // builds: "2.3.1-debug" becomes "2.3.1", and a name without the suffix passes through
        // unchanged.
        String strVersion = AppVersionUtils.getVersionName(getActivity()).replace("-debug","");
        Timber.e("当前版本名称："+strVersion);
        Timber.e("包名："+getActivity().getPackageName());
        Timber.e("包名标记：com.dorbevia.farmnet");
        OkGo.<String>get(com.base.MyApplication.appHelper.upgradeCheckUrl)
                .tag(this)
                .params("appid", "com.dorbevia.farmnet")
                .params("appVersion",strVersion)
                .params("wgtVersion",1)
                .execute(new StringCallback(){
                    @Override
                    public void onError(Response<String> response) {
                        // A failed check is only logged, and the red dot keeps whatever visibility
                        // it already had.
                        super.onError(response);
                        Timber.e("multiStateView5");
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json=response.body();
                        Timber.e("更新检测结果="+json);
                        AppVersion query_version = JsonUtil.fromJson(json, AppVersion.class);
                        // Shows the dot when the code is 102 or the url field is not empty, and
                        // hides it otherwise. The null checks cover a response that arrives after
                        // unbind has cleared v_red.
                        if (query_version.code==102 || !query_version.url.equals("")){
                            if (v_red!=null)
                                v_red.setVisibility(View.VISIBLE);
                        }else {
                            if (v_red!=null)
                                v_red.setVisibility(View.GONE);
                        }
                    }
                });
    }
    /**
     * Posts the stored user id and the push registration id; DialogJsonCallback parses the body as
     * BaseBean. Nothing local changes unless the body reports success, so a failed request leaves
     * the session in place.
     */
    private void loginOut() {
        AppSettings preferenceHelp = UserManager.getInstance(getContext()).getSettings();
        OkGo.<BaseBean>post(MyApplication.appHelper.logOutUrl)
                .tag(this)
                .params("Id", preferenceHelp.getUserId())
                .params("RegistrationId",
                        MyApplication.fetchRegistrationId())
                .execute(new DialogJsonCallback<BaseBean>(getContext()) {

                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response.body().isSuccess()) {
                            ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
                            // Clearing the auth code and push id empties the stored session, and
                            // finishAll then closes the activities that ActivityStackManager
                            // tracks.
                            UserManager.getInstance(MyCenterFragment.this.getContext()).getSettings().setAuthCode("");
                            UserManager.getInstance(MyCenterFragment.this.getContext()).getSettings().setPushId("");
                            ActivityStackManager.getInstance().finishAll();
                        }
                    }

                });
    }


    /**
     * Runs with the views already bound. It sets the company label, wires the hidden admin entry,
     * calls initCustom and writes the version label. Unlike getAppVersion, the label keeps any
     * debug suffix, for example "V:2.3.1-debug".
     */
    @Override
    public void onCreateView(View view, Bundle bundle) {
        tv_company.setText("示例公司");
        try {
            // The input method service is taken from the EditText's own context. An exception here
            // is only printed, and inputManager then stays null.
            inputManager = (InputMethodManager) etAdmin
                    .getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true marks the long press as consumed, so it produces no ordinary click on the
        // row as well.
        linAdmin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                etAdmin.requestFocus();
                inputManager.showSoftInput(etAdmin, 0);
                return true;
            }
        });
        etAdmin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action compares the typed text with a fixed literal. A match clears
                // the field, drops focus and opens the admin screen. Any other text only clears
                // the field. Both paths return true, so the action is consumed.
                if (etAdmin.getText().toString().equals("ADMIN_PASSCODE")) {
                    etAdmin.setText("");
                    etAdmin.clearFocus();
                    ARouter.getInstance().build("/user/AdminActivity").navigation();
                } else {
                    etAdmin.setText("");
                }
                return true;
            }
        });
        initCustom();
        tv_version.setText("V:"+ AppVersionUtils.getVersionName(getContext()));
    }


    @Override
    public void onResume() {
        // Profile fields are reloaded on every resume, so changes saved while another screen was
        // open appear when this page comes back.
        super.onResume();
        setUserInfo();
        // The version check is posted one second later on the looper of the resuming thread. Any
        // exception thrown while starting the check is printed, so it does not interrupt resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getAppVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

    }

    /**
     * Reads the three profile values from settings on each call and pushes them into the views.
     */
    private void setUserInfo() {
        userName = UserManager.getInstance(getContext()).getSettings().getUserNickName();
        userPhone = UserManager.getInstance(getContext()).getSettings().getPhone();
        urlHead = UserManager.getInstance(getContext()).getSettings().getUserHead();
        tvUserName.setText(userName);
        tvPhone.setText(userPhone);
        DebugLog.log(com.base.MyApplication.appHelper.ossUrl +  urlHead);
        // The avatar URL is the OSS base URL and the stored head path joined with no separator
        // added. Glide.with(this) ties the load to this fragment's lifecycle, and corners are
        // rounded with radius 10.
        Glide.with(this)
                .load(com.base.MyApplication.appHelper.ossUrl + urlHead)
                .apply(RequestOptionsFactory.roundedCornerOptions(10))
                .into(ivHead);
    }

    @OnClick({R2.id.lin_xgmm, R2.id.lin_gyrj, R2.id.lin_zywqh, R2.id.lin_userInfo, R2.id.lin_aqtc,R2.id.lin_usb,R2.id.lin_usb2,R2.id.lin_lanya,R2.id.lin_tz,R2.id.tv_yszc,R2.id.tv_yhxy,R2.id.lin_nfc,R2.id.lin_kefu})
    public void onViewClicked(View view) {
        // Each of the thirteen ids in the annotation has one branch below. Both USB rows open the
        // same route and differ only by the int extra type, 0 or 1. The privacy, agreement and
        // contact rows all open XyActivity with a different url extra.
        int i = view.getId();
        if (i == R.id.lin_xgmm) {//修改密码
            ARouter.getInstance().build("/app/ChangePwdActivity").navigation();
        } else if (i == R.id.lin_gyrj) {//关于当前软件
                showPermissionExplanationDialog();
        } else if (i == R.id.lin_zywqh) {//切换语言
            // The position in this list is the index passed to setLanguage, so 0 is 中文 and 5 is
            // العربية. Reordering or inserting entries shifts what every index means, and
            // getLanguageIndex uses the same order to preselect the current entry.
            List<String> list = new ArrayList<>();
            list.add("中文");
            list.add("English");
            list.add("Français");
            list.add("Español");
            list.add("Русский язык");
            list.add("العربية");
            OptionPicker.create(getContext(), list).setListener(new OptionPicker.OnOptionSelectedListener() {
                @Override
                public void onSelected(int p) {
                    // Picking an option only opens a confirmation dialog. The language changes
                    // only on confirm, and onCancel does nothing.
                    DelayedConfirmDialog.create(getContext(),
                                    getString(R.string.yyqh), getString(R.string.qqrsfyqhyy))
                            .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // 执行语言切换逻辑
                                    ActivityAttachHelper.setLanguage(p,getContext());
                                    // 重启App
                                    Intent mStartActivity = getActivity().getBaseContext().getPackageManager()
                                            .getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
                                    // The launcher intent for this package is started with
                                    // FLAG_ACTIVITY_CLEAR_TOP, so the app restarts from its entry
                                    // activity with the newly stored language.
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(mStartActivity);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show(ivHead);
                }
            }).selectAndShow(ActivityAttachHelper.getLanguageIndex(getContext())); // 显示选择器
        } else if (i == R.id.lin_userInfo) {//个人信息
            ARouter.getInstance().build("/user/UserInfoActivity").navigation();
        } else if (i == R.id.lin_aqtc) {//安全退出
            // Logout starts only from the dialog's confirm callback; dismissing the dialog sends
            // nothing.
            OkDialog.create(getContext(), getString(R.string.aqtc), getString(R.string.nqdytcdlm)).setListener(new OkDialog.OkListener() {
                @Override
                public void onConfirm() {
                    loginOut();
                }
            }).show(ivHead);
        } else if (i == R.id.lin_usb) {//USB
            ARouter.getInstance().build("/usb/UsbMainActivity").withInt("type",0).navigation();
        }else if (i == R.id.lin_usb2) {//USB
            ARouter.getInstance().build("/usb/UsbMainActivity").withInt("type",1).navigation();
        }else if (i == R.id.lin_nfc) {//NFC
            toNFCActivity();
        }else if (i == R.id.lin_lanya) {//蓝牙
            ARouter.getInstance().build("/usb/BleScanActivity").navigation();
        }else if (i == R.id.lin_tz) {
            ARouter.getInstance().build("/device/BaseFragmentActivityNew2").withInt("type",1).navigation();
        }else if (i == R.id.tv_yszc) {//隐私政策
            ARouter.getInstance().build("/device/XyActivity").withString("url",com.base.MyApplication.privacyPolicyUrl).navigation();
        }else if (i == R.id.tv_yhxy) {//用户协议
            ARouter.getInstance().build("/device/XyActivity").withString("url",com.base.MyApplication.userAgreementUrl).navigation();
        }else if (i == R.id.lin_kefu) {//联系客服
            ARouter.getInstance().build("/device/XyActivity").withString("url",com.base.MyApplication.contactUsUrl).navigation();
        }
    }
    /**
     * 显示权限说明对话框（在请求权限前调用）
     */
    private void showPermissionExplanationDialog() {
        // The negative button has a null listener, so it only closes the dialog and no permission
        // request is made.
        new AlertDialog.Builder(getContext())
                .setTitle("权限说明")
                .setMessage("关于软件需要使用以下权限：\n" +
                        "1. 存储权限 - 用于下载apk文件到你的手机\n\n" +
                        "我们仅在需要下载apk到你手机本地时使用这些权限。")
                .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toAboutActivity(); // 用户同意后才发起权限请求
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false) // 禁止点击外部关闭
                .show();
    }
    /**
     * Builds the permission list by API level. Three network permissions are always included. API
     * 33 and above adds three media-read permissions and notifications, for seven in total. API 30
     * to 32 adds read storage only, for four. Below 30 it adds read and write storage, for five.
     */
    private void toAboutActivity() {
        List<String> permissionReusestList = new ArrayList<>();
        permissionReusestList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionReusestList.add(Manifest.permission.INTERNET);
        permissionReusestList.add(Manifest.permission.ACCESS_WIFI_STATE);

        // 分版本添加权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            permissionReusestList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionReusestList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionReusestList.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissionReusestList.add(Manifest.permission.POST_NOTIFICATIONS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11-12
            permissionReusestList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else { // 低版本
            permissionReusestList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionReusestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 转换为数组
        String[] permissionList = new String[permissionReusestList.size()];
        permissionReusestList.toArray(permissionList);
        // When the permissions are granted, the about screen opens. When they are denied, a toast
        // is shown and the app's page in system settings opens. The rationale callback always
        // calls again(true), so a rationale case requests again at once without explaining
        // anything.
        PermissionUtils.permission(permissionList).callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                ARouter.getInstance().build("/app/AboutSoftActivity").navigation();

            }

            @Override
            public void onDenied() {
                showToast(getString(R.string.qkqccqx));
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).request();
    }
    /**
     * Follows the same request flow as toAboutActivity, but with the NFC permission only. On
     * denial it opens the system NFC settings instead of the app details page.
     */
    private void toNFCActivity() {
        List<String> permissionReusestList = new ArrayList<>();
        permissionReusestList.add(Manifest.permission.NFC);

        // 转换为数组
        String[] permissionList = new String[permissionReusestList.size()];
        permissionReusestList.toArray(permissionList);
        PermissionUtils.permission(permissionList).callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                ARouter.getInstance().build("/usb/NfcMainActivity").navigation();

            }

            @Override
            public void onDenied() {
                showToast("请开启NFC权限");
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                startActivity(intent);
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).request();
    }
    /**
     * Empty hook, called once from onCreateView after the admin listeners are set up.
     */
    private void initCustom() {
    }
}
