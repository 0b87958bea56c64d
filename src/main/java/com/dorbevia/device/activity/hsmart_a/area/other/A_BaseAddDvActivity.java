/*
 * Builds one new configuration row and appends it to the A_GetParamId22 model received through
 * ARouter, then posts the model on EventBus tag "GetParam22" and finishes. Types 0 and 1 edit an
 * output-point device, using 32 or 16 points and the labels in zoneNames; every other type edits a
 * sensor, using sensorFieldNames. configValues holds the row being edited. The adapter's bind
 * helpers display it and attach click listeners whose popup callbacks write back into configValues
 * and the openPoint/closePoint fields. The title bar's right button validates the row before
 * submit() appends it.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;

import debug.DebugLog;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

@Route(path = "/device/A_BaseAddDvActivity")
public class A_BaseAddDvActivity extends BaseAppActivity {

    @Autowired(name = "title")
    String title;
    @Autowired(name = "type")
    int deviceType;
    @Autowired(name = "kzIndex")
    int zoneIndex;
    @Autowired(name = "getParamId22")
    A_GetParamId22 sensorParam;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    AddPointAdapter adapter;

    private String[] zoneNames = new String[]{"区域", "设备类型", "设备名称", "开输出点位", "关输出点位", "功率"};
    private String[] sensorFieldNames = new String[]{"传感器类型", "传感器名称", "区域", "地址"};
    private String[] sensorTypeNames = new String[]{"室外气象站", "单层土壤传感器", "双层土壤传感器", "三层土壤传感器", "三要素传感器", "五要素传感器"
            , "六要素传感器", "EC传感器", "溶氧传感器", "水质三要素", "CO2传感器", "水温传感器"};
    private String[] deviceTypeNames = new String[]{"通风窗", "帘幕", "降温设备", "加温设备", "迷雾", "循环风机", "加热混合阀", "土壤加热"
            , "补光设备", "CO2设备", "湿帘后窗", "自定义单点设备", "自定义双点设备", "报警设备", "循环泵设备"};
    /**
     * Filled only by initDefaults, in ascending order, so it stays empty for sensors. Its first
     * two entries become the default open and close points, and several listeners refuse to open
     * when it is empty.
     */
    List<String> selectedPoints = new ArrayList<>();//可用点位
    /**
     * One entry per output point: 32 for type 0, 16 for type 1, none otherwise. A list index is
     * the point number stored in configValues columns 4 and 5; the check flag marks points used by
     * existing rows.
     */
    List<ListBean> pointList = new ArrayList<>();
    /**
     * For devices, columns 0, 1, 4 and 5 are stored as numeric strings, with "-1" in 4 or 5
     * meaning the point is unused. For sensors, column 0 holds a type code and column 2 a zone
     * index.
     */
    List<String> configValues = new ArrayList<>();//区域,设备类型,设备名称,点位数,开输出点位,关输出点位,功率
    //传感器:传感器类型,传感器名称,区域,地址

    List<String> pointNames = new ArrayList<>();//Ap224中CU第一项为"4"的名称
    /**
     * Mirror configValues columns 4 and 5 as strings. The confirm button rejects the row when the
     * two are equal. The starting values differ so that an untouched sensor screen never compares
     * equal.
     */
    private String openPoint = "0";
    private String closePoint = "1";
    /**
     * Names from the model's sensorType list, in list order. When that list is present, the model
     * picker offers these names instead of the fixed sensorTypeNames table.
     */
    private List<String> sensorTypeNameList = new ArrayList<>();

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_add_dv_a;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, so recyclerView is set before onCreateView configures it.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops onFinish from calling dismiss() after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Must run first: sensorParam, deviceType, zoneIndex and title stay at their defaults
        // until injection copies the Intent extras.
        ARouter.getInstance().inject(this);
        initTitle();
        sensorTypeNameList.clear();
        if (sensorParam.getParam().getSensorType() != null) {
            for (A_GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : sensorParam.getParam().getSensorType()) {
                sensorTypeNameList.add(sensorTypeBean.getN());
            }
        }
        // Labels are 1-based while list indices are 0-based, so index 0 is "FN-CH32 Y1" and index
        // 31 is "FN-CH32 Y32".
        if (deviceType == 0) {
            for (int i = 1; i <= 32; i++) {
                pointList.add(new ListBean("FN-CH32 Y" + i, false));
            }
        } else if (deviceType == 1) {
            for (int i = 1; i <= 16; i++) {
                pointList.add(new ListBean("FN-CE16 Y" + i, false));
            }
        }
        // initDefaults reads pointList to find occupied points, so the list must be filled before
        // this call.
        if (deviceType == 1 || deviceType == 0) {
            initDefaults();
        } else {
            //传感器类型,传感器名称,区域,地址
            configValues.add("0");
            // Together with the add just above, the sensor defaults are type code 0 (which
            // getSensorTypeName maps to this same name), zone index 0 and address 1.
            configValues.add("室外气象站");
            configValues.add("0");
            configValues.add("1");
            pointNames.clear();
            // Every CU row is read at columns 0 and 1, and names whose first column is "4" are
            // collected. These are the only names isNameFree rejects, and the list
            // PresetClickListener offers.
            for (A_GetParamId22.ParamBean.Ap224Bean ap : sensorParam.getParam().getAp224()) {
                for (List<String> objects : ap.getCU()) {
                    String xuhao = objects.get(0);
                    String name = objects.get(1);
                    if (xuhao.equals("4")) {
                        pointNames.add(name);
                    }
                }
            }
        }
        layoutManager = new LinearLayoutManager(this);
        // The label list also sets the row count: six rows for devices and four for sensors.
        if (deviceType == 0 || deviceType == 1) {
            adapter = new AddPointAdapter(this, Arrays.asList(zoneNames));
        } else {
            adapter = new AddPointAdapter(this, Arrays.asList(sensorFieldNames));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs for 5 seconds with 1-second ticks that do nothing. When it finishes, it dismisses
     * whatever showControl() put up.
     */
    protected CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    /**
     * Only code 305 is handled. The payload is a QmttBean whose JSON must contain MsgType, or the
     * JSONException is only printed. No branch changes any state here.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventBusMessage) {
        if (eventBusMessage.getCode() == 305) {//mqtt服务回传的接收指令指令
            String data = ((QmttBean) eventBusMessage.getData()).getJson();
            try {
                JSONObject josn = new JSONObject(data);
                String MsgType = josn.getString("MsgType");
                // statusTopic messages are ignored. Every other MsgType is logged with Timber.e.
                if (MsgType.equals("statusTopic")) {
                } else {
                    timber.log.Timber.e(data);
                    if (MsgType.equals("getParamTopic")) {
                    } else if (MsgType.equals("modifyParamTopic")) {
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Device path: the row is rejected when the open and close points are
                        // equal, then when the name is already taken. With no free point both are
                        // "-1" and compare equal, so the row is refused as a point conflict.
                        // Sensor path: the name is checked first, then the address within the same
                        // type code.
                        if (deviceType == 1 || deviceType == 0) {
                            DebugLog.log("openPoint:" + openPoint);
                            DebugLog.log("closePoint:" + closePoint);
                            if (openPoint.equals(closePoint)) {
                                showToast("点位冲突！");
                                return;
                            }
                            if (!isNameUnique(configValues.get(2))) {
                                showToast("名称不能重复！");
                            } else {
                                submit();
                            }

                        } else {
                            if (isSensorNameUnique(configValues.get(1))) {
                                if (isAddressUnique(configValues.get(3), configValues.get(0))) {
                                    submit();
                                } else {
                                    showToast("同类型传感器地址不能重复！");
                                }
                            } else {
                                showToast("名称不能重复！");
                            }
                        }
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * A match needs both the type code in column 0 and the address in column 3. For example, an
     * existing row ["768", …, …, "5"] blocks address "5" for code 768 but not for code 769. With
     * no sensor rows the result is true.
     */
    private boolean isAddressUnique(String address, String type) {
        boolean unique = true;
        for (List<String> sensor : sensorParam.getParam().getSensor()) {
            if (sensor.get(0).equals(type) && sensor.get(3).equals(address)) {
                unique = false;
                break;
            }
        }
        return unique;
    }

    /**
     * Devices need at least one free point. The configValues list object itself is appended to the
     * model; no copy is made. Which list receives it depends on deviceType: Ch32 for 0, the Ch16
     * zone at zoneIndex for 1, and the sensor list otherwise.
     */
    private void submit() {
        if (deviceType == 0 || deviceType == 1) {
            if (selectedPoints.size() < 1) {
                showToast("点位不足！");
                return;
            }
        }
        countDownTimer.start();
        showControl();
        if (deviceType == 0) {
            sensorParam.getParam().getCh32().add(configValues);
        } else if (deviceType == 1) {
            // zoneIndex comes from the "kzIndex" extra and picks which Ch16 zone receives the row.
            // Its CFG list is created when still null.
            if (sensorParam.getParam().getCh16().get(zoneIndex).getCFG() != null) {
                sensorParam.getParam().getCh16().get(zoneIndex).getCFG().add(configValues);
            } else {
                List<List<String>> newList = new ArrayList<>();
                newList.add(configValues);
                sensorParam.getParam().getCh16().get(zoneIndex).setCFG(newList);
            }
        } else {
            sensorParam.getParam().getSensor().add(configValues);
        }
        DebugLog.log("传感器数量1:" + sensorParam.getParam().getSensor().size());
        countDownTimer.cancel();
        dismiss();
        showToast("操作成功");
        // Code 1 and the modified model are posted under tag "GetParam22" for a subscriber
        // elsewhere, and the activity then closes.
        EventBus.getDefault().post(new ApiResult(1, sensorParam), "GetParam22");
        finish();
    }

    /**
     * Scans the whole list, so a later duplicate name overrides an earlier one. Returns 0 when
     * nothing matches.
     */
    public int findSensorCode(String name) {
        int code = 0;
        for (A_GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : sensorParam.getParam().getSensorType()) {
            int typeCode = sensorTypeBean.getT();
            String typeName = sensorTypeBean.getN();
            if (name.equals(typeName)) {
                code = typeCode;
            }
        }
        return code;
    }

    /**
     * Same scan, keyed by code instead of name. Returns "" when no entry has the code, which makes
     * indexOf in the pickers return -1.
     */
    public String findSensorName(int code) {
        String name = "";
        for (A_GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : sensorParam.getParam().getSensorType()) {
            int typeCode = sensorTypeBean.getT();
            String typeName = sensorTypeBean.getN();
            if (code == typeCode) {
                name = typeName;
            }
        }
        return name;
    }


    /**
     * 重置点位占用状态，并标记已被占用的点位
     */
    public void refreshCheckedPoints() {
        for (ListBean listBean : pointList) {
            listBean.setCheck(false);
        }
        if (deviceType == 0) {
            // Columns 4 and 5 of each row are pointList indices, and -1 is skipped. For example, a
            // row with column 4 = "2" and column 5 = "-1" marks only "FN-CH32 Y3".
            for (List<String> list : sensorParam.getParam().getCh32()) {
                int pointI = Integer.parseInt(list.get(4));//开输出点位
                int pointO = Integer.parseInt(list.get(5));//关输出点位
                if (pointI != -1) {
                    pointList.get(pointI).setCheck(true);
                }
                if (pointO != -1) {
                    pointList.get(pointO).setCheck(true);
                }
            }
        } else {
            // Every non-zero type takes this branch, and only the CFG of the zone at zoneIndex is
            // counted, not the other Ch16 zones.
            if (sensorParam.getParam().getCh16().get(zoneIndex).getCFG() != null && sensorParam.getParam().getCh16().get(zoneIndex).getCFG().size() > 0) {
                for (List<String> list : sensorParam.getParam().getCh16().get(zoneIndex).getCFG()) {
                    int pointI = Integer.parseInt(list.get(4));//开输出点位
                    int pointO = Integer.parseInt(list.get(5));//关输出点位
                    if (pointI != -1) {
                        pointList.get(pointI).setCheck(true);
                    }
                    if (pointO != -1) {
                        pointList.get(pointO).setCheck(true);
                    }
                }
            }
        }
    }

    /**
     * Maps row positions to configValues columns: 0→0, 1→1, 2→2, 3→4, 4→5, 5→6. Column 3, the
     * point count, has no row. Point rows holding -1 are hidden and relabelled.
     */
    private void bindChannelRow(int position, List<String> zoneNameList, LinearLayout parent, TextView nameTextView, TextView valueView) {
        switch (position) {
            case 0:// 区域
                // Column 0 is an index into the zone-name list, so it must be within that list's
                // size.
                valueView.setText(zoneNameList.get(Integer.parseInt(configValues.get(0))));
                parent.setOnClickListener(new ZoneIndexClickListener(this, zoneNameList, valueView));
                break;
            case 1://设备类型
                int typeIndex = Integer.parseInt(configValues.get(1));
                valueView.setText(deviceTypeNames[typeIndex]);
                parent.setOnClickListener(new DeviceTypeClickListener(this, valueView));
                break;
            case 2://设备名称
                valueView.setText(configValues.get(2));
                parent.setOnClickListener(new DeviceNameClickListener(this, valueView, parent));
                break;
            case 3://开输出点位
                if (Integer.parseInt(configValues.get(4)) == -1) {
                    parent.setVisibility(View.GONE);
                    nameTextView.setText("输出点位");
                } else {
                    parent.setVisibility(View.VISIBLE);
                    valueView.setText(pointList.get(Integer.parseInt(configValues.get(4))).getName());
                    // Rebinding resynchronises openPoint from column 4. This keeps the confirm
                    // check in step after notifyDataSetChanged.
                    openPoint = "" + Integer.parseInt(configValues.get(4));
                    parent.setOnClickListener(new OpenPointClickListener(this, valueView, parent));
                }
                break;
            case 4://关输出点位
                if (Integer.parseInt(configValues.get(5)) == -1) {//只有一个点位
                    parent.setVisibility(View.GONE);
                    nameTextView.setText("输出点位");
                } else {
                    parent.setVisibility(View.VISIBLE);
                    valueView.setText(pointList.get(Integer.parseInt(configValues.get(5))).getName());
                    closePoint = "" + Integer.parseInt(configValues.get(5));
                    parent.setOnClickListener(new ClosePointClickListener(this, valueView, parent));
                }
                break;
            case 5://功率
                // Power is stored as the raw string the user typed, and "kw" is appended only for
                // display. Editing requires at least one free point.
                valueView.setText(configValues.get(6) + "kw");
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedPoints.size() < 1) {
                            showToast("点位不足！");
                            return;
                        }
                        InputPopup.create(A_BaseAddDvActivity.this, "功率", "kw")
                                .setConfirmListener(new InputPopup.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(String value, String unit) {
                                        configValues.set(6, value);
                                        valueView.setText(configValues.get(6) + "kw");
                                    }
                                })
                                .show(parent, configValues.get(6));
                    }
                });
                break;
        }
    }

    /**
     * When the model supplies a sensorType list, the type is shown and chosen through that table.
     * Otherwise the fixed getSensorTypeName / sensorValueCodes tables are used.
     */
    private void bindSensorRow(int position, List<String> zoneNameList, LinearLayout parent, TextView nameTextView, TextView valueView) {
        switch (position) {
            case 0:// sensor类型
                if (sensorParam.getParam().getSensorType() != null && sensorParam.getParam().getSensorType().size() > 0) {
                    valueView.setText(findSensorName(Integer.parseInt(configValues.get(0))));
                    parent.setOnClickListener(new SensorModelClickListener(this, valueView));
                } else {
                    valueView.setText(getSensorTypeName(Integer.parseInt(configValues.get(0))));
                    parent.setOnClickListener(new SensorTypeClickListener(this, valueView));
                }
                break;
            case 1://传感器名称
                valueView.setText(configValues.get(1));
                // For code "1028" (水温传感器 in getSensorTypeName), the name is picked from pointNames
                // instead of being typed.
                if (!configValues.get(0).equals("1028")) {
                    parent.setOnClickListener(new SensorNameClickListener(this, valueView, parent));
                } else {
                    parent.setOnClickListener(new PresetClickListener(this, valueView));
                }
                break;
            case 2://区域
                // Sensors keep their zone index in column 2, not column 0 as devices do.
                valueView.setText(zoneNameList.get(Integer.parseInt(configValues.get(2))));
                parent.setOnClickListener(new ListIndexClickListener(this, zoneNameList, valueView));
                break;
            case 3://地址
                valueView.setText(configValues.get(3));
                parent.setOnClickListener(new AddressClickListener(this, valueView, parent));
                break;
        }
    }

    /**
     * The data list is only the row labels. The values come from configValues through the bind
     * helpers.
     */
    class AddPointAdapter extends BaseAdapter<String> {

        public AddPointAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> t) {
            // Turning off recycling keeps each row's holder, with its own listeners and
            // visibility, from being reused for another position.
            holder.setIsRecyclable(false);
            if (sensorParam == null) {
                return;
            }
            // These zone names are what the zone indices in configValues point into.
            List<String> mDatasList = sensorParam.getParam().getZoneCfg().getNAME();
            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView nameTextView = (TextView) holder.getView(R.id.tv1);
            TextView valueView = (TextView) holder.getView(R.id.tv2);
            ImageView next = (ImageView) holder.getView(R.id.iv1);
            nameTextView.setText(t.get(position));
            next.setVisibility(View.VISIBLE);
            if (deviceType == 0 || deviceType == 1) {
                bindChannelRow(position, mDatasList, parent, nameTextView, valueView);
            } else {
                bindSensorRow(position, mDatasList, parent, nameTextView, valueView);
            }
        }
    }



    /**
     * Checks every 16-point zone's CFG on column 2, then the 32-point rows of the same zone
     * (column 0) on column 2. Any match gives false.
     */
    public boolean isNameUnique(String name) {
        boolean unique = true;
        for (A_GetParamId22.ParamBean.Ch16Bean ch16Bean : sensorParam.getParam().getCh16()) {
            if (ch16Bean.getCFG() == null) {
                continue;
            }
            for (List<String> device : ch16Bean.getCFG()) {
                if (name.equals(device.get(2))) {
                    unique = false;
                    break;
                }
            }
        }
        for (List<String> device : sensorParam.getParam().getCh32()) {
            // Compares zone and name as a single concatenated string. For example, zone "1" with
            // name "A" gives "1A", which matches a Ch32 row with column 0 = "1" and column 2 =
            // "A".
            if ((configValues.get(0) + name).equals(device.get(0) + device.get(2))) {
                unique = false;
                break;
            }
        }
        return unique;
    }

    /**
     * Column 1 of every sensor row is compared, whatever its zone or type. With an empty sensor
     * list the result is true.
     */
    public boolean isSensorNameUnique(String name) {
        boolean unique = true;
        for (List<String> sensor : sensorParam.getParam().getSensor()) {
            if (name.equals(sensor.get(1))) {
                unique = false;
                break;
            }
        }
        return unique;
    }


    /**
     * Only the names collected from CU rows are checked, not the existing sensor rows.
     */
    public boolean isNameFree(String name) {
        boolean free = true;
        for (String pointName : pointNames) {
            if (name.equals(pointName)) {
                free = false;
                break;
            }
        }
        return free;
    }

    /**
     * Reacts to a device type chosen in the picker. It rewrites the type, resets the name to the
     * type's label, and reassigns points from selectedPoints.
     */
    public class DeviceTypeSelectedCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final DeviceTypeClickListener host;

        DeviceTypeSelectedCallback(DeviceTypeClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {

            // The listed indices are single-point types: they take the first free point, set the
            // count to "1" and the close point to -1. Every other type needs two free points. For
            // example, choosing index 0 (通风窗) with one free point only shows a toast and leaves
            // configValues unchanged.
            if (index == 2 | index == 3 | index == 4 | index == 5 | index == 7 | index == 8 | index == 9 | index == 10 | index == 11 | index == 13 | index == 14) {
                //单点位设备
                openPoint = selectedPoints.get(0);
                closePoint = "-1";
                configValues.set(1, index + "");
                host.valueView.setText(deviceTypeNames[index]);
                configValues.set(2, deviceTypeNames[index]);
                configValues.set(4, openPoint);
                configValues.set(5, "-1");
                configValues.set(3, "1");
            } else {
                if (selectedPoints.size() < 2) {
                    showToast("点位不足！");
                    return;
                } else {
                    openPoint = selectedPoints.get(0);//开输出点位
                    closePoint = selectedPoints.get(1);//关输出点位
                    configValues.set(1, index + "");
                    host.valueView.setText(deviceTypeNames[index]);
                    configValues.set(2, deviceTypeNames[index]);
                    configValues.set(4, openPoint);
                    configValues.set(5, closePoint);
                    configValues.set(3, "2");
                }
            }
            // Rebinding shows or hides the open and close point rows to match the new column 5.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the type picker with the current column 1 index preselected, but only when at least
     * one free point exists.
     */
    public class DeviceTypeClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;

        DeviceTypeClickListener(A_BaseAddDvActivity activity, TextView valueView) {
            this.activity = activity;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            if (activity.selectedPoints.size() < 1) {
                showToast("点位不足！");
                return;
            }
            ChoicePickerPopup.create(activity, Arrays.asList(deviceTypeNames))
                    .setOnSelectListener(new DeviceTypeSelectedCallback(this))
                    .showSelected(Integer.parseInt(activity.configValues.get(1)));
        }
    }

    /**
     * Stores the typed name with no check. Uniqueness is tested only when the row is confirmed.
     */
    private class DeviceNameSelectedCallback implements NumberInputPopup.OnConfirmListener {
        private final DeviceNameClickListener host;

        DeviceNameSelectedCallback(DeviceNameClickListener host) {
            this.host = host;
        }

        @Override
        public void onConfirm(String result) {
            configValues.set(2, result);
            host.valueView.setText(configValues.get(2));
        }
    }

    public class DeviceNameClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;
        private final LinearLayout row;

        DeviceNameClickListener(A_BaseAddDvActivity activity, TextView valueView, LinearLayout row) {
            this.activity = activity;
            this.valueView = valueView;
            this.row = row;
        }

        @Override
        public void onClick(View v) {
            if (activity.selectedPoints.size() < 1) {
                showToast("点位不足！");
                return;
            }
            NumberInputPopup npp = NumberInputPopup.create(activity, "设备名称")
                    .setOnConfirmListener(new DeviceNameSelectedCallback(this));
            npp.show(row, configValues.get(2));
        }
    }

    /**
     * Writes the chosen index to both column 4 and openPoint. A clash with the close point is
     * caught only by the confirm button.
     */
    public class OpenPointSelectedCallback implements CheckListPopup.OnItemSelectListener {
        private final OpenPointClickListener host;

        OpenPointSelectedCallback(OpenPointClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {
            configValues.set(4, index + "");
            host.valueView.setText(pointList.get(index).getName());
            openPoint = index + "";
        }
    }

    class OpenPointClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;
        private final LinearLayout row;

        OpenPointClickListener(A_BaseAddDvActivity activity, TextView valueView, LinearLayout parent) {

            this.activity = activity;
            this.valueView = valueView;
            this.row = parent;
        }

        @Override
        public void onClick(View v) {
            // Refreshing first lets the popup show the points occupied by saved rows. The current
            // row's own other point is not marked.
            refreshCheckedPoints();
            int selectedIndex = Integer.parseInt(activity.configValues.get(4));
            CheckListPopup.create(activity, pointList)
                    .setOnSelectListener(new OpenPointSelectedCallback(this))
                    .showAt(row, selectedIndex);
        }
    }

    /**
     * Same as the open side, but for column 5 and closePoint.
     */
    public class ClosePointSelectedCallback implements CheckListPopup.OnItemSelectListener {
        private final ClosePointClickListener host;

        ClosePointSelectedCallback(ClosePointClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {
            configValues.set(5, index + "");
            host.valueView.setText(pointList.get(index).getName());
            closePoint = index + "";
        }
    }

    class ClosePointClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;
        private final LinearLayout row;

        ClosePointClickListener(A_BaseAddDvActivity activity, TextView valueView, LinearLayout parent) {

            this.activity = activity;
            this.valueView = valueView;
            this.row = parent;
        }

        @Override
        public void onClick(View v) {
            refreshCheckedPoints();
            int selectedIndex = Integer.parseInt(activity.configValues.get(5));
            CheckListPopup.create(activity, pointList)
                    .setOnSelectListener(new ClosePointSelectedCallback(this))
                    .showAt(row, selectedIndex);
        }
    }


    /**
     * The name is taken straight from pointNames by index, so it always belongs to that list.
     */
    public class PresetSelectedCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final PresetClickListener host;

        PresetSelectedCallback(PresetClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {
            configValues.set(1, pointNames.get(index));
            host.valueView.setText(configValues.get(1));
        }
    }

    public class PresetClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;


        PresetClickListener(A_BaseAddDvActivity activity, TextView valueView) {

            this.activity = activity;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity, pointNames)
                    .setOnSelectListener(new PresetSelectedCallback(this))
                    .showSelected(pointNames.indexOf(configValues.get(1)));
        }
    }


    public class SensorNameSelectedCallback implements NumberInputPopup.OnConfirmListener {
        private final SensorNameClickListener host;

        SensorNameSelectedCallback(SensorNameClickListener host) {
            this.host = host;
        }

        @Override
        public void onConfirm(String result) {
            // Re-entering the current name is a no-op. Any other name must not appear in
            // pointNames.
            if (result.equals(configValues.get(1))) return;
            if (isNameFree(result)) {
                configValues.set(1, result);
                host.valueView.setText(configValues.get(1));
            } else {
                showToast("名称不能重复！");
            }
        }
    }

    public class SensorNameClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;
        private final LinearLayout row;

        SensorNameClickListener(A_BaseAddDvActivity activity, TextView valueView, LinearLayout parent) {

            this.activity = activity;
            this.valueView = valueView;
            this.row = parent;
        }

        @Override
        public void onClick(View v) {
            NumberInputPopup popup = NumberInputPopup.create(activity, "设备名称")
                    .setOnConfirmListener(new SensorNameSelectedCallback(this));

            popup.show(row, configValues.get(1));
        }
    }

    public class AddressSelectedCallback implements InputPopup.InputConfirmListener {
        private final AddressClickListener host;

        AddressSelectedCallback(AddressClickListener host) {
            this.host = host;
        }

        @Override
        public void onConfirm(String value, String unit) {
            // The address is checked against the current type code when entered, and checked again
            // on confirm in case the type changes afterwards.
            if (isAddressUnique(value, configValues.get(0))) {
                configValues.set(3, value);
                host.valueView.setText(configValues.get(3));
            } else {
                showToast("地址不能冲突！");
            }
        }
    }

    public class AddressClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;
        private final LinearLayout row;

        AddressClickListener(A_BaseAddDvActivity activity, TextView valueView, LinearLayout parent) {

            this.activity = activity;
            this.valueView = valueView;
            this.row = parent;
        }

        @Override
        public void onClick(View v) {
            // The popup is limited to integers from 1 to 255.
            InputPopup.create(activity, "地址1-255", "")
                    .setRange(1, 255)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new AddressSelectedCallback(this))
                    .show(row, configValues.get(3));
        }
    }


    public class SensorModelSelectedCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final SensorModelClickListener host;

        SensorModelSelectedCallback(SensorModelClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {
            // The code is looked up by name, and the sensor name is reset to the type name plus
            // the address. For example, "EC传感器" with address "3" becomes "EC传感器3".
            configValues.set(0, "" + findSensorCode(sensorTypeNameList.get(index)));
            host.valueView.setText(sensorTypeNameList.get(index));
            configValues.set(1, sensorTypeNameList.get(index) + configValues.get(3));
            adapter.notifyDataSetChanged();
        }
    }

    public class SensorModelClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;

        SensorModelClickListener(A_BaseAddDvActivity activity, TextView valueView) {

            this.activity = activity;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            // The preselection goes code → name → position, so an unknown code gives -1.
            int typeCode = Integer.parseInt(activity.configValues.get(0));
            ChoicePickerPopup.create(activity, sensorTypeNameList)
                    .setOnSelectListener(new SensorModelSelectedCallback(this))
                    .showSelected(sensorTypeNameList.indexOf(findSensorName(typeCode)));
        }
    }


    public class SensorTypeSelectedCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final SensorTypeClickListener host;

        SensorTypeSelectedCallback(SensorTypeClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {
            // Index-parallel with sensorTypeNames. For example, index 7 stores code "1024" and,
            // with address "3", the name "EC传感器3".
            configValues.set(0, sensorValueCodes[index]);
            host.valueView.setText(sensorTypeNames[index]);
            configValues.set(1, sensorTypeNames[index] + configValues.get(3));
            adapter.notifyDataSetChanged();
        }
    }

    public class SensorTypeClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final TextView valueView;

        SensorTypeClickListener(A_BaseAddDvActivity activity, TextView valueView) {

            this.activity = activity;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity, Arrays.asList(sensorTypeNames))
                    .setOnSelectListener(new SensorTypeSelectedCallback(this))
                    .showSelected(Arrays.asList(sensorTypeNames).indexOf(getSensorTypeName(Integer.parseInt(configValues.get(0)))));
        }
    }

    /**
     * Holds 12 codes in the same order as the 12 sensorTypeNames, so index i of one matches index
     * i of the other.
     */
    private String[] sensorValueCodes = {"0", "768", "769", "770", "256", "257", "258", "1024", "1025", "1026", "512", "1028"};

    /**
     * Covers more codes than the picker offers. Any unlisted code returns "", so the preselection
     * at the picker becomes -1.
     */
    private String getSensorTypeName(int typeCode) {
        switch (typeCode) {
            case 0:
                return "室外气象站";
            case 768:
                return "单层土壤传感器";
            case 769:
                return "双层土壤传感器";
            case 770:
                return "三层土壤传感器";
            case 256:
                return "三要素传感器";
            case 257:
                return "五要素传感器";
            case 258:
                return "六要素传感器";
            case 1024:
                return "EC传感器";
            case 1025:
                return "溶氧传感器";
            case 1026:
                return "水质三要素";
            case 1027:
                return "PH传感器";
            case 1028:
                return "水温传感器";
            case 512:
                return "CO2传感器";
            case 513:
                return "NH3传感器";
            case 514:
                return "H2S传感器";
            case 515:
                return "气体三要素";
            case 516:
                return "体五要素";
        }
        return "";
    }

    public class ListIndexSelectedCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final ListIndexClickListener host;

        ListIndexSelectedCallback(ListIndexClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {
            // Stores the sensor zone in column 2 and shows the chosen name from the same list.
            configValues.set(2, index + "");
            host.valueView.setText((CharSequence) host.list.get(index));
        }
    }

    class ListIndexClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final List list;
        private final TextView valueView;

        ListIndexClickListener(A_BaseAddDvActivity activity, List list, TextView valueView) {

            this.activity = activity;
            this.list = list;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            ChoicePickerPopup.create(activity, list)
                    .setOnSelectListener(new ListIndexSelectedCallback(this))
                    .showSelected(Integer.parseInt(activity.configValues.get(2)));
        }
    }

    class ZoneIndexSelectedCallback implements ChoicePickerPopup.OnChoiceSelectListener {
        private final ZoneIndexClickListener host;

        ZoneIndexSelectedCallback(ZoneIndexClickListener host) {
            this.host = host;
        }

        @Override
        public void onSelect(int index) {
            // Stores the device zone in column 0.
            configValues.set(0, index + "");
            host.valueView.setText((CharSequence) host.list.get(index));
        }
    }

    class ZoneIndexClickListener implements View.OnClickListener {
        private final A_BaseAddDvActivity activity;
        private final List list;
        private final TextView valueView;

        ZoneIndexClickListener(A_BaseAddDvActivity activity, List list, TextView valueView) {

            this.activity = activity;
            this.list = list;
            this.valueView = valueView;
        }

        @Override
        public void onClick(View v) {
            // Like the other device rows, the zone picker opens only when a free point exists.
            if (activity.selectedPoints.size() < 1) {
                showToast("点位不足！");
                return;
            }
            ChoicePickerPopup.create(activity, list)
                    .setOnSelectListener(new ZoneIndexSelectedCallback(this))
                    .showSelected(Integer.parseInt(activity.configValues.get(0)));
        }
    }


    /**
     * 初始化填入默认值
     */
    public void initDefaults() {
        refreshCheckedPoints();//更新点位占用状态
        configValues.clear();
        // The starting row is type 0 (通风窗) with two points. Later branches may rewrite these
        // values.
        configValues.add("0");
        configValues.add("0");
        configValues.add("通风窗");
        configValues.add("2");
        selectedPoints.clear();
        // Free points are the unchecked indices in ascending order. For example, if type 1's zone
        // already uses points 0, 1 and 2, selectedPoints becomes "3", "4", …, and the defaults
        // become open "3" and close "4".
        for (int i = 0; i < pointList.size(); i++) {
            if (!pointList.get(i).isCheck()) {
                selectedPoints.add("" + i);
            }
        }


        //判断点位是否够
        if (selectedPoints.size() < 2) {//小于2点位不够
            if (selectedPoints.size() < 1) {//没有一个点位可用
                openPoint = "-1";//表示开输出点位不用了
                closePoint = "-1";//表示关输出点位不用了
                configValues.add("-1");
                configValues.add("-1");
            } else {//只有一个点位可用
                openPoint = selectedPoints.get(0);//开输出点位
                closePoint = "-1";//关输出点位不用了
                configValues.add(selectedPoints.get(0));
                configValues.add("-1");
                // With one free point, the default switches to type 2 (降温设备), which is in the
                // single-point set, and the point count becomes "1".
                configValues.set(1, "2");
                configValues.set(2, "降温设备");
                configValues.set(3, "1");
            }
        } else {
            openPoint = selectedPoints.get(0);//开输出点位
            closePoint = selectedPoints.get(1);//关输出点位
            configValues.add(selectedPoints.get(0));
            configValues.add(selectedPoints.get(1));
        }
        // The adds must stay in this order, because each position becomes the column index that
        // the bind helpers read; power lands at index 6.
        configValues.add("0.5");
    }


}
