/*
 * Edits one group of controller parameters, chosen by pageType (4, 5, 6, 7, 10, 11 or 21), and
 * sends the edited group back over MQTT. Routing injects pageType, the title and a JSON-decoded
 * parameter bean. loadListData then picks the row labels and fills the controller and sensor name
 * lists from that bean, and the two RecyclerView adapters bind their rows by position against it.
 * Row click handlers, and the separate listener classes in this package, write user input straight
 * into the bean, so the bean itself holds the pending edits. The title bar's confirm button
 * serializes the whole bean with MsgType modifyParamTopic and starts a 5-second timer, which a
 * modifyParamTopic reply arriving on the event bus cancels.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId11;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId5;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId6;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId7;
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * A型控制器参数配置页面（按 pageType 展示不同参数项）
 */
@Route(path = "/device/A_BaseDvConfigActivity")
public class A_BaseDvConfigActivity
        extends BaseQmttEventActivity {

    /** 页面类型，决定展示哪个参数配置，来自路由参数 */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /** 页面标题 */
    @Autowired(name = "title")
    public String pageTitle = "";
    /**
     * Only the field matching pageType is read anywhere in this class. For example, pageType 10
     * touches param10 alone in loadListData, the bind methods and sendModifiedParam.
     */
    @Autowired(name = "getParamId4")
    public A_GetParamId4 param4;
    @Autowired(name = "getParamId5")
    public A_GetParamId5 param5;
    @Autowired(name = "getParamId6")
    public A_GetParamId6 param6;
    @Autowired(name = "getParamId7")
    public A_GetParamId7 param7;
    @Autowired(name = "getParamId10")
    public A_GetParamId10 param10;
    @Autowired(name = "getParamId11")
    public A_GetParamId11 param11;
    @Autowired(name = "getParamId21")
    public A_GetParamId21 param21;

    // ---- 视图控件 ----

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    /**
     * Gets data only for pageType 6 with a non-null AD list, through bindAdTableBar. The label
     * shown on its tabs is taken from adList.
     */
    @BindView(R.id.tableBar1)
    public TableBar tableBar1;

    /** 参数列表一（leftLabels） */
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    /** 参数列表二，随所选控制器刷新（rightLabels） */
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    public LinearLayoutManager layoutManager1;
    public LinearLayoutManager layoutManager2;
    /**
     * Both adapters are built in onCreateView after loadListData. That order matters because
     * loadListData may replace leftLabels or rightLabels with new Arrays.asList lists, and an
     * adapter built earlier would still hold the old empty ones.
     */
    public LabelAdapter labelAdapter;
    public ValueAdapter valueAdapter;
    /** recyclerView1 的参数名列表 */
    public List<String> leftLabels = new ArrayList<>();
    /** recyclerView2 的参数名列表 */
    public List<String> rightLabels = new ArrayList<>();
    /** 控制器名列表（tableBar 数据） */
    public List<String> deviceNames = new ArrayList<>();
    /** 传感器名列表（传感器选择用） */
    public List<String> adNames = new ArrayList<>();
    /** 时间型参数项（pageType 4） */
    public String[] timeLabels = new
            String[]{"打开时间",
            "打开时间调整",
            "关闭时间",
            "关闭时间调整"
    };
    /** 时间型参数项（pageType 4，附带通风窗朝向） */
    public String[] timeLabelsWithWind = new
            String[]{"打开时间",
            "打开时间调整",
            "关闭时间",
            "关闭时间调整",
            "通风窗朝向"
    };
    /** 时间型参数项（pageType 5） */
    public String[] timeLabelsAlt = new
            String[]{"打开时间",
            "打开时间调整",
            "关闭时间",
            "关闭时间调整"
    };
    /** 窗帘参数项（pageType 6） */
    public String[] curtainLabels = new
            String[]{"帘幕展开时间",
            "帘幕收拢时间",
            "帘幕延迟时间",
            "光照传感器选择"
    };
    /** 加热 PID 参数项（pageType 7） */
    public String[] heatingPidLabels = new
            String[]{"加热P因子",
            "加热I因子",
            "加热D因子"
    };
    /** 方向选项列表（通风窗朝向选择用） */
    public String[] directionLabels = new
            String[]{"固定迎风窗",
            "固定背风窗",
            "固定不定向窗",
            "朝向-北",
            "朝向-东北",
            "朝向-东",
            "朝向-东南",
            "朝向-南",
            "朝向-西南",
            "朝向-西",
            "朝向-西北"
    };
    /** 光照传感器参数项（pageType 10） */
    public String[] lightLabels = new
            String[]{"最短开启时间",
            "最短关闭时间",
            "光照传感器选择"
    };
    /** CO2控制参数项（pageType 11） */
    public String[] co2Labels = new
            String[]{"C02控制死区",
            "CO2传感器选择"
    };
    /** 校准参数项（pageType 21） */
    public String[] calibrationLabels = new
            String[]{"外部温度校准",
            "外部湿度校准",
            "外部光照校准",
            "每分钟最大光强度变化",
            "降雨释放延时"
    };
    /** 当前选中的控制器索引（tableBar） */
    public int selectedDeviceIndex = 0;
    /** 当前选中的AD传感器索引 */
    public int selectedAdIndex = 0;
    /** tableBar1 的传感器名列表（pageType 6） */
    public List<String> adList = new ArrayList<>();

    /** 5 秒超时倒计时：发送时启动，到时后 dismiss */
    public CountDownTimer dismissTimer = new CountDownTimer(5000L, 1000L) {
        // Ticks are ignored; only expiry matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Reached only if no modifyParamTopic reply cancelled the timer within 5 s. It makes
            // the same dismiss() call that the reply path makes.
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_kc_a;
    }

    /** 初始化标题栏，右侧确定按钮触发发送 */
    public final void initTitle() {
        // The right-hand confirm text is the only trigger for sending, and the left back icon is
        // turned off.
        new TitleBar
                .TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap restarts the timer and sends the whole current bean again.
                        sendModifiedParam();
                    }
                })
                .setTitle(this.pageTitle)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every view access elsewhere in this class depends on this
        // having run.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops a pending onFinish from calling dismiss() after the activity is
        // gone.
        this.dismissTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Must come first: initTitle reads pageTitle, and loadListData reads pageType and the
        // injected beans.
        ARouter.getInstance().inject(this);
        this.initTitle();
        // Fills deviceNames before bindDeviceTableBar hands that list to tableBar. It also swaps
        // the label lists before the adapters below capture them.
        this.loadListData();
        // Its click listener uses valueAdapter, which is assigned a few lines later. This works
        // because tab clicks can only arrive after onCreateView has returned.
        this.bindDeviceTableBar();

        // 使用自定义 LinearLayoutManager 禁止内部滚动
        this.layoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // labelAdapter shows leftLabels in recyclerView1, and valueAdapter shows rightLabels in
        // recyclerView2.
        this.labelAdapter = new LabelAdapter(this, this.leftLabels);
        this.valueAdapter = new ValueAdapter(this, this.rightLabels);
        this.recyclerView1.setLayoutManager(this.layoutManager1);
        this.recyclerView2.setLayoutManager(this.layoutManager2);
        this.recyclerView1.setAdapter(this.labelAdapter);
        this.recyclerView2.setAdapter(this.valueAdapter);
    }

    /** MQTT 消息回调：收到 modifyParamTopic 后取消倒计时并处理结果 */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305 carries an MQTT payload here; events with other codes are ignored.
        if (eventMessage.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) eventMessage.getData();
            String data = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(data);
                // getString throws JSONException when MsgType is absent. That lands in the catch,
                // so such a message is dropped without effect.
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are skipped without logging; every other type is logged
                // before its type is checked.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(data);
                    // A modifyParamTopic reply ends the wait. The timeout is cancelled first so
                    // that onFinish cannot call dismiss() a second time, and then the result is
                    // shown from the reply JSON.
                    if (msgType.equals("modifyParamTopic")) {
                        this.dismissTimer.cancel();
                        dismiss();
                        showResultToast(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /** 发送修改后的参数到设备，并启动 5 秒超时定时器 */
    public final void sendModifiedParam() {
        // Starts the timer before the message is built and posted, so the 5-second window covers
        // the send itself.
        String modifiedParam;
        this.dismissTimer.start();
        this.showControl();
        switch (this.pageType) {
            case 4:
                // Setting MsgType on the bean makes the serialized JSON carry modifyParamTopic,
                // the same type the reply handler waits for.
                this.param4.setMsgType("modifyParamTopic");
                // The whole bean is serialized, so edits written to every DEV entry are sent, not
                // only those of the controller selected in tableBar.
                modifiedParam = JsonUtil.toJson(this.param4);
                break;
            case 5:
                this.param5.setMsgType("modifyParamTopic");
                modifiedParam = JsonUtil.toJson(this.param5);
                break;
            case 6:
                this.param6.setMsgType("modifyParamTopic");
                modifiedParam = JsonUtil.toJson(this.param6);
                break;
            case 7:
                this.param7.setMsgType("modifyParamTopic");
                modifiedParam = JsonUtil.toJson(this.param7);
                break;
            case 10:
                this.param10.setMsgType("modifyParamTopic");
                modifiedParam = JsonUtil.toJson(this.param10);
                break;
            case 11:
                this.param11.setMsgType("modifyParamTopic");
                modifiedParam = JsonUtil.toJson(this.param11);
                break;
            case 21:
                this.param21.setMsgType("modifyParamTopic");
                modifiedParam = JsonUtil.toJson(this.param21);
                break;
            default:
                // Any pageType outside the seven handled ones posts an empty string.
                modifiedParam = "";
                break;
        }
        // Nothing here waits for a reply; the wait ends through the timer or onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), modifiedParam);
    }

    /** 根据 pageType 加载两个列表的参数名和控制器名 */
    public final void loadListData() {
        // Any pageType without its own case leaves leftLabels, rightLabels and deviceNames empty,
        // so both lists show no rows.
        switch (this.pageType) {
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            default:
                break;
            case 4:
                // 通风窗朝向/开关窗 pageType 4
                // 无需左侧列表
                this.recyclerView1.setVisibility(View.GONE);
                // A non-null set block selects the four-row list. A null one adds a fifth row, the
                // vent direction, which bindParam4Item binds at position 4.
                if (this.param4.getParam().getSet() != null) {
                    this.rightLabels = Arrays.asList(this.timeLabels);
                } else {
                    this.rightLabels = Arrays.asList(this.timeLabelsWithWind);
                }
                // Adds one tab name per DEV entry, in DEV order. A tab index therefore equals a
                // DEV index, which is how selectedDeviceIndex is used in the bind methods.
                for (
                        A_GetParamId4.ParamBean.ConfigBean.DEVBean device : this.param4
                        .getParam()
                        .getConfig()
                        .getDEV()
                ) {
                    this.deviceNames.add(device.getN());
                }
                break;
            case 5:
                // 时间控制参数 pageType 5
                // 无需左侧列表
                this.recyclerView1.setVisibility(View.GONE);
                // Uses the same four time labels as pageType 4, with no direction row.
                this.rightLabels = Arrays.asList(this.timeLabelsAlt);
                for (
                        A_GetParamId5.ParamBean.ConfigBean.DEVBean device : this.param5
                        .getParam()
                        .getConfig()
                        .getDEV()
                ) {
                    this.deviceNames.add(device.getN());
                }
                break;
            case 6:
                // 调幕(窗帘）参数 pageType 6
                this.recyclerView2.setVisibility(View.VISIBLE);
                this.tableBar1.setVisibility(View.VISIBLE);
                this.recyclerView1.setVisibility(View.GONE);
                this.tableBar1.setVisibility(View.GONE);
                this.rightLabels = Arrays.asList(this.curtainLabels);
                for (
                        A_GetParamId6.ParamBean.ConfigBean.DEVBean device : this.param6
                        .getParam()
                        .getConfig()
                        .getDEV()
                ) {
                    this.deviceNames.add(device.getN());
                }
                // With no AD list, adList stays empty. The sensor picker in bindParam6Item then
                // has no names to offer.
                if (this.param6.getParam().getConfig().getAD() == null) {
                    this.tableBar1.setVisibility(View.GONE);
                    this.recyclerView1.setVisibility(View.GONE);
                    break;
                } else {
                    for (
                            String adName : this.param6.getParam().getConfig().getAD()
                    ) {
                        // adList keeps the AD names in the order given, and bindAdTableBar shows
                        // it as tabs.
                        this.adList.add(adName);
                    }
                    this.bindAdTableBar();
                    break;
                }
            case 7:
                // 加温参数 pageType 7
                this.recyclerView1.setVisibility(View.VISIBLE);
                this.recyclerView2.setVisibility(View.GONE);
                this.tableBar.setVisibility(View.GONE);
                this.leftLabels = Arrays.asList(this.heatingPidLabels);
                break;
            case 10:
                // 光照传感器参数 pageType 10
                for (
                        A_GetParamId10.ParamBean.ConfigBean.DEVBean device : this.param10
                        .getParam()
                        .getConfig()
                        .getDEV()
                ) {
                    this.deviceNames.add(device.getN());
                }
                // Each AD entry yields one calibration row in leftLabels and one pickable name in
                // adNames, in the same order. LabelAdapter's row position therefore indexes AD
                // directly.
                for (
                        A_GetParamId10.ParamBean.ConfigBean.ADBean ad : this.param10
                        .getParam()
                        .getConfig()
                        .getAD()
                ) {
                    this.leftLabels.add(ad.getN() + "-偏差校准");
                    this.adNames.add(ad.getN());
                }
                // With two or more sensors, three aggregate choices are added to adNames only. For
                // example, sensors A and B give five picker entries (A, B, highest, lowest,
                // average) but two calibration rows. A single sensor gets no aggregates.
                if (this.adNames.size() >= 2) {
                    this.adNames.add("最高光照");
                    this.adNames.add("最低光照");
                    this.adNames.add("平均光照");
                }
                // Three value rows per controller: minimum on time, minimum off time and sensor
                // choice.
                this.rightLabels = Arrays.asList(this.lightLabels);
                break;
            case 11:
                // CO2参数 pageType 11
                for (
                        A_GetParamId11.ParamBean.ConfigBean.DEVBean device : this.param11
                        .getParam()
                        .getConfig()
                        .getDEV()
                ) {
                    this.deviceNames.add(device.getN());
                }
                // Same pairing as pageType 10: one ppm offset row and one picker name per AD
                // entry, in AD order.
                for (
                        A_GetParamId11.ParamBean.ConfigBean.ADBean ad : this.param11
                        .getParam()
                        .getConfig()
                        .getAD()
                ) {
                    this.leftLabels.add(ad.getN() + "-偏差校准");
                    this.adNames.add(ad.getN());
                }
                // The same two-sensor threshold adds concentration aggregates to the picker list.
                if (this.adNames.size() >= 2) {
                    this.adNames.add("最高浓度");
                    this.adNames.add("最低浓度");
                    this.adNames.add("平均浓度");
                }
                this.rightLabels = Arrays.asList(this.co2Labels);
                break;
            case 21:
                // 校准参数 pageType 21
                // 无需表格
                this.recyclerView1.setVisibility(View.VISIBLE);
                this.recyclerView2.setVisibility(View.GONE);
                this.tableBar.setVisibility(View.GONE);
                // Arrays.asList gives a fixed-size list, whereas cases 10 and 11 add to the
                // field's original ArrayList.
                this.leftLabels = Arrays.asList(this.calibrationLabels);
                break;
        }
    }

    /** 按所选控制器显示参数的列表适配器，点击弹出编辑对话框 */
    public class ValueAdapter
            extends BaseAdapter<String> {
        /**
         * Serves recyclerView2. Its rows are the per-controller values read from
         * DEV[selectedDeviceIndex].
         */
        public ValueAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            // tv1 shows the label. tv2 and the click handler are set by the pageType-specific bind
            // method.
            holder.setText(R.id.tv1, list.get(position));
            final LinearLayout layout = (LinearLayout) holder.getView(R.id.lin_parent);
            // pageType 7 and 21 hide recyclerView2 in loadListData, so those cases bind nothing
            // beyond the label here.
            switch (A_BaseDvConfigActivity.this.pageType) {
                case 1:
                case 2:
                case 3:
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                default:
                    break;
                case 4:
                    A_BaseDvConfigActivity.this.bindParam4Item(holder, position, layout, list);
                    break;
                case 5:
                    A_BaseDvConfigActivity.this.bindParam5Item(holder, position, layout, list);
                    break;
                case 6:
                    A_BaseDvConfigActivity.this.bindParam6Item(holder, position, layout, list);
                    break;
                case 7:
                    break;
                case 10:
                    A_BaseDvConfigActivity.this.bindParam10Item(holder, position, layout, list);
                    break;
                case 11:
                    A_BaseDvConfigActivity.this.bindParam11Item(holder, position, layout, list);
                    break;
            }
        }
    }

    /** 校准、PID 等参数的列表适配器，无数据时提示未添加传感器 */
    public class LabelAdapter
            extends BaseAdapter<String> {
        /**
         * Serves recyclerView1: the PID, calibration and per-sensor offset rows from leftLabels.
         */
        public LabelAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // After the base empty-state bind, pageType 6 and 11 replace the empty text with a
            // no-sensor message. Every other type keeps the base text.
            super.toBindEmptyViewHolder(holder);
            switch (A_BaseDvConfigActivity.this.pageType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                default:
                    break;
                case 6:
                case 11:
                    holder.setText(R.id.tv_empty, "未添加传感器！");
                    break;
            }
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            holder.setText(R.id.tv1, list.get(position));
            final LinearLayout layout = (LinearLayout) holder.getView(R.id.lin_parent);
            // pageType 4 and 5 go to placeholder binders and pageType 7 to an empty one, so those
            // rows show only their labels.
            switch (A_BaseDvConfigActivity.this.pageType) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                default:
                    break;
                case 4:
                    A_BaseDvConfigActivity.this.bindParam4Placeholder(holder, position, layout, list);
                    break;
                case 5:
                    A_BaseDvConfigActivity.this.bindParam5Placeholder(holder, position, layout, list);
                    break;
                case 7:
                    A_BaseDvConfigActivity.this.bindReserved2(holder, position, layout, list);
                    break;
                case 10:
                    A_BaseDvConfigActivity.this.bindParam10AdItem(holder, position, layout, list);
                    break;
                case 11:
                    A_BaseDvConfigActivity.this.bindParam11AdItem(holder, position, layout, list);
                    break;
                case 21:
                    A_BaseDvConfigActivity.this.bindParam21Item(holder, position, layout, list);
                    break;
            }
        }
    }
    public final void bindParam11Item(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        // Reads the DEV entry for the selected tab on every bind. A tab change followed by
        // notifyDataSetChanged therefore shows another controller's values in the same rows.
        final A_GetParamId11.ParamBean.ConfigBean.DEVBean tempBean = param11.getParam().getConfig().getDEV().get(selectedDeviceIndex);
        switch (position){
            case 0:
                // DZ is shown with a ppm suffix and stored exactly as typed, with no range check.
                holder.setText(R.id.tv2, tempBean.getDZ()+"ppm");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "ppm")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        // The bean is updated first, and the row text is then
                                        // rebuilt from the bean.
                                        tempBean.setDZ(value);
                                        holder.setText(R.id.tv2,tempBean.getDZ()+"ppm");
                                    }
                                }).show(layout,tempBean.getDZ());
                    }
                });
                break;
            case 1:
                // With no sensors the picker row is hidden. Its text and click handler are still
                // set.
                if (adNames.size()<=0){
                    layout.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv2, tempBean.getSN());
                // Param11SnPickListener offers adNames, including any aggregate entries, and
                // writes the choice into SN.
                layout.setOnClickListener(new Param11SnPickListener(this, holder, tempBean));
                break;
        }
    }
    public final void bindParam10Item(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        // Bound against the controller selected in tableBar, like the other ValueAdapter binders.
        final A_GetParamId10.ParamBean.ConfigBean.DEVBean tempBean = param10.getParam().getConfig().getDEV().get(selectedDeviceIndex);
        switch (position){
            case 0:
                // OT holds minutes, as the write-back through parseHmToMinutes shows. It is
                // multiplied by 60 before formatClockInt, so "90" is passed as 5400.
                holder.setText(R.id.tv2, DateUtils.formatClockInt(Integer.parseInt(tempBean.getOT())*60));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker starts at the stored time, rebuilt into a Date with pattern
                        // HH:mm at click time so that it reflects earlier edits.
                        Date dataTime = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(tempBean.getOT())*60),"HH:mm");
                        TimePickerWithDate.create(A_BaseDvConfigActivity.this,"HH:mm",false,false,false,true,true,false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String selectData) {
                                        holder.setText(R.id.tv2, selectData);
                                        // The chosen HH:mm goes back as a minute count in string
                                        // form, matching how the row reads OT.
                                        tempBean.setOT(DateUtils.parseHmToMinutes(selectData)+"");
                                    }
                                }).showWithDate(dataTime);
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv2, DateUtils.formatClockInt(Integer.parseInt(tempBean.getCT())*60));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date dataTime = DateUtils.parseDate(DateUtils.formatClockInt(Integer.parseInt(tempBean.getCT())*60),"HH:mm");
                        TimePickerWithDate.create(A_BaseDvConfigActivity.this,"HH:mm",false,false,false,true,true,false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String selectData) {
                                        holder.setText(R.id.tv2, selectData);
                                        // CT uses the same minute encoding as OT.
                                        tempBean.setCT(DateUtils.parseHmToMinutes(selectData)+"");
                                    }
                                }).showWithDate(dataTime);
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, tempBean.getSN());
                // The sensor choice can be an AD name or, with two or more sensors, one of the
                // aggregate entries.
                layout.setOnClickListener(new Param10SnPickListener(this, holder, tempBean));
                break;
        }
    }
    public final void bindParam4Item(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        final A_GetParamId4.ParamBean.ConfigBean.DEVBean tempBean = param4.getParam().getConfig().getDEV().get(selectedDeviceIndex);
        // Visibility is reset because position 4 may have hidden this recycled row during an
        // earlier bind.
        layout.setVisibility(View.VISIBLE);
        switch (position){
            case 0:
                holder.setText(R.id.tv2, tempBean.getOT()+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        // Values below 10 are raised to 10, so 7 is stored as "10"
                                        // and shown as 10S. There is no upper limit.
                                        int tempValue = Integer.parseInt(value);
                                        if (tempValue<10){
                                            tempValue=10;
                                        }
                                        tempBean.setOT(tempValue+"");
                                        holder.setText(R.id.tv2,tempValue+"S");
                                    }
                                }).show(layout,tempBean.getOT());
                    }
                });
                break;
            case 1:
                // OTA is stored in hundredths of a second: "150" displays as 1.5S.
                float tempCT2 = Float.parseFloat(tempBean.getOTA())/100.0F;
                holder.setText(R.id.tv2, tempCT2+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-read at click time so the popup shows the latest stored value, not
                        // the one seen at bind time.
                        float tempCT3 = Float.parseFloat(tempBean.getOTA())/100.0F;
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        // 以 0.01S 为单位保存，最大 5S
                                        float hundredths = Float.parseFloat(value)*100.0F;
                                        if (hundredths>500){
                                            hundredths=500;
                                        }
                                        // For example, 1.25 becomes 125, is shown as 1.25S and is
                                        // stored as "125". An input of 8 becomes 800, is capped to
                                        // 500, is shown as 5.0S and is stored as "500".
                                        float resultValue = hundredths/100.0F;
                                        holder.setText(R.id.tv2,resultValue+"S");
                                        tempBean.setOTA((int) hundredths+"");
                                    }
                                }).show(layout,tempCT3+"");
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, tempBean.getCT()+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        // Same lower bound of 10 as the open time.
                                        int tempValue = Integer.parseInt(value);
                                        if (tempValue<10){
                                            tempValue=10;
                                        }
                                        tempBean.setCT(tempValue+"");
                                        holder.setText(R.id.tv2,tempValue+"S");
                                    }
                                }).show(layout,tempBean.getCT());
                    }
                });
                break;
            case 3:
                // CTA uses the same hundredths encoding and 500 cap as OTA.
                float tempCT = Float.parseFloat(tempBean.getCTA())/100.0F;
                holder.setText(R.id.tv2, tempCT+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float tempCT3 = Float.parseFloat(tempBean.getCTA())/100.0F;
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        float hundredths = Float.parseFloat(value)*100.0F;
                                        if (hundredths>500){
                                            hundredths=500;
                                        }
                                        float resultValue = hundredths/100.0F;
                                        holder.setText(R.id.tv2,resultValue+"S");
                                        tempBean.setCTA((int) hundredths+"");
                                    }
                                }).show(layout,tempCT3+"");
                    }
                });
                break;
            case 4:
                // Hidden when a set block exists, which is the same test loadListData uses to
                // choose between the four- and five-label lists.
                if (param4.getParam().getSet()!=null){
                    layout.setVisibility(View.GONE);
                }else{
                    layout.setVisibility(View.VISIBLE);
                }
                // DIR is an index into directionLabels, so "3" shows directionLabels[3].
                // DirectionPickListener writes the picked index back.
                int tempPosition = Integer.parseInt(tempBean.getDIR());
                holder.setText(R.id.tv2, directionLabels[tempPosition]);
                layout.setOnClickListener(new DirectionPickListener(this, tempBean, holder));
                break;
        }
    }


    public final void bindParam5Item(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        // Positions 0 to 3 follow the same rules as in bindParam4Item, applied to param5 beans.
        // Open and close times are raised to at least 10 S, and the adjustments are stored in
        // hundredths capped at 500.
        final A_GetParamId5.ParamBean.ConfigBean.DEVBean tempBean = param5.getParam().getConfig().getDEV().get(selectedDeviceIndex);
        switch (position){
            case 0:
                holder.setText(R.id.tv2, tempBean.getOT()+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        // Values below 10 are raised to 10.
                                        int tempValue = Integer.parseInt(value);
                                        if (tempValue<10){
                                            tempValue=10;
                                        }
                                        tempBean.setOT(tempValue+"");
                                        holder.setText(R.id.tv2,tempValue+"S");
                                    }
                                }).show(layout,tempBean.getOT());
                    }
                });
                break;
            case 1:
                float tempCT2 = Float.parseFloat(tempBean.getOTA())/100.0F;
                holder.setText(R.id.tv2, tempCT2+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float tempCT3 = Float.parseFloat(tempBean.getOTA())/100.0F;
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        // Same encoding: 2.5 is stored as "250", and any value
                                        // above 5 S is stored as "500".
                                        float hundredths = Float.parseFloat(value)*100.0F;
                                        if (hundredths>500){
                                            hundredths=500;
                                        }
                                        float resultValue = hundredths/100.0F;
                                        holder.setText(R.id.tv2,resultValue+"S");
                                        tempBean.setOTA((int) hundredths+"");
                                    }
                                }).show(layout,tempCT3+"");
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv2, tempBean.getCT()+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        int tempValue = Integer.parseInt(value);
                                        if (tempValue<10){
                                            tempValue=10;
                                        }
                                        tempBean.setCT(tempValue+"");
                                        holder.setText(R.id.tv2,tempValue+"S");
                                    }
                                }).show(layout,tempBean.getCT());
                    }
                });
                break;
            case 3:
                float tempCT = Float.parseFloat(tempBean.getCTA())/100.0F;
                holder.setText(R.id.tv2, tempCT+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float tempCT3 = Float.parseFloat(tempBean.getCTA())/100.0F;
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        // CTA uses the same hundredths encoding and cap.
                                        float hundredths = Float.parseFloat(value)*100.0F;
                                        if (hundredths>500){
                                            hundredths=500;
                                        }
                                        float resultValue = hundredths/100.0F;
                                        holder.setText(R.id.tv2,resultValue+"S");
                                        tempBean.setCTA((int) hundredths+"");
                                    }
                                }).show(layout,tempCT3+"");
                    }
                });
                break;
        }
    }
    public final void bindParam21Item(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        // The config is a plain list of the five calibration values by position, in the same order
        // as calibrationLabels.
        final List tempBean = param21.getParam().getConfig();
        String tempUnit = "";
        // The unit depends only on the row: for example, position 1 with value "5" shows 5%, and
        // positions 2 and 3 both use klux.
        switch (position){
            case 0:
                tempUnit= "°C";
                break;
            case 1:
                tempUnit= "%";
                break;
            case 2:
            case 3:
                tempUnit= "klux";
                break;
            case 4:
                tempUnit= "Min";
                break;
        }

        holder.setText(R.id.tv2, tempBean.get(position)+tempUnit);
        // Each row gets its own listener class, and the classes differ only in input limits: none
        // for rows 0 and 1, integers -100..100 for row 2, and integers 1..1000 for rows 3 and 4.
        switch (position){
            case 0:
                layout.setOnClickListener(new TemperatureEditListener(this, list, position, tempUnit, tempBean, holder, layout));
                break;
            case 1:
                layout.setOnClickListener(new PercentEditListener(this, list, position, tempUnit, tempBean, holder, layout));
                break;
            case 2:
                layout.setOnClickListener(new NegativeRangeEditListener(this, list, position, tempUnit, tempBean, holder, layout));
                break;
            case 3:
                layout.setOnClickListener(new IntRangeEditListener(this, list, position, tempUnit, tempBean, holder, layout));
                break;
            case 4:
                layout.setOnClickListener(new DelayRangeEditListener(this, list, position, tempUnit, tempBean, holder, layout));
                break;
        }
    }
    public final void bindParam6Item(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        final A_GetParamId6.ParamBean.ConfigBean.DEVBean tempBean = param6.getParam().getConfig().getDEV().get(selectedDeviceIndex);
        // Rows are recycled and case 3 may hide one, so visibility is reset before each bind.
        layout.setVisibility(View.VISIBLE);
        switch (position){
            case 0:
                holder.setText(R.id.tv2, tempBean.getOT()+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup limits input to integers 10..10000. The row then shows the
                        // popup's second confirm argument rather than text rebuilt here.
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setRange(10,10000).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        tempBean.setOT(value);
                                        holder.setText(R.id.tv2,unit);
                                    }
                                }).show(layout,tempBean.getOT());
                    }
                });
                break;
            case 1:
                holder.setText(R.id.tv2, tempBean.getCT()+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setRange(10,10000).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        tempBean.setCT(value);
                                        holder.setText(R.id.tv2, unit);
                                    }
                                }).show(layout,tempBean.getCT());
                    }
                });
                break;
            case 2:
                // Same hundredths encoding and 500 cap as pageType 4.
                float tempCT2 = Float.parseFloat(tempBean.getOTA())/100.0F;
                holder.setText(R.id.tv2, tempCT2+"S");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float tempCT3 = Float.parseFloat(tempBean.getOTA())/100.0F;
                        InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "S")
                                .setNumberKind(InputPopup.NumberKind.FLOAT)
                                .setUnitType(InputPopup.UnitType.type2)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        float hundredths = Float.parseFloat(value)*100.0F;
                                        if (hundredths>500){
                                            hundredths=500;
                                        }
                                        float resultValue = hundredths/100.0F;
                                        holder.setText(R.id.tv2,resultValue+"S");
                                        tempBean.setOTA((int) hundredths+"");
                                    }
                                }).show(layout,tempCT3+"");
                    }
                });
                break;
            case 3:
                // Without SN the row is hidden and gets no click handler; the early return also
                // skips setText.
                if (tempBean.getSN() == null) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                holder.setText(R.id.tv2, tempBean.getSN());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // indexOf gives -1 when SN is not in adList, and that value is passed to
                        // showSelected unchanged.
                        int currentIndex = adList.indexOf(tempBean.getSN());
                        ChoicePickerPopup.create(A_BaseDvConfigActivity.this, adList)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        // adList holds the AD names, so the stored SN is always
                                        // one of those names.
                                        String sensorName = adList.get(index);
                                        holder.setText(R.id.tv2, sensorName);
                                        tempBean.setSN(sensorName);
                                    }
                                }).showSelected(currentIndex);
                    }
                });
                break;
        }
    }
    public final void bindParam10AdItem(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        // position indexes AD directly, because leftLabels was built with one row per AD entry, in
        // order.
        final A_GetParamId10.ParamBean.ConfigBean.ADBean tempBean = param10.getParam().getConfig().getAD().get(position);

        holder.setText(R.id.tv2, tempBean.getV()+"klux");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offset is limited to integers -100..100 and is stored as typed.
                InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "klux")
                        .setRange(-100,100).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String unit) {
                                tempBean.setV(value);
                                holder.setText(R.id.tv2,tempBean.getV()+"klux");
                            }
                        }).show(layout,tempBean.getV());
            }
        });
    }
    public final void bindParam11AdItem(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        final A_GetParamId11.ParamBean.ConfigBean.ADBean tempBean = param11.getParam().getConfig().getAD().get(position);

        holder.setText(R.id.tv2, tempBean.getV()+"ppm");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No range is set here. The row shows the popup's second confirm argument.
                InputPopup.create(A_BaseDvConfigActivity.this, list.get(position), "ppm")
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String unit) {
                                tempBean.setV(value);
                                holder.setText(R.id.tv2, unit);
                            }
                        }).show(layout,tempBean.getV());
            }
        });
    }
    public final void bindParam4Placeholder(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        // Reads the config and discards it; nothing in the row changes.
        param4.getParam().getConfig();
    }
    public final void bindParam5Placeholder(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {
        // Reads the config and discards it, like the pageType 4 placeholder.
        param5.getParam().getConfig();
    }
    public final void bindReserved1(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {

    }
    /**
     * Empty, so the pageType 7 PID rows get no value text and no click handler.
     */
    public final void bindReserved2(ViewHolder holder, final int position, final LinearLayout layout, final List<String> list) {

    }

    public final void bindDeviceTableBar() {
        // The tabs come from deviceNames, whose index order matches DEV, so tab position can be
        // used directly as selectedDeviceIndex.
        tableBar.setData(this.deviceNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every value row reads DEV[selectedDeviceIndex], so a full rebind moves all rows
                // to the chosen controller. Edits already written to other DEV beans stay there
                // for sending.
                selectedDeviceIndex = position;
                valueAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void bindAdTableBar() {
        // Tab positions line up with adList because both come from the same list.
        tableBar1.setData(this.adList);
        tableBar1.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Records the chosen sensor tab and rebinds every row of labelAdapter.
                selectedAdIndex = position;
                labelAdapter.notifyDataSetChanged();
            }
        });
    }


}
