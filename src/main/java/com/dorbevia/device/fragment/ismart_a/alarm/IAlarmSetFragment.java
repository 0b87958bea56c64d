/*
 * Shows and edits a device's alarm configuration over MQTT. On resume it publishes a
 * getAlarmConfigTopic request. The reply handler in onEventBusMessage fills the alarm rows, the
 * sensor type list and the alarm valve label, then chains a getValveTopic request; that reply
 * builds the choosable valve ids and switches the page to content. Rows in HomeAdapter edit the
 * shared alarmConfig object in place, and add, delete and save publish the whole alarmConfig back
 * as modifyAlarmConfigTopic. Every request starts the shared five second timer and each handled
 * reply cancels it.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.GetAlarmConfig;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;

import event2.ApiResult;
import json.JsonUtil;
import gson.GsonHolder;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsRoot;
import format.NumberFormatter;
import picker.ChoicePickerPopup;
import picker.WriteInputPopup;
import app.dialog.OkDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Replies arrive through the event bus tag ServiceToActivity rather than as callbacks of the
 * publish calls, so requests and replies are matched only by their MsgType.
 */
public class IAlarmSetFragment extends BaseQmttFragment {
    @BindView(R2.id.btn_sure)
    public Button btn_sure;
    @BindView(R2.id.btn_add)
    public Button btn_add;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_bjszd)
    public TextView tv_bjszd;

    /**
     * Last config parsed from a getAlarmConfigTopic reply. The row editors, add and delete mutate
     * its alarm list directly, and saveAlarmSet serialises it whole, so it must be loaded before
     * any of those run.
     */
    public GetAlarmConfig alarmConfig;
    public A_GetValveTopic valveTopic;
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Vibrator vibrator;
    /**
     * True until the first getValveTopic reply is handled. While it is true, a timeout shows the
     * error state with retry; after that, a timeout only calls dismiss.
     */
    public boolean frist = true;
    /**
     * Timeout guard started by every publish and cancelled by each handled reply, so onFinish
     * fires only when no reply came within 5000 ms; ticks are ignored.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Clears a pending add/delete marker so a late modify reply does not trigger a
            // refetch.
            if (aBoolean) {
                aBoolean = false;
            }

            if (frist) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            dismiss();
        }
    };
    /**
     * Labels indexed by the numeric condition and handle codes stored in each alarm. Positions 0,
     * 1 and 2 must line up with the switch cases in toBindViewHolder and with the codes sent to
     * the device.
     */
    public String[] condition = {"小于", "大于", "等于"};
    public String[] handle = {"仅触发报警", "报警&暂停灌溉", "报警&停止灌溉"};
    /**
     * Adapter's backing list; it is refilled from alarmConfig by modifyUI rather than edited
     * directly.
     */
    public List<GetAlarmConfig.DataBean.AlarmListBean> alarmList = new ArrayList<>();
    public List<String> typeList = new ArrayList<>();
    public List<A_GetValveTopic.DataBean.PumpListBean> pumpList = new ArrayList<>();
    public List<A_GetValveTopic.DataBean.ValveListBean> valveList = new ArrayList<>();
    /**
     * Valve ids offered by the alarm valve picker: the valve list minus ids used by pumps.
     */
    public List<String> valveIds = new ArrayList<>();
    /**
     * Position of the current alarm valve in valveIds, used to preselect the picker. It keeps its
     * previous value when no id matches.
     */
    public int valveSelect = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_set_zygg_is;
    }

    public final void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Loading state lasts until the two-step fetch completes; retry restarts it from the
        // config request.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                getAlarmConfig();
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Set by add and delete before saving, and read by the modify reply to decide whether to
     * reload the config from the device.
     */
    public boolean aBoolean = false;

    /**
     * Publishes a request with code 0 and data 0; only MsgType distinguishes it, and the reply is
     * handled in onEventBusMessage.
     */
    public final void getAlarmConfig() {
        timer.start();

        BasePublish config = new BasePublish();
        config.setCode(0);
        config.setData(0);
        config.setMsgType("getAlarmConfigTopic");
        String json = JsonUtil.toJson(config);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * Second loading step, called from the config reply handler; its reply is what ends the
     * loading state.
     */
    public final void getValveTopic() {
        timer.start();
        BasePublish valveTopic = new BasePublish();
        valveTopic.setCode(0);
        valveTopic.setData(0);
        valveTopic.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(valveTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * Copies alarmConfig's alarm list into the adapter list and rebinds every row, which also
     * refreshes the position captured by each row's listeners.
     */
    public final void modifyUI() {
        alarmList.clear();
        alarmList.addAll(alarmConfig.getData().getAlarmList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // With role 5 the add and save buttons are hidden, while the row editors are still bound.
        if (MyApplication.role == 5) {
            btn_add.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);
        }

        initView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled here, as MQTT payloads; anything else is ignored.
        if (apiResult.getCode() == 305) {
            QmttBean mqttBean = (QmttBean) apiResult.getData();
            String json = mqttBean.getJson();

            try {
                JSONObject jsonObject = new JSONObject(json);
                String MsgType = jsonObject.getString("MsgType");
                // Status messages are dropped before logging.
                if (MsgType.equals("statusTopic")) return;
                Timber.e(json);
                // Parses the reply, shows its alarm valve, refreshes the type list and rows, then
                // chains the valve request. The timer restarts there and frist stays true, so the
                // page keeps loading.
                if (MsgType.equals("getAlarmConfigTopic")) {
                    dismiss();
                    timer.cancel();
                    alarmConfig = GsonHolder.getGson().fromJson(json, GetAlarmConfig.class);
                    tv_bjszd.setText(alarmConfig.getData().getAlarmValve());
                    typeList.clear();
                    typeList.addAll(alarmConfig.getData().getTypeList());
                    modifyUI();
                    getValveTopic();
                } else if (MsgType.equals("modifyAlarmConfigTopic")) {
                    dismiss();
                    timer.cancel();
                    showTips(jsonObject);
                    if (aBoolean) {
                        getAlarmConfig();
                        aBoolean = false;
                    }
                } else if (MsgType.equals("getValveTopic")) {
                    dismiss();
                    timer.cancel();
                    valveTopic = GsonHolder.getGson().fromJson(json, A_GetValveTopic.class);
                    valveIds.clear();
                    // Collects every valve id in reply order.
                    for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                        String des = valveTopic.getData().getValveList().get(i).getId();
                        valveIds.add(des);
                    }
                    // Removes each candidate equal to some pump's useId. For example, valves A, B
                    // and C with one pump whose useId is B leave A and C.
                    for (int i = 0; i < valveTopic.getData().getPumpList().size(); i++) {
                        String pumpUseId = valveTopic.getData().getPumpList().get(i).getUseId();
                        Iterator<String> integerIterator = valveIds.iterator();
                        while (integerIterator.hasNext()) {
                            synchronized (valveIds) {
                                String item = integerIterator.next();
                                if (pumpUseId.equals(item)) {
                                    integerIterator.remove();
                                }
                            }
                        }
                    }
                    // Finds the alarm valve's position for picker preselection; with duplicates,
                    // the last match wins. This reads alarmConfig, which the chained request order
                    // guarantees has already been parsed.
                    for (int i = 0; i < valveIds.size(); i++) {
                        if (valveIds.get(i).equals(alarmConfig.getData().getAlarmValve())) {
                            valveSelect = i;
                        }
                    }
                    // Loading is complete, so later timeouts no longer show the error state.
                    frist = false;
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the config each time the fragment resumes, restarting the two-step load.
        getAlarmConfig();
    }

    @OnClick({R2.id.btn_sure, R2.id.lin_bjscd, R2.id.btn_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_add) { //新增报警
            // Marks the save so that its reply reloads the config.
            aBoolean = true;
            GetAlarmConfig.DataBean.AlarmListBean alarmListBean = new GetAlarmConfig.DataBean.AlarmListBean();
            // A new alarm defaults to value 0, condition code 0 and handle code 0. Its name is the
            // first sensor type, or "--" when no types are known, which the value editor treats as
            // unset.
            double value = 0;
            alarmListBean.setValue(value);
            alarmListBean.setCondition(0);
            alarmListBean.setHandle(0);
            if (typeList.size() > 0) {
                alarmListBean.setName(typeList.get(0));
            } else {
                alarmListBean.setName("--");
            }
            // The alarm is appended to alarmConfig, then mirrored into the rows and sent at once.
            alarmConfig.getData().getAlarmList().add(alarmListBean);
            modifyUI();
            saveAlarmSet();
        } else if (id == R.id.btn_sure) { //保存设置
            // Sends the edited alarmConfig without setting aBoolean, so no reload follows its
            // reply.
            saveAlarmSet();
        } else if (id == R.id.lin_bjscd) {
            // Picker over the pump-filtered valve ids. The choice updates the label and
            // alarmConfig but reaches the device only on the next save.
            List<String> nameList = valveIds;
            ChoicePickerPopup.create(getContext(), nameList).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    String valveId = valveIds.get(index);
                    tv_bjszd.setText(valveId);
                    alarmConfig.getData().setAlarmValve(valveId);
                }
            }).showSelected(valveSelect);
        }
    }

    /**
     * Binds each alarm as a row of name, condition, value and action cells. Every cell edits the
     * alarm at the bound position in alarmConfig's list, not the adapter's copy.
     */
    public class HomeAdapter extends BaseAdapter<GetAlarmConfig.DataBean.AlarmListBean> {

        public HomeAdapter(Context ctx, List<GetAlarmConfig.DataBean.AlarmListBean> mDatas) {
            super(ctx, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_set;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int i, List<GetAlarmConfig.DataBean.AlarmListBean> mData) {
            // i indexes both mData and alarmConfig's alarm list; they agree because modifyUI
            // copies one into the other before each rebind.
            final GetAlarmConfig.DataBean.AlarmListBean bean = mData.get(i);
            TextView textView1 = (TextView) holder.getView(R.id.tv1);
            TextView textView2 = (TextView) holder.getView(R.id.tv2);
            TextView textView3 = (TextView) holder.getView(R.id.tv3);
            TextView textView4 = (TextView) holder.getView(R.id.tv4);

            holder.setText(R.id.tv_name, "报警" + (i + 1));
            holder.setText(R.id.tv1, bean.getName()); //名称

            //条件
            int condition = bean.getCondition();
            // Stays empty for a condition code outside 0..2.
            String conditionText = "";
            switch (condition) {
                case 0:
                    conditionText = "小于";
                    break;
                case 1:
                    conditionText = "大于";
                    break;
                case 2:
                    conditionText = "等于";
                    break;
            }
            holder.setText(R.id.tv2, conditionText); //条件

            //值
            String sensorName = textView1.getText().toString();
            // The unit is chosen from the sensor name by substring, with later checks overriding
            // earlier ones; a name matching none shows no unit.
            double v = bean.getValue();
            String unitText = "";
            if (sensorName.contains("流量"))
                unitText = "m³/h";
            if (sensorName.contains("流速") || sensorName.contains("流量"))
                unitText = "m³/h";
            if (sensorName.contains("液位"))
                unitText = "cm";

            if (sensorName.contains("压力"))
                unitText = "MPa";

            // Humidity values are clamped to 0..100 during binding and written back into
            // alarmConfig, so a stored 120 is shown and later saved as 100.
            if (sensorName.contains("湿度")) {
                if (v > 100) v = 100;
                if (v < 0) v = 0;
                alarmConfig.getData().getAlarmList().get(i).setValue(v);
                unitText = "%";
            }
            holder.setText(R.id.tv3, NumberFormatter.format(v) + unitText); //值

            //动作
            int handle = bean.getHandle();
            // Stays empty for a handle code outside 0..2.
            String handleText = "";
            switch (handle) {
                case 0:
                    handleText = "仅触发报警";
                    break;
                case 1:
                    handleText = "报警&暂停灌溉";
                    break;
                case 2:
                    handleText = "报警&停止灌溉";
                    break;
            }
            holder.setText(R.id.tv4, handleText); //动作

            //名称
            textView1.setOnClickListener(new NameClickListener(this, i, textView1));

            //条件
            textView2.setOnClickListener(new ConditionClickListener(this, i, textView2));

            //输入
            final String unitSuffix = unitText;
            // Value editor whose allowed range depends on a sensor type derived from the row's
            // name.
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = textView1.getText().toString();
                    // A sensor name must be chosen first; an empty or "--" name blocks the editor.
                    if (text.equals("") || text.equals("--")) {
                        showToast("请选择条件");
                        return;
                    }
                    String name = textView1.getText().toString();
                    // Type 0 is the default, so any name matching neither the level nor the
                    // humidity substring, pressure included, takes the 0..1000 path. When several
                    // match, the later check wins.
                    int type = 0;
                    if (name.contains("流量")) {
                        type = 0;
                    }
                    if (name.contains("液位")) {
                        type = 1;
                    }
                    if (name.contains("湿度")) {
                        type = 2;
                    }
                    if (type == 0) {
                        // The popup is prefilled with the shown text minus its unit. Input is
                        // clamped to 0..1000 (1200 becomes 1000), and the formatted string is both
                        // shown and parsed back into the alarm, so display and stored value match.
                        WriteInputPopup.create(getContext(), "单位" + unitSuffix)
                                .setCallback(new WriteInputPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(String inputData) {
                                        double inputValue = Double.valueOf(inputData);
                                        if (inputValue > 1000) inputValue = 1000;
                                        if (inputValue < 0) inputValue = 0;
                                        String formattedValue = NumberFormatter.format(inputValue);
                                        textView3.setText(formattedValue + unitSuffix);
                                        alarmConfig.getData().getAlarmList().get(i).setValue(Double.parseDouble(formattedValue));
                                    }
                                }).showAt(textView3, textView3.getText().toString().replace(unitSuffix, ""));
                    }

                    // Same flow as type 0, with a 0..5000 range.
                    if (type == 1) {
                        WriteInputPopup.create(getContext(), "单位" + unitSuffix)
                                .setCallback(new WriteInputPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(String inputData) {
                                        double inputValue = Double.valueOf(inputData);
                                        if (inputValue > 5000) inputValue = 5000;
                                        if (inputValue < 0) inputValue = 0;
                                        String formattedValue = NumberFormatter.format(inputValue);
                                        textView3.setText(formattedValue + unitSuffix);
                                        alarmConfig.getData().getAlarmList().get(i).setValue(Double.parseDouble(formattedValue));
                                    }
                                }).showAt(textView3, textView3.getText().toString().replace(unitSuffix, ""));
                    }

                    // The prefill is clamped to 0..100 before the popup shows, and the input is
                    // clamped to the same range on confirm.
                    if (type == 2) {
                        // The shown value, minus its unit, must parse as a number here.
                        double sValue = Double.parseDouble(textView3.getText().toString().replace(unitSuffix, ""));
                        if (sValue > 100) sValue = 100;
                        if (sValue < 0) sValue = 0;
                        WriteInputPopup.create(getContext(), "单位:" + unitSuffix)
                                .setCallback(new WriteInputPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(String inputData) {
                                        double inputValue = Double.valueOf(inputData);
                                        if (inputValue < 0) inputValue = 0;
                                        if (inputValue > 100) inputValue = 100;
                                        String formattedValue = NumberFormatter.format(inputValue);
                                        textView3.setText(formattedValue + unitSuffix);
                                        alarmConfig.getData().getAlarmList().get(i).setValue(Double.parseDouble(formattedValue));
                                    }
                                }).showAt(textView3, NumberFormatter.format(sValue));
                    }
                }
            });

            //动作
            textView4.setOnClickListener(new HandleClickListener(this, i, textView4));

            // A long press asks for confirmation, then removes alarm i from alarmConfig, rebuilds
            // the rows and sends the config with aBoolean set, so the reply reloads it. Rebinding
            // gives later rows their shifted positions.
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    vibrator.vibrate(70);
                    OkDialog.create(getContext(), "刪除报警", "请确认是否要删除该报警?")
                            .setListener(new OkDialog.OkListener() {
                                @Override
                                public void onConfirm() {
                                    aBoolean = true;
                                    alarmConfig.getData().getAlarmList().remove(i);
                                    modifyUI();
                                    saveAlarmSet();
                                }
                            }).show(linearLayout);
                    return false;
                }
            });
        }

        /**
         * Opens the sensor type picker preselected at the current name; indexOf gives -1 when that
         * name is not in typeList.
         */
        class NameClickListener implements View.OnClickListener {
            private final HomeAdapter adapter;
            private final int i;
            private final TextView textView1;

            public NameClickListener(HomeAdapter adapter, int i, TextView textView1) {
                this.adapter = adapter;
                this.i = i;
                this.textView1 = textView1;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(getContext(), typeList)
                        .setOnSelectListener(new NameSelectCallback(this))
                        .showSelected(typeList.indexOf(textView1.getText().toString()));
            }

            class NameSelectCallback implements ChoicePickerPopup.OnChoiceSelectListener {
                private final NameClickListener conditionClickListener;

                public NameSelectCallback(NameClickListener conditionClickListener) {
                    this.conditionClickListener = conditionClickListener;
                }

                @Override
                public void onSelect(int index) {
                    // Renaming triggers a full rebind so the value cell's unit, humidity clamp and
                    // editor range follow the new type.
                    alarmConfig.getData().getAlarmList().get(i).setName(typeList.get(index));
                    textView1.setText(typeList.get(index));
                    IAlarmSetFragment.this.adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * The chosen picker index is stored as the alarm's condition code, so the condition array
         * order defines the codes.
         */
        class ConditionClickListener implements View.OnClickListener {
            private final HomeAdapter adapter;
            private final int i;
            private final TextView textView2;

            public ConditionClickListener(HomeAdapter adapter, int i, TextView textView2) {
                this.adapter = adapter;
                this.i = i;
                this.textView2 = textView2;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(getContext(), Arrays.asList(condition))
                        .setOnSelectListener(new ConditionSelectCallback(this))
                        .showSelected(Arrays.asList(condition).indexOf(textView2.getText().toString()));
            }

            class ConditionSelectCallback implements ChoicePickerPopup.OnChoiceSelectListener {

                private final ConditionClickListener conditionClickListener;

                public ConditionSelectCallback(ConditionClickListener conditionClickListener) {
                    this.conditionClickListener = conditionClickListener;
                }

                @Override
                public void onSelect(int index) {
                    // Only the cell text is updated; no rebind is needed because nothing else in
                    // the row depends on the condition.
                    alarmConfig.getData().getAlarmList().get(i).setCondition(index);
                    textView2.setText(condition[index]);
                }
            }
        }

        /**
         * The chosen picker index is stored as the alarm's handle code, in the handle array order.
         */
        class HandleClickListener implements View.OnClickListener {
            private final HomeAdapter adapter;
            private final int i;
            private final TextView textView4;

            public HandleClickListener(HomeAdapter adapter, int i, TextView textView4) {
                this.adapter = adapter;
                this.i = i;
                this.textView4 = textView4;
            }

            @Override
            public void onClick(View v) {
                ChoicePickerPopup.create(getContext(), Arrays.asList(handle))
                        .setOnSelectListener(new HandleSelectCallback(this))
                        .showSelected(Arrays.asList(handle).indexOf(textView4.getText().toString()));
            }

            class HandleSelectCallback implements ChoicePickerPopup.OnChoiceSelectListener {

                private final HandleClickListener handleClickListener;

                public HandleSelectCallback(HandleClickListener handleClickListener) {
                    this.handleClickListener = handleClickListener;
                }

                @Override
                public void onSelect(int index) {
                    alarmConfig.getData().getAlarmList().get(i).setHandle(index);
                    textView4.setText(handle[index]);
                }
            }
        }
    }

    /**
     * Sends the whole alarmConfig after relabelling its MsgType as a modify request, with the
     * timer bounding the wait for the reply in onEventBusMessage. Edits made through the row
     * editors reach the device only through this call.
     */
    public final void saveAlarmSet() {
        timer.start();
        showControl();
        alarmConfig.setMsgType("modifyAlarmConfigTopic");
        String json = JsonUtil.toJson(alarmConfig);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }
}
