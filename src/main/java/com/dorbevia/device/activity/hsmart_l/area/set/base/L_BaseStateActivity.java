/*
 * Shows a live status table for one area and function type, laid out as up to four side-by-side
 * columns: period, sensor, value and extra device state. The first data arrives through ARouter
 * injection in initContent. After that, a five-second timer repeatedly publishes a getParamTopic
 * request over MQTT. Each getParamTopic reply that arrives on the ServiceToActivity event bus tag
 * replaces one of param1 to param5, chosen by its Data.Id, and then runs refreshAdapters.
 * refreshAdapters rebuilds the column labels and device tabs from pageType and the current beans,
 * then redraws every adapter. The inner adapters read the activity's fields directly, so pageType
 * decides both the labels and which bean supplies each value.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId1;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId3;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 区域状态查看页面。
 * <p>
 * 按 pageType 显示实时运行状态，数据来自 Autowired 传入的 L_GetParamId1~5 及 MQTT getParamTopic 响应。
 * 多列布局（时段 | 传感器 | 数值 | 扩展状态），支持多设备切换（TableBar）。
 */
@Route(path = "/device/L_BaseStateActivity")
public class L_BaseStateActivity extends BaseAppBarActivity {
    /** 区域号（Autowired） */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * 功能类型（Autowired），同时作为请求参数 Id：
     * 3=除湿, 4=开窗, 5=降温, 13=混合阀
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Filled from the intent and shown as the app bar title in initContent.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * param1 to param5 start out from the JSON extras and are later replaced as whole objects by
     * MQTT replies. The bind methods always read whichever instance is current.
     */
    @Autowired(name = "getParamId1")
    public L_GetParamId1 param1;

    @Autowired(name = "getParamId2")
    public L_GetParamId2 param2;

    @Autowired(name = "getParamId3")
    public L_GetParamId3 param3;

    @Autowired(name = "getParamId4")
    public L_GetParamId4 param4;

    @Autowired(name = "getParamId5")
    public L_GetParamId5 param5;

    /**
     * In order, the four RecyclerViews hold the period, sensor, value and extra-state columns.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;

    @BindView(R2.id.recyclerView3)
    public RecyclerView recyclerView3;
    @BindView(R2.id.recyclerView4)
    public RecyclerView recyclerView4;

    /**
     * lin_wind, lin_sensor and lin_state are containers whose visibility updateLayoutForType sets
     * for each pageType.
     */
    @BindView(R2.id.lin_wind)
    public LinearLayout lin_wind;
    @BindView(R2.id.lin_sensor)
    public LinearLayout lin_sensor;

    @BindView(R2.id.lin_state)
    public LinearLayout lin_state;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * Receives the function name for pageType 13, 5 and 4. Other types leave its text untouched.
     */
    @BindView(R2.id.tv_type)
    public TextView tv_type;

    public LinearLayoutManager titleLayoutManager;
    public TitleStatusAdapter titleAdapter;

    public LinearLayoutManager sensorLayoutManager;
    public SensorStatusAdapter sensorAdapter;

    public LinearLayoutManager valueLayoutManager;
    public ValueStatusAdapter valueAdapter;

    public LinearLayoutManager extraLayoutManager;
    public ExtraStatusAdapter extraAdapter;

    /**
     * These are the row labels for each column. updateLayoutForType either refills them or points
     * them at one of the fixed arrays below, depending on pageType.
     */
    public List<String> titleNames = new ArrayList<String>();
    public List<String> sensorNames = new ArrayList<String>();
    public List<String> valueNames = new ArrayList<String>();
    public List<String> extraNames = new ArrayList<String>();
    /**
     * This array has a single entry, so the period column has one row, and each bindPeriod method
     * handles only position 0.
     */
    public String[] periodTitles = {"当前时段"};
    /**
     * Value-column labels for pageType 3. Row i is filled by case i of bindParam3Status; for
     * example, row 1 shows RH followed by a percent sign.
     */
    public String[] e3 = {"除湿湿度计算值", "测量相对湿度", "除湿状态"};
    /**
     * Value-column labels used by both pageType 5 and pageType 4. They match the two cases in
     * bindParam5Status and bindParam4Status.
     */
    public String[] e5 = {"测量温度", "降温状态"};
    /**
     * The only extra-column label for pageType 5. It is paired with the device state that
     * bindParam5Title writes.
     */
    public String[] e5e4 = {"降温设备状态"};
    /**
     * Extra-column labels for pageType 4, in the same order as the CP, RP and S cases of
     * bindParam4Extra.
     */
    public String[] e4 = {"通风窗计算位置", "实际通风位置", "通风状态"};
    /**
     * Value-column labels and, on the next line, extra-column labels for pageType 13.
     */
    public String[] e13 = {"加热温度计算值", "加热温度测量值", "外部温度影响水温", "光照影响水温", "风速影响水温"};
    public String[] e13e = {"水温测量值", "水温计算值", "混合阀位置", "混合阀状态", "循环泵状态"};

    /** TableBar 显示的设备名称 */
    public List<String> tableItems = new ArrayList<>();
    /** 当前选中的设备索引（用于 TableBar 切换设备） */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_state_l;
    }

    /** 5 秒定时器，定时请求参数刷新状态 */
    public CountDownTimer downTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Restarting the timer from onFinish turns the one-shot countdown into a repeating cycle
        // that sends a request about every 5 seconds until onDestroy cancels it. onTick stays
        // empty because only the end of each cycle matters.
        @Override
        public void onFinish() {
            publishParamRequest();
            downTimer.start();
        }
    };

    @Override
    public void initContent() {
        // Injection has to run first, because title, pageType and the param beans are all read
        // below. For page types 2 to 5, refreshAdapters also needs the matching bean to be
        // non-null.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        getTitleBar().getTitleText().setText(title);
        // Runs before the adapters below are created, so the lists those adapters receive are
        // already the ones chosen for pageType.
        refreshAdapters();

        //标题列
        titleLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        titleAdapter = new TitleStatusAdapter(this, titleNames);
        recyclerView.setLayoutManager(titleLayoutManager);
        recyclerView.setAdapter(titleAdapter);

        //传感器列
        sensorLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        sensorAdapter = new SensorStatusAdapter(this, sensorNames);
        recyclerView2.setLayoutManager(sensorLayoutManager);
        recyclerView2.setAdapter(sensorAdapter);

        //数值列
        valueLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        valueAdapter = new ValueStatusAdapter(this, valueNames);
        recyclerView3.setLayoutManager(valueLayoutManager);
        recyclerView3.setAdapter(valueAdapter);

        //扩展状态列
        extraLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        extraAdapter = new ExtraStatusAdapter(this, extraNames);
        recyclerView4.setLayoutManager(extraLayoutManager);
        recyclerView4.setAdapter(extraAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting the timer here means the first request goes out about 5 seconds after the page
        // resumes, not immediately.
        downTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the restart chain in onFinish; without it, requests would keep being
        // published after the page is destroyed.
        downTimer.cancel();
    }

    /**
     * MQTT 消息回调。
     * 收到 getParamTopic 响应时，按 Data.Id 更新对应的 param 对象。
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only code 305 is handled. Its data is a QmttBean that carries the raw MQTT JSON text.
        switch (message.getCode()) {
            case 305:
                QmttBean mqData = (QmttBean) message.getData();
                String json = mqData.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are ignored. Every other message is logged, but only
                    // getParamTopic messages change state.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                            // Data.Id decides which bean the whole message is parsed into; for
                            // example, Id 3 replaces param3. An Id outside 1 to 5 changes no bean
                            // but still triggers the refresh below.
                            int idx = jsonObjectData.getInt("Id");
                            switch (idx) {
                                case 1:
                                    param1 = JsonUtil.fromJson(json, L_GetParamId1.class);
                                    break;
                                case 2:
                                    param2 = JsonUtil.fromJson(json, L_GetParamId2.class);
                                    break;
                                case 3:
                                    param3 = JsonUtil.fromJson(json, L_GetParamId3.class);
                                    break;
                                case 4:
                                    param4 = JsonUtil.fromJson(json, L_GetParamId4.class);
                                    break;
                                case 5:
                                    param5 = JsonUtil.fromJson(json, L_GetParamId5.class);
                                    break;
                            }
                            // The refresh runs after every getParamTopic reply, even one for
                            // another pageType, because all columns are rebuilt from the current
                            // fields.
                            refreshAdapters();
                        }
                    }
                } catch (JSONException e) {
                    // A missing MsgType, Data or Id throws JSONException before any field is
                    // assigned. The exception is only printed, so the beans and views keep their
                    // previous state.
                    e.printStackTrace();
                }

                break;
        }
    }

    /** 向设备发送获取参数请求 */
    public final void publishParamRequest() {
        // The request carries Code 0 and uses pageType as its Id. For example, pageType 4 asks for
        // the Id 4 parameters, and a reply with Data.Id 4 then lands in param4 through
        // onEventBusMessage.
        BasePublishObj param = new BasePublishObj();
        param.setCode(0);
        L_AreaData data = new L_AreaData();
        data.setId(pageType);
        data.setZone(zone);
        param.setData(data);
        param.setMsgType("getParamTopic");
        String payload = JsonUtil.toJson(param);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), payload);
    }

    /** 刷新所有列表 Adapter 数据 */
    public final void refreshAdapters() {
        // Labels and tabs are rebuilt before any notify call, so each adapter rebinds against the
        // lists and beans just chosen. The null checks cover the first call from initContent,
        // which happens before any adapter exists.
        updateLayoutForType();
        refreshTableBar();
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
        if (sensorAdapter != null) {
            sensorAdapter.notifyDataSetChanged();
        }
        if (valueAdapter != null) {
            valueAdapter.notifyDataSetChanged();
        }
        if (extraAdapter != null) {
            extraAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据 pageType 设置各列表的标题数据和可见性。
     */
    public final void updateLayoutForType() {
        // lin_wind is hidden first and shown again only by the types that use it, so pageTypes 1,
        // 2 and 3 always end with it gone.
        lin_wind.setVisibility(View.GONE);
        switch (pageType) {
            case 13:
                tv_type.setText("混合阀");
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                titleNames = Arrays.asList(periodTitles);
                valueNames = Arrays.asList(e13);
                extraNames = Arrays.asList(e13e);
                break;
            case 5:
                tv_type.setText("降温");
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                titleNames = Arrays.asList(periodTitles);
                valueNames = Arrays.asList(e5);
                extraNames = Arrays.asList(e5e4);
                break;
            case 4:
                tv_type.setText("开窗");
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                titleNames = Arrays.asList(periodTitles);
                valueNames = Arrays.asList(e5);
                extraNames = Arrays.asList(e4);
                break;
            case 3:
                titleNames = Arrays.asList(periodTitles);
                // Clearing before the refill makes repeated refreshes replace the names instead of
                // appending to them. Each name is the N field of one SNSR entry, and the sensor
                // adapter reads the value at the same index.
                sensorNames.clear();
                // Requires a non-null param3 whose status holds an SNSR list.
                for (L_GetParamId3.ParamBean.StatusBean.SNSRBean param3Sn : param3.getParam().getStatus().getSNSR()) {
                    sensorNames.add(param3Sn.getN());
                }
                valueNames = Arrays.asList(e3);
                break;
            case 2:
                titleNames = Arrays.asList(periodTitles);
                sensorNames.clear();
                for (L_GetParamId2.ParamBean.StatusBean.SNSRBean param2Sn : param2.getParam().getStatus().getSNSR()) {
                    sensorNames.add(param2Sn.getN());
                }

                // valueNames is refilled from the PARAM list in order, so row i of the value
                // column matches the PARAM entry i that ValueStatusAdapter reads.
                valueNames.clear();
                for (L_GetParamId2.ParamBean.StatusBean.PARAMBeanX param2X : param2.getParam().getStatus().getPARAM()) {
                    valueNames.add(param2X.getName());
                }
                break;
            case 1:
                // pageType 1 shows only the period column; the state and sensor containers are
                // hidden.
                lin_state.setVisibility(View.GONE);
                lin_sensor.setVisibility(View.GONE);
                titleNames = Arrays.asList(periodTitles);
                break;
        }
    }

    /** 刷新设备切换 TableBar 数据（pageType 4、5 有多个设备） */
    public final void refreshTableBar() {
        // Only pageTypes 4 and 5 build the tab list, from the names of their DEV entries. For any
        // other type, the list is never filled here, so the bar receives an empty list.
        switch (pageType) {
            case 4:
                tableItems.clear();
                for (L_GetParamId4.ParamBean.StatusBean.DEVBeanXX devX : param4.getParam().getStatus().getDEV()) {
                    tableItems.add(devX.getN());
                }
                break;
            case 5:
                tableItems.clear();
                for (L_GetParamId5.ParamBean.StatusBean.DEVBeanXX devXX : param5.getParam().getStatus().getDEV()) {
                    tableItems.add(devXX.getN());
                }
                break;
        }
        tableBar.setData(tableItems);
        // The listener is set again on every refresh. A tap stores the device index and redraws
        // only the extra column, whose binders read the DEV entry at selectedIndex.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                extraAdapter.notifyDataSetChanged();
            }
        });
    }

    /** 绑定时段标题的内容（显示时段 T1~T2） */
    public final void bindPeriod1(ViewHolder helper, int position, LinearLayout layout) {
        switch (position) {
            case 0:
                // When param1 is null, the row's tv2 text is not set.
                if (param1 != null) {
                    L_GetParamId1.ParamBean.StatusBean param1Status = param1.getParam().getStatus();
                    String condString = "";
                    // T1 and T2 are each shown plus one. For example, T1 0 and T2 2 give 时段1-时段3,
                    // while T1 = T2 = 1 gives just 时段2.
                    if (param1Status.getT1() != param1Status.getT2()) {
                        condString = "时段" + (param1Status.getT1() + 1) + "-" + "时段" + (param1Status.getT2() + 1);
                    } else {
                        condString = "时段" + (param1Status.getT1() + 1);
                    }
                    helper.setText(R.id.tv2, condString);
                }
                break;
        }
    }

    /**
     * bindPeriod2 to bindPeriod5 repeat the text rule of bindPeriod1, reading param2 to param5
     * respectively. TitleStatusAdapter picks one of them by pageType.
     */
    public final void bindPeriod2(ViewHolder helper, int position, LinearLayout layout) {
        switch (position) {
            case 0:
                if (param2 != null) {
                    L_GetParamId2.ParamBean.StatusBean param2Status = param2.getParam().getStatus();
                    String condString = "";
                    if (param2Status.getT1() != param2Status.getT2()) {
                        condString = "时段" + (param2Status.getT1() + 1) + "-" + "时段" + (param2Status.getT2() + 1);
                    } else {
                        condString = "时段" + (param2Status.getT1() + 1);
                    }
                    helper.setText(R.id.tv2, condString);
                }
                break;
        }
    }

    public final void bindPeriod3(ViewHolder helper, int position, LinearLayout layout) {
        switch (position) {
            case 0:
                if (param3 != null) {
                    L_GetParamId3.ParamBean.StatusBean param3Status = param3.getParam().getStatus();
                    String condString = "";
                    if (param3Status.getT1() != param3Status.getT2()) {
                        condString = "时段" + (param3Status.getT1() + 1) + "-" + "时段" + (param3Status.getT2() + 1);
                    } else {
                        condString = "时段" + (param3Status.getT1() + 1);
                    }
                    helper.setText(R.id.tv2, condString);
                }
                break;
        }
    }

    public final void bindPeriod4(ViewHolder helper, int position, LinearLayout layout) {
        switch (position) {
            case 0:
                if (param4 != null) {
                    L_GetParamId4.ParamBean.StatusBean param4Status = param4.getParam().getStatus();
                    String condString = "";
                    if (param4Status.getT1() != param4Status.getT2()) {
                        condString = "时段" + (param4Status.getT1() + 1) + "-" + "时段" + (param4Status.getT2() + 1);
                    } else {
                        condString = "时段" + (param4Status.getT1() + 1);
                    }
                    helper.setText(R.id.tv2, condString);
                }
                break;
        }
    }

    public final void bindPeriod5(ViewHolder helper, int position, LinearLayout layout) {
        switch (position) {
            case 0:
                if (param5 != null) {
                    L_GetParamId5.ParamBean.StatusBean param5Status = param5.getParam().getStatus();
                    String condString = "";
                    if (param5Status.getT1() != param5Status.getT2()) {
                        condString = "时段" + (param5Status.getT1() + 1) + "-" + "时段" + (param5Status.getT2() + 1);
                    } else {
                        condString = "时段" + (param5Status.getT1() + 1);
                    }
                    helper.setText(R.id.tv2, condString);
                }
                break;
        }
    }

    /**
     * Positions follow e3: CH and RH get a percent sign, and position 2 shows HS unchanged.
     */
    public final void bindParam3Status(ViewHolder helper, int position, L_GetParamId3.ParamBean.StatusBean status) {
        switch (position) {
            case 0:
                helper.setText(R.id.tv2, (status.getCH()) + "%");

                break;
            case 1:
                helper.setText(R.id.tv2, (status.getRH()) + "%");

                break;
            case 2:
                helper.setText(R.id.tv2, status.getHS());

                break;
        }
    }

    /**
     * Positions follow e5: MT with a °C suffix, then CS. bindParam5Status applies the same layout
     * to param5.
     */
    public final void bindParam4Status(ViewHolder helper, int position, L_GetParamId4.ParamBean.StatusBean status) {
        switch (position) {
            case 0:
                helper.setText(R.id.tv2, (status.getMT()) + "°C");

                break;
            case 1:
                helper.setText(R.id.tv2, status.getCS());

                break;
        }
    }

    public final void bindParam5Status(ViewHolder helper, int position, L_GetParamId5.ParamBean.StatusBean status) {
        switch (position) {
            case 0:
                helper.setText(R.id.tv2, (status.getMT()) + "°C");

                break;
            case 1:
                helper.setText(R.id.tv2, status.getCS());

                break;
        }
    }

    /**
     * Reads the DEV entry at selectedIndex in param4, so the extra column shows the device picked
     * in the TableBar. selectedIndex must lie within the DEV list. CP and RP get a percent sign,
     * and S is shown unchanged.
     */
    public final void bindParam4Extra(ViewHolder helper, int position, List<String> data) {
        helper.setText(R.id.tv1, data.get(position));
        L_GetParamId4.ParamBean.StatusBean.DEVBeanXX devX = param4.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                helper.setText(R.id.tv2, (devX.getCP()) + "%");

                break;
            case 1:
                helper.setText(R.id.tv2, (devX.getRP()) + "%");

                break;
            case 2:
                helper.setText(R.id.tv2, devX.getS());

                break;
        }
    }

    /**
     * The extra column for pageType 5 has one row: its label, plus the S field of the selected DEV
     * entry of param5.
     */
    public final void bindParam5Title(ViewHolder helper, int position, List<String> data) {
        helper.setText(R.id.tv1, data.get(position));
        L_GetParamId5.ParamBean.StatusBean.DEVBeanXX devXX = param5.getParam().getStatus().getDEV().get(selectedIndex);
        helper.setText(R.id.tv2, devXX.getS());
    }

    /** 标题列 Adapter（显示时段信息） */
    public class TitleStatusAdapter extends BaseAdapter<String> {
        public TitleStatusAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state_t;
        }

        @Override
        public void toBindViewHolder(final ViewHolder helper, final int position, final List<String> item) {
            LinearLayout lin_parent = helper.getView(R.id.lin_parent);
            // Dispatches to the bindPeriod method for the current pageType. pageType 13 has no
            // case here, so its row keeps only what the layout provides.
            switch (pageType) {
                case 4:
                    bindPeriod4(helper, position, lin_parent);
                    break;
                case 5:
                    bindPeriod5(helper, position, lin_parent);
                    break;
                case 3:
                    bindPeriod3(helper, position, lin_parent);
                    break;
                case 2:
                    bindPeriod2(helper, position, lin_parent);
                    break;
                case 1:
                    bindPeriod1(helper, position, lin_parent);
                    break;
            }

        }
    }

    /** 传感器列 Adapter（显示传感器名称 + 当前值） */
    public class SensorStatusAdapter extends BaseAdapter<String> {
        public SensorStatusAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(final ViewHolder helper, final int position, final List<String> item) {
            // The icon is hidden on every row. tv1 gets the sensor name, and tv2 gets the reading
            // at the same index.
            LinearLayout lin_parent = helper.getView(R.id.lin_parent);
            ImageView iv1 = helper.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            helper.setText(R.id.tv1, item.get(position));
            switch (pageType) {
                case 3:
                    // The size check skips the reading when the labels outnumber the SNSR entries;
                    // for example, with three names and two entries, position 2 gets no value.
                    // pageType 3 readings get a percent sign, and pageType 2 readings get °C.
                    if (param3.getParam().getStatus().getSNSR().size() > position) {
                        L_GetParamId3.ParamBean.StatusBean.SNSRBean snsrBean = param3.getParam().getStatus().getSNSR().get(position);
                        helper.setText(R.id.tv2, snsrBean.getV() + "%");
                    }
                    break;
                case 2:
                    if (param2.getParam().getStatus().getSNSR().size() > position) {
                        L_GetParamId2.ParamBean.StatusBean.SNSRBean snsrBean = param2.getParam().getStatus().getSNSR().get(position);
                        helper.setText(R.id.tv2, snsrBean.getV() + "°C");
                    }
                    break;
            }

        }
    }

    /** 数值列 Adapter（显示参数名称 + 当前值） */
    public class ValueStatusAdapter extends BaseAdapter<String> {
        public ValueStatusAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public void toBindViewHolder(final ViewHolder helper, final int position, final List<String> item) {
            LinearLayout lin_parent = helper.getView(R.id.lin_parent);
            ImageView iv1 = helper.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            helper.setText(R.id.tv1, item.get(position));
            // Each case reads the bean again on every bind, so a reply that replaced param4 shows
            // up the next time the rows are bound.
            switch (pageType) {
                case 5:
                    L_GetParamId5.ParamBean.StatusBean status5 = param5.getParam().getStatus();
                    bindParam5Status(helper, position, status5);
                    break;
                case 4:
                    L_GetParamId4.ParamBean.StatusBean status4 = param4.getParam().getStatus();
                    bindParam4Status(helper, position, status4);
                    break;
                case 3:
                    L_GetParamId3.ParamBean.StatusBean status3 = param3.getParam().getStatus();
                    bindParam3Status(helper, position, status3);
                    break;
                case 2:
                    // The row position indexes PARAM directly, relying on valueNames having been
                    // built from the same list. Value and unit are joined; for example, a V of 25
                    // and a Unity of °C give 25°C.
                    L_GetParamId2.ParamBean.StatusBean.PARAMBeanX paramBeanX = param2.getParam().getStatus().getPARAM().get(position);
                    helper.setText(R.id.tv2, paramBeanX.getV() + paramBeanX.getUnity());
                    break;
            }

        }
    }

    /** 扩展状态列 Adapter（设备状态，支持 TableBar 切换设备） */
    public class ExtraStatusAdapter extends BaseAdapter<String> {
        public ExtraStatusAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            // pageType 5 uses its own row layout, item2, for its single device-state row; every
            // other type uses item.
            if (pageType == 5) {
                return R.layout.item2;
            }
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(final ViewHolder helper, final int position, final List<String> item) {
            switch (pageType) {
                case 5:
                    bindParam5Title(helper, position, item);
                    break;
                case 4:
                    // For pageType 4, the icon is hidden before the selected device's CP, RP and S
                    // values are bound.
                    ImageView iv1 = helper.getView(R.id.iv1);
                    iv1.setVisibility(View.GONE);
                    bindParam4Extra(helper, position, item);
                    break;
            }

        }
    }
}
