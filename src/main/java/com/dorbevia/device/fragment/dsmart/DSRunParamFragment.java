/*
 * Loads a device's run parameters over MQTT, shows them across four child tab fragments, and sends
 * edited parameters back. Each resume publishes a valve-list request. Its reply fills valveList
 * and triggers a run-parameter request. That reply builds the option lists and child fragments and
 * shows the remembered tab. Replies arrive through the event bus under tag "ServiceToActivity"
 * with code 305 and are routed by their MsgType. One 5-second timer guards every request and is
 * cancelled by the matching reply.
 */
package com.dorbevia.device.fragment.dsmart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSGetValveTopic;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.fragment.dsmart.param.DSHostFragment;
import com.dorbevia.device.fragment.dsmart.param.DSHsetFragment;
import com.dorbevia.device.fragment.dsmart.param.DSNoTankFragment;
import com.dorbevia.device.fragment.dsmart.param.DSYesTankFragment;
import com.dorbevia.device.view.title.TableBar;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths18;
import mqtt2.MqttEventDispatcher;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * The parameter data lives in operatParmTopic and in the lists below; all of them are rebuilt in
 * place on each parameter reply.
 */
public class DSRunParamFragment extends BaseQmttFragment {

    @Autowired(name = "title")
    public String title = "";

    @BindView(R.id.tableBar)
    public TableBar tableBar;

    public DSHostFragment hostFragment;
    public DSNoTankFragment noTankFragment;
    public DSYesTankFragment yesTankFragment;
    public DSHsetFragment hsetFragment;
    /**
     * Index 0–3 of the tab picked in the tab bar; it is kept across reloads so a fresh reply
     * re-shows the same tab.
     */
    public int currentTab = 0;
    /**
     * The order here fixes the tab indices that showTabFragment maps to child fragments.
     */
    public String[] tabTitles;
    public List<String> tabNames = new ArrayList<>();

    /**
     * True until the first run-parameter reply arrives. It decides whether a timeout shows the
     * error state and whether requests call showControl.
     */
    public boolean loading = true;
    /**
     * 5000 ms in total with 1000 ms ticks that do nothing; every request restarts this shared
     * timer and every handled reply cancels it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
            // Before content has ever loaded, a timeout switches to the error view; after that it
            // only dismisses.
            if (loading) {
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        }
    };
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.btn_save)
    public Button btn_save;
    public DSGetOperatParmTopic operatParmTopic;
    /**
     * Valve options shared with three child fragments: a fixed first entry, then one entry per
     * valve ID carrying its used flag.
     */
    public List<ListBean> valveList = new ArrayList<>();
    /**
     * Every value currently assigned in the parameter reply, used to mark matching options as
     * selected; duplicates do no harm.
     */
    public List<String> selectedValues = new ArrayList<>();

    /**
     * Nine option lists, one per category in the reply; each starts with the R.string.ds_w entry,
     * which is never selected.
     */
    public List<ListBean> coItems = new ArrayList<>();
    public List<ListBean> dinItems = new ArrayList<>();
    public List<ListBean> ecItems = new ArrayList<>();
    public List<ListBean> fwItems = new ArrayList<>();
    public List<ListBean> lvItems = new ArrayList<>();
    public List<ListBean> phItems = new ArrayList<>();
    public List<ListBean> psItems = new ArrayList<>();
    public List<ListBean> ltItems = new ArrayList<>();
    public List<ListBean> tpItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_param_ds;
    }


    /*请求阀门信息*/
    private void requestValveTopic() {
        // First step of the load chain: the valve reply handler calls requestOperatParm, so valves
        // are always loaded before parameters.
        timeoutTimer.start();
        // On the first load the multiStateView loading state is already showing, so only later
        // refreshes call showControl.
        if (!loading) {
            showControl();
        }
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("getValveTopic");
        basePublish.setData(0);
        basePublish.setCode(0);
        String json = JsonUtil.toJson(basePublish);

        // The request and its reply only pair up through MsgType; this publish does not block.
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /*请求运行参数信息*/
    private void requestOperatParm() {
        timeoutTimer.start();
        if (!loading) {
            showControl();
        }
        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setMsgType("getOperatParmTopic");
        // "All" asks for the full parameter set in a single reply.
        basePublish.setData("All");
        basePublish.setCode(0);
        String json = JsonUtil.toJson(basePublish);

        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e("手动启动onResume");
        // Every resume reloads both valves and parameters, which recreates the child fragments
        // with fresh data.
        requestValveTopic();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305 carries MQTT payloads here; any other code is ignored.
        switch (eventMessage.getCode()) {
            case 305:
                QmttBean mqttBean = ((QmttBean) eventMessage.getData());
                String json = mqttBean.getJson();

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // getString throws if MsgType is missing; the catch below logs the error and
                    // drops the message.
                    String msgType = jsonObj.getString("MsgType");
                    // statusTopic messages are skipped without logging, probably because they
                    // arrive often.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);

                        if (msgType.equals("getOperatParmTopic")) {
                            //运行参数列表信息
                            timeoutTimer.cancel();
                            dismiss();
                            // The parsed reply replaces the previous object, so later saves send
                            // this newest state.
                            operatParmTopic = JsonUtil.fromJson(json
                                    , DSGetOperatParmTopic.class);

                            // This must run before buildSelectableLists, which reads
                            // selectedValues to decide the selected flags.
                            collectSelectedValues();
                            buildSelectableLists(operatParmTopic);
                            createTabFragments();
                            // Shows currentTab, which is 0 on first load or the tab last clicked.
                            showTabFragment(currentTab);

                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            // From here on, timeouts no longer show the error view and requests
                            // use showControl.
                            loading = false;

                        } else if (msgType.equals("getValveTopic")) {
                            //阀门列表信息
                            timeoutTimer.cancel();
                            DSGetValveTopic getValveTopic = JsonUtil.fromJson(json
                                    , DSGetValveTopic.class);
                            // Rebuilt in place, so list references already held elsewhere see the
                            // new contents.
                            valveList.clear();
                            ListBean valveOption = new ListBean("无", false);
                            valveList.add(valveOption);
                            for (DSGetValveTopic.DataBean.ValveListBean valveListBean : getValveTopic.getData().getValveList()) {
                                valveOption = new ListBean(valveListBean.getID(), valveListBean.isUsed());
                                valveList.add(valveOption);
                            }

                            // There is no dismiss here, so the loading indicator stays up for the
                            // follow-up parameter request.
                            requestOperatParm();

                        } else if (msgType.equals("modifyOperatParmTopic")) {
                            //修改运行参数信息
                            timeoutTimer.cancel();
                            dismiss();
                            // Reply to saveOperatParm; showTips is given the whole reply object.
                            showTips(jsonObj);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Gathers the assigned values in a fixed order: 12 host fields, then 4 per source tank and 4
     * per storage tank. With 2 source tanks and 1 storage tank that gives 12 + 8 + 4 = 24 entries.
     */
    private void collectSelectedValues() {
        selectedValues.clear();
        DSGetOperatParmTopic.DataBean.HostCfgBean hostCfg = operatParmTopic.getData().getHostCfg();
        selectedValues.add(hostCfg.getACV());
        selectedValues.add(hostCfg.getFECN1());
        selectedValues.add(hostCfg.getFECN2());
        selectedValues.add(hostCfg.getFPHN1());
        selectedValues.add(hostCfg.getFPHN2());
        selectedValues.add(hostCfg.getHOV());
        selectedValues.add(hostCfg.getLS());
        selectedValues.add(hostCfg.getTCV());
        selectedValues.add(hostCfg.getTOV());
        selectedValues.add(hostCfg.getUV());
        selectedValues.add(hostCfg.getPS());
        selectedValues.add(hostCfg.getPp());

        // A tank list with no entries adds nothing, so only the host values remain.
        for (DSGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean tankCfg : operatParmTopic.getData().getSourceCfg().getCTankCfg()) {
            selectedValues.add(tankCfg.getIV());
            selectedValues.add(tankCfg.getLLV());
            selectedValues.add(tankCfg.getOCV());
            selectedValues.add(tankCfg.getOOV());
        }

        for (DSGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean sTankCfg : operatParmTopic.getData().getStorageTankCfg().getSTankCfg()) {
            selectedValues.add(sTankCfg.getIV());
            selectedValues.add(sTankCfg.getLEC());
            selectedValues.add(sTankCfg.getLLV());
            selectedValues.add(sTankCfg.getLPH());
        }
    }

    /**
     * Each list is the placeholder followed by the reply's options in order, each flagged if it
     * equals any collected value. For example, CO options ["A","B"] with "B" collected give
     * [placeholder(false), A(false), B(true)]. The cost is options × selected values per list.
     */
    private void buildSelectableLists(DSGetOperatParmTopic operatParmTopic) {
        // 构建各种下拉列表
        coItems.clear();
        coItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getCOList().getCO()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                // A null in selectedValues never matches, because equals(null) returns false.
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            coItems.add(bean);
        }

        // DIN
        dinItems.clear();
        dinItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getDINList().getDIN()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            dinItems.add(bean);
        }

        // EC
        ecItems.clear();
        ecItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getECList().getEC()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            ecItems.add(bean);
        }

        // FW
        fwItems.clear();
        fwItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getFWList().getFW()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            fwItems.add(bean);
        }

        // LV
        lvItems.clear();
        lvItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getLVList().getLV()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            lvItems.add(bean);
        }

        // PH
        phItems.clear();
        phItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getPHList().getPH()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            phItems.add(bean);
        }

        // PS
        psItems.clear();
        psItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getPSList().getPS()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            psItems.add(bean);
        }

        // LT
        ltItems.clear();
        ltItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getLTList().getLT()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            ltItems.add(bean);
        }

        // TP
        tpItems.clear();
        tpItems.add(new ListBean(getString(R.string.ds_w), false));
        for (String item : operatParmTopic.getData().getTPList().getTP()) {
            boolean isSelected = false;
            for (String selected : selectedValues) {
                if (item.equals(selected))
                    isSelected = true;
            }

            ListBean bean = new ListBean(item, isSelected);
            tpItems.add(bean);
        }
    }

    /**
     * New instances are built on every parameter reply. They share the same operatParmTopic and
     * list objects, so ecItems, for example, is seen by three fragments at once.
     */
    private void createTabFragments() {
        hostFragment = new DSHostFragment(operatParmTopic, valveList,
                coItems, lvItems, ltItems,
                ecItems, tpItems, psItems
        );
        noTankFragment = new DSNoTankFragment(operatParmTopic, valveList,
                lvItems
        );
        yesTankFragment = new DSYesTankFragment(operatParmTopic, valveList,
                lvItems, ecItems, phItems
        );
        hsetFragment = new DSHsetFragment(operatParmTopic
                , ecItems, phItems
        );
    }

    /**
     * Indices outside 0–3 do nothing; each tag identifies its fragment in the child fragment
     * manager used by FragmentSwitcher.
     */
    private void showTabFragment(int tabIndex) {
        switch (tabIndex) {
            case 0:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, hostFragment, "hostFragment");
                break;
            case 1:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, noTankFragment, "dsNoTankFragment");
                break;
            case 2:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, yesTankFragment, "dsYesTankFragment");
                break;
            case 3:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, hsetFragment, "dsHsetFragment");
                break;
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Runs before ARouter injection; with role 5 the save button is hidden, so saveOperatParm
        // cannot be triggered from the UI.
        if (MyApplication.role == 5)
            btn_save.setVisibility(View.GONE);
        //1.初始化各种信息
        ARouter.getInstance().inject(this);

        // tabTitles must exist before initTableBar copies it into tabNames.
        initTabTitles();
        initTableBar();

        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            // Retry restarts the whole chain from the valve request, not just the parameter
            // request.
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                    requestValveTopic();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending timeout from calling dismiss and changing the state view after the view
        // is gone.
        timeoutTimer.cancel();
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        saveOperatParm();
    }

    private void initTabTitles() {
        tabTitles = new String[]{
                getString(R.string.ds_zjsz),
                getString(R.string.ds_wxdg),
                getString(R.string.ds_yxdg),
                getString(R.string.ds_gjsz)
        };
    }

    private void initTableBar() {
        tabNames.clear();
        for (String title : tabTitles) {
            tabNames.add(title);
        }

        tableBar.setData(tabNames);
        tableBar.setOnTableBarClickListener(new TableBar
                .OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // The index is stored first so the next parameter reply re-shows this tab.
                currentTab = position;
                showTabFragment(currentTab);
            }
        });
    }

    private void saveOperatParm() {
        // Requires operatParmTopic from an earlier getOperatParmTopic reply. The whole object,
        // with any edits made through the shared references, is sent back.
        timeoutTimer.start();
        showLoading();
        // Only MsgType changes; the reply handler for modifyOperatParmTopic then cancels the timer
        // and shows tips.
        operatParmTopic.setMsgType("modifyOperatParmTopic");
        String json = JsonUtil.toJson(operatParmTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    // 静默提交配置
    private void submitOperatParmQuietly() {
        timeoutTimer.start();
        showControl();
        operatParmTopic.setMsgType("modifyOperatParmTopic");
        String json = JsonUtil.toJson(operatParmTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }
}
