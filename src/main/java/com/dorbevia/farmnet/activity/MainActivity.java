/*
 * Hosts the app's main screen: three tab containers (list, map, personal center) and a slide-in
 * menu, each filled with a fragment when onCreateView runs. That method first copies the saved
 * session into MyApplication statics. It then adds the menu and tab fragments and asks for network
 * and notification permissions; granting them starts the MQTT service. Last, it uploads the push
 * registration id if the stored key no longer matches. Bottom-bar taps and EventBus messages
 * tagged "MainActivity", "MapEvent" and "JsonCallback" switch tabs, toggle the menu, page or
 * search the home list, or return to the login screen. Back presses are counted so that a later
 * press finishes every activity on the stack.
 */
package com.dorbevia.farmnet.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.net.PlainJsonCallback;
import app.anim.AnimationUtils;
import app.activity.ActivityStackManager;
import app.json.ValueHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import mqtt2.MqttEventDispatcher;
import timber.log.Timber;
import debug.DebugLog;
import fragment.FragmentSwitcher;
import user.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.mqtt.service.MyQmttEventService;
import com.base.ui.activity.BaseAppActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.fragment.base.webmap.WebMap;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.bean.BaseBean;
import com.dorbevia.farmnet.fragment.MenuFragment;
import com.dorbevia.farmnet.fragment.MyCenterFragment;
import com.dorbevia.farmnet.fragment.NewHomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseAppActivity {
    /**
     * Back presses seen so far. It is only ever incremented, so the first back press shows a hint
     * toast and every later one, however long after, closes all activities.
     */
    private int count = 0;
    @BindView(R.id.iv_sy)
    public ImageView ivSy;
    @BindView(R.id.tv_sy)
    public TextView tvSy;
    @BindView(R.id.lin_sy)
    public LinearLayout linSy;
    @BindView(R.id.iv_zn)
    public ImageView ivZn;
    @BindView(R.id.tv_zn)
    public TextView tvZn;
    @BindView(R.id.lin_zn)
    public LinearLayout linZn;
    @BindView(R.id.iv_wd)
    public ImageView ivWd;
    @BindView(R.id.tv_wd)
    public TextView tvWd;
    @BindView(R.id.lin_wd)
    public LinearLayout linWd;
    @BindView(R.id.f_menu)
    public FrameLayout fMenu;
    @BindView(R.id.lin_personal)
    public LinearLayout linPersonal;
    /**
     * Fragments are created once in initView and initMenuFragment and kept here so the event
     * handlers can reach newHomeFragment; those handlers null-check it before use.
     */
    public WebMap webMap;
    public NewHomeFragment newHomeFragment;
    public MenuFragment menuFragment;
    public MyCenterFragment myCenterFragment;
    public boolean isNewMap = false;

    @BindView(R.id.r_list)
    public RelativeLayout rList;
    @BindView(R.id.r_map)
    public RelativeLayout rMap;
    @BindView(R.id.r_my)
    public RelativeLayout rMy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked through
        // MainActivity_ViewBinding. The tab and menu methods below dereference those fields, so
        // they depend on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Session values are copied into MyApplication statics first, before any fragment is added or
     * the push upload reads MyApplication.userId.
     */
    @Override
    public void onCreateView() {
        MyApplication.authCode = UserManager.getInstance(MyApplication.appContext).getSettings().getAuthCode();
        MyApplication.userName = UserManager.getInstance(MyApplication.appContext).getSettings().getUserName();
        MyApplication.userId = UserManager.getInstance(MyApplication.appContext).getSettings().getUserId();
        MyApplication.userAccount = UserManager.getInstance(MyApplication.appContext).getSettings().getUserAccount();
        MyApplication.role = UserManager.getInstance(MyApplication.appContext).getSettings().getRoleId();

        // The menu fragment is added before the tab fragments. Each fragment goes through
        // FragmentSwitcher with its own fixed tag and container id.
        initMenuFragment();
        initView();

        // Any exception from the permission request is logged and swallowed, so initPushId below
        // still runs.
        try {
            getAppPermission32();
        } catch (Exception ex) {
            DebugLog.log("服务启动报错：" + ex.toString());
        }
        showLog("操作系统=" + Build.MODEL);
        initPushId();

    }

    private void initPushId() {
        // The stored pushId is userId + registrationId, written after a successful upload; for
        // example, user "42" with registration "abc" stores "42abc". An empty or "[]" value
        // triggers an upload. So does any mismatch, such as a different user or a changed
        // registration id.
        String key = UserManager.getInstance(this).getSettings().getPushId();
        String registrationId = MyApplication.fetchRegistrationId();
        Timber.e("key检测1="+key);
        Timber.e("key检测2="+key);
        if (key.equals("[]") || key.equals("")){
            SetAppPushRegId();
        }else{
            String currentKey = MyApplication.userId + registrationId;
            Timber.e("key检测3="+key);
            Timber.e("key检测4="+currentKey);
            if (!key.equals(currentKey)) {
                SetAppPushRegId();
            } else {
                Timber.e("已存在PushId无需重复上传");
            }
        }
    }


    /**
     * Intent used to start MyQmttEventService; it is only assigned inside openService.
     */
    private Intent intentService;

    /**
     * Starts the MQTT service only while MyApplication.mqttServiceRunning is false, and sets mqttServiceStarted only
     * on that path.
     */
    private void openService() {
        if (!MyApplication.mqttServiceRunning) {
            DebugLog.log("Mqtt开启服务");
            intentService = new Intent(this, MyQmttEventService.class);
            intentService.putExtra("FarmNetForeground", "This is an important channel please do not turn it off or disable!");
            // On API 26 and above, startForegroundService is used, which obliges the service to
            // call startForeground soon after starting; older versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intentService);
                DebugLog.log("Mqtt方式1开启服务");
            } else {
                startService(intentService);
                DebugLog.log("Mqtt方式2开启服务");
            }
            MyApplication.mqttServiceStarted = true;
        }

    }


    @Override
    public void onDestroy() {
        // The empty-topic request and the deletion of the two WebView database files happen before
        // the base class teardown runs.
        MqttEventDispatcher.postEmptyTopicRequest();
        this.deleteDatabase("webview.db");
        this.deleteDatabase("webviewCache.db");
        super.onDestroy();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides fMenu at once and plays a 250 ms slide-up plus fade-out on it, setting the personal
     * layout background to alpha_black100 when the animation starts. It only acts while the menu
     * is visible, so repeated calls do nothing.
     */
    private void menuHide() {
        if (fMenu.getVisibility() == View.VISIBLE) {
            fMenu.setVisibility(View.GONE);
            AnimationSet localAnimationSet = new AnimationSet(true);
            localAnimationSet.addAnimation(AnimationUtils.slideOutToTop(250));
            localAnimationSet.addAnimation(AnimationUtils.fadeOut(250));
            fMenu.startAnimation(localAnimationSet);
            localAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    linPersonal.setBackgroundResource(R.color.alpha_black100);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    private void setMenu() {
        // GONE shows the menu and VISIBLE hides it. INVISIBLE falls to default and is left
        // unchanged.
        switch (fMenu.getVisibility()
        ) {
            case View.GONE:
                menuShow();
                break;
            case View.VISIBLE:
                menuHide();
                break;
            default:
                break;
        }
    }

    /**
     * Hides all three tab containers, then shows the one for formTag (0 list, 1 map, 2 personal).
     * Any other value leaves all three hidden.
     */
    private void showFragment(int formTag) {
        rList.setVisibility(View.GONE);
        rMap.setVisibility(View.GONE);
        rMy.setVisibility(View.GONE);
        switch (formTag) {
            case 0:
                rList.setVisibility(View.VISIBLE);
                break;
            case 1:
                rMap.setVisibility(View.VISIBLE);
                break;
            case 2:
                rMy.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Counterpart of menuHide: makes fMenu visible and plays a 250 ms slide-in from the left with
     * a fade-in, dimming the personal layout to alpha_black60 at animation start.
     */
    private void menuShow() {
        if (fMenu.getVisibility() == View.GONE) {
            fMenu.setVisibility(View.VISIBLE);
            AnimationSet localAnimationSet = new AnimationSet(true);
            localAnimationSet.addAnimation(AnimationUtils.slideInFromLeft(250));
            localAnimationSet.addAnimation(AnimationUtils.fadeIn(250));
            fMenu.startAnimation(localAnimationSet);
            localAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    linPersonal.setBackgroundResource(R.color.alpha_black60);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    @Subscriber(tag = "JsonCallback")
    public void onEventBusMessage2(ValueHolder event) {
        if (event.getCode() == 1017) {
            UserManager.getInstance(this).getSettings().setAuthCode("");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (UserManager.getInstance(MainActivity.this).getSettings().getAuthCode().equals("")) {
                        ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
                    }
                }
            }, 500);

        }
    }

    @Subscriber(tag = "MainActivity")
    public void onEventBusMessage(ApiResult event2) {
        switch (event2.getCode()) {
            case 1:
                setMenu();
                break;
            case 2:
                if (newHomeFragment != null) {
                    newHomeFragment.nextPage();
                }
                break;
            case 3:
                // Code 3 expects getData() to be a String[] with at least two entries, and the
                // first two are passed to search in order. Any other data type fails this cast.
                String[] data = (String[]) event2.getData();
                if (newHomeFragment != null) {
                    newHomeFragment.search(data[0], data[1]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three bottom icons to their unselected images and all labels to base_gray.
     * initSelected calls it before highlighting one tab.
     */
    private void initBottomImage() {
        ivSy.setImageResource(R.mipmap.lb_d);
        ivZn.setImageResource(R.mipmap.dt_d);
        ivWd.setImageResource(R.mipmap.wd_d);
        tvSy.setTextColor(getResources().getColor(R.color.base_gray));
        tvZn.setTextColor(getResources().getColor(R.color.base_gray));
        tvWd.setTextColor(getResources().getColor(R.color.base_gray));
    }

    @OnClick({R.id.lin_sy, R.id.lin_zn, R.id.lin_wd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_sy: //首页
                initSelected(0);
                showFragment(0);
                EventBus.getDefault().post(new MapEvent(10, "隐藏地图"), "MapEvent");
                if (null != newHomeFragment) {
                    newHomeFragment.refreshFarmId();
                }
                break;
            case R.id.lin_zn://地图
                tomap();
                break;
            case R.id.lin_wd: //我的
                initSelected(2);
                showFragment(2);
                EventBus.getDefault().post(new MapEvent(10, "隐藏地图"), "MapEvent");
                break;
            default:
                break;
        }

    }

    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage3(MapEvent event) {
        if (event.getCode() == 6) {
            tomap();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Timber.e("发送");
                    EventBus.getDefault().post(new MapEvent(7, "打开地图详情"), "MapEvent");
                }
            }, 500);
        }
    }

    private void tomap() {
        initSelected(1);
        showFragment(1);
    }

    /**
     * The index matches showFragment (0 list, 1 map, 2 personal). The chosen tab gets its selected
     * icon and colorTheme text, and the others stay as initBottomImage left them.
     */
    private void initSelected(int TagNum) {
        initBottomImage();
        switch (TagNum) {
            case 0:
                ivSy.setImageResource(R.mipmap.lb_s);
                tvSy.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                ivZn.setImageResource(R.mipmap.dt_s);
                tvZn.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                ivWd.setImageResource(R.mipmap.wd_s);
                tvWd.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for back, so back never reaches its usual finish; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is counted. Auto-repeat events, whose repeat
        // count is above zero, are not counted but are still consumed below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            count = count + 1;
            if (count > 1) {
                ActivityStackManager.getInstance().finishAll();
            } else {
                showToast("再按一次退出应用");
            }
        }

        // The short-circuit returns true for back without calling super; every other key goes to
        // the base handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Each fragment is created only if its field is null, then added to its container, and tab 0
     * is selected and shown.
     */
    private void initView() {
        isNewMap = UserManager.getInstance(MyApplication.appContext).getSettings().isNewMap();
        UserManager.getInstance(this).getSettings();
        if (webMap == null) {
            webMap = new WebMap();
        }
        if (myCenterFragment == null) {
            myCenterFragment = new MyCenterFragment();
        }
        if (newHomeFragment == null) {
            newHomeFragment = new NewHomeFragment();
        }


        FragmentSwitcher.addFragment(this, R.id.r_list, newHomeFragment, "newHomeFragment");
        FragmentSwitcher.addFragment(this, R.id.r_map, webMap, "webMap");
        FragmentSwitcher.addFragment(this, R.id.r_my, myCenterFragment, "myCenterFragment");
        initSelected(0);
        showFragment(0);

    }

    private void initMenuFragment() {
        if (menuFragment == null) {
            menuFragment = new MenuFragment();
        }
        FragmentSwitcher.addFragment(this, R.id.f_menu, menuFragment, "menuFragment");

    }


    /**
     * Network, internet and Wi-Fi state are always requested, plus POST_NOTIFICATIONS on API 33
     * and above. When all are granted, the MQTT service starts. A denial shows a toast and opens
     * this app's system details settings page, and the rationale callback asks again each time.
     */
    private void getAppPermission32() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        openService();
                    }

                    @Override
                    public void onDenied() {
                        showToast(getString(R.string.qkqtzqx));
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }
                }).rationale((activity, shouldRequest) -> {
            shouldRequest.again(true);
        }).request();
    }

    //推送注册id上传
    private void SetAppPushRegId() {
        // Posts RegistrationId and the device model to the push registration URL, with the request
        // tagged by this activity for OkGo's cancel-by-tag. Only a response whose isSuccess is
        // true stores userId + registrationId as pushId, the same string initPushId compares
        // against. A failed upload is therefore retried the next time onCreateView runs.
        PostRequest request = OkGo.<BaseBean>post(MyApplication.appHelper.appPushRegIdUrl)
                .tag(this)
                .params("RegistrationId", MyApplication.fetchRegistrationId())
                .params("PhoneModel", Build.MODEL);
        request.execute(new PlainJsonCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                BaseBean beanResult = response.body();
                if (beanResult.isSuccess()) {
                    UserManager.getInstance(MainActivity.this).getSettings().setPushId(MyApplication.userId + MyApplication.fetchRegistrationId());
                }
            }
        });
    }

}
