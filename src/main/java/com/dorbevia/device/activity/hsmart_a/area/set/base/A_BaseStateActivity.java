/*
 * Shows the live status of one zone for a single parameter group, chosen by the injected pageType
 * (1, 2, 3, 4, 5 or 13), in four non-scrolling lists: the current time period, sensors, status
 * rows and per-device rows. The first data comes from the param responses injected by ARouter.
 * While the timer runs, requestParams publishes a getParamTopic query every 5 seconds, and
 * onEventBusMessage replaces the matching response when a reply arrives. Each refresh runs
 * prepareLists and buildDeviceList to rebuild labels and tabs, then notifies the adapters, whose
 * binders read values straight from the current response fields and use selectedIndex from the
 * TableBar for device rows.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId13;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * • A_BaseStateActivity
 * • MQTT refresh every 5s
 * • Dynamic lists + item binders for modes 1/2/3/4/5/13
 */
@Route(path = "/device/A_BaseStateActivity")
public class A_BaseStateActivity extends BaseAppBarActivity {

    // ───────────────────────────────── Injected params ──────────────────────────────────────────────────────────────────────
    @Autowired(name = "getParamId1") public A_GetParamId1   param1Response;
    /**
     * Each param*Response holds the last full getParamTopic reply for its Id. The one matching
     * pageType is read by the list builders and binders; modes 2 and 3 dereference it in
     * prepareLists, and modes 4, 5 and 13 in buildDeviceList, with no null check.
     */
    @Autowired(name = "getParamId2") public A_GetParamId2   param2Response;
    @Autowired(name = "getParamId3") public A_GetParamId3   param3Response;
    @Autowired(name = "getParamId4") public A_GetParamId4   param4Response;
    @Autowired(name = "getParamId5") public A_GetParamId5   param5Response;
    @Autowired(name = "getParamId13") public A_GetParamId13 param13Response;
    /**
     * Zone sent in each request built by requestParams; incoming replies are not compared with it.
     */
    @Autowired(name = "zone")        public int zone     = 0;
    /**
     * Drives every switch in this class and is also sent as the request Id. The default 0 matches
     * no case, so all lists and the tab bar stay empty.
     */
    @Autowired(name = "pageType")    public int pageType = 0;
    /**
     * Written to the title bar once in initContent.
     */
    @Autowired(name = "title")       public String title = "";

    // ───────────────────────────────── Views ───────────────────────────────────────────────────────────────────────────────
    @BindView(R2.id.lin_state)   LinearLayout lin_state;
    /**
     * prepareLists sets block visibility: lin_wind is shown only in modes 4, 5 and 13, lin_sensor
     * is hidden in modes 1, 4, 5 and 13, and lin_state is hidden only in mode 1. Any block a mode
     * does not touch keeps the layout's own visibility.
     */
    @BindView(R2.id.lin_wind)    LinearLayout lin_wind;
    @BindView(R2.id.lin_sensor)  LinearLayout lin_sensor;
    /**
     * Receives the device type label in modes 4, 5 and 13 only.
     */
    @BindView(R2.id.tv_type)     TextView     tv_type;
    @BindView(R2.id.recyclerView)  RecyclerView recyclerView;   // time periods
    @BindView(R2.id.recyclerView2) RecyclerView recyclerView2;  // sensors
    @BindView(R2.id.recyclerView3) RecyclerView recyclerView3;  // state/status rows
    @BindView(R2.id.recyclerView4) RecyclerView recyclerView4;  // device rows
    /**
     * Its tabs are the device names from the current response in modes 4, 5 and 13, and a tab
     * click sets selectedIndex.
     */
    @BindView(R2.id.tableBar)      TableBar      tableBar;

    // ───────────────────────────────── Adapters & Layout managers ─────────────────────────────────────────────────────────────
    private TimePeriodAdapter timeAdapter;  private LinearLayoutManager timeLayoutManager;
    /**
     * Adapters and layout managers are created in initContent after the first refreshAdapters
     * call, so they are still null during that call.
     */
    private SensorAdapter     sensorAdapter; private LinearLayoutManager sensorLayoutManager;
    private StatusAdapter     statusAdapter; private LinearLayoutManager statusLayoutManager;
    private DeviceAdapter     deviceAdapter; private LinearLayoutManager deviceLayoutManager;

    // ───────────────────────────────── Data source lists (dynamic per mode) ───────────────────────────────────────────────────
    private List<String> timeList   = new ArrayList<>();
    /**
     * sensorList, and statusList in mode 2, are filled in place with clear and add. The other list
     * fields are replaced with fixed-size Arrays.asList views of the label arrays below.
     */
    private List<String> sensorList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    private List<String> deviceList = new ArrayList<>();

    // Row labels
    private String[] currentPeriodNames   = {"当前时段"};
    /**
     * The order of each label array is the position order its binder switches on. For example,
     * dehumidifyNames[1] is the row that bindParam3Item fills with RH followed by %.
     */
    private String[] dehumidifyNames      = {"除湿湿度计算值", "测量相对湿度", "除湿状态"};
    private String[] tempNames            = {"测量温度", "降温状态"};
    /**
     * Used as the mode 5 device-row labels; its single entry gives mode 5 exactly one device row.
     */
    private String[] dehumidifyStatusNames= {"降温设备状态"};
    private String[] ventNames            = {"通风窗计算位置", "实际通风位置", "通风状态", "通风类型"};
    private String[] heatingNames         = {"加热温度计算值", "加热温度测量值", "外部温度影响水温", "光照影响水温", "风速影响水温"};
    private String[] mixingNames          = {"水温测量值", "水温计算值", "混合阀位置", "混合阀状态", "循环泵状态"};

    // TableBar tab names that select which device's rows are shown
    private List<String> rowNames = new ArrayList<>();
    /**
     * Index into the current response's DEV list, which the row binders read with
     * get(selectedIndex). Only tab clicks set it; it starts at 0 and is not reset when the tabs
     * are rebuilt, so it must stay below the DEV size for modes 4, 5 and 13.
     */
    private int selectedIndex = 0;

    // ───────────────────────────────── Timer to refresh param data every 5s ────────────────────────────────────────────────────
    private CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        @Override public void onTick(long millisUntilFinished) { }
        @Override public void onFinish() { requestParams(); refreshTimer.start(); }
    };

    // ───────────────────────────────── Lifecycle ────────────────────────────────────────────────────────────────────────────────
    @Override
    public void initContent() {
        // 1) Activity auto-wire (params via ARouter)
        ARouter.getInstance().inject(this);

        // 2) MQTT subscription
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());

        // 3) Title + base lists
        getTitleBar().getTitleText().setText(title);
        // Runs before the adapters exist, which is why refreshAdapters null-checks them. The list
        // objects it picks for pageType are the ones passed to the adapter constructors below.
        refreshAdapters();

        // 4) RecyclerViews
        timeLayoutManager = new LinearLayoutManager(this) { @Override public boolean canScrollVertically() { return false; } };
        // The layout manager above turns vertical scrolling off, as do the three below, so no list
        // scrolls by itself.
        timeAdapter = new TimePeriodAdapter(this, timeList);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);

        sensorLayoutManager = new LinearLayoutManager(this) { @Override public boolean canScrollVertically() { return false; } };
        sensorAdapter = new SensorAdapter(this, sensorList);
        recyclerView2.setLayoutManager(sensorLayoutManager);
        recyclerView2.setAdapter(sensorAdapter);

        statusLayoutManager = new LinearLayoutManager(this) { @Override public boolean canScrollVertically() { return false; } };
        statusAdapter = new StatusAdapter(this, statusList);
        recyclerView3.setLayoutManager(statusLayoutManager);
        recyclerView3.setAdapter(statusAdapter);

        // Both the device-row layout and the device-row values depend on pageType; see
        // DeviceAdapter.
        deviceLayoutManager = new LinearLayoutManager(this) { @Override public boolean canScrollVertically() { return false; } };
        deviceAdapter = new DeviceAdapter(this, deviceList);
        recyclerView4.setLayoutManager(deviceLayoutManager);
        recyclerView4.setAdapter(deviceAdapter);
    }

    @Override public int getLayoutId() { return R.layout.activity_base_state_a; }

    @Override
    public void onResume() {
        super.onResume();
        // start() runs on every resume, and onDestroy is the only place the timer is cancelled.
        refreshTimer.start(); // refresh every 5s
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the request loop. Without this call, onFinish would keep publishing requests after
        // the activity is gone.
        refreshTimer.cancel();
    }

    // ───────────────────────────────── EventBus from MQTT service ─────────────────────────────────────────────────────────────────
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 results are handled. Their data is cast to QmttBean to get the raw JSON
        // text.
        if (result.getCode() != 305) return; // only for mqtt data

        String msg = ((QmttBean) result.getData()).getJson();
        try {
            JSONObject room = new JSONObject(msg);
            String msgType = room.getString("MsgType");

            // statusTopic messages return before logging. Any other MsgType is logged, but only
            // getParamTopic changes state.
            if (msgType.equals("statusTopic")) {
                return;
            }

            Timber.e(msg);
            if (msgType.equals("getParamTopic")) {
                JSONObject data = room.getJSONObject("Data");
                // Data.Id chooses which response field to replace, and the whole message, not just
                // Data, is parsed into that class; for example, Id 4 replaces param4Response. A
                // missing key throws JSONException, which is caught below, leaving every field
                // unchanged.
                int id = data.getInt("Id");
                switch (id) {
                    case 1: param1Response  = JsonUtil.fromJson(msg, A_GetParamId1.class); break;
                    case 2: param2Response  = JsonUtil.fromJson(msg, A_GetParamId2.class); break;
                    case 3: param3Response  = JsonUtil.fromJson(msg, A_GetParamId3.class); break;
                    case 4: param4Response  = JsonUtil.fromJson(msg, A_GetParamId4.class); break;
                    case 5: param5Response  = JsonUtil.fromJson(msg, A_GetParamId5.class); break;
                    case 13:param13Response = JsonUtil.fromJson(msg, A_GetParamId13.class);break;
                }
                // Runs for every getParamTopic reply, including one whose Id matches no case, and
                // rebuilds from whichever responses are current.
                refreshAdapters(); // rebuild UI data lists
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    // ───────────────────────────────── Build lists & bind on mode ─────────────────────────────────────────────────────────────────
    /** Requests latest params via MQTT (Id = pageType) */
    private void requestParams() {
        // Builds a publish object with code 0, MsgType getParamTopic and Data holding Id =
        // pageType and Zone = zone, then posts its JSON to the base topic path. The reply's
        // Data.Id is what onEventBusMessage switches on, so asking for pageType refreshes this
        // page's own response.
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        A_AreaData data = new A_AreaData();
        data.setId(pageType);
        data.setZone(zone);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /** Recreate lists per current pageType and bind data into the shared adapter lists */
    private void refreshAdapters() {
        // Rebuild the data sources for the current mode
        prepareLists();
        // Rebuild TableBar row names (modes 4/5/13)
        buildDeviceList();
        // Notify adapters of the changes
        if (timeAdapter   != null) timeAdapter.notifyDataSetChanged();
        // The adapters are null on the first call, made from initContent before they are created.
        // After that, every refresh notifies all four, whatever the mode.
        if (sensorAdapter != null) sensorAdapter.notifyDataSetChanged();
        if (statusAdapter != null) statusAdapter.notifyDataSetChanged();
        if (deviceAdapter != null) deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Apply list sources according to mode.
     * - Hides or shows blocks
     * - Sets labels
     * - Links time/sensor/status/device lists
     */
    private void prepareLists() {
        // Default UI visibilities; modes can toggle as needed
        lin_wind.setVisibility(View.GONE);

        // lin_wind is hidden first, and only modes 4, 5 and 13 show it again. Every known mode
        // sets timeList to the single current-period label, so the time list has one row, bound at
        // position 0.
        switch (pageType) {

            case 1: {
                // 当前时段 only; state and sensor blocks hidden
                lin_state.setVisibility(View.GONE);
                lin_sensor.setVisibility(View.GONE);
                timeList = Arrays.asList(currentPeriodNames);
                // status/device lists not used explicitly; binder reads param1 directly
                break;
            }

            case 2: {
                // sensor names and param names come from param2
                timeList = Arrays.asList(currentPeriodNames);
                // sensorList is never replaced, so clear() always works here. The names are the
                // sensors' N values in response order, which matches the indices SensorAdapter
                // uses to read values.
                sensorList.clear();
                for (A_GetParamId2.ParamBean.StatusBean.SNSRBean s : param2Response.getParam().getStatus().getSNSR()) {
                    sensorList.add(s.getN());
                }
                // clear() works only because mode 2 never swaps statusList for a fixed-size
                // Arrays.asList view. Row i is PARAM[i], which StatusAdapter reads back by the
                // same index.
                statusList.clear();
                for (A_GetParamId2.ParamBean.StatusBean.PARAMBeanX p : param2Response.getParam().getStatus().getPARAM()) {
                    statusList.add(p.getName());
                }
                break;
            }

            case 3: {
                // 除湿: sensor names from param3 + fixed status rows
                timeList = Arrays.asList(currentPeriodNames);
                sensorList.clear();
                for (A_GetParamId3.ParamBean.StatusBean.SNSRBean s : param3Response.getParam().getStatus().getSNSR()) {
                    sensorList.add(s.getN());
                }
                // Three fixed rows, filled by bindParam3Item by position.
                statusList = Arrays.asList(dehumidifyNames);
                break;
            }

            case 4: {
                // 开窗: status rows + vent device rows
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                timeList = Arrays.asList(currentPeriodNames);
                statusList = Arrays.asList(tempNames);
                // Four vent rows for the selected device, filled by bindParam4Row.
                deviceList = Arrays.asList(ventNames);
                tv_type.setText("开窗");
                break;
            }

            case 5: {
                // 降温: status rows + cooling device rows
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                timeList = Arrays.asList(currentPeriodNames);
                statusList = Arrays.asList(tempNames);
                // One row, filled by bindParam5Row with the selected device's S value.
                deviceList = Arrays.asList(dehumidifyStatusNames);
                tv_type.setText("降温");
                break;
            }

            case 13: {
                // 混合阀: heating status rows + mixing valve device rows
                tv_type.setText("混合阀");
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                timeList = Arrays.asList(currentPeriodNames);
                statusList = Arrays.asList(heatingNames);
                // Five rows, read from the selected device's string row by bindParam13Row.
                deviceList = Arrays.asList(mixingNames);
                break;
            }
        }
    }

    /**
     * Builds TableBar row names for the modes with device rows (4/5/13).
     * A TableBar click selects which device's rows are shown.
     */
    private void buildDeviceList() {
        // Tab names are the N of each DEV entry in modes 4 and 5, and the first string of each DEV
        // row in mode 13, so tab i lines up with the DEV index i that the row binders read. Other
        // modes leave rowNames empty, but setData and the listener are still applied.
        switch (pageType) {
            case 5: {
                rowNames.clear();
                for (A_GetParamId5.ParamBean.StatusBean.DEVBeanXX d : param5Response.getParam().getStatus().getDEV()) {
                    rowNames.add(d.getN());
                }
                break;
            }
            case 4: {
                rowNames.clear();
                for (A_GetParamId4.ParamBean.StatusBean.DEVBeanXX d : param4Response.getParam().getStatus().getDEV()) {
                    rowNames.add(d.getN());
                }
                break;
            }
            case 13: {
                rowNames.clear();
                for (List<String> row : param13Response.getParam().getStatus().getDEV()) {
                    // Each mode 13 device is a list of strings whose item 0 is its name;
                    // bindParam13Row reads items 1 to 6.
                    rowNames.add(row.get(0));
                }
                break;
            }
            default:
                break;
        }
        // Runs on every refresh, so new tab data and a new listener are applied each time a reply
        // arrives.
        tableBar.setData(rowNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override public void onItemClick(int pos) {
                // Only the device rows are rebound, because the status and sensor rows do not
                // depend on the selected tab.
                selectedIndex = pos;
                deviceAdapter.notifyDataSetChanged(); // rebind rows for the selected device
            }
        });
    }

    // ───────────────────────────────── Implemented Binders ────────────────────────────────────────────────────────────────
    // Mode 1 — 当前时段
    private void bindPeriod1(@NonNull ViewHolder holder, int position, @NonNull LinearLayout parent) {
        // Fills only row 0, and only once param1Response exists; T1 and T2 are shown plus one. For
        // example, T1 = 0 and T2 = 2 give 时段1-时段3, and T1 = T2 = 1 gives 时段2. TimePeriodAdapter
        // repeats the same rule for the other modes.
        if (position != 0 || param1Response == null) return;
        A_GetParamId1.ParamBean.StatusBean s = param1Response.getParam().getStatus();
        String text;
        if (s.getT1() != s.getT2()) {
            text = "时段" + (s.getT1() + 1) + "-时段" + (s.getT2() + 1);
        } else {
            text = "时段" + (s.getT1() + 1);
        }
        holder.setText(R.id.tv2, text);
    }

    // Mode 3 — 除湿状态
    private void bindParam3Item(@NonNull ViewHolder holder, int position, @NonNull A_GetParamId3.ParamBean.StatusBean s) {
        // Positions follow dehumidifyNames: 0 is CH and 1 is RH, both with %, and 2 is HS as is.
        // Any other position leaves tv2 untouched.
        switch (position) {
            case 0: holder.setText(R.id.tv2, s.getCH() + "%"); break;   // 除湿湿度计算值
            case 1: holder.setText(R.id.tv2, s.getRH() + "%"); break;   // 测量相对湿度
            case 2: holder.setText(R.id.tv2, s.getHS()); break;         // 除湿状态
        }
    }

    // Mode 4 — 开窗
    private void bindParam4Item(@NonNull ViewHolder holder, int position, @NonNull A_GetParamId4.ParamBean.StatusBean s) {
        // Positions follow tempNames: 0 is MT with °C, 1 is CS as is.
        switch (position) {
            case 0: holder.setText(R.id.tv2, s.getMT() + "°C"); break; // 测量温度
            case 1: holder.setText(R.id.tv2, s.getCS()); break;        // 降温状态
        }
    }
    private void bindParam4Row(@NonNull ViewHolder holder, int position, @NonNull List<String> rows) {
        // Row label from the list, values from the selected device
        holder.setText(R.id.tv1, rows.get(position));
        // The device is DEV[selectedIndex], so a tab click changes every value row here. Positions
        // follow ventNames: CP and RP with %, S as is, and WT, or -- when WT is null.
        A_GetParamId4.ParamBean.StatusBean.DEVBeanXX d = param4Response.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0: holder.setText(R.id.tv2, d.getCP() + "%"); break;
            case 1: holder.setText(R.id.tv2, d.getRP() + "%"); break;
            case 2: holder.setText(R.id.tv2, d.getS());        break;
            case 3: if (d.getWT() != null) holder.setText(R.id.tv2, d.getWT());
                    else holder.setText(R.id.tv2, "--"); break;
        }
    }

    // Mode 5 — 降温
    private void bindParam5Item(@NonNull ViewHolder holder, int position, @NonNull A_GetParamId5.ParamBean.StatusBean s) {
        switch (position) {
            case 0: holder.setText(R.id.tv2, s.getMT() + "°C"); break; // 测量温度
            case 1: holder.setText(R.id.tv2, s.getCS()); break;        // 降温状态
        }
    }
    private void bindParam5Row(@NonNull ViewHolder holder, int position, @NonNull List<String> rows) {
        // Row label from the list, state of the selected device
        holder.setText(R.id.tv1, rows.get(position));
        // Every position shows the same S value; mode 5 has only one row label, so there is one
        // row.
        A_GetParamId5.ParamBean.StatusBean.DEVBeanXX d = param5Response.getParam().getStatus().getDEV().get(selectedIndex);
        holder.setText(R.id.tv2, d.getS());
    }

    // Mode 13 — 混合阀
    private void bindParam13Item(@NonNull ViewHolder holder, int position, @NonNull A_GetParamId13.ParamBean.StatusBean s) {
        // Positions follow heatingNames, and all five values get °C.
        switch (position) {
            case 0: holder.setText(R.id.tv2, s.getCT() + "°C"); break; // 加热温度计算值
            case 1: holder.setText(R.id.tv2, s.getMT() + "°C"); break; // 加热温度测量值
            case 2: holder.setText(R.id.tv2, s.getTA() + "°C"); break; // 外部温度影响水温
            case 3: holder.setText(R.id.tv2, s.getLA() + "°C"); break; // 光照影响水温
            case 4: holder.setText(R.id.tv2, s.getWA() + "°C"); break; // 风速影响水温
        }
    }
    private void bindParam13Row(@NonNull ViewHolder holder, int position, @NonNull List<String> rows) {
        // Row label from the list, values from the selected device's string row
        holder.setText(R.id.tv1, rows.get(position));
        // d is the selected device's string row, and each row needs at least seven items. If item
        // 1 is "0", row 0 shows -- whatever item 2 holds; with item 1 "1" and item 2 "42", it
        // shows 42°C. Items 3 to 6 feed the other rows.
        List<String> d = param13Response.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0: // 水温测量值 => if item 1 is "0" -> "--" else item 2 + "°C"
                holder.setText(R.id.tv2, d.get(1).equals("0") ? "--" : d.get(2) + "°C"); break;
            case 1: // 水温计算值
                holder.setText(R.id.tv2, d.get(3) + "°C"); break;
            case 2: // 混合阀位置
                holder.setText(R.id.tv2, d.get(4) + "%");  break;
            case 3: // 混合阀状态
                holder.setText(R.id.tv2, d.get(5));        break;
            case 4: // 循环泵状态
                holder.setText(R.id.tv2, d.get(6));        break;
        }
    }

    // ───────────────────────────────── Adapters ────────────────────────────────────────────────────────────────────────────────

    /** Time period adapter (shown in recyclerView) */
    public class TimePeriodAdapter extends BaseAdapter<String> {
        /**
         * Rows use item_base_state_t, and kit_empty_null is returned as the empty-state layout.
         */
        public TimePeriodAdapter(Context ctx, List<String> data) { super(ctx, data); }
        @Override public int getLayoutId() { return R.layout.item_base_state_t; }
        @Override public int getEmptyLayoutId() { return R.layout.kit_empty_null; }

        @Override
        public void toBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<String> list) {
            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            // Dispatches on pageType, and each binder writes the period text into tv2 of row 0.
            // tv1 is never set by this adapter.
            switch (pageType) {
                case 1: bindPeriod1(holder, position, parent); break;
                case 2: bindPeriod2(holder, position, parent); break;
                case 3: bindPeriod3(holder, position, parent); break;
                case 4: bindPeriod4(holder, position, parent); break;
                case 5: bindPeriod5(holder, position, parent); break;
                case 13:bindPeriod13(holder, position, parent); break;
            }
        }

        // ───────────── Period binders (recyclerView) ────────────────────────────────────────────────────────────────────
        // Mode 2 — 当前时段 (name + T1-T2)
        private void bindPeriod2(@NonNull ViewHolder holder, int position, @NonNull LinearLayout parent) {
            // Same rule as bindPeriod1, reading T1 and T2 from param2Response.
            if (position !=0||param2Response==null) return;
            A_GetParamId2.ParamBean.StatusBean s = param2Response.getParam().getStatus();
            String text;
            if (s.getT1() != s.getT2()) {
                text = "时段" + (s.getT1() + 1) + "-时段" + (s.getT2() + 1);
            } else {
                text = "时段" + (s.getT1() + 1);
            }
            holder.setText(R.id.tv2, text);
        }

        // Mode 3 — 当前时段 (name + T1-T2)
        private void bindPeriod3(@NonNull ViewHolder holder, int position, @NonNull LinearLayout parent) {
            // Same rule as bindPeriod1, reading T1 and T2 from param3Response.
            if (position !=0||param3Response==null) return;
            A_GetParamId3.ParamBean.StatusBean s = param3Response.getParam().getStatus();
            String text;
            if (s.getT1() != s.getT2()) {
                text = "时段" + (s.getT1() + 1) + "-时段" + (s.getT2() + 1);
            } else {
                text = "时段" + (s.getT1() + 1);
            }
            holder.setText(R.id.tv2, text);
        }

        // Mode 4 — 当前时段 (name + T1-T2)
        private void bindPeriod4(@NonNull ViewHolder holder, int position, @NonNull LinearLayout parent) {
            // Same rule as bindPeriod1, reading T1 and T2 from param4Response.
            if (position !=0||param4Response==null) return;
            A_GetParamId4.ParamBean.StatusBean s = param4Response.getParam().getStatus();
            String text;
            if (s.getT1() != s.getT2()) {
                text = "时段" + (s.getT1() + 1) + "-时段" + (s.getT2() + 1);
            } else {
                text = "时段" + (s.getT1() + 1);
            }
            holder.setText(R.id.tv2, text);
        }

        // Mode 5 — 当前时段 (name + T1-T2)
        private void bindPeriod5(@NonNull ViewHolder holder, int position, @NonNull LinearLayout parent) {
            // Same rule as bindPeriod1, reading T1 and T2 from param5Response.
            if (position !=0||param5Response==null) return;
            A_GetParamId5.ParamBean.StatusBean s = param5Response.getParam().getStatus();
            String text;
            if (s.getT1() != s.getT2()) {
                text = "时段" + (s.getT1() + 1) + "-时段" + (s.getT2() + 1);
            } else {
                text = "时段" + (s.getT1() + 1);
            }
            holder.setText(R.id.tv2, text);
        }

        // Mode 13 — 当前时段 (name + T1-T2)
        private void bindPeriod13(@NonNull ViewHolder holder, int position, @NonNull LinearLayout parent) {
            // Same rule as bindPeriod1, reading T1 and T2 from param13Response.
            if (position !=0||param13Response==null) return;
            A_GetParamId13.ParamBean.StatusBean s = param13Response.getParam().getStatus();
            String text;
            if (s.getT1() != s.getT2()) {
                text = "时段" + (s.getT1() + 1) + "-时段" + (s.getT2() + 1);
            } else {
                text = "时段" + (s.getT1() + 1);
            }
            holder.setText(R.id.tv2, text);
        }
    }

    /** Sensor adapter (recyclerView2) */
    public class SensorAdapter extends BaseAdapter<String> {
        /**
         * Only modes 2 and 3 fill sensorList, so only they produce rows here.
         */
        public SensorAdapter(Context ctx, List<String> data) { super(ctx, data); }
        @Override public int getLayoutId() { return R.layout.item_base_state; }
        @Override public int getEmptyLayoutId() { return R.layout.kit_empty_null; }

        @Override
        public void toBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<String> list) {
            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView iv = (ImageView) holder.getView(R.id.iv1);
            // The icon is hidden on every row, and tv1 shows the sensor name from sensorList.
            iv.setVisibility(View.GONE);
            holder.setText(R.id.tv1, list.get(position));

            switch (pageType) {
                case 2:
                    // Bounds-checked against the current SNSR list, so a position past its end
                    // keeps its label and leaves tv2 unchanged. Mode 2 values get °C and mode 3
                    // values get %.
                    if (param2Response.getParam().getStatus().getSNSR().size() > position) {
                        A_GetParamId2.ParamBean.StatusBean.SNSRBean p = param2Response.getParam().getStatus().getSNSR().get(position);
                        holder.setText(R.id.tv2, p.getV()+"°C");
                    }
                    break;

                case 3:
                    if (param3Response.getParam().getStatus().getSNSR().size() > position) {
                        A_GetParamId3.ParamBean.StatusBean.SNSRBean p = param3Response.getParam().getStatus().getSNSR().get(position);
                        holder.setText(R.id.tv2, p.getV()+"%");
                    }
                    break;
            }
        }
    }

    /** Status rows adapter (recyclerView3) across modes (reuses item_base_state) */
    public class StatusAdapter extends BaseAdapter<String> {
        /**
         * Rows reuse item_base_state and kit_empty_null, the same as SensorAdapter.
         */
        public StatusAdapter(Context ctx, List<String> data) { super(ctx, data); }
        @Override public int getLayoutId() { return R.layout.item_base_state; }
        @Override public int getEmptyLayoutId() { return R.layout.kit_empty_null; }

        @Override
        public void toBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<String> list) {
            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView iv = (ImageView) holder.getView(R.id.iv1);
            iv.setVisibility(View.GONE);
            holder.setText(R.id.tv1, list.get(position));
            switch (pageType) {
                case 2:
                    // Mode 2 reads PARAM[position] with no bounds check; this relies on statusList
                    // being built from the same PARAM list in prepareLists.
                    A_GetParamId2.ParamBean.StatusBean.PARAMBeanX p = param2Response.getParam().getStatus().getPARAM().get(position);
                    holder.setText(R.id.tv2, p.getV()+p.getUnity());
                    break;
                case 3:
                    // Modes 3, 4, 5 and 13 pass to the bind*Item helpers, which switch on position
                    // in the order of their label arrays. Mode 1 never fills statusList, so it has
                    // no rows here.
                    bindParam3Item(holder, position, param3Response.getParam().getStatus());
                    break;
                case 4:
                    bindParam4Item(holder, position, param4Response.getParam().getStatus());
                    break;
                case 5:
                    bindParam5Item(holder, position, param5Response.getParam().getStatus());
                    break;
                case 13:
                    bindParam13Item(holder, position, param13Response.getParam().getStatus());
                    break;
            }
        }
    }

    /** Device-rows adapter (recyclerView4) synced with tableBar clicks */
    public class DeviceAdapter extends BaseAdapter<String> {
        /**
         * Only modes 4, 5 and 13 fill deviceList, and unlike the other adapters this one returns
         * no empty-state layout of its own.
         */
        public DeviceAdapter(Context ctx, List<String> data) { super(ctx, data); }
        /**
         * pageType is read when the layout is requested: mode 5 rows inflate item2, and all other
         * modes inflate item.
         */
        @Override public int getLayoutId() {
            // mode 5 rows use item2
            return pageType == 5 ? R.layout.item2 : R.layout.item;
        }

        @Override
        public void toBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<String> list) {
            switch (pageType) {
                case 4:
                    ((ImageView)holder.getView(R.id.iv1)).setVisibility(View.GONE);
                    bindParam4Row(holder, position, list);
                    break;
                case 5:
                    bindParam5Row(holder, position, list);
                    break;
                case 13:
                    ((ImageView)holder.getView(R.id.iv1)).setVisibility(View.GONE);
                    bindParam13Row(holder, position, list);
                    break;
            }
        }
    }
}
