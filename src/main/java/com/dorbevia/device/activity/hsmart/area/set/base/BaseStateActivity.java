/*
 * Shows live status tables for one area parameter group, chosen by pageType (1 to 5 or 13) and
 * zone, which come in as route extras. initContent injects the extras, builds the column labels,
 * calls refreshView to pick which sections and label lists apply, then attaches four RecyclerViews
 * whose adapters switch on pageType and read the matching param bean at bind time. While running,
 * a self-restarting countdown sends a getParamTopic request every five seconds. Replies arrive on
 * the "ServiceToActivity" event-bus tag, replace the bean whose Data.Id matches, and refreshView
 * rebinds everything. selectedIndex, set by tapping a TableBar tab, picks which DEV entry the
 * bottom table shows.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId1;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

import json.JsonUtil;

/**
 * 区域设置-传感器状态
 */
@Route(path = "/device/BaseStateActivity")
public class BaseStateActivity extends BaseAppBarActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.recyclerView3)
    public RecyclerView recyclerView3;
    @BindView(R2.id.recyclerView4)
    public RecyclerView recyclerView4;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;


    @BindView(R2.id.lin_sensor)
    public LinearLayout lin_sensor;
    @BindView(R2.id.lin_state)
    public LinearLayout lin_state;
    @BindView(R2.id.lin_wind)
    public LinearLayout lin_wind;
    @BindView(R2.id.tv_type)
    public TextView tv_type;

    public LinearLayoutManager timeLayoutManager;
    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager paramLayoutManager;
    public LinearLayoutManager valueLayoutManager;
    /**
     * Each adapter gets a label list. tv1 shows the label, and tv2 is filled from the current
     * param bean each time a row is bound.
     */
    public TimeRangeAdapter timeAdapter;
    public SensorValueAdapter sensorAdapter;
    public ParamStatusAdapter paramAdapter;
    public DeviceDetailAdapter valueAdapter;

    /**
     * Label arrays are filled from string resources in initContent, and updateLayoutByType chooses
     * which of them the tables show for the current pageType.
     */
    public String[] headerTitles;
    public List<String> headerItems = new ArrayList<>();

    public String[] sensorColumns;
    /**
     * sensorValues is cleared and refilled in place for pages 2 and 3, so the adapter holding it
     * sees the new sensor names.
     */
    public List<String> sensorValues = new ArrayList<>();

    public String[] param4Columns;
    public List<String> paramItems = new ArrayList<>();

    public String[] valueColumns1;
    public String[] valueColumns2;
    public String[] valueColumns3;
    public String[] valueColumns4;
    public List<String> valueItems = new ArrayList<>();

    /**
     * Each bean is first filled from a JSON route extra by the generated injector, then replaced
     * by MQTT replies. The adapters read only the bean that matches pageType.
     */
    @Autowired(name = "getParamId1")
    public GetParamId1 param1;
    @Autowired(name = "getParamId2")
    public GetParamId2 param2;
    @Autowired(name = "getParamId3")
    public GetParamId3 param3;
    @Autowired(name = "getParamId4")
    public GetParamId4 param4;
    @Autowired(name = "getParamId5")
    public GetParamId5 param5;
    @Autowired(name = "getParamId13")
    public GetParamId13 param13;

    /**
     * If the extra is missing, 0 is kept. pageType 0 matches no case anywhere, so the tables show
     * labels only or nothing, and no tabs are built.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_state;
    }

    /**
     * Five seconds with one-second ticks. onTick does nothing, and onFinish sends a request and
     * restarts the same timer, so requests repeat every 5000 ms until the timer is cancelled.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 每隔1秒调用一次
        }

        @Override
        public void onFinish() {
            requestParams();
            // Restarting from inside onFinish is what makes the poll repeat. Without it only one
            // request would follow each resume.
            countdownTimer.start();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-restarting timer so no more requests are posted after the activity is
        // destroyed.
        countdownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer starts on every resume, so the first request goes out five seconds later, not
        // at once.
        countdownTimer.start();
    }


    @Override
    public void initContent() {
        // These arrays must exist before refreshView runs below, because updateLayoutByType wraps
        // them with Arrays.asList for the chosen pageType.
        headerTitles = new String[]{getString(R.string.dqsd)};
        sensorColumns = new String[]{getString(R.string.cssdjsz), getString(R.string.clxdsd), getString(R.string.cszt)};
        param4Columns = new String[]{getString(R.string.jwwdjsz), getString(R.string.clwd), getString(R.string.jwzt), getString(R.string.jwxq_)};

        valueColumns1 = new String[]{getString(R.string.jwsbzt)};
        valueColumns2 = new String[]{getString(R.string.tfcjswz), getString(R.string.sjtfwz), getString(R.string.tflx), getString(R.string.tfzt)};
        valueColumns3 = new String[]{getString(R.string.jrwdjsz), getString(R.string.jrwdclz), getString(R.string.wbwdyxsw), getString(R.string.gzyxsw), getString(R.string.fsyxsw)};
        valueColumns4 = new String[]{getString(R.string.swclz), getString(R.string.swjsz), getString(R.string.hhfwz), getString(R.string.hhfzt), getString(R.string.xhbzt)};


        // Injection has to run before the title is set and before refreshView, since both read
        // title, pageType and the param beans.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());

        // If the route gave no title extra, the injector leaves title null.
        getTitleBar().getTitleText().setText(title);

        //刷新界面显示状态
        refreshView();

        // 初始化 Header
        timeLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // Disable vertical scrolling
            }
        };
        // refreshView already ran, so headerItems and the other lists are the ones chosen for
        // pageType when each adapter receives them. The adapters were still null then, so
        // refreshView's notify calls were skipped.
        timeAdapter = new TimeRangeAdapter(this, headerItems);
        recyclerView.setLayoutManager(timeLayoutManager);
        recyclerView.setAdapter(timeAdapter);

        // 初始化 表1
        sensorLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // Disable vertical scrolling
            }
        };
        sensorAdapter = new SensorValueAdapter(this, sensorValues);
        recyclerView2.setLayoutManager(sensorLayoutManager);
        recyclerView2.setAdapter(sensorAdapter);

        // 初始化 表2
        paramLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // Disable vertical scrolling
            }
        };
        paramAdapter = new ParamStatusAdapter(this, paramItems);
        recyclerView3.setLayoutManager(paramLayoutManager);
        recyclerView3.setAdapter(paramAdapter);

        // 初始化 表3
        valueLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // Disable vertical scrolling
            }
        };
        valueAdapter = new DeviceDetailAdapter(this, valueItems);
        recyclerView4.setLayoutManager(valueLayoutManager);
        recyclerView4.setAdapter(valueAdapter);
    }

    /**
     * One row for each headerItems entry, which is the single current-period label for every page.
     * Only row 0 gets a value, the period range from the page's bean.
     */
    public class TimeRangeAdapter extends BaseAdapter<String> {

        public TimeRangeAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state_t;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> data) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            // An unlisted pageType leaves the row as it was inflated.
            switch (pageType) {
                case 1:
                    bindTimeRange1(holder, pos, lin_parent);
                    break;
                case 2:
                    bindTimeRange2(holder, pos, lin_parent);
                    break;
                case 3:
                    bindTimeRange3(holder, pos, lin_parent);
                    break;
                case 4:
                    bindTimeRange4(holder, pos, lin_parent);
                    break;
                case 5:
                    bindTimeRange5(holder, pos, lin_parent);
                    break;
                case 13:
                    bindTimeRange13(holder, pos, lin_parent);
                    break;
            }
        }
    }

    /**
     * Builds the period text from status T1 and T2, shown one-based. For example, T1=0 and T2=2
     * gives sd+"1-"+sd+"3", while T1=T2=1 gives sd+"2". If param1 is still null, tv2 is left
     * untouched.
     */
    public final void bindTimeRange1(ViewHolder holder, int pos, LinearLayout lin_parent) {
        switch (pos) {
            case 0:
                if (param1 != null) {
                    String text = "";
                    GetParamId1.ParamBean.StatusBean status = param1.getParam().getStatus();
                    if (status.getT1() != status.getT2()) {
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, text);
                }
                break;
        }
    }

    /**
     * Same period text as bindTimeRange1, read from the page-2 bean.
     */
    public final void bindTimeRange2(ViewHolder holder, int pos, LinearLayout lin_parent) {
        switch (pos) {
            case 0:
                if (param2 != null) {
                    String text = "";
                    GetParamId2.ParamBean.StatusBean status = param2.getParam().getStatus();
                    if (status.getT1() != status.getT2()) {
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, text);
                }
                break;
        }
    }

    /**
     * Same period text, read from the page-3 bean.
     */
    public final void bindTimeRange3(ViewHolder holder, int pos, LinearLayout lin_parent) {
        switch (pos) {
            case 0:
                if (param3 != null) {
                    String text = "";
                    GetParamId3.ParamBean.StatusBean status = param3.getParam().getStatus();
                    if (status.getT1() != status.getT2()) {
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, text);
                }
                break;
        }
    }

    /**
     * Same period text, read from the page-4 bean.
     */
    public final void bindTimeRange4(ViewHolder holder, int pos, LinearLayout lin_parent) {
        switch (pos) {
            case 0:
                if (param4 != null) {
                    String text = "";
                    GetParamId4.ParamBean.StatusBean status = param4.getParam().getStatus();
                    if (status.getT1() != status.getT2()) {
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, text);
                }
                break;
        }
    }

    /**
     * Same period text, read from the page-5 bean.
     */
    public final void bindTimeRange5(ViewHolder holder, int pos, LinearLayout lin_parent) {
        switch (pos) {
            case 0:
                if (param5 != null) {
                    String text = "";
                    GetParamId5.ParamBean.StatusBean status = param5.getParam().getStatus();
                    if (status.getT1() != status.getT2()) {
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, text);
                }
                break;
        }
    }

    /**
     * Same period text, read from the page-13 bean.
     */
    public final void bindTimeRange13(ViewHolder holder, int pos, LinearLayout lin_parent) {
        switch (pos) {
            case 0:
                if (param13 != null) {
                    String text = "";
                    GetParamId13.ParamBean.StatusBean status = param13.getParam().getStatus();
                    if (status.getT1() != status.getT2()) {
                        text = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        text = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, text);
                }
                break;
        }
    }

    /**
     * Rows are the sensor names that updateLayoutByType takes from SNSR for pages 2 and 3. tv2
     * shows the matching SNSR reading, in °C for page 2 and % for page 3. The icon is always
     * hidden.
     */
    public class SensorValueAdapter extends BaseAdapter<String> {

        public SensorValueAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> data) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            ImageView iv1 = holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, data.get(pos));
            switch (pageType) {
                case 2:
                    // If the bean has no SNSR entry at pos, tv2 keeps whatever it held before.
                    if (param2.getParam().getStatus().getSNSR().size() > pos) {
                        GetParamId2.ParamBean.StatusBean.SNSRBean sensorData = param2.getParam().getStatus().getSNSR().get(pos);
                        holder.setText(R.id.tv2, sensorData.getV() + "°C");
                    }
                    break;
                case 3:
                    if (param3.getParam().getStatus().getSNSR().size() > pos) {
                        GetParamId3.ParamBean.StatusBean.SNSRBean sensorData = param3.getParam().getStatus().getSNSR().get(pos);
                        holder.setText(R.id.tv2, sensorData.getV() + "%");
                    }
                    break;
            }
        }
    }


    /**
     * Rows are paramItems. For page 2 the values come from the PARAM list. For the other pages, a
     * helper picks one status field for each position in the fixed label array.
     */
    public class ParamStatusAdapter extends BaseAdapter<String> {
        public ParamStatusAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_state;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> data) {
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            ImageView iv1 = holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, data.get(pos));

            switch (pageType) {
                case 2:
                    // For page 2, paramItems was built from this same PARAM list, so pos indexes
                    // the same entry. The value and its unit string are joined directly.
                    GetParamId2.ParamBean.StatusBean.PARAMBeanX param = param2.getParam().getStatus().getPARAM().get(pos);
                    holder.setText(R.id.tv2, param.getV() + param.getUnity());
                    break;
                case 3:
                    // Page 3 labels are sensorColumns (3 entries), pages 4 and 5 use param4Columns
                    // (4 entries), and page 13 uses valueColumns3 (5 entries). Each helper's cases
                    // cover exactly those positions.
                    bindParam3Value(holder, pos, param3.getParam().getStatus());
                    break;
                case 4:
                    bindParam4Value(holder, pos, param4.getParam().getStatus());
                    break;
                case 5:
                    bindParam5Value(holder, pos, param5.getParam().getStatus());
                    break;
                case 13:
                    bindParam13Value(holder, pos, param13.getParam().getStatus());
                    break;
            }
        }
    }


    /**
     * Position 0 shows CH in %, position 1 RH in %, and position 2 HS as given.
     */
    public final void bindParam3Value(ViewHolder holder, int pos, GetParamId3.ParamBean.StatusBean param3) {
        switch (pos) {
            case 0:
                holder.setText(R.id.tv2, param3.getCH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, param3.getRH() + "%");
                break;
            case 2:
                holder.setText(R.id.tv2, param3.getHS());
                break;
        }
    }

    /**
     * Follows param4Columns: CT and MT in °C, CS as given, CN in %.
     */
    public final void bindParam4Value(ViewHolder holder, int pos, GetParamId4.ParamBean.StatusBean param4) {
        switch (pos) {
            case 0:
                holder.setText(R.id.tv2, param4.getCT() + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, param4.getMT() + "°C");
                break;
            case 2:
                holder.setText(R.id.tv2, param4.getCS());
                break;
            case 3:
                holder.setText(R.id.tv2, param4.getCN() + "%");
                break;
        }
    }

    /**
     * Same position layout as bindParam4Value, read from the page-5 bean.
     */
    public final void bindParam5Value(ViewHolder holder, int pos, GetParamId5.ParamBean.StatusBean param5) {
        switch (pos) {
            case 0:
                holder.setText(R.id.tv2, param5.getCT() + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, param5.getMT() + "°C");
                break;
            case 2:
                holder.setText(R.id.tv2, param5.getCS());
                break;
            case 3:
                holder.setText(R.id.tv2, param5.getCN() + "%");
                break;
        }
    }

    /**
     * Follows valueColumns3: CT, MT, TA, LA and WA, each in °C.
     */
    public final void bindParam13Value(ViewHolder holder, int pos, GetParamId13.ParamBean.StatusBean param13) {
        switch (pos) {
            case 0:
                holder.setText(R.id.tv2, param13.getCT() + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, param13.getMT() + "°C");
                break;
            case 2:
                holder.setText(R.id.tv2, param13.getTA() + "°C");
                break;
            case 3:
                holder.setText(R.id.tv2, param13.getLA() + "°C");
                break;
            case 4:
                holder.setText(R.id.tv2, param13.getWA() + "°C");
                break;
        }
    }

    /**
     * Only code 305 is handled, and its data is a QmttBean holding a raw JSON message. A missing
     * or malformed MsgType, Data or Id throws JSONException, which is printed, and no bean
     * changes.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305: {
                String json = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject test = new JSONObject(json);
                    String msgType = test.getString("MsgType");
                    // getString throws when MsgType is absent, so msgType is non-null here.
                    // statusTopic messages are dropped without logging, and every other type is
                    // logged.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            JSONObject data = test.getJSONObject("Data");
                            // Data.Id uses the same numbers as pageType, so a reply to
                            // requestParams replaces the bean the current page reads.
                            int id = data.getInt("Id");

                            switch (id) {
                                case 1:
                                    // The whole message, not just Data, is deserialized into the
                                    // bean.
                                    param1 = JsonUtil.fromJson(json, GetParamId1.class);
                                    break;
                                case 2:
                                    param2 = JsonUtil.fromJson(json, GetParamId2.class);
                                    break;
                                case 3:
                                    param3 = JsonUtil.fromJson(json, GetParamId3.class);
                                    break;
                                case 4:
                                    param4 = JsonUtil.fromJson(json, GetParamId4.class);
                                    break;
                                case 5:
                                    param5 = JsonUtil.fromJson(json, GetParamId5.class);
                                    break;
                                case 13:
                                    param13 = JsonUtil.fromJson(json, GetParamId13.class);
                                    break;
                            }

                            // Runs for any Id, including ids with no case, and redraws from
                            // whatever beans are current.
                            refreshView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }


    /**
     * Rows are valueItems. Values come from the DEV entry at selectedIndex in the page's bean, and
     * only pages 4, 5 and 13 bind anything.
     */
    public class DeviceDetailAdapter extends BaseAdapter<String> {

        public DeviceDetailAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            // Page 5 inflates a different row layout, and only pages 4 and 13 hide iv1.
            if (pageType == 5) {
                return R.layout.item2;
            } else {
                return R.layout.item;
            }
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<String> data) {
            switch (pageType) {
                case 4:
                    ImageView iv1 = holder.getView(R.id.iv1);
                    iv1.setVisibility(View.GONE);
                    bindParam4Dev(holder, pos, data);
                    break;
                case 5:
                    bindParam5Dev(holder, pos, data);
                    break;
                case 13:
                    ImageView iv2 = holder.getView(R.id.iv1);
                    iv2.setVisibility(View.GONE);
                    bindParam13Dev(holder, pos, data);
                    break;
            }
        }
    }


    /**
     * Each DEV entry is a list of strings. Index 0 is its tab name (see loadTableItems), index 1
     * is a flag, and indexes 2 to 6 feed rows 0 to 4 (valueColumns4). For example,
     * ["A","0","21","19","40","x","y"] shows "--" in row 0, while a flag of "1" shows "21°C".
     */
    public final void bindParam13Dev(ViewHolder holder, int pos, List<String> data) {
        holder.setText(R.id.tv1, data.get(pos));
        // When selectedIndex is past the end of DEV, for example after a reply with fewer entries,
        // only the label is set.
        if (param13.getParam().getStatus().getDEV().size() <= selectedIndex) {
            return;
        }
        List<String> dev = param13.getParam().getStatus().getDEV().get(selectedIndex);
        switch (pos) {
            case 0:
                if (dev.get(1).equals("0")) {
                    holder.setText(R.id.tv2, "--");
                } else {
                    holder.setText(R.id.tv2, dev.get(2) + "°C");
                }
                break;
            case 1:
                holder.setText(R.id.tv2, dev.get(3) + "°C");
                break;
            case 2:
                holder.setText(R.id.tv2, dev.get(4) + "%");
                break;
            case 3:
                holder.setText(R.id.tv2, dev.get(5));
                break;
            case 4:
                holder.setText(R.id.tv2, dev.get(6));
                break;
        }
    }

    /**
     * Follows valueColumns2: CP and RP in %, WT and S as given, all from the selected DEV entry.
     * Same bounds check as the page-13 binder.
     */
    public final void bindParam4Dev(ViewHolder holder, int pos, List<String> data) {
        holder.setText(R.id.tv1, data.get(pos));
        if (param4.getParam().getStatus().getDEV().size() <= selectedIndex) {
            return;
        }
        GetParamId4.ParamBean.StatusBean.DEVBeanXX param = param4.getParam().getStatus().getDEV().get(selectedIndex);
        switch (pos) {
            case 0:
                holder.setText(R.id.tv2, param.getCP() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, param.getRP() + "%");
                break;
            case 2:
                holder.setText(R.id.tv2, param.getWT());
                break;
            case 3:
                holder.setText(R.id.tv2, param.getS());
                break;
        }
    }

    /**
     * Page 5's single row (valueColumns1) shows S of the selected DEV entry.
     */
    public final void bindParam5Dev(ViewHolder holder, int pos, List<String> data) {
        holder.setText(R.id.tv1, data.get(pos));
        if (param5.getParam().getStatus().getDEV().size() <= selectedIndex) {
            return;
        }
        GetParamId5.ParamBean.StatusBean.DEVBeanXX item = param5.getParam().getStatus().getDEV().get(selectedIndex);
        holder.setText(R.id.tv2, item.getS());
    }

    /**
     * Index of the tapped tab. loadTableItems does not reset it when the tabs are rebuilt, which
     * is why each dev binder checks it against the DEV size.
     */
    public int selectedIndex = 0;

    /**
     * Rebuilds the tab labels from the DEV entry names for pages 4, 5 and 13. Other pages leave
     * tableItems as it is, but still hand it to the bar. The click listener is replaced on every
     * call, and a tap only rebinds the bottom table.
     */
    public final void loadTableItems() {
        switch (pageType) {
            case 4:
                tableItems.clear();
                for (GetParamId4.ParamBean.StatusBean.DEVBeanXX devBean : param4.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 5:
                tableItems.clear();
                for (GetParamId5.ParamBean.StatusBean.DEVBeanXX devBean : param5.getParam().getStatus().getDEV()) {
                    tableItems.add(devBean.getN());
                }
                break;
            case 13:
                tableItems.clear();
                for (List<String> hhf : param13.getParam().getStatus().getDEV()) {
                    tableItems.add(hhf.get(0));
                }
                break;
        }
        tableBar.setData(tableItems);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                valueAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Lists and section visibility are set first, then the tabs, then the adapters are notified so
     * they bind against the updated lists and beans. The null checks cover the first call from
     * initContent, which runs before any adapter exists.
     */
    public final void refreshView() {
        updateLayoutByType();
        loadTableItems();
        if (timeAdapter != null) {
            timeAdapter.notifyDataSetChanged();
        }
        if (sensorAdapter != null) {
            sensorAdapter.notifyDataSetChanged();
        }
        if (paramAdapter != null) {
            paramAdapter.notifyDataSetChanged();
        }

        if (valueAdapter != null) {
            valueAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Maps a PARAM type code to its label. Codes outside 1 to 6 give "", which leaves that row's
     * label blank.
     */
    public String getTypeTitle(int type) {
        String typeText = "";
        switch (type) {
            case 1:
                typeText = getString(R.string.jwwdjsz);
                break;
            case 2:
                typeText = getString(R.string.jwzt);
                break;
            case 3:
                typeText = getString(R.string.jwxq);
                break;
            case 4:
                typeText = getString(R.string.jwwdjsz_);
                break;
            case 5:
                typeText = getString(R.string.jrzt);
                break;
            case 6:
                typeText = getString(R.string.jwxq__);
                break;
            default:
                break;
        }
        return typeText;
    }

    /**
     * Hides the wind section, then shows it again only for pages 4, 5 and 13. Pages 2 and 3 refill
     * sensorValues in place. Other lists are replaced by fixed-size Arrays.asList views of the
     * label arrays. For example, page 13 gives 5 param labels and 5 value labels.
     */
    public final void updateLayoutByType() {
        lin_wind.setVisibility(View.GONE);
        switch (pageType) {
            case 1:
                lin_state.setVisibility(View.GONE);
                lin_sensor.setVisibility(View.GONE);
                // Page 1 hides the state and sensor sections, leaving only the header table.
                headerItems = Arrays.asList(headerTitles);
                break;
            case 2:
                headerItems = Arrays.asList(headerTitles);
                sensorValues.clear();
                // Page 2 reads param2 at this point, so a bean must already have come from the
                // route extras or a reply.
                for (GetParamId2.ParamBean.StatusBean.SNSRBean bean : param2.getParam().getStatus().getSNSR()) {
                    sensorValues.add(bean.getN());
                }
                paramItems.clear();
                for (GetParamId2.ParamBean.StatusBean.PARAMBeanX bean : param2.getParam().getStatus().getPARAM()) {
                    paramItems.add(getTypeTitle(bean.getT()));
                }
                break;
            case 3:
                headerItems = Arrays.asList(headerTitles);
                sensorValues.clear();
                for (GetParamId3.ParamBean.StatusBean.SNSRBean bean : param3.getParam().getStatus().getSNSR()) {
                    sensorValues.add(bean.getN());
                }
                // Page 3 shows sensorColumns in the param table. Its 3 entries line up with
                // bindParam3Value's cases.
                paramItems = Arrays.asList(sensorColumns);
                break;
            case 4:
                tv_type.setText(R.string.kc);
                lin_wind.setVisibility(View.VISIBLE);

                lin_sensor.setVisibility(View.GONE);
                headerItems = Arrays.asList(headerTitles);
                paramItems = Arrays.asList(param4Columns);
                valueItems = Arrays.asList(valueColumns2);
                break;
            case 5:
                tv_type.setText(R.string.jw);
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                headerItems = Arrays.asList(headerTitles);
                paramItems = Arrays.asList(param4Columns);

                valueItems = Arrays.asList(valueColumns1);
                break;
            case 13:
                tv_type.setText(R.string.hhf);
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                headerItems = Arrays.asList(headerTitles);
                paramItems = Arrays.asList(valueColumns3);
                valueItems = Arrays.asList(valueColumns4);
                break;
        }
    }


    /**
     * Tab labels shared with the TableBar. Only loadTableItems fills this list.
     */
    public List<String> tableItems = new ArrayList<>();


    /**
     * Builds a getParamTopic request with code 0 and a data object carrying id = pageType and the
     * zone. For example, pageType 4 and zone 2 asks for group 4 of zone 2, and a reply with Id 4
     * then replaces param4. The message is posted to the base topic through MqttEventDispatcher.
     */
    public final void requestParams() {
        BasePublishObj base = new BasePublishObj();
        base.setCode(0);
        AreaData data = new AreaData();
        data.setId(pageType);
        data.setZone(zone);
        base.setData(data);
        base.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(base);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }
}
