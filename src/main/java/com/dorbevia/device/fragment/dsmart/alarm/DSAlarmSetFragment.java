/*
 * Edits a device's alarm rules over MQTT, with a second tab that hosts the push-notification
 * settings fragment. Resuming the fragment publishes a getAlarmConfigTopic request. Replies arrive
 * through the event bus and are parsed into alarmConfig, which then triggers a getValveTopic
 * request for the valve picker. Row edits change alarmConfig in place and are sent back as a
 * modifyAlarmConfigTopic message. Adding or deleting a row saves at once and sets pendingSave, so
 * the modify reply reloads the config. A 5-second CountDownTimer, restarted with every request,
 * handles replies that never arrive.
 */
package com.dorbevia.device.fragment.dsmart.alarm;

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

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.dsmart.DSGetAlarmConfig;
import com.dorbevia.device.bean.dsmart.DSGetValveTopic;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.fragment.base.push.PushSetFragment;
import com.dorbevia.device.view.title.TableBar;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import timber.log.Timber;

import app.dialog.OkDialog;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DSAlarmSetFragment extends BaseQmttFragment {
    @BindView(3428)
    TableBar tableBar;
    @BindView(3718)
    TextView tv_bjszd;
    @BindView(2991)
    LinearLayout lin_param;
    @BindView(3114)
    LinearLayout lin_web;
    /**
     * Tab labels for tableBar; index 0 shows lin_param and index 1 shows lin_web.
     */
    String[] tabTitles;
    @BindView(3191)
    MultiStateView multiStateView;
    @BindView(3270)
    RecyclerView recyclerView;
    @BindView(2857)
    LinearLayout lin_control;
    /**
     * Renders alarmList, the display copy of the config's alarm list; its rows write edits
     * straight into alarmConfig by position.
     */
    private HomeAdapter alarmAdapter;
    private Vibrator vibrator;//实例化振动器对象
    private LinearLayoutManager layoutManager;

    /**
     * Last config received from the device; edits mutate it and saveAlarmConfig serializes the
     * whole object back.
     */
    private DSGetAlarmConfig alarmConfig;
    private DSGetValveTopic valveTopic;
    /**
     * Starts true and is cleared only by the first valve-list reply; once false it stays false, so
     * later timeouts no longer switch to the error view.
     */
    private boolean valveLoadPending = true;

    /**
     * Timeout shared by every request: 5000 ms total with 1000 ms ticks, and ticks do nothing.
     * Each handled reply cancels it; if it expires, onFinish runs.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Clears pendingSave on timeout so an unanswered add or delete does not trigger a
            // reload on some later modify reply.
            if (pendingSave) {
                pendingSave = false;
            }
            // Shows the error view only while the valve list has never loaded; the error view's
            // retry calls requestAlarmConfig again.
            if (valveLoadPending) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_set_ds;
    }

    /**
     * Must run after the views are bound, because it uses multiStateView and recyclerView. It is
     * called from onCreateView.
     */
    private void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The retry restarts the whole chain (config, then valves), because the valve reply
        // handler reads alarmConfig.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestAlarmConfig();
            }
        });

        layoutManager = new LinearLayoutManager(getContext());//默认是竖直，不用设置
        //把适配器这些对象设置该Fragment中
        alarmAdapter = new HomeAdapter(getContext(), alarmList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(alarmAdapter);//设置适配器
    }

    private int tabIndex = 0;

    /**
     * Builds the tab bar, embeds the notification fragment, hides the save and add controls for
     * role 5, then fills the picker labels before initView.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        tabTitles = new String[]{"\u53c2\u6570\u8bbe\u7f6e", "\u901a\u77e5\u8bbe\u7f6e"};
        tableBar.setData(Arrays.asList(tabTitles));
        tableBar.setChoseIndex(tabIndex);
        lin_param.setVisibility(View.VISIBLE);
        lin_web.setVisibility(View.GONE);
        // The notification settings live in their own fragment, placed inside the lin_web
        // container; switching tabs only toggles visibility and never re-creates it.
        PushSetFragment fragment = new PushSetFragment();
        FragmentSwitcher.addFragment(getActivity(), R.id.lin_web, fragment, "pushSetFragment");

        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                tabIndex = index;
                if (tabIndex == 0) {
                    lin_param.setVisibility(View.VISIBLE);
                    lin_web.setVisibility(View.GONE);
                } else {
                    lin_param.setVisibility(View.GONE);
                    lin_web.setVisibility(View.VISIBLE);
                }
            }
        });

        // For role 5, lin_control is hidden and never shown again.
        if (MyApplication.role == 5) {
            lin_control.setVisibility(View.GONE);
        }
        initOptionNames();
        initView();
    }

    /**
     * Receives results posted under the "ServiceToActivity" tag. Only code 305 (an MQTT message)
     * is handled, and the reply type is chosen by its MsgType field.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        int code = apiResult.getCode();
        switch (code) {
            // MQTT message result
            case 305:
                // The payload is parsed twice: once as a JSONObject to read MsgType, then by Gson
                // into the matching bean.
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // Status broadcasts are ignored here; every other type is logged before being
                    // matched.
                    if (msgType.equals("statusTopic")) {

                    } else {
                        Timber.e(json);
                        // Config reply: show the alarm valve, refill typeNames and the rows, then
                        // ask for the valve list.
                        if (msgType.equals("getAlarmConfigTopic")) {
                            dismiss();
                            timer.cancel();
                            alarmConfig = GsonHolder.getGson().fromJson(json, DSGetAlarmConfig.class);
                            String valveID = alarmConfig.getData().getAlarmValve();
                            // An empty alarm valve means none is assigned, so the ds_bqy label is
                            // shown instead of a blank. The save path maps that label back to "".
                            if (valveID.equals("")) {
                                valveID = getString(R.string.ds_bqy);
                            }
                            tv_bjszd.setText(valveID);

                            // typeNames feeds both hasTypeName and the name picker, so it is
                            // refilled before refreshAlarmList rebinds the rows.
                            typeNames.clear();
                            typeNames.addAll(alarmConfig.getData().getTypeList());
                            refreshAlarmList();
                            // Valves are only requested from here, so the getValveTopic branch can
                            // rely on alarmConfig being set.
                            requestValveList();
                        } else if (msgType.equals("modifyAlarmConfigTopic")) {
                            dismiss();
                            timer.cancel();
                            showTips(jsonObject);
                            // Only add and delete set pendingSave, so only those saves reload the
                            // config; a plain Save leaves the local edits as they are.
                            if (pendingSave) {
                                requestAlarmConfig();
                                pendingSave = false;
                            }
                        } else if (msgType.equals("getValveTopic")) {
                            dismiss();
                            timer.cancel();
                            // Valve reply: rebuilds valveOptions with the ds_bqy placeholder at
                            // index 0, followed by each valve ID and its used flag.
                            valveTopic = GsonHolder.getGson().fromJson(json, DSGetValveTopic.class);

                            valveOptions.clear();
                            // Index 0 always stands for "no valve". The valve click handler never
                            // checks it and maps choosing it to an empty alarm valve.
                            valveOptions.add(new ListBean(getString(R.string.ds_bqy), false));
                            for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                                String ID = valveTopic.getData().getValveList().get(i).getID();
                                boolean isUsed = valveTopic.getData().getValveList().get(i).isUsed();
                                valveOptions.add(new ListBean(ID, isUsed));
                            }
                            // No break, so the last matching name wins; if nothing matches,
                            // selectedValveIndex keeps its old value.
                            for (int i = 0; i < valveOptions.size(); i++) {
                                if (valveOptions.get(i).getName().equals(alarmConfig.getData().getAlarmValve())) {
                                    selectedValveIndex = i;
                                }
                            }
                            // The screen leaves the loading state only after both replies have
                            // arrived.
                            valveLoadPending = false;
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }


    ///////////////////////////下载数据逻辑开始/////////////////////////////
    @Override
    public void onResume() {
        super.onResume();
        requestAlarmConfig();
    }


    /**
     * Starts the timeout before publishing, so a lost reply ends in onFinish. Code and data are
     * both 0 and only MsgType selects the request.
     */
    private void requestAlarmConfig() {
        timer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getAlarmConfigTopic");
        String push = JsonUtil.toJson(basePublish);
        // The reply arrives asynchronously through onEventBusMessage, not as a return value.
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), push);
    }




    ///////////////////////////设置预警开始/////////////////////////////
    List<DSGetAlarmConfig.DataBean.AlarmListBean> alarmList = new ArrayList<>();

    /**
     * Binds one alarm row: name, condition, threshold value with a unit, and handling. It wires a
     * picker or input to each cell and a long-press delete to the row.
     */
    public class HomeAdapter extends BaseAdapter<DSGetAlarmConfig.DataBean.AlarmListBean> {

        public HomeAdapter(Context context, List<DSGetAlarmConfig.DataBean.AlarmListBean> mDatas) {
            super(context, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_set;
        }

        /**
         * position is captured by the listeners and used as an index into alarmConfig's list. This
         * only matches the row while alarmList mirrors that list, which refreshAlarmList keeps
         * true.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<DSGetAlarmConfig.DataBean.AlarmListBean> datas) {

            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);

            final DSGetAlarmConfig.DataBean.AlarmListBean bean = datas.get(position);
            final TextView tv1 = (TextView) holder.getView(R.id.tv1);
            final TextView tv2 = (TextView) holder.getView(R.id.tv2);
            final TextView tv3 = (TextView) holder.getView(R.id.tv3);
            final TextView tv4 = (TextView) holder.getView(R.id.tv4);
            // Row titles are numbered from 1 by position, so after a delete the later rows are
            // renumbered.
            String name = getString(R.string.ds_bj) + (position + 1);
            holder.setText(R.id.tv_name, name);

            // A name not in the device's typeNames is shown as "0" rather than the stored name.
            if (hasTypeName(bean.getName())) {
                holder.setText(R.id.tv1, bean.getName());
            } else {
                holder.setText(R.id.tv1, "0");
            }

            // Condition codes 0, 1 and 2 use the same resources in the same order as
            // conditionNames, so a picker index can be stored directly as the code. Other codes
            // show an empty cell.
            int condition = bean.getCondition();
            String cond = "";
            switch (condition) {
                case 0:
                    cond = getString(R.string.ds_xy);
                    break;
                case 1:
                    cond = getString(R.string.ds_dy);
                    break;
                case 2:
                    cond = getString(R.string.ds_dy1);
                    break;
            }
            holder.setText(R.id.tv2, cond);

            String value = bean.getValue();
            String measureUnit = "";
            // The unit comes from the displayed name. Checks run in order and the last match wins:
            // a name containing both "EC" and "PH" gets "PH", not "mS".
            String warningName = tv1.getText().toString();
            if (warningName.contains(getString(R.string.ds_ls))) {
                measureUnit = "m3/H";
            }
            if (warningName.contains(getString(R.string.ds_yw))) {
                measureUnit = "cm";
            }
            if (warningName.contains("EC")) {
                measureUnit = "mS";
            }
            if (warningName.contains("PH")) {
                measureUnit = "PH";
            }
            if (warningName.contains(getString(R.string.ds_sd1))) {
                measureUnit = "%";
            }
            if (warningName.contains(getString(R.string.ds_yl))) {
                measureUnit = "MPa";
            }
            if (warningName.contains(getString(R.string.ds_phttzc))) {
                measureUnit = "PH";
            }
            holder.setText(R.id.tv3, value + measureUnit);
            // Copied into a final local so the tv3 click listener can pass it to the input popup.
            final String unit = measureUnit;

            int handle = bean.getHandle();
            String han = "";
            switch (handle) {
                case 0:
                    han = getString(R.string.ds_jcfbj1);
                    break;
                case 1:
                    han = getString(R.string.ds_bjqzt);
                    break;
                case 2:
                    han = getString(R.string.ds_bjqtz);
                    break;
            }
            holder.setText(R.id.tv4, han);

            // Name, condition and handle cells use named listener classes that keep the row
            // position and TextView for their pick callbacks.
            tv1.setOnClickListener(new AlarmNameClickListener(this, position, tv1));
            tv2.setOnClickListener(new ConditionClickListener(this, position, tv2));
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value input is refused while the name is empty or the "--" placeholder
                    // set for new rows when typeNames was empty.
                    String finalType = tv1.getText().toString();
                    if (finalType.equals("") || finalType.equals("--")) {
                        showToast(getString(R.string.ds_qxztj));
                    } else {
                        InputPopup.create(getContext(), finalType, unit).setUnitType(InputPopup.UnitType.type2).setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String unit) {
                                // Only the model value and the cell text change; nothing is sent
                                // until a save.
                                tv3.setText(unit);
                                alarmConfig.getData().getAlarmList().get(position).setValue(value);
                            }
                        }).show(tv1, bean.getValue());
                    }
                }
            });
            tv4.setOnClickListener(new HandleClickListener(this, position, tv4));

            // A long press vibrates for 70 ms and asks for confirmation. The delete then removes
            // the row by position, refreshes the list and saves at once.
            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    vibrator.vibrate(70);
                    OkDialog.create(getContext(), getString(R.string.ds_scbj), getString(R.string.ds_qqrsfyscgbj)).setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            pendingSave = true;
                            // Removing from alarmConfig's list, not alarmList, so refreshAlarmList
                            // must follow to realign the display copy.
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

    /**
     * Handles Save, Add and the alarm-valve selector, told apart by view id.
     */
    @OnClick({2261, 2244, 2826})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_sure) {
            saveAlarmConfig();
        } else if (id == R.id.btn_add) {
            // Adding saves at once with pendingSave set, so the device's reply reloads the config
            // and the new row comes back as stored by the device.
            pendingSave = true;
            DSGetAlarmConfig.DataBean.AlarmListBean bean = new DSGetAlarmConfig.DataBean.AlarmListBean();
            bean.setValue("0");
            bean.setCondition(0);
            bean.setHandle(0);

            // New rows default to the first type name, or "--" when the device reported none.
            if (typeNames.size() > 0) {
                bean.setName(typeNames.get(0));
            } else {
                bean.setName("--");
            }

            alarmConfig.getData().getAlarmList().add(bean);
            refreshAlarmList();
            saveAlarmConfig();
        } else if (id == R.id.lin_bjscd) {
            // Maps the empty valve to the ds_bqy label so findValveIndex can find it, landing on
            // index 0.
            String value = alarmConfig.getData().getAlarmValve();
            if (value.equals("")) {
                value = getString(R.string.ds_bqy);
            }
            // Index into valveOptions of the current valve; 0 if it is not found, which is the
            // placeholder entry.
            int index = findValveIndex(valveOptions, value);
            CheckListPopup.create(getContext(), valveOptions).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                @Override
                public void onSelect(int which) {
                    // Picking the current entry does nothing. Otherwise the old check is cleared
                    // and the new one set, except that the placeholder at index 0 is never
                    // checked.
                    if (which != index) {
                        valveOptions.get(index).setCheck(false);
                        if (which != 0) {
                            valveOptions.get(which).setCheck(true);
                        }

                        String valveName = valveOptions.get(which).getName();
                        tv_bjszd.setText(valveName);
                        // Only alarmConfig changes here; the new valve reaches the device on the
                        // next save.
                        if (valveName.equals(getString(R.string.ds_bqy))) {
                            valveName = "";
                        }
                        alarmConfig.getData().setAlarmValve(valveName);
                    }
                }
            }).showAt(tv_bjszd, index);
        }
    }

    /**
     * Sends the whole alarmConfig back with its MsgType switched to the modify request, timed out
     * by the same timer as the loads.
     */
    private void saveAlarmConfig() {
        timer.start();
        showControl();
        alarmConfig.setMsgType("modifyAlarmConfigTopic");
        String push = JsonUtil.toJson(alarmConfig);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), push);
    }


    /**
     * Exact, case-sensitive match against the device's type names; an empty typeNames gives false
     * for any name.
     */
    private boolean hasTypeName(String name) {
        boolean result = false;
        for (String a : typeNames) {
            if (a.equals(name)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Rebuilds the display copy from alarmConfig and scrolls to the last row, so a newly added
     * alarm is visible.
     */
    private void refreshAlarmList() {
        alarmList.clear();
        alarmList.addAll(alarmConfig.getData().getAlarmList());
        alarmAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(alarmList.size() - 1);
    }

    /**
     * Same request shape as requestAlarmConfig, only the MsgType differs; it restarts the shared
     * timeout.
     */
    private void requestValveList() {
        timer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String push = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), push);
    }

    /**
     * Set from the valve reply; the selector popup works out its own index with findValveIndex.
     */
    int selectedValveIndex = 0;
    List<FIGetValveTopic.DataBean.ValveListBean> valveItems = new ArrayList<>();
    /**
     * Built by the valve reply as the placeholder entry followed by device valves; each ListBean's
     * check flag is changed in place by the selector.
     */
    List<ListBean> valveOptions = new ArrayList<>();

    /**
     * Linear scan where the last match wins and no match returns 0. For example, for [placeholder,
     * "V1", "V2"] and "V2" it returns 2.
     */
    private int findValveIndex(List<ListBean> data, String targetId) {
        int result = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(targetId)) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Fills the picker labels in the same order as the code switches in toBindViewHolder, so a
     * picked index equals the stored code.
     */
    private void initOptionNames() {
        conditionNames = new String[]{getString(R.string.ds_xy), getString(R.string.ds_dy), getString(R.string.ds_dy1)};
        handleNames = new String[]{getString(R.string.ds_jcfbj1), getString(R.string.ds_bjqzt), getString(R.string.ds_bjqtz)};
    }

    /**
     * Alarm types reported by the device, replaced on each config reply.
     */
    List<String> typeNames = new ArrayList<>();
    String[] conditionNames;
    String[] handleNames;

    /**
     * Set by add and delete. The modify reply reloads and clears it; a timeout also clears it.
     */
    private boolean pendingSave = false;

    /**
     * Opens the type picker for one row and hands the chosen index to AlarmNamePickCallback
     * through this listener's position and textView.
     */
    class AlarmNameClickListener implements View.OnClickListener {

        private final HomeAdapter adapter;
        private final int position;
        private final TextView textView;

        public AlarmNameClickListener(HomeAdapter adapter, int position, TextView textView) {
            this.adapter = adapter;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            // Row 0 cannot be renamed; a toast is shown instead of the picker. The same rule holds
            // for the condition cell.
            if (position < 1) {
                showToast(getString(R.string.ds_cxmrpzbkxgg));
            } else {
                // Preselects the currently shown name; a name missing from typeNames gives index
                // -1.
                ChoicePickerPopup.create(getContext(), typeNames).setOnSelectListener(new AlarmNamePickCallback(AlarmNameClickListener.this)).showSelected(typeNames.indexOf(textView.getText().toString()));
            }
        }
    }

    /**
     * Condition picker for one row, locked on row 0 like the name cell.
     */
    class ConditionClickListener implements View.OnClickListener {

        private final HomeAdapter adapter;
        private final TextView textView;
        private final int position;

        public ConditionClickListener(HomeAdapter adapter, int position, TextView textView) {
            this.adapter = adapter;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            if (position < 1) {
                showToast(getString(R.string.ds_cxmrpzbkxgg));
            } else {
                ChoicePickerPopup.create(getContext(), Arrays.asList(conditionNames)).setOnSelectListener(new ConditionPickCallback(ConditionClickListener.this)).showSelected(Arrays.asList(conditionNames).indexOf(textView.getText().toString()));
            }
        }
    }

    /**
     * The handle picker has no row-0 restriction, unlike name and condition.
     */
    class HandleClickListener implements View.OnClickListener {

        private final HomeAdapter adapter;
        private final int position;
        private final TextView textView;

        public HandleClickListener(HomeAdapter adapter, int position, TextView textView) {
            this.adapter = adapter;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {

            ChoicePickerPopup.create(getContext(), Arrays.asList(handleNames)).setOnSelectListener(new HandlePickCallback(HandleClickListener.this)).showSelected(Arrays.asList(handleNames).indexOf(textView.getText().toString()));
        }
    }

    /**
     * Writes the picked type name into the config row and its cell.
     */
    class AlarmNamePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

        private final AlarmNameClickListener listener;

        public AlarmNamePickCallback(AlarmNameClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSelect(int which) {
            alarmConfig.getData().getAlarmList().get(listener.position).setName(typeNames.get(which));
            listener.textView.setText(typeNames.get(which));
            // A rebind is needed so the value cell's unit is worked out again from the new name.
            alarmAdapter.notifyDataSetChanged();
        }
    }

    class ConditionPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

        private final ConditionClickListener listener;

        public ConditionPickCallback(ConditionClickListener listener) {
            this.listener = listener;
        }

        /**
         * which is stored directly as the condition code, which relies on conditionNames keeping
         * the code order.
         */
        @Override
        public void onSelect(int which) {
            alarmConfig.getData().getAlarmList().get(listener.position).setCondition(which);
            listener.textView.setText(conditionNames[which]);
        }
    }

    class HandlePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

        private final HandleClickListener listener;

        public HandlePickCallback(HandleClickListener listener) {
            this.listener = listener;
        }

        /**
         * which is stored directly as the handle code, so handleNames must keep the code order
         * used in toBindViewHolder.
         */
        @Override
        public void onSelect(int which) {
            alarmConfig.getData().getAlarmList().get(listener.position).setHandle(which);
            listener.textView.setText(handleNames[which]);
        }
    }
}
