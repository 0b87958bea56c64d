/*
 * Loads parameter set 22 over MQTT, shows its sensors as tabs, and lets the user edit or delete
 * the selected sensor before publishing the whole set back. onCreateView injects the extras,
 * builds the title bar, and publishes a "getParamTopic" request. The reply arrives through the
 * "ServiceToActivity" event, replaces paramData, and initData rebuilds the lookup lists and the
 * tabs. Each edit writes straight into paramData's sensor rows and sets modified. The confirm
 * button checks names and addresses for duplicates before submitParam sends "modifyParamTopic". A
 * shared five-second timer shows the error state if neither reply cancels it.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TitleBar;
import app.dialog.DelayedConfirmDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.dorbevia.device.view.title.TableBar;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

/**
 * Callers pass the "title" and "getParamId22" extras, and ARouter injection fills them into title
 * and paramData.
 */
@Route(path = "/device/ConfigAddSNActivity")
public class ConfigAddSNActivity extends BaseAppActivity {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Injection overwrites this default with the "title" extra, which is null when the extra is
     * absent.
     */
    @Autowired(name = "title")
    public String title = "";
    public LinearLayoutManager layoutManager;
    public SensorListAdapter adapter;
    /**
     * Holds the whole parameter set. Each sensor row is a string list: index 0 is the type code, 1
     * the name, 2 the zone index and 3 the address. Most methods dereference it without a null
     * check.
     */
    @Autowired(name = "getParamId22")
    public GetParamId22 paramData;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Index 0 is a fixed resource string and the ZoneCfg names follow, so a sensor's zone field
     * indexes this list directly; for example, zone "2" shows the second configured name.
     */
    public List<String> zoneNames = new ArrayList<>();
    @BindView(R2.id.iv_add)
    public ImageView iv_add;
    // Stops waiting for a reply after five seconds
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        // Runs only if no reply handler cancelled the timer within five seconds; the error view's
        // retry sends request 22 again.
        @Override
        public void onFinish() {
            if(multiStateView!=null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        @Override
        public void onTick(long millisUntilFinished) {
        }
    };
    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_sn;
    }
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
    /**
     * Rebuilds every lookup list from paramData, and needs paramData and its param to be non-null.
     * It runs after each getParamTopic reply for Id 22, after each modify reply, and before
     * validation on confirm, because edits change the rows but not these snapshot lists.
     */
    public final void initData(){
        zoneNames.clear();
        zoneNames.add(getString(R.string.swai));
        zoneNames.addAll(paramData.getParam().getZoneCfg().getNAME());
        refreshTable();
        adapter.notifyDataSetChanged();
        optionCodes.clear();
        // Keeps the second element of each CU entry whose first element is "4": ["4","A1"] adds
        // "A1", while ["3","A2"] is skipped. The result is the choice list for the name of
        // type-1028 sensors.
        for (GetParamId22.ParamBean.Ap224Bean ap224Bean : paramData.getParam().getAp224()) {
            for (List<String> cu : ap224Bean.getCU()) {
                String index = cu.get(0);
                String code = cu.get(1);
                if (index.equals("4")) {
                    optionCodes.add(code);
                }
            }
        }
        allNames.clear();
        cuPuNames.clear();
        // allNames collects CU names, then PU names, then sensor names, and isNameAvailable reads
        // it. cuPuNames gets only the CU and PU names. Duplicates are kept.
        for (GetParamId22.ParamBean.Ap224Bean ap224Bean : paramData.getParam().getAp224()) {
            for (List<String> cu : ap224Bean.getCU()) {
                String name = cu.get(1);
                cuPuNames.add(name);
                allNames.add(name);
            }
            for (List<String> pu : ap224Bean.getPU()) {
                String name = pu.get(1);
                cuPuNames.add(name);
                allNames.add(name);
            }
        }
        sensorNames.clear();
        // sensorNames follows sensor order; the confirm handler compares its size with a HashSet
        // of it to find repeated names.
        for (List<String> sensor : paramData.getParam().getSensor()) {
            String name = sensor.get(1);
            sensorNames.add(name);
            allNames.add(name);
        }
        // The content view appears only after all the lists are rebuilt.
        if(multiStateView!=null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }
    public List<String> sensorNames = new ArrayList<>();
    public List<String> allNames = new ArrayList<>();
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd)).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing has loaded yet, so there is nothing to validate or send.
                        if(paramData==null||paramData.getParam()==null)
                            return;
                        // initData runs first so that sensorNames reflects name edits made since
                        // the last load.
                        initData();
                        // Names [a, b, a] give a set of size 2 against a list of 3, so the toast
                        // shows and nothing is sent.
                        HashSet hashSet = new HashSet<>(sensorNames);
                        if(sensorNames.size()!=hashSet.size())
                            showToast(getString(R.string.mcbncf));
                        else {
                            // Addresses are checked only after the names pass, and submitParam
                            // runs only when both checks pass.
                            Boolean isNoSameAddress = areAddressesUnique();
                            if (!isNoSameAddress)
                                showToast(getString(R.string.tlxcgqdzbncf));
                            else submitParam();
                        }

                    }
                }).setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletions, name, zone and address edits, and sensors added from the
                        // add screen set this flag.
                        if(modified){
                            // Confirming finishes without sending, which drops the unsent edits.
                            // Cancel keeps the screen.
                            DelayedConfirmDialog.create(ConfigAddSNActivity.this, getString(R.string.ts),
                                    getString(R.string.qqrsffqxg)).setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                                @Override
                                public void onCancel() {
                                }
                            }).show(iv_add);
                        }else {
                            finish();
                        }
                    }
                })
                .setTitle(title).createPresenter();
    }
    /**
     * Returns false when any sensor of the same type code already has this address. The row being
     * edited counts too, so entering its current address again is refused. With type-768 sensors
     * at "1" and "2", entering "2" fails for type 768 but passes for type 769.
     */
    public final boolean isAddressAvailable(String address,String deviceType){
        for (List<String> sensor : paramData.getParam().getSensor()) {
            String type = sensor.get(0);
            if(type.equals(deviceType)&&sensor.get(3).equals(address))
                return false;
        }
        return true;
    }
    /**
     * For each sensor, gathers the addresses of every sensor of the same type and compares the
     * list size with its set size. There is no early exit. For types [768, 768, 769] with
     * addresses [1, 1, 1], the 768 list [1, 1] shrinks to one entry, so the result is false.
     */
    public final boolean areAddressesUnique() {
        boolean areAddressesUnique = true;
        for (List<String> sensor : paramData.getParam().getSensor()) {
            String type1 = sensor.get(0);
            List<String> addressList = new ArrayList<>();
            for (List<String> item2 : paramData.getParam().getSensor()) {
                String type2 = item2.get(0);
                if(type2.equals(type1)){
                    addressList.add(item2.get(3));
                }
            }
            HashSet hashSet = new HashSet<>(addressList);
            if(addressList.size()!=hashSet.size()){
                areAddressesUnique = false;
            }
        }
        return areAddressesUnique;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Five row titles whose order matches cases 0 to 4 in toBindViewHolder: type, name, zone,
        // address and delete.
        rowTitles = new String[]{
                getString(R.string.cgqlx),
                getString(R.string.cgqmc),
                getString(R.string.qy),
                getString(R.string.dz),
                getString(R.string.scdqsb),
        };
        // Entry i names the code at entry i of sensorTypeCodes, the same pairing that
        // getDeviceTypeName uses; both arrays hold 12 entries.
        sensorTypeNames = new String[] { getString(R.string.swqxz),
                getString(R.string.dctrcgq), getString(R.string.sctrcgq),
                getString(R.string.sctrcgq_),
                getString(R.string.syscgq), getString(R.string.wyscgq),
                getString(R.string.lyscgq), getString(R.string.eccgq),
                getString(R.string.rycgq), getString(R.string.szsys),
                "CO2", getString(R.string.swcgq_)};
        // Must run before initTitle, because the title bar reads the injected title.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        initTitle();
        if(multiStateView!=null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParam(22);
            }
        });
        requestParam(22);
        // The adapter's rows are these fixed titles, not sensors; the sensor comes from
        // selectedIndex.
        rowList = Arrays.asList(rowTitles);
        adapter = new SensorListAdapter(this, rowList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Starts the timeout first, then publishes a getParamTopic message with code 0, Data.Id set to
     * dataId and zone 0 on the base path. onEventBusMessage matches the reply by its MsgType and
     * Data.Id.
     */
    public final void requestParam(int dataId) {
        timeoutTimer.start();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(dataId);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(),json
        );
    }
    /**
     * Sends the edited paramData itself, with its msgType set to "modifyParamTopic". showControl
     * is paired with the dismiss call in the modifyParamTopic branch of the reply handler.
     */
    public final void submitParam(){
        /** 设置并开始倒计时*/
        timeoutTimer.start();
        showControl();
        paramData.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(paramData);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    public List<String> rowList = new ArrayList<>();
    public String[] rowTitles;
    public String[] sensorTypeNames;
    /**
     * Binds the five fixed rows for the sensor at selectedIndex. Each listener keeps that sensor's
     * row list, so edits write straight into paramData.
     */
    public class SensorListAdapter extends BaseAdapter<String> {
        public SensorListAdapter(Context context, List<String> rowData) {
            super(context, rowData);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<String> rowData) {
            holder.setIsRecyclable(false);
            if(paramData==null)
                return;
            // With no sensors the rows stay unbound, and refreshTable hides the list.
            if(paramData.getParam().getSensor()!=null&&paramData.getParam().getSensor().size()>0) {
                // selectedIndex must be a valid sensor index; a delete resets it to 0, and the
                // GetParam22 event sets it to the last sensor.
                List<String> data = paramData.getParam().getSensor().get(selectedIndex);
                LinearLayout lin_parent = holder.getView(R.id.lin_parent);
                TextView tv1 = holder.getView(R.id.tv1);
                TextView tv2 = holder.getView(R.id.tv2);
                ImageView iv1 = holder.getView(R.id.iv1);
                tv1.setText(rowData.get(position));
                iv1.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        // Names come from paramData's SensorType list when that list has entries;
                        // otherwise the built-in switch supplies them. The type row has no click
                        // listener.
                        int deviceType = Integer.parseInt(data.get(0));
                        if (paramData.getParam().getSensorType() != null && paramData.getParam().getSensorType().size() > 0) {
                            tv2.setText(getSensorTypeName(deviceType));
                        } else {
                            tv2.setText(getDeviceTypeName(deviceType));
                        }
                        iv1.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tv2.setText(data.get(1));
                        // Sensors of type 1028 pick their name from optionCodes; all others type a
                        // free name.
                        if(!data.get(0).equals("1028")){
                            lin_parent.setOnClickListener(new NameEditListener(data,tv2,lin_parent));
                        }else {
                            lin_parent.setOnClickListener(new CodeChoiceListener(data,tv2));
                        }
                        break;
                    case 2:
                        int zone = Integer.parseInt(data.get(2));
                        tv2.setText(zoneNames.get(zone));
                        lin_parent.setOnClickListener(new ZoneChoiceListener(data,tv2));
                        break;
                    case 3:
                        tv2.setText(data.get(3));
                        lin_parent.setOnClickListener(new AddressInputListener(data,tv2,lin_parent));
                        break;
                    case 4:
                        tv1.setTextColor(getResources().getColor(R.color.c_red));
                        lin_parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DelayedConfirmDialog.create(ConfigAddSNActivity.this, getString(R.string.scsb),
                                        getString(R.string.qqrsfyscsb)).setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Deletes the selected sensor from paramData. Setting
                                        // selectedIndex back to 0 and calling refreshTable keeps
                                        // the tabs and rows in step. The device sees the change
                                        // only after confirm.
                                        paramData.getParam().getSensor().remove(selectedIndex);
                                        selectedIndex = 0;
                                        refreshTable();
                                        adapter.notifyDataSetChanged();
                                        modified = true;
                                        showToast(getString(R.string.czcg_));
                                    }
                                    @Override
                                    public void onCancel() {

                                    }
                                }).show(lin_parent);
                            }
                        });
                        break;
                }
            }
        }
        /**
         * Opens an integer input limited to 1–255, prefilled with the current address.
         */
        class AddressInputListener implements View.OnClickListener {
            private final List<String> data;
            private final TextView tv2;
            private final LinearLayout lin_parent;
            public AddressInputListener(List<String> data, TextView tv2, LinearLayout lin_parent) {
                this.data = data;
                this.tv2 = tv2;
                this.lin_parent = lin_parent;
            }
            @Override
            public void onClick(View v) {
                Activity activity = ConfigAddSNActivity.this;
                InputPopup.create(activity, activity.getString(R.string.dz1255), "")
                        .setRange(1, 255).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new AddressInputCallback(this)).show(lin_parent,data.get(3));
            }
            class AddressInputCallback implements InputPopup.InputConfirmListener {
                private final AddressInputListener listener;
                public AddressInputCallback(AddressInputListener listener) {
                    this.listener = listener;
                }
                @Override
                public void onConfirm(String input, String unit) {
                    // Checks the address against same-type sensors before writing field 3.
                    boolean isNewAddress = isAddressAvailable(input,listener.data.get(0));
                    if(isNewAddress){
                        listener.data.set(3,input);
                        listener.tv2.setText(listener.data.get(3));
                        modified = true;
                    }else {
                        showToast(getString(R.string.tlxcgqdzbncf_));
                    }
                }
            }
        }
        class NameEditListener implements View.OnClickListener {
            private final List<String> data;
            private final TextView tv2;
            private final LinearLayout lin_parent;
            public NameEditListener(List<String> data, TextView tv2, LinearLayout lin_parent) {
                this.data = data;
                this.tv2 = tv2;
                this.lin_parent = lin_parent;
            }
            @Override
            public void onClick(View v) {
                Activity activity = ConfigAddSNActivity.this;
                NumberInputPopup.create(activity, activity.getString(R.string.sbmc)).setOnConfirmListener(new NameEditCallback(this))
                        .show(lin_parent, data.get(1));
            }
            class NameEditCallback implements NumberInputPopup.OnConfirmListener {
                private final NameEditListener listener;
                public NameEditCallback(NameEditListener listener) {
                    this.listener = listener;
                }
                @Override
                public void onConfirm(String inputValue) {
                    // An unchanged name returns early; otherwise isNameAvailable would reject it,
                    // because allNames already holds it.
                    if (inputValue.equals(listener.data.get(1)))
                        return;
                    // Compares against allNames as rebuilt by the last initData, so it covers CU
                    // and PU names as well as sensor names.
                    boolean isNameAvailable = isNameAvailable(inputValue);
                    if (isNameAvailable) {
                        listener.data.set(1, inputValue);
                        listener.tv2.setText(listener.data.get(1));
                        modified = true;
                    } else {
                        showToast(getString(R.string.mcbncf));
                    }
                }
            }
        }
        class ZoneChoiceListener implements View.OnClickListener {
            private final List<String> data;
            private final TextView tv2;
            public ZoneChoiceListener(List<String> data, TextView tv2) {
                this.data = data;
                this.tv2 = tv2;
            }
            @Override
            public void onClick(View v) {
                int selectedIndex = Integer.parseInt(data.get(2));
                ConfigAddSNActivity activity = ConfigAddSNActivity.this;
                // The picker lists zoneNames with the sensor's current zone preselected.
                ChoicePickerPopup.create(activity, activity.zoneNames).setOnSelectListener(new ZoneChoiceCallback(this)).showSelected(selectedIndex);
            }
            class ZoneChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {
                private final ZoneChoiceListener listener;
                public ZoneChoiceCallback(ZoneChoiceListener listener) {
                    this.listener = listener;
                }
                @Override
                public void onSelect(int selectedIndex) {
                    // The picker index equals the zoneNames position, so it is stored as a decimal
                    // string in field 2.
                    listener.data.set(2, "" + selectedIndex);
                    listener.tv2.setText(zoneNames.get(selectedIndex));
                    modified = true;
                }
            }
        }
        class CodeChoiceListener implements View.OnClickListener {
            private final List<String> data;
            private final TextView tv2;
            public CodeChoiceListener(List<String> data, TextView tv2) {
                this.data = data;
                this.tv2 = tv2;
            }
            @Override
            public void onClick(View v) {
                ConfigAddSNActivity activity = ConfigAddSNActivity.this;
                // The picker offers optionCodes and preselects the entry equal to the sensor's
                // current name.
                ChoicePickerPopup.create(activity, activity.optionCodes).setOnSelectListener(new CodeChoiceCallback(this)).showSelected(optionCodes.indexOf(data.get(1)));
            }
            class CodeChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {
                private final CodeChoiceListener listener;
                public CodeChoiceCallback(CodeChoiceListener listener) {
                    this.listener = listener;
                }
                @Override
                public void onSelect(int selectedIndex) {
                    // The chosen code becomes the sensor's name.
                    listener.data.set(1, optionCodes.get(selectedIndex));
                    listener.tv2.setText(listener.data.get(1));
                    modified = true;
                }
            }
        }
    }
    /**
     * Scans the SensorType list by name. The last match wins, and 0 is returned if nothing
     * matches; with (768,"A") and (769,"A"), "A" gives 769.
     */
    public final int getSensorTypeCode(String deviceTypeName){
        int typeCode = 0;
        List<GetParamId22.ParamBean.SensorTypeBean> sensorType = paramData.getParam().getSensorType();
        for (GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : sensorType) {
            int t = sensorTypeBean.getT();
            String n = sensorTypeBean.getN();
            if(deviceTypeName.equals(n)){
                typeCode = t;
            }
        }
        return typeCode;
    }
    /**
     * Reverse of getSensorTypeCode: the last entry with this code wins, and "" is returned if no
     * entry matches.
     */
    public final String getSensorTypeName(int deviceTypeCode){
        String typeName = "";
        List<GetParamId22.ParamBean.SensorTypeBean> sensorType = paramData.getParam().getSensorType();
        for (GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : sensorType) {
            int t = sensorTypeBean.getT();
            String n = sensorTypeBean.getN();
            if(deviceTypeCode==t){
                typeName = n;
            }
        }
        return typeName;
    }
    /**
     * Type codes that line up by position with sensorTypeNames.
     */
    public String[] sensorTypeCodes = { "0",
            "768", "769","770",
            "256","257","258",
            "1024","1025","1026",
            "512","1028"};
    /**
     * Tab labels: the sensor names in sensor order.
     */
    public List<String> tableNames = new ArrayList<>();
    /**
     * Every edit, delete and GetParam22 event sets this; a modify reply clears it. The back button
     * asks for confirmation while it is true.
     */
    public boolean modified = false;
    /**
     * Rebuilds the tab labels, hides the list when there are no sensors, and registers the tab
     * listener again. A tab click moves selectedIndex and rebinds the five rows.
     */
    public final void refreshTable(){
        if(paramData==null||paramData.getParam()==null)
            return;
        tableNames.clear();
        for (List<String> sensor : paramData.getParam().getSensor()) {
            String name = sensor.get(1);
            tableNames.add(name);
        }
        if(paramData.getParam().getSensor().size()<=0){
            recyclerView.setVisibility(View.GONE);
        }else recyclerView.setVisibility(View.VISIBLE);
        tableBar.setData(tableNames);
        tableBar.setChoseIndex(selectedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });

    }
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * The sensor index shared by the tab highlight and the adapter.
     */
    public int selectedIndex = 0;
    /**
     * Opens the add screen with the current paramData, a title and type 2; the updated set comes
     * back through the "GetParam22" event.
     */
    @OnClick(R2.id.iv_add)
    public void onViewClicked() {
        ARouter.getInstance().build("/device/BaseAddDvActivity")
                .withObject("getParamId22",paramData).withString("title",getString(R.string.tjcgsb)).withInt("type",2).navigation();
    }
    /**
     * Handles only code 305. A "statusTopic" message breaks out of the switch before it is logged.
     * A getParamTopic reply replaces paramData only when Data.Id is 22, yet cancels the timer for
     * any Id. A modifyParamTopic reply shows its result, clears modified and rebuilds the lists
     * from the current paramData. On a JSONException the timer keeps running, so the error view
     * follows.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String original = ((QmttBean) event.getData()).getJson();
                try {
                    JSONObject statusTopJson = new JSONObject(original);
                    String type = statusTopJson.getString("MsgType");
                    if(type.equals("statusTopic"))
                        break;
                    Timber.e(original);
                    if(type.equals("getParamTopic")){
                        JSONObject jsonObject = statusTopJson.getJSONObject("Data");
                        int dataId = jsonObject.getInt("Id");
                        if(dataId==22){
                            // Parses the whole message, wrapper included, into GetParamId22.
                            paramData = JsonUtil.fromJson(original, GetParamId22.class);
                            initData();
                        }
                        timeoutTimer.cancel();
                        dismiss();
                    }else if(type.equals("modifyParamTopic")){
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(statusTopJson);
                        modified = false;
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    public List<String> cuPuNames = new ArrayList<>();

    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult event) {
        switch (event.getCode()) {
            case 1:
                paramData = (GetParamId22) event.getData();
                refreshTable();
                selectedIndex = paramData.getParam().getSensor().size()-1;
                tableBar.setChoseIndex(selectedIndex);
                adapter.notifyDataSetChanged();
                modified = true;
                break;
        }
    }
    /**
     * Fallback names used when paramData has no SensorType entries; an unlisted code gives "".
     */
    public final String getDeviceTypeName(int deviceTypeCode){
        String typeName = "";
        switch (deviceTypeCode) {
            case 0:
                typeName = getString(R.string.swqxz);
                break;
            case 256:
                typeName = getString(R.string.syscgq);
                break;
            case 257:
                typeName = getString(R.string.wyscgq);
                break;
            case 258:
                typeName = getString(R.string.lyscgq);
                break;
            case 512:
                typeName = getString(R.string.co2cgq);
                break;
            case 513:
                typeName = getString(R.string.nh3cgq);
                break;
            case 514:
                typeName = getString(R.string.h2scgq);
                break;
            case 515:
                typeName = getString(R.string.qtsys);
                break;
            case 516:
                typeName = getString(R.string.twys);
                break;
            case 768:
                typeName = getString(R.string.dctrcgq);
                break;
            case 769:
                typeName = getString(R.string.sctrcgq);
                break;
            case 770:
                typeName = getString(R.string.sctrcgq_);
                break;
            case 1024:
                typeName = getString(R.string.eccgq);
                break;
            case 1025:
                typeName = getString(R.string.rycgq);
                break;
            case 1026:
                typeName = getString(R.string.szsys);
                break;
            case 1028:
                typeName = getString(R.string.swcgq_);
                break;
            case 1027:
                typeName = getString(R.string.phcgq);
                break;
        }
        return typeName;
    }
    /**
     * Checks only the sensor names (field 1) of the current rows.
     */
    public final boolean isSensorNameNew(String name){
        for (List<String> zoneList : paramData.getParam().getSensor()) {
            String zoneName = zoneList.get(1);
            if(name.equals(zoneName))
                return false;
        }
        return true;
    }
    /**
     * Rejects any name already in allNames, so a sensor name also cannot match a CU or PU name.
     */
    public final boolean isNameAvailable(String newName){
        for (String name : allNames) {
            if(newName.equals(name)){
                return false;
            }
        }
        return true;
    }
    /**
     * Name choices for type-1028 sensors, filled by initData.
     */
    public List<String> optionCodes = new ArrayList<>();
    @Override
    public void onResume() {
        super.onResume();
    }
}
