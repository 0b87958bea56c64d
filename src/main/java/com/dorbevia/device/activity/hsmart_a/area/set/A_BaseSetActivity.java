/*
 * Shows a list of function entries (chart, state, settings, reports and so on) for one area
 * parameter group of a device, picked by pageType. updateTabs chooses the row labels and calls
 * requestParam, which publishes an MQTT getParamTopic request with the same Id and the current
 * zone. The reply comes back through onEventBusMessage, which parses it into the matching paramN
 * field and ends the loading state. StateAdapter then sends each row to the bind method for
 * pageType; that method maps the row index to a route. Tapping a row opens that route with the
 * parsed parameter object, but only after the reply has arrived.
 */
package com.dorbevia.device.activity.hsmart_a.area.set;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId12;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId15;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId8;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths19;
import mqtt2.MqttEventDispatcher;

import json.JsonUtil;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Registered as an ARouter destination. pageType, title, timeStr and zone are filled by the
 * generated injector when initContent calls ARouter.inject.
 */
@Route(path = "/device/A_BaseSetActivity")
public class A_BaseSetActivity extends BaseAppBarActivity {

    /**
     * Selects three things: the tab array, the parameter Id that is requested, and the bind method
     * StateAdapter uses. Values handled are 1 to 13 and 15. With the default 0, or any other
     * value, no request is sent and no rows are set up.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Shown as the second text of row 1 by most bind methods. For page type 8 it is cleared in
     * updateTabs, then rebuilt from the Id 8 reply.
     */
    @Autowired(name = "timeStr")
    public String timeStr = "";
    /**
     * Sent in every parameter request and passed on to every opened page, so both stay tied to the
     * same zone.
     */
    @Autowired(name = "zone")
    public int zone = 0;

    public LinearLayoutManager layoutManager;
    public StateAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.mMultiStateView)
    public MultiStateView multiStateView;

    /**
     * The live row list. updateTabs replaces it with fixed-size lists from Arrays.asList. Page
     * type 4 keeps this ArrayList so that the Id 4 reply can clear and refill it.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Each array gives the row labels for one page type. A label's position is the index that the
     * matching bind method switches on to pick a route, so reordering an array changes where rows
     * lead.
     */
    public String[] tabsChartStateSetting = {"图表", "状态", "设置"};
    public String[] tabsChartStateReportAlarmConfig = {"图表", "状态", "报告", "报警", "配置"};

    public String[] tabsChartStateSettingReportAlarmConfig = {"图表", "状态", "设置", "报告", "报警", "配置"};

    public String[] tabsAdvancedSettingA = {"图表", "状态", "设置", "高级设置", "报告", "配置"};
    /**
     * Used for page type 4 when the Id 4 reply has no Set section. Its eight labels match indices
     * 0 to 7 in bindParam4SwitchRow.
     */
    public String[] tabsWindowSettings = {"图表", "状态", "迎风窗设置", "背风窗设置", "不定向窗设置", "高级设置", "报告", "配置"};
    public String[] tabsAdvancedSettingB = {"图表", "状态", "设置", "高级设置", "报告", "配置"};
    public String[] tabsWithAdvancedState = {"图表", "状态", "高级状态", "设置", "高级设置", "报告", "配置"};

    public String[] tabsSettingReport = {"图表", "状态", "设置", "报告"};
    public String[] tabsSettingAdvancedReport = {"图表", "状态", "设置", "高级设置", "报告"};

    public String[] tabsSettingReportB = {"图表", "状态", "设置", "报告"};
    public String[] tabsAdvancedSettingC = {"图表", "状态", "设置", "高级设置", "报告", "配置"};
    public String[] tabsAdvancedSettingD = {"图表", "状态", "设置", "高级设置", "报告", "配置"};
    public String[] tabsSinglePointDeviceStatus = {"图表", "单点设备状态", "双点设备状态", "设置", "单点设备报告", "双点设备报告"};
    public String[] tabsAdvancedSettingE = {"图表", "状态", "设置", "高级设置", "报告", "配置"};
    /**
     * Page type 15 has only these two rows, so bindZdyRow maps index 0 to state and index 1 to
     * settings, with no chart row.
     */
    public String[] tabsStateSetting = {"状态", "设置"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_set_a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. recyclerView and multiStateView stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops a pending timeout so its onFinish cannot call dismiss after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initContent() {
        // Must run before anything below reads pageType, title or zone. Until then they hold their
        // defaults.
        ARouter.getInstance().inject(this);
        // Drops the app-path subscription while this page is shown. Replies handled here arrive
        // through the event bus tag instead.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        getTitleBar().getTitleText().setText(title);

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retry re-runs updateTabs, which resets the rows and sends the same parameter request
        // again.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                updateTabs();
            }
        });

        // Runs before the adapter is created, so the adapter gets the list that updateTabs chose
        // for this page type.
        updateTabs();

        layoutManager = new LinearLayoutManager(this);
        adapter = new StateAdapter(this, items);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Receives every ApiResult posted under this tag. Only code 305, an MQTT message carrying a
     * QmttBean, is handled; other codes are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305:
                // MQTT服务返回的信息
                String jsonStr = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    String msgType = json.getString("MsgType");
                    // Status pushes are skipped without logging. Every other message type is
                    // logged, but only getParamTopic replies change state.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(jsonStr);
                        if (msgType.equals("getParamTopic")) {
                            JSONObject dataObj = json.getJSONObject("Data");
                            int id = dataObj.getInt("Id");
                            // Data.Id picks the paramN field the reply is parsed into. It matches
                            // the Id sent by requestParam, which equals pageType.
                            switch (id) {
                                case 1:
                                    param1 = JsonUtil.fromJson(jsonStr, A_GetParamId1.class);
                                    break;
                                case 2:
                                    param2 = JsonUtil.fromJson(jsonStr, A_GetParamId2.class);
                                    break;
                                case 3:
                                    param3 = JsonUtil.fromJson(jsonStr, A_GetParamId3.class);
                                    break;
                                case 4:
                                    param4 = JsonUtil.fromJson(jsonStr, A_GetParamId4.class);
                                    // The Id 4 reply decides the row layout for page type 4. A
                                    // non-null Set gives the six-row list; otherwise the eight-row
                                    // list with separate window rows is used. toBindViewHolder
                                    // makes the same check to choose bindParam4Row or
                                    // bindParam4SwitchRow.
                                    if(param4.getParam().getSet() !=null){
                                        items.clear();
                                        // items must still be the mutable ArrayList here, which
                                        // holds because updateTabs never reassigns it for page
                                        // type 4.
                                        items.addAll(Arrays.asList(tabsAdvancedSettingA));
                                        adapter.notifyDataSetChanged();
                                        Timber.e("开窗_旧");
                                    }else{
                                        items.clear();
                                        items.addAll(Arrays.asList(tabsWindowSettings));
                                        adapter.notifyDataSetChanged();
                                        Timber.e("开窗_新");
                                    }
                                    break;
                                case 5:
                                    param5 = JsonUtil.fromJson(jsonStr, A_GetParamId5.class);
                                    break;
                                case 6:
                                    param6 = JsonUtil.fromJson(jsonStr, A_GetParamId6.class);
                                    break;
                                case 7:
                                    param7 = JsonUtil.fromJson(jsonStr, A_GetParamId7.class);
                                    break;
                                case 8:
                                    param8 = JsonUtil.fromJson(jsonStr, A_GetParamId8.class);
                                    // T is turned into a one-based stage label for row 1. For
                                    // example, T = 0 gives "阶段1" and T = 2 gives "阶段3".
                                    int current = param8.getParam().getStatus().getT();
                                    timeStr = "阶段" + (current + 1);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 9:
                                    param9 = JsonUtil.fromJson(jsonStr, A_GetParamId9.class);
                                    break;
                                case 10:
                                    param10 = JsonUtil.fromJson(jsonStr, A_GetParamId10.class);
                                    break;
                                case 11:
                                    param11 = JsonUtil.fromJson(jsonStr, A_GetParamId11.class);
                                    break;
                                case 12:
                                    param12 = JsonUtil.fromJson(jsonStr, A_GetParamId12.class);
                                    // Rebinds rows so bindDvRow recounts the single-point and
                                    // double-point entries and shows or hides rows to match.
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 13:
                                    param13 = JsonUtil.fromJson(jsonStr, A_GetParamId13.class);
                                    break;
                                case 15:
                                    param15 = JsonUtil.fromJson(jsonStr, A_GetParamId15.class);
                                    break;
                            }
                            // Any getParamTopic reply ends loading, including one whose Id has no
                            // case above, such as 14. From now on requestParam shows the loading
                            // dialog on later requests.
                            loading = false;
                            timeoutTimer.cancel();
                            dismiss();
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A reply without MsgType, Data or Id lands here and changes no state. The
                    // loading view stays until the timer dismisses the dialog.
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the parameters again each time the page returns to the foreground, so rows open
        // pages with current values.
        updateTabs();
    }

    /**
     * Picks the row labels for pageType and requests the parameter group with the same number.
     * Most cases swap in a new fixed-size list.
     */
    public final void updateTabs() {
        switch (pageType) {
            case 1:
                items = Arrays.asList(tabsChartStateSetting);
                requestParam(1);
                break;
            case 2:
                items = Arrays.asList(tabsChartStateReportAlarmConfig);
                requestParam(2);
                break;
            case 3:
                items = Arrays.asList(tabsChartStateSettingReportAlarmConfig);
                requestParam(3);
                break;
            // No labels are set here. The Id 4 reply fills items with one of two layouts.
            case 4:
                requestParam(4);
                break;
            case 5:
                items = Arrays.asList(tabsAdvancedSettingB);
                requestParam(5);
                break;
            case 6:
                items = Arrays.asList(tabsWithAdvancedState);
                requestParam(6);
                break;
            case 7:
                items = Arrays.asList(tabsSettingReport);
                requestParam(7);
                break;
            case 8:
                // Cleared so row 1 shows no stale stage label until the new Id 8 reply rebuilds
                // it.
                timeStr = "";
                items = Arrays.asList(tabsSettingAdvancedReport);
                requestParam(8);
                break;
            case 9:
                items = Arrays.asList(tabsSettingReportB);
                requestParam(9);
                break;
            case 10:
                items = Arrays.asList(tabsAdvancedSettingC);
                requestParam(10);
                break;
            case 11:
                timeStr = "";
                items = Arrays.asList(tabsAdvancedSettingD);
                requestParam(11);
                break;
            case 12:
                items = Arrays.asList(tabsSinglePointDeviceStatus);
                requestParam(12);
                break;
            case 13:
                items = Arrays.asList(tabsAdvancedSettingE);
                requestParam(13);
                break;
            case 15:
                items = Arrays.asList(tabsStateSetting);
                requestParam(15);
                break;
        }
    }

    /**
     * Parsed Id 1 reply. It stays null until that reply arrives, and rows are not clickable while
     * it is null.
     */
    public A_GetParamId1 param1;

    /**
     * Each bindXRow method follows the same pattern. It maps the row index to an ARouter path, and
     * its listener opens that path with pageType, the row label as title, the parsed parameter
     * object under "getParamIdN", and zone. An index with no case leaves the path empty.
     */
    public final void bindParam1Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                // Row 1 is the state row, and its second text shows timeStr.
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseStateActivity";
                break;
            case 2:
                path = "/device/A_BaseTimeSetActivity";
                break;
        }
        // Copied into a final local so the click lambda can capture the path chosen for this row.
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            // Taps before the reply arrives do nothing, so the target pages always receive a
            // parsed parameter object.
            if (param1 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId1", param1)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId2 param2;

    public final void bindParam2Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseStateActivity";
                break;
            case 2:
                path = "/device/A_BaseReportActivity";
                break;
            case 3:
                path = "/device/A_BaseAlarmActivity";
                break;
            case 4:
                path = "/device/A_BaseConfigActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param2 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId2", param2)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId3 param3;

    public final void bindParam3Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseStateActivity";
                break;
            case 2:
                path = "/device/A_SDSetActivity";
                break;
            case 3:
                path = "/device/A_BaseReportActivity";
                break;
            case 4:
                path = "/device/A_BaseAlarmActivity";
                break;
            case 5:
                path = "/device/A_BaseConfigActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param3 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId3", param3)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId4 param4;

    /**
     * Used for page type 4 when the Id 4 reply has a Set section. Rows 2 and 3 open the same
     * settings page, told apart by setType 0 or 1.
     */
    public final void bindParam4Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        int type = 0;
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseStateActivity";
                break;
            case 2:
                type = 0;
                path = "/device/A_KCSetActivity";
                break;
            case 3:
                type = 1;
                path = "/device/A_KCSetActivity";
                break;

            case 4:
                path = "/device/A_BaseDvReportActivity";
                break;
            case 5:
                path = "/device/A_BaseDvConfigActivity";
                break;
        }
        final String route = path;
        final int setType = type;
        lin_parent.setOnClickListener(v -> {
            if (param4 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId4", param4)
                        .withInt("setType", setType)
                        .withInt("zone", zone)
                        .navigation();
            }

        });
    }


    /**
     * Used for page type 4 when Set is absent. Visibility is reset first because recycled rows may
     * have been hidden before. Rows 2 to 4 open the settings page with setType 2, 3 or 4, and each
     * is shown only when its section is present.
     */
    public final void bindParam4SwitchRow(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        lin_parent.setVisibility(View.VISIBLE);
        int type = 0;
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseStateActivity";
                break;
            case 2:
                // A null WindSet hides row 2. LeeSet and NoDirSet hide rows 3 and 4 the same way.
                if(param4.getParam().getWindSet() == null){
                    lin_parent.setVisibility(View.GONE);
                }else{
                    lin_parent.setVisibility(View.VISIBLE);
                }
                type = 2;
                path = "/device/A_KCSetActivity";
                break;
            case 3:
                if(param4.getParam().getLeeSet() == null){
                    lin_parent.setVisibility(View.GONE);
                }else{
                    lin_parent.setVisibility(View.VISIBLE);
                }
                type = 3;
                path = "/device/A_KCSetActivity";
                break;
            case 4:
                if(param4.getParam().getNoDirSet() == null){
                    lin_parent.setVisibility(View.GONE);
                }else{
                    lin_parent.setVisibility(View.VISIBLE);
                }
                type = 4;
                path = "/device/A_KCSetActivity";
                break;
            case 5:
                // Row 5 opens the web settings page if any one of H_Set's WIND, LEE or NONE is
                // non-null. Otherwise it falls back to A_KCSetActivity. For example, if only LEE
                // is present, the web page is used. setType is 1 either way.
                boolean bool = false;
                if(param4.getParam().getH_Set().getWIND()!= null){
                    bool = true;
                    path = "/device/A_KcHSetActivity_web";
                }
                if(param4.getParam().getH_Set().getLEE() != null){
                    bool = true;
                    path = "/device/A_KcHSetActivity_web";
                }
                if(param4.getParam().getH_Set().getNONE() != null){
                    bool = true;
                    path = "/device/A_KcHSetActivity_web";
                }
                if(!bool){
                    path = "/device/A_KCSetActivity";
                }
                type = 1;
                break;
            case 6:
                path = "/device/A_BaseDvReportActivity";
                break;
            case 7:
                path = "/device/A_BaseDvConfigActivity";
                break;
        }
        final String route = path;
        final int setType = type;
        lin_parent.setOnClickListener(v -> {
            if (param4 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId4", param4)
                        .withInt("setType", setType)
                        .withInt("zone", zone)
                        .navigation();
            }

        });
    }

    public A_GetParamId5 param5;

    public final void bindParam5Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseStateActivity";
                break;
            case 2:
                path = "/device/A_JWsetActivity";
                break;
            case 3:
                path = "/device/A_JWHsetActivity";
                break;
            case 4:
                path = "/device/A_BaseDvReportActivity";
                break;
            case 5:
                path = "/device/A_BaseDvConfigActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param5 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId5", param5)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId6 param6;

    /**
     * Unlike most page types, this one has an advanced-state row at index 2, so settings, advanced
     * settings, report and config sit one index later.
     */
    public final void bindParam6Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseDvStateActivity";
                break;
            case 2:
                path = "/device/A_BaseHStateActivity";
                break;
            case 3:
                path = "/device/A_LMSetActivity";
                break;

            case 4:
                path = "/device/A_LMHSetActivity";
                break;
            case 5:
                path = "/device/A_BaseDvReportActivity";
                break;
            case 6:
                path = "/device/A_BaseDvConfigActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param6 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId6", param6)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId7 param7;

    public final void bindParam7Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseDvStateActivity";
                break;
            case 2:
                path = "/device/A_BaseDvSetActivity";
                break;
            case 3:
                path = "/device/A_BaseDvReportActivity";
                break;
        }
        // Logs the route chosen for each bound row.
        DebugLog.log(path);
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param7 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId7", param7)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId8 param8;

    public final void bindParam8Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        // Rows are recycled, so visibility is reset before case 3 may hide its row.
        lin_parent.setVisibility(View.VISIBLE);
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseDvStateActivity";
                break;
            case 2:
                path = "/device/A_BaseParamSetActivity";
                break;
            case 3:
                // Row 3 opens the advanced settings page. It is hidden when the Id 8 reply is
                // missing or has no H_Set section.
                if(param8 == null || param8.getParam().getH_Set()== null){
                    lin_parent.setVisibility(View.GONE);
                }else{
                    lin_parent.setVisibility(View.VISIBLE);
                }
                path = "/device/A_MwHSetActivity";
                break;
            case 4:
                path = "/device/A_BaseDvReportActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param8 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId8", param8)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId9 param9;

    public final void bindParam9Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseDvStateActivity";
                break;
            case 2:
                path = "/device/A_BaseParamSetActivity";
                break;
            case 3:
                path = "/device/A_BaseDvReportActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param9 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId9", param9)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId10 param10;

    /**
     * Rows 2 and 3 open the same settings page, told apart by an int extra named "type" (0 or 1)
     * rather than "setType". Row 1 shows no timeStr here.
     */
    public final void bindParam10Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        int type = 0;
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                path = "/device/A_BaseDvStateActivity";
                break;
            case 2:
                type = 0;
                path = "/device/A_GZBaseSetActivity";
                break;
            case 3:
                type = 1;
                path = "/device/A_GZBaseSetActivity";
                break;
            case 4:
                path = "/device/A_BaseDvReportActivity";
                break;
            case 5:
                path = "/device/A_BaseDvConfigActivity";
                break;
        }
        final String route = path;
        final int routeType = type;
        lin_parent.setOnClickListener(v -> {
            if (param10 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withInt("type", routeType)
                        .withString("title", items.get(index))
                        .withObject("getParamId10", param10)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId11 param11;

    /**
     * Follows bindParam10Row's layout for the Id 11 reply: the settings page at rows 2 and 3 with
     * "type" 0 or 1.
     */
    public final void bindCo2Row(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        int type = 0;
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                path = "/device/A_BaseDvStateActivity";
                break;
            case 2:
                type = 0;
                path = "/device/A_CO2BaseSetActivity";
                break;
            case 3:
                type = 1;
                path = "/device/A_CO2BaseSetActivity";
                break;
            case 4:
                path = "/device/A_BaseDvReportActivity";
                break;
            case 5:
                path = "/device/A_BaseDvConfigActivity";
                break;
        }
        final String route = path;
        final int routeType = type;
        lin_parent.setOnClickListener(v -> {
            if (param11 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withInt("type", routeType)
                        .withString("title", items.get(index))
                        .withObject("getParamId11", param11)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId12 param12;

    public final void bindDvRow(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        // Rows are recycled, so visibility is reset before cases 1 to 5 may hide their row.
        lin_parent.setVisibility(View.VISIBLE);
        String path = "";
        int type = 0;
        // Counts the double-point (DOU) and single-point (SIN) entries in the Id 12 status. Both
        // are 0 before the reply, which hides rows 1 to 5.
        int douNum = param12 == null ? 0 : param12.getParam().getStatus().getDOU().size();
        int sinNum = param12 == null ? 0 : param12.getParam().getStatus().getSIN().size();
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                // Rows 1 and 4 are single-point rows and need sinNum > 0. Rows 2, 3 and 5 are
                // double-point rows and need douNum > 0. For example, SIN size 3 with DOU size 0
                // leaves rows 0, 1 and 4 visible. Row 0 is always shown.
                if (sinNum > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                path = "/device/A_BaseDvStateActivity";
                break;
            case 2:
                if (douNum > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                // Rows 2 and 5 reuse the state and report pages that rows 1 and 4 open, with
                // "type" 1 to ask for the double-point view.
                type = 1;
                path = "/device/A_BaseDvStateActivity";
                break;
            case 3:
                if (douNum > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                type = 0;
                path = "/device/A_ZDYSetActivity";
                break;
            case 4:
                if (sinNum > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                path = "/device/A_BaseDvReportActivity";
                break;
            case 5:
                if (douNum > 0) {
                    lin_parent.setVisibility(View.VISIBLE);
                } else {
                    lin_parent.setVisibility(View.GONE);
                }
                type = 1;
                path = "/device/A_BaseDvReportActivity";
                break;
        }
        final String route = path;
        final int routeType = type;
        lin_parent.setOnClickListener(v -> {
            if (param12 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withInt("type", routeType)
                        .withString("title", items.get(index))
                        .withObject("getParamId12", param12)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId13 param13;

    /**
     * Handles page type 13 with its own set of pages for settings, advanced settings, report and
     * config.
     */
    public final void bindKcRow(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_HSmartDataStateChartActivity";
                break;
            case 1:
                holder.setText(R.id.tv2, timeStr);
                path = "/device/A_BaseStateActivity";
                break;
            case 2:
                path = "/device/A_HHFSetActivity";
                break;
            case 3:
                path = "/device/A_HHFSetHActivity";
                break;
            case 4:
                path = "/device/A_HHFDvReportActivity";
                break;
            case 5:
                path = "/device/A_HHFConfigActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param13 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withString("title", items.get(index))
                        .withObject("getParamId13", param13)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }

    public A_GetParamId15 param15;

    /**
     * "type" is always 0 here, and the only rows are state and settings.
     */
    public final void bindZdyRow(ViewHolder holder, int index, LinearLayout lin_parent, List<String> items) {
        String path = "";
        switch (index) {
            case 0:
                path = "/device/A_BaseDvStateActivity";
                break;
            case 1:
                path = "/device/A_ZDYCXBaseSetActivity";
                break;
        }
        final String route = path;
        lin_parent.setOnClickListener(v -> {
            if (param15 != null) {
                ARouter.getInstance().build(route)
                        .withInt("pageType", pageType)
                        .withInt("type", 0)
                        .withString("title", items.get(index))
                        .withObject("getParamId15", param15)
                        .withInt("zone", zone)
                        .navigation();
            }
        });
    }


    // 功能入口列表适配器
    public class StateAdapter extends BaseAdapter<String> {
        /**
         * The list passed here is the one the adapter draws from, and notifyDataSetChanged redraws
         * it.
         */
        public StateAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            // Every row shows its label in tv1. The rest, including route, visibility and tv2, is
            // set by the bind method for the current pageType.
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, items.get(position));
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            switch (pageType) {
                case 1:
                    bindParam1Row(holder, position, lin_parent, items);
                    break;
                case 2:
                    bindParam2Row(holder, position, lin_parent, items);
                    break;
                case 3:
                    bindParam3Row(holder, position, lin_parent, items);
                    break;
                case 4:
                    // For page type 4, items stays empty until the Id 4 reply fills it, which
                    // happens after param4 is assigned. This Set check matches the one that chose
                    // the row labels.
                    if(param4.getParam().getSet() !=null){
                        bindParam4Row(holder, position, lin_parent, items);
                    }else{
                        bindParam4SwitchRow(holder, position, lin_parent, items);
                    }
                    break;
                case 5:
                    bindParam5Row(holder, position, lin_parent, items);
                    break;
                case 6:
                    bindParam6Row(holder, position, lin_parent, items);
                    break;
                case 7:
                    bindParam7Row(holder, position, lin_parent, items);
                    break;
                case 8:
                    bindParam8Row(holder, position, lin_parent, items);
                    break;
                case 9:
                    bindParam9Row(holder, position, lin_parent, items);
                    break;
                case 10:
                    bindParam10Row(holder, position, lin_parent, items);
                    break;
                case 11:
                    bindCo2Row(holder, position, lin_parent, items);
                    break;
                case 12:
                    bindDvRow(holder, position, lin_parent, items);
                    break;
                case 13:
                    bindKcRow(holder, position, lin_parent, items);
                    break;
                case 15:
                    bindZdyRow(holder, position, lin_parent, items);
                    break;
            }

        }
    }


    /**
     * True until the first parameter reply, so the first request relies on the multi-state loading
     * view instead of the dialog.
     */
    public boolean loading = true;

    /**
     * Five-second timeout with one-second ticks that do nothing. When no reply arrives in time,
     * onFinish only dismisses the dialog; rows stay without their parameter object.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Publishes a getParamTopic message with code 0, the given Id and the current zone as JSON on
     * the base MQTT path. The reply is matched in onEventBusMessage by MsgType and Data.Id.
     */
    public final void requestParam(int id) {
        // The timer starts before publishing. A reply cancels it in onEventBusMessage, and
        // onDestroy cancels it too.
        timeoutTimer.start();
        if (loading == false) {
            showLoading();
        }
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        A_AreaData data = new A_AreaData();
        data.setId(id);
        data.setZone(zone);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String jsonStr = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), jsonStr);
    }
}
