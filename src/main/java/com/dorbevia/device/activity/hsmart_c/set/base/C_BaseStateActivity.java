/*
 * Shows the live status of one zone for a page kind chosen by pageType (1, 2, 3, 4, 5 or 13),
 * using four non-scrolling lists and a TableBar of device tabs. Parameter beans first come from
 * intent extras via ARouter injection. After that, replies to "getParamTopic" arrive on the event
 * bus tag "ServiceToActivity" and replace the bean named by the reply's Data.Id. Every update goes
 * through refreshAll, which rebuilds the label lists for pageType, rebuilds the tabs and rebinds
 * the adapters. The adapters take row labels from the lists and read values from the current bean
 * at bind time. A timer started in onResume sends a new request about every five seconds until
 * onDestroy cancels it.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppBarActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId13;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId2;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId3;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId1;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@Route(path = "/device/C_BaseStateActivity")
public class C_BaseStateActivity extends BaseAppBarActivity {
    /**
     * initContent wires recyclerView to TitleAdapter, recyclerView2 to SensorAdapter,
     * recyclerView3 to DeviceAdapter and recyclerView4 to ItemAdapter.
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
     * Holds one tab per device name from refreshTableBar; a tap sets selectedIndex and rebinds the
     * item list.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Hidden by configureLists for pages 1, 4, 5 and 13, so the sensor block shows only on pages 2
     * and 3.
     */
    @BindView(R2.id.lin_sensor)
    public LinearLayout lin_sensor;
    /**
     * configureLists hides this on every refresh and shows it again only for pages 4, 5 and 13.
     */
    @BindView(R2.id.lin_wind)
    public LinearLayout lin_wind;
    /**
     * Given a page-specific caption only on pages 4, 5 and 13.
     */
    @BindView(R2.id.tv_type)
    public TextView tv_type;
    @BindView(R2.id.lin_state)
    public LinearLayout lin_state;
    public TitleAdapter titleAdapter;
    public ItemAdapter itemAdapter;
    public SensorAdapter sensorAdapter;
    public DeviceAdapter deviceAdapter;
    /**
     * All four managers are anonymous subclasses that turn vertical scrolling off, so each list
     * scrolls with the page rather than on its own.
     */
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager itemLayoutManager;
    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager deviceLayoutManager;
    /**
     * The adapters keep the list objects they get in initContent. configureLists either reassigns
     * these fields with fixed-size Arrays.asList views, or clears and refills sensorItems and (on
     * page 2) deviceItems in place, which keeps the same object the adapter holds.
     */
    public List<String> titleItems = new ArrayList<>();
    public List<String> sensorItems = new ArrayList<>();
    public List<String> deviceItems = new ArrayList<>();
    public List<String> itemItems = new ArrayList<>();
    /**
     * These arrays are null until initContent fills them, so configureLists must not run before
     * that.
     */
    public String[] headerLabels;
    public String[] stateLabels;
    public String[] tempLabels;
    public String[] deviceLabels;
    public String[] positionLabels;
    public String[] inletLabels;
    public String[] outletLabels;
    public String[] settingLabels;
    /**
     * Filled from JSON extras by injection and replaced by MQTT replies in onEventBusMessage. Only
     * the bean matching pageType is read when the page is drawn.
     */
    @Autowired(name = "getParamId1")
    public HC_GetParamId1 param1;
    @Autowired(name = "getParamId2")
    public GetParamId2 param2;
    @Autowired(name = "getParamId3")
    public GetParamId3 param3;
    @Autowired(name = "getParamId4")
    public HC_GetParamId4 param4;
    @Autowired(name = "getParamId5")
    public GetParamId5 param5;
    @Autowired(name = "getParamId13")
    public GetParamId13 param13;
    /**
     * Sent as the Zone of each parameter request; 0 when no extra is given.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * Selects the labels, layouts and bind paths, and is sent as the Id of each request. With any
     * value other than 1, 2, 3, 4, 5 or 13, the switches do nothing and the lists keep their
     * contents.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Shown in the title bar by initContent.
     */
    @Autowired(name = "title")
    public String title = "";
/**
 * Device names for the TableBar; cleared and rebuilt on each refresh, and left empty on pages 1 to
 * 3.
 */
public List<String> tableItems =new ArrayList<>();
    /**
     * Index of the tapped tab. bindParam4Device, bindParam5Device and bindParam13Device use it to
     * pick which DEV entry's details to show.
     */
    public int selectedIndex = 0;

    /**
     * Chooses the row labels for each list from pageType and the current beans. lin_wind is hidden
     * first, so only the cases that show it again leave it visible.
     */
    public final void configureLists() {
        lin_wind.setVisibility(View.GONE);
        switch (pageType) {
            case 1:
                lin_sensor.setVisibility(View.GONE);
                titleItems = Arrays.asList(headerLabels);
                deviceItems = Arrays.asList(stateLabels);
                Timber.e("输出长度：" + deviceItems.size());
                break;
            case 2:
                titleItems = Arrays.asList(headerLabels);
                sensorItems.clear();
                // On page 2 the sensor rows are named from each SNSR entry's N, in the order the
                // reply lists them.
                for (GetParamId2.ParamBean.StatusBean.SNSRBean bean : param2.getParam().getStatus().getSNSR()) {
                    sensorItems.add(bean.getN());
                }
                deviceItems.clear();
                // Each PARAM entry's type code T becomes its row label through getTypeLabel; for
                // example, T values 1 and 5 give the jwwdjsz and jrzt strings.
                for (GetParamId2.ParamBean.StatusBean.PARAMBeanX parambeanX : param2.getParam().getStatus().getPARAM()) {
                    deviceItems.add(getTypeLabel(parambeanX.getT()));
                }
                break;
            case 3:
                titleItems = Arrays.asList(headerLabels);
                sensorItems.clear();
                for (GetParamId3.ParamBean.StatusBean.SNSRBean bean : param3.getParam().getStatus().getSNSR()) {
                    sensorItems.add(bean.getN());
                }
                // Three fixed labels, matching positions 0 to 2 in bindParam3Status.
                deviceItems = Arrays.asList(settingLabels);
                break;
            case 4:
                tv_type.setText(R.string.kc);
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                titleItems = Arrays.asList(headerLabels);
                // Two rows match positions 0 and 1 of bindParam4Status. The three positionLabels
                // match positions 0 to 2 of bindParam4Device.
                deviceItems = Arrays.asList(tempLabels);
                itemItems = Arrays.asList(positionLabels);
                break;
            case 5:
                tv_type.setText(R.string.jw);
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                titleItems = Arrays.asList(headerLabels);
                deviceItems = Arrays.asList(tempLabels);
                // Page 5 has one item row, whose value bindParam5Device takes from the selected
                // device.
                itemItems = Arrays.asList(deviceLabels);
                break;
            case 13:
                tv_type.setText(R.string.hhf);
                lin_wind.setVisibility(View.VISIBLE);
                lin_sensor.setVisibility(View.GONE);
                titleItems = Arrays.asList(headerLabels);
                // Five inlet labels match bindParam13Status positions 0 to 4, and five outlet
                // labels match bindParam13Device positions 0 to 4.
                deviceItems = Arrays.asList(inletLabels);
                itemItems = Arrays.asList(outletLabels);
                break;
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled, and its data is expected to be a QmttBean carrying the raw
        // JSON text.
        switch (event.getCode()) {
            case 305:
                QmttBean bean = ((QmttBean) event.getData());
                String jsonStr = bean.getJson();
                try {
                    JSONObject joson = new JSONObject(jsonStr);
                    // getString, getJSONObject and getInt throw JSONException when a key is
                    // missing, so a message without MsgType, Data or Id ends in the catch below
                    // without changing anything.
                    String msgType = joson.getString("MsgType");
                    // Every message except status messages is logged in full.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(jsonStr);
                    }
                    if (msgType.equals("getParamTopic")) {
                        JSONObject dataObj = joson.getJSONObject("Data");
                        int id = dataObj.getInt("Id");
                        // The whole message text, not just Data, is deserialized into the bean for
                        // that Id. For example, a reply with Data.Id 4 replaces param4. An Id
                        // outside these cases changes no bean, but the page is still refreshed.
                        switch (id) {
                            case 1:
                                param1 = JsonUtil.fromJson(jsonStr, HC_GetParamId1.class);
                                break;
                            case 2:
                                param2 = JsonUtil.fromJson(jsonStr, GetParamId2.class);
                                break;
                            case 3:
                                param3 = JsonUtil.fromJson(jsonStr, GetParamId3.class);
                                break;
                            case 4:
                                param4 = JsonUtil.fromJson(jsonStr, HC_GetParamId4.class);
                                break;
                            case 5:
                                param5 = JsonUtil.fromJson(jsonStr, GetParamId5.class);
                                break;
                            case 13:
                                param13 = JsonUtil.fromJson(jsonStr, GetParamId13.class);
                                break;
                        }
                        // Runs after any getParamTopic reply, even one whose Id differs from
                        // pageType. In that case the replaced bean is not the one the page reads.
                        refreshAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_state_c;
    }


    @Override
    public void initContent() {
        // A single header label means the title list has one row, and the bindTitle methods fill
        // only position 0.
        headerLabels = new String[]{getString(R.string.dqsd)};
        // Six labels for page 1, matching positions 0 to 5 in bindParam1Status.
        stateLabels = new String[]{"温度测量值", "降温状态", "加热状态", "除湿湿度设定值", "测量相对湿度", "除湿状态"};
        settingLabels = new String[]{getString(R.string.cssdjsz), getString(R.string.clxdsd), getString(R.string.cszt)};
        tempLabels = new String[]{getString(R.string.clwd), getString(R.string.jwzt)};
        deviceLabels = new String[]{getString(R.string.jwsbzt)};
        positionLabels = new String[]{"计算位置", "实际位置", getString(R.string.tfzt)};
        inletLabels = new String[]{getString(R.string.jrwdjsz), getString(R.string.jrwdclz), getString(R.string.wbwdyxsw), getString(R.string.gzyxsw), getString(R.string.fsyxsw)};
        outletLabels = new String[]{getString(R.string.swclz), getString(R.string.swjsz), getString(R.string.hhfwz), getString(R.string.hhfzt), getString(R.string.xhbzt)};
        //ARouter注解初始化
        ARouter.getInstance().inject(C_BaseStateActivity.this);
        // Posts an unsubscribe for the TopicPaths16.appPath() topic through the dispatcher.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        getTitleBar().getTitleText().setText(title);
        // Runs while the adapter fields are still null, so no notify calls happen. Its job here is
        // to pick the label lists that the adapters below are then built with.
        refreshAll();
        // The layout managers and adapters are built after refreshAll so each adapter receives the
        // list object that configureLists has just chosen.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        titleAdapter = new TitleAdapter(this, titleItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(titleAdapter);

        sensorLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sensorAdapter = new SensorAdapter(this, sensorItems);
        recyclerView2.setLayoutManager(sensorLayoutManager);
        recyclerView2.setAdapter(sensorAdapter);

        deviceLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        deviceAdapter = new DeviceAdapter(this, deviceItems);
        recyclerView3.setLayoutManager(deviceLayoutManager);
        recyclerView3.setAdapter(deviceAdapter);

        itemLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemAdapter = new ItemAdapter(this, itemItems);
        recyclerView4.setLayoutManager(itemLayoutManager);
        recyclerView4.setAdapter(itemAdapter);

    }

    //每5秒重新请求一次参数
    public CountDownTimer refreshTimer = new CountDownTimer(5000, 1000) {
        // Sends a request and restarts the timer, so requests repeat about every 5000 ms; the 1000
        // ms ticks do nothing.
        @Override
        public void onFinish() {
            requestParams();
            refreshTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the restart loop; otherwise onFinish would keep publishing requests after the
        // activity is gone.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first request is sent only when the first 5000 ms run out, so until then the page
        // shows the beans from the extras.
        refreshTimer.start();
    }

    /**
     * Maps PARAM type codes 1 to 6 to string resources. Any other code gives an empty label, but
     * its row is still shown.
     */
    public String getTypeLabel(int type) {
        switch (type) {
            case 1:
                return getString(R.string.jwwdjsz);
            case 2:
                return getString(R.string.jwzt);
            case 3:
                return getString(R.string.jwxq);
            case 4:
                return getString(R.string.jwwdjsz_);
            case 5:
                return getString(R.string.jrzt);
            case 6:
                return getString(R.string.jwxq__);
            default:
                return "";
        }

    }

    /**
     * Builds a request with code 0, MsgType "getParamTopic", and Data carrying Id = pageType and
     * Zone = zone, then posts its JSON to TopicPaths16.basePath(). For example, page 13 and zone 2
     * send Id 13 and Zone 2, and the reply's Data.Id of 13 then replaces param13.
     */
    public final void requestParams() {
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData data = new AreaData();
        data.setId(pageType);
        data.setZone(zone);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Called from initContent and after each getParamTopic reply. The null checks cover the first
     * call, which runs before any adapter is created.
     */
    public final void refreshAll() {
        configureLists();
        //刷新表格
        refreshTableBar();
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
        if (sensorAdapter != null) {
            sensorAdapter.notifyDataSetChanged();
        }
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }
    public final void refreshTableBar() {
        // The same list object is cleared and refilled each time and then handed to the TableBar
        // again.
        tableItems.clear();
            switch (pageType) {
                case 4:
                    for (HC_GetParamId4.ParamBean.StatusBean.DEVBeanX x : param4.getParam().getStatus().getDEV()) {
                        tableItems.add(x.getN());
                    }
                    break;
                case 5:
                    for (GetParamId5.ParamBean.StatusBean.DEVBeanXX x : param5.getParam().getStatus().getDEV()) {
                        tableItems.add(x.getN());
                    }
                    break;
                case 13:
                    // On page 13 each DEV entry is a list of strings whose first element is the
                    // device name.
                    for (List<String> x : param13.getParam().getStatus().getDEV()) {
                        tableItems.add(x.get(0));
                    }
                    break;
            }

        tableBar.setData(tableItems);
        // The listener is set again on every refresh. A tap rebinds only the item list, since it
        // is the only list that depends on selectedIndex.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex=position;
                itemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds the header rows by handing each one to the bindTitle method for pageType.
     */
    public class TitleAdapter extends BaseAdapter<String> {
        public TitleAdapter(Context context, List<String> items) {
            super(context, items);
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
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            switch (pageType) {
                case 1:
                    bindTitle1(holder, position, lin_parent);
                    break;
                case 2:
                    bindTitle2(holder, position, lin_parent);
                    break;
                case 3:
                    bindTitle3(holder, position, lin_parent);
                    break;
                case 4:
                    bindTitle4(holder, position, lin_parent);
                    break;
                case 5:
                    bindTitle5(holder, position, lin_parent);
                    break;
                case 13:
                    bindTitle13(holder, position, lin_parent);
                    break;
            }
        }

    }

    /**
     * Shows each sensor's name from the list and its value from the SNSR entry at the same
     * position: °C on page 2, % on page 3.
     */
    public class SensorAdapter extends BaseAdapter<String> {
        public SensorAdapter(Context context, List<String> items) {
            super(context, items);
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
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, list.get(position));
            switch (pageType) {
                case 2:
                    // The size check covers a reply with fewer sensors than the current labels;
                    // such a row keeps only its name.
                    if (param2.getParam().getStatus().getSNSR().size() > position) {
                        GetParamId2.ParamBean.StatusBean.SNSRBean bean = param2.getParam().getStatus().getSNSR().get(position);
                        holder.setText(R.id.tv2, bean.getV() + "°C");
                    }
                    break;
                case 3:
                    if (param3.getParam().getStatus().getSNSR().size() > position) {
                        GetParamId3.ParamBean.StatusBean.SNSRBean bean = param3.getParam().getStatus().getSNSR().get(position);
                        holder.setText(R.id.tv2, bean.getV() + "%");
                    }
                    break;
            }

        }

    }

    /**
     * Shows one status row per label, with the value read from the pageType bean by position.
     */
    public class DeviceAdapter extends BaseAdapter<String> {
        public DeviceAdapter(Context context, List<String> items) {
            super(context, items);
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
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // The holder is not reused because bindParam1Status can hide a row's lin_parent. A
            // reused holder could carry that hidden state to another row.
            holder.setIsRecyclable(false);
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            iv1.setVisibility(View.GONE);
            holder.setText(R.id.tv1, list.get(position));
            switch (pageType) {
                case 1:
                    bindParam1Status(holder, position, lin_parent);
                    break;
                case 2:
                    // The PARAM entry at the same position that gave the label; its value and unit
                    // are joined with no separator.
                    GetParamId2.ParamBean.StatusBean.PARAMBeanX paramBeanX = param2.getParam().getStatus().getPARAM().get(position);
                    holder.setText(R.id.tv2, paramBeanX.getV() + paramBeanX.getUnity());
                    break;
                case 3:
                    bindParam3Status(holder, position, param3.getParam().getStatus());
                    break;
                case 4:
                    bindParam4Status(holder, position, param4.getParam().getStatus());
                    break;
                case 5:
                    bindParam5Status(holder, position, param5.getParam().getStatus());
                    break;
                case 13:
                    bindParam13Status(holder, position, param13.getParam().getStatus());
                    break;

            }


        }

    }

    /**
     * Shows the details of the device picked in the TableBar. Page 5 uses the item2 layout and all
     * other pages use item.
     */
    public class ItemAdapter extends BaseAdapter<String> {
        public ItemAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            switch (pageType) {
                case 5:
                    return R.layout.item2;
                default:
                        return R.layout.item;
            }
          }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            switch (pageType) {
                case 4:
                    ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
                    iv1.setVisibility(View.GONE);
                    bindParam4Device(holder, position, list);
                    break;
                case 5:
                    bindParam5Device(holder, position, list);
                    break;
                case 13:
                   iv1 = (ImageView) holder.getView(R.id.iv1);
                    iv1.setVisibility(View.GONE);
                    bindParam13Device(holder, position, list);
                    break;
            }
        }
    }

    /**
     * 组装头部
     */
    public final void bindTitle1(ViewHolder holder, int position, LinearLayout lin_parent) {
        // The first status entry is a zero-based number shown one-based, so "0" gives the sd
        // string followed by 1. An entry that is not an integer makes parseInt throw
        // NumberFormatException.
        switch (position) {
            case 0:
                if (param1 != null) {
                    int i = Integer.parseInt(param1.getParam().getStatus().get(0));
                    holder.setText(R.id.tv2, getString(R.string.sd)+(i + 1));
                }
                break;
        }
    }

    /**
     * T1 and T2 are zero-based. When they differ, a range is shown: T1 0 and T2 2 give sd1-sd3.
     * When they are equal, for example both 1, a single sd2 is shown.
     */
    public final void bindTitle2(ViewHolder holder, int position, LinearLayout lin_parent) {
        switch (position) {
            case 0:
                if (param2 != null) {
                    GetParamId2.ParamBean.StatusBean status = param2.getParam().getStatus();
                    String s = null;
                    if (status.getT1() != status.getT2()) {
                        s = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        s = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, s);
                }
                break;
        }
    }

    /**
     * Same range text as bindTitle2, taken from the page 3 bean.
     */
    public final void bindTitle3(ViewHolder holder, int position, LinearLayout lin_parent) {
        switch (position) {
            case 0:
                if (param3 != null) {
                    GetParamId3.ParamBean.StatusBean status = param3.getParam().getStatus();
                    String s = null;
                    if (status.getT1() != status.getT2()) {
                        s = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        s = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, s);
                }
                break;
        }
    }

    /**
     * Page 4 carries a single T, always shown one-based with no range.
     */
    public final void bindTitle4(ViewHolder holder, int position, LinearLayout lin_parent) {
        switch (position) {
            case 0:
                if (param4 != null) {
                    HC_GetParamId4.ParamBean.StatusBean status = param4.getParam().getStatus();
                    holder.setText(R.id.tv2, getString(R.string.sd) + (status.getT() + 1));
                }
                break;
        }
    }

    /**
     * Same range text as bindTitle2, taken from the page 5 bean.
     */
    public final void bindTitle5(ViewHolder holder, int position, LinearLayout lin_parent) {
        switch (position) {
            case 0:
                if (param5 != null) {
                    GetParamId5.ParamBean.StatusBean status = param5.getParam().getStatus();
                    String s = null;
                    if (status.getT1() != status.getT2()) {
                        s = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        s = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, s);
                }
                break;
        }
    }

    /**
     * Same range text as bindTitle2, taken from the page 13 bean.
     */
    public final void bindTitle13(ViewHolder holder, int position, LinearLayout lin_parent) {
        switch (position) {
            case 0:
                if (param13 != null) {
                    GetParamId13.ParamBean.StatusBean status = param13.getParam().getStatus();
                    String s = null;
                    if (status.getT1() != status.getT2()) {
                        s = getString(R.string.sd) + (status.getT1() + 1) + "-" + getString(R.string.sd) + (status.getT2() + 1);
                    } else {
                        s = getString(R.string.sd) + (status.getT1() + 1);
                    }
                    holder.setText(R.id.tv2, s);
                }
                break;
        }
    }

    /**
     * Page 1 status is a flat list of strings read by fixed index. Index 0 feeds the header; rows
     * 0 to 5 read indexes 1, 2, 4, 5, 6 and 7. Index 3 only controls visibility, so the list must
     * hold at least eight entries.
     */
    public final void bindParam1Status(ViewHolder holder, int position, LinearLayout lin_parent1) {
        switch (position) {
            case 0:
                if (param1 != null) {
                    List<String> status = param1.getParam().getStatus();
                    holder.setText(R.id.tv2, status.get(1) + "°C");
                }
                break;
            case 1:
                if (param1 != null) {
                    List<String> status = param1.getParam().getStatus();
                    holder.setText(R.id.tv2, status.get(2));
                }
                break;
            case 2:
                if (param1 != null) {
                    List<String> status = param1.getParam().getStatus();
                    holder.setText(R.id.tv2, status.get(4));
                    // When index 3 is "0" the whole row is hidden; any other value shows it.
                    if (status.get(3).equals("0")) {
                        lin_parent1.setVisibility(View.GONE);
                    } else {
                        lin_parent1.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                if (param1 != null) {
                    List<String> status = param1.getParam().getStatus();
                    holder.setText(R.id.tv2, status.get(5) + "%");
                }
                break;
            case 4:
                if (param1 != null) {
                    List<String> status = param1.getParam().getStatus();
                    holder.setText(R.id.tv2, status.get(6) + "%");
                }
                break;
            case 5:
                if (param1 != null) {
                    List<String> status = param1.getParam().getStatus();
                    holder.setText(R.id.tv2, status.get(7));
                }
                break;
        }
    }

    /**
     * Maps the three page 3 rows to CH and RH as percentages and HS as raw text.
     */
    public final void bindParam3Status(ViewHolder holder, int position, GetParamId3.ParamBean.StatusBean status) {
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.getCH() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, status.getRH() + "%");
                break;
            case 2:
                holder.setText(R.id.tv2, status.getHS());
                break;
        }
    }

    /**
     * Page 4 rows: MT in °C, then CS as raw text.
     */
    public final void bindParam4Status(ViewHolder holder, int position, HC_GetParamId4.ParamBean.StatusBean status) {
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.getMT() + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, status.getCS());
                break;
        }
    }

    /**
     * Page 5 rows by position: CT and MT in °C, CS as raw text, CN as a percentage.
     */
    public final void bindParam5Status(ViewHolder holder, int position, GetParamId5.ParamBean.StatusBean status) {
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.getCT() + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, status.getMT() + "°C");
                break;
            case 2:
                holder.setText(R.id.tv2, status.getCS());
                break;
            case 3:
                holder.setText(R.id.tv2, status.getCN() + "%");
                break;
        }
    }

    /**
     * Page 13 rows by position: CT, MT, TA, LA and WA, each in °C.
     */
    public final void bindParam13Status(ViewHolder holder, int position, GetParamId13.ParamBean.StatusBean status) {
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.getCT() + "°C");
                break;
            case 1:
                holder.setText(R.id.tv2, status.getMT() + "°C");
                break;
            case 2:
                holder.setText(R.id.tv2, status.getTA() + "°C");
                break;
            case 3:
                holder.setText(R.id.tv2, status.getLA() + "°C");
                break;
            case 4:
                holder.setText(R.id.tv2, status.getWA() + "°C");
                break;

        }
    }

    /**
     * Reads the DEV entry for the selected tab. CP and RP are shown as percentages and S as raw
     * text.
     */
    public final void bindParam4Device(ViewHolder holder, int position, List<String> list) {
        holder.setText(R.id.tv1, list.get(position));
        HC_GetParamId4.ParamBean.StatusBean.DEVBeanX status = param4.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                holder.setText(R.id.tv2, status.getCP() + "%");
                break;
            case 1:
                holder.setText(R.id.tv2, status.getRP()+ "%");
                break;
            case 2:
                holder.setText(R.id.tv2, status.getS());
                break;
        }
    }

    /**
     * Every row of page 5 shows the same S value of the selected device, whatever its position.
     */
    public final void bindParam5Device(ViewHolder holder, int position, List<String> list) {
        holder.setText(R.id.tv1, list.get(position));
        GetParamId5.ParamBean.StatusBean.DEVBeanXX status = param5.getParam().getStatus().getDEV().get(selectedIndex);
        holder.setText(R.id.tv2, status.getS() );
    }

    /**
     * A page 13 DEV entry is a string list. Index 0 is the tab name, and indexes 3 to 6 feed rows
     * 1 to 4 with their units.
     */
    public final void bindParam13Device(ViewHolder holder, int position, List<String> list) {
        holder.setText(R.id.tv1, list.get(position));
        List<String> status = param13.getParam().getStatus().getDEV().get(selectedIndex);
        switch (position) {
            case 0:
                // Index 1 acts as a flag: "0" shows "--", otherwise row 0 shows index 2 in °C. For
                // example, ["A","0","25",...] shows "--".
                if (status.get(1).equals("0")) {
                    holder.setText(R.id.tv2,"--");
                } else {
                    holder.setText(R.id.tv2, status.get(2) + "°C");
                }
                break;
            case 1:
                holder.setText(R.id.tv2, status.get(3)+ "°C");
                break;
            case 2:
                holder.setText(R.id.tv2, status.get(4)+ "%");
                break;
            case 3:
                holder.setText(R.id.tv2, status.get(5));
                break;
            case 4:
                holder.setText(R.id.tv2, status.get(6));
                break;

        }
    }

}
