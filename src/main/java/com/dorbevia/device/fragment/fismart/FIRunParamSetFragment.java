/*
 * Loads, shows and saves a device's run parameters across up to six setting pages. On creation it
 * fetches the irrigation valve list over HTTP, then publishes a getOperatParmTopic request over
 * MQTT. The reply arrives through the "ServiceToActivity" event bus subscriber; it is parsed into
 * operatParmTopic and used to fill the shared option lists, build the tab bar and create the child
 * pages. Saving, from the button or from a code 1 event on the "FIRunParamSetFragment" tag,
 * publishes the same object back as modifyOperatParmTopic. A five-second timer guards both kinds
 * of request and shows the error state if the first load gets no reply.
 */
package com.dorbevia.device.fragment.fismart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.GetIrrValveListBean;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.fragment.fismart.param.FatStorageTankFragment;
import com.dorbevia.device.fragment.fismart.param.FormulaSetFragment;
import com.dorbevia.device.fragment.fismart.param.MainDeviceSetFragment;
import com.dorbevia.device.fragment.fismart.param.MotherTankSetFragment;
import com.dorbevia.device.fragment.fismart.param.ParamSetFragment;
import com.dorbevia.device.fragment.fismart.param.WaterSetFragment;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import event2.ApiResult;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import fragment.FragmentSwitcher;

import user.UserManager;

/**
 * <p>描述：运行参数设置界面</p>
 * 先通过接口加载灌溉阀列表，再通过MQTT获取运行参数；保存时下发修改后的运行参数。
 */
public class FIRunParamSetFragment extends BaseAppFragment {
    /**
     * Parsed device configuration. It is null until the first getOperatParmTopic reply and
     * replaced by each later one. It is handed to every child page and serialized again on save,
     * so most methods here need it to be set.
     */
    public GetOperatParmTopic operatParmTopic;

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * Holds five or six labels depending on the host type; see initTabBar.
     */
    public String[] tabNames;
    public MainDeviceSetFragment mainDeviceSetFragment;
    public WaterSetFragment waterSetFragment;
    public MotherTankSetFragment motherTankSetFragment;
    public FatStorageTankFragment fatStorageTankFragment;
    public FormulaSetFragment formulaSetFragment;
    public ParamSetFragment paramSetFragment;

    /**
     * Index of the page on screen, read by showSelectedPage; it is kept across reloads.
     */
    public int selectedTab = 0;
    /**
     * True until the first configuration reply has been handled; the timeout switches to the error
     * view only while this is still true.
     */
    public boolean loading = true;

    /**
     * Each option list begins with a placeholder entry at index 0: the R.string.w text, or
     * R.string.bqy for vf5Items. An entry's check flag marks an option already assigned somewhere
     * in the configuration. The child pages get these same list objects, and the lists are
     * refilled in place with clear and add, so each refill reaches the children without rebuilding
     * them.
     */
    public List<String> formulaNames = new ArrayList<>();
    public List<ListBean> fwItems = new ArrayList<>();
    public List<ListBean> valveItems = new ArrayList<>();
    public List<ListBean> lvItems = new ArrayList<>();
    public List<ListBean> ecItems = new ArrayList<>();
    public List<ListBean> phItems = new ArrayList<>();
    public List<ListBean> dinItems = new ArrayList<>();
    public List<ListBean> coItems = new ArrayList<>();
    public List<ListBean> psItems = new ArrayList<>();
    public List<ListBean> vf5Items = new ArrayList<>();

    /**
     * Five-second timeout whose one-second ticks are ignored. Every load or save request starts
     * it, and a matching reply cancels it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The null check covers a finish after the views are gone. The error view is shown
            // only while the first load is pending, so a late save reply only leads to dismiss.
            if (multiStateView != null)
                if (loading) multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            dismiss();
        }
    };

    /**
     * Raw valve list from the HTTP call, kept after valveItems is built from it.
     */
    public GetIrrValveListBean irrValveList;
    @BindView(R2.id.btn_save)
    public Button btn_save;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run_param_set_fi;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // When MyApplication.role equals 5 the save button is hidden, though a save can still
        // arrive through onEventBusMessage2.
        if (MyApplication.role == 5) {
            btn_save.setVisibility(View.GONE);
        }
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());

        // The retry listener skips the HTTP step and only resends the MQTT request, reusing the
        // valve list already loaded.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                sendGetOperatParmTopic();
            }
        });

        // The MQTT request is sent only after this call succeeds, so valveItems is filled before
        // any configuration reply marks entries in it.
        loadIrrValveList();
    }


    private void loadIrrValveList() {
        // tag(this) ties the request to this fragment for OkGo's tag-based calls. The query sends
        // used=-1 along with the device id and the auth code.
        GetRequest request = OkGo.get(MyApplication.appHelper.irrValveListUrl);
        request.tag(this);
        request.params("devId", MyApplication.deviceId);
        request.params("used", -1);
        request.params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode());
        request.execute(new PlainJsonCallback<GetIrrValveListBean>(getActivity()) {

            @Override
            public void onError(Response<GetIrrValveListBean> response) {
                // On failure no MQTT request is sent and the timer is not started, so the view
                // stays in its loading state.
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<GetIrrValveListBean> response) {

                irrValveList = response.body();

                //灌溉阀列表
                valveItems.clear();
                //用于不连接阀
                valveItems.add(new ListBean(getString(R.string.w), false));
                // A valve row is checked when its used value is non-zero; for example, used 0
                // gives an unchecked row and used 1 a checked one.
                for (GetIrrValveListBean.DataBean valveBean : irrValveList.getData()) {
                    if (valveBean.getUsed() == 0) {
                        valveItems.add(new ListBean(valveBean.getId(), false));
                    } else {
                        valveItems.add(new ListBean(valveBean.getId(), true));
                    }
                }

                // Starts the second stage of loading once the valve rows exist.
                sendGetOperatParmTopic();
            }
        });
    }

    /**
     * 发送获取配置指令获取操作参数
     */
    private void sendGetOperatParmTopic() {
        // The reply handler cancels this timer; if no reply arrives within five seconds, onFinish
        // shows the error view.
        timeoutTimer.start();

        BasePublishStr basePublishStr = new BasePublishStr();
        // Data "All" with MsgType getOperatParmTopic asks for the full configuration, and the
        // reply comes back with the same MsgType.
        basePublishStr.setCode(0);
        basePublishStr.setData("All");
        basePublishStr.setMsgType("getOperatParmTopic");

        String jsonString = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), jsonString);
    }

    /**
     * Creates a fresh set of child pages on every configuration reply, each holding the current
     * operatParmTopic and the shared lists it edits, then shows the page for selectedTab.
     */
    private void initFragments() {
        mainDeviceSetFragment = new MainDeviceSetFragment(operatParmTopic, fwItems, valveItems, dinItems, ecItems, phItems, psItems);
        waterSetFragment = new WaterSetFragment(operatParmTopic, valveItems, lvItems, coItems, ecItems);
        motherTankSetFragment = new MotherTankSetFragment(operatParmTopic, fwItems, valveItems, lvItems, vf5Items);
        fatStorageTankFragment = new FatStorageTankFragment(operatParmTopic, fwItems, valveItems, lvItems, ecItems, phItems, psItems);
        formulaSetFragment = new FormulaSetFragment(operatParmTopic, valveItems);
        paramSetFragment = new ParamSetFragment(operatParmTopic);
        showSelectedPage();
    }

    private void initTabBar() {
        // Host types 4, 5 and 6 get five tabs, without the last label. Any other value gets six,
        // and only then can a tab click set selectedTab to 5.
        if (operatParmTopic.getData().getHostCfg().getHT() == 4 || operatParmTopic.getData().getHostCfg().getHT() == 5
                || operatParmTopic.getData().getHostCfg().getHT() == 6) {
            tabNames = new String[]{getString(R.string.zjsz), getString(R.string.sysz),
                    getString(R.string.mygsz), getString(R.string.cfgsz),
                    getString(R.string.pfsz)};
        } else {
            tabNames = new String[]{getString(R.string.zjsz), getString(R.string.sysz),
                    getString(R.string.mygsz), getString(R.string.cfgsz),
                    getString(R.string.pfsz), getString(R.string.gjsz)};
        }
        tableBar.setData(Arrays.asList(tabNames));
        // A tab click only stores the index and swaps the child page.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedTab = position;

                showSelectedPage();
            }
        });
    }

    /**
     * Positions follow the tabNames order, and a value outside 0 to 5 switches nothing. Every call
     * ends by refilling the option lists.
     */
    private void showSelectedPage() {
        switch (selectedTab) {
            case 0:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, mainDeviceSetFragment, "mainDeviceSetFragment");
                break;
            case 1:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, waterSetFragment, "waterSetFragment");
                break;
            case 2:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, motherTankSetFragment, "motherTankSetFragment");
                break;
            case 3:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, fatStorageTankFragment, "fatStorageTankFragment");
                break;
            case 4:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, formulaSetFragment, "formulaSetFragment");
                break;
            case 5:
                FragmentSwitcher.switchFragment(getChildFragmentManager(), R.id.fragment_container_fi, paramSetFragment, "paramSetFragment");
                // Asks the parameter page to refresh its adapter once it is shown; the null check
                // matters only before initFragments has run.
                if (paramSetFragment != null) paramSetFragment.refreshAdapter();
                break;
        }

        // Runs after each page switch as well as after each reply, so the lists are refilled
        // whenever the user changes tabs.
        fillItemLists();
    }

    /**
     * Rebuilds every option list except valveItems from the name lists in operatParmTopic, and
     * marks entries already in use by comparing names with the configured fields. valveItems is
     * only marked here, never cleared, so a check once set stays set until loadIrrValveList
     * rebuilds the list. Each comparison calls equals on the list entry's name, so entry names
     * must not be null; a null config field simply never matches.
     */
    private void fillItemLists() {
        //灌溉列表
        {
            // Marks a valve that appears in any of the five host or source valve fields; index 0,
            // the placeholder, is skipped.
            String valve20 = operatParmTopic.getData().getHostCfg().getEXPV();
            String valve21 = operatParmTopic.getData().getHostCfg().getFPV();
            String valve22 = operatParmTopic.getData().getHostCfg().getSPV();
            String valve53 = operatParmTopic.getData().getSourceCfg().getBTLIV();
            String valve54 = operatParmTopic.getData().getSourceCfg().getCTLIV();
            for (int i = 0; i < valveItems.size(); i++) {
                if (i == 0) continue;
                String irrigation = valveItems.get(i).getName();
                if (irrigation.equals(valve20) || irrigation.equals(valve21) || irrigation.equals(valve22) || irrigation.equals(valve53) || irrigation.equals(valve54)) {
                    valveItems.get(i).setCheck(true);
                }
            }
        }
        //施肥列表
        {
            for (int i = 0; i < valveItems.size(); i++) {
                if (i == 0) continue;
                String irrigation = valveItems.get(i).getName();
                // The nested loops mark a valve used as LV or MV of any tank in any fertilizer
                // channel; with two channels of three tanks each, every valve is compared against
                // six tanks.
                for (GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean fg : operatParmTopic.getData().getFertChCfg().getFCCFG()) {
                    for (GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean.TANKBean tank : fg.getTANK()) {
                        String valve = tank.getLV();
                        String tilde = tank.getMV();

                        if (irrigation.equals(valve) || irrigation.equals(tilde)) {
                            valveItems.get(i).setCheck(true);
                        }
                    }
                }
            }
        }
        //储液池配置信息
        {
            for (int i = 0; i < valveItems.size(); i++) {
                String irrigation = valveItems.get(i).getName();
                if (i == 0) continue;
                // Same marking for the inlet and outlet valves of each storage tank.
                for (GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tank : operatParmTopic.getData().getStorageTankCfg().getSTankCfg()) {
                    String valve = tank.getIV();
                    String tilde = tank.getOV();
                    if (irrigation.equals(valve) || irrigation.equals(tilde)) {
                        valveItems.get(i).setCheck(true);
                    }
                }
            }
        }

        //配方信息
        {
            for (int i = 0; i < valveItems.size(); i++) {
                String irrigation = valveItems.get(i).getName();
                if (i == 0) continue;
                // Same marking for the LV1 and LV2 valves of each formula.
                for (GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean tank : operatParmTopic.getData().getFormulaCfg().getFormula()) {
                    String valve = tank.getLV1();
                    String tilde = tank.getLV2();
                    if (irrigation.equals(valve) || irrigation.equals(tilde)) {
                        valveItems.get(i).setCheck(true);
                    }
                }
            }
        }

        {
            // Labels read "name EC=value,pH=value"; for example, a formula named A with OEC 1.5
            // and OPH 6 gives "A EC=1.5,pH=6". They follow a placeholder at index 0.
            formulaNames.clear();
            formulaNames.add(getString(R.string.w));
            for (GetOperatParmTopic.DataBean.FormulaCfgBean.FormulaBean tank : operatParmTopic.getData().getFormulaCfg().getFormula()) {
                formulaNames.add(tank.getNA() + " EC=" + tank.getOEC() + ",pH=" + tank.getOPH());
            }
        }
        {
            fwItems.clear();
            fwItems.add(new ListBean(getString(R.string.w), false));
            // The fresh list's checks come first from the host setting LFWM, then from each
            // storage tank's LFW.
            List<String> fwList = operatParmTopic.getData().getFWList().getFW();
            for (String item : fwList)
                fwItems.add(new ListBean(item, false));
            String mother_fw = operatParmTopic.getData().getHostCfg().getLFWM();
            for (int i = 0; i < fwItems.size(); i++) {
                if (i == 0) continue;
                String tank = fwItems.get(i).getName();
                if (tank.equals(mother_fw)) {
                    fwItems.get(i).setCheck(true);
                }
            }
            // Unlike the loop above, this pass starts at index 0, so the placeholder row is also
            // compared with the tank LFW values.
            for (int i = 0; i < fwItems.size(); i++) {
                String product = fwItems.get(i).getName();
                for (GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tank : operatParmTopic.getData().getStorageTankCfg().getSTankCfg()) {
                    if (product.equals(tank.getLFW())) {
                        fwItems.get(i).setCheck(true);
                    }
                }
            }
        }
        {
            lvItems.clear();
            lvItems.add(new ListBean(getString(R.string.w), false));
            List<String> lvList = operatParmTopic.getData().getLVList().getLV();
            for (String item : lvList)
                lvItems.add(new ListBean(item, false));
            // Level entries are marked from two source settings, then, starting at index 0, from
            // each storage tank's LLV.
            String valve24 = operatParmTopic.getData().getSourceCfg().getBTLLV();
            String valve26 = operatParmTopic.getData().getSourceCfg().getCTLLV();
            for (int i = 0; i < lvItems.size(); i++) {
                if (i == 0) continue;
                String irrigation = lvItems.get(i).getName();
                if (irrigation.equals(valve24) || irrigation.equals(valve26)) {
                    lvItems.get(i).setCheck(true);
                }
            }

            for (int i = 0; i < lvItems.size(); i++) {
                String product = lvItems.get(i).getName();
                for (GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tank : operatParmTopic.getData().getStorageTankCfg().getSTankCfg()) {
                    if (product.equals(tank.getLLV())) {
                        lvItems.get(i).setCheck(true);
                    }
                }
            }
        }
        {
            ecItems.clear();
            ecItems.add(new ListBean(getString(R.string.w), false));
            List<String> ecList = operatParmTopic.getData().getECList().getEC();
            for (String item : ecList)
                ecItems.add(new ListBean(item, false));
            // EC entries are marked from two host settings and one source setting, then from each
            // storage tank's LEC.
            String fec_n1_ = operatParmTopic.getData().getHostCfg().getFECN1();
            String fec_n2_ = operatParmTopic.getData().getHostCfg().getFECN2();
            String mxl_ecn_ = operatParmTopic.getData().getSourceCfg().getMXLECN();
            for (int i = 0; i < ecItems.size(); i++) {
                if (i == 0) continue;
                String tank = ecItems.get(i).getName();
                if (tank.equals(fec_n1_) || tank.equals(fec_n2_) || tank.equals(mxl_ecn_)) {
                    ecItems.get(i).setCheck(true);
                }
            }
            for (int i = 0; i < ecItems.size(); i++) {
                String product = ecItems.get(i).getName();
                for (GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tank : operatParmTopic.getData().getStorageTankCfg().getSTankCfg()) {
                    if (product.equals(tank.getLEC())) {
                        ecItems.get(i).setCheck(true);
                    }
                }
            }
        }
        {
            phItems.clear();
            phItems.add(new ListBean(getString(R.string.w), false));
            List<String> phList = operatParmTopic.getData().getPHList().getPH();
            for (String item : phList)
                phItems.add(new ListBean(item, false));
            // pH entries follow the same pattern, using two host settings and then each tank's
            // LPH.
            String fph_n1_ = operatParmTopic.getData().getHostCfg().getFPHN1();
            String fph_n2_ = operatParmTopic.getData().getHostCfg().getFPHN2();
            for (int i = 0; i < phItems.size(); i++) {
                if (i == 0) continue;
                String tank = phItems.get(i).getName();
                if (tank.equals(fph_n1_) || tank.equals(fph_n2_)) {
                    phItems.get(i).setCheck(true);
                }
            }
            for (int i = 0; i < phItems.size(); i++) {
                String product = phItems.get(i).getName();
                for (GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tank : operatParmTopic.getData().getStorageTankCfg().getSTankCfg()) {
                    if (product.equals(tank.getLPH())) {
                        phItems.get(i).setCheck(true);
                    }
                }
            }
        }
        {
            // DIN entries are listed with no checks set.
            dinItems.clear();
            dinItems.add(new ListBean(getString(R.string.w), false));
            List<String> phList = operatParmTopic.getData().getDINList().getDIN();
            for (String item : phList)
                dinItems.add(new ListBean(item, false));
        }

        {
            coItems.clear();
            coItems.add(new ListBean(getString(R.string.w), false));
            List<String> phList = operatParmTopic.getData().getCOList().getCO();
            for (String item : phList)
                coItems.add(new ListBean(item, false));
            // Only the single MXLCON source setting marks CO entries.
            String mxl_con_ = operatParmTopic.getData().getSourceCfg().getMXLCON();
            for (int i = 0; i < coItems.size(); i++) {
                if (i == 0) continue;
                String tank = coItems.get(i).getName();
                if (tank.equals(mxl_con_)) {
                    coItems.get(i).setCheck(true);
                }
            }
        }
        {
            // PS entries are marked only from storage tank LPS values, and this pass includes the
            // placeholder.
            psItems.clear();
            psItems.add(new ListBean(getString(R.string.w), false));
            List<String> psList = operatParmTopic.getData().getPSList().getPS();
            for (String item : psList)
                psItems.add(new ListBean(item, false));
            for (int i = 0; i < psItems.size(); i++) {
                String product = psItems.get(i).getName();
                for (GetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean tank : operatParmTopic.getData().getStorageTankCfg().getSTankCfg()) {
                    if (product.equals(tank.getLPS())) {
                        psItems.get(i).setCheck(true);
                    }
                }
            }
        }
        {
            // Each vf5 row after the first is checked when qyValve finds its name as some
            // channel's CHVN.
            vf5Items.clear();
            vf5Items.add(new ListBean(getString(R.string.bqy), false));
            List<String> vf5List = operatParmTopic.getData().getVF5List().getVF5();
            for (String item : vf5List) {

                if (qyValve(operatParmTopic.getData().getFertChCfg().getFCCFG(), item)) {
                    vf5Items.add(new ListBean(item, true));
                } else
                    vf5Items.add(new ListBean(item, false));
            }
        }
    }

    /**
     * Returns true when any fertilizer channel's CHVN equals valveCode; for example, channels with
     * CHVN "A" and "B" and valveCode "B" give true. An empty channel list gives false, and a null
     * valveCode throws once the list has an entry.
     */
    private boolean qyValve(List<GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean> fccfgBeans, String valveCode) {
        boolean isChecked = false;
        for (GetOperatParmTopic.DataBean.FertChCfgBean.FCCFGBean fccfgBean : fccfgBeans) {
            if (valveCode.equals(fccfgBean.getCHVN()))
                isChecked = true;
        }
        return isChecked;

    }

    @Override
    public void onDestroy() {
        // Stops a pending timeout so onFinish cannot run against a destroyed fragment.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 results are handled here; their data is cast to QmttBean to read the raw
        // JSON.
        if (apiResult.getCode() == 305) {
            String jsonResult = ((QmttBean) apiResult.getData()).getJson();
            try {

                JSONObject jsonObject = new JSONObject(jsonResult);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are ignored, and other types are logged before dispatch.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(jsonResult);
                    if (msgType.equals("modifyOperatParmTopic")) {
                        timeoutTimer.cancel();
                        // A save reply ends the wait and passes the whole reply object to
                        // showTips.
                        dismiss();

                        showTips(jsonObject);
                    } else if (msgType.equals("getOperatParmTopic")) {
                        timeoutTimer.cancel();
                        dismiss();

                        // The order matters: the lists are filled before the tab bar and child
                        // pages are built, because the pages receive those lists and initFragments
                        // calls showSelectedPage, which reads operatParmTopic.
                        operatParmTopic = GsonHolder.getGson().fromJson(jsonResult, GetOperatParmTopic.class);
                        fillItemLists();
                        initTabBar();
                        initFragments();
                        // Once this is cleared, later timeouts no longer switch to the error view.
                        loading = false;
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                }
            } catch (JSONException e) {
                // A malformed payload or a missing MsgType field is only printed; the state and
                // timer are left as they were, so a pending timeout still fires.
                e.printStackTrace();
            }
        }
    }


    @Subscriber(tag = "FIRunParamSetFragment")
    public void onEventBusMessage2(ApiResult aApiResult) {

        // Lets other components request a save by posting code 1 on this tag; other codes are
        // ignored.
        if (aApiResult.getCode() == 1) {
            saveOperatParm();
        }

    }

    /**
     * Needs a loaded operatParmTopic. It sets MsgType on the object the child pages were given to
     * modifyOperatParmTopic and publishes the whole object; the reply is handled in
     * onEventBusMessage.
     */
    private void saveOperatParm() {
        timeoutTimer.start();
        showControl();
        operatParmTopic.setMsgType("modifyOperatParmTopic");
        String jsonString = JsonUtil.toJson(operatParmTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), jsonString);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A click on the save button takes the same path as a code 1 event.
     */
    @OnClick(R2.id.btn_save)
    public void onViewClicked() {
        saveOperatParm();
    }
}
