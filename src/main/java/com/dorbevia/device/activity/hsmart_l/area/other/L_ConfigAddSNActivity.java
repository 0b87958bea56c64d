/*
 * Edits the sensor list held in the parameter set with Id 22, which is fetched and saved as JSON
 * over MQTT. onCreateView publishes a "getParamTopic" request and starts a five-second timeout;
 * the reply arrives on the "ServiceToActivity" event-bus tag, replaces param, and initData
 * rebuilds the zone, output and name lists. A tab bar picks one sensor by selectedIndex, and the
 * five-row adapter binds that sensor's type, name, zone and address plus a delete row. Edits are
 * written straight into the sensor's string list and set modified. The confirm button validates
 * names and per-type addresses, then publishes the whole param back as "modifyParamTopic", and
 * that reply clears modified.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.bar.TitleBar;

import app.dialog.DelayedConfirmDialog;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

//编辑传感器通道
@Route(path = "/device/L_ConfigAddSNActivity")
public class L_ConfigAddSNActivity extends BaseAppActivity {


    /**
     * Each adapter row shows one of these labels, and row position i selects case i in
     * toBindViewHolder, so reordering this array changes which sensor field each row shows and
     * edits.
     */
    String[] columnTitles = new String[]{"传感器类型", "传感器名称", "区域", "地址", "删除当前设备"};
    String[] sensorTypeNames = new String[]{"室外气象站", "单层土壤传感器", "双层土壤传感器", "三层土壤传感器", "三要素传感器", "五要素传感器",
            "六要素传感器", "EC传感器", "溶氧传感器", "水质三要素", "CO2", "水温传感器"
    };
    /**
     * A sensor's zone field (index 2) is an index into this list; initData puts a fixed entry at
     * index 0 and the configured zone names after it, so "0" is that fixed entry and "2" is the
     * second configured zone.
     */
    private List<String> zoneNames = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_sn_l;
    }


    /**
     * Each request starts this timer; if no reply cancels it within five seconds, the page
     * switches to the error state, whose retry sends the request again.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }

    };

    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private ConfigItemAdapter adapter;
    private LinearLayoutManager layoutManager;

    List<String> columnTitleList = new ArrayList<>();

    /**
     * inject runs before initTitle because the title bar reads pageTitle. The adapter must exist
     * before a reply reaches initData, which calls adapter.notifyDataSetChanged.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());

        initTitle();

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestParams(22);
            }
        });

        requestParams(22);
        // Arrays.asList returns a fixed-size list over columnTitles, so the adapter always has
        // exactly five rows whatever the sensor count.
        columnTitleList = Arrays.asList(columnTitles);
        adapter = new ConfigItemAdapter(this, columnTitleList);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Starts from the routed extra, which may be null, then is replaced by the MQTT reply or the
     * "GetParam22" event. Row edits and deletes change its sensor lists in place, and
     * sendModifyRequest sends this same object.
     */
    @Autowired(name = "getParamId22")
    L_GetParamId22 param;
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Only code 305 events are handled, and their payload is the raw JSON of an MQTT message. A
     * missing "MsgType" or any malformed JSON throws JSONException and is only printed; the timer
     * is then not cancelled, so the error state appears after five seconds.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {

        if (event.getCode() == 305) {

                String json = ((QmttBean) event.getData()).getJson();

                try {
                    JSONObject jsonOber = new JSONObject(json);
                    String msgType = jsonOber.getString("MsgType");
                    if (!msgType.equals("statusTopic")){
                        Timber.e(json);
                        // Any "getParamTopic" reply cancels the timeout and dismisses, but only
                        // one whose Data.Id is 22 replaces param.
                        if (msgType.equals("getParamTopic")) {
                            int id = jsonOber.getJSONObject("Data").getInt("Id");
                            if (id == 22) {
                                // The whole message is parsed into L_GetParamId22, not only its
                                // "Data" object.
                                param = JsonUtil.fromJson(json, L_GetParamId22.class);

                                initData();
                            }
                            timeoutTimer.cancel();
                            dismiss();


                        } else if (msgType.equals("modifyParamTopic")) {
                            // After a modify reply the tips come from that reply's JSON, and
                            // initData re-runs on the local param, which already holds the sent
                            // edits, rather than fetching it again.
                            timeoutTimer.cancel();
                            dismiss();
                            showTips(jsonOber);
                            modified = false;
                            initData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * The delete path, the field edits and the GetParam22 event set this. The back button asks
     * for confirmation only when it is true.
     */
    boolean modified=false;
    /**
     * Code 1 carries a complete L_GetParamId22 that replaces param and moves the selection to the
     * last sensor. initData is not run here, so zoneNames and the name lists keep their values
     * from the last reply until confirm rebuilds them.
     */
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult event) {

        if (event.getCode() == 1) {
            param = (L_GetParamId22) event.getData();
            refreshTable();
            // With 3 sensors this selects index 2. With none it becomes -1, and toBindViewHolder
            // returns on an empty list before it indexes with it.
            selectedIndex = param.getParam().getSensor().size() - 1;
            tableBar.setChoseIndex(selectedIndex);
            adapter.notifyDataSetChanged();
            modified=true;
        }

    }

    /**
     * Rebuilds every lookup list from param and assumes param and its ZoneCfg, Ap224 and Sensor
     * lists are non-null. Entry index 1 is read as the name in CU, PU and sensor entries alike.
     */
    private void initData() {
        zoneNames.clear();

        zoneNames.add("室外");
        zoneNames.addAll(param.getParam().getZoneCfg().getNAME());


        refreshTable();

        adapter.notifyDataSetChanged();


        outputNames.clear();
        for (L_GetParamId22.ParamBean.Ap224Bean ap : param.getParam().getAp224()) {
            for (List<String> cu : ap.getCU()) {
                // Each CU entry is read as [type, tag, ...]. Tags whose type is "4" become the
                // choices offered when naming a sensor of type "1028".
                String type = cu.get(0);
                String tag = cu.get(1);
                if (type.equals("4")) {
                    outputNames.add(tag);
                }
            }
        }

        // allSensorNames also holds the selected sensor's own name, so NameEditListener returns
        // early on an unchanged value before checking it against this list.
        allSensorNames.clear();
        usedAddresses.clear();
        for (L_GetParamId22.ParamBean.Ap224Bean ap : param.getParam().getAp224()) {

            for (List<String> cu : ap.getCU()) {
                String name = cu.get(1);
                usedAddresses.add(name);
                allSensorNames.add(name);
            }
            for (List<String> cu : ap.getPU()) {
                String name = cu.get(1);
                usedAddresses.add(name);
                allSensorNames.add(name);
            }
        }
        sensorNames.clear();
        for (List<String> sensor : param.getParam().getSensor()) {
            String name = sensor.get(1);
            sensorNames.add(name);
            allSensorNames.add(name);
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * The reply comes back through onEventBusMessage. Zone is fixed at 0, and code 0 with msgType
     * "getParamTopic" mark the message as a read of parameter set id.
     */
    private void requestParams(int id) {
        timeoutTimer.start();
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        L_AreaData zone = new L_AreaData();
        zone.setId(id);
        zone.setZone(0);
        obj.setData(zone);
        obj.setMsgType("getParamTopic");
        String payload = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), payload);


    }

    /**
     * The right button validates and saves, and the left button leaves, asking first only when
     * modified is true.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initData runs first so that sensorNames reflects names edited in place since the
                // last reply. For example, names [A, B, A] make a set of size 2 against a list of
                // size 3, and saving is refused.
                initData();
                //先校验重名和重复地址
                Set<String> set = new HashSet<>(sensorNames);
                if (sensorNames.size() != set.size()) {
                    showToast("名称不能重复！");
                }else if(!hasUniqueAddressesPerType()){
                    showToast("同类型传感器地址不能重复！");
                } else {
                    sendModifyRequest();
                }


            }
        }).setLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modified)
                    DelayedConfirmDialog
                            .create(L_ConfigAddSNActivity.this, "提示", "请确认是否放弃修改？")
                            .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show(iv_add);
                else
                    finish();
            }
    }).setTitle(pageTitle).createPresenter();


    }

    @BindView(R.id.tableBar)
    TableBar tableBar;
    List<String> tableLabels = new ArrayList<>();
    /**
     * Index into param's sensor list of the sensor the rows show. A tab click sets it, a delete
     * resets it to 0, and a GetParam22 event sets it to the last index.
     */
    private int selectedIndex = 0;

    /**
     * The tab labels are the sensor names in list order, so tab i is sensor i. The list is hidden
     * when there are no sensors. The click listener is registered again on every call.
     */
    private void refreshTable() {
        if (param == null || param.getParam() == null) {
            return;
        }

        tableLabels.clear();
        for (List<String> sensor : param.getParam().getSensor()) {
            String name = sensor.get(1);
            tableLabels.add(name);
        }

        // With no sensors the rows would have nothing to bind, and toBindViewHolder returns early
        // anyway.
        if (param.getParam().getSensor().size() <= 0)
            recyclerView.setVisibility(View.GONE);
        else {
            recyclerView.setVisibility(View.VISIBLE);

        }


        // 初始化表格
        tableBar.setData(tableLabels);
        tableBar.setChoseIndex(selectedIndex);

        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;// 更新选中索引
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Hands the current param, serialized by the router's SerializationService, to the add screen
     * along with a title and type 2.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        ARouter.getInstance().build("/device/L_BaseAddDvActivity")
                .withObject("getParamId22", param)
                .withString("title", "添加传感设备")
                .withInt("type", 2)
                .navigation();
    }

    /**
     * The adapter's own data is only the row titles. Every row reads the sensor at selectedIndex
     * from param, so changing the selection needs only notifyDataSetChanged.
     */
    class ConfigItemAdapter extends BaseAdapter<String> {

        public ConfigItemAdapter(Context context, List<String> data) {
            super(context, data);


        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> dataString) {
            // Row 4 sets red text and every editable row sets its own listener, and neither is
            // reset in the other rows. Keeping holders out of recycling stops that color or
            // listener from moving to another row.
            holder.setIsRecyclable(false);
            if (param == null)
                return;
            if (param.getParam().getSensor() == null || param.getParam().getSensor().size() <= 0)
                return;
            // This is the same list object held in param, so each listener below that sets a value
            // in it changes the data that gets sent. The layout used is [type code, name, zone
            // index, address].
            List<String> data = param.getParam().getSensor().get(selectedIndex);
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            ImageView iv1 = holder.getView(R.id.iv1);

            tv1.setText(dataString.get(position));
            iv1.setVisibility(View.VISIBLE);
            switch (position) {
                case 0://传感器类型
                    // The type row has no listener and a hidden arrow, so it is read-only. A
                    // non-numeric code throws NumberFormatException, and a code missing from
                    // param's SensorType table shows "".
                    int typeCode = Integer.parseInt(data.get(0));
                    String typeName = getSensorTypeName(typeCode);//通过类型值获取类型名字
                    tv2.setText(typeName);
                    iv1.setVisibility(View.INVISIBLE);
                    break;
                case 1://传感器名字
                    tv2.setText(data.get(1));
                    // Sensors of type "1028" take their name from the CU output tags through a
                    // picker, and every other type gets free text input.
                    if (!data.get(0).equals("1028"))
                        lin_parent.setOnClickListener(new NameEditListener(this, data, tv2, lin_parent));
                    else
                        lin_parent.setOnClickListener(new TypePickerListener(this, data, tv2));

                    break;

                case 2://所在区域
                    int zoneIndex = Integer.parseInt(data.get(2));
                    // A stored index at or past the size of zoneNames throws
                    // IndexOutOfBoundsException while binding.
                    tv2.setText(zoneNames.get(zoneIndex));
                    lin_parent.setOnClickListener(new ZonePickerListener(this, data, tv2));
                    break;
                case 3://所在地址
                    tv2.setText(data.get(3));
                    lin_parent.setOnClickListener(new AddressPickerListener(this, data, tv2, lin_parent));
                    break;
                case 4://删除当前设备
                    tv1.setTextColor(getResources().getColor(R.color.c_red));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DelayedConfirmDialog
                                    .create(L_ConfigAddSNActivity.this, "删除设备", "请确认是否要删除设备")
                                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The removal is only local until confirm sends param.
                                            // Resetting to 0 keeps the selection in range after
                                            // the list shrinks.
                                            param.getParam().getSensor().remove(selectedIndex);
                                            selectedIndex = 0;
                                            refreshTable();
                                            adapter.notifyDataSetChanged();
                                            modified=true;
                                            showToast("操作成功！");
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


        /**
         * The entered name is accepted only if it differs from every name collected by the last
         * initData. Re-entering the current name is ignored.
         */
        class NameEditListener implements View.OnClickListener {
            private final ConfigItemAdapter adapter;
            private final List data;
            private final TextView tv2;
            private final LinearLayout lin_parent;

            NameEditListener(ConfigItemAdapter adapter, List data, TextView tv2, LinearLayout lin_parent) {
                this.adapter = adapter;
                this.data = data;
                this.tv2 = tv2;
                this.lin_parent = lin_parent;
            }


            @Override
            public void onClick(View v) {
                NumberInputPopup.create(L_ConfigAddSNActivity.this, "设备名称")
                        .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                            @Override
                            public void onConfirm(String value) {
                                if (value.equals(data.get(1)))
                                    return;
                                if (isNameAvailable(value)) {
                                    data.set(1, value);
                                    tv2.setText((String) data.get(1));
                                    modified = true;

                                } else {
                                    showToast("名称不能重复！");
                                }
                            }
                        }).show(lin_parent, (String) data.get(1));

            }
        }

        /**
         * The address is an integer from 1 to 255 stored as a string. It is refused if any sensor
         * of the same type, including this one, already has that exact string.
         */
        class AddressPickerListener implements View.OnClickListener {
            private final ConfigItemAdapter adapter;
            private final List data;
            private final TextView tv2;
            private final LinearLayout lin_parent;

            AddressPickerListener(ConfigItemAdapter adapter, List data, TextView tv2, LinearLayout lin_parent) {
                this.adapter = adapter;
                this.data = data;
                this.tv2 = tv2;
                this.lin_parent = lin_parent;
            }

            @Override
            public void onClick(View v) {
                InputPopup.create(L_ConfigAddSNActivity.this, "地址1-255", "").setRange(1, 255)
                        .setNumberKind(InputPopup.NumberKind.INT)
                        .setConfirmListener(new InputPopup.InputConfirmListener() {
                            @Override
                            public void onConfirm(String value, String showText) {//value是设备的传感器地址
                                if (isAddressAvailable(value, (String) data.get(0))) {
                                    data.set(3, value);
                                    tv2.setText((String) data.get(3));
                                    modified = true;

                                } else {
                                    showToast("同类型传感器地址不能重复！！");
                                }
                            }
                        }).show(lin_parent, (String) data.get(3));

            }
        }

        /**
         * The picker opens on the current zone index and stores the chosen index as a string, so
         * picking 0 stores "0", the fixed first entry of zoneNames.
         */
        class ZonePickerListener implements View.OnClickListener {
            private final ConfigItemAdapter adapter;
            private final List data;
            private final TextView tv2;

            ZonePickerListener(ConfigItemAdapter adapter, List data, TextView tv2) {
                this.adapter = adapter;
                this.data = data;
                this.tv2 = tv2;
            }

            @Override
            public void onClick(View v) {
                int zoneIndex = Integer.parseInt((String) data.get(2));
                ChoicePickerPopup.create(L_ConfigAddSNActivity.this, zoneNames)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                data.set(2, index + "");
                                tv2.setText(zoneNames.get(index));
                                modified = true;

                            }
                        }).showSelected(zoneIndex);
            }
        }

        /**
         * The current name is preselected by its position in outputNames, which is -1 when the
         * name is not one of the output tags.
         */
        class TypePickerListener implements View.OnClickListener {
            private final ConfigItemAdapter adapter;
            private final List data;
            private final TextView tv2;

            TypePickerListener(ConfigItemAdapter adapter, List data, TextView tv2) {
                this.adapter = adapter;
                this.data = data;
                this.tv2 = tv2;
            }

            @Override
            public void onClick(View v) {

                ChoicePickerPopup.create(L_ConfigAddSNActivity.this, outputNames)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                data.set(1, outputNames.get(index));
                                modified = true;
                                tv2.setText((String) data.get(1));

                            }
                        }).showSelected(outputNames.indexOf(data.get(1)));
            }
        }
    }

    /**
     * The message type is set on param itself, so the whole received structure, including in-place
     * edits and deletions, is published. The reply is handled by the "modifyParamTopic" branch of
     * onEventBusMessage.
     */
    private void sendModifyRequest() {
        timeoutTimer.start();

        showControl();
        param.setMsgType("modifyParamTopic");
        String payload = JsonUtil.toJson(param);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), payload);
    }

    /**
     * All four lists are cleared and refilled only by initData, so they describe param as of the
     * last reply or confirm press.
     */
    List<String> allSensorNames = new ArrayList<>();
    List<String> usedAddresses = new ArrayList<>();
    List<String> sensorNames = new ArrayList<>();
    List<String> outputNames = new ArrayList<>();


    /**
     * Linear scan with exact string match; an empty list accepts any name.
     */
    public boolean isNameAvailable(String name) {
        for (String existingName : allSensorNames) {
            if (name.equals(existingName)) {
                return false;//名字冲突
            }
        }
        return true;
    }

    /**
     * Addresses are compared as strings, and only against sensors whose type code string is the
     * same.
     */
    public boolean isAddressAvailable(String address, String sensorType) {
        // 相同传感器类型不能重复
        for (List<String> sensor : param.getParam().getSensor()) {
            String temp_type = sensor.get(0);
            String temp_address = sensor.get(3);
            if (temp_type.equals(sensorType) && temp_address.equals(address))
                return false;
        }
        return true;
    }

    /**
     * For each sensor it gathers the addresses of every sensor of that type and fails if the set
     * is smaller than the list. For example, two type-768 sensors both at "5" give ["5","5"], a
     * set of size 1, and the check fails; an empty list passes.
     */
    private boolean hasUniqueAddressesPerType() {
        for (List<String> sensor : param.getParam().getSensor()) {
            String type = sensor.get(0);
            List<String> addresses = new ArrayList<>();
            for (List<String> sensor_temp : param.getParam().getSensor()) {
                String temp_type = sensor_temp.get(0);
                String temp_address = sensor_temp.get(3);
                if (temp_type.equals(type))
                    addresses.add(temp_address);
            }
            Set<String> uniqueAddresses = new HashSet<>(addresses);
            if (addresses.size() != uniqueAddresses.size()) {
                return false;//地址重复
            }
        }
        return true;
    }

    /**
     * Unlike isNameAvailable, this checks only names in param's sensor list, not the CU and PU
     * names.
     */
    public boolean isSensorNameFree(String name) {
        for (List<String> sensor : param.getParam().getSensor()) {
            String temp_name = sensor.get(1);
            if (name.equals(temp_name)) {
                return false;//已有
            }
        }
        return true;
    }

    /**
     * Same count and order as sensorTypeNames, so index i pairs a code with its label.
     */
    String[] sensorTypeCodes = new String[]{"0", "768", "769", "770", "256", "257",
            "258", "1024", "1025", "1026", "512", "1028"};

    /**
     * Takes the label from param's SensorType table rather than a fixed list. When codes repeat
     * the last match wins, and no match gives "".
     */
    private String getSensorTypeName(int sensorTypeCode) {
        String sensorTypeName = "";
        for (L_GetParamId22.ParamBean.SensorTypeBean sensor : param.getParam().getSensorType()) {
            int t = sensor.getT();
            String n = sensor.getN();
            if (sensorTypeCode == t) {
                sensorTypeName = n;

            }

        }
        return sensorTypeName;
    }

    /**
     * Returns 0 when no label matches, which is the same value as the first code in
     * sensorTypeCodes.
     */
    private int getSensorTypeCode(String name) {
        int sensorTypeCode = 0;
        for (L_GetParamId22.ParamBean.SensorTypeBean sensor : param.getParam().getSensorType()) {
            int t = sensor.getT();
            String n = sensor.getN();
            if (name.equals(n)) {
                sensorTypeCode = t;

            }

        }
        return sensorTypeCode;
    }

    /**
     * A fixed table that does not use param. It covers codes 1027 and 513 to 516, which
     * sensorTypeCodes lacks, and returns "" for any other code.
     */
    private String getSensorTypeLabel(int sensorTypeCode) {
        String sensorTypeName = "";
        switch (sensorTypeCode) {
            case 0:
                sensorTypeName = "室外气象站";
                break;
            case 768:
                sensorTypeName = "单层土壤传感器";
                break;
            case 769:
                sensorTypeName = "双层土壤传感器";
                break;
            case 770:
                sensorTypeName = "三层土壤传感器";
                break;
            case 256:
                sensorTypeName = "三要素传感器";
                break;
            case 257:
                sensorTypeName = "五要素传感器";
                break;

            case 258:
                sensorTypeName = "六要素传感器";
                break;
            case 1024:
                sensorTypeName = "EC传感器";
                break;
            case 1025:
                sensorTypeName = "溶氧传感器";
                break;
            case 1026:
                sensorTypeName = "水质三要素";
                break;

            case 512:
                sensorTypeName = "CO2传感器";
                break;
            case 1028:
                sensorTypeName = "水温传感器";
                break;
            case 1027:
                sensorTypeName = "PH传感器";
                break;
            case 513:
                sensorTypeName = "NH3传感器";
                break;
            case 514:
                sensorTypeName = "H2S传感器";
                break;
            case 515:
                sensorTypeName = "气体三要素";
                break;
            case 516:
                sensorTypeName = "体五要素";
                break;

        }
        return sensorTypeName;
    }

    /**
     * The injector fills this from the "title" extra before initTitle reads it. It stays "" when
     * the extra is absent.
     */
    @Autowired(name = "title")
    String pageTitle = "";

}
