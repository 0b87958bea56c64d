/*
 * Loads, shows and edits a device's alarm rules over MQTT. Each resume publishes a
 * getAlarmConfigTopic request. Its reply arrives through the event bus and fills alarmConfig, the
 * type names and the list, then sends a getValveTopic request. That reply builds the valve ids not
 * used by any pump and switches the page to content. Row pickers and input popups write edits
 * straight into alarmConfig. Add, delete and confirm publish the whole config as
 * modifyAlarmConfigTopic, and after an add or delete the pendingReload flag makes the modify reply
 * fetch the config again.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.GetAlarmConfig;
import com.dorbevia.device.bean.controlzygg.mqtt.GetValveTopic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.dialog.OkDialog;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.WriteInputPopup;

public class AlarmSetFragment extends BaseQmttFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.tv_bjszd)
    public TextView tv_bjszd;

    /**
     * Used only for the short buzz before the delete dialog on a row long click.
     */
    public Vibrator vibrator;

    public HomeAdapter adapter;
    public GetAlarmConfig alarmConfig;
    public GetValveTopic valveTopic;

    /**
     * Stays true until the first getValveTopic reply is handled and is never set back, so only the
     * initial load can end in the error state.
     */
    public boolean valvePending = true;
    /**
     * Set by add and delete so the modify reply triggers a fresh config request; cleared by that
     * reply or by the timeout, so a late reply after a timeout does not reload.
     */
    public boolean pendingReload = false;
    /**
     * Shared 5-second timeout started by every request and cancelled by each matching reply; the
     * per-second ticks do nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Drops a pending reload once the modify reply is treated as lost.
            if (pendingReload) {
                pendingReload = false;
            }
            if (valvePending) {
                // error state
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };
    /**
     * Array index equals the condition code stored in an alarm, so a picker position is saved
     * directly as the code (0, 1 or 2).
     */
    public String[] conditionNames = new String[]{"小于", "大于", "等于"};
    /**
     * Array index equals the handle code stored in an alarm, used the same way as conditionNames.
     */
    public String[] handleNames = new String[]{"仅触发报警", "报警&暂停灌溉", "报警&停止灌溉"};

    /**
     * Adapter's backing list; it holds the same item objects as alarmConfig's list, so field edits
     * show in both, but adds and removes go to alarmConfig first and are copied here by
     * updateAlarmList.
     */
    public List<GetAlarmConfig.DataBean.AlarmListBean> alarmList = new ArrayList<>(); // 数据来源
    /**
     * Alarm type names from the config reply; they are the choices of the name picker and supply
     * the default name of a new alarm.
     */
    public List<String> typeNames = new ArrayList<>();
    public List<GetValveTopic.DataBean.PumpListBean> pumpList = new ArrayList<>();
    public List<GetValveTopic.DataBean.ValveListBean> valveList = new ArrayList<>();
    /**
     * Ids of valves from the valve reply minus those used by a pump; choices for the alarm valve
     * picker.
     */
    public List<String> valveIds = new ArrayList<>();
    /**
     * Position of the configured alarm valve inside the filtered valveIds, preselected in the
     * picker; keeps its old value when that valve is not in the list.
     */
    public int selectedValveIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_set_zygg;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    /**
     * Puts the page in the loading state before any reply arrives; the error view's retry restarts
     * the whole chain with a config request.
     */
    public final void initView() {

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // loading state
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                sendAlarmConfigRequest();
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        // The adapter is given alarmList itself, which is why updateAlarmList refills that same
        // list instead of replacing it.
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so edits not yet saved are replaced by the
        // device's current config.
        sendAlarmConfigRequest();
    }

    // 获取列表数据
    public final void sendAlarmConfigRequest() {

        // The request carries code 0 and data 0 and differs from the valve request only in
        // MsgType; the reply is matched by that MsgType in onEventBusMessage.
        timeoutTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getAlarmConfigTopic");
        String param = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), param);
    }

    // 获取阀门配置
    public final void sendValveTopicRequest() {
        timeoutTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String param = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), param);
    }

    /**
     * Needs alarmConfig from an earlier config reply; copies its alarm list into the adapter's
     * list and redraws every row.
     */
    public final void updateAlarmList() {
        // 绑定数据
        alarmList.clear();
        alarmList.addAll(alarmConfig.getData().getAlarmList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Publishes the whole loaded config, including any unsaved picker edits and the chosen alarm
     * valve, after swapping its MsgType to the modify type.
     */
    public final void sendModifyAlarmConfig() {
        timeoutTimer.start();
        showControl();
        alarmConfig.setMsgType("modifyAlarmConfigTopic");
        String paramS2 = JsonUtil.toJson(alarmConfig);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), paramS2);
    }

    @OnClick({R.id.btn_sure, R.id.btn_add, R.id.lin_bjscd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                sendModifyAlarmConfig();
                break;
            case R.id.btn_add:
                // Marks a reload so the list is rebuilt from the device's reply after the save is
                // confirmed.
                pendingReload = true;
                GetAlarmConfig.DataBean.AlarmListBean item = new GetAlarmConfig.DataBean.AlarmListBean();
                item.setValue(0);
                item.setCondition(0);
                item.setHandle(0);
                // A new alarm gets the first type name, or "--" when no types are known; with "--"
                // the value popup refuses to open until a type is picked.
                if (typeNames.size() > 0) {
                    item.setName(typeNames.get(0));
                } else {
                    item.setName("--");
                }
                // Added to alarmConfig's list first and then copied into the adapter list, so both
                // stay in the same order that row positions rely on.
                alarmConfig.getData().getAlarmList().add(item);
                updateAlarmList();
                sendModifyAlarmConfig();
                break;
            case R.id.lin_bjscd:
                // Picking a valve changes only the label and alarmConfig; it is sent to the device
                // on the next save.
                ChoicePickerPopup.create(getContext(), valveIds)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int pos) {
                                String name = valveIds.get(pos);
                                tv_bjszd.setText(name);
                                alarmConfig.getData().setAlarmValve(name);
                            }
                        })
                        .showSelected(selectedValveIndex);
                break;
        }
    }

    /**
     * Binds one alarm per row; every listener captures the row position and edits alarmConfig's
     * list at that position, which works because alarmList mirrors it in the same order.
     */
    public class HomeAdapter extends BaseAdapter<GetAlarmConfig.DataBean.AlarmListBean> {

        public HomeAdapter(Context context, List<GetAlarmConfig.DataBean.AlarmListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_set;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<GetAlarmConfig.DataBean.AlarmListBean> dataList) {

            GetAlarmConfig.DataBean.AlarmListBean item = dataList.get(position);
            TextView nameView = holder.getView(R.id.tv1);
            TextView conditionView = holder.getView(R.id.tv2);
            TextView valueView = holder.getView(R.id.tv3);
            TextView handleView = holder.getView(R.id.tv4);

            // Row title is the 1-based index, so position 0 shows 报警1.
            holder.setText(R.id.tv_name, "报警" + (position + 1));

            holder.setText(R.id.tv1, item.getName());

            String conditionName = "";
            // Any code outside 0 to 2 shows an empty condition.
            switch (item.getCondition()) {
                case 0:
                    conditionName = conditionNames[0];
                    break;
                case 1:
                    conditionName = conditionNames[1];
                    break;
                case 2:
                    conditionName = conditionNames[2];
                    break;
                default:
                    conditionName = "";
                    break;
            }
            holder.setText(R.id.tv2, conditionName);

            // The unit comes from keywords in the type name just bound, checked in order, so a
            // later match overrides an earlier one; a name with none of them shows the bare
            // number.
            String valueStr = nameView.getText().toString();
            int value = item.getValue();
            String unit = "";
            if (valueStr.contains("流量")) {
                unit = "m³/h";
            }
            if (valueStr.contains("液位")) {
                unit = "cm";
            }
            if (valueStr.contains("湿度")) {
                unit = "%";
                // Humidity values are clamped into 0 to 100 and written back, so a stored 130
                // shows as 100% and is saved as 100 on the next save.
                if (value > 100) {
                    value = 100;
                }
                if (value < 0) {
                    value = 0;
                }
                alarmConfig.getData().getAlarmList().get(position).setValue(value);
            }
            holder.setText(R.id.tv3, value + unit);

            String handleName = "";
            // A handle code outside 0 to 2 leaves the label empty.
            switch (item.getHandle()) {
                case 0:
                    handleName = "仅触发报警";
                    break;
                case 1:
                    handleName = "报警&暂停灌溉";
                    break;
                case 2:
                    handleName = "报警&停止灌溉";
                    break;
            }
            holder.setText(R.id.tv4, handleName);

            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preselects the current name, or index -1 when the text is not in typeNames;
                    // after a pick the whole list is redrawn so the unit and clamping follow the
                    // new type.
                    ChoicePickerPopup.create(AlarmSetFragment.this.getContext(), typeNames)
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int pos) {
                                    alarmConfig.getData().getAlarmList().get(position).setName(typeNames.get(pos));
                                    nameView.setText(typeNames.get(pos));
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .showSelected(typeNames.indexOf(nameView.getText().toString()));
                }
            });
            conditionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the picked position as the condition code for this row.
                    ChoicePickerPopup.create(AlarmSetFragment.this.getContext(), Arrays.asList(conditionNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int pos) {
                                    alarmConfig.getData().getAlarmList().get(position).setCondition(pos);
                                    conditionView.setText(conditionNames[pos]);
                                }
                            })
                            .showSelected(Arrays.asList(conditionNames).indexOf(conditionView.getText().toString()));
                }
            });
            valueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values can only be entered once a real type is chosen, since the type
                    // decides the range and unit.
                    String name = nameView.getText().toString();
                    String nullFlag = "";
                    if (name.equals(nullFlag) || name.equals("--")) {
                        showToast("请选择条件");
                        return;
                    }
                    // 流量 0 液位 1 湿度 2
                    int type = 0;
                    String typeName = nameView.getText().toString();
                    if (typeName.contains("流量")) {
                        type = 0;
                    }
                    if (typeName.contains("液位")) {
                        type = 1;
                    }
                    if (typeName.contains("湿度")) {
                        type = 2;
                    }

                    if (type == 0) { // 流量
                        WriteInputPopup.create(AlarmSetFragment.this.getContext(), "单位m³/h")
                                .setCallback(new WriteInputPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(String value) {
                                        // Input that is not an integer closes the popup with no
                                        // change.
                                        int writeValue;
                                        try {
                                            writeValue = Integer.parseInt(value);
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                        // Flow is clamped to 0 to 1000, so entering 1500 shows
                                        // 1000m³/h and stores 1000.
                                        if (writeValue > 1000) {
                                            writeValue = 1000;
                                        }

                                        if (writeValue < 0) {
                                            writeValue = 0;
                                        }
                                        valueView.setText(writeValue + "m³/h");
                                        alarmConfig.getData().getAlarmList().get(position).setValue(writeValue);
                                    }
                                })
                                .showAt(valueView, valueView.getText().toString().replace("m³/h", ""));

                    }
                    if (type == 1) { // 液位
                        WriteInputPopup.create(AlarmSetFragment.this.getContext(), "单位cm")
                                .setCallback(new WriteInputPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(String value) {
                                        int writeValue;
                                        try {
                                            writeValue = Integer.parseInt(value);
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                        // Liquid level is clamped to 0 to 5000, so entering -20
                                        // shows 0cm and stores 0.
                                        if (writeValue > 5000) {
                                            writeValue = 5000;
                                        }

                                        if (writeValue < 0) {
                                            writeValue = 0;
                                        }
                                        valueView.setText(writeValue + "cm");
                                        alarmConfig.getData().getAlarmList().get(position).setValue(writeValue);
                                    }
                                })
                                .showAt(valueView, valueView.getText().toString().replace("cm", ""));
                    }
                    if (type == 2) { // 湿度
                        // The prefill is the shown value without its "%" sign, clamped to 0 to
                        // 100.
                        int prefill = Integer.parseInt(valueView.getText().toString().replace("%", ""));
                        if (prefill > 100) {
                            prefill = 100;
                        }
                        if (prefill < 0) {
                            prefill = 0;
                        }
                        WriteInputPopup.create(AlarmSetFragment.this.getContext(), "单位:%")
                                .setCallback(new WriteInputPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(String value) {
                                        int writeValue;
                                        try {
                                            writeValue = Integer.parseInt(value);
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                        // Humidity input is clamped to 0 to 100 like the value
                                        // shown on bind.
                                        if (writeValue < 0) {
                                            writeValue = 0;
                                        }
                                        if (writeValue > 100) {
                                            writeValue = 100;
                                        }
                                        valueView.setText(writeValue + "%");
                                        alarmConfig.getData().getAlarmList().get(position).setValue(writeValue);
                                    }
                                })
                                .showAt(valueView, prefill + "");
                    }
                }
            });
            handleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the picked position as the handle code; the current label preselects
                    // its entry.
                    ChoicePickerPopup.create(AlarmSetFragment.this.getContext(), Arrays.asList(handleNames))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int pos) {
                                    alarmConfig.getData().getAlarmList().get(position).setHandle(pos);
                                    handleView.setText(handleNames[pos]);
                                }
                            })
                            .showSelected(Arrays.asList(handleNames).indexOf(handleView.getText().toString()));
                }
            });

            LinearLayout linParent = holder.getView(R.id.lin_parent);
            linParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // After a 70 ms buzz a confirm dialog asks first; on confirm the alarm at this
                    // position is removed from alarmConfig, the list is refreshed and the config
                    // is saved with a reload pending.
                    vibrator.vibrate(70);
                    OkDialog.create(AlarmSetFragment.this.getContext(), "刪除报警", "请确认是否要删除该报警?")
                            .setListener(new OkDialog.OkListener() {
                                @Override
                                public void onConfirm() {
                                    pendingReload = true;
                                    alarmConfig.getData().getAlarmList().remove(position);
                                    updateAlarmList();
                                    sendModifyAlarmConfig();
                                }
                            })
                            .show(linParent);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
    }

    /**
     * Only results with code 305 carry an MQTT payload; statusTopic messages are ignored, and each
     * other reply type dismisses the wait and cancels the timeout before handling its data.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            QmttBean bean = (QmttBean) result.getData();
            String json = bean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("MsgType");
                if (!type.equals("statusTopic")) {
                    Timber.e(json);
                    // A config reply replaces alarmConfig and the type names, redraws the list and
                    // chains the valve request, so the valve step always finds a loaded config.
                    if (type.equals("getAlarmConfigTopic")) {
                        dismiss();
                        timeoutTimer.cancel();
                        alarmConfig = GsonHolder.getGson().fromJson(json, GetAlarmConfig.class);
                        tv_bjszd.setText(alarmConfig.getData().getAlarmValve());
                        typeNames.clear();
                        typeNames.addAll(alarmConfig.getData().getTypeList());
                        updateAlarmList();
                        sendValveTopicRequest();
                    } else if (type.equals("modifyAlarmConfigTopic")) {
                        dismiss();
                        timeoutTimer.cancel();
                        showTips(jsonObject);
                        // Only an add or delete asks for a reload; a plain confirm just shows the
                        // reply tips.
                        if (pendingReload) {
                            sendAlarmConfigRequest();
                            pendingReload = false;
                        }
                    } else if (type.equals("getValveTopic")) {
                        dismiss();
                        timeoutTimer.cancel();
                        valveTopic = GsonHolder.getGson().fromJson(json, GetValveTopic.class);
                        valveIds.clear();

                        // Collects the id of every valve before the pump filter runs.
                        for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                            String id = valveTopic.getData().getValveList().get(i).getId();
                            valveIds.add(id);
                        }

                        // drop valves that are already used by a pump
                        for (int i = 0; i < valveTopic.getData().getPumpList().size(); i++) {
                            // Each pump's useId removes any matching id; with valves A, B, C and
                            // one pump using B, the list becomes A, C.
                            String useId = valveTopic.getData().getPumpList().get(i).getUseId();
                            // Removal goes through the iterator so the list can shrink during the
                            // scan without a ConcurrentModificationException.
                            for (Iterator<String> iterator = valveIds.iterator(); iterator.hasNext(); ) {
                                synchronized (valveIds) {
                                    String id = iterator.next();
                                    if (useId.equals(id)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        // Finds the configured alarm valve in the filtered list; if it appears
                        // twice, the last match wins.
                        for (int i = 0; i < valveIds.size(); i++) {
                            if (valveIds.get(i).equals(alarmConfig.getData().getAlarmValve())) {
                                selectedValveIndex = i;
                            }
                        }

                        // Marks the initial load complete, so later timeouts no longer show the
                        // error state.
                        valvePending = false;
                        // content state
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
