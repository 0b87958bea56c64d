/*
 * Lets the user edit the sensor list inside a parameter set with Id 22 that is fetched and saved
 * over MQTT. Every request starts a 5-second timer that switches the page to its error state
 * unless a reply cancels it first. Replies reach the ServiceToActivity bus handler, which stores
 * the parsed set and rebuilds the derived name and address lists. The tab bar and checkedIndex
 * pick which sensor the five-row adapter edits in place. The confirm button checks names and
 * per-type addresses, then posts the whole set back as modifyParamTopic.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import app.dialog.DelayedConfirmDialog;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_ConfigAddSNActivity")
public class A_ConfigAddSNActivity extends BaseAppActivity {
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R2.id.tableBar)
    TableBar tableBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.iv_add)
    ImageView iv_add;
    /**
     * The injector assigns this field from the extra unconditionally, so a launch without a
     * "title" extra leaves null rather than this default.
     */
    @Autowired(name = "title")
    String title = "";
    /**
     * Each sensor entry is a List<String>: index 0 is the type code, 1 the name, 2 the zone index
     * into zoneNames, and 3 the address. The adapter's row edits write straight into these lists.
     */
    @Autowired(name = "getParamId22")
    public A_GetParamId22 getParamId22;
    private LinearLayoutManager layoutManager;
    private SensorListAdapter adapter;
    /**
     * Position in the sensor list of the sensor being shown. The tab bar, the adapter and the
     * delete action all read or reset it.
     */
    private int checkedIndex = 0;
    /**
     * One adapter row per entry; positions 0 to 4 match the cases in toBindViewHolder.
     */
    private String[] titles = {"传感器类型", "传感器名称", "区域", "地址", "删除当前设备"};
    private List<String> tableTitles = new ArrayList<>();
    private String[] sensorTypeNames = {"室外气象站", "单层土壤传感器", "双层土壤传感器", "三层土壤传感器",
            "三要素传感器", "五要素传感器", "六要素传感器", "EC传感器", "溶氧传感器", "水质三要素", "CO2", "水温传感器"};
    private String[] sensorType = {"0", "768", "769", "770", "256", "257", "258", "1024", "1025", "1026", "512", "1028"};
    private List<String> addresses = new ArrayList<>();
    /**
     * Sensor names only, rebuilt by initData and checked for repeats when the user confirms.
     */
    private List<String> sensorNames = new ArrayList<>();
    /**
     * Index 0 is the outdoor label and the configured zone names follow, so a sensor's stored zone
     * value is used directly as an index here.
     */
    private List<String> zoneNames = new ArrayList<>();
    /**
     * Names of CU entries whose type field is "4"; these are the only names offered to sensors of
     * type 1028.
     */
    private List<String> cuNames = new ArrayList<>();
    /**
     * Every CU and PU name plus every sensor name; isNameUnique tests new names against this
     * combined list.
     */
    private List<String> snNames = new ArrayList<>();
    /**
     * Timeout shared by both requests. Replies cancel it; onFinish shows the error state, whose
     * retry listener fetches again. The view is null-checked before use.
     */
    private CountDownTimer time = new CountDownTimer(5000, 1000) {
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
    private List<String> sensorNamesList = new ArrayList<>();
    /**
     * Set true after a sensor is added or deleted and false after a modify reply; while true, the
     * back button asks before leaving.
     */
    private boolean canSubmit = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_sn_a;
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
     * Rebuilds every derived list from the current getParamId22, so the set, its param, zone
     * config, ap224 and sensor lists must be non-null, and each CU, PU and sensor row needs at
     * least two items. Example: zone names [A, B] give zoneNames [室外, A, B], so a stored zone "1"
     * displays A.
     */
    private void initData() {
        zoneNames.clear();
        zoneNames.add("室外");
        zoneNames.addAll(getParamId22.getParam().getZoneCfg().getNAME());
        // Tab labels are refreshed before the adapter redraws, so both show the same names.
        refreshTableBar();
        adapter.notifyDataSetChanged();

        cuNames.clear();
        for (A_GetParamId22.ParamBean.Ap224Bean ap224Bean : getParamId22.getParam().getAp224()) {
            List<List<String>> cu = ap224Bean.getCU();
            for (List<String> list : cu) {
                String t = list.get(0);
                String n = list.get(1);
                // Only CU rows whose type field is "4" become name choices for water-temperature
                // sensors.
                if (t.equals("4")) {
                    cuNames.add(n);
                }
            }
        }


        snNames.clear();
        addresses.clear();
        // CU and PU names both go into addresses and snNames; the sensor loop below then appends
        // sensor names to snNames as well.
        for (A_GetParamId22.ParamBean.Ap224Bean ap224Bean : getParamId22.getParam().getAp224()) {
            List<List<String>> cu = ap224Bean.getCU();
            for (List<String> list : cu) {
                String n = list.get(1);
                addresses.add(n);
                snNames.add(n);
            }
            List<List<String>> pu = ap224Bean.getPU();
            for (List<String> list : pu) {
                String n = list.get(1);
                addresses.add(n);
                snNames.add(n);
            }
        }


        sensorNames.clear();
        List<List<String>> sensor = getParamId22.getParam().getSensor();
        for (List<String> list : sensor) {
            String n = list.get(1);
            sensorNames.add(n);
            snNames.add(n);
        }


        // Reached only after a successful rebuild, so a row with too few items throws before the
        // page shows content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

    }

    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener((v) -> {
                    // The lists are rebuilt first so sensorNames reflects names edited in place
                    // since the last load.
                    initData();
                    // Repeats collapse in the set, so a size mismatch means a repeated name.
                    // Example: [a, b, a] gives 3 against 2 and stops the save.
                    Set<String> names = new HashSet<>(sensorNames);
                    if (sensorNames.size() != names.size()) {
                        showToast("名称不能重复！");
                        return;
                    }

                    // Sensors of different types may share an address; only a repeat within one
                    // type blocks the request.
                    boolean ok = hasNoDuplicateAddresses();
                    if (ok) {
                        sendModifyRequest();
                    } else {
                        showToast("同类型传感器地址不能重复！");
                    }


                })
                .setLeftBackClickListener((v) -> {
                    // With unsaved adds or deletes the user must confirm before the screen
                    // finishes; otherwise it closes at once.
                    if (canSubmit) {
                        DelayedConfirmDialog.create(A_ConfigAddSNActivity.this, "提示", "请确认是否放弃修改？")
                                .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show(iv_add);
                    } else {
                        finish();
                    }
                }).setTitle(title)
                .createPresenter();
    }


    /**
     * For each sensor, collects the addresses (index 3) of all sensors with the same type and
     * compares the count with a set of them. Example: types 768, 768, 256 with address 5 each give
     * [5, 5] for type 768, so it returns false. The pass is quadratic in the sensor count and
     * gives true for an empty list.
     */
    private boolean hasNoDuplicateAddresses() {
        boolean noRepeatWithinAnyType = true;
        List<List<String>> sensors = getParamId22.getParam().getSensor();
        for (List<String> sensor : sensors) {
            String type = sensor.get(0);
            List<String> addrList = new ArrayList<>();
            for (List<String> s : getParamId22.getParam().getSensor()) {
                if (s.get(0).equals(type)) {
                    addrList.add(s.get(3));
                }
            }
            Set<String> addrSet = new HashSet<>(addrList);
            if (addrList.size() != addrSet.size()) {
                noRepeatWithinAnyType = false;
            }
        }
        return noRepeatWithinAnyType;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        time.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection must come before initTitle, which reads the injected title.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        initTitle();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The retry action from the error or empty state resends the same Id 22 request.
        multiStateView.setMultiStateViewLisener(() -> {
            sendGetParamRequest(22);
        });
        sendGetParamRequest(22);

        // Arrays.asList gives a fixed-size list backed by titles; the row count stays at five.
        tableTitles = Arrays.asList(titles);
        adapter = new SensorListAdapter(this, tableTitles);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles event code 305, which carries an MQTT payload, and dispatches on its MsgType.
     * statusTopic messages are ignored, and a payload that is not valid JSON is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        int eventCode = apiResult.getCode();
        switch (eventCode) {
            case 305:
                QmttBean obj = (QmttBean) apiResult.getData();
                String msg = obj.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String msgType = jsonObject.getString("MsgType");
                    if (msgType.equals("statusTopic")) {

                    } else {
                        Timber.e(msg);
                        if (msgType.equals("getParamTopic")) {
                            JSONObject data = jsonObject.getJSONObject("Data");
                            int id = data.getInt("Id");
                            // Only an Id 22 reply replaces the set, parsed from the full message;
                            // any getParamTopic reply still stops the timer.
                            if (id == 22) {
                                getParamId22 = JsonUtil.fromJson(msg, A_GetParamId22.class);
                                initData();
                            }

                            time.cancel();
                            dismiss();
                        } else if (msgType.equals("modifyParamTopic")) {
                            time.cancel();
                            dismiss();
                            showTips(jsonObject);
                            canSubmit = false;
                            initData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Code 1 on the GetParam22 tag delivers a replacement set object. The last sensor is selected
     * and the screen counts it as unsaved.
     */
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult result) {
        int code = result.getCode();
        switch (code) {
            case 1:
                getParamId22 = (A_GetParamId22) result.getData();
                refreshTableBar();
                // refreshTableBar ran with the old index, so the tab bar selection is set again
                // here. An empty list gives -1, but the adapter returns early in that case.
                checkedIndex = getParamId22.getParam().getSensor().size() - 1;
                tableBar.setChoseIndex(checkedIndex);
                adapter.notifyDataSetChanged();
                canSubmit = true;
                break;
        }
    }

    /**
     * Renders one field of the selected sensor per row and opens an editor on click. Each editor
     * writes its result back into that sensor's list.
     */
    class SensorListAdapter extends BaseAdapter<String> {

        public SensorListAdapter(Context context, List<String> listDatas) {
            super(context, listDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> listDatas) {
            holder.setIsRecyclable(false);
            if (getParamId22 == null) {
                return;
            }

            if (getParamId22.getParam().getSensor() == null || getParamId22.getParam().getSensor().size() <= 0) {
                return;
            }
            // sensorList is the live entry, so each set() below changes getParamId22 directly.
            List<String> sensorList = getParamId22.getParam().getSensor().get(checkedIndex);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv1 = (TextView) holder.getView(R.id.tv1);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            tv1.setText(listDatas.get(position));
            iv1.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    //传感器类型
                    int type = Integer.parseInt(sensorList.get(0));
                    // A type table sent with the set takes precedence; without one, the fixed code
                    // map below is used.
                    if (getParamId22.getParam().getSensorType() != null && getParamId22.getParam().getSensorType().size() > 0) {
                        tv2.setText(getSensorTypeNameByCode(type));
                    } else {
                        tv2.setText(getSensorNameByCodeValue(type));
                    }

                    // The type row is read-only, so its arrow is hidden and no click listener is
                    // set.
                    iv1.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    //传感器名称
                    tv2.setText(sensorList.get(1));
                    // Type 1028 sensors choose their name from the CU name list; all other types
                    // take typed input.
                    if (sensorList.get(0).equals("1028")) {
                        linParent.setOnClickListener(v -> {

                            ChoicePickerPopup.create(A_ConfigAddSNActivity.this, cuNames)
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            sensorList.set(1, cuNames.get(index));
                                            tv2.setText(sensorList.get(1));
                                        }
                                    })
                                    .showSelected(cuNames.indexOf(sensorList.get(1)));


                        });
                    } else {
                        linParent.setOnClickListener(v -> {

                            NumberInputPopup.create(A_ConfigAddSNActivity.this, "设备名称")
                                    .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String content) {
                                            // Re-entering the current name is a no-op. Any other
                                            // name must not match an entry in snNames.
                                            if (content.equals(sensorList.get(1))) {
                                                return;
                                            }

                                            if (isNameUnique(content)) {
                                                sensorList.set(1, content);
                                                tv2.setText(sensorList.get(1));
                                            } else {
                                                showToast("名称不能重复！");
                                            }
                                        }
                                    })
                                    .show(linParent, sensorList.get(1));
                        });
                    }

                    break;
                case 2:
                    //区域
                    int zoneId = Integer.parseInt(sensorList.get(2));
                    // The zone value must be a valid index into zoneNames, or this get throws.
                    tv2.setText(zoneNames.get(zoneId));

                    linParent.setOnClickListener(v -> {
                        int zone = Integer.parseInt(sensorList.get(2));
                        ChoicePickerPopup.create(A_ConfigAddSNActivity.this, zoneNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        // Stores the picked index as a string; index 0 means
                                        // outdoors.
                                        sensorList.set(2, index + "");
                                        tv2.setText(zoneNames.get(index));
                                    }
                                }).showSelected(zone);
                    });
                    break;
                case 3:
                    //地址
                    tv2.setText(sensorList.get(3));
                    linParent.setOnClickListener(v -> {
                        // The input accepts only integers from 1 to 255.
                        InputPopup.create(A_ConfigAddSNActivity.this, "地址1-255", "").setRange(1, 255)
                                .setNumberKind(InputPopup.NumberKind.INT)
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String content1, String content2) {
                                        // true means no sensor of this type already uses the
                                        // entered address, and only then is it stored.
                                        boolean sameAddress = isAddressUniqueInType(content1, sensorList.get(0));
                                        if (sameAddress) {
                                            sensorList.set(3, content1);
                                            tv2.setText(sensorList.get(3));
                                        } else {
                                            showToast("同类型传感器地址不能重复！！");
                                        }

                                    }
                                })
                                .show(linParent, sensorList.get(3));
                    });

                    break;
                case 4:
                    //删除当前设备
                    tv1.setTextColor(getResources().getColor(R.color.c_red));
                    linParent.setOnClickListener(v -> {
                        DelayedConfirmDialog.create(A_ConfigAddSNActivity.this, "删除设备", "请确认是否要删除设备")
                                .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Removes the selected sensor and moves the selection to
                                        // the first entry. Deleting the last one leaves an empty
                                        // list, and refreshTableBar then hides the rows.
                                        getParamId22.getParam().getSensor().remove(checkedIndex);
                                        checkedIndex = 0;
                                        refreshTableBar();
                                        adapter.notifyDataSetChanged();
                                        canSubmit = true;
                                        showToast("操作成功！");
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show(linParent);

                    });
                    break;
            }
        }
    }

    /**
     * Linear, case-sensitive scan of snNames, which is only as current as the last initData call.
     */
    private boolean isNameUnique(String name) {
        for (String n : snNames) {
            if (name.equals(n)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false at the first sensor of the given type whose address equals name. Example: an
     * existing type "768" sensor at address "5" makes ("5", "768") false.
     */
    private boolean isAddressUniqueInType(String name, String type) {
        for (List<String> list : getParamId22.getParam().getSensor()) {
            if (list.get(0).equals(type)) {
                if (list.get(3).equals(name)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false as soon as any sensor already has this name, and true otherwise.
     */
    private boolean containsSensorName(String name) {
        List<List<String>> sensors = getParamId22.getParam().getSensor();
        for (List<String> sensor : sensors) {
            if (name.equals(sensor.get(1))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Resends the whole fetched set with MsgType changed to modifyParamTopic. The timer then waits
     * for the matching reply.
     */
    private void sendModifyRequest() {
        time.start();
        showControl();
        getParamId22.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(getParamId22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);

    }

    /**
     * Builds a code 0 getParamTopic request for the given Id with zone 0, after starting the
     * timeout.
     */
    private void sendGetParamRequest(int id) {
        time.start();
        BasePublishObj publishObj = new BasePublishObj();
        publishObj.setCode(0);
        A_AreaData areaData = new A_AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        publishObj.setData(areaData);
        publishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);

    }

    /**
     * Fixed code-to-name map used when the set carries no type table; an unknown code gives an
     * empty string.
     */
    private String getSensorNameByCodeValue(int code) {
        String str = "";
        switch (code) {
            case 0:
                str = "室外气象站";
                break;
            case 768:
                str = "单层土壤传感器";
                break;
            case 769:
                str = "双层土壤传感器";
                break;
            case 770:
                str = "三层土壤传感器";
                break;
            case 256:
                str = "三要素传感器";
                break;
            case 257:
                str = "五要素传感器";
                break;
            case 258:
                str = "六要素传感器";
                break;
            case 512:
                str = "CO2传感器";
                break;
            case 513:
                str = "NH3传感器";
                break;
            case 514:
                str = "H2S传感器";
                break;
            case 515:
                str = "气体三要素";
                break;
            case 516:
                str = "体五要素";
                break;
            case 1024:
                str = "EC传感器";
                break;
            case 1025:
                str = "溶氧传感器";
                break;
            case 1026:
                str = "水质三要素";
                break;
            case 1027:
                str = "PH传感器";
                break;
            case 1028:
                str = "水温传感器";
                break;
        }

        return str;
    }

    /**
     * Scans the whole table so the last matching entry wins; no match gives an empty string.
     */
    private String getSensorTypeNameByCode(int code) {
        int typeCode = 0;
        String name = "";
        for (A_GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : getParamId22.getParam().getSensorType()) {
            typeCode = sensorTypeBean.getT();
            String typeName = sensorTypeBean.getN();

            if (code == typeCode) {
                name = typeName;
            }
        }
        return name;
    }

    /**
     * Reverse lookup of a type code by its name; the last match wins, and 0 is returned when none
     * matches.
     */
    private int getSensorTypeCode(String sensorName) {
        int code = 0;
        for (A_GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : getParamId22.getParam().getSensorType()) {
            int typeCode = sensorTypeBean.getT();
            String typeName = sensorTypeBean.getN();
            if (sensorName.equals(typeName)) {
                code = typeCode;
            }
        }
        return code;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R2.id.iv_add)
    public void onViewClicked() {
        // Passes the current set as an object extra, a title and type 2 to the add screen.
        ARouter.getInstance().build("/device/A_BaseAddDvActivity")
                .withObject("getParamId22", getParamId22)
                .withString("title", "添加传感设备")
                .withInt("type", 2)
                .navigation();
    }


    /**
     * Does nothing until a set with a param is loaded. Otherwise it rebuilds the tab labels from
     * the sensor names and hides the rows when there are no sensors. It also registers a tab click
     * listener that makes the clicked sensor the one being edited.
     */
    private void refreshTableBar() {
        if (getParamId22 == null || getParamId22.getParam() == null) {
            return;
        }
        sensorNamesList.clear();
        List<List<String>> sensor = getParamId22.getParam().getSensor();
        for (List<String> list : sensor) {
            sensorNamesList.add(list.get(1));
        }

        if (getParamId22.getParam().getSensor().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        tableBar.setData(sensorNamesList);
        tableBar.setChoseIndex(checkedIndex);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                checkedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });


    }

}
