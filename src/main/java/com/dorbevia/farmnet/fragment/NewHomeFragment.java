/*
 * Runs the home screen. It loads the user's farms page by page and picks a current farm, then
 * loads that farm's units and devices. It shows them as a unit list with a two-column device grid
 * per unit, a row of shortcut tiles, and prompts for adding a farm, unit or device when one is
 * missing. The usual chain is initData → initFarm → getUnitList (or getCurrentLampDataML first for
 * farm 6730) → setPageUnity → GetAllAlarm, with getAlarmCard and requestVideo branching off along
 * the way. The current farm and the tapped device live in static fields of MyApplication and
 * GlobalState, which this class both reads and writes, and EventBus messages tagged HomeFragment
 * re-enter the same chain. While the fragment is resumed, a ten-second CountDownTimer keeps
 * calling refreshDeviceState to mark offline devices per unit.
 */
package com.dorbevia.farmnet.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import app.dialog.OkDialog;
import app.dialog.UpdateDialog;

import app.popup2.AlarmCardPopup;
import app.popup2.FarmDataPopup;
import app.popup2.FarmMenuPopup;
import app.popup2.SeeAllPopup;
import app.popup2.UnityMenuPopup;

import app.popup3.DualInputPopup;

import app.refresh.AliFooter;
import app.refresh.AliHeader;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lib.fastkit.ui.view.auto_layout.AutoItemLayout;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.farmnet.R;
import com.dorbevia.home.activity.scan.ScanActivity;
import com.dorbevia.home.bean.AddOrEditUnit;
import com.dorbevia.home.bean.AppQRLogin;
import com.dorbevia.home.bean.DeleteUnit;
import com.dorbevia.home.bean.DeleteUnitDevice;
import com.dorbevia.home.bean.EditDevice;
import com.dorbevia.home.bean.GetAllAlarm;
import com.dorbevia.home.bean.GetFarmListNew;
import com.dorbevia.home.bean.GetML;
import com.dorbevia.home.bean.GetOffLine;
import com.dorbevia.home.bean.GetUnitListNew;
import com.dorbevia.home.bean.VideoGetPlayInfo;
import com.dorbevia.home.bean.card.AlarmCardDown;
import com.dorbevia.home.bean.version.AppVersion;

import event2.ApiResult;
import event2.GlobalState;
import event2.StringHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import util.AppVersionUtils;

import user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGView;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * ARouter registers this fragment at /app/HomeFragment. As FarmMenuPopup.MenuClickListener it
 * receives the add-farm menu's choices through onClickMenuPosition, after initView passes this
 * instance to setMenuListener.
 */
@Route(path = "/app/HomeFragment")
public class NewHomeFragment extends BaseAppFragment implements FarmMenuPopup.MenuClickListener {
    /**
     * ButterKnife binds these views from fragment_home_new; the network callbacks below null-check
     * several of them before use because their replies arrive asynchronously.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.lin_add)
    public LinearLayout linAdd;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.autoLayout)
    public AutoItemLayout autoLayout;
    @BindView(R.id.tv_farmName)
    public TextView tvFarmName;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.btn_add)
    public Button btnAdd;
    @BindView(R.id.backgroundView)
    public RelativeLayout backgroundView;
    @BindView(R.id.tv_add_text)
    public TextView tv_add_text;
    @BindView(R.id.springView)
    public SpringView springView;
    @BindView(R.id.lin_bg)
    public LinearLayout linBg;
    @BindView(R.id.lin_menuShow)
    public LinearLayout linMenuShow;
    @BindView(R.id.lin_parent)
    public LinearLayout linParent;
    @BindView(R.id.lin_recyclerview)
    public LinearLayout linRecyclerview;
    @BindView(R.id.lin_top)
    public LinearLayout linTop;
    /**
     * Adapter for the outer unit list; its toBindViewHolder builds a separate DeviceAdapter for
     * each unit's devices.
     */
    private UnitAdapter homeAdapter;
    /**
     * Units currently shown. setPageUnity clears and refills this same instance, the one handed to
     * homeAdapter in initView, and GetAllAlarm and refreshDeviceState edit its beans in place
     * before notifying the adapter.
     */
    private List<GetUnitListNew.DataBean> list = new ArrayList<>();
    /**
     * Shortcut tiles for the top row. Each entry is a bare DataBean whose farmId holds a negative
     * marker (-1111, -2222, -3333 or -4444) that setPageUnity switches on to choose the tile's
     * icon and click action.
     */
    private List<GetUnitListNew.DataBean> listTop = new ArrayList<>();
    /**
     * Ten-second countdown with one-second ticks that do nothing. onFinish polls offline state and
     * starts the countdown again, so while it runs refreshDeviceState fires roughly every ten
     * seconds; onResume starts it and onPause and onDestroy cancel it.
     */
    public CountDownTimer timer = new CountDownTimer(10 * 1000, 1000) {

        @Override
        public void onTick(long startMills) {

        }

        @Override
        public void onFinish() {
            refreshDeviceState();
            // The restart does not wait for the poll's reply; refreshDeviceState cancels and
            // restarts the timer again when that reply arrives while the fragment is resumed.
            timer.start();
        }
    };
    private FarmMenuPopup addFarmPopup;
    /**
     * Latest farm-list reply. It stays null until the first reply, and initFarm shows the loading
     * state only while it is null, so later pages and searches keep the current content on screen.
     */
    private GetFarmListNew getFarmList = null;
    /**
     * emptyFarm, unityEmpty and deviceEmpty record which empty state is shown; onViewClicked tests
     * them in that order to decide what btn_add opens.
     */
    private boolean emptyFarm = false;
    /**
     * Farm rows accumulated across pages. initFarm clears it on page 1, with the search case
     * described there, and appends every later page; after each successful load that leaves it
     * non-empty, the whole list is posted to the MenuFragment tag.
     */
    private List<GetFarmListNew.DataBean.RowsBean> farmListArray = new ArrayList<>();
    /**
     * One-based page that initFarm requests next; it is advanced after every successful reply and
     * reset to 1 by initData and search.
     */
    private int pageIndex = 1;
    private boolean isNoMore = false;
    public Vibrator vib;// 震动
    /**
     * farmName and deviceNO are the farm-list filters sent by initFarm. Only search changes them
     * and initData leaves them as they are, so a later full reload keeps filtering by the last
     * search.
     */
    private String farmName = "";
    private String deviceNO = "";
    /**
     * Request code for the ScanActivity launch in requestCamera, matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 2000;
    /**
     * Set when a farm becomes current by default in initFarm or through event code 3. getUnitList
     * clears it and calls getAlarmCard once, so cards are fetched once per such selection rather
     * than on every unit reload.
     */
    private boolean isShowCardPop = false;
    public PopupWindow popupWindow;
    /**
     * Last reply from GetAllAlarm; getAlarmState searches it for each device's status.
     */
    public GetAllAlarm getAllAlarm;
    /**
     * Lamp list for farm 6730. getCurrentLampDataML sets it before calling getUnitList, and
     * setPageUnity turns its entries into an extra unit.
     */
    public GetML getML = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onCreateView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Clearing the selection makes the first farm-list reply pick its first row as the current
        // farm.
        MyApplication.farmId = -1;
        initView();
        try {
            // The vibrator gives feedback on a device tile's long press in DeviceAdapter.
            vib = (Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
        Timber.e("HomeFragment重新创建");
    }

    /**
     * Sets the loading state, the retry hook, the add-farm popup, the unit list and the
     * pull-to-refresh header and footer. It runs before initData because the farm reply renders
     * into homeAdapter and these views.
     */
    private void initView() {
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retry on the error state restarts the whole chain from the farm list, which also clears
        // the selected farm.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });
        addFarmPopup = new FarmMenuPopup(getContext());
        addFarmPopup.setMenuListener(this);
        homeAdapter = new UnitAdapter(getContext(), list);
        // Vertical scrolling is disabled in this layout manager, as it is for each unit's device
        // grid in UnitAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(homeAdapter);

        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadMore() {
                // Pulling up only ends the footer animation; further farm pages are loaded through
                // nextPage.
                springView.finishRefreshAndLoad();

            }

            @Override
            public void onRefresh() {
                // Pull-down reloads just the current farm's units, leaving the farm list and the
                // selection alone. The spinner is ended at once rather than on the reply, and
                // setPageUnity ends it again when the units arrive.
                getUnitListByDialog(MyApplication.farmId);
                springView.finishRefreshAndLoad();
            }
        });

    }

    /**
     * Asks the upgrade endpoint whether a newer build exists. The local version name loses a
     * -debug suffix before it is sent along with a fixed appid and wgtVersion 1. The reply fills
     * title, content, apkUrl, isUpdate and is_mandatory, and only a mandatory update opens
     * shoUpdateDialog at once.
     */
    private void getAppVersion() {
        String packName = AppVersionUtils.getVersionName(getActivity());
        packName = packName.replace("-debug", "");
        Timber.e("当前版本名称：" + packName);

        Timber.e("包名：" + getActivity().getPackageName());
        Timber.e("包名标记：" + "com.dorbevia.farmnet");

        String url = MyApplication.appHelper.upgradeCheckUrl;
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("appid", "com.dorbevia.farmnet")
                .params("appVersion", packName)
                .params("wgtVersion", 1);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Timber.e("更新检测结果=" + json);
                AppVersion appVersion = JsonUtil.fromJson(json, AppVersion.class);

                // For any code other than 102 the url decides: an empty url means up to date, and
                // only the title and content are set, with no dialog.
                if (appVersion.code != 102) {
                    if (appVersion.url.equals("")) {//没更新
                        title = getString(R.string.app_gxjc);
                        content = getString(R.string.app_dqyszxbb);
                    } else {//有更新
                        apkUrl = appVersion.url;
                        isUpdate = true;
                        title = getString(R.string.app_fxxbb);
                        content = appVersion.contents;//更新描述
                        is_mandatory = appVersion.is_mandatory;//是否强制更新
                        if (is_mandatory) {
                            Timber.e("展示更新提示窗");
                            shoUpdateDialog();
                        }
                    }
                } else {//有更新
                    // Code 102 takes the update branch even when url is empty; shoUpdateDialog
                    // then shows nothing, since it needs a non-empty apkUrl.
                    apkUrl = appVersion.url;
                    isUpdate = true;
                    title = getString(R.string.app_fxxbb);
                    content = appVersion.contents;//更新描述
                    is_mandatory = appVersion.is_mandatory;//是否强制更新
                    if (is_mandatory) {
                        Timber.e("展示更新提示窗");
                        shoUpdateDialog();
                    }
                }
                // Cleared only after a reply has been handled, so a failed request leaves the flag
                // set and the next onResume checks again.
                isFistCheckAPP = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Timber.e("multiStateView5");
            }
        });
    }

    /**
     * Resets the empty-state flags, the page and the farm selection, then reloads from the farm
     * list. Because farmId becomes -1, the reload makes the first farm current again even if
     * another farm was selected. Retry, device deletion and renaming, and event codes 1 and 4 all
     * come through here.
     */
    private void initData() {
        emptyFarm = false;
        unityEmpty = false;
        deviceEmpty = false;
        pageIndex = 1;
        MyApplication.farmId = -1;
        initFarm();
    }

    /**
     * Fetches the lamp list used for farm 6730. Success stores getML and only then calls
     * getUnitList, so setPageUnity finds getML filled; on error the chain stops and no unit list
     * is requested.
     */
    private void getCurrentLampDataML() {
        String url = MyApplication.appHelper.lampDataUrl;//获取灯信息
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("username", "demo_user")
                .params("password", "PASSWORD_PLACEHOLDER");
        request.execute(new PlainJsonCallback<GetML>(getActivity()) {
            @Override
            public void onError(Response<GetML> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<GetML> response) {
                getML = response.body();
                getUnitList(MyApplication.farmId);
            }
        });
    }

    private void initFarm() {
        if (multiStateView != null) {
            // Only the first load shows the spinner state, because the first reply sets
            // getFarmList.
            if (getFarmList == null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        }
        String url = MyApplication.appHelper.farmListUrl;
        // Pages hold 20 rows. pageIndex is read when the request is built, so a second call made
        // before the reply would ask for the same page.
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("farmName", farmName)
                .params("deviceNO", deviceNO)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20);
        request.execute(new DialogJsonCallback<GetFarmListNew>(getActivity()) {
            @Override
            @SuppressLint("ResourceType")
            public void onSuccess(Response<GetFarmListNew> response) {
                Timber.e("请求结果" + JsonUtil.toJson(response.body()));
                getFarmList = response.body();
                if (getFarmList != null && getFarmList.isSuccess()) {
                    // On page 1 with no filter the array is rebuilt. With a filter it is cleared
                    // only when the search found rows, so a search with no hits keeps the previous
                    // farms; since search cleared farmId, the first of those old farms then
                    // becomes current again.
                    if (pageIndex == 1) {
                        if (farmName.equals("") && deviceNO.equals("")) {
                            farmListArray.clear();
                        } else {
                            if (getFarmList.getData().getRows().size() > 0)
                                farmListArray.clear();
                        }
                    }
                    // Rows of later pages are appended after those already loaded.
                    farmListArray.addAll(getFarmList.getData().getRows());
                    if (farmListArray.size() > 0) {
                        // The menu screen receives the whole accumulated list under code 1, not
                        // just this page.
                        EventBus.getDefault().post(new ApiResult(1, farmListArray), "MenuFragment");
                        if (linTop != null) {
                            linTop.setVisibility(View.VISIBLE);
                        }
                        // The first row's id, mapMode, name and tenantId become the app-wide
                        // current farm, and isShowCardPop is raised so getUnitList also fetches
                        // alarm cards for it.
                        if (MyApplication.farmId == -1) {//未选择农场时默认第一个
                            MyApplication.farmId = farmListArray.get(0).getId();
                            MyApplication.mapMode = farmListArray.get(0).getMapMode();
                            MyApplication.farmName = farmListArray.get(0).getName();
                            MyApplication.tenantId = farmListArray.get(0).getTenantId();
                            if (tvFarmName != null)
                                tvFarmName.setText(MyApplication.farmName);
                            isShowCardPop = true;
                            // Farm 6730 first loads lamp data, which then calls getUnitList
                            // itself; every other farm requests its units directly.
                            if (MyApplication.farmId != 6730)
                                getUnitList(MyApplication.farmId);
                            else {
                                getCurrentLampDataML();
                            }
                        } else {
                            // A farm is already current, for instance when a later page arrives,
                            // so it is kept; its units are reloaded without requesting the card
                            // popup again.
                            isShowCardPop = false;
                            if (tvFarmName != null)
                                tvFarmName.setText(MyApplication.farmName);
                            if (MyApplication.farmId != 6730)
                                getUnitList(MyApplication.farmId);
                            else {
                                getCurrentLampDataML();
                            }
                        }
                    } else {
                        // No farms at all: btn_add now opens addFarm and the add prompt replaces
                        // the unit list. The farm name row is made invisible rather than gone, so
                        // it keeps its space in the layout.
                        emptyFarm = true;

                        if (linTop != null) {
                            linTop.setVisibility(View.INVISIBLE);
                        }
                        //添加农场
                        tv_add_text.setText(R.string.app_tjygxnc);
                        linAdd.setVisibility(View.VISIBLE);
                        linRecyclerview.setVisibility(View.GONE);
                        if (multiStateView != null)
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    // Compares the page just requested with getTotal from the reply. With a total
                    // of 3, the successful request for page 4 shows the no-more toast, and
                    // pageIndex still moves on to 5.
                    if (pageIndex > getFarmList.getData().getTotal()) {
                        showToast("没有更多了");
                    }
                    pageIndex++;
                } else {
                    // When isSuccess is false, the error view appears only if nothing has been
                    // loaded yet; otherwise the earlier content stays.
                    if (multiStateView != null) {
                        if (farmListArray.size() <= 0) {
                            Timber.e("multiStateView1");
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<GetFarmListNew> response) {
                super.onError(response);
                if (multiStateView != null) {
                    if (farmListArray.size() <= 0) {
                        Timber.e("multiStateView2");
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                }
            }
        });
    }

    /**
     * Loads the next farm page. The previous successful reply has already advanced pageIndex, so
     * no increment is needed here.
     */
    public void nextPage() {
        initFarm();
    }

    /**
     * Loads one farm's units through PlainJsonCallback. It records the farm in the farmId field,
     * fetches alarm cards once if isShowCardPop is set, and copies the matching row's map point
     * and administrative region into MyApplication. On success it renders with setPageUnity and
     * then runs GetAllAlarm.
     */
    private void getUnitList(final int FARM_ID) {
        farmId = FARM_ID;
        if (isShowCardPop) {
            isShowCardPop = false;
            getAlarmCard();
        }
        // The whole array is scanned without a break, so with duplicate ids the last row wins;
        // with no match the previous location values stay in place.
        for (GetFarmListNew.DataBean.RowsBean rb : farmListArray) {
            if (FARM_ID == rb.getId()) {
                MyApplication.defaultLocation = rb.getMapPoint();// 设置当前农场的位置信息
                MyApplication.administrativeRegion = rb.getAdministrativeRegion();
            }
        }
        String url = MyApplication.appHelper.unitListUrl;
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .params("FarmID", FARM_ID);
        request.execute(new PlainJsonCallback<GetUnitListNew>(getActivity()) {
            @Override
            public void onError(Response<GetUnitListNew> response) {
                super.onError(response);
                if (multiStateView != null) {
                    Timber.e("multiStateView3");
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void onSuccess(Response<GetUnitListNew> response) {
                // setPageUnity must run first, since GetAllAlarm only walks the units already in
                // list.
                setPageUnity(response, FARM_ID);
                GetAllAlarm();
            }
        });

    }

    /**
     * Farm last passed to getUnitList, -1 until then; refreshFarmId copies it back into
     * MyApplication.farmId.
     */
    public int farmId = -1;
    /**
     * Set by setPageUnity when the farm has no units; initData clears it.
     */
    public boolean unityEmpty = false;

    /**
     * Set by setPageUnity when units exist but none of them holds a device.
     */
    public boolean deviceEmpty = false;
    /**
     * Layouts that hideDelete makes invisible when the page background is tapped.
     */
    private Set<LinearLayout> layoutSet = new HashSet<>();

    private boolean isFirst = true;

    /**
     * Gates getAppVersion in onResume; cleared once a version reply has been handled.
     */
    private boolean isFistCheckAPP = true;

    /**
     * Marks offline devices per unit and does nothing until a farm is selected. On success every
     * unit's tip is rebuilt from the offline list, and the polling timer is restarted while the
     * fragment is resumed.
     */
    private void refreshDeviceState() {
        if (MyApplication.farmId == -1)
            return;
        String url = MyApplication.appHelper.offLineUrl;
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("FarmId", MyApplication.farmId)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode());
        request.execute(new PlainJsonCallback<GetOffLine>(getActivity()) {
            @Override
            public void onError(Response<GetOffLine> response) {
                super.onError(response);
                // The timer is restarted after a failed request too, so polling goes on after
                // errors; not once the fragment has paused, as onResume starts it again. It is
                // cancelled first, since start alone adds a second countdown to the running one.
                if (timer != null && isResumed()) {
                    timer.cancel();
                    timer.start();
                }
            }

            @Override
            public void onSuccess(Response<GetOffLine> response) {
                List<GetOffLine.DataBean> butService = response.body().getData();

                // Clearing first means a unit whose devices came back online loses its old tip.
                for (GetUnitListNew.DataBean unit : list) {
                    unit.setUnityStateTips("");
                }
                for (int u = 0; u < butService.size(); u++) {
                    int unitId = butService.get(u).getUnitId();

                    for (int g = 0; g < list.size(); g++) {
                        if (unitId == list.get(g).getUnitId()) {
                            String unit = list.get(g).getUnityStateTips();
                            // Each offline entry appends its device type and the dx string to its
                            // unit's tip. A unit with offline entries of types 15 and 31 ends with
                            // 15, dx, 31, dx joined without separators.
                            unit = unit + butService.get(u).getDevType() + getString(R.string.dx);
                            list.get(g).setUnityStateTips(unit);
                        }
                    }
                }
                homeAdapter.notifyDataSetChanged();
                // A reply that arrives after onPause does not restart polling; onResume starts it
                // again later.
                if (isResumed()) {
                    timer.cancel();
                    timer.start();
                }
                isFirst = false;
            }
        });
    }

    /**
     * 获取报警
     */
    private void GetAllAlarm() {
        // Fetches alarms for the whole account, with no farm parameter. The reply is kept in
        // getAllAlarm and as JSON in StringHolder.cachedValue. Every device in list then gets its
        // alarm status through getAlarmState, and DeviceAdapter shows the alarm icon only for
        // status 1.
        String url = MyApplication.appHelper.allAlarmUrl;
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode());
        request.execute(new PlainJsonCallback<GetAllAlarm>(getActivity()) {
            @Override
            public void onError(Response<GetAllAlarm> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<GetAllAlarm> response) {
                getAllAlarm = response.body();
                StringHolder.cachedValue = JsonUtil.toJson(getAllAlarm);
                Timber.e("报警=" + StringHolder.cachedValue);
                if (list != null)
                    if (list.size() > 0) {
                        // Devices are matched by display number across all farms in the reply, so
                        // each lookup scans the whole alarm tree; the cost grows with listed
                        // devices times alarm devices.
                        for (GetUnitListNew.DataBean unitListBean : list) {
                            {
                                List<GetUnitListNew.DataBean.DevicesBean> devList = unitListBean.getDevices();
                                for (GetUnitListNew.DataBean.DevicesBean devListBean : devList) {
                                    String devId = devListBean.getDisplayNo();
                                    int status = getAlarmState(devId);
                                    devListBean.setAlarmStatus(status);
                                }
                            }
                        }
                    }
                homeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取设备的报警状态，未找到时为0
     *
     * @param devId 设备ID
     * @return 报警状态
     */
    private int getAlarmState(String devId) {
        // Defaults to 0 when getAllAlarm is null or empty, or has no device with this display
        // number. The scan never stops early, so a display number listed more than once gets the
        // status of its last occurrence.
        int state = 0;
        if (getAllAlarm != null)
            if (getAllAlarm.getData().size() > 0) {
                for (GetAllAlarm.DataBean dataBean : getAllAlarm.getData()) {
                    //遍历数组取出 单元对象
                    List<GetAllAlarm.DataBean.UnitListBean> unitListBeans = dataBean.getUnitList();

                    for (GetAllAlarm.DataBean.UnitListBean unitListBean : unitListBeans) {
                        {
                            List<GetAllAlarm.DataBean.UnitListBean.DevListBean> devList = unitListBean.getDevList();
                            for (GetAllAlarm.DataBean.UnitListBean.DevListBean devListBean : devList) {
                                if (devListBean.getDisplayNo().equals(devId)) {
                                    //找到设备
                                    state = devListBean.getStatus();
                                }


                            }
                        }

                    }

                }
            }
        return state;
    }

    /**
     * Picks the icon for device type 15 by model. Models 0 to 9 have their own images, model 9
     * uses another image for farm 4227, and any other model keeps the dv_15 image that the caller
     * resolved. formVersion 3 or 6 is checked after the switch and overrides it, so model 2 with
     * formVersion 6 ends on dv_15_formversion6.
     */
    private void setFISmart(GetUnitListNew.DataBean.DevicesBean devicesBean, ImageView iv,int defualt) {
        switch (devicesBean.getDevModel()) {
            case "0":
                iv.setImageResource(R.mipmap.dv_15b);
                break;
            case "1":
                iv.setImageResource(R.mipmap.dv_15am);
                break;
            case "2":
                iv.setImageResource(R.mipmap.dv_15c);
                break;
            case "3":
                iv.setImageResource(R.mipmap.dv_15d);
                break;
            case "4":
                iv.setImageResource(R.mipmap.dv_15pm);
                break;
            case "5":
                iv.setImageResource(R.mipmap.dv_15l);
                break;
            case "6":
                iv.setImageResource(R.mipmap.dv_15pm);
                break;
            case "7":
                iv.setImageResource(R.mipmap.dv_15a);
                break;
            case "8":
                iv.setImageResource(R.mipmap.dv_15s);
                break;
            case "9":
                if (MyApplication.farmId == 4227) {
                    iv.setImageResource(R.mipmap.dv_15fc_xc);
                } else {
                    iv.setImageResource(R.mipmap.dv_15fc);
                }
                break;
            default:
                iv.setImageResource(defualt);
                break;
        }
        if (devicesBean.getFormVersion() == 3) {
            iv.setImageResource(R.mipmap.dv_15xingjiang);
        }
        if (devicesBean.getFormVersion() == 6) {
            iv.setImageResource(R.mipmap.dv_15_formversion6);
        }

    }


    /**
     * Device type 31 with model 1 gets its own icon; every other model keeps the default resolved
     * from the type name.
     */
    private void setBw(GetUnitListNew.DataBean.DevicesBean devicesBean, ImageView iv,int defualt) {
        switch (devicesBean.getDevModel()) {
            case "1":
                iv.setImageResource(R.mipmap.dv_31b);
                break;
            default:
                iv.setImageResource(defualt);
                break;
        }

    }

    /**
     * Deletes a unit by its id sent as text and, on success, reloads only the current farm's
     * units; a failed delete triggers no reload.
     */
    private void deleteUnity(final String id) {
        PostRequest request = OkGo.post(MyApplication.appHelper.deleteUnitUrl)//
                .tag(this)//
                .params("Id", id)
                .params("AuthCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode());
        request.execute(new DialogJsonCallback<DeleteUnit>(getContext()) {
            @Override
            public void onSuccess(Response<DeleteUnit> response) {
                getUnitListByDialog(MyApplication.farmId);

            }
        });
    }

    /**
     * Opens the add-device screen without extras; the farm menu, btn_add and an empty device grid
     * all lead here.
     */
    private void addDevice() {
        ARouter.getInstance().build("/home/AddDeviceActivity").navigation();

    }

    private void farmDetail() {
        ARouter.getInstance().build("/home/FarmDetailActivity").navigation();
    }

    private void changeFarmName() {
        ARouter.getInstance().build("/home/ChangeFarmNameActivity").navigation();
    }

    /**
     * 添加农场
     */
    private void addFarm() {
        // Asks for the network permissions plus storage or media permissions chosen by SDK level.
        // On grant it opens the add-farm web screen, and a denial shows a toast instead.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        // Storage permissions are requested below SDK 33 and media permissions from 33 on. The
        // network permissions are always included.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }

        // PermissionUtils.permission takes a String array, so the list is copied into one of
        // matching size.
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
                showToast("请开启定位权限！");
            }

            @Override
            public void onGranted() {
                ARouter.getInstance().build("/home/AddFarmWebActivity").navigation();
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity utilsTransActivity, @NonNull ShouldRequest shouldRequest) {
                // again(true) tells PermissionUtils to show the system request again after the
                // rationale instead of giving up.
                shouldRequest.again(true);
            }
        }).request();
    }

    /**
     * Renders one farm's unit reply. In order it adds the lamp unit for farm 6730, builds shortcut
     * tiles from the farm's shortcut string, id and mapMode, and refills list through addList. It
     * then picks the empty or filled layout, rebuilds the tile row, requests video info and
     * finally switches the state view to content.
     */
    private void setPageUnity(Response<GetUnitListNew> response, int FARM_ID) {
        springView.finishRefreshAndLoad();
        GetUnitListNew guln = response.body();
        // Lamps become devices of an extra unit appended to the reply. devType -19 picks the
        // dv_019 icon and the CqMlWebActivity route and suppresses the long-press menu, unitId -1
        // hides the unit menu button, and status is 1 only for state online. This reads getML,
        // which getCurrentLampDataML set just before.
        if (MyApplication.farmId == 6730) {//添加一个单元
            List<GetUnitListNew.DataBean.DevicesBean> devices = new ArrayList<>();
            for (GetML.DataBean dataBean : getML.getData()) {
                GetUnitListNew.DataBean.DevicesBean devBean = new GetUnitListNew.DataBean.DevicesBean();
                devBean.setVersion("Version35.5(2025.06.17)");
                devBean.setDisplayNo(dataBean.getDeviceId());
                devBean.setId(-1);
                devBean.setName(dataBean.getDeviceName());
                devBean.setDevType(-19);
                devBean.setStatus(dataBean.getState().equals("online") ? 1 : 0);
                devices.add(devBean);
            }
            GetUnitListNew.DataBean unitBean = new GetUnitListNew.DataBean();
            unitBean.setFarmId(MyApplication.farmId);
            unitBean.setUnitName("杀虫灯");
            unitBean.setHaveUnity(true);
            unitBean.setUnitId(-1);
            unitBean.setDevices(devices);
            // Because haveUnity is already true on this unit, a device search in addList shows it
            // only when one of its lamps matches the searched number.
            guln.getData().add(unitBean);
        }
        Timber.e("Json=" + JsonUtil.toJson(guln));
        // The current farm's shortcut string; null and the literal text null both leave it empty,
        // which adds no data or device tile.
        String shout = "";
        for (GetFarmListNew.DataBean.RowsBean rowsBean : farmListArray) {
            // Ids are compared as decimal text, which matches exactly when the two integers are
            // equal.
            if ((rowsBean.getId() + "").equals(MyApplication.farmId + "")) {
                if (rowsBean.getShortcut() != null)
                    if (!(rowsBean.getShortcut()).equals("null")) {
                        shout = rowsBean.getShortcut();
                    }
            }
        }
        Timber.e("shout=" + shout);
        list.clear();
        listTop.clear();
        Timber.e("数据=" + shout);
        // contains tests for the character anywhere, so a shortcut of 1,2 adds the data tile and
        // then the device tile, and so would 21 or 12.
        if (shout.contains("1")) {
            GetUnitListNew.DataBean beanTop = new GetUnitListNew.DataBean();
            beanTop.setFarmId(-3333);
            beanTop.setUnitName(getString(R.string.app_sjzl));
            listTop.add(beanTop);
        }
        if (shout.contains("2")) {//设备
            GetUnitListNew.DataBean beanTop = new GetUnitListNew.DataBean();
            beanTop.setFarmId(-4444);
            beanTop.setUnitName(getString(R.string.app_sbzl));
            listTop.add(beanTop);
        }
        // Tiles are added in a fixed order: data (-3333), device (-4444), overview for farm 420
        // (-1111), and map when mapMode is non-zero (-2222).
        if (MyApplication.farmId == 420) {//总览
            GetUnitListNew.DataBean beanTop = new GetUnitListNew.DataBean();
            beanTop.setFarmId(-1111);
            beanTop.setUnitName(getString(R.string.app_zl));
            listTop.add(beanTop);
        }
        if (MyApplication.mapMode != 0) {//地图模式
            GetUnitListNew.DataBean beanTop = new GetUnitListNew.DataBean();
            beanTop.setFarmId(-2222);
            beanTop.setUnitName(getString(R.string.app_dtms));
            listTop.add(beanTop);
        }
        // addList appends to list, which was cleared above, so the units reflect this reply only.
        addList(guln.getData());

        // No units: unityEmpty makes btn_add open the add-unit screen, and a PAGView playing
        // add.pag from the assets fills backgroundView behind the prompt.
        if (list.size() <= 0) {//添加单元
            unityEmpty = true;

            if (linBg != null) {
                linBg.setBackgroundResource(0);
            }
            if (linAdd != null)
                linAdd.setVisibility(View.VISIBLE);
            if (linRecyclerview != null) {
                linRecyclerview.setVisibility(View.GONE);
            }
            tv_add_text.setText(R.string.app_tjygdy);
            PAGView pagView = new PAGView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            pagView.setLayoutParams(layoutParams);
            backgroundView.addView(pagView);
            pagView.setComposition(PAGFile.Load(getActivity().getAssets(), "add.pag"));
            pagView.setRepeatCount(0);
            pagView.play();
        } else {//单元存在
            unityEmpty = false;
            //遍历单元判断是否有设备
            deviceEmpty = true;
            // deviceEmpty was set true just above, and the inner loop turns it false at the first
            // device found in any unit. Units holding 0 and 3 devices give false; units holding 0
            // and 0 give true.
            for (GetUnitListNew.DataBean mGvData1 : list) {
                if (mGvData1 != null) {
                    if (mGvData1.getDevices() != null) {
                        {
                            List<GetUnitListNew.DataBean.DevicesBean> devicesBeans = mGvData1.getDevices();
                            for (GetUnitListNew.DataBean.DevicesBean devicesBean : devicesBeans) {
                                deviceEmpty = false;
                            }
                        }
                    }
                }
            }
            // Units exist but all are empty: the same prompt and animation appear with text asking
            // for a device, and btn_add opens addDevice.
            if (deviceEmpty) {//如果设备都为空，则隐藏
                if (linBg != null) {
                    linBg.setBackgroundResource(0);
                }
                tv_add_text.setText(R.string.app_tjygxsb);
                PAGView pagView = new PAGView(getActivity());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                pagView.setLayoutParams(layoutParams);
                backgroundView.addView(pagView);
                pagView.setComposition(PAGFile.Load(getActivity().getAssets(), "add.pag"));
                pagView.setRepeatCount(0);
                pagView.play();
                if (linRecyclerview != null) {
                    linRecyclerview.setVisibility(View.GONE);
                }
                if (linAdd != null)
                    linAdd.setVisibility(View.VISIBLE);

            } else {//存在设备，则显示
                // At least one device: show the unit list and the home background, and hide the
                // add prompt.
                if (linRecyclerview != null) {
                    linRecyclerview.setVisibility(View.VISIBLE);
                }
                if (linAdd != null)
                    linAdd.setVisibility(View.GONE);

                if (linBg != null) {
                    linBg.setBackgroundResource(R.mipmap.home_bg);
                }
            }
        }
        homeAdapter.notifyDataSetChanged();
        Timber.e("listTop:" + listTop.size());
        // The tile row is rebuilt from scratch only when there is at least one tile.
        if (listTop.size() > 0) {
            autoLayout.removeAllViews();
            for (GetUnitListNew.DataBean dataBean : listTop) {
                // Each tile inflates top_item; its click action and its icon both switch on the
                // negative farmId marker stored in the bean.
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.top_item, null);
                LinearLayout linParent = view.findViewById(R.id.lin_parent);

                ImageView iv = view.findViewById(R.id.iv);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(dataBean.getUnitName());
                linParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View my_view) {
                        // -1111 opens SeeAllPopup; -2222 saves the current farm in farmIdMap and
                        // posts MapEvent code 6 under the MapEvent tag; -3333 opens FarmDataPopup;
                        // -4444 routes to L_ControlAllActivity.
                        int farmId = dataBean.getFarmId();
                        switch (farmId) {
                            case -1111:

                                new SeeAllPopup(getContext()).show(my_view);
                                break;
                            case -2222:
                                Timber.e("点击总揽=" + GlobalState.smId);
                                Timber.e("NewHomeFragment农场ID=" + MyApplication.farmId);
                                MyApplication.farmIdMap = MyApplication.farmId;
                                EventBus.getDefault().post(new MapEvent(6, "全览地图"), "MapEvent");
                                break;
                            case -3333:
                                new FarmDataPopup(getContext()).show(my_view);
                                break;
                            case -4444:
                                ARouter.getInstance().build("/device/L_ControlAllActivity").navigation();
                                break;
                        }
                    }
                });
                // The overview and data tiles share the chart icon.
                int farmId = dataBean.getFarmId();
                switch (farmId) {
                    case -1111:
                        iv.setImageResource(R.mipmap.home_chart);
                        break;
                    case -2222:
                        iv.setImageResource(R.mipmap.home_eartch);
                        break;
                    case -3333:
                        iv.setImageResource(R.mipmap.home_chart);
                        break;
                    case -4444:
                        iv.setImageResource(R.mipmap.home_dv);
                        break;
                }
                autoLayout.addView(view);//添加到顶部布局
            }

        }
        // Video credentials are refreshed for every rendered farm before the page is switched to
        // content.
        requestVideo(FARM_ID);//视频权限
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * With MyApplication.searchDeviceNum empty, units are added in the order received. Otherwise it
     * holds a device number being searched. Matching devices are flagged and moved to the front of
     * their unit, and units holding a match come before all others.
     */
    private void addList(List<GetUnitListNew.DataBean> guln) {
        if (MyApplication.searchDeviceNum.equals(""))
            list.addAll(guln);
        else {
            // 搜索到的设备排在前面
            String id = MyApplication.searchDeviceNum;
            List<GetUnitListNew.DataBean> listTmp = new ArrayList<>();
            // Example: searching A7 with units U1 [B, A7, C] and U2 [D], where U2's haveUnity is
            // false, gives U1 [A7, B, C] with A7 flagged, followed by U2. Units move only by
            // whether they hold a match, and the rest keep the server order.
            for (GetUnitListNew.DataBean dataBean : guln) {
                List<GetUnitListNew.DataBean.DevicesBean> devicesTmp = new ArrayList<>();
                boolean isUnity = false;
                // Two passes over the same devices, matches first and then all others, so the
                // relative order within each group is kept.
                for (GetUnitListNew.DataBean.DevicesBean devicesBean : dataBean.getDevices()) {
                    if (devicesBean.getDisplayNo().equals(id)) {
                        devicesTmp.add(devicesBean);
                        devicesBean.setSearchDevice(true);
                        isUnity = true;
                        dataBean.setHaveUnity(true);
                    }
                }
                for (GetUnitListNew.DataBean.DevicesBean devicesBean : dataBean.getDevices()) {
                    if (!devicesBean.getDisplayNo().equals(id)) {
                        devicesTmp.add(devicesBean);
                    }

                }
                // The reordered list replaces the unit's devices in the bean itself, so the order
                // holds until the next reply.
                dataBean.setDevices(devicesTmp);
                if (isUnity)
                    listTmp.add(dataBean);
            }
            // Units whose haveUnity is still false are appended in server order. Matched units
            // were flagged above, so they are not added twice, and a unit whose bean already
            // carried the flag without a match is left out.
            for (GetUnitListNew.DataBean dataBean : guln) {
                if (!dataBean.isHaveUnity())
                    listTmp.add(dataBean);
            }
            list.addAll(listTmp);
        }
    }

    @OnClick({R.id.iv_add, R.id.lin_menuShow, R.id.btn_add, R.id.lin_parent})
    public void onViewClicked(View view) {
        // iv_add opens the farm menu. btn_add acts on the first flagged empty state among farm,
        // unit and device. lin_menuShow asks MainActivity to open its menu only when farms are
        // loaded, and tapping lin_parent hides the delete layouts.
        switch (view.getId()) {
            case R.id.iv_add:
                addFarmPopup.showAtLocation(view);
                break;
            case R.id.btn_add:
                if (emptyFarm) {
                    addFarm();
                } else if (unityEmpty) {
                    ARouter.getInstance().build("/home/AddUnitActivity").navigation();
                } else if (deviceEmpty) {
                    addDevice();
                }

                break;
            case R.id.lin_menuShow:
                if (farmListArray != null)
                    if (farmListArray.size() > 0)
                        EventBus.getDefault().post(new ApiResult(1, "打开菜单"), "MainActivity");

                break;
            case R.id.lin_parent:
                hideDelete();
                break;
        }
    }

    /**
     * Hides every layout collected in layoutSet; with an empty set nothing happens.
     */
    private void hideDelete() {
        if (layoutSet.size() > 0) {
            for (LinearLayout data : layoutSet) {
                data.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Positions 1 to 7 come from FarmMenuPopup; any other value is ignored.
     */
    @Override
    public void onClickMenuPosition(int position) {
        switch (position) {
            case 1://添加农场
                addFarm();
                break;
            case 2://添加设备
                addDevice();
                break;
            case 3://农场详情
                farmDetail();
                break;
            case 4://修改农场名称
                changeFarmName();
                break;
            case 5://扫码登录
                requestCamera();
                break;
            case 6://功能卡设置
                ARouter.getInstance().build("/home/CardDetailActivity").navigation();
                break;
            case 7://添加单元
                ARouter.getInstance().build("/home/AddUnitActivity").navigation();
                break;
        }

    }

    /**
     * 请求摄像权限
     */
    private void requestCamera() {

        // Requests the camera permission and, on grant, opens ScanActivity for a result under
        // REQUEST_CODE_SCAN; a denial does nothing.
        PermissionUtils.permission(PermissionConstants.getPermissions("CAMERA")).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // The launch is posted to the current thread's looper, so it runs after the
                // permission callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        startActivityForResult(new Intent(MyApplication.appContext, ScanActivity.class),
                                REQUEST_CODE_SCAN);
                    }
                });
            }

            @Override
            public void onDenied() {

            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity utilsTransActivity, @NonNull ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).request();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null)
                return;
            if (requestCode == REQUEST_CODE_SCAN) {
                //扫码
                String code = data.getStringExtra("SCAN_RESULT");
                DebugLog.log(code);
                // The scanned text must contain at least one ';', and the piece after the first
                // one is the login id. For a;b;c, b is sent to loginByCamera; text without ';'
                // shows the wrong-code toast.
                String[] codeArray = code.split(";");
                if (codeArray.length > 1) {
                    loginByCamera(codeArray[1]);
                } else {
                    showToast(getString(R.string.app_nsmdewmyc));//请使用正确的二维码
                }

            }
        }
    }

    private void loginByCamera(String qrcode) {
        // Confirms a QR login for the current user with the scanned id, user id and auth code, and
        // shows the server's message.
        String url = MyApplication.appHelper.appQrLoginUrl;

        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("qrUuid", qrcode)
                .params("userId", UserManager.getInstance(getActivity()).getSettings().getUserId())
                .params("authCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode());
        request.execute(new DialogJsonCallback<AppQRLogin>(getActivity()) {
            @Override
            public void onSuccess(Response<AppQRLogin> response) {
                AppQRLogin appQRLogin = response.body();
                showToast(appQRLogin.getMsg());
            }
        });
    }

    /**
     * 拆卸设备
     */
    private void requestUnbindDevice(final int DEV_ID, int unitId) {
        // Detaches a device from a unit by UnitId and DeviceId and shows the server's message;
        // unlike delete and rename, it does not reload the page afterwards.
        PostRequest request = OkGo.post(MyApplication.appHelper.deleteUnitDeviceUrl)//
                .tag(this)//
                .params("UnitId", unitId)
                .params("DeviceId", DEV_ID)
                .params("AuthCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode());
        request.execute(new DialogJsonCallback<DeleteUnitDevice>(getActivity()) {
            @Override
            public void onSuccess(Response<DeleteUnitDevice> response) {
                DeleteUnitDevice deleteUnitDevice = response.body();
                showToast(deleteUnitDevice.getMsg());
            }
        });
    }

    /**
     * 删除设备
     */
    private void requestDeleteDevice(final int DEV_ID) {
        // Deletes a device by id. Success runs initData, which resets the farm selection, so the
        // first farm becomes current again after the reload.
        PostRequest request = OkGo.post(MyApplication.appHelper.devManageDeleteDeviceUrl)//
                .tag(this)//
                .params("Id", DEV_ID)
                .params("AuthCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode());
        request.execute(new DialogJsonCallback<DeleteUnitDevice>(getActivity()) {
            @Override
            public void onSuccess(Response<DeleteUnitDevice> response) {
                DeleteUnitDevice deleteUnitDevice = response.body();
                showToast(deleteUnitDevice.getMsg());
                initData();
            }
        });
    }

    /**
     * 设备修改名称
     */
    final void requestEditorDevice(final int DEV_ID, final String devName) {
        // Renames a device and, as deletion does, reloads everything through initData.
        PostRequest request = OkGo.post(MyApplication.appHelper.editDeviceUrl)//
                .tag(this)//
                .params("DeviceId", DEV_ID)
                .params("Name", devName)
                .params("AuthCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode());
        request.execute(new DialogJsonCallback<EditDevice>(getActivity()) {
            @Override
            public void onSuccess(Response<EditDevice> response) {
                EditDevice editDevice = response.body();
                showToast(editDevice.getMsg());
                initData();
            }
        });
    }

    /**
     * 获取单元列表数据
     */
    final void getUnitListByDialog(final int FARM_ID) {
        // Same request as getUnitList but through DialogJsonCallback, and without the alarm-card
        // fetch or the location update. Pull-down refresh and unit edits and deletions use it.
        String url = MyApplication.appHelper.unitListUrl;
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .params("FarmID", FARM_ID);
        request.execute(new DialogJsonCallback<GetUnitListNew>(getActivity()) {
            @Override
            public void onError(Response<GetUnitListNew> response) {
                super.onError(response);
                if (multiStateView != null) {
                    Timber.e("multiStateView4");
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void onSuccess(Response<GetUnitListNew> response) {
                setPageUnity(response, FARM_ID);
                GetAllAlarm();
            }
        });

    }

    /**
     * 删除单元
     */
    final void delete(int position, List<GetUnitListNew.DataBean> list, ImageView iv) {
        // Asks for confirmation and deletes the unit at position in the given list, both captured
        // when the row was bound.
        OkDialog.create(getContext(), getString(R.string.scdy), getString(R.string.qqrsfyscgdy))
                .setListener(new OkDialog.OkListener() {
                    @Override
                    public void onConfirm() {
                        deleteUnity(list.get(position).getUnitId() + "");
                    }
                })
                .show(iv);
    }

    /**
     * 删除单元下的设备
     */
    final void deleteDev(int position, List<GetUnitListNew.DataBean.DevicesBean> list, LinearLayout linParent) {
        // Asks for confirmation and deletes the device at position through requestDeleteDevice.
        OkDialog.create(getContext(), getString(R.string.app_scsb), getString(R.string.app_qqrsfscsb))
                .setListener(new OkDialog.OkListener() {
                    @Override
                    public void onConfirm() {
                        requestDeleteDevice(list.get(position).getId());
                    }
                })
                .show(linParent);
    }

    /**
     * Binds one unit row: its name, a menu button for editing or deleting the unit, and a
     * two-column DeviceAdapter grid of its devices.
     */
    public class UnitAdapter extends BaseAdapter<GetUnitListNew.DataBean> {

        public UnitAdapter(Context context, List<GetUnitListNew.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_home;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetUnitListNew.DataBean> list) {
            GetUnitListNew.DataBean dataBean = list.get(position);
            TextView tv_title = holder.getView(R.id.tv_title);
            ImageView iv_image = holder.getView(R.id.iv_image);
            RecyclerView recyclerView_child = holder.getView(R.id.recyclerView);

            tv_title.setText(list.get(position).getUnitName());


            int farmId = list.get(position).getFarmId();
            int unitId = list.get(position).getUnitId();
            // unitId -1 marks the lamp unit built in setPageUnity, which gets no edit or delete
            // menu.
            if (unitId == -1)
                iv_image.setVisibility(View.GONE);

            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UnityMenuPopup
                            .create(NewHomeFragment.this.getContext())
                            .setListener(new UnityMenuPopup.UnityMenuListener() {
                                @Override
                                public void onClickMenuPosition(int menuPosition) {
                                    switch (menuPosition) {
                                        case 0:
                                            // Menu item 0 edits the unit: the first field is the
                                            // name, prefilled, and the second the remark, shown
                                            // empty. The post sends the unit id, the current farm,
                                            // both inputs and an empty HeadPath, and success
                                            // reloads the farm's units.
                                            DualInputPopup c_ = DualInputPopup
                                                    .create(NewHomeFragment.this.getContext(), getString(R.string.dybj))
                                                    .setInput1Hint(getString(R.string.qsrdymc))
                                                    .setInput2Hint(getString(R.string.qsrdybz))
                                                    .setCallback(new DualInputPopup.DualInputListener() {
                                                        @Override
                                                        public void onConfirm(String input1, String input2) {
                                                            //修改单元

                                                            PostRequest request = OkGo.post(MyApplication.appHelper.addOrEditUnitUrl)//
                                                                    .tag(this)//
                                                                    .params("Id", dataBean.getUnitId())
                                                                    .params("FarmId", MyApplication.farmId)
                                                                    .params("Name", input1)
                                                                    .params("HeadPath", "")
                                                                    .params("Remark", input2)
                                                                    .params("AuthCode", UserManager.getInstance(NewHomeFragment.this.getContext()).getSettings().getAuthCode());
                                                            request.execute(new DialogJsonCallback<AddOrEditUnit>(NewHomeFragment.this.getContext()) {
                                                                @Override
                                                                public void onSuccess(Response<AddOrEditUnit> response) {
                                                                    getUnitListByDialog(MyApplication.farmId);
                                                                }
                                                            });
                                                        }
                                                    });
                                            c_.show(iv_image, dataBean.getUnitName(), "");
                                            break;

                                        case 1:
                                            // Menu item 1 deletes the unit after confirmation.
                                            delete(position, list, iv_image);
                                            break;

                                    }

                                }
                            })
                            .showAt(iv_image);
                }
            });


            // A new DeviceAdapter is built on every bind, carrying the unit's farm and unit ids.
            DeviceAdapter deviceAdapter = new DeviceAdapter(NewHomeFragment.this.getContext(), list.get(position).getDevices(), farmId, unitId);
            recyclerView_child.setLayoutManager(new GridLayoutManager(NewHomeFragment.this.getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView_child.setAdapter(deviceAdapter);
        }
    }

    /**
     * Routes to a device screen by MyApplication.deviceType, which the tile click sets just before
     * calling this. Some types share a screen (6, 32, 40; 26, 44; 28, 29; 33, 38). Types 15, 16,
     * 19, 20 and 36 also pass MyApplication.deviceName as title with type 0, and a type not listed
     * opens nothing.
     */
    private void newWay(List<GetUnitListNew.DataBean.DevicesBean> data, int position) {
        switch (MyApplication.deviceType) {
            case -19:
                ARouter.getInstance().build("/device/CqMlWebActivity").navigation();
                break;
            case 6:
            case 32:
            case 40:
                ARouter.getInstance().build("/device/MQxzWebActivity").navigation();
                break;
            case 90:
                ARouter.getInstance().build("/device/CqOldMainActivity").navigation();
                break;
            case 12:
                ARouter.getInstance().build("/device/HKDetailActivity").navigation();
                break;
            case 13:
                ARouter.getInstance().build("/device/SFDetailActivity").navigation();
                break;
            case 14:
                ARouter.getInstance().build("/device/ZyggMainActivity").navigation();
                break;
            case 15:
                ARouter.getInstance()
                        .build("/device/FISmartWebActivity")
                        .withString("title", MyApplication.deviceName)
                        .withInt("type", 0)
                        .navigation();
                break;
            case 16:
                ARouter.getInstance()
                        .build("/device/HSmartWebActivity")
                        .withString("title", MyApplication.deviceName)
                        .withInt("type", 0)
                        .navigation();
                break;
            case 17:
                ARouter.getInstance().build("/device/NSmartWebActivity").navigation();
                break;
            case 18:
                ARouter.getInstance().build("/device/DSmartWebActivity").navigation();
                break;
            case 19:
                ARouter.getInstance()
                        .build("/device/HSmartAWebActivity")
                        .withString("title", MyApplication.deviceName)
                        .withInt("type", 0)
                        .navigation();
                break;
            case 20:
                ARouter.getInstance()
                        .build("/device/HSmartLWebActivity")
                        .withString("title", MyApplication.deviceName)
                        .withInt("type", 0)
                        .navigation();
                break;
            case 21:
                ARouter.getInstance().build("/device/WFActivity").navigation();
                break;
            case 22:
                ARouter.getInstance().build("/device/BzMainActivity").navigation();
                break;
            case 23:
                ARouter.getInstance().build("/device/CqMainActivity").navigation();
                break;
            case 24:
                ARouter.getInstance().build("/device/BWMainActivity").navigation();
                break;
            case 25://自定义
                // Type 25 takes the title from the list entry itself, so an empty device name
                // stays empty here instead of using the fallback stored in
                // MyApplication.deviceName.
                String deviceName = data.get(position).getName();
                ARouter.getInstance()
                        .build("/device/CustomCarMainActivity")
                        .withString("title", deviceName)
                        .navigation();
                break;
            case 26:
            case 44:
                ARouter.getInstance().build("/device/ISmartWebActivity").navigation();
                break;
            case 27:
                ARouter.getInstance().build("/device/WebViewDzcActivity").navigation();
                break;
            case 28:
            case 29:
                ARouter.getInstance().build("/device/WebViewSoilActivity").navigation();
                break;
            case 30:
                ARouter.getInstance().build("/device/GetWayActivity").navigation();
                break;
            case 31:
                ARouter.getInstance().build("/device/BwActivity").navigation();
                break;
            case 33:
            case 38:
                ARouter.getInstance().build("/device/SensorWebActivity").navigation();
                break;
            case 34:
                ARouter.getInstance().build("/device/NSmartLiteWebActivity").navigation();
                break;
            case 36:
                ARouter.getInstance()
                        .build("/device/ISmartGwWebActivity")
                        .withString("title", MyApplication.deviceName)
                        .withInt("type", 0)
                        .navigation();
                break;
            case 37:
                ARouter.getInstance().build("/device/Valve4GActivity").navigation();
                break;
            case 39:
                ARouter.getInstance().build("/device/HsmartLiteP16").navigation();
                break;
            case 41:
                ARouter.getInstance().build("/device/WaterValve4GActivity").navigation();
                break;
            case 42:
                ARouter.getInstance().build("/device/MCarWebActivity").navigation();
                break;
            case 43:
                ARouter.getInstance().build("/device/Valve4GValveActivity").navigation();
                break;
            case 46:
                ARouter.getInstance().build("/device/FfbWebActivity").navigation();
                break;
            case 47:
                ARouter.getInstance().build("/device/DzcAlyActivity").navigation();
                break;
            case 48:
                ARouter.getInstance().build("/device/FCHWebActivity").navigation();
                break;
            case 49:
                ARouter.getInstance().build("/device/FCH3WebActivity").navigation();
                break;
            default:
                break;
        }


    }

    /**
     * 获取视频播放授权信息
     */
    private void requestVideo(int FARM_ID) {
        // Loads video play credentials for a farm into GlobalState. A non-empty appKey stores
        // smId, appKey and accessToken and sets hasPlayInfo. Missing data or a null or empty
        // appKey resets hasPlayInfo to false, smId to -10 and both strings to empty.
        DebugLog.log("FarmID:" + FARM_ID);
        String url = MyApplication.appHelper.videoPlayInfoUrl;
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .params("FarmID", FARM_ID);
        request.execute(new DialogJsonCallback<VideoGetPlayInfo>(getActivity()) {
            @Override
            public void onSuccess(Response<VideoGetPlayInfo> response) {
                VideoGetPlayInfo gs = response.body();

                if (gs.getData() != null) {
                    if (gs.getData().getAppKey() != null) {
                        if (gs.getData().getAppKey().length() > 0) {
                            GlobalState.smId = gs.getData().getSmId();
                            GlobalState.appKey = gs.getData().getAppKey();
                            GlobalState.accessToken = gs.getData().getAccessToken();
                            GlobalState.hasPlayInfo = true;
                        } else {
                            GlobalState.hasPlayInfo = false;
                            GlobalState.smId = -10;
                            GlobalState.appKey = "";
                            GlobalState.accessToken = "";
                        }

                    } else {
                        GlobalState.hasPlayInfo = false;
                        GlobalState.smId = -10;
                        GlobalState.appKey = "";
                        GlobalState.accessToken = "";
                    }

                } else {
                    GlobalState.hasPlayInfo = false;
                    GlobalState.smId = -10;
                    GlobalState.appKey = "";
                    GlobalState.accessToken = "";
                }
            }
        });

    }

    /**
     * Handles requests from other screens under the HomeFragment tag. Code 1 reloads everything
     * and 2 reloads the current farm's units. Code 3 shows the new farm name and reloads its units
     * with the card popup, 4 asks MainActivity to open its menu and reloads, and 5 refreshes video
     * credentials; other codes are ignored.
     */
    @Subscriber(tag = "HomeFragment")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 1:
                initData();
                break;
            case 2:
                // Farm 6730 again goes through the lamp data first.
                int farmId = MyApplication.farmId;
                if (farmId != 6730)
                    getUnitList(farmId);
                else {
                    getCurrentLampDataML();
                }
                break;
            case 3:
                if (tvFarmName != null)
                    tvFarmName.setText(MyApplication.farmName);
                isShowCardPop = true;
                if (MyApplication.farmId != 6730)
                    getUnitList(MyApplication.farmId);
                else {
                    getCurrentLampDataML();
                }
                break;
            case 4:
                EventBus.getDefault().post(new ApiResult(1, "打开菜单"), "MainActivity");
                initData();
                break;
            case 5:
                requestVideo(MyApplication.farmId);
                break;
            default:
                break;
        }
    }

    /**
     * Receives pushes relayed under the ServiceToActivity tag. Code 305 carries a QmttBean whose
     * JSON is parsed only to log its MsgType; malformed JSON is printed and dropped, and other
     * codes are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage2(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                //获取mqtt推送的数据
                String DevMessage = ((QmttBean) event.getData()).getJson();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(DevMessage);
                    DebugLog.log("MQTT消息:" + jsonObject.getString("MsgType"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            default:
        }
    }

    /**
     * Binds one device tile inside a unit. A unit with no devices shows the item_new_home_add
     * layout, whose tap opens addDevice.
     */
    public class DeviceAdapter extends BaseAdapter<GetUnitListNew.DataBean.DevicesBean> {
        public List<GetUnitListNew.DataBean.DevicesBean> devices;
        public int farmId = 0;
        public int unitId = 0;

        public DeviceAdapter(Context context, List<GetUnitListNew.DataBean.DevicesBean> list, int farmId, int unitId) {
            super(context, list);
            // devices, farmId and unitId keep the constructor's arguments; toBindViewHolder works
            // from its own list parameter.
            devices = list;
            this.farmId = farmId;
            this.unitId = unitId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_home_child;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.item_new_home_add;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            LinearLayout linAdd = holder.getView(R.id.lin_add);
            linAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addDevice();
                }
            });
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetUnitListNew.DataBean.DevicesBean> list) {
            GetUnitListNew.DataBean.DevicesBean devicesBean = list.get(position);

            LinearLayout linBg = holder.getView(R.id.lin_bg);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            ImageView iv1 = holder.getView(R.id.iv1);
            ImageView iv2 = holder.getView(R.id.iv2);
            ImageView iv = holder.getView(R.id.iv3);


            tv1.setText(devicesBean.getName());
            // Devices matched by a search get the bordered background; addList set that flag.
            if (devicesBean.isSearchDevice()) {
                linBg.setBackgroundResource(R.drawable.bg_h_white_border);
            } else {
                linBg.setBackgroundResource(R.drawable.bg_h_white);
            }
            // Status 1 is online and shown in green; any other value shows offline in gray.
            tv2.setText(devicesBean.getStatus() == 1 ? getString(R.string.app_zx) : getString(R.string.app_dx));
            if (devicesBean.getStatus() == 1) {
                iv1.setImageResource(R.mipmap.home_point_green);
                tv2.setTextColor(NewHomeFragment.this.getContext().getResources().getColor(R.color.c_green));
            } else {
                iv1.setImageResource(R.mipmap.home_point_gray);
                tv2.setTextColor(NewHomeFragment.this.getContext().getResources().getColor(R.color.colorGray));
            }
            // The icon is looked up by resource name, so type 24 gives dv_24. Type -19 would
            // produce dv_-19, so it is mapped to dv_019.
            String indentify = "dv_" + devicesBean.getDevType();
            if (devicesBean.getDevType() == -19) {
                indentify = "dv_019";
            }
            Timber.e("设备ID=" + indentify);
            // getIdentifier returns 0 when no mipmap has that name.
            int imageId = getResources().getIdentifier(indentify, "mipmap", getActivity().getPackageName());
            // Types 15 and 31 refine the icon by model, with the looked-up id as their fallback.
            switch (devicesBean.getDevType()) {
                case 15:
                    setFISmart(devicesBean, iv, imageId);
                    break;
                case 31:
                    setBw(devicesBean, iv, imageId);
                    break;
                default:
                    iv.setImageResource(imageId);
                    break;
            }

            tv3.setText(devicesBean.getDisplayNo());
            // Only alarm status 1 shows the alarm marker; 0 and any other status hide it.
            if (devicesBean.getAlarmStatus() == 1) {
                iv2.setVisibility(View.VISIBLE);
            } else {
                iv2.setVisibility(View.GONE);
            }
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ready is true for offline devices (status 0) and false otherwise.
                    if (devicesBean.getStatus() == 0) {
                        MyApplication.ready = true;//离线
                    } else {
                        MyApplication.ready = false;
                    }
                    // The version text is read to derive MyApplication.deviceVersion; null, empty
                    // or the text null leave it at 0.
                    String version = list.get(position).getVersion();
                    int type = list.get(position).getDevType();
                    String vNo = "0";
                    Timber.e("版本号源=======" + version);
                    if (version != null) {
                        if (!version.equals("")) {
                            if (!version.equals("null")) {
                                // Type 39 keeps the text after the first -V: P16-V2.3.1 gives
                                // 2.3.1, keepFirstDecimal makes that 2.31, and deviceVersion
                                // becomes 2.31.
                                if (type == 39) {
                                    String no = version.split("-V")[1];
                                    vNo = keepFirstDecimal(no);
                                } else {
                                    // Example: "Version35.5(2025.06.17)" gives "Version35.5",
                                    // keepFirstDecimal turns that into "35.5", and
                                    // MyApplication.deviceVersion becomes 35.5.
                                    String no = version.split("\\(")[0];
                                    vNo = keepFirstDecimal(no);
                                }

                            }
                        }
                    }

                    Timber.e("版本号=======" + vNo);
                    // Text that does not parse, such as an empty result from keepFirstDecimal,
                    // leaves ratio at 0.
                    double ratio = 0;
                    try {// 解析失败时保持为0
                        ratio = Double.parseDouble(vNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The tapped device's fields are copied into MyApplication before routing.
                    MyApplication.deviceVersion = ratio;

                    MyApplication.deviceId = devicesBean.getId();
                    MyApplication.deviceNum = devicesBean.getDisplayNo();//设备编号
                    MyApplication.formVersion = devicesBean.getFormVersion();
                    MyApplication.authCode = UserManager.getInstance(getActivity()).getSettings().getAuthCode();
                    MyApplication.userName = UserManager.getInstance(getActivity()).getSettings().getUserName();
                    MyApplication.deviceType = devicesBean.getDevType();
                    MyApplication.role = UserManager.getInstance(getActivity()).getSettings().getRoleId();
                    // MyApplication.deviceName holds the device's display name here.
                    // Several routes in newWay pass it on as the "title" extra. An empty name
                    // falls back to the app_sb string followed by the display number.
                    MyApplication.deviceName = devicesBean.getName().equals("") ? getString(R.string.app_sb) + devicesBean.getDisplayNo() : list.get(position).getName();
                    // An empty model becomes -1; any other value is parsed as an integer.
                    MyApplication.dvModel = devicesBean.getDevModel().equals("") ? -1 : Integer.parseInt(devicesBean.getDevModel());
                    Timber.e("MyApplication.dvModel=" + MyApplication.dvModel);
                    Timber.e("账号：" + MyApplication.userAccount);
                    //判断当前网络是否可用
                    if (!isNetworkAvailable(NewHomeFragment.this.getContext())) {
                        // Without a connected network only this toast appears and no screen opens.
                        showToast("网络不可用,请检查网络");
                    } else {
                        newWay(list, position);
                    }
                }
            });
            // A long press offers rename or delete, except for types 90 and -19, which get no
            // menu. It returns true, so the press is consumed and the click handler does not also
            // fire.
            linParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //要做震动的具体操作
                    if (devicesBean.getDevType() == 90 || devicesBean.getDevType() == -19) {

                    } else {
                        // A 70 ms vibration confirms the long press.
                        vib.vibrate(70);
                        UnityMenuPopup
                                .create(NewHomeFragment.this.getContext())
                                .setListener(new UnityMenuPopup.UnityMenuListener() {
                                    @Override
                                    public void onClickMenuPosition(int menuPosition) {
                                        switch (menuPosition) {
                                            case 0:
                                                // Only the first field is used, as the new name
                                                // prefilled with the current one; the second field's
                                                // value is ignored.
                                                DualInputPopup c = DualInputPopup
                                                        .create(NewHomeFragment.this.getContext(), getString(R.string.app_sbmcbj))
                                                        .setInput1Hint(getString(R.string.app_qsrsbmc))
                                                        .setCallback(new DualInputPopup.DualInputListener() {
                                                            @Override
                                                            public void onConfirm(String input1, String input2) {
                                                                //修改设备名称
                                                                requestEditorDevice(list.get(position).getId(), input1);
                                                            }
                                                        });
                                                c.show(linParent, list.get(position).getName(), "");
                                                break;
                                            case 1:
                                                deleteDev(position, list, linParent);
                                                break;

                                        }

                                    }
                                })
                                .showAt(linParent);


                    }


                    return true;
                }

            });


        }
    }


    /**
     * Stops polling before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Polling stops while the fragment is paused; onResume restarts it.
        timer.cancel();
        super.onPause();

    }

    /**
     * On every resume it checks for updates until one check has been handled, polls offline state
     * at once, and then starts the ten-second timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getAppVersion is wrapped so that an exception thrown while building the request does not
        // stop the resume.
        if (isFistCheckAPP)
            try {
                getAppVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        refreshDeviceState();
        timer.start();
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network reports CONNECTED, and false when the service is
        // missing or no network is connected.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {

            return false;
        } else {
            NetworkInfo info[] = connectivity.getAllNetworkInfo();

            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Keeps only digits and dots, then drops every dot after the first. v1.2.3b becomes 1.2.3 and
     * then 1.23; text with no digits becomes empty, which Double.parseDouble rejects.
     */
    public static String keepFirstDecimal(String s) {
        // 只保留数字和小数点
        String numberOnly = s.replaceAll("[^0-9.]", "");

        // 保留第一个小数点，移除之后的所有小数点
        if (numberOnly.contains(".")) {
            int firstDotIndex = numberOnly.indexOf(".");
            numberOnly = numberOnly.substring(0, firstDotIndex + 1) + // 包括第一个小数点
                    numberOnly.substring(firstDotIndex + 1).replaceAll("\\.", ""); // 移除之后的所有小数点
        }

        return numberOnly;
    }

    /**
     * Update-dialog state that getAppVersion fills and shoUpdateDialog reads.
     */
    private String content = "";
    private String title = "";
    private String apkUrl = "";
    private boolean isUpdate = false;
    private boolean is_mandatory = false;

    /**
     * Requests storage permission and then shows UpdateDialog anchored on linAdd, keeping its
     * PopupWindow in popupWindow. An empty apkUrl or a denied permission shows nothing.
     */
    private void shoUpdateDialog() {

        PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE")).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (!apkUrl.equals("")) {
                    popupWindow = UpdateDialog.create(getContext(), title, content, apkUrl, isUpdate, is_mandatory).show(linAdd);
                }
            }

            @Override
            public void onDenied() {
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity utilsTransActivity, final @NonNull ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).request();


    }

    /**
     * Makes the farm last loaded by getUnitList current again app-wide; it writes -1 if
     * getUnitList has not run in this instance.
     */
    public void refreshFarmId() {
        MyApplication.farmId = farmId;

        Timber.e("首页刷新农场ID:" + MyApplication.farmId);
    }

    /**
     * 搜索
     */
    public void search(String farmName, String deviceNO) {
        // Starts a filtered farm search from page 1 with no farm selected, so the first farm in
        // the result becomes current. The filters stay stored for nextPage and later reloads.
        pageIndex = 1;
        MyApplication.farmId = -1;
        this.farmName = farmName;
        this.deviceNO = deviceNO;
        initFarm();
    }

    //获取卡片信息
    public void getAlarmCard() {
        // Fetches alarm cards for the current farm; getUnitList calls it once per farm selection
        // while isShowCardPop is set. Any cards open AlarmCardPopup anchored on ivAdd, and an
        // error switches the whole page to the error state.
        Timber.e("接口调用=====================");
        String url = MyApplication.appHelper.cardAlarmUrl;//获取功能卡
        GetRequest request = OkGo.get(url)//
                .tag(this)//
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .params("FarmID", MyApplication.farmId);
        request.execute(new PlainJsonCallback<AlarmCardDown>(getActivity()) {
            @Override
            public void onError(Response<AlarmCardDown> response) {
                super.onError(response);
                if (multiStateView != null) {
                    Timber.e("multiStateView6");
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void onSuccess(Response<AlarmCardDown> response) {
                AlarmCardDown getFunctionCard = response.body();


                // An empty card list opens no popup.
                if (getFunctionCard.getData().size() > 0) {
                    new AlarmCardPopup(getContext()).show(ivAdd, getFunctionCard.getData());
                }

            }
        });

    }
}
