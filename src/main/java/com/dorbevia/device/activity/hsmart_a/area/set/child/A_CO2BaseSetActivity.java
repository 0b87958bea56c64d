/*
 * Shows an editable list of CO2 settings for one device, or of the two light-intensity thresholds,
 * on the paramData object received through routing. Each edit is written straight into that
 * object, and the whole object is sent over MQTT when the right title button is pressed.
 * onCreateView must inject the extras first, because the title, the tab bar, the row labels and
 * the row binders all read the injected fields. When type is 0, the tab bar lists devices and
 * selectedIndex chooses which set entry the rows edit. After a send, showControl is called, and
 * dismiss follows either when a modifyParamTopic reply arrives on the event bus or when the
 * five-second timer runs out.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId11;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths19;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import timber.log.Timber;

import app.util2.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 功能：基础参数设置
 */
@Route(path = "/device/A_CO2BaseSetActivity")
public class A_CO2BaseSetActivity extends BaseQmttEventActivity {

    /**
     * The code branches only on 10 and 11. With 10, nothing is sent and rows show labels only;
     * with 11, rows show values and can be edited.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;

    /**
     * 0 selects the five device-setting rows and the device tab bar. Any other value selects the
     * two light-intensity rows and hides the tab bar.
     */
    @Autowired(name = "type")
    public int type = 0;

    @Autowired(name = "title")
    public String title = "";

    @BindView(R.id.tableBar)
    public TableBar tableBar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public SettingAdapter adapter;

    /**
     * The row editors write changes into the nested beans reached from this object, and
     * submitParams serializes this same object.
     */
    @Autowired(name = "getParamId11")
    public A_GetParamId11 paramData;

    /**
     * loadLabels replaces this with a fixed-size list backed by one of the label arrays. A row's
     * position indexes into it.
     */
    public List<String> items = new ArrayList<>();

    /**
     * The order must match bindDevRow's switch: 0 is enabled, 1 is start time, 2 is end time, 3 is
     * the high-light CO2 target and 4 is the low-light CO2 target.
     */
    public String[] settingLabels = {"是否启用", "开始时间", "结束时间", "高光照CO2期望", "低光照CO2期望"};
    public Integer[] icons = new Integer[]{R.mipmap.ic_arr1, R.mipmap.ic_arr2, R.mipmap.ic_arr3};
    /**
     * Position 0 maps to HL and position 1 maps to LL in bindHSetRow.
     */
    public String[] intensityLabels = {"高光照强度值", "低光照强度值"};
    /**
     * Index 0 is "no" and index 1 is "yes", matching EN false and true in EnableChoiceListener.
     */
    public String[] choices = new String[]{"否", "是"};
    /**
     * The tab id is used directly as an index into the set DEV list. For example, tapping tab id 1
     * rebinds the rows against getSet().getDEV().get(1).
     */
    public int selectedIndex = 0;

    public List<String> values = new ArrayList<>();

    /**
     * Runs for 5 seconds with 1-second ticks. onTick does nothing, so the timer only calls dismiss
     * at the end, unless a reply has cancelled it first.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_co2_a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // This must run before the calls below, since they read title, type and paramData.
        ARouter.getInstance().inject(this);
        initTitle();
        initTableBar();
        // This must come before the adapter is built, because the adapter receives the list that
        // items refers to at that moment.
        loadLabels();
        layoutManager = new LinearLayoutManager(this);
        adapter = new SettingAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitParams();
            }
        }).setTitle(title).createPresenter();
    }

    /**
     * 提交参数
     */
    public final void submitParams() {
        // View-only mode: the timer is not started and nothing is sent.
        if (pageType == 10) {
            return;
        }
        // The timer is started before posting, so a missing reply still ends the wait after five
        // seconds.
        timeoutTimer.start();
        showControl();
        String json = "";
        switch (pageType) {
            case 10:
                break;
            case 11:
                // This is the same MsgType value that onEventBusMessage waits for in the reply.
                paramData.setMsgType("modifyParamTopic");
                json = JsonUtil.toJson(paramData);
                break;
        }
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    public final void loadLabels() {
        if (type == 0) {
            items = Arrays.asList(settingLabels);
        } else {
            items = Arrays.asList(intensityLabels);
        }
    }

    /**
     * Each config DEV entry's N becomes one tab label, while the rows edit the set DEV entry at
     * the same index.
     */
    public final void initTableBar() {
        if (type == 0) {
            List<A_GetParamId11.ParamBean.ConfigBean.DEVBean> devBeanList = paramData.getParam().getConfig().getDEV();
            for (A_GetParamId11.ParamBean.ConfigBean.DEVBean devBean : devBeanList) {
                values.add(devBean.getN());
            }
        } else {
            // The tab bar is hidden, but it still receives the empty values list and the listener
            // below.
            tableBar.setVisibility(View.GONE);
        }
        tableBar.setData(values);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int id) {
                // Both handled page types rebind every row so the rows show the newly selected
                // device.
                selectedIndex = id;
                switch (pageType) {
                    case 10:
                        adapter.notifyDataSetChanged();
                        break;
                    case 11:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * An inner class, so it reads pageType and type at bind time.
     */
    public class SettingAdapter extends BaseAdapter<String> {

        public SettingAdapter(Context mContext, List<String> data) {
            super(mContext, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_time;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            // The label is always set. The value column tv3 is filled only for pageType 11.
            holder.setText(R.id.tv1, datas.get(position));
            switch (pageType) {
                case 10:

                    break;
                case 11:
                    if (type == 0) {
                        bindDevRow(holder, position, datas);
                    } else {
                        bindHSetRow(holder, position, datas);
                    }
                    break;
            }
        }
    }

    /**
     * 设备参数行情况
     */
    public final void bindDevRow(ViewHolder holder, int position, List<String> list) {
        // Looked up on every bind, so a tab change followed by notifyDataSetChanged points the
        // rows at the new device. The listeners below capture this param and holder, and nothing
        // is sent until the title button is pressed.
        A_GetParamId11.ParamBean.SetBean.DEVBeanX param = paramData.getParam().getSet().getDEV().get(selectedIndex);
        LinearLayout parent = holder.getView(R.id.lin_parent);
        switch (position) {
            case 0:
                if (param.isEN()) {
                    holder.setText(R.id.tv3, "是");
                } else {
                    holder.setText(R.id.tv3, "否");
                }
                // The click listener is attached to the whole row container, not only to the value
                // text.
                parent.setOnClickListener(new EnableChoiceListener(this, param, holder));
                break;
            case 1:
                holder.setText(R.id.tv3, param.getOT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current "HH:mm" value is parsed to preselect the picker. A pick is
                        // written to both the text and the bean, so choosing 07:30 sets OT to
                        // "07:30".
                        Date date = DateUtils.parseDate(param.getOT(), "HH:mm");
                        TimePickerWithDate.create(A_CO2BaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                                    @Override
                                    public void onSelected(String time) {
                                        holder.setText(R.id.tv3, time);
                                        param.setOT(time);
                                    }
                                }).showWithDate(date);
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv3, param.getCT());
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flow as the start time, but for CT.
                        Date date = DateUtils.parseDate(param.getCT(), "HH:mm");
                        TimePickerWithDate.create(A_CO2BaseSetActivity.this, "HH:mm", false, false, false, true, true, false)
                                .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                holder.setText(R.id.tv3, time);
                                param.setCT(time);
                            }
                        }).showWithDate(date);
                    }
                });
                break;
            case 3:
                // The popup is titled with this row's label and prefilled with the raw value. On
                // confirm, val goes into the bean and showVal is displayed. For example, HC "800"
                // is first shown as "800ppm".
                holder.setText(R.id.tv3, param.getHC() + "ppm");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = list.get(position);
                        InputPopup.create(A_CO2BaseSetActivity.this, text, "ppm").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                param.setHC(val);
                                holder.setText(R.id.tv3, showVal);
                            }
                        }).show(parent, param.getHC());
                    }
                });
                break;
            case 4:

                // Same input flow as row 3, but for LC.
                holder.setText(R.id.tv3, param.getLC()+"ppm");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = list.get(position);
                        InputPopup.create(A_CO2BaseSetActivity.this, text, "ppm").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                param.setLC(val);
                                holder.setText(R.id.tv3, showVal);
                            }
                        }).show(parent, param.getLC());
                    }
                });
                break;
        }
    }

    /**
     * 选择启用
     */
    static class EnableChoiceListener implements View.OnClickListener {
        A_CO2BaseSetActivity activity;
        A_GetParamId11.ParamBean.SetBean.DEVBeanX param;
        ViewHolder holder;

        /**
         * Holds the activity, the row's bean and the row's holder so that the popup callback can
         * update both the text and the bean.
         */
        public EnableChoiceListener(A_CO2BaseSetActivity activity, A_GetParamId11.ParamBean.SetBean.DEVBeanX param, ViewHolder holder) {
            this.activity = activity;
            this.param = param;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The picker preselects the current state, so EN true opens on index 1 ("yes").
            int selectIndex = param.isEN() ? 1 : 0;
            ChoicePickerPopup.create(activity, Arrays.asList(activity.choices))
                    .setOnSelectListener(new EnableChoiceCallback(this))
                    .showSelected(selectIndex);
        }

        /**
         * Declared static, so it reaches the activity, bean and holder only through the listener
         * it was given.
         */
        static class EnableChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {
            EnableChoiceListener listener;

            public EnableChoiceCallback(EnableChoiceListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSelect(int index) {
                // Only index 1 enables, and the shown text is taken from choices at the same
                // index.
                boolean enable = (index == 1) ? true : false;
                listener.holder.setText(R.id.tv3, listener.activity.choices[index]);
                listener.param.setEN(enable);
            }
        }

    }


    /**
     * 光照强度参数行
     */
    public final void bindHSetRow(ViewHolder holder, int position, List<String> list) {
        // A single H_Set object is used regardless of the tab, so selectedIndex has no effect on
        // these rows.
        A_GetParamId11.ParamBean.HSetBean param = paramData.getParam().getH_Set();
        LinearLayout parent = holder.getView(R.id.lin_parent);
        switch (position) {
            case 1:
                // Position 1 is LL here; the case order follows intensityLabels, not the order of
                // the code.
                holder.setText(R.id.tv3, param.getLL() + "klux");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = list.get(position);
                        InputPopup.create(A_CO2BaseSetActivity.this, text, "klux").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                param.setLL(val);
                                holder.setText(R.id.tv3, showVal);
                            }
                        }).show(parent, param.getLL());
                    }
                });
                break;
            case 0:

                // Position 0 edits HL with the same popup flow, using "klux" as the unit.
                holder.setText(R.id.tv3, param.getHL() + "klux");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = list.get(position);
                        InputPopup.create(A_CO2BaseSetActivity.this, text, "klux").setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String val, String showVal) {
                                param.setHL(val);
                                holder.setText(R.id.tv3, showVal);
                            }
                        }).show(parent, param.getHL());
                    }
                });
                break;
        }
    }

    /**
     * Receives events posted with the tag ServiceToActivity. Only code 305 is handled, and its
     * data is a QmttBean that carries a JSON string.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) result.getData();
                String json = qmttBean.getJson();
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException if MsgType is missing. The catch below
                    // swallows it, so such a message is ignored.
                    String msgType = jsonObject.getString("MsgType");
                    // 这里过滤状态上报的消息
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        // Only a modifyParamTopic reply ends the wait: it stops the timer,
                        // dismisses, and shows the reply's result. Other non-status messages are
                        // only logged.
                        if (msgType.equals("modifyParamTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(jsonObject);
                        }
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled here so that onFinish cannot call dismiss after the activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}
