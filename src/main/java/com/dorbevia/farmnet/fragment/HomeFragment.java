/*
 * Drives the farm home screen. It loads the user's farm list and picks a current farm into
 * MyApplication.farmId, taking the first farm when that is -1. It then loads that farm's units
 * into a two-column grid, led by shortcut tiles marked by negative farm ids. Alarms, an alarm-card
 * popup, camera play info and offline-device tips are fetched alongside and kept in fields or
 * GlobalState; the tips are polled every ten seconds by the CountDownTimer while the fragment is
 * resumed. EventBus messages tagged "HomeFragment" trigger reloads. Long presses route through
 * UnitLongClickListener to edit or delete a unit, and the top menu, QR scan login and update check
 * are handled here too.
 */
package com.dorbevia.farmnet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.R2;
import com.dorbevia.home.activity.scan.ScanActivity;
import com.base.ui.adapter.BaseAddAdapter;
import com.dorbevia.home.bean.AppQRLogin;
import com.dorbevia.home.bean.DeleteUnit;
import com.dorbevia.home.bean.GetAllAlarm;
import com.dorbevia.home.bean.GetFarmList;
import com.dorbevia.home.bean.GetOffLine;
import com.dorbevia.home.bean.GetUnitList;
import com.dorbevia.home.bean.VideoGetPlayInfo;
import com.dorbevia.home.bean.card.AlarmCardDown;
import com.dorbevia.home.bean.version.AppVersion;
import com.dorbevia.home.pop.ChoseSystemPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.refresh.AliFooter;
import app.refresh.AliHeader;

import com.alibaba.android.arouter.launcher.ARouter;

import app.popup2.AlarmCardPopup;
import app.popup2.FarmDataPopup;
import app.popup2.FarmMenuPopup;
import app.popup2.SeeAllPopup;

import app.dialog.OkDialog;
import app.dialog.UpdateDialog;

import event2.ApiResult;
import event2.GlobalState;
import event2.StringHolder;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import util.AppVersionUtils;

import blink.ViewBlinker;

import user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/app/HomeFragment")
public class HomeFragment extends BaseAppFragment implements FarmMenuPopup.MenuClickListener {
    /**
     * Set in onCreateView and left null if the service lookup throws; UnitLongClickListener
     * vibrates it on each long press.
     */
    public Vibrator vib;
    @BindView(R2.id.iv_add)
    public ImageView ivAdd;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.spring_view)
    public SpringView springView;
    @BindView(R2.id.lin_parent)
    public LinearLayout linParent;
    @BindView(R2.id.tv_farmName)
    public TextView tvFarmName;
    @BindView(R2.id.lin_menuShow)
    public LinearLayout linMenuShow;
    @BindView(R2.id.btn_add)
    public Button btnAdd;
    @BindView(R2.id.lin_recyclerview)
    public LinearLayout linRecyclerview;
    @BindView(R2.id.lin_add)
    public LinearLayout linAdd;
    @BindView(R2.id.lin_top)
    public LinearLayout linTop;
    public PopupWindow popupWindow;
    /**
     * Latest all-alarm response; while it is null the adapter leaves each card's warning icon as
     * it is.
     */
    public GetAllAlarm getAllAlarm;
    private FarmMenuPopup addFarmPopup;
    /**
     * Backing list shared with homeAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference, and refreshDeviceState writes tip text into its beans.
     */
    private List<GetUnitList.DataBean> list = new ArrayList<>();
    private HomeUnitAdapter homeAdapter;
    /**
     * Identifies the scan activity's result in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 2000;
    /**
     * Ten-second countdown whose one-second ticks do nothing; each finish polls offline state and
     * starts the countdown again, giving a repeating poll until onPause or onDestroy cancels it.
     */
    public CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            refreshDeviceState();
            timer.start();
        }
    };
    /**
     * Last farm-list response; getUnitList, setPageUnity and the menu click all read its data, so
     * they need initFarm to have succeeded first.
     */
    private GetFarmList getFarmList = null;
    /**
     * Farm whose units were last requested through getUnitList; refreshFarmId copies it back into
     * the shared MyApplication.farmId.
     */
    public int farmId = -1;
    private Set<LinearLayout> layoutSet = new HashSet<>();
    private boolean isFirst = true;
    /**
     * Cleared only after a successful update check, so onResume checks once per fragment instance
     * while a failed check is retried on the next resume.
     */
    private boolean isFistCheckAPP = true;

    /**
     * Fetches every alarm for the user, keeps the body in getAllAlarm, caches its JSON in
     * StringHolder.cachedValue and redraws the grid so warning icons follow the new data;
     * onCreateView and every onResume call it.
     */
    private void GetAllAlarm() {
        OkGo.<GetAllAlarm>get(MyApplication.appHelper.allAlarmUrl).//
                tag(this).//
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode()).//
                execute(new PlainJsonCallback<GetAllAlarm>(getActivity()) {
                    @Override
                    public void onError(Response<GetAllAlarm> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetAllAlarm> response) {
                        getAllAlarm = response.body();
                        StringHolder.cachedValue = JsonUtil.toJson(getAllAlarm);
                        homeAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Resets the shared current farm so the coming initFarm selects the first farm of the
        // fresh list.
        MyApplication.farmId = -1;
        // Must run before the requests below, since their callbacks use homeAdapter and the state
        // view that initView sets up.
        initView();
        try {
            // A failed lookup is only logged, which leaves vib null.
            vib = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GetAllAlarm();
        initData();
        Timber.e("HomeFragment重新创建");
    }

    private void initData() {
        initFarm();
    }

    /**
     * Loads the farm list. A non-empty success shows the grid and loads units; an empty list shows
     * the add-farm panel. Request errors and unsuccessful bodies show the error state, whose retry
     * calls this method again.
     */
    private void initFarm() {
        OkGo.<GetFarmList>post(MyApplication.appHelper.farmListUrl).//
                tag(this).//
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode()).//
                execute(new PlainJsonCallback<GetFarmList>(getActivity()) {
                    @Override
                    public void onError(Response<GetFarmList> response) {
                        super.onError(response);
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetFarmList> response) {
                        Timber.e("请求结果" + JsonUtil.toJson(response.body()));
                        getFarmList = response.body();
                        if (getFarmList.isSuccess()) {
                            //农场列表
                            if (getFarmList.getData().size() > 0) {
                                if (linTop != null) {
                                    linTop.setVisibility(View.VISIBLE);
                                }
                                if (linRecyclerview != null) {
                                    linRecyclerview.setVisibility(View.VISIBLE);
                                }
                                if (linAdd != null) {
                                    linAdd.setVisibility(View.GONE);
                                }
                                //初始化MyApplication.farmId
                                if (MyApplication.farmId == -1) {
                                    MyApplication.farmId = getFarmList.getData().get(0).getId();
                                    MyApplication.mapMode = getFarmList.getData().get(0).getMapMode();
                                    MyApplication.farmName = getFarmList.getData().get(0).getName();
                                    if (tvFarmName != null) {
                                        tvFarmName.setText(MyApplication.farmName);
                                    }
                                    getUnitList(MyApplication.farmId);
                                } else {
                                    if (tvFarmName != null) {
                                        tvFarmName.setText(MyApplication.farmName);
                                    }
                                    getUnitList(MyApplication.farmId);
                                }
                            } else {
                                // With no farms the header is hidden and the content state is set,
                                // so the add-farm button shows instead of the loading or error
                                // page.
                                if (linTop != null) {
                                    linTop.setVisibility(View.INVISIBLE);
                                }
                                linAdd.setVisibility(View.VISIBLE);
                                linRecyclerview.setVisibility(View.GONE);
                                if (multiStateView != null) {
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                }
                            }
                        } else {
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * Polls offline devices for the current farm and rewrites each unit's tip text; nothing is
     * requested while no farm is chosen.
     */
    private void refreshDeviceState() {
        if (MyApplication.farmId == -1) {
            return;
        }
        OkGo.<GetOffLine>get(MyApplication.appHelper.offLineUrl).//
                tag(this).//
                params("FarmId", MyApplication.farmId).//
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode()).//
                execute(new PlainJsonCallback<GetOffLine>(getActivity()) {
                    @Override
                    public void onError(Response<GetOffLine> response) {
                        super.onError(response);
                        // Not once paused (onResume starts it again); cancelled first, since
                        // start alone adds a second countdown to the running one.
                        if (timer != null && isResumed()) {
                            timer.cancel();
                            timer.start();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetOffLine> response) {
                        List<GetOffLine.DataBean> data = response.body().getData();
                        //清空状态信息
                        for (GetUnitList.DataBean bean : list) {
                            bean.setUnityStateTips("");
                        }
                        // Each offline record appends its device type plus the R.string.dx text to
                        // the tip of every unit with the same id; e.g. two records for unit 12
                        // with types A and B leave its tip as A, dx, B, dx. Records matching no
                        // listed unit are ignored.
                        for (int i = 0; i < data.size(); i++) {
                            int unitId = data.get(i).getUnitId();
                            for (int j = 0; j < list.size(); j++) {
                                if (unitId == list.get(j).getId()) {
                                    list.get(j).setUnityStateTips(list.get(j).getUnityStateTips() + data.get(i).getDevType() + getString(R.string.dx));
                                }
                            }
                        }
                        homeAdapter.notifyDataSetChanged();
                        // Same restart rule as the error path above.
                        if (isResumed()) {
                            timer.cancel();
                            timer.start();
                        }
                        isFirst = false;
                    }
                });
    }

    /**
     * Grid adapter over the fragment's list; its empty-layout cell is bound by
     * toBindEmptyViewHolder to open the add-unit screen.
     */
    public class HomeUnitAdapter extends BaseAddAdapter<GetUnitList.DataBean> {
        public HomeUnitAdapter(Context context, List<GetUnitList.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_home_item;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.fragment_home_item_add;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            CardView cv = (CardView) holder.getView(R.id.card);
            // For role 4 the add card is hidden.
            if (MyApplication.role == 4) {
                cv.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().
                            build("/home/AddUnitActivity").navigation();
                }
            });
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int realPosition, List<GetUnitList.DataBean> data) {
            int offlineUnitId;
            CardView cv;
            LinearLayout lin;
            TextView tv;
            ImageView img = (ImageView) holder.getView(R.id.iv_logo);
            int unitFarmId = data.get(realPosition).getFarmId();
            offlineUnitId = data.get(realPosition).getId();
            GetAllAlarm tempAlarm = getAllAlarm;
            // Collects the alarm units of every alarm entry whose farm id equals this unit's farm,
            // then shows the icon if this unit's id is among them. For example, alarms for farm 7
            // listing units 3 and 5 light units 3 and 5 of farm 7.
            if (tempAlarm != null) {
                ImageView unityChild = (ImageView) holder.getView(R.id.iv_warning);
                unityChild.setVisibility(View.GONE);
                List<GetAllAlarm.DataBean.UnitListBean> only = new ArrayList<>();
                only.clear();
                List<GetAllAlarm.DataBean> all = getAllAlarm.getData();
                if (all.size() > 0) {
                    for (int n = 0; n < all.size(); n++) {
                        if (all.get(n).getFarmId() == unitFarmId) {
                            only.addAll(all.get(n).getUnitList());
                        }
                    }
                }
                if (only.size() > 0) {
                    for (int n = 0; n < only.size(); n++) {
                        if (offlineUnitId == only.get(n).getUnitId()) {
                            unityChild.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            cv = (CardView) holder.getView(R.id.card);
            lin = (LinearLayout) holder.getView(R.id.lin_item);
            holder.setText(R.id.tv_name, data.get(realPosition).getName());
            holder.setText(R.id.tv_note, data.get(realPosition).getRemark());
            tv = (TextView) holder.getView(R.id.tv_tips);
            ViewBlinker.getInstance().blink(tv);
            tv.setText(data.get(realPosition).getUnityStateTips());
            // The default icon is set first so a recycled holder doesn't keep a shortcut tile's
            // icon; -2222, -3333 and -4444 then replace it.
            img.setImageResource(R.mipmap.ic_fz);
            if (data.get(realPosition).getFarmId() == -2222) {
                img.setImageResource(R.mipmap.earth);
            }
            if (data.get(realPosition).getFarmId() == -3333) {
                img.setImageResource(R.mipmap.if_sensor);
            }
            if (data.get(realPosition).getFarmId() == -4444) {
                img.setImageResource(R.mipmap.if_set);
            }
            lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeFragment.this.hideDelete();
                    // The unit id and name are stored before dispatch, so the opened popup or
                    // screen reads them from MyApplication.
                    MyApplication.unityId = data.get(realPosition).getId();
                    MyApplication.region = data.get(realPosition).getName();
                    // Dispatch by farm id: -1111 opens SeeAllPopup, -2222 posts a MapEvent with
                    // code 6 on tag "MapEvent", -3333 opens FarmDataPopup, -4444 opens the
                    // control-all screen, and any other id is a real unit that opens
                    // ChoseSystemPopup.
                    if (data.get(realPosition).getFarmId() == -1111) {
                        new SeeAllPopup(HomeFragment.this.getContext()).show(v);
                        return;
                    } else if (data.get(realPosition).getFarmId() == -2222) {
                        EventBus.getDefault().post(new MapEvent(6, "全览地图"), "MapEvent");
                        return;
                    } else if (data.get(realPosition).getFarmId() == -3333) {
                        new FarmDataPopup(HomeFragment.this.getContext()).show(v);
                        return;
                    } else if (data.get(realPosition).getFarmId() == -4444) {
                        ARouter.getInstance().build("/device/L_ControlAllActivity").navigation();
                        return;
                    }
                    new ChoseSystemPopup(HomeFragment.this.getContext()).show(v);
                }
            });
            // The long-press listener receives the same list and position, so later edits and
            // deletes index this list.
            lin.setOnLongClickListener(new UnitLongClickListener(HomeFragment.this, data, realPosition, lin, cv));
        }
    }

    /**
     * Records the farm in this.farmId, fetches alarm cards, copies the matching farm's map point
     * and administrative region into MyApplication, then loads units, which go to setPageUnity on
     * success. getFarmList must already be loaded, because the loop reads it.
     */
    private void getUnitList(final int farmId) {
        this.farmId = farmId;
        getAlarmCard();
        for (GetFarmList.DataBean bean : getFarmList.getData()) {
            if (farmId == bean.getId()) {
                MyApplication.defaultLocation = bean.getMapPoint();
                MyApplication.administrativeRegion = bean.getAdministrativeRegion();
            }
        }
        OkGo.<GetUnitList>post(MyApplication.appHelper.unitListUrl).//
                tag(this).//
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode()).//
                params("FarmID", farmId).//
                execute(new PlainJsonCallback<GetUnitList>(getActivity()) {
                    @Override
                    public void onError(Response<GetUnitList> response) {
                        super.onError(response);
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetUnitList> response) {
                        setPageUnity(response, farmId);
                    }
                });
    }

    /**
     * Same unit request as getUnitList but under a dialog callback, without updating farmId,
     * location, region or alarm cards; edit, delete and pull-to-refresh use it.
     */
    final void getUnitListByDialog(int farmId) {
        OkGo.<GetUnitList>post(MyApplication.appHelper.unitListUrl).//
                tag(this).//
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode()).//
                params("FarmID", farmId).//
                execute(new DialogJsonCallback<GetUnitList>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetUnitList> response) {
                        setPageUnity(response, farmId);
                    }
                });
    }

    /**
     * Rebuilds the grid list: shortcut tiles first, then the farm's units from the response, then
     * it requests camera info for the farm.
     */
    private void setPageUnity(Response<GetUnitList> response, int farmId) {
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        springView.finishRefreshAndLoad();
        GetUnitList tempList = response.body();

        String shortcutstr = "";
        // The current farm's shortcut string is found by comparing ids as strings; a null or
        // literal "null" shortcut leaves it empty, which adds neither shortcut tile.
        for (GetFarmList.DataBean bean : getFarmList.getData()) {
            String farm = "" + bean.getId();
            String myfarm = "" + MyApplication.farmId;
            if (farm.equals(myfarm)) {
                if (bean.getShortcut() != null && !bean.getShortcut().equals("null")) {
                    shortcutstr = bean.getShortcut();
                }
            }
        }
        list.clear();
        Timber.e("数据=" + shortcutstr);
        // Tiles are added in a fixed order: a "1" in the string adds -3333, a "2" adds -4444, farm
        // id 420 adds -1111, and a non-zero mapMode adds -2222. For example, shortcut "1,2" with
        // mapMode 1 on farm 5 gives -3333, -4444, -2222, then the real units.
        if (shortcutstr.contains("1")) {
            GetUnitList.DataBean tempBean = new GetUnitList.DataBean();
            tempBean.setFarmId(-3333);
            tempBean.setName("数据总览");
            list.add(tempBean);
        }
        if (shortcutstr.contains("2")) {
            GetUnitList.DataBean tempBean = new GetUnitList.DataBean();
            tempBean.setFarmId(-4444);
            tempBean.setName("设备总览");
            list.add(tempBean);
        }
        if (MyApplication.farmId == 420) {
            GetUnitList.DataBean tempBean = new GetUnitList.DataBean();
            tempBean.setFarmId(-1111);
            tempBean.setName("总览");
            list.add(tempBean);
        }
        if (MyApplication.mapMode != 0) {
            //添加地图模式
            GetUnitList.DataBean tempBean = new GetUnitList.DataBean();
            tempBean.setFarmId(-2222);
            tempBean.setName("地图模式");
            list.add(tempBean);
        }
        // Real units follow the shortcuts, so each unit's grid position is shifted by the number
        // of tiles added above.
        list.addAll(tempList.getData());
        homeAdapter.notifyDataSetChanged();
        // Uses the farm passed in, not MyApplication.farmId, so camera info matches the units just
        // shown.
        requestVideo(farmId);
    }

    /**
     * Refreshes alarms, checks for updates until one check has succeeded, polls offline state and
     * starts the ten-second timer, which onPause cancels.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetAllAlarm();
        if (isFistCheckAPP) {
            try {
                getAppVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshDeviceState();
        timer.start();
    }

    /**
     * Wires the retry to initFarm, shows loading, creates the farm menu popup with this fragment
     * as listener, and binds homeAdapter to list in a two-column grid.
     */
    private void initView() {
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                initFarm();
            }
        });
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        addFarmPopup = new FarmMenuPopup(getContext());
        addFarmPopup.setMenuListener(this);
        homeAdapter = new HomeUnitAdapter(getContext(), list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(homeAdapter);
        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new AliFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getUnitListByDialog(MyApplication.farmId);
                // The spinner is closed at once rather than after the request; setPageUnity closes
                // it again on success.
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                springView.finishRefreshAndLoad();
            }
        });
    }

    private void hideDelete() {
        if (layoutSet.size() > 0) {
            for (LinearLayout layout : layoutSet) {
                layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * lin_menuShow acts only once farms are loaded: it asks MainActivity to open the menu and
     * hands the farm list to MenuFragment, both by EventBus tag.
     */
    @OnClick({R2.id.iv_add, R2.id.lin_menuShow, R2.id.btn_add, R2.id.lin_parent})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            addFarmPopup.showAtLocation(view);
        } else if (id == R.id.lin_menuShow) {
            if (getFarmList != null && getFarmList.getData().size() > 0) {
                EventBus.getDefault().post(new ApiResult(1, "打开菜单"), "MainActivity");
                EventBus.getDefault().post(new ApiResult(1, getFarmList), "MenuFragment");
            }
        } else if (id == R.id.btn_add) {
            addFarm();
        } else if (id == R.id.lin_parent) {
            hideDelete();
        }
    }

    /**
     * Requests network, Wi-Fi and media permissions before opening the add-farm screen. Below API
     * 33 (TIRAMISU) it asks for external storage read and write, from 33 on for the three
     * READ_MEDIA permissions instead.
     */
    private void addFarm() {
        List<String> permission = new ArrayList<>();
        permission.add("android.permission.ACCESS_NETWORK_STATE");
        permission.add("android.permission.INTERNET");

        permission.add("android.permission.ACCESS_WIFI_STATE");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permission.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permission.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //设置相关权限
            permission.add("android.permission.READ_MEDIA_IMAGES");
            permission.add("android.permission.READ_MEDIA_AUDIO");
            permission.add("android.permission.READ_MEDIA_VIDEO");
        }
        String[] permissions = new String[permission.size()];
        permission.toArray(permissions);
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                ARouter.getInstance().
                        build("/home/AddFarmActivity").navigation();
            }

            @Override
            public void onDenied() {
                showToast("请开启定位权限！");
            }

        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull final UtilsTransActivity activity, @NonNull final ShouldRequest shouldRequest) {
                // The rationale always asks again; a final denial only shows a toast.
                shouldRequest.again(true);
            }
        }).request();
    }

    @Override
    public void onClickMenuPosition(int position) {
        switch (position) {
            case 1:
                addFarm();
                break;
            case 2:
                addDevice();
                break;
            case 3:
                farmDetail();
                break;
            case 4:
                changeFarmName();
                break;
            case 5: {
                requestCamera();
                break;
            }
            case 6: {
                ARouter.getInstance().
                        build("/home/CardDetailActivity").navigation();
                break;
            }
        }
    }

    private void farmDetail() {
        ARouter.getInstance().build("/home/FarmDetailActivity").navigation();
    }

    private void addDevice() {
        ARouter.getInstance().build("/home/AddDeviceActivity").navigation();
    }

    private void changeFarmName() {
        ARouter.getInstance().build("/home/ChangeFarmNameActivity").navigation();
    }

    /**
     * Shows a confirm dialog anchored at layout; confirming deletes the unit at position in the
     * given list by its id.
     */
    final void delete(final int position, final List<GetUnitList.DataBean> list, LinearLayout layout) {
        OkDialog.create(getContext(), getString(R.string.scdy), getString(R.string.qqrsfyscgdy)).//
                setListener(new OkDialog.OkListener() {
                    @Override
                    public void onConfirm() {
                        deleteUnity(list.get(position).getId() + "");
                    }
                }).show(layout);
    }

    /**
     * A successful delete reloads the current farm's units under a dialog, so the card disappears.
     */
    private void deleteUnity(String unityId) {
        OkGo.<DeleteUnit>post(MyApplication.appHelper.deleteUnitUrl).//
                tag(this).//
                params("Id", unityId).//
                params("AuthCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode()).//
                execute(new DialogJsonCallback<DeleteUnit>(getContext()) {
                    @Override
                    public void onSuccess(Response<DeleteUnit> response) {
                        getUnitListByDialog(MyApplication.farmId);
                    }
                });
    }

    //判断有没有摄像机
    private void requestVideo(int farmId) {
        DebugLog.print("FarmID:" + farmId);
        OkGo.<VideoGetPlayInfo>get(MyApplication.appHelper.videoPlayInfoUrl).
                tag(this).
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode()).
                params("FarmID", farmId).
                execute(new DialogJsonCallback<VideoGetPlayInfo>(getActivity()) {
                    @Override
                    public void onSuccess(Response<VideoGetPlayInfo> response) {
                        VideoGetPlayInfo tempData = response.body();
                        // A non-empty appKey marks the farm as having camera play info and stores
                        // smId, appKey and accessToken in GlobalState; otherwise all four are
                        // reset (smId to -10), so a previous farm's values don't linger.
                        if (tempData.getData() != null && tempData.getData().getAppKey() != null && tempData.getData().getAppKey().length() > 0) {
                            GlobalState.hasPlayInfo = true;
                            GlobalState.smId = tempData.getData().getSmId();
                            GlobalState.appKey = tempData.getData().getAppKey();
                            GlobalState.accessToken = tempData.getData().getAccessToken();
                        } else {
                            GlobalState.hasPlayInfo = false;
                            GlobalState.smId = -10;
                            GlobalState.appKey = "";
                            GlobalState.accessToken = "";
                        }
                    }
                });
    }

    //MQTT消息
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage2(ApiResult apiResult) {
        // Only code 305 is handled: the MQTT payload's MsgType is read and logged, and malformed
        // JSON is just printed.
        switch (apiResult.getCode()) {
            case 305:
                QmttBean bean = (QmttBean) apiResult.getData();
                String json = bean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String type = jsonObject.getString("MsgType");
                    DebugLog.print("MQTT消息:" + type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 1 reloads farms; 2 reloads units; 3 also renames the title from farmName; 4 opens the
     * menu and reloads farms; 5 rechecks cameras. Codes 2 and 3 need the farm list to be loaded
     * already.
     */
    @Subscriber(tag = "HomeFragment")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 1:
                initFarm();
                break;
            case 3:
                if (tvFarmName != null) {
                    tvFarmName.setText(MyApplication.farmName);
                }
                getUnitList(MyApplication.farmId);
                break;
            case 2:
                getUnitList(MyApplication.farmId);
                break;
            case 4:
                EventBus.getDefault().post(new ApiResult(1, "打开菜单"), "MainActivity");
                initFarm();
                break;
            case 5:
                requestVideo(MyApplication.farmId);
                break;
        }
    }

    /**
     * Sets the shared MyApplication.farmId back to the farm this fragment last loaded units for.
     */
    public void refreshFarmId() {
        MyApplication.farmId = farmId;
        Timber.e("首页刷新农场ID:" + MyApplication.farmId);
    }

    /**
     * Update-check results held in fields because shoUpdateDialog reads them later from a
     * permission callback.
     */
    private boolean isUpdate = false;
    private String content = "";
    private String title = "";
    private String apkUrl = "";

    /**
     * Sends the version name with any "-debug" removed, e.g. "2.1.0-debug" becomes "2.1.0", plus a
     * fixed app id and wgtVersion 1.
     */
    private void getAppVersion() {
        String versionName = AppVersionUtils.getVersionName(getActivity());
        versionName = versionName.replace("-debug", "");
        Timber.e("当前版本名称：" + versionName);
        Timber.e("包名：" + getActivity().getPackageName());
        Timber.e("包名标记：com.example.farmnet");
        OkGo.<String>get(MyApplication.appHelper.upgradeCheckUrl).
                tag(this).
                params("appid", "com.example.farmnet").
                params("appVersion", versionName).
                params("wgtVersion", 1).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A successful check also switches the page to content, and a failed one
                        // to the error state.
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        String json = response.body();
                        Timber.e("更新检测结果=" + json);
                        AppVersion bean = JsonUtil.fromJson(json, AppVersion.class);
                        // Code 102, or any other code with a non-empty url, sets the update fields
                        // and shows the dialog; another code with an empty url only stores the
                        // up-to-date text and shows nothing.
                        if (bean.code == 102) {
                            apkUrl = bean.url;
                            isUpdate = true;
                            title = "发现新版本";
                            content = bean.contents;
                            shoUpdateDialog();
                        } else {
                            if (bean.url.equals("")) {
                                title = "更新检测";
                                content = "当前已是最新版本";
                            } else {
                                apkUrl = bean.url;
                                isUpdate = true;
                                title = "发现新版本";
                                content = bean.contents;
                                shoUpdateDialog();
                            }
                        }
                        isFistCheckAPP = false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    /**
     * Asks for storage permission, then shows the update popup anchored at linAdd when an apk url
     * is set; a denial does nothing.
     */
    private void shoUpdateDialog() {

        PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE")).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (!apkUrl.equals("")) {
                    popupWindow = UpdateDialog.create(getContext(), title, content, apkUrl, isUpdate, false).show(linAdd);
                }
            }

            @Override
            public void onDenied() {

            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull final UtilsTransActivity activity, @NonNull final ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).request();
    }

    @Override
    public void onPause() {
        // Stopping the poll here, together with the isResumed checks in refreshDeviceState, keeps
        // it from running while the fragment is paused.
        timer.cancel();
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches alarm cards for MyApplication.farmId and shows AlarmCardPopup at ivAdd when there
     * are any; an error switches the page to the error state.
     */
    public void getAlarmCard() {
        Timber.e("接口调用=====================");
        OkGo.<AlarmCardDown>get(MyApplication.appHelper.cardAlarmUrl).
                tag(this).
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode()).
                params("FarmID", MyApplication.farmId).
                execute(new PlainJsonCallback<AlarmCardDown>(getActivity()) {
                    @Override
                    public void onError(Response<AlarmCardDown> response) {
                        super.onError(response);
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(Response<AlarmCardDown> response) {
                        AlarmCardDown tempData = response.body();
                        if (tempData.getData().size() > 0) {
                            new AlarmCardPopup(getContext()).show(ivAdd, tempData.getData());
                        }
                    }
                });
    }

    /**
     * Sends the scanned QR uuid with the user id and auth code, then toasts the server's message.
     */
    private void loginByCamera(String uuid) {
        OkGo.<AppQRLogin>get(MyApplication.appHelper.appQrLoginUrl).//
                tag(this).//
                params("qrUuid", uuid).//
                params("userId", UserManager.getInstance(getActivity()).getSettings().getUserId()).//
                params("authCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode()).//
                execute(new DialogJsonCallback<AppQRLogin>(getActivity()) {
                    @Override
                    public void onSuccess(Response<AppQRLogin> response) {
                        AppQRLogin tempData = response.body();
                        showToast(tempData.getMsg());
                    }
                });
    }

    private void requestCamera() {
        PermissionUtils.permission(PermissionConstants.getPermissions("CAMERA")).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Posting to a Handler starts the scanner after the permission callback has
                // returned; its result comes back through onActivityResult under
                // REQUEST_CODE_SCAN.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent microIntent = new Intent(MyApplication.appContext, ScanActivity.class);
                        startActivityForResult(microIntent, REQUEST_CODE_SCAN);
                    }
                });
            }

            @Override
            public void onDenied() {
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull final UtilsTransActivity activity, @NonNull final ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE_SCAN) {
                    String result = data.getStringExtra("SCAN_RESULT");
                    DebugLog.print(result);
                    // The scan text is split on ';' and the second field is the QR uuid; e.g.
                    // "a;b;c" logs in with "b", while text without ';' shows an error toast.
                    String[] array = result.split(";");
                    if (array.length > 1) {
                        loginByCamera(array[1]);
                    } else {
                        showToast("您扫描的二维码异常!");
                    }
                }
            }
        }
    }
}
