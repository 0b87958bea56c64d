/*
 * Loads a device's run parameters over MQTT, shows them in four tabs and sends edits back. Loading
 * happens in two steps: requestValveTopic publishes a getValveTopic request, and a successful
 * reply, handled in onEventBusMessage, triggers requestOperatParm. The getOperatParmTopic reply
 * fills operatParmTopic, rebuilds the option lists and creates the four child fragments, which
 * receive that object and those list instances. loadTimer puts a five-second timeout on each
 * request, and dataPending decides whether a timeout or a failed reply shows the error page.
 * Saving sends the loaded operatParmTopic back under the modifyOperatParmTopic message type.
 */
package com.dorbevia.device.fragment.nsmart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;
import com.dorbevia.device.bean.nsmart.NsGetValveTopic;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.fragment.nsmart.param.NsHostFragment;
import com.dorbevia.device.fragment.nsmart.param.NsParamSetFragment;
import com.dorbevia.device.fragment.nsmart.param.NsStorageTankFragment;
import com.dorbevia.device.fragment.nsmart.param.NsWaterTankFragment;
import com.dorbevia.device.view.title.TableBar;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.TopicPaths17;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class NSRunParamSetFragment extends BaseAppFragment{
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    public NsHostFragment hostFragment;//主机设置
    public NsWaterTankFragment waterTankFragment;//水源罐设置
    public NsStorageTankFragment storageTankFragment;//储液罐设置
    public NsParamSetFragment paramSetFragment;//参数设置
    public NsGetOperatParmTopic operatParmTopic;//数据对象
    public NsGetValveTopic valveTopic;//数据对象
    public String[] tabTitles;

    /**
     * Started by every request and cancelled by the matching reply handler; if 5000 ms pass
     * without a reply, onFinish runs, and the 1000 ms ticks do nothing.
     */
    public CountDownTimer loadTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // 超时仍未收到数据时显示错误页
            if (multiStateView != null && dataPending) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            // Runs on every timeout, including after the first load, when only a later request
            // such as a save has gone unanswered.
            dismiss();
        }
    };

    /**
     * Selected tab, 0 to 3 in the order of tabTitles; showCurrentTab shows no fragment for any
     * other value.
     */
    public int tabIndex=0;
    /**
     * Stays true until the first getOperatParmTopic reply is handled; while true, a timeout or a
     * failed valve reply switches to the error page, and afterwards they only dismiss.
     */
    public boolean dataPending=true;
    /**
     * Option lists for the child fragments; buildSelectionLists clears and refills these same
     * instances and never reassigns the fields.
     */
    public List<ListBean> fwItems = new ArrayList<>();
    public List<ListBean> lvItems= new ArrayList<>();
    public List<ListBean> valveItems= new ArrayList<>();
    public List<ListBean> ecItems= new ArrayList<>();
    public List<ListBean> phItems= new ArrayList<>();
    public List<ListBean> vf5Items= new ArrayList<>();
    /**
     * Every id already assigned in the host, source tank or storage tank config; list entries with
     * a matching id are marked selected.
     */
    public List<String> selectedIds=new ArrayList<>();
    /**
     * 初始化
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        tabTitles=new String[]{"主机设置","水源罐设置","储液罐设置","高级设置"};
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        if (multiStateView != null) {multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retry restarts from the valve request, because requestOperatParm is only sent after a
        // successful valve reply.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
                requestValveTopic();
            }
        });
        tableBar.setData(Arrays.asList(tabTitles));
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                tabIndex = position;

                // Before the parameters arrive there are no child fragments, so a click only
                // records the index, and createChildFragments later shows that tab.
                if (operatParmTopic != null && hostFragment != null) {
                    showCurrentTab();
                }
            }
        });
        requestValveTopic();
    }
    public final void requestValveTopic(){
        loadTimer.start();
        showLoading();
        //请求透传
        BasePublish valveTopic = new BasePublish();
        valveTopic.setCode(0);
        valveTopic.setData(0);
        // The reply is matched in onEventBusMessage only by its MsgType, so any getValveTopic
        // reply is taken as the answer to this request.
        valveTopic.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(valveTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }
    /**
     * No showLoading call here: this runs straight after a successful valve reply, and that branch
     * leaves the loading state open.
     */
    public final void requestOperatParm(){
        loadTimer.start();
        //请求透传
        BasePublishStr operatParmTopic = new BasePublishStr();
        operatParmTopic.setCode(0);
        operatParmTopic.setData("All");
        operatParmTopic.setMsgType("getOperatParmTopic");
        String json = JsonUtil.toJson(operatParmTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }
    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Cancelled so that onFinish cannot change views or call dismiss after the fragment is
        // destroyed.
        loadTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run_param_set_ns;
    }
    /**
     * Requires operatParmTopic to be set. Each call builds new child instances that replace the
     * old ones and hands them the current option lists: the host tab gets valve, VF5, PH and FW,
     * and both tank tabs get FW, valve, LV, EC and PH.
     */
    public final void createChildFragments() {
        hostFragment = new NsHostFragment(operatParmTopic,valveItems,vf5Items,phItems,fwItems);
        waterTankFragment = new NsWaterTankFragment(operatParmTopic,fwItems,valveItems,lvItems,ecItems,phItems);
        storageTankFragment = new NsStorageTankFragment(operatParmTopic,fwItems,valveItems,lvItems,ecItems,phItems);
        paramSetFragment = new NsParamSetFragment(operatParmTopic);
        showCurrentTab();
    }
    /**
     * Needs operatParmTopic to be non-null because the lists are rebuilt from it afterwards; the
     * tab-click path checks this before calling.
     */
    public final void showCurrentTab() {

        switch (tabIndex) {
            case 0:
                FragmentSwitcher.showFragment(getChildFragmentManager(),
                        R.id.fragment_container_fi, hostFragment, "nsHostFragment");
                break;
            case 1:
                FragmentSwitcher.showFragment(getChildFragmentManager(),
                        R.id.fragment_container_fi, waterTankFragment, "nsWaterTankFragment");
                break;
            case 2:
                FragmentSwitcher.showFragment(getChildFragmentManager(),
                        R.id.fragment_container_fi, storageTankFragment, "nsStorageTankFragment");
                break;
            case 3:
                FragmentSwitcher.showFragment(getChildFragmentManager(),
                        R.id.fragment_container_fi, paramSetFragment, "nsParamSetFragment");
                break;
            default:
                break;
        }
        buildSelectionLists();
    }
    /**
     * Marks an entry as selected when its id equals any collected id, no matter which config field
     * used it. For example, an EC list of "A" and "B" with host SPV set to "B" gives ecItems of 无
     * unselected, A unselected and B selected. Each list except vf5Items begins with an unselected
     * "无" entry.
     */
    public final void buildSelectionLists() {
        // Cleared first so that ids collected by an earlier call do not keep entries marked.
        selectedIds.clear();
        //主机
        NsGetOperatParmTopic.DataBean.HostCfgBean hostCfg = operatParmTopic.getData().getHostCfg();
        String spv = hostCfg.getSPV();
        selectedIds.add(spv);
        String fpv = hostCfg.getFPV();
        selectedIds.add(fpv);
        String fphn1 = hostCfg.getFPHN1();
        selectedIds.add(fphn1);
        String fphn2 = hostCfg.getFPHN2();
        selectedIds.add(fphn2);
        String phin = hostCfg.getPHIN();
        selectedIds.add(phin);

        String lfwm = hostCfg.getLFWM();
        selectedIds.add(lfwm);

        String tov = hostCfg.getTOV();
        selectedIds.add(tov);
        String tcv = hostCfg.getTCV();
        selectedIds.add(tcv);


        //水源罐
        List<NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean> cTankCfg = operatParmTopic.getData().getSourceCfg().getCTankCfg();
        // Adds four ids per source tank and five per storage tank; an empty tank list adds none.
        for (NsGetOperatParmTopic.DataBean.SourceCfgBean.CTankCfgBean item:cTankCfg){
            String oov = item.getOOV();
            selectedIds.add(oov);
            String ocv = item.getOCV();
            selectedIds.add(ocv);
            String llv = item.getLLV();
            selectedIds.add(llv);
            String iv = item.getIV();
            selectedIds.add(iv);
        }


        //储液罐
        List<NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean> sTankCfg = operatParmTopic.getData().getStorageTankCfg().getSTankCfg();
        for (NsGetOperatParmTopic.DataBean.StorageTankCfgBean.STankCfgBean item:sTankCfg){
            String ov = item.getOV();
            selectedIds.add(ov);
            String iv = item.getIV();
            selectedIds.add(iv);
            String llv = item.getLLV();
            selectedIds.add(llv);
            String lec = item.getLEC();
            selectedIds.add(lec);
            String lph = item.getLPH();
            selectedIds.add(lph);
        }



        ecItems.clear();
        ecItems.add(new ListBean("无", false));
        for(String name: operatParmTopic.getData().getECList().getEC()){
            boolean selected = false;
            for (String item:selectedIds ){
                if (name.equals(item)){
                    selected=true;
                }
            }
            ListBean bean=new ListBean(name,selected);
            ecItems.add(bean);
        }
        phItems.clear();
        phItems.add(new ListBean("无", false));
        for(String name: operatParmTopic.getData().getPHList().getPH()){
            boolean selected = false;
            for (String item:selectedIds ){
                if (name.equals(item)){
                    selected=true;
                }
            }
            ListBean bean=new ListBean(name,selected);
            phItems.add(bean);
        }
        fwItems.clear();
        fwItems.add(new ListBean("无", false));
        for(String id: operatParmTopic.getData().getFWList().getFW()){
            boolean selected = false;
            for (String item:selectedIds ){
                if (id.equals(item)){
                    selected=true;
                }
            }
            ListBean bean=new ListBean(id,selected);
            fwItems.add(bean);
        }
        valveItems.clear();
        valveItems.add(new ListBean("无", false));
        // Without a parsed valve reply, the valve list holds only the "无" entry.
        if(valveTopic!=null){
            for(NsGetValveTopic.DataBean.ValveListBean item:valveTopic.getData().getValveList()){
                boolean selected = false;
                for (String id:selectedIds ){
                    if (item.getID().equals(id)){
                        selected=true;
                    }
                }
                ListBean bean=new ListBean(item.getID(),selected);
                valveItems.add(bean);
            }
        }
        lvItems.clear();
        lvItems.add(new ListBean("无", false));
        for(String id: operatParmTopic.getData().getLVList().getLV()){
            boolean selected = false;
            for (String item:selectedIds ){
                if (id.equals(item)){
                    selected=true;
                }
            }
            ListBean bean=new ListBean(id,selected);
            lvItems.add(bean);
        }
        // No "无" entry here, so every item in vf5Items is a real id from the VF5 list.
        vf5Items.clear();
        for(String id: operatParmTopic.getData().getVF5List().getVF5()){
            boolean selected = false;
            for (String item:selectedIds ){
                if (id.equals(item)){
                    selected=true;
                }
            }
            ListBean bean=new ListBean(id,selected);
            vf5Items.add(bean);
        }

    }
    /**
     * 事件处理
     *
     * @param event
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only events with code 305 are handled; their data is cast to QmttBean and its JSON is
        // routed by MsgType, with statusTopic messages ignored and all others logged.
        if (event.getCode() == 305) {
            QmttBean message = (QmttBean) event.getData();
            String json = message.getJson();
            try {
                JSONObject object = new JSONObject(json);
                // A reply without a MsgType key throws JSONException, which is only printed, so
                // the timer keeps running and may later time out.
                String msgType = object.getString("MsgType");
                if(!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("modifyOperatParmTopic")) {
                            loadTimer.cancel();
                            dismiss();
                            showTips(object);
                    }else if(msgType.equals("getOperatParmTopic")){
                        loadTimer.cancel();
                        dismiss();
                        // The lists are filled before createChildFragments because the child
                        // constructors receive them; showCurrentTab then rebuilds them again.
                        // dataPending is cleared last, so later timeouts no longer show the error
                        // page.
                        operatParmTopic =GsonHolder.getGson().fromJson(json, NsGetOperatParmTopic.class);
                        buildSelectionLists();
                        createChildFragments();
                        dataPending=false;
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }else if(msgType.equals("getValveTopic")){
                        loadTimer.cancel();
                        // On success the loading state stays up while requestOperatParm restarts
                        // the timer; on failure loading ends and, before the first load, the error
                        // page is shown.
                        boolean result = getResult(object);
                        if(result){
                            valveTopic=JsonUtil.fromJson(json,NsGetValveTopic.class);
                            requestOperatParm();
                        }else{
                            dismiss();
                            if (multiStateView != null && dataPending) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Requires operatParmTopic to be loaded. The whole object, with its message type overwritten,
     * is serialized and sent, so whatever state it holds at this point is what gets saved.
     */
    public final void modifyOperatParm() {
        //请求透传
        loadTimer.start();
        showControl();
        operatParmTopic.setMsgType("modifyOperatParmTopic");
        String json = JsonUtil.toJson(operatParmTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }
    /**
     * Lets other components trigger a save by posting code 1 under this tag; any other code is
     * ignored.
     */
    @Subscriber(tag = "FIRunParamSetFragment")
    public void onEventBusMessage2(ApiResult event) {
        if (event.getCode()==1){
            modifyOperatParm();
        }
    }
    @OnClick(R2.id.btn_save)
    public void onViewClicked() {
        modifyOperatParm();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
