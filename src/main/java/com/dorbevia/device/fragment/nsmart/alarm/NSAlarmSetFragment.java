/*
 * Shows and edits a device's alarm rules and alarm valve over MQTT. Every request publishes JSON
 * to TopicPaths17.basePath() and restarts one shared 5-second timer; replies come back through
 * onEventBusMessage, which cancels the timer and branches on MsgType. Loading is a chain: onResume
 * asks for the alarm config, and that reply fills the type names and rows and then asks for the
 * valve list, whose reply ends loading and shows the content. Row and valve edits change
 * alarmConfig in place and reach the device only through saveAlarmConfig; adding or deleting a row
 * saves at once and then reloads.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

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
import com.dorbevia.device.bean.nsmart.NSGetAlarmConfig;
import com.dorbevia.device.bean.nsmart.NsGetValveTopic;
import com.dorbevia.device.bean.pop.ListBean;

import app.dialog.OkDialog;
import event2.ApiResult;
import json.JsonUtil;
import gson.GsonHolder;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;
import picker.ChoicePickerPopup;
import picker.CheckListPopup;
import picker.InputPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 报警设置
 */
public class NSAlarmSetFragment extends BaseQmttFragment {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bjszd)
    TextView tv_bjszd;
    private LinearLayoutManager layoutManager;
    private HomeAdapter adapter;
    /**
     * Config from the last getAlarmConfigTopic reply; the add, valve, row and save handlers all
     * read or edit it in place, so they rely on that reply having arrived.
     */
    private NSGetAlarmConfig alarmConfig;
    private NsGetValveTopic valveTopic;
    /**
     * Used only for the short buzz before the delete dialog.
     */
    Vibrator vibrator;

    /**
     * Stays true until a valve-list reply arrives, so a timeout during either loading request
     * shows the error state; after that, timeouts only dismiss.
     */
    private boolean loading=true;
    /**
     * One shared countdown: every request restarts it, and each handled reply cancels it, so
     * onFinish runs only when the last request got no reply within 5 s.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000)//（总时间，间隔时间）
    {
        @Override
        public void onTick(long millisUntilFinished)//每隔countDownInterval秒执行一次
        {
        }

        @Override
        public void onFinish()//计时结束时执行
        {
            // Clearing the flag means a late modify reply will not trigger the follow-up reload.
            if (needsSave){
                needsSave=false;
            }
            if(loading){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };
    /**
     * Array order matches the stored condition codes 0, 1, 2, so a picker index is saved as the
     * code directly.
     */
    private String[] conditionOptions = {"小于", "大于", "等于"};
    /**
     * Same index-equals-code rule for the stored handle values 0, 1, 2.
     */
    private String[] handleOptions = {"仅触发报警", "报警&暂停", "报警&停止"};
    /**
     * The adapter's list; refreshAlarmList fills it with the same bean objects held by
     * alarmConfig, so edits made through either list reach the same alarms.
     */
    private List<NSGetAlarmConfig.DataBean.AlarmListBean> alarmList = new ArrayList<>();
    /**
     * Alarm type names from the last config reply; they feed the type picker and decide whether a
     * row's name is shown.
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Entry 0 is always the 不启用 placeholder, followed by one entry per valve ID from the last
     * getValveTopic reply.
     */
    private List<ListBean> valveItems = new ArrayList<>();
    private int selectedValveIndex = 0;
    // set when a save should be followed by reloading the configuration
    private boolean needsSave = false;

    /**
     * Returns the last index whose name equals valveName, or 0 (the placeholder) when none match;
     * with names [不启用, V1, V2], "V2" gives 2 and "X" gives 0.
     */
    private int indexOfValve(List<ListBean> valveList, String valveName) {
        int index = 0;
        for (int i = 0; i < valveList.size(); i++) {
            if (valveList.get(i).getName().equals(valveName)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Sent only after an alarm-config reply, so the valve list is always fetched second; it has
     * the same shape as requestAlarmConfig apart from MsgType.
     */
    private void requestValveTopic() {
        timer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(basePublish);
        String url = TopicPaths17.basePath();
        MqttEventDispatcher.postDelayedMessage(url, json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_set_ns;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {

        initView();
    }

    /**
     * Puts the page into the loading state; retry from the error state restarts the whole chain
     * with the alarm-config request.
     */
    private void initView() {
        vibrator=(Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestAlarmConfig();
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter keeps alarmList itself, so later refreshes must change that list rather than
        // replace it.
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Publishes code 0, data 0 and MsgType getAlarmConfigTopic; nothing returns here, the reply is
     * handled in onEventBusMessage.
     */
    private void requestAlarmConfig() {
        timer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getAlarmConfigTopic");
        String json = JsonUtil.toJson(basePublish);
        String url = TopicPaths17.basePath();
        MqttEventDispatcher.postDelayedMessage(url, json);
    }

    /**
     * Handles only results with code 305, reading MsgType from the carried JSON; statusTopic
     * messages are skipped, and unparsable JSON is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {

        if (result.getCode() == 305) {
            QmttBean response = (QmttBean) result.getData();
            String json = response.getJson();

            try {
                JSONObject jsonObject = new JSONObject(json);
                String messageType = jsonObject.getString("MsgType");
                if (!messageType.equals("statusTopic")) {

                    Timber.e(json);

                    if (messageType.equals("getAlarmConfigTopic")) {
                        dismiss();
                        timer.cancel();
                        // The reply replaces alarmConfig as a whole, dropping any unsaved edits.
                        alarmConfig = GsonHolder.getGson().fromJson(json, NSGetAlarmConfig.class);
                        // An empty valve string means no alarm valve, shown as the 不启用
                        // placeholder.
                        String alarmValve= !(alarmConfig.getData().getAlarmValve().equals("")) ? alarmConfig.getData().getAlarmValve() : "不启用";
                        tv_bjszd.setText(alarmValve);
                        typeNames.clear();
                        typeNames.addAll(alarmConfig.getData().getTypeList());
                        refreshAlarmList();

                        // Starts the second loading step; the content view appears only once its
                        // reply arrives.
                        requestValveTopic();

                    } else if (messageType.equals("modifyAlarmConfigTopic")) {
                        dismiss();
                        timer.cancel();
                        // A modify reply that follows an add or delete (needsSave set) triggers a
                        // fresh config load so the list shows what the device stored.
                        showTips(jsonObject);
                        if (needsSave) {
                            requestAlarmConfig();
                            needsSave = false;
                        }
                    }
                    else if (messageType.equals("getValveTopic")) {
                        dismiss();
                        timer.cancel();
                        valveTopic = GsonHolder.getGson().fromJson(json, NsGetValveTopic.class);
                        valveItems.clear();
                        // Placeholder first so index 0 always means no valve, matching the mapping
                        // used when a valve is picked.
                        valveItems.add(new ListBean("不启用",false));
                        for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                            String id= valveTopic.getData().getValveList().get(i).getID();
                            boolean isused= valveTopic.getData().getValveList().get(i).isUsed();
                            valveItems.add(new ListBean(id,isused));
                        }
                        for (int i = 0; i < valveItems.size(); i++) {
                            if(valveItems.get(i).equals(alarmConfig.getData().getAlarmValve())){
                                selectedValveIndex = i;
                            }
                        }
                        // Loading ends here, on the valve reply, not on the config reply.
                        loading=false;
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear scan of typeNames for an exact match; an empty list gives false.
     */
    private boolean containsTypeName(String name) {
        boolean result = false;
        for (String string : typeNames) {
            if (string.equals(name))
                result = true;
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the page discards unsaved edits.
        requestAlarmConfig();
    }

    /**
     * Dispatches the save button, the add button and the valve row by view id.
     */
    @OnClick({R.id.btn_sure, R.id.btn_add, R.id.lin_bjscd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_sure)
            saveAlarmConfig();
        else if (id == R.id.btn_add) {
            // Marks this save as one to be followed by a reload.
            needsSave = true;
            NSGetAlarmConfig.DataBean.AlarmListBean alarmBean = new NSGetAlarmConfig.DataBean.AlarmListBean();
            // New rows start as value "0", condition 0 (less than) and handle 0 (alarm only),
            // named after the first known type or "--" when no types were received.
            alarmBean.setValue("0");
            alarmBean.setCondition(0);
            alarmBean.setHandle(0);
            if (typeNames.size() > 0)
                alarmBean.setName(typeNames.get(0));
            else
                alarmBean.setName("--");

            // Appended to alarmConfig's own list, then copied into the adapter's list and saved at
            // once.
            alarmConfig.getData().getAlarmList().add(alarmBean);
            refreshAlarmList();
            saveAlarmConfig();

        } else if (id == R.id.lin_bjscd) {
            // Maps the stored empty valve back to the placeholder so indexOfValve can find it.
            String alarmlValve= (alarmConfig.getData().getAlarmValve().equals("")) ? "不启用" : alarmConfig.getData().getAlarmValve();
            int selectedIndex = indexOfValve(valveItems,alarmlValve);
            CheckListPopup popup = CheckListPopup.create(getContext(), valveItems);
            popup.setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                @Override
                public void onSelect(int index) {
                    // selectedIndex is fixed when the popup opens; picking the same entry changes
                    // nothing.
                    if (index != selectedIndex) {
                        valveItems.get(selectedIndex).setCheck(false);
                        // The placeholder is never marked checked.
                        if(index!=0)
                            valveItems.get(index).setCheck(true);
                        String text = valveItems.get(index).getName();
                        tv_bjszd.setText(text);
                        // Picking the placeholder stores an empty string, the form this page reads
                        // as no valve; the change is sent only on the next save.
                        if(text.equals("不启用"))
                            text="";
                        alarmConfig.getData().setAlarmValve(text);
                    }
                }
            }).showAt(tv_bjszd, selectedIndex);
        }
    }

    /**
     * Copies alarmConfig's rows into the adapter's list, redraws everything and scrolls to the
     * last row so a newly added alarm is visible.
     */
    private void refreshAlarmList() {
        alarmList.clear();
        alarmList.addAll(alarmConfig.getData().getAlarmList());
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(alarmList.size() - 1);
    }

    /**
     * Sends the whole alarmConfig with MsgType set to modifyAlarmConfigTopic; the reply shows tips
     * and, when needsSave is set, reloads the config.
     */
    private void saveAlarmConfig() {
        timer.start();
        showControl();
        alarmConfig.setMsgType("modifyAlarmConfigTopic");
        String json = JsonUtil.toJson(alarmConfig);
        String url = TopicPaths17.basePath();
        MqttEventDispatcher.postDelayedMessage(url, json);
    }

    public class HomeAdapter extends BaseAdapter<NSGetAlarmConfig.DataBean.AlarmListBean> {
        public HomeAdapter(Context context, List<NSGetAlarmConfig.DataBean.AlarmListBean> alarms) {
            super(context, alarms);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_set;
        }

        /**
         * Binds one alarm row: name label, type, condition, value with unit and handle, plus click
         * handlers that write changes straight into alarmConfig at this position.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<NSGetAlarmConfig.DataBean.AlarmListBean> list) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            final NSGetAlarmConfig.DataBean.AlarmListBean alarmBean = list.get(position);
            TextView tv_type = (TextView) holder.getView(R.id.tv1);
            TextView tv_condition = (TextView) holder.getView(R.id.tv2);
            TextView tv_value = (TextView) holder.getView(R.id.tv3);
            TextView tv_handle = (TextView) holder.getView(R.id.tv4);

            // Rows are numbered from 1, so position 0 shows as 报警1.
            holder.setText(R.id.tv_name,"报警"+(position+1));

            // A name not found in typeNames, such as the "--" default, is shown as "0".
            if (containsTypeName(alarmBean.getName()))
                holder.setText(R.id.tv1, alarmBean.getName());
            else
                holder.setText(R.id.tv1, "0");

            // Codes outside 0..2 leave the condition cell empty.
            int condition = alarmBean.getCondition();
            String conditionText = "";
            if (condition == 0)
                conditionText = "小于";
            else if (condition == 1)
                conditionText = "大于";
            else if (condition == 2)
                conditionText = "等于";
            holder.setText(R.id.tv2, conditionText);

            // unit of the value depends on the alarm type
            String typeName=tv_type.getText().toString();
            // Checks run in order and a later match overrides an earlier one, so a name containing
            // both 流量 and EC ends with mS; a name with neither keeps no unit.
            String valueUnit="";
            if(typeName.contains("流速")||typeName.contains("流量"))
                valueUnit="m3/H";
            if(typeName.contains("液位"))
                valueUnit="cm";
            if(typeName.contains("EC"))
                valueUnit="mS";
            if(typeName.contains("PH"))
                valueUnit="PH";
            if(typeName.contains("湿度"))
                valueUnit="%";
            if(typeName.contains("压力"))
                valueUnit="MPa";
            if(typeName.contains("PH探头差值"))
                valueUnit="PH";
            holder.setText(R.id.tv3, alarmBean.getValue()+valueUnit);

            int handle = alarmBean.getHandle();
            String handleText = "";
            if (handle == 0)
                handleText = "仅触发报警";
            else if (handle == 1)
                handleText = "报警&暂停";
            else if (handle == 2)
                handleText = "报警&停止";
            holder.setText(R.id.tv4, handleText);

            // Position 0 is the default alarm: its type and condition are locked, while value and
            // handle stay editable.
            holder.getView(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < 1) {
                        showToast("程序默认配置不可修改！");
                        return;
                    }
                    ChoicePickerPopup
                            .create(NSAlarmSetFragment.this.getContext(), typeNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Writes the chosen type into the config row and redraws all rows so
                            // the unit follows the new type.
                            alarmConfig.getData().getAlarmList().get(position).setName(typeNames.get(index));
                            tv_type.setText(typeNames.get(index));
                            adapter.notifyDataSetChanged();
                        }
                    }).showSelected(typeNames.indexOf(tv_type.getText().toString()));
                }
            });
            tv_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < 1) {
                        showToast("程序默认配置不可修改！");
                        return;
                    }
                    ChoicePickerPopup
                            .create(NSAlarmSetFragment.this.getContext(), Arrays.asList(conditionOptions))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    alarmConfig.getData().getAlarmList().get(position).setCondition(index);
                                    tv_condition.setText(conditionOptions[index]);
                                }
                            }).showSelected(Arrays.asList(conditionOptions).indexOf(tv_condition.getText().toString()));
                }
            });
            // The unit is captured at bind time, so it reflects the type shown when the row was
            // last bound.
            final String unit = valueUnit;
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = tv_type.getText().toString();
                    // Refuses input while the row has no usable type, including the "--" default
                    // or an empty type list.
                    if (type.equals("") || type.equals("--") || typeNames.isEmpty()) {
                        showToast("请选择条件");
                        return;
                    }
                    InputPopup.create(NSAlarmSetFragment.this.getContext(), type,unit)
                            .setUnitType(InputPopup.UnitType.type2)
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String popupData, String inputData) {
                                    // The cell shows the typed text while the config stores the
                                    // popup's own value.
                                    tv_value.setText(inputData);
                                    alarmConfig.getData().getAlarmList().get(position).setValue(popupData);
                                }
                            }).show(tv_type, alarmBean.getValue());
                }
            });
            // No position check here, so the handle of the default row can also be changed.
            tv_handle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ChoicePickerPopup
                            .create(NSAlarmSetFragment.this.getContext(), Arrays.asList(handleOptions))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    alarmConfig.getData().getAlarmList().get(position).setHandle(index);
                                    tv_handle.setText(handleOptions[index]);
                                }
                            }).showSelected(Arrays.asList(handleOptions).indexOf(tv_handle.getText().toString()));
                }
            });

            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                        vibrator.vibrate(70);
                        OkDialog
                                .create(NSAlarmSetFragment.this.getContext(), "刪除报警", "请确认是否要删除该报警?")
                                .setListener(new OkDialog.OkListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Deletion removes the row from alarmConfig, refreshes the
                                        // list and saves at once, with needsSave so the config is
                                        // reloaded after the modify reply.
                                        needsSave = true;
                                        alarmConfig.getData().getAlarmList().remove(position);
                                        refreshAlarmList();
                                        saveAlarmConfig();
                                    }
                                }).show(lin_parent);
                        // Returning false leaves the long press unconsumed.
                        return false;

                }
            });

        }
    }
}
