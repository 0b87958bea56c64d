/*
 * Screen for editing a device parameter set received as paramData and sending it back over MQTT.
 * tableBar lists the time slots and starts on the one given by the status T value, while tableBar2
 * lists the devices of that slot. Three lists show the slot's start time, the chosen device's two
 * temperatures, and the two delay values HOT and HCT, each editable through an input popup. The
 * title's right button serializes paramData, posts it and starts a five-second timer; the matching
 * modifyParamTopic reply cancels that timer. Tab labels, tab-click refresh and the sent payload
 * depend on pageType 7.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId7;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import picker.InputPopup;
import app.bar.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/C_BaseDvSetActivity")
public class C_BaseDvSetActivity extends BaseQmttEventActivity {

    @BindView(R2.id.tableBar) public TableBar tableBar;
    @BindView(R2.id.tableBar2) public TableBar tableBar2;
    @BindView(R2.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2) public RecyclerView recyclerView2;
    @BindView(R2.id.recyclerView3) public RecyclerView recyclerView3;

    /**
     * Filled in onCreateView from string resources. tabTitles has four entries, one tab per
     * time-slot index; the other three arrays feed the three lists through buildItemLists.
     */
    public String[] tabTitles;
    public String[] startTimes;
    public String[] tempUnits;
    public String[] todayTimeLabels;

    public TimeSlotAdapter timeAdapter;
    public DevTempAdapter devAdapter;
    public DelayAdapter tempAdapter;
    public LinearLayoutManager layoutManager;

    public LinearLayoutManager layoutManager2;
    public LinearLayoutManager layoutManager3;
    public List<String> timeItems = new ArrayList<>();
    public List<String> devItems = new ArrayList<>();
    public List<String> tempItems = new ArrayList<>();

    public Integer[] arrowIcons = {R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Index into paramData's TIME list and into tableBar's tabs. It is set from the status T value
     * in initTableBar and by tab clicks, and the time and device adapters read it on every bind.
     */
    public int selectedTime = 0;
    /**
     * Index into the DEV list of the selected slot, chosen through tableBar2; it starts at the
     * first device.
     */
    public int selectedDev = 0;

    /**
     * Only pageType 7 has behaviour: tab labels, refresh on tab clicks, and the payload in
     * sendSettings. With the default 0, tableBar gets an empty list and an empty string is posted.
     */
    @Autowired(name = "pageType") public int pageType = 0;
    @Autowired(name = "title") public String title = "";
    /**
     * Decoded from JSON by the injector. initTableBar, initDevTableBar and every adapter
     * dereference it, so it must be non-null by the time onCreateView runs them.
     */
    @Autowired(name = "getParamId7") public HC_GetParamId7 paramData;

    public List<String> tabList = new ArrayList<>();
    public List<String> devTabList = new ArrayList<>();

    /**
     * Five-second timeout with a one-second tick that does nothing, started by sendSettings. If no
     * modifyParamTopic reply cancels it first, onFinish calls the inherited dismiss after 5000 ms.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override public void onTick(long l) {}

        @Override public void onFinish() {

            dismiss();
        }
    };

    @Override public int getLayoutId() {
        return R.layout.activity_base_set_dv_c;
    }

    /**
     * Builds the themed title bar with the injected title and a right-hand text button that
     * triggers sendSettings, so injection must already have run.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white)).setRightText("确定").setRightClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                sendSettings();
            }
        }).setTitle(title).createPresenter();
    }

    // ========== 发送设置 ==========

    public final void sendSettings() {
        // The timeout is started before posting, so a lost reply still ends in dismiss after five
        // seconds. A modifyParamTopic reply in onEventBusMessage cancels it.
        timeoutTimer.start();
        showControl();
        String json = "";


        switch (pageType) {
            case 0:
                break;
            // Tags the payload with the MsgType that the reply handler waits for, then serializes
            // the whole parameter object.
            case 7:
                paramData.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramData);
                break;
            default:
                break;
        }

        // Posts to the base topic path from TopicPaths20. For any pageType other than 7 the
        // payload is the empty string set above.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    // ========== 构建列表数据 ==========

    public final void buildItemLists() {
        // Arrays.asList gives fixed-size lists backed by the label arrays, so the arrays must
        // already exist. This yields one start-time row, two temperature rows and two delay rows,
        // and the adapters created afterwards hold these lists.
        timeItems = Arrays.asList(startTimes);
        devItems = Arrays.asList(tempUnits);
        tempItems = Arrays.asList(todayTimeLabels);
    }

    // ========== TableBar 初始化 ==========

    public final void initTableBar() {
        // Only pageType 7 supplies tab labels; otherwise tabList stays the empty list it started
        // as.
        switch (pageType) {
            case 0:
                break;
            case 7:
                tabList = Arrays.asList(tabTitles);
                break;
            default:
                break;
        }

        // The starting slot comes from the device status T value: for example, T = 2 selects the
        // third tab and TIME.get(2) for both adapters. It is set here, before initDevTableBar
        // reads it.
        selectedTime = paramData.getParam().getStatus().getT();
        tableBar.setData(tabList);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            // Only the time and device lists depend on the selected slot. The delay rows read HOT
            // and HCT, which are not per slot, so tempAdapter is not refreshed.
            @Override public void onItemClick(int index) {
                selectedTime = index;
                switch (pageType) {
                    case 0:
                        break;
                    case 7:
                        timeAdapter.notifyDataSetChanged();
                        devAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        tableBar.setChoseIndex(selectedTime);
    }

    // ========== TableBar2 初始化 ==========

    public final void initDevTableBar() {
        // Each device entry is a string list whose element 0 is its name; elements 1 and 2 hold
        // the values the device list shows. For DEV = [["A",...],["B",...]] the tabs read A and B.
        // The list is built once, from the slot selected at startup.
        for (List<String> devList : paramData.getParam().getSet().getTIME().get(selectedTime).getDEV()) {
            devTabList.add(devList.get(0));
        }

        tableBar2.setData(devTabList);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            // Picking a device changes which DEV entry DevTempAdapter reads. timeAdapter is
            // refreshed too, though its row depends only on the slot.
            @Override public void onItemClick(int index) {
                selectedDev = index;
                switch (pageType) {
                    case 0:
                        break;
                    case 7:
                        timeAdapter.notifyDataSetChanged();
                        devAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The binding looks the views up in the window's decor view and throws for any that are
     * missing. It therefore runs after super.onCreate, where the layout from getLayoutId is
     * expected to be in place.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters. The labels come first, since initTableBar and buildItemLists read them.
     * Injection follows, supplying title, pageType and paramData, then initTableBar, which sets
     * selectedTime before initDevTableBar uses it. The lists are built before the adapters that
     * hold them.
     */
    @Override public void onCreateView() {
        // 初始化字符串数组
        tabTitles = new String[] {getString(R.string.sdy), getString(R.string.sde), getString(R.string.sds), getString(R.string.sds_)};

        startTimes = new String[] {getString(R.string.kssj)};

        tempUnits = new String[] {getString(R.string.qdwd), getString(R.string.tzwd)};

        todayTimeLabels = new String[] {getString(R.string.hc_jrkqsj), getString(R.string.hc_jrztsj)};


        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        initDevTableBar();
        buildItemLists();

        layoutManager = new LinearLayoutManager(this);
        timeAdapter = new TimeSlotAdapter(this, timeItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(timeAdapter);

        layoutManager2 = new LinearLayoutManager(this);
        devAdapter = new DevTempAdapter(this, devItems);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(devAdapter);

        layoutManager3 = new LinearLayoutManager(this);
        tempAdapter = new DelayAdapter(this, tempItems);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setAdapter(tempAdapter);
    }

    // ========== EventBus 回调 ==========

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only results with code 305 are handled; their data is cast to a QmttBean that carries
        // the raw JSON message.
        if (event.getCode() != 305) {
            return;
        }
        String jsonStr = ((QmttBean) event.getData()).getJson();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            // getString throws JSONException when MsgType is missing; the catch below takes it and
            // the message is dropped.
            String msgType = obj.getString("MsgType");
            switch (msgType) {
                // Status messages are ignored. Any other type is logged, and only
                // modifyParamTopic, the reply type sendSettings sets, stops the timeout, dismisses
                // and shows the result.
                case "statusTopic":
                    break;
                default:
                    Timber.e(jsonStr);
                    if (msgType.equals("modifyParamTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        showResultToast(obj);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    // ========== 内部类：开始 Adapter ==========
    public class TimeSlotAdapter extends BaseAdapter<String> {

        public TimeSlotAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * Binds the single start-time row. When the selected slot's EN is "1", the row is shown
         * with tv3 holding the slot's TM value, iv_s is hidden, and iv1 is invisible but still
         * takes space. Any other EN value hides the row. The slot is re-read on every bind, so
         * notifyDataSetChanged after a tab click is enough to follow the new selectedTime.
         */
        @Override public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {

            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, datas.get(position));
            final ImageView ivIcon = (ImageView) holder.getView(R.id.iv1);

            HC_GetParamId7.ParamBean.SetBean.TIMEBean timeBean = paramData.getParam().getSet().getTIME().get(selectedTime);

            if (timeBean.getEN().equals("1")) {
                linearLayout.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        ImageView ivS = (ImageView) holder.getView(R.id.iv_s);
                        ivS.setVisibility(View.GONE);
                        ivIcon.setVisibility(View.INVISIBLE);
                        holder.setText(R.id.tv3,timeBean.getTM());
                        break;
                }
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    // ========== 内部类：延时 Adapter ==========
    public class DelayAdapter extends BaseAdapter<String> {

        public DelayAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * Binds the two delay rows, which are the same for every slot: row 0 edits HOT and row 1
         * edits HCT. Each value is shown with an S suffix, so HOT "30" reads 30S.
         */
        @Override public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {

            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            holder.setText(R.id.tv1, datas.get(position));
            final TextView tvValue = (TextView) holder.getView(R.id.tv2);

            String HOT = paramData.getParam().getSet().getHOT();
            String HCT = paramData.getParam().getSet().getHCT();

            switch (position) {
                case 0:
                    tvValue.setText(HOT + "S");

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // The popup is titled with the row label, uses S as its unit and
                            // starts from the current HOT. On confirm the row shows the popup's
                            // hint text, while value is what setHOT stores; row 1 follows the same
                            // flow with HCT.
                            InputPopup.create(C_BaseDvSetActivity.this, datas.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override public void onConfirm(String value, String hint) {
                                    tvValue.setText(hint);
                                    paramData.getParam().getSet().setHOT(value);

                                }
                            }).show(linearLayout,paramData.getParam().getSet().getHOT());
                        }
                    });

                    break;
                case 1:
                    tvValue.setText(HCT + "S");

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            InputPopup.create(C_BaseDvSetActivity.this, datas.get(position), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override public void onConfirm(String value, String hint) {
                                    tvValue.setText(hint);
                                    paramData.getParam().getSet().setHCT(value);
                                }
                            }).show(linearLayout,paramData.getParam().getSet().getHCT());
                        }
                    });

                    break;
            }
        }
    }

    // ========== 内部类：温度 Adapter ==========
    public class DevTempAdapter extends BaseAdapter<String> {

        public DevTempAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override public int getLayoutId() {
            return R.layout.item_base_time;
        }

        /**
         * Binds the two temperature rows of device selectedDev in slot selectedTime. When the
         * slot's EN is not "1", it hides both rows and tableBar2 instead. Each bind sets
         * tableBar2's visibility, so the bar follows the slot state after every refresh.
         */
        @Override public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {

            final LinearLayout linearLayout = holder.getView(R.id.lin_parent);

            if (paramData.getParam().getSet().getTIME().get(selectedTime).getEN().equals("1")) {
                linearLayout.setVisibility(View.VISIBLE);
                tableBar2.setVisibility(View.VISIBLE);
                // Element 0 is the device name, used as the title prefix; elements 1 and 2 are the
                // values for rows 0 and 1. With ["A","30","25"], row 0 reads A plus its label and
                // 30°C, and row 1 reads A plus its label and 25°C.
                final List<String> devList = paramData.getParam().getSet().getTIME().get(selectedTime).getDEV().get(selectedDev);


                final TextView tvTitle = (TextView) holder.getView(R.id.tv1);
                final TextView valueView = (TextView) holder.getView(R.id.tv2);

                holder.setText(R.id.tv1, devList.get(0) + datas.get(position));

                switch (position) {
                    case 0:
                        holder.setText(R.id.tv2, devList.get(1) + "°C");

                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // Confirming shows the popup's hint in tv2 and writes value into
                                // element 1 of devList; row 1 does the same with element 2. The
                                // popup opens prefilled with that element.
                                InputPopup.create(C_BaseDvSetActivity.this, tvTitle.getText().toString(), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override public void onConfirm(String value, String hint) {
                                        valueView.setText(hint);
                                        devList.set(1, value);
                                    }
                                }).show(linearLayout,devList.get(1));
                            }
                        });

                        break;
                    case 1:
                        holder.setText(R.id.tv2, devList.get(2) + "°C");

                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                InputPopup.create(C_BaseDvSetActivity.this, tvTitle.getText().toString(), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override public void onConfirm(String value, String hint) {
                                        valueView.setText(hint);
                                        devList.set(2, value);
                                    }
                                }).show(linearLayout,devList.get(2));
                            }
                        });

                        break;
                }


            } else {
                linearLayout.setVisibility(View.GONE);
                tableBar2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timeout so onFinish cannot call dismiss after the activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }
}
