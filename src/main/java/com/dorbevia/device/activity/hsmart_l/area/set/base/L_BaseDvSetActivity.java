/*
 * Edits a device parameter set received as an L_GetParamId7 route argument and posts it over MQTT.
 * onCreateView injects the arguments and builds the title bar, a period bar and a device bar. It
 * then builds three lists that read straight from paramData: the selected period's start time, the
 * selected device's start and stop temperatures in that period, and the two heating times. Popup
 * edits are written into paramData in place, so confirming only serializes it. A five-second timer
 * closes the loading view unless a "modifyParamTopic" reply arrives first through EventBus and
 * closes it with the result.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId7;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;

/**
 * 逻辑：
 * 设备参数设置界面
 * 作用：
 * 设置各时段的开始时间、设备启动/停止温度以及加热开启/暂停时间，并通过 MQTT 下发。
 */

@Route(path = "/device/L_BaseDvSetActivity")
public class L_BaseDvSetActivity extends BaseQmttEventActivity {

    /**
     * Route argument. Only the value 7 fills the period names, refreshes the lists on bar clicks
     * and puts paramData into the payload of sendParams.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * Parameter tree that the adapters edit in place. Everything shown and sent is read from it,
     * so it must be set before the init steps in onCreateView run.
     */
    @Autowired(name = "getParamId7")
    public L_GetParamId7 paramData;
    /**
     * The adapters are kept in fields so the bar click handlers can reach them through
     * getTimeAdapter and getTempAdapter.
     */
    public TimePeriodAdapter timePeriodAdapter;
    public LinearLayoutManager layoutManager;
    public DevTempAdapter devTempAdapter;
    public LinearLayoutManager layoutManager2;
    public TempRangeAdapter rangeTempAdapter;
    public LinearLayoutManager layoutManager3;
    /**
     * These start as empty lists and are replaced in initLists with the label arrays before the
     * adapters are built.
     */
    public List<String> startTimeList = new ArrayList<>();
    public List<String> tempList = new ArrayList<>();
    public List<String> heatTimeList = new ArrayList<>();

    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.tableBar2)
    public TableBar tableBar2;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    public RecyclerView recyclerView3;

    /**
     * Labels for the period bar. They are used only when pageType is 7; otherwise periodList stays
     * empty.
     */
    public String[] periodNames = {"时段一", "时段二", "时段三", "时段四"};
    public String[] startTimeLabels = {"开始时间"};
    public String[] tempLabels = {"启动温度", "停止温度"};
    public String[] heatLabels = {"加热开启时间", "加热暂停时间"};
    public Integer[] iconIds = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};

    /**
     * 当前选中的时间段索引
     */
    public int selectedPeriod = 0;

    /**
     * 当前选中的设备索引
     */
    public int selectedSlot = 0;

    public List<String> periodList = new ArrayList<>();
    /**
     * Holds the names taken from index 0 of each DEV entry of the period selected at init time.
     * initSlots appends to this list without clearing it first.
     */
    public List<String> slotList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_set_dv_l;
    }

    /**
     * 初始化顶部标题栏。
     * 设置标题栏的背景、文字以及确认按钮等。
     */
    public final void initTitle() {
        // 初始化标题栏
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))//设置标题栏背景颜色
                .setShowLeftBackIcon(false)//设置是否显示左侧返回图标
                .setTextColor(getResources().getColor(com.base.R.color.white))//设置文字的颜色
                .setRightText("确定")//设置右边文字
                .setRightClickListener(new View.OnClickListener() {//设置右边的点击事件
                    @Override
                    public void onClick(View v) {
                        // 设置确认按钮点击事件，发送参数修改指令
                        confirm(L_BaseDvSetActivity.this);
                    }
                })
                .setTitle(title)//设置中间文字
                .createPresenter();
    }

    /**
     * Static forwarder used by the title bar's click handler. It has the same effect as calling
     * sendParams on the activity.
     */
    public static void confirm(L_BaseDvSetActivity activity) {
        activity.sendParams();
    }

    /**
     * 倒计时定时器，用于限制发送参数后的等待时间（5秒）。
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        // Ticks are ignored; only the end of the five seconds matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Runs only if the timer was not cancelled, meaning no modifyParamTopic reply arrived
            // within five seconds. It then closes the loading view.
            dismiss();
        }
    };

    /**
     * 发送参数以修改设备配置。
     * 仅当页面类型为 7 时才携带参数内容。
     *
     * 什么情况调用本方法：
     * 1. 顶部状态栏的确认按钮的时候才触发该方法
     */
    public final void sendParams() {
        // The timer starts before the message is posted, so the loading view is removed after five
        // seconds even if no reply arrives.
        dismissTimer.start();  // 启动定时器，限制操作时间
        showControl();  // 显示加载中的界面

        // For any pageType other than 7, the posted payload is the empty string.
        String json = "";
        if (pageType == 7) {
            // This is the same MsgType value that onEventBusMessage matches in incoming replies.
            paramData.setMsgType("modifyParamTopic");
            json = JsonUtil.toJson(paramData);
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);  // 发送 MQTT 消息
    }

    public final void initLists() {
        // Arrays.asList gives fixed-size lists backed by the label arrays, so rows cannot be added
        // or removed through these lists.
        startTimeList = Arrays.asList(startTimeLabels);
        tempList = Arrays.asList(tempLabels);
        heatTimeList = Arrays.asList(heatLabels);
    }

    /**
     * 初始化时段选择栏，设置当前选中的时段并更新 UI
     *
     * 什么情况调用本方法：
     * 1.用来初始化时间段相关的界面
     */
    public final void initPeriods() {
        // For other page types periodList stays empty, and the bar receives an empty list.
        if (pageType == 7) {
            periodList = Arrays.asList(periodNames);
        }
        // The initial period comes from the status T1 value and is used as an index into TIME and
        // into the bar. For example, T1 = 2 selects the third TIME entry and 时段三.
        selectedPeriod = paramData.getParam().getStatus().getT1();

        tableBar.setData(periodList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Only the start-time and temperature lists depend on the selection. The heating
                // list reads values that do not depend on the period, so it is not refreshed.
                setSelectedPeriod(L_BaseDvSetActivity.this, index);
                if (pageType == 7) {
                    getTimeAdapter(L_BaseDvSetActivity.this).notifyDataSetChanged();
                    getTempAdapter(L_BaseDvSetActivity.this).notifyDataSetChanged();
                }
            }
        });
        tableBar.setChoseIndex(selectedPeriod);
    }

    public static int getSelectedPeriod(L_BaseDvSetActivity activity) {
        return activity.selectedPeriod;
    }

    /**
     * Returns the value passed in. It does not notify any adapter, so callers refresh the lists
     * themselves.
     */
    public static int setSelectedPeriod(L_BaseDvSetActivity activity, int selectedPeriod) {
        activity.selectedPeriod = selectedPeriod;

        return selectedPeriod;
    }

    /**
     * 初始化设备选择栏，取当前时段下各设备的名称
     *
     * 什么情况调用本方法：
     * 1.初始化设备选择界面
     */
    public final void initSlots() {
        // Reads DEV for the period selected at this moment. In each entry, index 0 is the name
        // shown on the bar, 1 is the start temperature and 2 is the stop temperature, as used by
        // DevTempAdapter.
        List<List<String>> dev = paramData.getParam().getSet().getTIME().get(selectedPeriod).getDEV();
        for (List<String> f : dev) {
            slotList.add(f.get(0));
        }

        tableBar2.setData(slotList);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Changing the device keeps the current period. Redrawing the temperature list
                // makes its rows show the newly selected device's values.
                setSelectedSlot(L_BaseDvSetActivity.this, index);
                if (pageType == 7) {
                    getTimeAdapter(L_BaseDvSetActivity.this).notifyDataSetChanged();
                    getTempAdapter(L_BaseDvSetActivity.this).notifyDataSetChanged();
                }
            }
        });
    }

    public static int getSelectedSlot(L_BaseDvSetActivity activity) {
        return activity.selectedSlot;
    }

    public static int setSelectedSlot(L_BaseDvSetActivity activity, int selectedSlot) {
        activity.selectedSlot = selectedSlot;

        return selectedSlot;
    }

    public static TimePeriodAdapter getTimeAdapter(L_BaseDvSetActivity activity) {
        return activity.timePeriodAdapter;
    }

    public static DevTempAdapter getTempAdapter(L_BaseDvSetActivity activity) {
        return activity.devTempAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields. Every init step that touches tableBar, tableBar2 or the
        // RecyclerViews needs this to have run first.
        ButterKnife.bind(this);
    }

    /**
     * 初始化各个组件
     */
    @Override
    public void onCreateView() {
        // Injection must come first, because initTitle uses title while initPeriods and initSlots
        // read pageType and paramData.
        ARouter.getInstance().inject(this);

        initTitle();

        // 初始化时段选择表和设备选择表
        initPeriods();
        // Runs after initPeriods so the device names belong to the period read from the status.
        initSlots();

        // 初始化各个列表数据
        initLists();

        // 初始化时间选择适配器
        layoutManager = new LinearLayoutManager(this);
        // Built after initLists, so the adapters get the label lists instead of the empty initial
        // ones.
        timePeriodAdapter = new TimePeriodAdapter(this, startTimeList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(timePeriodAdapter);

        // 初始化温度设置适配器
        layoutManager2 = new LinearLayoutManager(this);
        devTempAdapter = new DevTempAdapter(this, tempList);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(devTempAdapter);

        // 初始化加热时间设置适配器
        layoutManager3 = new LinearLayoutManager(this);
        rangeTempAdapter = new TempRangeAdapter(this, heatTimeList);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setAdapter(rangeTempAdapter);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Shows the start-time row with the TM value of the selected period. The row is hidden when
     * that period's EN flag is false.
     */
    public class TimePeriodAdapter extends BaseAdapter<String> {

        public TimePeriodAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linearParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));
            ImageView icon = holder.getView(R.id.iv1);

            // The period is read again on each bind, so notifyDataSetChanged after a bar click is
            // enough to update the row.
            L_GetParamId7.ParamBean.SetBean.TIMEBean timeBean = paramData.getParam().getSet().getTIME().get(getSelectedPeriod(L_BaseDvSetActivity.this));

            if (timeBean.isEN()) {
                linearParent.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        // For the start-time row the arrow is removed and the icon kept invisible
                        // but still taking space. No click listener is set, so TM is only
                        // displayed here.
                        ImageView arrow = holder.getView(R.id.iv_s);
                        arrow.setVisibility(View.GONE);
                        icon.setVisibility(View.INVISIBLE);
                        holder.setText(R.id.tv3, timeBean.getTM());
                        break;
                }
            } else {
                linearParent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the start and stop temperatures of the selected device in the selected period, and
     * edits them through an input popup.
     */
    public class DevTempAdapter extends BaseAdapter<String> {
        public DevTempAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linearParent = holder.getView(R.id.lin_parent);
            // When the selected period is disabled, both the rows and the device bar are hidden.
            if (paramData.getParam().getSet().getTIME().get(getSelectedPeriod(L_BaseDvSetActivity.this)).isEN()) {
                linearParent.setVisibility(View.VISIBLE);
                tableBar2.setVisibility(View.VISIBLE);

                // strings is the DEV entry held inside paramData, so strings.set in the popup
                // callbacks changes what sendParams later serializes.
                List<String> strings = paramData.getParam().getSet().getTIME().get(getSelectedPeriod(L_BaseDvSetActivity.this)).getDEV().get(getSelectedSlot(L_BaseDvSetActivity.this));
                TextView tv = holder.getView(R.id.tv1);
                TextView tv2 = holder.getView(R.id.tv2);
                // The row title is the device name followed by the label. For example, the name
                // "A" and the label 启动温度 give "A启动温度".
                holder.setText(R.id.tv1, strings.get(0) + list.get(position));
                switch (position) {
                    case 0:
                        holder.setText(R.id.tv2, strings.get(1) + "°C");
                        linearParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup title is the row title text and its initial value is
                                // the stored temperature. The confirmed raw input replaces index
                                // 1, while tv2 shows the formatted text.
                                InputPopup.create(L_BaseDvSetActivity.this, tv.getText().toString(), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String inputStr, String showStr) {
                                        tv2.setText(showStr);
                                        strings.set(1, inputStr);
                                    }
                                }).show(linearParent, strings.get(1));
                            }
                        });
                        break;
                    case 1:
                        // Same flow as position 0, but for index 2, the stop temperature.
                        holder.setText(R.id.tv2, strings.get(2) + "°C");
                        linearParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(L_BaseDvSetActivity.this, tv.getText().toString(), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String inputStr, String showStr) {
                                        tv2.setText(showStr);
                                        strings.set(2, inputStr);
                                    }
                                }).show(linearParent, strings.get(2));
                            }
                        });
                        break;
                }
            } else {
                linearParent.setVisibility(View.GONE);
                tableBar2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the two heating times, HOT and HCT, in seconds. These belong to the whole set and do
     * not depend on the selected period or device.
     */
    public class TempRangeAdapter extends BaseAdapter<String> {

        public TempRangeAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            LinearLayout linearParent = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, list.get(position));
            TextView tv2 = holder.getView(R.id.tv2);
            String hot = paramData.getParam().getSet().getHOT();
            String hct = paramData.getParam().getSet().getHCT();
            switch (position) {
                case 0:
                    tv2.setText(hot + "S");
                    linearParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // setRange limits the input to 0 to 100. The confirmed value is stored
                            // with setHOT, so sendParams includes it.
                            InputPopup.create(L_BaseDvSetActivity.this, list.get(position), "S").setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String inputStr, String showStr) {
                                    tv2.setText(showStr);
                                    paramData.getParam().getSet().setHOT(inputStr);
                                }
                            }).show(linearParent, paramData.getParam().getSet().getHOT());
                        }
                    });
                    break;
                case 1:
                    tv2.setText(hct + "S");
                    linearParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as position 0, but it edits HCT through setHCT.
                            InputPopup.create(L_BaseDvSetActivity.this, list.get(position), "S").setRange(0, 100).setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String inputStr, String showStr) {
                                    tv2.setText(showStr);
                                    paramData.getParam().getSet().setHCT(inputStr);

                                }
                            }).show(linearParent, paramData.getParam().getSet().getHCT());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 接收 EventBus 消息的方法，处理来自 ServiceToActivity 的消息。
     *
     * @param baseEntity 通过 EventBus 传递的 API 结果
     *
     * 什么情况调用本方法：
     * 1. 订阅 ServiceToActivity 的消息，接收修改参数的反馈
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult baseEntity) {
        // Only code 305 carries an MQTT message; all other codes are ignored.
        switch (baseEntity.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) baseEntity.getData();
                String jsonString = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // getString throws JSONException when MsgType is missing. The exception is
                    // caught below, and the message is dropped after the stack trace is printed.
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are skipped without logging; every other message is
                    // logged before its type is matched.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(jsonString);
                        switch (msgType) {
                            case "modifyParamTopic":
                                // Cancelling the timer keeps onFinish from calling dismiss again
                                // after the reply has been handled.
                                dismissTimer.cancel();  // 取消定时器
                                dismiss();  // 关闭加载中的页面
                                showResultToast(jsonObject);  // 显示操作结果
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops onFinish from calling dismiss after the activity has been
        // destroyed.
        dismissTimer.cancel();
        super.onDestroy();
    }

}
