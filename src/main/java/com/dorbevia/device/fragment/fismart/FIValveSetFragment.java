/*
 * Loads one irrigation controller's valve configuration over MQTT, lets the user edit it in
 * collapsible sections, and publishes the edited configuration back. onResume calls
 * requestValveTopic, which publishes a "getValveTopic" request and starts a five-second timeout.
 * The reply arrives through the event bus and is parsed into topic. That parse fills the shared
 * lists: zdList, which four adapters bind, and groups, which two adapters bind. Every edit writes
 * straight into the beans held by topic, so topic is the only copy of the edited state.
 * submitValves then derives each group's flow, tank and soil fields from its member valves and
 * publishes the whole topic as "modifyValveTopic". initView must run before any reply is handled,
 * because the reply handler notifies adapters that initView creates.
 */
package com.dorbevia.device.fragment.fismart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.adapter.BaseAddAdapter;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.fismart.FIGetValveTopic;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import app.popup.ValveFlowPopup;
import app.util.VersionParser;
import event2.ApiResult;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;
import picker.WriteInputPopup;
import picker.WriteStringInputPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Sections are shown or hidden by mode, and each section can also be collapsed from its header.
 * Rows are bound from the valve and group lists of topic, and any edit that spans several rows
 * refreshes every adapter that shows the changed field.
 */
public class FIValveSetFragment extends BaseQmttFragment {
    @BindView(3135)
    public LinearLayout linZdsz;
    @BindView(3136)
    public LinearLayout linZdszC;
    @BindView(2635)
    public ImageView ivZdsz;
    @BindView(2343)
    public CheckBox cbSb;
    @BindView(3334)
    public RecyclerView rvZd;

    @BindView(3133)
    public LinearLayout linZdll;
    @BindView(3134)
    public LinearLayout linZdllC;
    @BindView(2634)
    public ImageView ivZdll;
    @BindView(3322)
    public RecyclerView rvLl;

    @BindView(2899)
    public LinearLayout linFqygl;
    @BindView(2900)
    public LinearLayout linFqyglC;
    @BindView(2579)
    public ImageView ivFqygl;
    @BindView(3330)
    public RecyclerView rvQy;

    @BindView(2841)
    public LinearLayout linCgq;
    @BindView(2842)
    public LinearLayout linCgqC;
    @BindView(2567)
    public ImageView ivCgq;
    @BindView(3312)
    public RecyclerView rvCgq;
    @BindView(3313)
    public RecyclerView rvCgq2;

    @BindView(2913)
    public LinearLayout linGjsz;
    @BindView(2914)
    public LinearLayout linGjszC;
    @BindView(2583)
    public ImageView ivGjsz;

    @BindView(2893)
    public LinearLayout linFm;
    @BindView(2235)
    public Button btn;
    @BindView(3781)
    public TextView tvFm;

    @BindView(4080)
    public TextView tvYs;

    @BindView(3191)
    public MultiStateView multiStateView;

    /**
     * Two labels indexed by applyMode: index 0 applies a group delay edit to one group, index 1
     * applies it to every group.
     */
    public String[] ysOptions;
    /**
     * The index into this array is the stored valve type: 0 is shown as R.string.lygd and any
     * other value as R.string.dygd. This matches the text the reply handler writes into tvLx.
     */
    public String[] valveTypeOptions;

    public FIValveSetFragment() {
    }

    /**
     * Picks which single section initView shows. 0 to 4 each show one section, -1 (the default)
     * shows all five rows, and any other value leaves all five rows hidden.
     */
    public FIValveSetFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vavel_set_fi;
    }

    /**
     * These four adapters are all built on the same zdList object. A single clear and addAll in
     * the reply handler therefore feeds all of them, and each only needs notifyDataSetChanged
     * afterwards.
     */
    public ZDAdapter zdAdapter;
    public LinearLayoutManager zdLayoutManager;
    public LLAdapter llAdapter;
    public LinearLayoutManager llLayoutManager;
    public QYAdapter qyAdapter;
    public LinearLayoutManager qyLayoutManager;
    public CGAdapter cgAdapter;
    public LinearLayoutManager cgLayoutManager;

    /**
     * Creates the adapters and non-scrolling layout managers, applies mode, and seeds the
     * apply-to-all flags. It runs from onCreateView, before the first reply arrives, so zdList and
     * groups are still empty when the adapters are attached.
     */
    public final void initView() {
        // Starts with only the first section expanded and the rest collapsed. The mode switch
        // below may expand one more.
        linZdsz.setVisibility(View.VISIBLE);
        linZdll.setVisibility(View.GONE);
        linFqygl.setVisibility(View.GONE);
        linCgq.setVisibility(View.GONE);
        linGjsz.setVisibility(View.GONE);
        linFmzC.setVisibility(View.GONE);

        zdAdapter = new ZDAdapter(getContext(), zdList);
        // Vertical scrolling is turned off and nested scrolling is disabled, so the list lays out
        // all its rows and does not scroll by itself inside the page.
        zdLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvZd.setLayoutManager(zdLayoutManager);
        rvZd.setAdapter(zdAdapter);
        rvZd.setNestedScrollingEnabled(false);
        rvZd.setHasFixedSize(true);
        rvZd.setFocusable(false);

        // The sensor list binds the same zdList as the station list, so valve rows and sensor rows
        // always show the same beans in the same order.
        cgAdapter = new CGAdapter(getContext(), zdList);
        cgLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCgq.setLayoutManager(cgLayoutManager);
        rvCgq.setAdapter(cgAdapter);
        // The second sensor list binds groups, not the raw group list from the reply. It sees new
        // or removed groups only after updateGroupViews copies them into groups.
        cgAdapter2 = new CGAdapter2(getContext(), groups);
        cgLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCgq2.setLayoutManager(cgLayoutManager2);
        rvCgq2.setAdapter(cgAdapter2);

        rvCgq.setNestedScrollingEnabled(false);
        rvCgq.setHasFixedSize(true);
        rvCgq.setFocusable(false);

        llAdapter = new LLAdapter(getContext(), zdList);
        llLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLl.setLayoutManager(llLayoutManager);
        rvLl.setAdapter(llAdapter);
        rvLl.setNestedScrollingEnabled(false);
        rvLl.setHasFixedSize(true);
        rvLl.setFocusable(false);

        qyAdapter = new QYAdapter(getContext(), zdList);
        qyLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvQy.setLayoutManager(qyLayoutManager);
        rvQy.setAdapter(qyAdapter);
        rvQy.setNestedScrollingEnabled(false);
        rvQy.setHasFixedSize(true);
        rvQy.setFocusable(false);

        // All five rows are hidden first, so a mode outside -1 to 4 leaves every row hidden.
        lin1.setVisibility(View.GONE);
        lin2.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        lin4.setVisibility(View.GONE);
        lin5.setVisibility(View.GONE);
        // Example: mode 2 makes only lin3 visible and expands linFqygl. Mode -1 shows every row
        // but leaves every section except linZdsz collapsed.
        switch (mode) {
            case -1:
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                lin3.setVisibility(View.VISIBLE);
                lin4.setVisibility(View.VISIBLE);
                lin5.setVisibility(View.VISIBLE);
                break;
            case 0:
                lin1.setVisibility(View.VISIBLE);
                linZdsz.setVisibility(View.VISIBLE);
                break;
            case 1:
                lin2.setVisibility(View.VISIBLE);
                linZdll.setVisibility(View.VISIBLE);
                break;
            case 2:
                lin3.setVisibility(View.VISIBLE);
                linFqygl.setVisibility(View.VISIBLE);
                break;
            case 3:
                lin4.setVisibility(View.VISIBLE);
                linCgq.setVisibility(View.VISIBLE);
                break;
            case 4:
                lin5.setVisibility(View.VISIBLE);
                linGjsz.setVisibility(View.VISIBLE);
                break;
        }

        //全选
        applyAllSt = cbSb.isChecked();
        // Keeps applyAllSt in step with cbSb. The flag is read later when a tank number is picked
        // in ZDAdapter.
        cbSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only while the user is touching the box. Calls to setChecked
                // from code therefore leave the flag unchanged.
                if (!buttonView.isPressed()) {
                    return;
                }
                applyAllSt = isChecked;

            }
        });
        // Same pattern for cbYs: applyAllDl decides whether a delay entered in ZDAdapter goes to
        // one valve or to every valve.
        applyAllDl = cbYs.isChecked();
        cbYs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                applyAllDl = isChecked;

            }
        });
    }

    /**
     * Both flags start false and are overwritten in initView with the checkboxes' initial state.
     */
    public boolean applyAllSt = false;
    public boolean applyAllDl = false;
    /**
     * Holds the same bean references as topic.getData().getValveList(), added in the same order. A
     * row position here therefore also indexes data.getValveList(), which the adapters rely on
     * when they write edits back by position.
     */
    public List<FIGetValveTopic.DataBean.ValveListBean> zdList = new ArrayList<>();

    /**
     * Zone labels. Index 0 is R.string.w and indexes 1 to 6 are the six zones, so a valve's ZN
     * value can be used directly as an index.
     */
    public String[] qyOptions;
    public List<FIGetValveTopic.DataBean.ValveListBean> groupItems = new ArrayList<>();
    /**
     * Rebuilt on every reply: R.string.bqy first, then every valve ID in list order.
     */
    public List<String> valveIds = new ArrayList<>();
    public List<String> qyNames = new ArrayList<>();
    /**
     * Each picker list starts with R.string.w at index 0, followed by the names from the reply. A
     * picker index i greater than 0 therefore means entry i-1 of the reply's list.
     */
    public List<String> lightOptions = new ArrayList<>();
    public List<String> soilOptions = new ArrayList<>();//土壤传感器
    public List<String> tankOptions = new ArrayList<>();


    /**
     * Adds up the FW flow of every valve whose ID appears in selectedIds. Each ID is matched
     * against the whole valve list, so an ID listed twice counts twice. Example: IDs "001" and
     * "003" with FW "1.5" and "2" give 3.5. An FW value that is not a number makes
     * Float.parseFloat throw NumberFormatException.
     */
    public final String sumFlow(List<String> selectedIds) {
        float totalFlow = 0;
        for (String id : selectedIds) {
            for (FIGetValveTopic.DataBean.ValveListBean valveListBean : topic.getData().getValveList()) {
                if (id.equals(valveListBean.getID())) {
                    totalFlow += Float.parseFloat(valveListBean.getFW());
                }
            }
        }
        // The float is turned into text, so an empty list gives "0.0" and a total of 3.5 gives
        // "3.5".
        return "" + totalFlow;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // When MyApplication.role is 5, the submit button is hidden, so submitValves cannot be
        // started from this screen.
        if (MyApplication.role == 5) {
            btn.setVisibility(View.GONE);
        }


        // Built here, after the fragment has a context for getString, and before initView creates
        // adapters that read these arrays during binding.
        ysOptions = new String[]{getString(R.string.fi_dlys), getString(R.string.fi_tyys)};

        valveTypeOptions = new String[]{getString(R.string.lygd), getString(R.string.dygd)};


        // Drops the subscription to the device's app path topic as the view is created. Requests
        // and edits are published to basePath.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        // Seven entries so that ZN values 0 to 6 map directly. qyNames is copied from this array
        // in updateQyOptions.
        qyOptions = new String[]{getString(R.string.w), getString(R.string.qy1), getString(R.string.qy2), getString(R.string.qy3), getString(R.string.qy4), getString(R.string.qy5), getString(R.string.qy6)};

        //初始化圈圈控制器
        if (multiStateView != null) {
            // Shows the loading state until the reply handler switches to content or the timeout
            // switches to error.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                    // Retry sets loading back to true, so if this request also times out the error
                    // state comes back.
                    loading = true;
                    requestValveTopic();
                }
            });
        }


        // Runs last so that the option arrays above exist before any adapter can bind.
        initView();


    }

    /**
     * True until the first getValveTopic reply has been parsed. The timeout shows the error state
     * only while this is true, so a timeout after a submit only calls dismiss.
     */
    public boolean loading = true;
    /**
     * Fires onFinish once, five seconds after start. requestValveTopic and submitValves start it,
     * and a matching reply cancels it. onTick does nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {
            // multiStateView is checked for null because the timer can outlive view binding.
            if (multiStateView != null && loading) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    @Override
    public void onDestroyView() {

        // Cancelled here so onFinish cannot touch views after they are destroyed.
        timeoutTimer.cancel();
        super.onDestroyView();
    }

    /**
     * The same object as topic.getData() from the last parse. Edits made through data and through
     * topic.getData() reach the same beans.
     */
    public FIGetValveTopic.DataBean data;


    /**
     * Replaced by each parsed getValveTopic reply, so any unsubmitted edits are lost when a new
     * reply arrives. Until the first reply, it is null.
     */
    public FIGetValveTopic topic;
    public int mode = -1;

    /**
     * Rebuilds qyNames from qyOptions, so the zone picker's indexes equal the ZN values.
     */
    public final void updateQyOptions() {
        qyNames.clear();
        qyNames.addAll(Arrays.asList(qyOptions));
    }

    /**
     * Copies the current group list into groups and refreshes both group adapters. Both adapters
     * bind groups, not the reply's list, so every add, delete or edit of the group list must call
     * this method. groupAdapter is only created when the reply has a group list, which is also the
     * only case where this copy step runs.
     */
    public final void updateGroupViews() {
        // A null group list leaves groups and both adapters unchanged.
        if (topic.getData().getGroupList() != null) {
            groups.clear();
            groups.addAll(topic.getData().getGroupList());
            groupAdapter.notifyDataSetChanged();
            cgAdapter2.notifyDataSetChanged();
            Timber.e("阀门组数量=" + groups.size());
        }
        // tvYs becomes visible when any group has DL equal to -1. When the list is non-null and no
        // group has -1, tvYs keeps its current visibility. tvYs is hidden only when there is no
        // group list.
        boolean hasYs = false;
        if (topic.getData().getGroupList() != null) {
            for (FIGetValveTopic.DataBean.ValveListBean listBean : topic.getData().getGroupList()) {
                if (listBean.getDL() == -1) {
                    hasYs = true;
                }
            }
            if (hasYs) {
                tvYs.setVisibility(View.VISIBLE);
            }
        } else {
            // A reply without a group list hides the tvYs label.
            tvYs.setVisibility(View.GONE);
        }

    }


    /**
     * Receives every event posted with the tag "ServiceToActivity". Only code 305, whose data is a
     * QmttBean holding the raw JSON text, is handled here.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                // The cast assumes that code 305 always carries a QmttBean.
                final QmttBean bean = (QmttBean) event.getData();
                String json = bean.getJson();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // If MsgType is missing, getString throws JSONException. That exception is
                    // caught below and the message is ignored.
                    String type = jsonObject.getString("MsgType");
                    // Status messages return before the log call, so they are never logged here.
                    if (type.equals("statusTopic")) {
                        return;
                    }
                    Timber.e(json);
                    // A configuration reply: it rebuilds every list and adapter from scratch.
                    if (type.equals("getValveTopic")) {
                        // Stopping the timer first means the timeout can no longer turn the screen
                        // into its error state.
                        dismiss();
                        timeoutTimer.cancel();
                        //解析阀门设置
                        topic = GsonHolder.getGson().fromJson(json, FIGetValveTopic.class);
                        // Hands the reply's VS value to VersionParser before the lists are
                        // rebuilt.
                        VersionParser.parseVersionNumber(topic.getVS());
                        // The three picker lists are cleared before refilling, so repeated replies
                        // do not pile up entries.
                        lightOptions.clear();
                        soilOptions.clear();
                        tankOptions.clear();

                        // R.string.w goes at index 0 even when the reply has no light list, so the
                        // picker always has at least one entry.
                        lightOptions.add(getString(R.string.w));
                        if (topic.getData() != null && topic.getData().getLightList() != null) {
                            lightOptions.addAll(topic.getData().getLightList());
                        }


                        soilOptions.add(getString(R.string.w));
                        if (topic.getData() != null && topic.getData().getSoilList() != null) {
                            soilOptions.addAll(topic.getData().getSoilList());
                        }


                        tankOptions.add(getString(R.string.w));
                        if (topic.getData() != null && topic.getData().getSTankList() != null) {
                            tankOptions.addAll(topic.getData().getSTankList());
                        }

                        // data is read without a null check here. Earlier lines guard getData()
                        // only for the option lists.
                        data = topic.getData();
                        int maxOpen = data.getMaxOpen();
                        int valveType = data.getValveType();


                        // The text is the number followed by R.string.gg. The lin_fm click handler
                        // strips that suffix again to prefill its input.
                        tvFm.setText(maxOpen + getString(R.string.gg));
                        // Only 0 selects R.string.lygd, and every other value shows R.string.dygd,
                        // matching valveTypeOptions indexes 0 and 1.
                        if (valveType == 0) {
                            tvLx.setText(R.string.lygd);
                        } else {
                            tvLx.setText(R.string.dygd);
                        }


                        // Cleared and refilled in place rather than replaced, because the four
                        // adapters hold this exact list object.
                        zdList.clear();
                        if (topic.getData() != null && topic.getData().getValveList() != null) {
                            zdList.addAll(topic.getData().getValveList());
                        }
                        // valveIds gets its R.string.bqy entry first, then one ID per valve in
                        // zdList order.
                        valveIds.clear();
                        valveIds.add(getString(R.string.bqy));
                        for (FIGetValveTopic.DataBean.ValveListBean item : zdList) {
                            valveIds.add(item.getID());
                        }
                        // Rebuilt on every reply, so qyNames always has seven entries.
                        updateQyOptions();
                        // Without a group list, the group section and cbYs are hidden and lin3 is
                        // shown. With one, the reverse.
                        if (topic.getData().getGroupList() == null) {
                            linMainFmz.setVisibility(View.GONE);
                            lin3.setVisibility(View.VISIBLE);
                            cbYs.setVisibility(View.GONE);
                        } else {
                            linMainFmz.setVisibility(View.VISIBLE);
                            lin3.setVisibility(View.GONE);
                            cbYs.setVisibility(View.VISIBLE);
                            // A new GroupAdapter and layout manager are created and attached to
                            // rvFmzC on every reply that has a group list. Both are bound to
                            // groups, which updateGroupViews fills next.
                            groupAdapter = new GroupAdapter(getContext(), groups);
                            groupLayoutManager = new LinearLayoutManager(getContext()) {

                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            rvFmzC.setLayoutManager(groupLayoutManager);
                            rvFmzC.setAdapter(groupAdapter);
                            rvFmzC.setNestedScrollingEnabled(false);
                            rvFmzC.setHasFixedSize(true);
                            rvFmzC.setFocusable(false);
                        }


                        // Must run after groupAdapter exists, because it calls
                        // groupAdapter.notifyDataSetChanged whenever the group list is non-null.
                        updateGroupViews();


                        // These four adapters share zdList, so one refresh each is enough after
                        // the list was refilled.
                        zdAdapter.notifyDataSetChanged();
                        cgAdapter.notifyDataSetChanged();
                        llAdapter.notifyDataSetChanged();
                        qyAdapter.notifyDataSetChanged();

                        // Cleared only after a full successful parse, so a later timeout no longer
                        // shows the error state.
                        loading = false;

                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    } else if (type.equals("modifyValveTopic")) {
                        // A modify reply stops the timeout and hands the whole JSON object to the
                        // inherited showTips.
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                    }


                } catch (JSONException e) {
                    // A malformed JSON text is only logged, and the screen stays in whatever state
                    // it was in.
                    e.printStackTrace();
                }

                break;

        }
    }

    /**
     * Returns the SO value of the first matched valve in selectedIds order, and skips past matches
     * whose SO is empty. Returns "" when no ID matches. Example: IDs "002" and "001", where 002
     * has SO "" and 001 has SO "S1", give "S1".
     */
    public final String getFirstSo(List<String> selectedIds) {
        String soilName = "";
        for (String id : selectedIds) {
            for (FIGetValveTopic.DataBean.ValveListBean valveListBean : topic.getData().getValveList()) {
                if (id.equals(valveListBean.getID())) {
                    // Once soilName is non-empty it is kept, so later matches cannot replace it.
                    if (soilName.equals("")) {
                        soilName = valveListBean.getSO();
                    }
                }
            }
        }
        return soilName;
    }


    /**
     * Returns the first non-zero ST among the selected valves, in selectedIds order, or 0 when
     * none matches or every match has 0. Because 0 marks "not set yet", a valve whose ST is 0 is
     * skipped.
     */
    public final int getFirstSt(List<String> selectedIds) {
        int tankNumber = 0;
        for (String id : selectedIds) {
            for (FIGetValveTopic.DataBean.ValveListBean valveListBean : topic.getData().getValveList()) {
                if (id.equals(valveListBean.getID())) {
                    if (tankNumber == 0) {
                        tankNumber = valveListBean.getST();
                    }
                }
            }
        }
        return tankNumber;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh data every time the fragment resumes, so edits that were not submitted
        // are replaced by the device's current configuration.
        requestValveTopic();
    }

    /**
     * Publishes the configuration request. The reply comes back asynchronously through
     * onEventBusMessage.
     */
    public final void requestValveTopic() {
        // start() on a running CountDownTimer restarts it, so the five seconds count from the
        // latest request.
        timeoutTimer.start();
        BasePublish basePublish = new BasePublish();
        // The request carries only MsgType "getValveTopic", with Code and Data both 0.
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String publishJson = JsonUtil.toJson(basePublish);
        // Requests and modifications go to the same basePath topic, and the two are told apart by
        // MsgType.
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), publishJson);

    }

    /**
     * Container for the whole group section. The reply handler shows it only when the reply has a
     * group list.
     */
    @BindView(2968)
    public LinearLayout linMainFmz;
    //分区域
    @BindView(2895)
    public LinearLayout linFmz;
    @BindView(2896)
    public LinearLayout linFmzC;
    @BindView(3318)
    public RecyclerView rvFmzC;
    @BindView(2578)
    public ImageView ivFmz;

    @BindView(2963)
    public LinearLayout linLx;
    @BindView(3870)
    public TextView tvLx;

    //第一行
    @BindView(2653)
    public LinearLayout lin1;


    //第二行
    @BindView(2665)
    public LinearLayout lin2;


    //第三行
    @BindView(2669)
    public LinearLayout lin3;


    //第4行
    @BindView(2671)
    public LinearLayout lin4;

    //第5行
    @BindView(2673)
    public LinearLayout lin5;

    /**
     * Read when a soil sensor is picked in either sensor adapter. When it is checked, the choice
     * is written to every valve and every group.
     */
    @BindView(2347)
    public CheckBox cbTr;
    /**
     * Shown only when the reply has a group list. Its state is mirrored into applyAllDl.
     */
    @BindView(2349)
    public CheckBox cbYs;
    /**
     * When it is checked, a picked light sensor is written to every valve and every group.
     */
    @BindView(2337)
    public CheckBox cbGz;

    /**
     * Appends the reply's groups to groupItems without clearing the list first, so each call adds
     * every group reference again. It then refreshes cgAdapter2, which binds groups.
     */
    public final void appendGroups() {
        if (topic.getData() != null && topic.getData().getGroupList() != null) {
            groupItems.addAll(topic.getData().getGroupList());
            cgAdapter2.notifyDataSetChanged();
        }
    }


    /**
     * Binds groups in the sensor section, so one group row's sensors can be set next to the valve
     * rows.
     */
    public CGAdapter2 cgAdapter2;
    public LinearLayoutManager cgLayoutManager2;
    /**
     * A separate list holding the same group bean references as topic's group list, copied in
     * order by updateGroupViews. Row positions in groups therefore index getGroupList() as long as
     * the copy is current.
     */
    public List<FIGetValveTopic.DataBean.ValveListBean> groups = new ArrayList<>();

    /**
     * The annotation lists the raw view IDs, while the branches compare them with R.id constants.
     * Header clicks toggle sections, lin_fm and lin_lx open editors, and btn submits.
     */
    @OnClick({2963, 2893, 2235, 3136, 3134, 2900, 2842, 2914, 2895})
    public void onViewClicked(View view) {
        //展开收缩
        if (view.getId() == R.id.lin_zdsz_c) {
            // Each header toggles the content it controls. Note that lin_fmz toggles linFmzC, not
            // itself.
            toggleSection(linZdsz, ivZdsz);
        } else if (view.getId() == R.id.lin_zdll_c) {
            toggleSection(linZdll, ivZdll);
        } else if (view.getId() == R.id.lin_fqygl_c) {
            toggleSection(linFqygl, ivFqygl);
        } else if (view.getId() == R.id.lin_cgq_c) {
            toggleSection(linCgq, ivCgq);
        } else if (view.getId() == R.id.lin_gjsz_c) {
            toggleSection(linGjsz, ivGjsz);
        } else if (view.getId() == R.id.lin_fmz) {
            toggleSection(linFmzC, ivFmz);
        }
        //最大开闭
        else if (view.getId() == R.id.lin_fm) {
            // Prefills the popup with the current text minus the R.string.gg suffix. Example: a
            // label of "12" plus the suffix prefills "12".
            WriteInputPopup.create(getContext(), getString(R.string.tsqdfms)).setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String name) {
                    // Text that is not an integer makes parseInt throw NumberFormatException
                    // inside the callback.
                    int fm = Integer.parseInt(name);
                    // Clamps to 1..128. Example: 200 becomes 128, and 0 or -3 becomes 1.
                    if (fm > 128) {
                        fm = 128;
                    }
                    if (fm <= 0) {
                        fm = 1;
                    }
                    tvFm.setText(fm + getString(R.string.gg));
                    // Written into data, which is the same object submitValves publishes as
                    // topic's data.
                    data.setMaxOpen(fm);
                }
            }).showAt(linFm, tvFm.getText().toString().replace(getString(R.string.gg), ""));
        }
        else if (view.getId() == R.id.lin_lx) {
            // The picker opens on the stored valve type, because that value is also the index into
            // valveTypeOptions.
            ChoicePickerPopup.create(getContext(), Arrays.asList(valveTypeOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvLx.setText(valveTypeOptions[index]);
                    // The picked index is stored directly as the valve type: 0 or 1.
                    data.setValveType(index);
                }
            }).showSelected(data.getValveType());
        }
        //提交
        else if (view.getId() == R.id.btn) {
            // Sends the whole edited configuration. The reply is handled in the "modifyValveTopic"
            // branch.
            submitValves();
        }

    }

    /**
     * Flips a section between GONE and VISIBLE and switches the arrow to match. Any state other
     * than GONE, including INVISIBLE, collapses the section.
     */
    public final void toggleSection(LinearLayout section, ImageView arrow) {
        // arr_down marks an expanded section and arr_right a collapsed one.
        if (section.getVisibility() == View.GONE) {
            section.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.mipmap.arr_down);
        } else {
            section.setVisibility(View.GONE);
            arrow.setImageResource(R.mipmap.arr_right);
        }
    }

    /**
     * Group rows in the sensor section. Row edits write into topic's group list by position, which
     * matches groups because updateGroupViews copies it in order.
     */
    public class CGAdapter2 extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {


        public CGAdapter2(Context context, List<FIGetValveTopic.DataBean.ValveListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cgq;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }


        /**
         * Binds one group's name plus its soil and light sensors, and opens a picker for each. The
         * light and soil values are null-checked here before the comparison.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            // The row height is reset to WRAP_CONTENT each time, because recycled holders keep the
            // layout params of the row they showed before.
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);

            // The height is set explicitly even though group rows never collapse, so a recycled
            // layout always gets WRAP_CONTENT back.
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = linParent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linParent.setLayoutParams(layoutParams);

            holder.setText(R.id.tv_mc, item.getNA());

            holder.setText(R.id.tv_tr, item.getSO());
            holder.setText(R.id.tv_gz, item.getLS());

            final TextView tvTr = (TextView) holder.getView(R.id.tv_tr);
            final TextView tvGz = (TextView) holder.getView(R.id.tv_gz);

            String lightName = item.getLS();
            String soilName = item.getSO();
            // A value that is empty or equal to R.string.w is shown as R.string.w, so the label is
            // never empty after binding.
            if (lightName != null) {
                if (lightName.equals(getString(R.string.w)) || lightName.equals("")) {
                    tvGz.setText(getString(R.string.w));
                }
            }
            if (soilName != null) {
                if (soilName.equals(getString(R.string.w)) || soilName.equals("")) {
                    tvTr.setText(getString(R.string.w));
                }
            }


            // The picker opens on the current label's index in soilOptions: R.string.w or empty
            // maps to 0. A name missing from soilOptions gives indexOf -1.
            tvTr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String name = tvTr.getText().toString();
                    int selectedIndex = 0;
                    // The single | evaluates both equals calls, and the result is the same as ||.
                    if (name.equals(getString(R.string.w)) | name.equals("")) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = soilOptions.indexOf(name);
                    }
                    // soilOptions is read when the picker opens, so it reflects the last parsed
                    // reply.
                    ChoicePickerPopup.create(getContext(), soilOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String name = soilOptions.get(index);

                            // With cbTr checked, the choice replaces SO on every valve and every
                            // group, not only on this row.
                            if (cbTr.isChecked()) {
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getValveList()) {
                                    e.setSO(name);
                                }
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getGroupList()) {
                                    e.setSO(name);
                                }
                            } else {
                                // Without cbTr, only this group's bean at the same position in
                                // topic's group list changes.
                                tvTr.setText(name);
                                topic.getData().getGroupList().get(position).setSO(name);

                            }
                            // Both sensor adapters are refreshed, since a change applied to all
                            // rows touches the valve list and the group list alike.
                            cgAdapter2.notifyDataSetChanged();
                            cgAdapter.notifyDataSetChanged();
                            cgAdapter2.notifyDataSetChanged();

                        }
                    }).showSelected(selectedIndex);
                }
            });

            // Light sensor picker for this group. It works like the soil picker, but cbGz decides
            // whether the choice applies to all rows.
            tvGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String name = tvGz.getText().toString();
                    int selectedIndex = 0;
                    // Only R.string.w maps to 0, because binding has already rewritten an empty
                    // light value to R.string.w.
                    if (name.equals(getString(R.string.w))) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = lightOptions.indexOf(name);
                    }


                    ChoicePickerPopup.create(getContext(), lightOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String name = lightOptions.get(index);


                            // Both loops rewrite LS. Because the beans are shared, the rows of
                            // both sensor adapters change.
                            if (cbGz.isChecked()) {
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getValveList()) {
                                    e.setLS(name);
                                }
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getGroupList()) {
                                    e.setLS(name);
                                }
                            } else {
                                // Writes to getGroupList() at this row's position.
                                tvGz.setText(name);
                                topic.getData().getGroupList().get(position).setLS(name);
                            }
                            cgAdapter.notifyDataSetChanged();
                            cgAdapter2.notifyDataSetChanged();
                        }
                    }).showSelected(selectedIndex);


                }
            });

        }
    }

    /**
     * Valve rows in the sensor section. It binds zdList, so positions index topic's valve list,
     * and edits are written there.
     */
    public class CGAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {


        public CGAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cgq;
        }


        /**
         * Like CGAdapter2, but for valves. Rows that are in use or set as the alarm valve collapse
         * to height 0 instead of being removed.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);

            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = linParent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Collapsing by height keeps positions aligned with the valve list, which the
            // position-based writes below depend on.
            if (item.isUsed()) {
                layoutParams.height = 0;
            }
            // The valve whose ID equals the reply's alarm valve is also collapsed, so it cannot be
            // edited here.
            if (item.getID().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }
            linParent.setLayoutParams(layoutParams);

            holder.setText(R.id.tv_mc, item.getNA());

            holder.setText(R.id.tv_tr, item.getSO());
            holder.setText(R.id.tv_gz, item.getLS());

            final TextView tvTr = (TextView) holder.getView(R.id.tv_tr);
            final TextView tvGz = (TextView) holder.getView(R.id.tv_gz);

            String lightName = item.getLS();
            String soilName = item.getSO();
            // Unlike CGAdapter2, these calls have no null check, so a valve must carry non-null LS
            // and SO strings.
            if (lightName.equals(getString(R.string.w)) || lightName.equals("")) {
                tvGz.setText(getString(R.string.w));
            }
            if (soilName.equals(getString(R.string.w)) || soilName.equals("")) {
                tvTr.setText(getString(R.string.w));
            }


            // Soil picker for one valve. Its starting index is found the same way as in
            // CGAdapter2.
            tvTr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String name = tvTr.getText().toString();
                    int selectedIndex = 0;
                    if (name.equals(getString(R.string.w)) | name.equals("")) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = soilOptions.indexOf(name);
                    }
                    ChoicePickerPopup.create(getContext(), soilOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String name = soilOptions.get(index);

                            // With cbTr checked, every valve and every group receives the soil
                            // name, matching the group adapter's behaviour.
                            if (cbTr.isChecked()) {
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getValveList()) {
                                    e.setSO(name);
                                }
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getGroupList()) {
                                    e.setSO(name);
                                }
                            } else {
                                tvTr.setText(name);
                                // Writes through topic's valve list at this row's position. That
                                // position holds the same bean as zdList.
                                topic.getData().getValveList().get(position).setSO(name);
                            }
                            // Both sensor adapters are refreshed because either list may have
                            // changed.
                            cgAdapter.notifyDataSetChanged();
                            cgAdapter2.notifyDataSetChanged();
                        }
                    }).showSelected(selectedIndex);
                }
            });

            tvGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String name = tvGz.getText().toString();
                    int selectedIndex = 0;
                    if (name.equals(getString(R.string.w))) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = lightOptions.indexOf(name);
                    }


                    ChoicePickerPopup.create(getContext(), lightOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String name = lightOptions.get(index);


                            if (cbGz.isChecked()) {
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getValveList()) {
                                    e.setLS(name);
                                }
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getGroupList()) {
                                    e.setLS(name);
                                }
                            } else {
                                tvGz.setText(name);
                                topic.getData().getValveList().get(position).setLS(name);
                            }
                            cgAdapter.notifyDataSetChanged();
                            cgAdapter2.notifyDataSetChanged();
                        }
                    }).showSelected(selectedIndex);


                }
            });

        }
    }


    /**
     * Created anew on each reply that has a group list. updateGroupViews refreshes it.
     */
    public GroupAdapter groupAdapter;
    public LinearLayoutManager groupLayoutManager;
    /**
     * Shared by every group row: 0 applies a delay edit to one group, 1 to all groups. It also
     * picks the ysOptions label that every row shows.
     */
    public int applyMode = 0;//0:单独 1:全部

    /**
     * Group rows in the group section, where each group's name, delay, apply mode and member
     * valves are edited. It binds groups, so topic's group list must be copied there again after
     * each change.
     */
    @SuppressLint("SetTextI18n")
    public class GroupAdapter extends BaseAddAdapter<FIGetValveTopic.DataBean.ValveListBean> {


        public GroupAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_station_group;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.item_add_is;
        }

        /**
         * Binds the row built from item_add_is. A tap appends a new group to topic's group list
         * and then copies the list into groups.
         */
        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The new group's number is the current count plus one. Example: with 4 groups
                    // the new one is number 5.
                    int size = topic.getData().getGroupList().size() + 1;
                    FIGetValveTopic.DataBean.ValveListBean item = new FIGetValveTopic.DataBean.ValveListBean();
                    item.setFW("0");
                    String groupId = "" + size;
                    // Pads to three digits: "5" becomes "005", and "12" becomes "012". A
                    // three-digit value is left as is. After the first padding the length is 3, so
                    // the second check does not run again.
                    if (groupId.length() == 1) {
                        groupId = "00" + groupId;
                    }
                    if (groupId.length() == 2) {
                        groupId = "0" + groupId;
                    }

                    // This ID is provisional: submitValves renumbers every group by list position
                    // anyway.
                    item.setID(groupId);
                    item.setNA("阀门组" + size);

                    // The new group starts with flow "0", DL 0, an empty member list and fixed
                    // name and SO literals.
                    item.setSO("无");
                    item.setDL(0);
                    List<String> vl = new ArrayList<>();
                    item.setVL(vl);

                    // It is added to topic's list, not to groups. updateGroupViews copies it into
                    // groups and refreshes the adapters.
                    topic.getData().getGroupList().add(item);

                    // Without this copy, the new group would not appear, because the adapters bind
                    // groups.
                    updateGroupViews();
                }
            });
        }


        /**
         * Binds one group row and wires its editors. Writes go straight to the bound bean, which
         * is shared with topic's group list.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            final LinearLayout linDelete = (LinearLayout) holder.getView(R.id.lin_delete);
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);

            holder.setText(R.id.tv1, item.getID());
            holder.setText(R.id.tv2, item.getNA());

            holder.setText(R.id.tv3, item.getFW() + "m3/h");

            holder.setText(R.id.tv2B, item.getDL() + "S");

            // Every row shows the same ysOptions[applyMode] label, which is why changing applyMode
            // refreshes the whole adapter.
            holder.setText(R.id.tv2C, ysOptions[applyMode]);
            String name = "";
            // Builds a comma-separated list of the member valves' names, in VL order. IDs with no
            // matching valve are skipped. Example: VL "001","004" with names V1 and V4 gives
            // "V1,V4".
            for (String id : item.getVL()) {
                for (FIGetValveTopic.DataBean.ValveListBean item2 : topic.getData().getValveList()) {
                    if (id.equals(item2.getID())) {
                        if (name.equals("")) {
                            name = item2.getNA();
                        } else {
                            name = name + "," + item2.getNA();
                        }
                    }
                }
            }
            final TextView tv2 = (TextView) holder.getView(R.id.tv2);
            final LinearLayout lin2 = (LinearLayout) holder.getView(R.id.lin2);
            // Renames the group. The new name is written to the bean and the label is updated
            // directly, without an adapter refresh.
            lin2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NumberInputPopup.create(getContext(), "阀门名称").setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(String value) {
                            item.setNA(value);
                            tv2.setText(value);

                        }
                    }).show(tv2, item.getNA());
                }
            });


            final TextView tv2C = (TextView) holder.getView(R.id.tv2C);
            // Switches applyMode for all rows and refreshes the adapter so that every row's label
            // changes.
            tv2C.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoseStrPopup.newInstance(getContext(), Arrays.asList(ysOptions)).setListener(new ChoseStrPopup.StrSelectListener() {

                        @Override
                        public void onItemSelected(int index) {
                            // The picked index is stored as is: ysOptions has two entries, so it
                            // is 0 or 1.
                            applyMode = index;
                            tv2C.setText(ysOptions[index]);
                            groupAdapter.notifyDataSetChanged();
                        }
                    }).show(tv2C);
                }
            });

            final TextView tv2B = (TextView) holder.getView(R.id.tv2B);
            // Opens an integer input limited to 0..1000 seconds, prefilled with the group's
            // current DL.
            tv2B.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(getContext(), getString(R.string.fi_ys), "S").setRange(0, 1000).setNumberKind(InputPopup.NumberKind.INT)
                            .setConfirmListener(new InputPopup.InputConfirmListener() {

                                @Override
                                public void onConfirm(String newValue, String currentValue) {
                                    // In mode 1 the value goes to every group in topic's group
                                    // list and all rows are rebound. Otherwise only this group's
                                    // DL changes.
                                    if (applyMode == 1) {
                                        if (topic.getData() != null && topic.getData().getGroupList() != null) {
                                            for (FIGetValveTopic.DataBean.ValveListBean item2 : topic.getData().getGroupList()) {
                                                item2.setDL(Integer.parseInt(newValue));
                                            }
                                        }
                                        groupAdapter.notifyDataSetChanged();
                                    } else {
                                        // newValue is parsed as the stored delay, and currentValue
                                        // is what the label shows.
                                        item.setDL(Integer.parseInt(newValue));
                                        tv2B.setText(currentValue);
                                    }
                                }
                            }).show(tv2B, "" + item.getDL());
                }
            });


            final LinearLayout lin5 = (LinearLayout) holder.getView(R.id.lin5);
            // The member-name string built above is shown here.
            holder.setText(R.id.tv5, name);

            lin5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The flow popup receives a clone of topic plus this row's position to
                        // edit the group's member valves.
                        FIGetValveTopic topic2 = topic.clone();
                        ValveFlowPopup.create(getContext(), topic2, position).setListener(new ValveFlowPopup.ValveSelectListener() {
                            @Override
                            public void onSelected(FIGetValveTopic topic) {
                                // After a selection, the group list is copied into groups again
                                // and the rows are rebound.
                                updateGroupViews();
                                groupAdapter.notifyDataSetChanged();
                            }
                        }).show(lin5);
                    } catch (CloneNotSupportedException e) {
                        // If cloning fails, the exception is logged and no popup is shown.
                        e.printStackTrace();
                    }
                }
            });
            //删除
            linDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the group at the position captured at bind time, then copies the
                    // list into groups again so the adapters rebind with the new positions.
                    topic.getData().getGroupList().remove(position);
                    updateGroupViews();
                }
            });
        }
    }

    /**
     * Recomputes the derived fields of every group and then publishes the whole topic. The reply
     * is handled in the "modifyValveTopic" branch of onEventBusMessage.
     */
    public final void submitValves() {
        // The same five-second timer as requests. Because loading is already false, a timeout here
        // only calls dismiss.
        timeoutTimer.start();
        showLoading();
        // Groups are renumbered by list position, so after removing group 002 of three, the old
        // 003 becomes 002.
        for (int i = 0; i < topic.getData().getGroupList().size(); i++) {
            // Same three-digit padding as in toBindEmptyViewHolder: 1 becomes "001", and 10
            // becomes "010".
            String groupId = "" + (i + 1);
            if (groupId.length() == 1) {
                groupId = "00" + groupId;
            }
            if (groupId.length() == 2) {
                groupId = "0" + groupId;
            }
            FIGetValveTopic.DataBean.ValveListBean valveListBean = topic.getData().getGroupList().get(i);
            valveListBean.setID(groupId);
            // The group's flow is set to the total flow of its member valves, as text from
            // sumFlow.
            valveListBean.setFW(sumFlow(valveListBean.getVL()));
            // ST and SO are taken from the first member valve that has a value, in VL order.
            valveListBean.setST(getFirstSt(valveListBean.getVL()));
            valveListBean.setSO(getFirstSo(valveListBean.getVL()));
        }


        // data is the object parsed from the last reply, so every edit made through data or
        // topic.getData() is included.
        topic.setData(data);
        topic.setMsgType("modifyValveTopic");
        String publishJson = JsonUtil.toJson(topic);
        // The whole topic, including any edits, is serialized and published with MsgType
        // "modifyValveTopic".
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), publishJson);

    }

    /**
     * Valve rows in the station section: name, tank number and delay per valve. It binds zdList,
     * so positions index data's valve list.
     */
    public class ZDAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {


        public ZDAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zd_fi;
        }

        /**
         * Rows that are in use or set as the alarm valve collapse to height 0. Delay, name and
         * tank edits write into the bound bean or into data's valve list at the same position.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);

            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = linParent.getLayoutParams();
            // The height is reset before the collapse checks because holders are recycled between
            // rows.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            final TextView tvDl = (TextView) holder.getView(R.id.tv_ys);
            // Collapsing instead of filtering keeps the adapter's positions equal to the valve
            // list's positions.
            if (item.isUsed()) {
                layoutParams.height = 0;
            }
            if (item.getID().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }
            linParent.setLayoutParams(layoutParams);

            holder.setText(R.id.tv_bh, item.getID());
            holder.setText(R.id.tv_mc, item.getNA());

            // ST 0 is shown as R.string.w. Any other value is shown as the number followed by
            // R.string.hcfg, for example 3 followed by the suffix.
            int st = item.getST();
            if (st == 0) {
                holder.setText(R.id.tv_sb, getString(R.string.w));
            } else {
                holder.setText(R.id.tv_sb, st + getString(R.string.hcfg));
            }

            final TextView tvMc = (TextView) holder.getView(R.id.tv_mc);
            final TextView tvSt = (TextView) holder.getView(R.id.tv_sb);

            // A DL of -1 hides the delay field for this valve, and any other value is shown with
            // an "S" suffix.
            if (item.getDL() == -1) {
                tvDl.setVisibility(View.GONE);
            } else {
                tvDl.setVisibility(View.VISIBLE);
                tvDl.setText(item.getDL() + "S");
            }


            // Delay input limited to 0..1000. With applyAllDl set, every valve receives the value
            // and all rows are rebound. Otherwise only this valve changes.
            tvDl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputPopup.create(getContext(), getString(R.string.fi_ys), "S").setRange(0, 1000).setNumberKind(InputPopup.NumberKind.INT)
                            .setConfirmListener(new InputPopup.InputConfirmListener() {

                                @Override
                                public void onConfirm(String newValue, String currentValue) {
                                    if (applyAllDl) {
                                        for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getValveList()) {
                                            e.setDL(Integer.parseInt(newValue));
                                        }
                                        zdAdapter.notifyDataSetChanged();
                                    } else {
                                        item.setDL(Integer.parseInt(newValue));
                                        tvDl.setText(currentValue);
                                    }
                                }
                            }).show(tvDl, "" + item.getDL());
                }
            });

            tvMc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteStringInputPopup.create(getContext(), getString(R.string.fmmc)).setCallback(new WriteStringInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String name) {
                            // Writes the name through data's valve list at this position, which
                            // holds the same bean as item.
                            FIValveSetFragment.this.data.getValveList().get(position).setNA(name);
                            tvMc.setText(name);
                            // The name also appears in the flow, zone and sensor lists, so those
                            // three adapters are refreshed. This row's label is updated directly.
                            llAdapter.notifyDataSetChanged();
                            qyAdapter.notifyDataSetChanged();
                            cgAdapter.notifyDataSetChanged();
                        }
                    }).showAt(tvMc, tvMc.getText().toString());
                }
            });
            tvSt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The stored tank number is also used as the starting index into tankOptions,
                    // where index 0 is R.string.w.
                    int selectedIndex = item.getST();

                    ChoicePickerPopup.create(getContext(), tankOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String name = tankOptions.get(index);
                            int st = 0;
                            // R.string.w maps to 0. Any other entry has the R.string.hcfg suffix
                            // removed and is parsed, so an entry of 3 plus the suffix gives 3.
                            if (name.equals(getString(R.string.w))) {
                                st = 0;
                            } else {
                                st = Integer.parseInt(name.replace(getString(R.string.hcfg), ""));
                            }

                            // With applyAllSt set, every valve gets the tank number and all rows
                            // are rebound. Otherwise only this row's bean and label change.
                            if (applyAllSt) {
                                for (FIGetValveTopic.DataBean.ValveListBean e : topic.getData().getValveList()) {
                                    e.setST(st);
                                }
                                zdAdapter.notifyDataSetChanged();
                            } else {
                                item.setST(st);
                                tvSt.setText(name);
                            }

                        }
                    }).showSelected(selectedIndex);
                }
            });

        }
    }

    /**
     * Per-valve flow editor. It binds zdList and writes edits through data's valve list at the
     * same position.
     */
    public class LLAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {


        public LLAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ll;
        }

        /**
         * Collapses in-use and alarm valves like the other valve adapters, then shows the flow
         * with an m³/h suffix.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);

            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = linParent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (item.isUsed()) {
                layoutParams.height = 0;
            }
            if (item.getID().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }
            linParent.setLayoutParams(layoutParams);


            holder.setText(R.id.tv_mc, item.getNA());

            int tv_qy = R.id.tv_ll;
            // FW is stored as text, and the label appends the unit.
            holder.setText(tv_qy, item.getFW() + "m³/h");

            final TextView valueView = (TextView) holder.getView(tv_qy);
            valueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteInputPopup.create(getContext(), getString(R.string.fmll)).setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String value) {
                            // Text that is not a number makes parseFloat throw
                            // NumberFormatException inside the callback.
                            float flow = Float.parseFloat(value);
                            // Clamps to 0..1000. Example: 1500 becomes 1000, and -2 becomes 0.
                            if (flow > 1000) {
                                flow = 1000;
                            }
                            if (flow < 0) {
                                flow = 0;
                            }
                            // The float is stored as text, so an entry of 1000 is saved and shown
                            // as "1000.0".
                            FIValveSetFragment.this.data.getValveList().get(position).setFW(flow + "");
                            valueView.setText(flow + "m³/h");
                        }
                    }).showAt(valueView, valueView.getText().toString().replace("m³/h", ""));
                }
            });

        }
    }

    /**
     * Per-valve zone editor. The ZN value is used directly as an index into qyOptions and qyNames.
     */
    public class QYAdapter extends BaseAdapter<FIGetValveTopic.DataBean.ValveListBean> {


        public QYAdapter(Context context, List<FIGetValveTopic.DataBean.ValveListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_qy;
        }


        /**
         * Collapses in-use and alarm valves, then shows the valve's zone label and opens a zone
         * picker when tapped.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<FIGetValveTopic.DataBean.ValveListBean> list) {
            final FIGetValveTopic.DataBean.ValveListBean item = list.get(position);

            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = linParent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (item.isUsed()) {
                layoutParams.height = 0;
            }
            if (item.getID().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }
            linParent.setLayoutParams(layoutParams);


            holder.setText(R.id.tv_mc, item.getNA());
            // ZN 0 shows R.string.w, which is also qyOptions[0], and ZN 1..6 shows the matching
            // zone label.
            if (item.getZN() == 0) {
                holder.setText(R.id.tv_qy, getString(R.string.w));
            } else {
                // Assumes ZN is in the range 0..6. A larger value would be outside qyOptions.
                holder.setText(R.id.tv_qy, qyOptions[item.getZN()]);
            }

            final TextView tvQy = (TextView) holder.getView(R.id.tv_qy);
            tvQy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The picker opens on the index of the current label in qyNames, which equals
                    // the ZN value when the label came from qyOptions.
                    ChoicePickerPopup.create(getContext(), qyNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Both branches store the picked index as ZN, with index 0 stored as
                            // 0.
                            if (index != 0) {
                                FIValveSetFragment.this.data.getValveList().get(position).setZN(index);
                            } else {
                                FIValveSetFragment.this.data.getValveList().get(position).setZN(0);


                            }
                            // The label is updated directly from qyNames, without rebinding the
                            // adapter.
                            tvQy.setText(qyNames.get(index));
                        }
                    }).showSelected(qyNames.indexOf(tvQy.getText().toString()));

                }
            });


        }
    }
}
