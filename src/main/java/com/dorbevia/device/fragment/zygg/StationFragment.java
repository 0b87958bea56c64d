/*
 * Loads one station's valve and pump configuration over MQTT, shows it in collapsible sections and
 * publishes the edited configuration back. onResume sends a "getValveTopic" request and starts a
 * five-second timer. onEventBusMessage receives the reply through the "ServiceToActivity"
 * event-bus tag and parses it into topic. It refills the lists the adapters were built on,
 * rebuilds the picker option lists and switches the state view to content. Adapter rows and popups
 * write edits into the DataBean held in data, which is the object inside topic. The save button
 * sends that same topic back with MsgType "modifyValveTopic".
 */
package com.dorbevia.device.fragment.zygg;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.mqtt.GetValveTopic;
import com.dorbevia.device.bean.controlzygg.mqtt.GetValveTopic.DataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.WriteInputPopup;
import picker.WriteStringInputPopup;

public class StationFragment extends BaseQmttFragment {
    /**
     * Chooses which main section showMainSection displays: -1 shows all seven, 0 to 6 show a
     * single one. Set by the one-argument constructor and read back from the arguments in
     * onCreate.
     */
    public int selectedIndex = -1;

    @BindView(R2.id.tv_fm)
    public TextView tvFm;
    @BindView(R2.id.tv_lx)
    public TextView tvLx;


    @BindView(R2.id.btn)
    public Button btn;

    @BindView(R2.id.cb_sb)
    public CheckBox cbSb;
    @BindView(R2.id.cb_tr)
    public CheckBox cbTr;
    @BindView(R2.id.cb_gz)
    public CheckBox cbGz;

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.lin_main_sb)
    public LinearLayout linMainSb;
    @BindView(R2.id.lin_main_vale)
    public LinearLayout linMainVale;
    @BindView(R2.id.lin_main_flow)
    public LinearLayout linMainFlow;
    @BindView(R2.id.lin_main_area)
    public LinearLayout linMainArea;
    @BindView(R2.id.lin_main_sensor)
    public LinearLayout linMainSensor;
    @BindView(R2.id.lin_pump_parent)
    public LinearLayout linPumpParent;
    @BindView(R2.id.lin_main_hset)
    public LinearLayout linMainHset;


    @BindView(R2.id.lin_bzdsz)
    public LinearLayout linBzdsz;
    @BindView(R2.id.lin_bzdsz_c)
    public LinearLayout linBzdszC;
    @BindView(R2.id.iv_bzdsz)
    public ImageView ivBzdsz;

    @BindView(R2.id.lin_zdsz)
    public LinearLayout linZdsz;
    @BindView(R2.id.lin_zdsz_c)
    public LinearLayout linZdszC;
    @BindView(R2.id.iv_zdsz)
    public ImageView ivZdsz;

    @BindView(R2.id.lin_zdll)
    public LinearLayout linZdll;
    @BindView(R2.id.lin_zdll_c)
    public LinearLayout linZdllC;

    @BindView(R2.id.iv_zdll)
    public ImageView ivZdll;

    @BindView(R2.id.lin_fqygl)
    public LinearLayout linFqygl;
    @BindView(R2.id.lin_fqygl_c)
    public LinearLayout linFqyglC;
    @BindView(R2.id.iv_fqygl)
    public ImageView ivFqygl;

    @BindView(R2.id.lin_cgq)
    public LinearLayout linCgq;
    @BindView(R2.id.lin_cgq_c)
    public LinearLayout linCgqC;
    @BindView(R2.id.iv_cgq)
    public ImageView ivCgq;
    @BindView(R2.id.lin_gjsz)
    public LinearLayout linGjsz;
    @BindView(R2.id.lin_gjsz_c)
    public LinearLayout linGjszC;
    @BindView(R2.id.iv_gjsz)
    public ImageView ivGjsz;

    @BindView(R2.id.lin_lx)
    public LinearLayout linLx;

    @BindView(R2.id.lin_fm)
    public LinearLayout linFm;

    @BindView(R2.id.rv_sb)
    public RecyclerView rvSb;
    @BindView(R2.id.rv_zd)
    public RecyclerView rvZd;
    @BindView(R2.id.rv_cgq)
    public RecyclerView rvCgq;
    @BindView(R2.id.rv_ll)
    public RecyclerView rvLl;
    @BindView(R2.id.rv_qy)
    public RecyclerView rvQy;

    @BindView(R2.id.rv_pump)
    public RecyclerView rvPump;
    @BindView(R2.id.lin_pump)
    public LinearLayout linPump;


    @BindView(R2.id.iv_pump)
    public ImageView ivPump;
    @BindView(R2.id.lin_pump_content)
    public LinearLayout linPumpContent;

    public SBAdapter sbAdapter;
    public ZDAdapter zdAdapter;
    public CGAdapter cgAdapter;
    public LLAdapter llAdapter;
    public QYAdapter qyAdapter;
    public AddPumpAdapter addPumpAdapter;


    public LinearLayoutManager addPumpLayoutManager;
    public LinearLayoutManager sbLayoutManager;
    public LinearLayoutManager zdLayoutManager;
    public LinearLayoutManager cgLayoutManager;
    public LinearLayoutManager llLayoutManager;
    public LinearLayoutManager qyLayoutManager;

    /**
     * Last parsed reply. It is null until the first "getValveTopic" message arrives.
     * refreshIndexLists, saveValveTopic and the adapters' row-hiding checks dereference it, so
     * they need a reply to have been processed first.
     */
    public GetValveTopic topic;

    /**
     * Starts true and is set false once the first reply has been applied. The timer's onFinish
     * looks at it, so after a load a later timeout (for example, after a save) does not replace
     * the loaded content with the error view.
     */
    public boolean waitingForData = true;
    /**
     * Five-second timeout with a one-second tick that does nothing. reloadValveTopic and
     * saveValveTopic start it; it is cancelled when the matching reply arrives and in
     * onDestroyView.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Runs when no reply cancelled the timer within five seconds of the last start.
        @Override
        public void onFinish() {
            if (waitingForData) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            // Called whether or not the error view was shown, so the loading indicator that
            // saveValveTopic raises with showLoading is also closed on timeout.
            dismiss();
        }
    };

    /**
     * pumpList, addPumpList and valveList are the lists handed to the adapters in initView. The
     * reply handler therefore clears and refills them in place; assigning new lists would leave
     * the adapters showing the old ones.
     */
    public List<DataBean.PumpListBean> pumpList = new ArrayList<DataBean.PumpListBean>();
    public List<DataBean.AddPumpListBean> addPumpList = new ArrayList<DataBean.AddPumpListBean>();
    public List<String> pumpNumbers = new ArrayList<>();

    /**
     * Shared by all four valve adapters (ZD, CG, LL, QY), so one refill plus four
     * notifyDataSetChanged calls updates every valve section.
     */
    public List<DataBean.ValveListBean> valveList = new ArrayList<DataBean.ValveListBean>();
    /**
     * Picker entries for a pump's use id: a leading blank placeholder followed by each valve id in
     * valveList order. Index 0 is the placeholder, which the use-id callbacks turn into clearing
     * the use id.
     */
    public List<String> valveIds = new ArrayList<>();
    /**
     * Rebuilt by refreshIndexLists from the pump list, with a leading placeholder and then "1" to
     * "n". Row numbers in SBAdapter use the same position + 1 scheme, so these numbers name pump
     * rows.
     */
    public List<String> pumpIndexes = new ArrayList<>();
    public List<String> zoneNumbers = new ArrayList<>();
    /**
     * Each option list holds a leading placeholder followed by the lists from the reply. Picker
     * index 0 therefore stands for no choice, and index k selects the k-th entry from the server.
     */
    public List<String> flowOptions = new ArrayList<>();
    public List<String> levelOptions = new ArrayList<>();
    public List<String> lightOptions = new ArrayList<>();
    public List<String> soilOptions = new ArrayList<>();
    public List<String> pressOptions = new ArrayList<>();
    public List<String> addPumpIndexes = new ArrayList<>();


    /**
     * Two labels for the valve-type picker. The chosen index is stored directly as the valve type,
     * so the order of this array defines the type codes.
     */
    public String[] valveTypeNames = {"", ""};
    /**
     * Same object as topic.getData() after a reply; it is assigned in the reply handler. Edits
     * made through data are therefore carried along when saveValveTopic serialises topic.
     */
    public DataBean data;

    public StationFragment() {
    }

    /**
     * Also stores the index in the fragment arguments, because a re-created fragment is built
     * through the no-argument constructor and gets its value back only from there.
     */
    public StationFragment(int index) {
        this.selectedIndex = index;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putInt("selectedIndex", index);
        setArguments(args);
    }

    /**
     * If no arguments were set, selectedIndex keeps its field default of -1, which shows every
     * section.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            selectedIndex = getArguments().getInt("selectedIndex");
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_station;
    }

    /**
     * Must run after the views are bound and before any reply is applied, since the reply handler
     * notifies these adapters. The first section's container is not hidden here and its arrow
     * points down, so it starts open while the others start closed.
     */
    public final void initView() {
        ivBzdsz.setImageResource(R.mipmap.arr_down);
        linZdsz.setVisibility(View.GONE);
        linZdll.setVisibility(View.GONE);
        linFqygl.setVisibility(View.GONE);
        linCgq.setVisibility(View.GONE);
        linGjsz.setVisibility(View.GONE);
        linPumpContent.setVisibility(View.GONE);


        // Each list below follows the same pattern. It uses a vertical layout manager whose
        // canScrollVertically returns false, and nested scrolling is off, so a list does not
        // scroll by itself. It is also marked non-focusable.
        addPumpAdapter = new AddPumpAdapter(getContext(), addPumpList);
        addPumpLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPump.setLayoutManager(addPumpLayoutManager);
        rvPump.setAdapter(addPumpAdapter);
        rvPump.setNestedScrollingEnabled(false);
        rvPump.setHasFixedSize(true);
        rvPump.setFocusable(false);


        // Pump rows come from pumpList; the four valve adapters that follow share valveList and
        // differ only in which columns they show and edit.
        sbAdapter = new SBAdapter(getContext(), pumpList);
        sbLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSb.setLayoutManager(sbLayoutManager);
        rvSb.setAdapter(sbAdapter);
        rvSb.setNestedScrollingEnabled(false);
        rvSb.setHasFixedSize(true);
        rvSb.setFocusable(false);

        zdAdapter = new ZDAdapter(getContext(), valveList);
        zdLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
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

        cgAdapter = new CGAdapter(getContext(), valveList);
        cgLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCgq.setLayoutManager(cgLayoutManager);
        rvCgq.setAdapter(cgAdapter);
        rvCgq.setNestedScrollingEnabled(false);
        rvCgq.setHasFixedSize(true);
        rvCgq.setFocusable(false);

        llAdapter = new LLAdapter(getContext(), valveList);
        llLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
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

        qyAdapter = new QYAdapter(getContext(), valveList);
        qyLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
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

    }

    /**
     * Needs topic and its pump list to be non-null; it is called after a reply is parsed and after
     * a use id changes. Example: three pumps, the second with an empty use id, give pumpIndexes
     * and zoneNumbers ["", "1", "2", "3"] and pumpNumbers ["", "1", "3"].
     */
    public final void refreshIndexLists() {
        pumpIndexes.clear();
        zoneNumbers.clear();
        pumpNumbers.clear();
        addPumpIndexes.clear();

        pumpIndexes.add("");
        zoneNumbers.add("");
        pumpNumbers.add("");
        addPumpIndexes.add("");

        // Zone numbers are produced one per pump, so the zone picker offers as many zones as there
        // are pumps.
        for (int i = 0; i < topic.getData().getPumpList().size(); i++) {
            pumpIndexes.add((i + 1) + "");
            zoneNumbers.add((i + 1) + "");
            // A pump is offered as a link target for valves only when its use id is non-empty. The
            // resulting strings are the 1-based pump row numbers that ZdLinkPumpPickCallback
            // parses back into linkPump.
            if (!topic.getData().getPumpList().get(i).getUseId().equals("")) {
                pumpNumbers.add((i + 1) + "");
            }
        }
        // The add-pump list may be absent from the reply; in that case addPumpIndexes holds only
        // the placeholder.
        if (topic.getData().getAddPumpList() != null) {
            for (int i = 0; i < topic.getData().getAddPumpList().size(); i++) {
                addPumpIndexes.add((i + 1) + "");
            }
        }

    }

    /**
     * Sends the read request with code 0 and data 0 on the base path. The answer is handled in
     * onEventBusMessage under the same MsgType, which cancels the timer started here.
     */
    public final void reloadValveTopic() {
        timeoutTimer.start();
        BasePublish request = new BasePublish();
        request.setCode(0);
        request.setData(0);
        request.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * The local flag is true when the container is currently hidden. A hidden container is shown
     * with the down arrow, and a visible one is hidden with the right arrow.
     */
    public final void toggleSection(LinearLayout container, ImageView toggleIcon) {
        boolean isCurrentlyExpanded = (container.getVisibility() == View.GONE);
        if (isCurrentlyExpanded) {
            container.setVisibility(View.VISIBLE);
            toggleIcon.setImageResource(R.mipmap.arr_down);
        } else {
            container.setVisibility(View.GONE);
            toggleIcon.setImageResource(R.mipmap.arr_right);
        }
    }

    /**
     * Serialises the whole topic, including every edit the adapters and popups made through data.
     * It needs a loaded topic. The reply comes back as "modifyValveTopic", and its handler cancels
     * the timer and closes the loading indicator.
     */
    public final void saveValveTopic() {
        timeoutTimer.start();
        showLoading();
        topic.setData(data);
        topic.setMsgType("modifyValveTopic");
        String json = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * Section codes follow selectedIndex. Any value outside -1 to 6 leaves every section hidden
     * because of the hide-all step below.
     */
    public final void showMainSection(int section) {
        //全部隐藏
        linMainSb.setVisibility(View.GONE);
        linMainVale.setVisibility(View.GONE);
        linMainFlow.setVisibility(View.GONE);
        linMainArea.setVisibility(View.GONE);
        linMainSensor.setVisibility(View.GONE);
        linPumpParent.setVisibility(View.GONE);
        linMainHset.setVisibility(View.GONE);

        // The add-pump parent shown here can be hidden again by the reply handler when the reply
        // has no add-pump list.
        switch (section) {
            case -1://全部
                linMainSb.setVisibility(View.VISIBLE);
                linMainVale.setVisibility(View.VISIBLE);
                linMainFlow.setVisibility(View.VISIBLE);
                linMainArea.setVisibility(View.VISIBLE);
                linMainSensor.setVisibility(View.VISIBLE);
                linPumpParent.setVisibility(View.VISIBLE);
                linMainHset.setVisibility(View.VISIBLE);
                break;
            case 0: //水泵
                linMainSb.setVisibility(View.VISIBLE);

                break;
            case 1: //阀门
                linMainVale.setVisibility(View.VISIBLE);

                break;
            case 2: //流量
                linMainFlow.setVisibility(View.VISIBLE);

                break;
            case 3: //区域
                linMainArea.setVisibility(View.VISIBLE);

                break;
            case 4: //气象
                linMainSensor.setVisibility(View.VISIBLE);

                break;
            case 5: //加压泵

                linPumpParent.setVisibility(View.VISIBLE);

                break;
            case 6: //恒定液位
                linMainHset.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only prepares the screen: loading state, retry handler, adapters and the section filter. The
     * request itself is sent from onResume.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Unsubscribes from the app topic path before this screen starts listening for replies.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.appPath());
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                reloadValveTopic();
            }
        });
        initView();
        showMainSection(selectedIndex);
    }

    /**
     * Cancels the timer before the views go away so onFinish cannot touch multiStateView after the
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        timeoutTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Handles only results with code 305, whose data is the received MQTT message. The MsgType
     * field in its JSON selects the branch.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            // The cast assumes code 305 always carries a QmttBean; another payload type would
            // throw ClassCastException here.
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                // getString throws JSONException when MsgType is missing, which lands in the catch
                // below. Status messages return before logging, so only other message types are
                // written to the log.
                String msgType = object.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);
                // A read reply: stop the timeout, rebuild every option list and backing list from
                // the parsed object, then show the content.
                if (msgType.equals("getValveTopic")) {

                    dismiss();
                    timeoutTimer.cancel();
                    topic = GsonHolder.getGson().fromJson(json, GetValveTopic.class);

                    // Option lists are cleared and then given their placeholder before the server
                    // entries, so entries from an earlier reply do not pile up. Example: a flow
                    // list ["A", "B"] yields flowOptions ["", "A", "B"], and picker index 2
                    // selects "B".
                    flowOptions.clear();
                    levelOptions.clear();
                    lightOptions.clear();
                    soilOptions.clear();
                    pressOptions.clear();
                    flowOptions.add("");
                    levelOptions.add("");

                    if (topic.getData() != null && topic.getData().getFlowList() != null) {
                        flowOptions.addAll(topic.getData().getFlowList());
                    }
                    if (topic.getData() != null && topic.getData().getLevelList() != null) {
                        levelOptions.addAll(topic.getData().getLevelList());
                    }
                    lightOptions.add("");
                    if (topic.getData() != null && topic.getData().getLightList() != null) {
                        lightOptions.addAll(topic.getData().getLightList());
                    }
                    soilOptions.add("");
                    if (topic.getData() != null && topic.getData().getSoilList() != null) {
                        soilOptions.addAll(topic.getData().getSoilList());
                    }
                    pressOptions.add("");
                    if (topic.getData() != null && topic.getData().getPressList() != null) {
                        pressOptions.addAll(topic.getData().getPressList());
                    }

                    // From here data and topic share the same DataBean. Edits through either reach
                    // the next save.
                    data = topic.getData();
                    final int maxOpen = data.getMaxOpen();
                    final int type = data.getValveType();
                    tvFm.setText(maxOpen + "");
                    if (type == 0) {
                        tvLx.setText("");
                    } else {
                        tvLx.setText("");
                    }

                    // Refilled in place so the four valve adapters that share this list see the
                    // new rows.
                    valveList.clear();
                    if (topic.getData() != null && topic.getData().getValveList() != null) {
                        valveList.addAll(topic.getData().getValveList());
                    }

                    // Rebuilt in valveList order, with the placeholder at index 0 to match the
                    // use-id callbacks' index-0 branch.
                    valveIds.clear();
                    valveIds.add("");

                    pumpNumbers.clear();
                    for (DataBean.ValveListBean valve : valveList) {
                        valveIds.add(valve.getId());
                    }

                    // Runs after topic is replaced, because it reads the pump list and use ids
                    // from the new reply.
                    refreshIndexLists();

                    pumpList.clear();
                    pumpList.addAll(topic.getData().getPumpList());

                    // The pump adapter is refreshed here too; pumpList was refilled just above,
                    // before these calls.
                    sbAdapter.notifyDataSetChanged();
                    zdAdapter.notifyDataSetChanged();
                    cgAdapter.notifyDataSetChanged();
                    llAdapter.notifyDataSetChanged();
                    qyAdapter.notifyDataSetChanged();

                    // With all sections shown (-1), the add-pump block appears only when the reply
                    // has an add-pump list. When the list is absent, the block is hidden in every
                    // mode.
                    if (topic.getData().getAddPumpList() != null) {
                        //如果是-1  就是全部，所以需要显示出来
                        if (selectedIndex == -1) {
                            linPumpParent.setVisibility(View.VISIBLE);
                        }
                        addPumpList.clear();
                        addPumpList.addAll(topic.getData().getAddPumpList());
                        addPumpAdapter.notifyDataSetChanged();
                    }else {
                        linPumpParent.setVisibility(View.GONE);
                    }

                    // Marks the first load as done, so a later timeout no longer switches to the
                    // error view.
                    waitingForData = false;
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                }
                // A save reply: stop the timer, close the loading indicator and pass the whole
                // JSON object to showTips.
                if (msgType.equals("modifyValveTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showTips(object);
                }
            } catch (JSONException e) {
                // On a parse failure the timer is left running, so a pending request can still end
                // in the timeout path.
                e.printStackTrace();
            }

        }
    }


    /**
     * Re-requests the configuration on every resume. Once the reply arrives, topic and data are
     * replaced, so edits that were not saved are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadValveTopic();
    }


    /**
     * One handler for the valve-type and max-open rows, the save button, the six section headers
     * and the add-pump header. It branches on the clicked view's id.
     */
    @OnClick({R2.id.lin_lx, R2.id.lin_fm, R2.id.btn, R2.id.lin_bzdsz_c, R2.id.lin_zdsz_c, R2.id.lin_zdll_c, R2.id.lin_fqygl_c, R2.id.lin_pump, R2.id.lin_cgq_c, R2.id.lin_gjsz_c})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The chosen index is stored as the valve type and the picker opens on the current type.
        if (id == R.id.lin_lx) {
            //阀门型号
            ChoicePickerPopup.create(getContext(), Arrays.asList(valveTypeNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvLx.setText(valveTypeNames[index]);
                    data.setValveType(index);
                }
            }).showSelected(data.getValveType());
        } else if (id == R.id.lin_fm) {
            //阀门同时启动
            WriteInputPopup.create(getContext(), "同时启动阀门数").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String s) {
                    // Integer.parseInt throws on text that is not an integer; nothing here catches
                    // it. Accepted values are clamped to 1 to 128, so "200" becomes 128 and "0" or
                    // "-3" becomes 1.
                    int value = Integer.parseInt(s);
                    if (value > 128) {
                        value = 128;
                    }
                    if (value <= 0) {
                        value = 1;
                    }

                    tvFm.setText(value + "");
                    data.setMaxOpen(value);
                }
            }).showAt(linFm, tvFm.getText().toString().replace("", ""));

        } else if (id == R.id.btn) {
            // Sends the current data with the modify message; the checkboxes and pickers have
            // already written their changes into data.
            saveValveTopic();
        } else if (id == R.id.lin_bzdsz_c) {
            toggleSection(linBzdsz, ivBzdsz);
        } else if (id == R.id.lin_zdsz_c) {
            //阀门设置
            toggleSection(linZdsz, ivZdsz);
        } else if (id == R.id.lin_zdll_c) {
            //阀门流量
            toggleSection(linZdll, ivZdll);
        } else if (id == R.id.lin_fqygl_c) {
            toggleSection(linFqygl, ivFqygl);
        } else if (id == R.id.lin_cgq_c) {
            //传感器
            toggleSection(linCgq, ivCgq);
        } else if (id == R.id.lin_gjsz_c) {
            toggleSection(linGjsz, ivGjsz);
        } else if (id == R.id.lin_pump) {
            //加压泵
            toggleSection(linPumpContent, ivPump);
        }
    }

    /**
     * Applies a use-id choice to one add-pump row. It then refreshes the index lists and every
     * valve adapter and the add-pump adapter, because a use id change can alter which rows are
     * shown.
     */
    public class AddPumpUseIdPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final AddPumpUseIdClickListener clickListener;

        public AddPumpUseIdPickCallback(AddPumpUseIdClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Index 0 is the placeholder and clears the use id; any other index takes the valve id at
         * that index. The row label shows valveIds.get(index) in both cases.
         */
        @Override
        public void onSelect(int index) {
            if (index != 0) {
                data.getAddPumpList().get(clickListener.position).setUseId(valveIds.get(index));

            } else {
                data.getAddPumpList().get(clickListener.position).setUseId("");
            }
            clickListener.textView.setText(valveIds.get(index));
            refreshIndexLists();
            qyAdapter.notifyDataSetChanged();
            zdAdapter.notifyDataSetChanged();
            cgAdapter.notifyDataSetChanged();
            llAdapter.notifyDataSetChanged();
            addPumpAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Remembers the add-pump row position and its label from bind time, so the callback knows
     * which row to update and which text to change.
     */
    public class AddPumpUseIdClickListener implements View.OnClickListener {
        private final StationFragment fragment;
        private final int position;
        private final TextView textView;

        public AddPumpUseIdClickListener(StationFragment fragment, int position, TextView textView) {
            this.fragment = fragment;
            this.position = position;
            this.textView = textView;
        }

        /**
         * Opens the valve-id picker on the entry matching the label's current text; indexOf
         * returns -1 when the text is not in valveIds.
         */
        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(fragment.getContext(), fragment.valveIds).setOnSelectListener(new AddPumpUseIdPickCallback(this)).showSelected(fragment.valveIds.indexOf(textView.getText().toString()));
        }
    }

    /**
     * Stores the chosen zone on one valve. A picked index k sets linkZone to k, which matches
     * zoneNumbers.get(k). For example, index 2 stores zone 2 and shows "2", and index 0 stores 0
     * and shows the placeholder.
     */
    class ZonePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final ZoneClickListener clickListener;

        public ZonePickCallback(ZoneClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onSelect(int index) {
            if (index != 0) {
                clickListener.fragment.data.getValveList().get(clickListener.position).setLinkZone(index);
            } else {
                clickListener.fragment.data.getValveList().get(clickListener.position).setLinkZone(0);
            }
            clickListener.textView.setText(zoneNumbers.get(index));
        }
    }

    /**
     * Holds the valve row position and label from bind time for the zone picker.
     */
    class ZoneClickListener implements View.OnClickListener {
        private final StationFragment fragment;
        private final int position;
        private final TextView textView;

        public ZoneClickListener(StationFragment fragment, int position, TextView textView) {
            this.fragment = fragment;
            this.position = position;
            this.textView = textView;
        }

        /**
         * Uses zoneNumbers, which has one entry per pump plus the placeholder, and preselects the
         * label's current text.
         */
        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(fragment.getContext(), zoneNumbers).setOnSelectListener(new ZonePickCallback(this)).showSelected(zoneNumbers.indexOf(textView.getText().toString()));
        }
    }

    /**
     * Flow section: one row per valve showing the name and an editable flow value.
     */
    public class LLAdapter extends BaseAdapter<DataBean.ValveListBean> {
        public LLAdapter(Context context, List<DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ll;
        }

        /**
         * Rows are recycled, so the height is reset to wrap_content first and then collapsed when
         * needed.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataBean.ValveListBean> data) {
            DataBean.ValveListBean valve = data.get(position);

            // Each valve adapter begins its bind with the same visibility rule. A valve whose id
            // is used by a pump, or that is the reply's alarm valve, gets a row height of 0.
            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Scans every pump. On the first pump whose use id equals this valve id, the height is
            // set to 0 and the bind returns immediately.
            for (DataBean.PumpListBean pump : pumpList) {
                if (pump.getUseId().equals(valve.getId())) {
                    layoutParams.height = 0;
                    return;
                }
            }
            // The alarm valve's row is collapsed but still bound, unlike the pump case above,
            // which returns.
            if (valve.getId().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }
            parent.setLayoutParams(layoutParams);

            holder.setText(R.id.tv_mc, valve.getName());
            holder.setText(R.id.tv_ll, valve.getFlow() + "");
            TextView tvLl = (TextView) holder.getView(R.id.tv_ll);
            tvLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteInputPopup.create(StationFragment.this.getContext(), "").setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String s) {
                            // Float.parseFloat accepts decimals; the value is clamped to 0 to
                            // 1000. For example, "1500" is stored and shown as 1000.0, and "-2" as
                            // 0.0.
                            Float value = Float.parseFloat(s);
                            if (value > 1000) {
                                value = 1000.0f;
                            }
                            if (value < 0) {
                                value = 0.0f;
                            }
                            // Writes by bind-time position into data's valve list. valveList was
                            // filled from that list with addAll, so the same position names the
                            // same valve.
                            StationFragment.this.data.getValveList().get(position).setFlow(value);
                            tvLl.setText(value + "");
                        }
                    }).showAt(tvLl, tvLl.getText().toString().replace("", ""));
                }
            });

        }
    }

    /**
     * Sensor section: each valve row shows its soil and light sensor and lets the user pick new
     * ones.
     */
    public class CGAdapter extends BaseAdapter<DataBean.ValveListBean> {
        public CGAdapter(Context context, List<DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cgq;
        }

        /**
         * Same height reset and collapse rule as the other valve adapters before the sensor labels
         * are bound.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataBean.ValveListBean> data) {
            DataBean.ValveListBean valve = data.get(position);

            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (DataBean.PumpListBean pump : pumpList) {
                if (pump.getUseId().equals(valve.getId())) {
                    layoutParams.height = 0;
                    return;
                }
            }
            if (valve.getId().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }
            parent.setLayoutParams(layoutParams);

            holder.setText(R.id.tv_mc, valve.getName());
            holder.setText(R.id.tv_tr, valve.getSoilSensor());
            holder.setText(R.id.tv_gz, valve.getLightSensor());
            TextView tvTr = (TextView) holder.getView(R.id.tv_tr);
            TextView tvGz = (TextView) holder.getView(R.id.tv_gz);

            String light = valve.getLightSensor();
            String soil = valve.getSoilSensor();
            if (light.equals("") || light.equals("")) {
                tvGz.setText("");
            }
            if (soil.equals("") || soil.equals("")) {
                tvTr.setText("");
            }

            // The picker opens on the current soil sensor's index in soilOptions, or 0 when the
            // label matches the blank check.
            tvTr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = tvTr.getText().toString();
                    int index = 0;
                    if (value.equals("") | value.equals("")) {
                        index = 0;
                    } else {
                        index = soilOptions.indexOf(value);
                    }
                    ChoicePickerPopup.create(StationFragment.this.getContext(), soilOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String value = soilOptions.get(index);
                            // When the soil checkbox is ticked, the choice is written to every
                            // valve and the whole list rebinds. Otherwise only this row's valve
                            // and label change.
                            if (cbTr.isChecked()) {
                                for (DataBean.ValveListBean v : topic.getData().getValveList()) {
                                    v.setSoilSensor(value);
                                }
                                cgAdapter.notifyDataSetChanged();
                            } else {
                                tvTr.setText(value);
                                topic.getData().getValveList().get(position).setSoilSensor(value);
                            }
                        }
                    }).showSelected(index);
                }
            });

            // The light picker mirrors the soil one, using lightOptions and the light checkbox to
            // choose between one valve and all valves.
            tvGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = tvGz.getText().toString();
                    int index = 0;
                    if (value.equals("")) {
                        index = 0;
                    } else {
                        index = lightOptions.indexOf(value);
                    }
                    ChoicePickerPopup.create(StationFragment.this.getContext(), lightOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String value = lightOptions.get(index);
                            if (cbGz.isChecked()) {
                                for (DataBean.ValveListBean v : topic.getData().getValveList()) {
                                    v.setLightSensor(value);
                                }
                                cgAdapter.notifyDataSetChanged();
                            } else {
                                tvGz.setText(value);
                                topic.getData().getValveList().get(position).setLightSensor(value);
                            }
                        }
                    }).showSelected(index);
                }
            });
        }
    }

    /**
     * Zone section: one row per valve showing the linked zone, where 0 is displayed as the
     * placeholder.
     */
    public class QYAdapter extends BaseAdapter<DataBean.ValveListBean> {
        public QYAdapter(Context context, List<DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_qy;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataBean.ValveListBean> data) {
            DataBean.ValveListBean valve = data.get(position);

            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (DataBean.PumpListBean pump : pumpList) {
                if (pump.getUseId().equals(valve.getId())) {
                    layoutParams.height = 0;
                    return;
                }
            }
            if (valve.getId().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }
            parent.setLayoutParams(layoutParams);

            holder.setText(R.id.tv_mc, valve.getName());
            // A zone of 0 means none; any other value is shown as its number, which matches the
            // zoneNumbers entries.
            if (valve.getLinkZone() == 0) {
                holder.setText(R.id.tv_qy, "");
            } else {
                holder.setText(R.id.tv_qy, valve.getLinkZone() + "");
            }
            TextView tvQy = (TextView) holder.getView(R.id.tv_qy);
            // A fresh listener is attached on every bind so the popup writes to the row's current
            // position.
            tvQy.setOnClickListener(new ZoneClickListener(StationFragment.this, position, tvQy));

        }
    }

    /**
     * Valve settings section: each row shows the id, an editable name and the linked pump number.
     */
    public class ZDAdapter extends BaseAdapter<DataBean.ValveListBean> {
        public ZDAdapter(Context context, List<DataBean.ValveListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zd;
        }

        /**
         * Same visibility rule as the other valve adapters, then id, name and linked pump are
         * bound.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataBean.ValveListBean> data) {
            DataBean.ValveListBean valve = data.get(position);

            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (DataBean.PumpListBean pump : pumpList) {
                if (pump.getUseId().equals(valve.getId())) {
                    layoutParams.height = 0;
                    return;
                }
            }
            if (valve.getId().equals(topic.getData().getAlarmValve())) {
                layoutParams.height = 0;
            }

            parent.setLayoutParams(layoutParams);

            // The id is display-only here; it is also the value pumps reference through their use
            // id.
            holder.setText(R.id.tv_bh, valve.getId());
            holder.setText(R.id.tv_mc, valve.getName());
            if (valve.getLinkPump() == 0) {
                holder.setText(R.id.tv_sb, "");
            } else {
                holder.setText(R.id.tv_sb, valve.getLinkPump() + "");

            }

            TextView tvMc = (TextView) holder.getView(R.id.tv_mc);
            TextView tvSb = (TextView) holder.getView(R.id.tv_sb);

            // The name is edited as free text and saved to data at the row's position.
            tvMc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteStringInputPopup.create(StationFragment.this.getContext(), "").setCallback(new WriteStringInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String s) {
                            // The flow, zone and sensor adapters also show valve names, so they
                            // are rebound after a rename.
                            StationFragment.this.data.getValveList().get(position).setName(s);
                            tvMc.setText(s);
                            llAdapter.notifyDataSetChanged();
                            qyAdapter.notifyDataSetChanged();
                            cgAdapter.notifyDataSetChanged();
                        }
                    }).showAt(tvMc, tvMc.getText().toString());
                }
            });
            // Pump linking goes through a picker over pumpNumbers.
            tvSb.setOnClickListener(new ZdLinkPumpClickListener(StationFragment.this, position, tvSb));
        }
    }

    /**
     * Turns a picked pump-number string back into an int. Example: pumpNumbers ["", "1", "3"] and
     * index 2 give linkPump 3; the placeholder gives 0.
     */
    private class ZdLinkPumpPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final ZdLinkPumpClickListener clickListener;

        public ZdLinkPumpPickCallback(ZdLinkPumpClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * The local variable starts at 0 and is replaced only when the picked entry is a pump
         * number.
         */
        @Override
        public void onSelect(int index) {
            int value = 0;
            if (!clickListener.fragment.pumpNumbers.get(index).equals("")) {
                value = Integer.parseInt(clickListener.fragment.pumpNumbers.get(index).replace("", ""));
            } else {
                value = 0;
            }
            // When the pump checkbox is ticked, every valve gets the same linked pump and the list
            // rebinds. Otherwise only this row and its label change.
            if (clickListener.fragment.cbSb.isChecked()) {
                for (DataBean.ValveListBean valveListBean : clickListener.fragment.data.getValveList()) {
                    valveListBean.setLinkPump(value);
                }
                zdAdapter.notifyDataSetChanged();
            } else {
                clickListener.fragment.data.getValveList().get(clickListener.position).setLinkPump(value);
                clickListener.textView.setText(clickListener.fragment.pumpNumbers.get(index));
            }
        }
    }

    /**
     * Holds the valve row position and label from bind time for the linked-pump picker.
     */
    private class ZdLinkPumpClickListener implements View.OnClickListener {
        private final StationFragment fragment;
        private final int position;
        private final TextView textView;

        public ZdLinkPumpClickListener(StationFragment fragment, int position, TextView textView) {
            this.fragment = fragment;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(fragment.getContext(), fragment.pumpNumbers).setOnSelectListener(new ZdLinkPumpPickCallback(this)).showSelected(fragment.pumpNumbers.indexOf(textView.getText().toString()));
        }
    }

    /**
     * Pump section: one row per pump showing its number, use id, linked flow meter, linked level
     * gauge, low level and linked pressure sensor, each editable.
     */
    public class SBAdapter extends BaseAdapter<DataBean.PumpListBean> {
        public SBAdapter(Context context, List<DataBean.PumpListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sb2;
        }

        /**
         * The pump number shown is position + 1, the same numbering refreshIndexLists uses for
         * pumpNumbers and zoneNumbers.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataBean.PumpListBean> data) {
            DataBean.PumpListBean bean = data.get(position);
            holder.setText(R.id.tv_sbbh, (position + 1) + "");
            String useId = bean.getUseId();
            if (useId.equals("")) {
                useId = "";
            } else {
                useId = bean.getUseId();
            }
            holder.setText(R.id.tv_syzd, useId);
            String linkFlow = bean.getLinkFlow();
            if (linkFlow.equals("")) {
                linkFlow = "";
            } else {
                linkFlow = bean.getLinkFlow();
            }
            holder.setText(R.id.tv_glllj, linkFlow);
            String linkLevel = bean.getLinkLevel();
            if (linkLevel.equals("")) {
                linkLevel = "";
            } else {
                linkLevel = bean.getLinkLevel();
            }
            holder.setText(R.id.tv_glywj, linkLevel);
            // The low level is cast to int before it is turned into text, so the label shows a
            // whole number.
            String lowLevel = (int) bean.getLowLevel() + "";
            if (lowLevel.equals("")) {
                lowLevel = "";
            } else {
                lowLevel = lowLevel;
            }
            holder.setText(R.id.tv_sydyw, lowLevel);
            String linkPress = bean.getLinkPress();
            // linkPress is the only pump field here checked for null before equals is called.
            if (linkPress == null || linkPress.equals("")) {
                linkPress = "";
            } else {
                linkPress = bean.getLinkPress();
            }
            holder.setText(R.id.tv_yl, linkPress);
            // The pressure and use-id labels use named listener classes; flow, level and low level
            // use inline listeners below.
            TextView tvYl = (TextView) holder.getView(R.id.tv_yl);
            tvYl.setOnClickListener(new SbPressClickListener(StationFragment.this, position, tvYl));
            TextView tvSyzd = (TextView) holder.getView(R.id.tv_syzd);
            tvSyzd.setOnClickListener(new SbUseIdClickListener(StationFragment.this, position, tvSyzd));
            TextView tvGLLLJ = (TextView) holder.getView(R.id.tv_glllj);
            // Opens the flow picker on the current value's index in flowOptions and writes the
            // choice to the pump at this row's position.
            tvGLLLJ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = tvGLLLJ.getText().toString();
                    int index = 0;
                    if (value == null || value.equals("")) {
                        index = 0;
                    } else {
                        index = flowOptions.indexOf(value);
                    }
                    ChoicePickerPopup.create(StationFragment.this.getContext(), flowOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String value = flowOptions.get(index);
                            tvGLLLJ.setText(value);
                            topic.getData().getPumpList().get(position).setLinkFlow(value);
                        }
                    }).showSelected(index);
                }
            });
            TextView tvGlywj = (TextView) holder.getView(R.id.tv_glywj);
            tvGlywj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = tvGlywj.getText().toString();
                    int index = 0;
                    if (value.equals("")) {
                        index = 0;
                    } else {
                        index = levelOptions.indexOf(value);
                    }
                    ChoicePickerPopup.create(StationFragment.this.getContext(), levelOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String value = levelOptions.get(index);
                            tvGlywj.setText(value);
                            topic.getData().getPumpList().get(position).setLinkLevel(value);

                        }
                    }).showSelected(index);
                }
            });
            TextView tvSydyw = (TextView) holder.getView(R.id.tv_sydyw);
            // The low level is entered as a number, rounded to the nearest integer and clamped to
            // 0 to 10000. For example, "12.6" is stored as 13, and "-5" as 0.
            tvSydyw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteInputPopup.create(StationFragment.this.getContext(), "").setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String s) {
                            int value = Math.round(Float.parseFloat(s));
                            if (value < 0) {
                                value = 0;
                            }
                            if (value > 10000) {
                                value = 10000;
                            }
                            tvSydyw.setText(value + "");
                            topic.getData().getPumpList().get(position).setLowLevel(value);
                        }
                    }).showAt(tvSydyw, tvSydyw.getText().toString().replace("", ""));
                }
            });

        }
    }

    /**
     * Applies a use-id choice to one pump. Changing a pump's use id changes which valve rows are
     * collapsed and which pumps appear in pumpNumbers.
     */
    private class SbUseIdPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final SbUseIdClickListener clickListener;

        public SbUseIdPickCallback(SbUseIdClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Index 0 clears the use id; any other index stores that valve id. The label shows the
         * picked entry either way.
         */
        @Override
        public void onSelect(int index) {
            if (index != 0) {
                data.getPumpList().get(clickListener.position).setUseId(valveIds.get(index));
            } else {
                data.getPumpList().get(clickListener.position).setUseId("");
            }
            clickListener.textView.setText(valveIds.get(index));
            // Rebuilds pumpNumbers from the updated use ids, then rebinds the four valve adapters
            // so their row-hiding check sees the change.
            refreshIndexLists();
            qyAdapter.notifyDataSetChanged();
            zdAdapter.notifyDataSetChanged();
            cgAdapter.notifyDataSetChanged();
            llAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the pump row position and label from bind time for the use-id picker.
     */
    private class SbUseIdClickListener implements View.OnClickListener {
        private final StationFragment fragment;
        private final int position;
        private final TextView textView;

        public SbUseIdClickListener(StationFragment fragment, int position, TextView textView) {
            this.fragment = fragment;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(fragment.getContext(), fragment.valveIds).setOnSelectListener(new SbUseIdPickCallback(this)).showSelected(fragment.valveIds.indexOf(textView.getText().toString()));
        }
    }

    /**
     * Stores the picked pressure sensor on one pump; index 0 stores an empty string and any other
     * index stores the option text.
     */
    private class SbPressPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final SbPressClickListener clickListener;

        public SbPressPickCallback(SbPressClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onSelect(int index) {
            if (index != 0) {
                data.getPumpList().get(clickListener.position).setLinkPress(pressOptions.get(index));
            } else {
                data.getPumpList().get(clickListener.position).setLinkPress("");
            }

            clickListener.textView.setText(pressOptions.get(index));

        }
    }

    /**
     * Holds the pump row position and label from bind time for the pressure-sensor picker.
     */
    private class SbPressClickListener implements View.OnClickListener {
        private final StationFragment fragment;
        private final int position;
        private final TextView textView;

        public SbPressClickListener(StationFragment fragment, int position, TextView textView) {
            this.fragment = fragment;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(fragment.getContext(), fragment.pressOptions).setOnSelectListener(new SbPressPickCallback(this)).showSelected(fragment.pressOptions.indexOf(textView.getText().toString()));
        }
    }

    /**
     * Add-pump section: one row per entry of addPumpList, with columns for number, use id, linked
     * level gauge, start level and stop level.
     */
    public class AddPumpAdapter extends BaseAdapter<DataBean.AddPumpListBean> {
        public AddPumpAdapter(Context context, List<DataBean.AddPumpListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_pump;
        }

        /**
         * Row numbers are position + 1, matching the addPumpIndexes numbering built by
         * refreshIndexLists.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DataBean.AddPumpListBean> data) {
            DataBean.AddPumpListBean bean = data.get(position);
            holder.setText(R.id.tv1, (position + 1) + "");

            TextView tvUseId = (TextView) holder.getView(R.id.tv2);
            TextView tvLinkLevel = (TextView) holder.getView(R.id.tv3);
            TextView tvStartLeval = (TextView) holder.getView(R.id.tv4);
            TextView tvStopLevel = (TextView) holder.getView(R.id.tv5);


            String useId = bean.getUseId();
            if (useId.equals("")) {
                useId = "";
            } else {
                useId = bean.getUseId();
            }
            tvUseId.setText(useId);
            String linkLevel = bean.getLinkLevel();
            if (linkLevel.equals("")) {
                linkLevel = "";
            } else {
                linkLevel = bean.getLinkLevel();
            }
            tvLinkLevel.setText(linkLevel);
            String StartLevel = bean.getStartLevel() + "";
            tvStartLeval.setText(StartLevel);
            String StopLevel = bean.getStopLevel() + "";
            tvStopLevel.setText(StopLevel);

            // The use-id picker for this row goes through AddPumpUseIdClickListener, whose
            // callback also refreshes the index lists and the valve adapters.
            tvUseId.setOnClickListener(new AddPumpUseIdClickListener(StationFragment.this, position, tvUseId));

            // Picks a level gauge from levelOptions, the same list the pump rows use, and writes
            // it to the add-pump entry at this position.
            tvLinkLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = tvLinkLevel.getText().toString();
                    int index = 0;
                    if (value.equals("")) {
                        index = 0;
                    } else {
                        index = levelOptions.indexOf(value);
                    }
                    ChoicePickerPopup.create(StationFragment.this.getContext(), levelOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            String value = levelOptions.get(index);
                            tvLinkLevel.setText(value);
                            topic.getData().getAddPumpList().get(position).setLinkLevel(value);

                        }
                    }).showSelected(index);
                }
            });
            // The start level is rounded and clamped to 0 to 10000 like the pump low level. For
            // example, "9999.6" becomes 10000.
            tvStartLeval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    WriteInputPopup.create(StationFragment.this.getContext(), "").setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String s) {
                            int value = Math.round(Float.parseFloat(s));
                            if (value < 0) {
                                value = 0;
                            }
                            if (value > 10000) {
                                value = 10000;
                            }


                            tvStartLeval.setText(value + "");
                            topic.getData().getAddPumpList().get(position).setStartLevel(value);

                        }
                    }).showAt(tvStartLeval, tvStartLeval.getText().toString().replace("", ""));
                }
            });
            // The stop level uses the same rounding and 0 to 10000 clamp and writes to the same
            // add-pump entry as the start level.
            tvStopLevel.setOnClickListener(new  View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    WriteInputPopup.create(StationFragment.this.getContext(), "").setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String s) {
                            int value = Math.round(Float.parseFloat(s));
                            if (value < 0) {
                                value = 0;
                            }
                            if (value > 10000) {
                                value = 10000;
                            }
                            tvStopLevel.setText(value + "");
                            topic.getData().getAddPumpList().get(position).setStopLevel(value);

                        }
                    }).showAt(tvStopLevel, tvStopLevel.getText().toString().replace("", ""));
                }
            });

        }
    }
}
