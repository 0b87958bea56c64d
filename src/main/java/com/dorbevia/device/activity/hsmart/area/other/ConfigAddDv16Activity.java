/*
 * Shows and edits the route list of each kz entry in a GetParamId22 parameter set. Startup injects
 * the extras, publishes a getParamTopic request for id 22 and starts a 5-second timer; replies
 * arrive as code-305 ApiResult events and drive the loading, content or error state. tableBar2
 * picks a Ch16 entry (selectKzIndex), tableBar picks one of its CFG lists (selectRouteId), and the
 * RecyclerView shows seven rows that read and write that list through selectRouteRotData.
 * refreshChannels must run before the adapter rebinds, because it is what points
 * selectRouteRotData at the current route. Edits set isModify, saveConfig publishes the whole
 * object as modifyParamTopic, and the add screen returns a full replacement through the GetParam22
 * event.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import mqtt2.TopicPaths16;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.dialog.DelayedConfirmDialog;

import picker.ChoicePickerPopup;
import picker.CheckListPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

import asset.AssetReader;
import json.JsonUtil;
import timber.log.Timber;

/**
 * Screen for editing the devices ("routes") on each 16-channel kz module. Parameters arrive over
 * MQTT as id 22, are edited in place in paramData and sent back whole on save.
 */
@Route(path = "/device/ConfigAddDv16Activity")
public class ConfigAddDv16Activity extends BaseAppActivity {


    /**
     * Route tabs for the selected Ch16 entry, labelled with element 2 of each CFG list;
     * refreshDetail rebuilds them and a click sets selectRouteId.
     */
    @BindView(R2.id.tableBar)
    public TableBar tableBar;//table

    /**
     * kz tabs, one per Ch16 entry, labelled with the kz string plus a 1-based number, for example
     * three entries give kz1, kz2 and kz3.
     */
    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;//table

    /**
     * Template for a new kz entry, taken as the first Ch16 of the asset file. It is only set once
     * an id-22 reply has arrived, so it is null before then.
     */
    public GetParamId22.ParamBean.Ch16Bean  defaultCh16;//默认的数据

    /**
     * Whole parameter set parsed from the getParam22.json asset; only its first Ch16 entry is
     * kept, in defaultCh16.
     */
    public GetParamId22 defaultParam;//默认的参数

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_dv16;
    }

    /**
     * Builds the title bar with the back icon hidden. The right text saves at once, with no
     * confirmation, and the left listener goes through the unsaved-changes check.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveConfig();
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmExit();
                    }
                })
                .setTitle(title)
                .createPresenter();

    }

    /**
     * Shows loading until an id-22 reply arrives and error when the 5-second timer runs out; its
     * retry sends a new request.
     */
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;//页面status

    /**
     * Holds the kz count row and the add icon; shown only while kzNum is above zero.
     */
    @BindView(R2.id.lin1)
    public LinearLayout lin1;//route、kz

    /**
     * Shown only while the selected Ch16 entry has at least one CFG list.
     */
    @BindView(R2.id.lin2)
    public LinearLayout lin2;//cfg


    /**
     * The injector overwrites this default with the "title" extra, which is null when the extra is
     * missing.
     */
    @Autowired(name = "title")
    public String title="";//标题名称

    /**
     * Seeded by the injector, then replaced whole by each id-22 reply and by each GetParam22
     * event. Every edit on this screen changes this object directly.
     */
    @Autowired(name = "getParamId22")
    public GetParamId22 paramData;//控制模块详情

    @BindView(R2.id.iv1)
    public ImageView iv1;//lin_parent更多图标


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for the kz row and the add
        // icon.
        ButterKnife.bind(this);
    }


    /**
     * Builds the row labels first because the adapter reads them by position. Injection has to
     * happen before initTitle, which reads title.
     */
    @Override
    public void onCreateView() {
        // Seven labels, one for each adapter position 0 to 6. Their order must match the switch in
        // toBindViewHolder.
        configLabels=new String[]{getString(R.string.qy),getString(R.string.sblx),getString(R.string.sbmc),getString(R.string.kscdw),getString(R.string.gscdw),getString(R.string.gl),getString(R.string.scdqsb)};
        // Indexed by element 1 of a route list. The 15 entries allow type values 0 to 14.
        functionLabels=new String[]{getString(R.string.tfc),getString(R.string.lm_),getString(R.string.jwsb),getString(R.string.jwsb_),getString(R.string.mw),getString(R.string.xhfj),getString(R.string.jrhhf),getString(R.string.trjr),getString(R.string.bgsb),getString(R.string.co2sb),getString(R.string.slhc),getString(R.string.zdyddsb),getString(R.string.zdysdsb),getString(R.string.bjsb),getString(R.string.xhbsb)};

        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        initTitle();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // A retry from the error view sends a fresh id-22 request, which restarts the timer.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(22);
        }});
        // The content is filled only when the reply event arrives, not here.
        requestParam(22);
        tableBar2.setColorType(1);

        //初始化kz数长度
        for (int i = 0; i <=8; i++) {
            // Builds nine options, "0" to "8" followed by the unit string, so an option's position
            // equals the kz count it stands for.
            kzCounts.add(i+getString(R.string.gkz));
        }

        //初始化kz的灯光通道
        for (int i = 1; i <= 16; i++) {
            // Sixteen channel names, "FN-CE16 Y1" to "FN-CE16 Y16". Elements 4 and 5 of a route
            // store an index 0 to 15 into this list, or -1 for none.
            list.add(new ListBean("FN-CE16 Y"+i,false));
        }

        // Fixed list of the seven labels, so the adapter always has exactly seven rows.
        configList=Arrays.asList(configLabels);
        configListAdapter = new ConfigAdapter(this, configList);
        layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(configListAdapter);

    }
    /**
     * Shared by requestParam and saveConfig. It is cancelled when a getParamTopic or
     * modifyParamTopic reply arrives; if none arrives within 5 seconds it switches to the error
     * state, and the ticks do nothing.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R2.id.lin_parent,R2.id.iv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Header row: picking a count adds or removes Ch16 entries so that the list size matches
        // the chosen position.
        if (id == R.id.lin_parent) {
            //点击了kz routerNum
            ChoicePickerPopup.create(this, kzCounts).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    // Both selections go back to the first entry before the list changes, so they
                    // still point at a valid index after it shrinks.
                    selectKzIndex=0;//默认选择的kz
                    selectRouteId=0;//默认选择第一个route
                    // Choosing the current count returns without redrawing or marking the data as
                    // modified.
                    if (position==kzNum){
                        return;
                    }else if (position>kzNum){
                        //增加kz
                        int Index=position-kzNum;
                        for (int i = 0; i < Index; i++) {
                            paramData.getParam().getCh16().add(JsonUtil.fromJson(JsonUtil.toJson(defaultCh16), GetParamId22.ParamBean.Ch16Bean.class));
                        }
                    }
                    if (position<kzNum){
                        // For example, kzNum 5 and position 2 remove the last entry three times.
                        // kzNum is re-read from the size on each pass, so kzNum-1 is always the
                        // last index.
                        int Index=kzNum-position;
                        //减少kz
                        for (int i = 0; i < Index; i++) {
                            kzNum=paramData.getParam().getCh16().size();
                            paramData.getParam().getCh16().remove(kzNum-1);
                        }
                    }
                    // Runs after the shrink above. For example, starting at 3 entries, that loop
                    // empties the list and leaves kzNum at 1, so this loop makes one pass; the
                    // lastIndex check then stops a remove(-1) on the empty list.
                    if (position==0){
                            //减少kz
                            int Index=kzNum-position;
                            for (int i = 0; i < Index; i++) {
                                kzNum=paramData.getParam().getCh16().size();
                                int lastIndex=kzNum-1;
                                if (lastIndex>=0){
                                    paramData.getParam().getCh16().remove(lastIndex);
                                }
                            }
                    }
                    // Re-read from the list so the label, tabs and visibility match what is
                    // actually left.
                    kzNum=paramData.getParam().getCh16().size();
                    tv2.setText(kzNum+getString(R.string.gkz));
                    refreshChannels();
                    updateAddVisibily();
                    isModify=true;
                }
            }).showSelected(kzNum);


        }else if (id == R.id.iv_add) {
            // Hands the add screen the current parameter object and kz index. The updated set
            // comes back through the GetParam22 subscriber below.
            ARouter.getInstance().build("/device/BaseAddDvActivity")
                    .withObject("getParamId22",paramData)
                    .withInt("type", 1)
                    .withInt("kzIndex", selectKzIndex)
                    .withString("title", getString(R.string.tjsb)).navigation();
        }
    }

    /**
     * Asks for confirmation only while isModify is set; cancelling keeps the screen open, and with
     * no changes it closes at once.
     */
    public final void confirmExit() {
        if (isModify) {
            DelayedConfirmDialog.create(this, getString(R.string.ts), getString(R.string.qqrsffqxg))
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();}

                        @Override
                        public void onCancel() {
                        }
                    }).show(lin1);
        } else {
            finish();
        }
    }

    /**
     * request parameters
     */
    public final void requestParam(int id) {
        // Started before publishing, so a request that gets no reply within 5 seconds ends in the
        // error state.
        countDownTimer.start();

        // Request body: code 0, Data with the given id and zone 0, and MsgType getParamTopic. The
        // reply is matched by its MsgType and its Data.Id.
        BasePublishObj request = new BasePublishObj();
        request.setCode(0);
        AreaData areaData=new AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        request.setData(areaData);
        request.setMsgType("getParamTopic");

        String payload = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), payload);
    }


    /**
     * Handles only code 305, whose payload carries the raw MQTT JSON. A missing MsgType, Data or
     * Id key throws JSONException, which is caught below.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        switch (apiResult.getCode()) {
            case 305:
                String json = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject object=new JSONObject(json);
                    String msgType=object.getString("MsgType");
                    // Status messages are ignored on this screen.
                    if (msgType.equals("statusTopic")){

                    }else {
                        Timber.e(json);
                        // Any getParamTopic reply stops the timer and closes the progress display,
                        // even one with an id other than 22, which then leaves the content
                        // unchanged.
                        if (msgType.equals("getParamTopic")){
                            countDownTimer.cancel();
                            dismiss();
                            JSONObject data=object.getJSONObject("Data");
                            int id=data.getInt("Id");
                            if (id==22){
                                // Replaces the whole object, so unsaved edits are dropped;
                                // refreshChannels below points selectRouteRotData at the new
                                // object.
                                paramData= JsonUtil.fromJson(json,GetParamId22.class);
                                zoneName.clear();
                                // Zone names from the device; element 0 of a route is an index
                                // into this list.
                                zoneName.addAll(paramData.getParam().getZoneCfg().getNAME());
                                kzNum=paramData.getParam().getCh16().size();
                                updateAddVisibily();//更新
                                tv2.setText(kzNum + getString(R.string.gkz));
                                refreshChannels();
                                // Rebinds only after refreshChannels has set selectRouteRotData,
                                // which the rows read.
                                configListAdapter.notifyDataSetChanged();
                                if (multiStateView != null) {
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                }
                                // Reads the asset template again on each id-22 reply and keeps its
                                // first Ch16 entry as the pattern for new kz entries.
                                defaultCh16 = (defaultParam = JsonUtil.fromJson(AssetReader.read("getParam22.json", ConfigAddDv16Activity.this), GetParamId22.class)).getParam().getCh16().get(0);

                                updateType();
                            }
                            return;
                        }
                        // Reply to saveConfig: shows the result and clears isModify, so leaving no
                        // longer asks for confirmation.
                        if (msgType.equals("modifyParamTopic")){
                            countDownTimer.cancel();
                            dismiss();
                            showTips(object);
                            isModify=false;
                            refreshChannels();
                            configListAdapter.notifyDataSetChanged();
                            updateLinVisibily();//cfg为0时隐藏 cfg大于0时显示
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Shows online or offline from the STA flag of the selected Ch16 entry. Any exception, such as
     * an index past the end when no entries exist, is caught and leaves the label as it was.
     */
    public final void updateType(){
        try {
            if (paramData.getParam().getCh16().get(selectKzIndex).isSTA()) {
                tvLine.setText("online");// 在线
                tvLine.setVisibility(View.VISIBLE);// 显示
            } else {
                tvLine.setText("offline");// 离线
                tvLine.setVisibility(View.VISIBLE);// 显示
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 是否有未保存的修改
     */
    public boolean isModify=false;
    /**
     * Back goes through the unsaved-changes check and is consumed; other keys return false without
     * calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }

        return false;

    }

    public List<String> configList = new ArrayList<>();
    public LinearLayoutManager layout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in onCreateView and rebound after each data change or selection change.
     */
    public ConfigAdapter configListAdapter;
    /**
     * 配置列表每一行的标题
     */
    public String[] configLabels;
    /**
     * 设备类型名称，按类型序号取
     */
    public String[] functionLabels;

    /**
     * Set by updateType to "online" or "offline" for the selected kz.
     */
    @BindView(R2.id.tvLine)
    public TextView tvLine;//模块状态

    @BindView(R2.id.lin_parent)
    public LinearLayout linParent;//更多图标

    @BindView(R2.id.tv1)
    public TextView tv1;//title

    @BindView(R2.id.tv2)
    public TextView tv2;//value

    @BindView(R2.id.iv_add)
    public ImageView iv_add;//添加设备 更多图标
    //选择route
    public int selectRouteId=0;//tableBar选择的item
    /**
     * Index into Ch16; tableBar2 clicks change it and a count change resets it to 0.
     */
    public int selectKzIndex=0;//选择的kz的位置
    public List<String> zoneName =new ArrayList<>();//区域 names
    public List<String> kzCounts =new ArrayList<>();//kz数量选项
    public List<ListBean> list=new ArrayList<>();//kz line name
    /**
     * Mirrors the Ch16 size after each reply or count change; 0 hides the kz row and the add icon.
     */
    public int kzNum=0;//kz data size

    //======recyclerview Start===========//
    public class ConfigAdapter extends BaseAdapter<String> {
        public ConfigAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> list) {
            // Rows 3 and 4 can set the row to GONE and nothing sets it back to VISIBLE, so their
            // holders are not reused for other positions.
            viewHolder.setIsRecyclable(false);
            // Rows stay unfilled until the first id-22 reply sets paramData.
            if (paramData==null) return;
            LinearLayout linParent = viewHolder.getView(R.id.lin_parent);
            TextView tv1 = viewHolder.getView(R.id.tv1);
            TextView tv2 = viewHolder.getView(R.id.tv2);
            ImageView iv1 = viewHolder.getView(R.id.iv1);
            tv1.setText(list.get(position));
            iv1.setVisibility(View.VISIBLE);
                switch (position){
                    case 0:
                        // Element 0 is the zone index as a string, for example "2" shows
                        // zoneName.get(2).
                        int zone=Integer.parseInt(selectRouteRotData.get(0));
                        tv2.setText(zoneName.get(zone));// 显示
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the picker on the route's current zone.
                                int Index=Integer.parseInt(selectRouteRotData.get(0));
                                ChoicePickerPopup.create(ConfigAddDv16Activity.this, zoneName).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        // Stored as a string, like every cfg entry. It writes
                                        // straight into the route inside paramData.
                                        selectRouteRotData.set(0, "" + position);
                                        isModify=true;
                                        tv2.setText(zoneName.get(position));
                                    }
                                }).showSelected(Index);//当前选择的区域的行数
                            }
                        });
                        break;
                    case 1:
                        // The type is read-only here: it is shown from functionLabels, the arrow
                        // is hidden and no click listener is set.
                        int index=Integer.parseInt(selectRouteRotData.get(1));
                        tv2.setText(functionLabels[index]);// 显示
                        iv1.setVisibility(View.INVISIBLE);// 隐藏
                        break;
                    case 2:
                        tv2.setText(selectRouteRotData.get(2));// 显示
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NumberInputPopup.create(ConfigAddDv16Activity.this,getString(R.string.sbmc))
                                        .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                            @Override
                                            public void onConfirm(String value) {
                                                // Checked against the zone plus name of every route.
                                                // A rejected name leaves the data unchanged and only
                                                // shows a toast.
                                                boolean isOnly=isNameUnique(value,selectRouteRotData.get(0));
                                                if (isOnly) {
                                                    selectRouteRotData.set(2, value);
                                                    isModify=true;
                                                    tv2.setText(selectRouteRotData.get(2));
                                                    // Redraws because the route tabs are labelled with
                                                    // element 2.
                                                    refreshChannels();
                                                    configListAdapter.notifyDataSetChanged();
                                                }else {
                                                    showToast(getString(R.string.mcbncf));
                                                }
                                            }
                                        }).show(linParent, selectRouteRotData.get(2));
                            }
                        });
                        break;
                    case 3:
                        // -1 means there is no open channel: the row is hidden and its binding
                        // ends here.
                        int start=Integer.parseInt(selectRouteRotData.get(4));
                        if (start == -1) {
                            linParent.setVisibility(View.GONE);
                            return;
                        }
                        tv2.setText(ConfigAddDv16Activity.this.list.get(Integer.parseInt(selectRouteRotData.get(4))).getName());// 显示
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //提前选中当前数据
                                syncChecks();
                                int open =Integer.parseInt(selectRouteRotData.get(4));
                                CheckListPopup.create(ConfigAddDv16Activity.this, ConfigAddDv16Activity.this.list).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                    @Override
                                    public void onSelect(int selectRoutePos) {
                                        selectRouteRotData.set(4,""+selectRoutePos);
                                        isModify=true;
                                        tv2.setText(ConfigAddDv16Activity.this.list.get(selectRoutePos).getName());
                                    }
                                }).showAt(linParent, open);
                            }
                        });
                        break;
                    case 4:
                        // Same rules as the row above, applied to the close channel in element 5.
                        int end=Integer.parseInt(selectRouteRotData.get(5));
                        if (end == -1) {
                            linParent.setVisibility(View.GONE);
                            return;
                        }
                        tv2.setText(ConfigAddDv16Activity.this.list.get(Integer.parseInt(selectRouteRotData.get(5))).getName());// 显示
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //提前选中当前数据
                                syncChecks();
                                int close =Integer.parseInt(selectRouteRotData.get(5));
                                CheckListPopup.create(ConfigAddDv16Activity.this, ConfigAddDv16Activity.this.list).setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                    @Override
                                    public void onSelect(int selectRoutePos) {
                                        selectRouteRotData.set(5,""+selectRoutePos);
                                        isModify=true;
                                        tv2.setText(ConfigAddDv16Activity.this.list.get(selectRoutePos).getName());
                                    }
                                }).showAt(linParent, close);
                            }
                        });
                        break;
                    case 5:
                        // Element 6 stores the bare number and the "kw" unit is only added for
                        // display; valueWithUnit is ignored when saving.
                        tv2.setText(selectRouteRotData.get(6)+"kw");// 显示

                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputPopup.create(ConfigAddDv16Activity.this,getString(R.string.gl)
                                ,"kw")
                                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                                            @Override
                                            public void onConfirm(String value, String valueWithUnit) {
                                                selectRouteRotData.set(6,value);
                                                isModify=true;
                                                tv2.setText(selectRouteRotData.get(6)+"kw");
                                            }
                                        })
                                        .show(linParent, selectRouteRotData.get(6));
                            }
                        });
                        break;
                    case 6:
                        // The delete row gets a red label and no value text.
                        tv1.setTextColor(getResources().getColor(R.color.c_red));
                        linParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DelayedConfirmDialog.create(ConfigAddDv16Activity.this, getString(R.string.scsb)
                                        , getString(R.string.qqrsfyscsb)).setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Removes the selected route from the selected Ch16
                                                // entry, then goes back to the first route before
                                                // redrawing.
                                                paramData.getParam().getCh16().get(selectKzIndex).getCFG().remove(selectRouteId);
                                                selectRouteId=0;
                                                refreshChannels();
                                                configListAdapter.notifyDataSetChanged();
                                                isModify=true;
                                                showToast(getString(R.string.czcg_));
                                            }
                                            @Override
                                            public void onCancel() {
                                            }
                                        }).show(linParent);
                            }
                        });
                        break;
                }
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }
        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            super.toBindEmptyViewHolder(holder);
            holder.setText(R.id.tv_empty, getString(R.string.wtjsb));
        }
    }

    // 校验设备名称是否重复
    public final boolean isNameUnique(String newName,String zone) {
        String newKey=zone+newName;//要设置的名字
        boolean isOnly=true;
        for (GetParamId22.ParamBean.Ch16Bean ch16Bean : paramData.getParam().getCh16()) {
            for (List<String> route:ch16Bean.getCFG()) {
                String existingKey=route.get(0)+route.get(2);
                if (newKey.equals(existingKey)){
                    isOnly=false;
                    // This break leaves only the inner loop; the result stays false either way.
                    break;
                }
            }
        }
        for (List<String> ch32Entry:paramData.getParam().getCh32()) {
            String existingKey=ch32Entry.get(0)+ch32Entry.get(2);
            if (newKey.equals(existingKey)){
                isOnly=false;
                    break;
                }
            }
        return isOnly;
    }

    public boolean pendingFlag = false;
    /**
     * 同步选择框的数据
     */
    public final void syncChecks() {
        for (ListBean item: list) {
            item.setCheck(false);
        }
        for (List<String> cfg : paramData.getParam().getCh16().get(selectKzIndex).getCFG()) {
            int open= Integer.parseInt(cfg.get(4));
            int close= Integer.parseInt(cfg.get(5));
            //开启的数据
            if (open!= -1) {
                list.get(open).setCheck(true);
            }
            //关闭的数据
            if (close!= -1) {
                list.get(close).setCheck(true);
            }
        }
    }

    //route rot data（list）
    public List<String> selectRouteRotData;
    public List<String> names = new ArrayList<>();//灯组line names
    /**
     * Rebuilds the route tabs from element 2 of each CFG list, then decides what is visible and
     * which route list the adapter edits.
     */
    public final void refreshDetail(){
        names.clear();
        // With no Ch16 entries, a kz index past the end or a null CFG, the route tabs are left
        // empty.
        if (paramData.getParam().getCh16().size()>0&&paramData.getParam().getCh16().size()>selectKzIndex&&paramData.getParam().getCh16().get(selectKzIndex).getCFG()!=null) {
            for (List<String> cfg : paramData.getParam().getCh16().get(selectKzIndex).getCFG()) {//前端记录的selectKzIndex 选择的kz的line数量
                String name = cfg.get(2);
                names.add(name);//line信息
            }
        }
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectRouteId=position;//选择的index
                // This is the list object held inside paramData. Edits made through
                // selectRouteRotData change the data that saveConfig sends.
                selectRouteRotData = paramData.getParam().getCh16().get(selectKzIndex).getCFG().get(selectRouteId);
                configListAdapter.notifyDataSetChanged();
            }
        });

        tableBar.setData(names);
        tableBar.setChoseIndex(selectRouteId);//默认选择的

        // With no Ch16 entries, the kz tabs, route tabs, rows and add icon are all hidden.
        if (paramData.getParam().getCh16()!=null && paramData.getParam().getCh16().size() >0) {
                tableBar2.setVisibility(View.VISIBLE);// kz 显示
                iv_add.setVisibility(View.VISIBLE);//显示添加
                // A route index past the end, or an empty route list, hides the route tabs and the
                // rows while the kz tabs stay visible.
                if (paramData.getParam().getCh16().size()>selectKzIndex&&paramData.getParam().getCh16().get(selectKzIndex).getCFG().size()>selectRouteId){
                    if (paramData.getParam().getCh16().get(selectKzIndex).getCFG().get(selectRouteId).size() > 0) {
                        //选中的cfg不为空
                        tableBar.setVisibility(View.VISIBLE);// 显示
                        recyclerView.setVisibility(View.VISIBLE);// 显示
                        // Points the adapter at the current route; without this the rows would
                        // keep editing a route from an earlier object.
                        selectRouteRotData = paramData.getParam().getCh16().get(selectKzIndex).getCFG().get(selectRouteId);
                    } else {
                        tableBar.setVisibility(View.GONE);// 隐藏
                        recyclerView.setVisibility(View.GONE);// 隐藏
                    }
                }else {
                    tableBar.setVisibility(View.GONE);// 隐藏
                    recyclerView.setVisibility(View.GONE);// 隐藏
                }
        }else {
                tableBar2.setVisibility(View.GONE);// kz 隐藏
                tableBar.setVisibility(View.GONE);// 隐藏
                recyclerView.setVisibility(View.GONE);// 隐藏
                iv_add.setVisibility(View.GONE);//隐藏添加
        }
    }

    public List<String> kzName = new ArrayList<>();//灯组kz names
    /**
     * 设置单个表格数据、包括刷新数据。
     */
    public final void refreshChannels() {
        // Before the first reply there is nothing to draw.
        if (paramData==null||paramData.getParam()==null) return;//没数据不刷新
        kzName.clear();
        for (int i = 0; i < paramData.getParam().getCh16().size(); i++) {
            kzName.add(getString(R.string.kz)+(i + 1));//灯组kz 的列表信息
        }
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectKzIndex=position;//点击切换了灯组
                selectRouteId=0;//点击table1
                refreshDetail();
                configListAdapter.notifyDataSetChanged();
                updateType();
            }
        });
        tableBar2.setData(kzName);
        tableBar2.setChoseIndex(selectKzIndex);//默认选择的

        refreshDetail();
    }


    //更新kz routeline 显示
    public final void updateLinVisibily(){
        if (paramData.getParam().getCh16().size()>selectKzIndex&&paramData.getParam().getCh16().get(selectKzIndex)!=null&&paramData.getParam().getCh16().get(selectKzIndex).getCFG()!=null){
            if (paramData.getParam().getCh16().get(selectKzIndex).getCFG().size()>0){
                lin2.setVisibility(View.VISIBLE);
            }else {
                lin2.setVisibility(View.GONE);
            }
        }else {
            lin2.setVisibility(View.GONE);
        }
    }

    public final void updateAddVisibily(){
        // With zero kz entries the kz row and add icon are hidden; lin2 is then left as it was,
        // since it is only checked when kzNum is above zero.
        if (kzNum==0){
            lin1.setVisibility(View.GONE);//隐藏
            iv_add.setVisibility(View.GONE);//隐藏
        }else {
            lin1.setVisibility(View.VISIBLE);//显示
            iv_add.setVisibility(View.VISIBLE);//显示
        }

        if (kzNum>0){
            updateLinVisibily();//cfg为0时隐藏 cfg大于0时显示
        }

    }

    /**
     * save config
     */
    public final void saveConfig() {
        // The timer and progress display run until the modifyParamTopic reply arrives or 5 seconds
        // pass.
        countDownTimer.start();
        showControl();
        // MsgType is set on paramData itself, so the object keeps this value after sending. The
        // whole object is sent even when nothing has changed.
        paramData.setMsgType("modifyParamTopic");
        String payload = JsonUtil.toJson(paramData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), payload);
    }
    //交互刷新
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult apiResult) {
        // Code 1 comes from the add screen with the full updated set. It replaces paramData and
        // highlights the last route, for example 3 routes gives index 2.
        if (apiResult.getCode() ==1) {
            // Only the parameter object is replaced; selectKzIndex is kept, so the add screen must
            // return data in which that index still exists.
            paramData = (GetParamId22) apiResult.getData();
            refreshChannels();
            // Computed after refreshChannels so that it reflects the new data; an empty route list
            // gives -1.
            int index=paramData.getParam().getCh16().get(selectKzIndex).getCFG().size()-1;
            selectRouteId=index;
            tableBar.setChoseIndex(index);
            // With -1 the route reference is not changed.
            if (index>=0) {
                selectRouteRotData = paramData.getParam().getCh16().get(selectKzIndex).getCFG().get(index);
            }
            configListAdapter.notifyDataSetChanged();
            // Shows lin2 now that the selected kz may have gained its first route.
            updateLinVisibily();//更新cfg None
            isModify=true;//刷新数据
        }
    }


}
