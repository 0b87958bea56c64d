/*
 * Edits a device's alarm rules and its linked alarm valve over MQTT, with a second tab that hosts
 * the notification settings screen. onResume sends a config request, and replies arrive through
 * the event bus. A config reply fills the type list and the rule list, then asks for the valve
 * list. A valve reply builds the valve options and shows the content state. Every edit changes the
 * in-memory alarmConfig, and saveConfig publishes that whole object back. Adding or deleting a
 * rule saves at once and reloads the config when the modify reply arrives. One shared five-second
 * timer is started by each request and cancelled by each reply.
 */
package com.dorbevia.device.fragment.fismart.alarm;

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
import com.dorbevia.device.bean.fismart.FIGetAlarmConfig;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.fragment.base.push.PushSetFragment;
import com.dorbevia.device.view.title.TableBar;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import timber.log.Timber;

import event2.ApiResult;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import app.dialog.OkDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * The config and valve replies must arrive in order: the valve reply handler reads alarmConfig,
 * which is set by the config reply that triggers the valve request.
 */
public class FIAlarmSetFragment extends BaseQmttFragment {


    //切换
    @BindView(R2.id.tableBar)
    public TableBar tableBar;

    /**
     * Labels for the two tabs; the index of each label is the tabIndex that the click listener
     * tests.
     */
    public String[] tabTitles;


    //添加
    @BindView(R2.id.btn_add)
    public Button btn_add;
    //保存
    @BindView(R2.id.btn_sure)
    public Button btn_sure;

    ///关联报警阀
    //加载
    public boolean valveLoading = true;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Each request method starts this timer, and each handled reply cancels it; onTick does
     * nothing, so only expiry matters.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {

        }

        // After five seconds with no reply, pendingSave is cleared so a late modify reply does not
        // reload the config. The error state is shown only while the valve list has never loaded,
        // which exposes the retry action.
        public void onFinish() {
            if (pendingSave) {
                pendingSave = false;
            }
            if (valveLoading && multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };


    /**
     * 0 shows the parameter panel; any other value shows the notification panel.
     */
    public int tabIndex = 0;


    @BindView(R2.id.tv_bjszd)
    public TextView tv_bjszd;


    @BindView(R2.id.lin_param)
    public LinearLayout lin_param;
    @BindView(R2.id.lin_web)
    public LinearLayout lin_web;


    /**
     * Adapter-side copy of alarmConfig's rule list, refilled in order by refreshAlarmList, so
     * adapter positions match indexes in alarmConfig's list. Edits are written to alarmConfig's
     * list by that shared position.
     */
    public List<FIGetAlarmConfig.DataBean.AlarmListBean> alarmList = new ArrayList<>();
    public HomeAdapter adapter;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Vibrator vibrator;
    public FIGetAlarmConfig alarmConfig;
    /**
     * Alarm type names sent by the device; they feed the type picker and decide whether a row's
     * name is shown as is.
     */
    public List<String> typeList = new ArrayList<>();

    public FIGetValveTopic valveTopic;
    public List<FIGetValveTopic.DataBean.ValveListBean> valveList = new ArrayList<>();
    /**
     * Entry 0 is always the "none" label. Each later entry is one valve ID, with its used flag as
     * the check state.
     */
    public List<ListBean> valveOptions = new ArrayList<>();
    public int selectedValveIndex = 0;

    /**
     * Set when adding or deleting a rule triggers an automatic save; the next modify reply then
     * reloads the config and clears it.
     */
    public boolean pendingSave = false;

    /**
     * Starts in the loading state, and retry sends the config request again. The adapter is bound
     * to alarmList itself, so refreshAlarmList only has to refill that list and notify.
     */
    public final void initView() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                    requestAlarmConfig();
                }
            });
        }
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_set_zygg;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {


        //---------切换
        tabTitles = new String[]{"参数设置", "通知设置"};
        // Start on the parameter tab; the two containers below are switched by visibility alone.
        tableBar.setData(Arrays.asList(tabTitles));
        tableBar.setChoseIndex(tabIndex);

        lin_param.setVisibility(View.VISIBLE);
        lin_web.setVisibility(View.GONE);

        // The notification fragment is added to lin_web once per view creation; switching tabs
        // never re-adds it.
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

        // For role 5 only the save and add buttons are hidden; the row editors and long-press
        // delete are still attached by the adapter.
        if (MyApplication.role == 5) {
            btn_sure.setVisibility(View.GONE);
            btn_add.setVisibility(View.GONE);
        }

        // Label order must match the integer codes 0, 1, 2 stored in each rule, because picker
        // indexes are saved directly as condition and handle values.
        conditionLabels = new String[]{getString(R.string.xy), getString(R.string.dy), getString(R.string.dyy)};
        handleLabels = new String[]{getString(R.string.jcfbj), getString(R.string.bqqztgg), getString(R.string.bjqtzgg)};

        initView();
    }

    /**
     * Only results with code 305 are handled; the payload's JSON is dispatched on its MsgType
     * field. Status messages return before logging, and malformed JSON is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) result.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String MsgType = object.getString("MsgType");
                if (MsgType.equals("statusTopic")) {
                    return;
                }
                //日志
                Timber.e(json);

                // Config reply: stops the timer, replaces alarmConfig, and refreshes the rule list
                // before chaining the valve request.
                if (MsgType.equals("getAlarmConfigTopic")) {
                    dismiss();
                    timeoutTimer.cancel();

                    alarmConfig = GsonHolder.getGson().fromJson(json, FIGetAlarmConfig.class);

                    // An empty valve name is displayed as the "none" label string; the else branch
                    // reassigns the same value.
                    String alarmValve = alarmConfig.getData().getAlarmValve();
                    if (alarmValve.equals("")) {
                        alarmValve = getString(R.string.bqy);
                    } else {
                        alarmValve = alarmConfig.getData().getAlarmValve();
                    }

                    tv_bjszd.setText(alarmValve);

                    // Cleared before refilling so repeated config replies do not duplicate types.
                    typeList.clear();
                    typeList.addAll(alarmConfig.getData().getTypeList());

                    refreshAlarmList();

                    //继续请求报警阀列表
                    requestValveList();


                } else if (MsgType.equals("modifyAlarmConfigTopic")) {
                    //警报报警
                    dismiss();
                    timeoutTimer.cancel();
                    // A modify reply always shows the device's tips. A reload follows only after
                    // an automatic save from add or delete, so the list shows the device's stored
                    // rules.
                    showTips(object);
                    if (pendingSave) {
                        //发送获取配置信息
                        requestAlarmConfig();
                        pendingSave = false;
                    }
                } else if (MsgType.equals("getValveTopic")) {
                    dismiss();
                    timeoutTimer.cancel();
                    valveTopic = GsonHolder.getGson().fromJson(json, FIGetValveTopic.class);

                    // Rebuilt from scratch on each reply, so entries never accumulate.
                    valveOptions.clear();
                    valveOptions.add(new ListBean(getString(R.string.bqy), false));
                    for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                        String id = valveTopic.getData().getValveList().get(i).getID();
                        boolean used = valveTopic.getData().getValveList().get(i).isUsed();
                        valveOptions.add(new ListBean(id, used));
                    }

                    // The last matching entry wins. If nothing matches, selectedValveIndex keeps
                    // its previous value. An empty valve name matches nothing here, because entry
                    // 0 holds the label text rather than "".
                    for (int i = 0; i < valveOptions.size(); i++) {
                        if (valveOptions.get(i).getName().equals(alarmConfig.getData().getAlarmValve())) {
                            selectedValveIndex = i;
                        }
                    }
                    // From now on the timer no longer switches the view to the error state.
                    valveLoading = false;
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reload on every resume, so changes made elsewhere are picked up.
        requestAlarmConfig();
    }

    @OnClick({R2.id.btn_sure, R2.id.btn_add, R2.id.lin_bjscd})
    public void onViewClicked(View view) {

        int id = view.getId();

        if (id == R.id.btn_sure) {
            saveConfig();
        } else if (id == R.id.btn_add) {

            // A new rule starts as value "0", condition 0 and handle 0, with the first known type
            // or "--". It is appended to alarmConfig, shown, and saved at once.
            pendingSave = true;
            FIGetAlarmConfig.DataBean.AlarmListBean bean = new FIGetAlarmConfig.DataBean.AlarmListBean();
            bean.setValue("0");
            bean.setCondition(0);
            bean.setHandle(0);
            if (typeList.size() > 0) {
                bean.setName(typeList.get(0));
            } else {
                bean.setName("--");
            }
            alarmConfig.getData().getAlarmList().add(bean);

            refreshAlarmList();

            //自动保存
            saveConfig();

        } else if (id == R.id.lin_bjscd) {

            // Maps the stored empty name to the "none" label so that findValveIndex can locate
            // entry 0.
            String alarmValve = alarmConfig.getData().getAlarmValve();
            if (alarmValve.equals("")) {
                alarmValve = getString(R.string.bqy);
            } else {
                alarmValve = alarmConfig.getData().getAlarmValve();
            }

            // Position of the current valve in valveOptions, or 0 when it is not found.
            int index = findValveIndex(valveOptions, alarmValve);

            CheckListPopup.create(getContext(), valveOptions)
                    .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            // Picking the current entry does nothing. Otherwise the old check is
                            // cleared, and the new entry is checked unless it is "none". Because
                            // index is fixed when the popup opens, it refers to the valve that was
                            // current at that time.
                            if (i == index) {
                                return;
                            }
                            valveOptions.get(index).setCheck(false);
                            if (i != 0) {
                                valveOptions.get(i).setCheck(true);
                            }

                            String name = valveOptions.get(i).getName();
                            tv_bjszd.setText(name);
                            // The "none" label is stored as an empty name; the change stays in
                            // memory until the user saves.
                            if (name.equals(getString(R.string.bqy))) {
                                name = "";
                            }
                            alarmConfig.getData().setAlarmValve(name);
                        }
                    }).showAt(tv_bjszd, index);
        }

    }

    /**
     * Returns the last index whose name equals val, or 0 when there is no match or the list is
     * empty. For example, ["none", "V1", "V2"] with "V2" gives 2, and with "X" gives 0.
     */
    public final int findValveIndex(List<ListBean> data, String val) {
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(val)) {
                index = i;
            }
        }
        return index;
    }

    //发送获取报警阀门列表
    public final void requestValveList() {
        // The request carries only a message type, with code 0 and data 0, posted to the device
        // base path; the reply comes back as a getValveTopic message.
        timeoutTimer.start();

        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(publish);
        String base = TopicPathsDevice15.basePath();

        MqttEventDispatcher.postDelayedMessage(base, json);
    }

    //发送获取配置信息
    public final void requestAlarmConfig() {
        // Same message shape as the valve request; it is also used by retry, onResume and the
        // reload after an automatic save.
        timeoutTimer.start();

        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getAlarmConfigTopic");
        String json = JsonUtil.toJson(publish);
        String base = TopicPathsDevice15.basePath();

        MqttEventDispatcher.postDelayedMessage(base, json);
    }

    /**
     * True when any type name equals name; a null name gives false, because String.equals(null) is
     * false.
     */
    public final boolean containsType(String name) {
        boolean contains = false;
        for (String str : typeList) {
            if (str.equals(name)) {
                contains = true;
            }
        }
        return contains;
    }


    /**
     * Copies the rule references out of alarmConfig, redraws, and scrolls to the last row so a
     * newly added rule is visible.
     */
    public final void refreshAlarmList() {
        alarmList.clear();
        alarmList.addAll(alarmConfig.getData().getAlarmList());
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(alarmList.size() - 1);
    }

    /**
     * Sends the entire alarmConfig, with every rule and the valve name. Its MsgType is overwritten
     * on the object itself before serialising, so the device receives it as a modify request.
     */
    public final void saveConfig() {
        timeoutTimer.start();
        showControl();

        alarmConfig.setMsgType("modifyAlarmConfigTopic");
        String json = JsonUtil.toJson(alarmConfig);
        String base = TopicPathsDevice15.basePath();

        MqttEventDispatcher.postDelayedMessage(base, json);
    }

    public String[] conditionLabels;
    public String[] handleLabels;

    /**
     * Binds one row per rule. The row click handlers write straight into alarmConfig's list by
     * position and update the row's text in place.
     */
    public class HomeAdapter extends BaseAdapter<FIGetAlarmConfig.DataBean.AlarmListBean> {

        public HomeAdapter(Context context, List<FIGetAlarmConfig.DataBean.AlarmListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_set;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetAlarmConfig.DataBean.AlarmListBean> item) {
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            FIGetAlarmConfig.DataBean.AlarmListBean bean = item.get(position);

            TextView tv_name = (TextView) holder.getView(R.id.tv1);
            TextView tv_condition = (TextView) holder.getView(R.id.tv2);
            TextView tv_trigger = (TextView) holder.getView(R.id.tv3);
            TextView tv_handle = (TextView) holder.getView(R.id.tv4);

            // Row title is the "alarm" string plus a 1-based number; for example, position 0 shows
            // the label followed by 1.
            holder.setText(R.id.tv_name, getString(R.string.bj) + (position + 1));

            // Names that are not in typeList are shown as "0", which also covers the "--"
            // placeholder.
            if (containsType(bean.getName())) {
                holder.setText(R.id.tv1, bean.getName());
            } else {
                holder.setText(R.id.tv1, "0");

            }

            //触发条件
            String conditionName = "";
            // Condition codes outside 0 to 2 leave the text empty.
            switch (bean.getCondition()) {
                case 0:
                    conditionName = getString(R.string.xy);
                    break;
                case 1:
                    conditionName = getString(R.string.dy);
                    break;
                case 2:
                    conditionName = getString(R.string.dyy);
                    break;
            }

            holder.setText(R.id.tv2, conditionName);

            String unit = "";
            //根据类型显示不同的单位
            String content = tv_name.getText().toString();
            if (content.contains(getString(R.string.lx_))) {
                unit = "m3/H";
            }
            if (content.contains(getString(R.string.yw_2))) {
                unit = "cm";
            }
            if (content.contains("EC")) {
                unit = "mS";
            }
            if (content.contains("PH")) {
                unit = "PH";
            }
            if (content.contains(getString(R.string.sd_))) {
                unit = "%";
            }
            if (content.contains(getString(R.string.yl_))) {
                unit = "MPa";
            }
            if (content.contains(getString(R.string.ll_))) {
                unit = "m3/H";
            }

            // Trigger text is the stored value followed by the unit, such as "5" plus "cm" giving
            // "5cm".
            holder.setText(R.id.tv3, bean.getValue() + unit);


            //处理方式
            String handleName = "";
            switch (bean.getHandle()) {
                case 0:
                    handleName = getString(R.string.jcfbj);
                    break;
                case 1:
                    handleName = getString(R.string.bqqztgg);
                    break;
                case 2:
                    handleName = getString(R.string.bjqtzgg);
                    break;
            }
            holder.setText(R.id.tv4, handleName);


            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first four rows are fixed: their type and condition cannot change, but
                    // their trigger value and handling can.
                    if (position < 4) {
                        showToast(getString(R.string.cxmrpzbkxg));
                        return;
                    }

                    ChoicePickerPopup.create(FIAlarmSetFragment.this.getContext(), typeList)
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // Updates the shared rule object; alarmList holds the same
                                    // references, so notifyDataSetChanged redraws it.
                                    alarmConfig.getData().getAlarmList().get(position).setName(typeList.get(index));

                                    tv_name.setText(typeList.get(index));
                                    adapter.notifyDataSetChanged();
                                }
                            }).showSelected(typeList.indexOf(tv_name.getText().toString()));
                }
            });


            tv_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position < 4) {
                        showToast(getString(R.string.cxmrpzbkxg));
                        return;
                    }

                    ChoicePickerPopup.create(FIAlarmSetFragment.this.getContext(), Arrays.asList(conditionLabels))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // The picker index is stored as the condition code, which
                                    // relies on conditionLabels being in code order.
                                    alarmConfig.getData().getAlarmList().get(position).setCondition(index);
                                    tv_condition.setText(conditionLabels[index]);
                                }
                            }).showSelected(Arrays.asList(conditionLabels).indexOf(tv_condition.getText().toString()));

                }
            });


            // Effectively-final copy of the unit so the click listener can capture it.
            String unitText = unit;
            tv_trigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = tv_name.getText().toString();
                    // A row without a real type name, whether empty or the "--" placeholder,
                    // cannot have its trigger value edited.
                    if (content.equals("")) {
                        showToast(getString(R.string.qxztj));
                        return;
                    }
                    if (content.equals("--")) {
                        showToast(getString(R.string.qxztj));
                        return;
                    }
                    InputPopup.create(FIAlarmSetFragment.this.getContext(), content, unitText)
                            .setUnitType(InputPopup.UnitType.type2)
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String key, String value) {
                                    // The popup returns two strings: value is shown on the row,
                                    // and key is stored in the rule that is saved.
                                    tv_trigger.setText(value);
                                    alarmConfig.getData().getAlarmList().get(position).setValue(key);
                                }
                            }).show(tv_name, bean.getValue());
                }
            });


            tv_handle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ChoicePickerPopup.create(FIAlarmSetFragment.this.getContext(), Arrays.asList(handleLabels))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // Handling is editable on every row, including the first four.
                                    alarmConfig.getData().getAlarmList().get(position).setHandle(index);
                                    tv_handle.setText(handleLabels[index]);
                                }
                            }).showSelected(Arrays.asList(handleLabels).indexOf(tv_handle.getText().toString()));
                }
            });


            // Long press vibrates for 70 ms and asks for confirmation. On confirm, the rule is
            // removed by position, the list is refreshed, and the change is saved with a reload
            // afterwards.
            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    vibrator.vibrate(70);

                    OkDialog.create(FIAlarmSetFragment.this.getContext(), getString(R.string.scbj), getString(R.string.qqrsfyscgbj))
                            .setListener(new OkDialog.OkListener() {
                                @Override
                                public void onConfirm() {
                                    pendingSave = true;
                                    alarmConfig.getData().getAlarmList().remove(position);

                                    refreshAlarmList();

                                    //自动保存
                                    saveConfig();

                                }
                            }).show(lin_parent);

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

    }

}
