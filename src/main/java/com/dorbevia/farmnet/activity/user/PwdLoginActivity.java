/*
 * Password login screen. The user enters a user name and password and must tick the agreement
 * checkbox before logging in. A successful login stores the returned profile in the user settings,
 * and after half a second opens the main screen and finishes every activity in the stack.
 * ButterKnife.bind in onCreate fills the @BindView fields and routes the @OnClick ids into
 * onViewClicked, which dispatches by id. That same method handles the password visibility toggle,
 * links to other screens, the policy pages and a language picker that restarts the app.
 */
package com.dorbevia.farmnet.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.user.bean.Login;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.DelayedConfirmDialog;
import language.ActivityAttachHelper;
import timber.log.Timber;
import app.net.DialogJsonCallback;
import ui.picker.OptionPicker;
import app.prefs.store.AppSettings;
import app.activity.ActivityStackManager;
import app.bar.TitleBar;
import user.UserManager;
import validation.InputValidator;

/**
 * 密码登录 PwdLoginActivity
 */
@Route(path = "/app/PwdLoginActivity")
public class PwdLoginActivity extends BaseAppActivity {

    @BindView(R2.id.et_password)
    public EditText etPassword;
    @BindView(R2.id.iv_eye)
    public ImageView ivEye;
    @BindView(R2.id.btn_login)
    public Button btnLogin;
    @BindView(R2.id.tv_forget)
    public TextView tvForget;
    @BindView(R2.id.tv_register)
    public TextView tvRegister;
    @BindView(R2.id.et_userName)
    public EditText etUserName;
    @BindView(R2.id.tv_appName)
    public TextView tv_appName;
    @BindView(R2.id.iv_title)
    public ImageView iv_title;
    @BindView(R2.id.check)
    public CheckBox check;
    @BindView(R2.id.lin_xy)
    public LinearLayout lin_xy;
    @BindView(R2.id.tv_log)
    public TextView tv_log;
    @BindView(R2.id.tv_lang)
    public TextView tv_lang;

    /**
     * Starts false. showPassword() flips it on each eye click and picks the transformation and
     * icon from its current value.
     */
    private boolean isShowPassword = false;

    @Override
    public int setStatusBarColor() {
        return R.color.stateBarWhite;
    }
    private void initCustom() {
        // Fixed text; this string is not read from a resource.
        tv_appName.setText("-FarmNet智棚");
    }

    /**
     * Offers six language labels. The chosen list position, 0 to 5, is passed as-is to
     * ActivityAttachHelper.setLanguage, so the order here must match the indexes it expects;
     * picking "English" passes 1. selectAndShow pre-selects the index currently stored.
     */
    private void clickLang() {
        List<String> idleTimes = new ArrayList<>();
        idleTimes.add("中文");
        idleTimes.add("English");
        idleTimes.add("Français");
        idleTimes.add("Español");
        idleTimes.add("Русский язык");
        idleTimes.add("العربية");
        OptionPicker.create(this, idleTimes)
                .setListener(new OptionPicker.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(final int position) {
                        DelayedConfirmDialog.create(PwdLoginActivity.this, getString(R.string.yyqh), getString(R.string.qqrsfyqhyy))
                                .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The language is saved first, then the app's launch
                                        // intent is started with FLAG_ACTIVITY_CLEAR_TOP so the
                                        // screens are rebuilt in the new language.
                                        ActivityAttachHelper.setLanguage(position, PwdLoginActivity.this);
                                        Intent i = getBaseContext().getPackageManager()
                                                .getLaunchIntentForPackage(getBaseContext().getPackageName());
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })
                                .show(tv_lang);
                    }
                }).selectAndShow(ActivityAttachHelper.getLanguageIndex(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields stay null until this call, and it also attaches the @OnClick listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed() is true only for a user touch. The setChecked calls in onConfirm and
                // onCancel below therefore do not open the dialog again.
                if (compoundButton.isPressed()) {
                    // Only ticking the box asks for confirmation. Unticking by hand simply leaves
                    // it unticked.
                    if (b) {
                        DelayedConfirmDialog.createWithButtons(PwdLoginActivity.this, getResources().getString(R.string.xy_ts), getResources().getString(R.string.xy_ts_content),
                                getResources().getString(R.string.xy_cancle), getResources().getString(R.string.xy_conform))
                                .setDelayClose(true, 200)
                                .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        check.setChecked(true);
                                        // The third-party SDKs are initialised only after the user
                                        // accepts the agreement in this dialog.
                                        MyApplication.initSdks();
                                    }

                                    @Override
                                    public void onCancel() {
                                        check.setChecked(false);
                                    }
                                })
                                .show(check);
                    }
                }
            }
        });
        //自定义
        initCustom();
        iv_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These ids must match the listeners attached in PwdLoginActivity_ViewBinding. Every one of
     * them arrives here and is told apart by getId().
     */
    @OnClick({R2.id.iv_eye, R2.id.btn_login, R2.id.tv_forget, R2.id.tv_register, R2.id.tv_login, R2.id.tv_yszc, R2.id.tv_yhxy, R2.id.tv_lang})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_eye) {
            showPassword();
        } else if (i == R.id.btn_login) {
            // The login request is sent only when the agreement box is ticked. Otherwise a toast
            // asks the user to agree first.
            if (check.isChecked()) {
                // The whole cache directory is wiped before each login attempt.
                clearCache();
                requestLogin();
            } else {
                showToast(getString(R.string.qydbtyyszchyhxy));
            }
        } else if (i == R.id.tv_forget) {
            ARouter.getInstance().build("/app/SureIdentityActivity").navigation();
        } else if (i == R.id.tv_register) {
            ARouter.getInstance().build("/app/RegisterActivity").navigation();
        } else if (i == R.id.tv_login) {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
        } else if (i == R.id.tv_yszc) {
            // tv_yszc and tv_yhxy open the same XyActivity page and differ only in the "url" extra
            // they pass.
            ARouter.getInstance().build("/device/XyActivity").withString("url", MyApplication.privacyPolicyUrl).navigation();
        } else if (i == R.id.tv_yhxy) {
            ARouter.getInstance().build("/device/XyActivity").withString("url", MyApplication.userAgreementUrl).navigation();
        } else if (i == R.id.tv_lang) {
            clickLang();
        }
    }

    private void clearCache() {
        deleteFile(getCacheDir().getAbsoluteFile());
    }

    /**
     * Deletes depth-first: each child of a directory is removed before the directory itself,
     * because a directory can only be deleted once it is empty. Called with the cache dir, it
     * removes that dir too. Nothing happens if the path does not exist.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    private void requestLogin() {
        // Both inputs are trimmed, so leading or trailing spaces in the password are not sent.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // If either validator returns false, the method returns before any network request is
        // made.
        if (!InputValidator.validateUserName(this, userName)) {
            return;
        }

        if (!InputValidator.validatePassword(this, password)) {
            return;
        }
        Timber.e(MyApplication.appHelper.loginUrl);
        // The request is tagged with this activity so OkGo can cancel it by tag. The credentials
        // are sent as form params named Username and Password.
        OkGo.<Login>post(MyApplication.appHelper.loginUrl)
                .tag(this)
                .params("Username", userName)
                .params("Password", password)
                .execute(new DialogJsonCallback<Login>(this) {
                    @Override
                    public void onSuccess(Response<Login> response) {
                        Login login = response.body();
                        // Only a response whose isSuccess() is true is stored. Otherwise the
                        // server's message is shown as a toast.
                        if (login.isSuccess()) {
                            AppSettings settings = UserManager.getInstance(PwdLoginActivity.this).getSettings();
                            settings.setAuthCode(login.getData().getAuthCode());
                            settings.setPhone(login.getData().getPhone());
                            settings.setUserName(login.getData().getAccount());
                            settings.setUserHead(login.getData().getHeadPath());
                            settings.setUserAccount(login.getData().getAccount());
                            settings.setUserNickName(login.getData().getNickName());
                            // The numeric id is stored as a string by appending "".
                            settings.setUserId(login.getData().getId() + "");
                            settings.setRoleId(login.getData().getRoleID());
                            // After 500 ms, MainActivity is requested first and then finishAll()
                            // closes the existing activities, login included.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    ARouter.getInstance().build("/app/MainActivity").navigation();
                                    ActivityStackManager.getInstance().finishAll();
                                }
                            }, 500);
                        } else {
                            showToast(login.getMsg());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    /**
     * 显示和隐藏密码
     */
    private void showPassword() {
        // The flag is read before it is flipped. When true, the text is shown plain with the
        // closed-eye icon and the flag becomes false; when false, the text is masked with the
        // open-eye icon and the flag becomes true.
        if (isShowPassword) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            etPassword.setSelection(etPassword.getText().length());

            ivEye.setImageResource(R.mipmap.ic_eye_close);
            isShowPassword = false;
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().length());

            ivEye.setImageResource(R.mipmap.ic_eye_open);
            isShowPassword = true;
        }
    }
    /**
     * Builds a title bar with an empty title on the white status-bar colour.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle("")
                .setRlParentColor(getResources().getColor(R.color.stateBarWhite))
                .createPresenter();
    }
}
