/*
 * Screen for editing one device's alarm settings, picked by pageType: 2 for temperature rows, 3
 * for humidity rows, 21 for the fixed list of sensor conditions. ARouter injects pageType, title
 * and the matching parameter object, then onCreateView builds the row labels. AlarmAdapter binds
 * each row through the bind method for that page type. Those methods attach input and picker
 * popups that write edits straight into the injected object, so no separate copy holds the
 * changes. Pressing the title's right button serializes that object and posts it over MQTT; a
 * matching reply on the event bus, or the five-second timer, closes the waiting dialog.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

/**
 * The injector reads the extras pageType, title, getParamId2, getParamId3 and getParamId21 for
 * this route.
 */
@Route(path = "/device/A_BaseAlarmActivity")
public class A_BaseAlarmActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Only 2, 3 and 21 produce rows and a payload. Any other value leaves the list empty and makes
     * submitParams post an empty string.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title = "";
    /**
     * The code reads only the parameter object that matches pageType; the other two are not
     * touched.
     */
    @Autowired(name = "getParamId3")
    public A_GetParamId3 paramId3;
    @Autowired(name = "getParamId21")
    public A_GetParamId21 paramId21;
    @Autowired(name = "getParamId2")
    public A_GetParamId2 paramId2;

    /**
     * Shared by reference with AlarmAdapter, so buildItems must fill or replace it before the
     * adapter is created.
     */
    public List<String> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public AlarmAdapter adapter;

    /**
     * Array index equals the alarm level. Stored levels select a name here, and picker choices are
     * written back as the chosen index.
     */
    public String[] alarmLevelNames = {"无报警", "无声报警", "有声报警"};

    /**
     * Reads title, so it must run after ARouter injection. The back icon is hidden, and the
     * right-hand text is the only control that sends the edits.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitParams();
            }
        }).setTitle(title)
                .createPresenter();
    }

    /**
     * Appends one label per row to the empty list. Page 2 starts with a fixed label, then one
     * label per AD entry, so row n≥1 comes from AD entry n-1. Page 3 maps row n to AD entry n.
     * Each AD label is built as prefix, "-", then the entry's getN() value; the bind methods later
     * split on that dash. Example: an entry whose getN() is "S1" gives a row ending in "-S1".
     */
    public final void buildItems() {
        switch (pageType) {
            case 2:
                items.add("降温温度报警");
                for (A_GetParamId2.ParamBean.ConfigBean.ADBean a : paramId2.getParam().getConfig().getAD()) {
                    items.add("温度报警-" + a.getN());
                }

                break;
            case 3:
                for (A_GetParamId3.ParamBean.ConfigBean.ADBean a : paramId3.getParam().getConfig().getAD()) {
                    items.add("湿度报警-" + a.getN());
                }
                break;
            case 21:
                // Arrays.asList returns a fixed-size list backed by alarmConditions. Page 21
                // therefore always has these five rows, and bindSensorItem uses each row's
                // position to index the alarm entries.
                items = Arrays.asList(alarmConditions);
                break;
        }

    }

    /**
     * Starts the timer and shows the waiting control before sending. The control then closes
     * either on the reply in onEventBusMessage or when the timer ends. The whole edited object is
     * sent with MsgType set to modifyParamTopic, which is also the MsgType the reply handler waits
     * for.
     */
    public final void submitParams() {
        dismissTimer.start();
        showControl();
        String params = "";
        switch (pageType) {
            case 2:
                paramId2.setMsgType("modifyParamTopic");
                params = JsonUtil.toJson(paramId2);
                break;
            case 3:
                paramId3.setMsgType("modifyParamTopic");
                params = JsonUtil.toJson(paramId3);
                break;
            case 21:
                paramId21.setMsgType("modifyParamTopic");
                params = JsonUtil.toJson(paramId21);
                break;
        }

        // Posted to the base topic path; for an unrecognised pageType the payload is the empty
        // string.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), params);
    }

    // Closes the control dialog if no reply has arrived after five seconds
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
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
        return R.layout.activity_base_alarm_a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancelling first keeps a pending onFinish from calling dismiss after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        dismissTimer.cancel();
        super.onDestroy();
    }

    /**
     * Order matters. Injection fills pageType, title and the parameter objects that initTitle and
     * buildItems read. buildItems may replace items, so it must finish before the adapter receives
     * that list.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();
        buildItems();
        layoutManager = new LinearLayoutManager(this);
        adapter = new AlarmAdapter(this, items);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Receives results posted under the tag ServiceToActivity, and acts only on code 305.
     * statusTopic messages are dropped without logging and every other MsgType is logged. A
     * modifyParamTopic reply stops the timer, closes the waiting control and reports the outcome
     * from the JSON. Malformed JSON or a missing MsgType raises a JSONException, which is caught
     * and only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            // For code 305 the data is cast to QmttBean; any other type would throw
            // ClassCastException here.
            QmttBean bean = (QmttBean) result.getData();
            String json = bean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                //消息类型
                String MsgType = jsonObject.getString("MsgType");
                if (!MsgType.equals("statusTopic")) {
                    Timber.e(json);

                    if (MsgType.equals("modifyParamTopic")) {
                        // Cancelling first stops the timer from calling dismiss a second time
                        // later.
                        dismissTimer.cancel();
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

    /**
     * Inner, non-static class so binding can read pageType and the parameter objects. Rows are
     * recycled, so each bind method sets visibility explicitly on every call.
     */
    public class AlarmAdapter extends BaseAdapter<String> {
        public AlarmAdapter(Context ctx, List<String> mDatas) {
            super(ctx, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_base_alarm;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> items) {
            // Set for every page; bindSensorItem overwrites tv1 with its own fixed label.
            holder.setText(R.id.tv1, items.get(position));

            switch (pageType) {
                case 2:
                    bindTemperatureItem(holder, position, items);
                    break;
                case 3:
                    bindHumidityItem(holder, position, items);
                    break;
                case 21:
                    bindSensorItem(holder, position, items);
                    break;
            }
        }
    }

    /**
     * Row n is matched to alarm entry n. Rows at or beyond the alarm count are collapsed, and bean
     * is null only for those rows, which never reach the code that uses it. Row 0 shows a single
     * threshold, with lin2 and tv4 hidden. Later rows show HV in tv_v1 and LV in tv_v2 together
     * with the level. Every popup writes into the alarm entry itself, so submitParams sends the
     * edits with no separate save step.
     */
    public final void bindTemperatureItem(ViewHolder holder, int position, List<String> list) {
        A_GetParamId2.ParamBean.AlarmBean bean = position < paramId2.getParam().getAlarm().size() ? paramId2.getParam().getAlarm().get(position) : null;
        int temTypeCount = paramId2.getParam().getAlarm().size();
        LinearLayout lin_content = holder.getView(R.id.lin_content);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);
        // Hidden first so a recycled view from a visible row does not show stale content on a row
        // without an alarm entry.
        lin_content.setVisibility(View.GONE);

        if (position < temTypeCount) {
            lin_content.setVisibility(View.VISIBLE);

            if (position == 0) {
                holder.setText(R.id.tv3, "如果测量温度高于");
                lin2.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
            } else {
                lin2.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
                // Rows after the first are "label-N", so parts[1] is N. For example, "label-T1" gives
                // "T1". Row 0 has no dash and takes the other branch, because parts[1] would throw
                // there. A name containing "-" is cut at its first dash.
                String rowLabel = list.get(position);
                String[] parts = rowLabel.split("-");
                String sensorLabel = parts[1];
                holder.setText(R.id.tv3, "如果" + sensorLabel + "测量温度高于");
            }

            TextView tv_v1 = holder.getView(R.id.tv_v1);
            // °C is added only for display; the popup's value, not its showText, is what goes into
            // the entry.
            tv_v1.setText(bean.getHV() + "°C");
            TextView tv_v2 = holder.getView(R.id.tv_v2);
            tv_v2.setText(bean.getLV() + "°C");

            String statusName = "";
            // Any T other than 0, 1 or 2 leaves tv_v3 empty; each case also clears tv2.
            switch (bean.getT()) {
                case 0:
                    holder.setText(R.id.tv2, "");
                    statusName = "无报警";

                    break;
                case 1:
                    holder.setText(R.id.tv2, "");
                    statusName = "无声报警";

                    break;
                case 2:
                    holder.setText(R.id.tv2, "");
                    statusName = "有声报警";
                    break;
            }
            TextView tv_v3 = holder.getView(R.id.tv_v3);
            tv_v3.setText(statusName);


            // The listener captures position, bean and the TextViews from this binding. A
            // confirmed value is stored with setHV, and the formatted showText goes to tv_v1.
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(A_BaseAlarmActivity.this, list.get(position), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String showText) {
                                    bean.setHV(value);
                                    tv_v1.setText(showText);
                                }
                            })
                            .show(tv_v1, tv_v1.getText().toString());
                }
            });
            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(A_BaseAlarmActivity.this, list.get(position), "°C").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String showText) {
                                    bean.setLV(value);
                                    tv_v2.setText(showText);
                                }
                            })
                            .show(tv_v2, tv_v2.getText().toString());
                }
            });
            // lin3 opens the level picker tied to this entry and tv_v3.
            holder.getView(R.id.lin3).setOnClickListener(new TempAlarmTypeClickListener(A_BaseAlarmActivity.this, bean, tv_v3));
        }
    }

    /**
     * Uses the same layout as the temperature rows but with %. Page 3 has no leading fixed label,
     * so row n is both AD entry n and alarm entry n. Every visible row therefore shows both
     * thresholds and a sensor name taken from its label.
     */
    public final void bindHumidityItem(ViewHolder holder, int position, List<String> list) {
        A_GetParamId3.ParamBean.AlarmBean bean = position < paramId3.getParam().getAlarm().size() ? paramId3.getParam().getAlarm().get(position) : null;
        int temTypeCount = paramId3.getParam().getAlarm().size();
        LinearLayout lin_content = holder.getView(R.id.lin_content);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);
        lin_content.setVisibility(View.GONE);


        if (position < temTypeCount) {
            lin_content.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);

            String rowLabel = list.get(position);
            // Every page-3 label comes from buildItems with a dash, so parts[1] exists for every
            // row that reaches this code.
            String[] parts = rowLabel.split("-");
            String sensorLabel = parts[1];
            holder.setText(R.id.tv3, "如果" + sensorLabel + "测量湿度高于");

            TextView tv_v1 = holder.getView(R.id.tv_v1);
            tv_v1.setText(bean.getHV() + "%");
            TextView tv_v2 = holder.getView(R.id.tv_v2);
            tv_v2.setText(bean.getLV() + "%");

            String statusName = "";
            switch (bean.getT()) {
                case 0:
                    holder.setText(R.id.tv2, "");
                    statusName = "无报警";

                    break;
                case 1:
                    holder.setText(R.id.tv2, "");
                    statusName = "无声报警";

                    break;
                case 2:
                    holder.setText(R.id.tv2, "");
                    statusName = "有声报警";
                    break;
            }
            TextView tv_v3 = holder.getView(R.id.tv_v3);
            tv_v3.setText(statusName);


            // Both popups write into the shared alarm entry; the lin3 picker stores the chosen
            // level index through setT.
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(A_BaseAlarmActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String showText) {
                                    bean.setHV(value);
                                    tv_v1.setText(showText);
                                }
                            })
                            .show(tv_v1, tv_v1.getText().toString());
                }
            });
            holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(A_BaseAlarmActivity.this, list.get(position), "%").setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String value, String showText) {
                                    bean.setLV(value);
                                    tv_v2.setText(showText);
                                }
                            })
                            .show(tv_v2, tv_v2.getText().toString());
                }
            });
            holder.getView(R.id.lin3).setOnClickListener(new HumidityAlarmTypeClickListener(A_BaseAlarmActivity.this, bean, tv_v3));
        }
    }

    /**
     * Five fixed prompts for page 21. bindSensorItem and unitForType assume this order, positions
     * 0 to 4.
     */
    public String[] alarmConditions = {"如果外界温度高于", "如果外部湿度高于", "如果光照强度高于", "如果风速高于", "降雨时触发"};

    /**
     * Maps a sensor row position to its input unit. Row 0 uses °C, row 1 %. Row 4, the rain row,
     * and any unknown position get an empty unit.
     */
    public final String unitForType(int t) {
        // Matches the units bindSensorItem adds for positions 2 and 3, so each popup shows the
        // same unit as its row.
        switch (t) {
            case 0:
                return "°C";
            case 1:
                return "%";
            case 2:
                return "klux";
            case 3:
                return "m/s";
        }
        return "";
    }

    /**
     * Each page-21 alarm entry is a list of strings: index 0 is the level index, and indexes 1 and
     * 2 are the values shown in tv_v1 and tv_v2. The row position selects both the entry and the
     * layout, so the alarm list needs an entry for every shown row, or get throws. Edits are
     * written back with set, so the entry lists must support set.
     */
    public final void bindSensorItem(ViewHolder holder, int position, List<String> list) {
        final List<String> bean = paramId21.getParam().getAlarm().get(position);

        LinearLayout lin_content = holder.getView(R.id.lin_content);
        LinearLayout lin1 = holder.getView(R.id.lin1);
        LinearLayout lin2 = holder.getView(R.id.lin2);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);

        tv2.setText("");
        tv3.setText(list.get(position));

        TextView tv_v1 = holder.getView(R.id.tv_v1);
        TextView tv_v2 = holder.getView(R.id.tv_v2);
        TextView tv_v3 = holder.getView(R.id.tv_v3);
        String unit = "";
        // These views are made visible before the switch because a recycled row may come from
        // positions 2 to 4, which hide some of them. Rows 2 and 3 keep one threshold; row 4 shows
        // only the level.
        tv4.setVisibility(View.VISIBLE);
        lin2.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        lin1.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                tv1.setText("温度报警");
                unit = "°C";
                break;
            case 1:
                tv1.setText("湿度报警");
                unit = "%";
                break;
            case 2:
                tv1.setText("光照报警");
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                unit = "klux";
                break;
            case 3:
                tv1.setText("风速报警");
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                unit = "m/s";
                break;
            case 4:
                tv1.setText("降雨报警");
                tv4.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                lin1.setVisibility(View.GONE);
                break;

        }
        // The unit stays empty for row 4. Example: entry ["2","30","10"] on row 0 shows 30°C, 10°C
        // and alarmLevelNames[2].
        tv_v1.setText(bean.get(1) + unit);
        tv_v2.setText(bean.get(2) + unit);
        // Element 0 must parse to 0, 1 or 2; otherwise parseInt or the array lookup throws.
        tv_v3.setText(alarmLevelNames[Integer.parseInt(bean.get(0))]);

        holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computed at click time from the captured position, so the popup's unit matches
                // the one shown on the row.
                String unit = unitForType(position);

                InputPopup.create(A_BaseAlarmActivity.this, list.get(position), unit).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {
                                bean.set(1, value);
                                tv_v1.setText(showText);
                            }
                        })
                        .show(tv_v1, tv_v1.getText().toString());
            }
        });
        holder.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = unitForType(position);

                InputPopup.create(A_BaseAlarmActivity.this, list.get(position), unit).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {
                                bean.set(2, value);
                                tv_v2.setText(showText);
                            }
                        })
                        .show(tv_v2, tv_v2.getText().toString());
            }
        });


        // The raw list is passed so the picker can read and overwrite its element 0.
        holder.getView(R.id.lin3).setOnClickListener(new AlarmLevelClickListener(A_BaseAlarmActivity.this, bean, tv_v3));

    }

    /**
     * Level picker for page-21 rows. It opens a choice popup preselected at the list's element 0,
     * cast to String and parsed. On selection it stores the index back into that element and
     * updates the level text.
     */
    static class AlarmLevelClickListener implements View.OnClickListener {
        private final A_BaseAlarmActivity activity;
        private final List list;
        private final TextView levelView;


        public AlarmLevelClickListener(final A_BaseAlarmActivity activity, final List list, final TextView levelView) {
            this.activity = activity;
            this.list = list;
            this.levelView = levelView;

        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity, Arrays.asList(activity.alarmLevelNames))
                    .setOnSelectListener(new AlarmLevelClickListener.AlarmLevelPickedCallback())
                    .showSelected(Integer.parseInt((String) list.get(0)));
        }

        /**
         * Inner, non-static class so it can reach the enclosing listener's list and levelView.
         * index + "" keeps element 0 in the string form that bindSensorItem and onClick parse.
         */
        class AlarmLevelPickedCallback implements ChoicePickerPopup.OnChoiceSelectListener {

            @Override
            public void onSelect(int index) {
                list.set(0, index + "");
                levelView.setText(activity.alarmLevelNames[index]);
            }
        }


    }

    /**
     * Same picker for temperature entries, except the level is an int read with getT and stored
     * with setT, so no parsing is needed.
     */
    static class TempAlarmTypeClickListener implements View.OnClickListener {
        private final A_BaseAlarmActivity activity;
        private final A_GetParamId2.ParamBean.AlarmBean alarm;
        private final TextView levelView;


        public TempAlarmTypeClickListener(final A_BaseAlarmActivity activity, final A_GetParamId2.ParamBean.AlarmBean bean, final TextView levelView) {
            this.activity = activity;
            this.alarm = bean;
            this.levelView = levelView;

        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity, Arrays.asList(activity.alarmLevelNames))
                    .setOnSelectListener(new TempAlarmTypeClickListener.TempAlarmTypePickedCallback())
                    .showSelected(alarm.getT());
        }

        class TempAlarmTypePickedCallback implements ChoicePickerPopup.OnChoiceSelectListener {

            @Override
            public void onSelect(int index) {
                // The entry object is the one inside paramId2, so the new level is part of the
                // next submission.
                alarm.setT(index);
                levelView.setText(activity.alarmLevelNames[index]);
            }
        }


    }

    /**
     * Humidity version of TempAlarmTypeClickListener; it works on the page-3 alarm entry type.
     */
    static class HumidityAlarmTypeClickListener implements View.OnClickListener {
        private final A_BaseAlarmActivity activity;
        private final A_GetParamId3.ParamBean.AlarmBean alarm;
        private final TextView levelView;


        public HumidityAlarmTypeClickListener(final A_BaseAlarmActivity activity, final A_GetParamId3.ParamBean.AlarmBean bean, final TextView levelView) {
            this.activity = activity;
            this.alarm = bean;
            this.levelView = levelView;

        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity, Arrays.asList(activity.alarmLevelNames))
                    .setOnSelectListener(new HumidityAlarmTypeClickListener.HumidityAlarmTypePickedCallback())
                    .showSelected(alarm.getT());
        }

        class HumidityAlarmTypePickedCallback implements ChoicePickerPopup.OnChoiceSelectListener {

            @Override
            public void onSelect(int index) {
                // Writes into the paramId3 entry, which submitParams serializes as a whole.
                alarm.setT(index);
                levelView.setText(activity.alarmLevelNames[index]);
            }
        }


    }


}
