/*
 * Form screen that appends one new output-device row or one new sensor row to the L_GetParamId22
 * parameter set passed in through the Intent, then hands the whole set back over EventBus.
 * onCreateView injects the extras, fills config with defaults for the chosen type and binds a list
 * whose rows edit config through popups. Types 0 and 1 go through bindLeftItem and the channel
 * bookkeeping in markUsedChannels; other types go through bindRightItem. The title's confirm
 * button runs the conflict and uniqueness checks, then submit adds config to Ch32, the selected
 * Ch16 channel's CFG or Sensor, posts it under "GetParam22" and closes.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

@Route(path = "/device/L_BaseAddDvActivity")
public class L_BaseAddDvActivity extends BaseAppActivity {
    /**
     * Parameter set being edited; every check reads it and submit appends to one of its lists, so
     * onCreateView needs it non-null.
     */
    @Autowired(name = "getParamId22")
    public L_GetParamId22 paramId22;

    @Autowired(name = "title")
    public String title;
    @Autowired(name = "type")
    public int type;//0FN-CH32增加设备1FN-CE16增加设备2传感器
    /**
     * Position in the Ch16 list whose CFG receives the new row; it is read whenever type is not 0,
     * in markUsedChannels and in submit for type 1.
     */
    @Autowired(name = "kzIndex")
    public int channelIndex;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    ItemAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Row captions for the device form; rows 0 to 2 edit config[0..2] and rows 3 to 5 edit
     * config[4..6], because config[3] holds the output count and has no row.
     */
    String[] labels = new String[]{"区域", "设备类型", "设备名称", "开输出点位", "关输出点位", "功率"};
    /**
     * Row captions for the sensor form, one per config element 0 to 3 in the same order.
     */
    String[] sensorLabels = new String[]{"传感器类型", "传感器名称", "区域", "地址"};
    /**
     * The index into this array is the device type code kept in config[1]; codes 0, 1, 6 and 12
     * need both an open and a close output, all other codes only an open one.
     */
    String[] deviceTypeNames = new String[]{"通风窗", "帘幕", "降温设备", "加温设备", "迷雾", "循环风机", "卷被机", "土壤加热", "补光设备", "CO2设备", "湿帘后窗", "自定义单点设备", "自定义双点设备", "报警设备", "循环泵设备"};
    /**
     * Indices of the output channels that were free when the form opened, as strings, filled once
     * by initDefaultPoints; pickers and submit use its size as the count of free outputs.
     */
    List<String> points = new ArrayList<>();
    /**
     * One entry per controller output (8 for type 0, 16 for type 1); the check flag marks channels
     * already used by existing rows.
     */
    List<ListBean> channelItems = new ArrayList<>();
    /**
     * Row being built. For devices: zone index, type code, name, output count, open channel, close
     * channel (-1 for none), power in kW. For sensors: type code, name, zone index, address.
     */
    List<String> config = new ArrayList<>();
    /**
     * Names of AP224 CU entries whose kind is "4"; they are both the choices for type-1028 sensors
     * and the names refused for other sensors.
     */
    List<String> deviceNames = new ArrayList<>();
    /**
     * Sensor type names in SensorType order; a position in this list is not the type code, which
     * is converted with typeOfSensorName.
     */
    List<String> sensorTypeNames = new ArrayList<>();

    /**
     * Mirror of config[4] and config[5] used by the conflict check on confirm; these defaults are
     * replaced by initDefaultPoints and again whenever rows 3 and 4 are bound.
     */
    String openPoint = "0";
    String closePoint = "1";

    /**
     * Builds the title bar whose right "确定" button validates and submits the form; it reads title,
     * so it must run after injection.
     */
    protected void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)//隐藏标题栏左侧默认的返回图标
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Identical open and close outputs are refused. With no free channel both
                        // are "-1" and end here too, while a one-output device such as open "7",
                        // close "-1" passes.
                        if (type == 1 | type == 0) {
                            DebugLog.log("openPoint:" + openPoint);
                            DebugLog.log("closePoint:" + closePoint);
                            if (openPoint.equals(closePoint)) {
                                showToast("点位冲突！");
                                return;
                            }
                            // The name is checked against the entries of every CE16 channel and
                            // the CH32 entries of the same zone, not only the target list.
                            if (isPointNameUnique(config.get(2))) {
                                submit();
                            } else {
                                showToast("名称不能重复！");
                            }
                        } else {
                            // A sensor needs a name unused by every sensor and an address unused
                            // by sensors with the same type code, config[0].
                            if (isSensorNameUnique(config.get(1))) {
                                if (isAddressUnique(config.get(3), config.get(0))) {
                                    submit();
                                } else {
                                    showToast("同类型传感器地址不能重复！");
                                }
                            } else {
                                showToast("名称不能重复！");
                            }
                        }
                    }
                }).setTitle(title)
                .createPresenter();

    }

    private void submit() {
        if (type == 1 | type == 0) {
            // Devices need at least one free output; sensors skip this check.
            if (points.size() < 1) {
                showToast("点位不足！");
                return;
            }
        }
        // The timer calls dismiss after 5 seconds unless cancelled, which bounds the control shown
        // by showControl; it is cancelled below once the row has been added.
        dismissTimer.start();
        showControl();
        if (type == 0) {
            paramId22.getParam().getCh32().add(config);
        } else {
            if (type == 1) {
                // A channel without CFG gets a new list holding config; otherwise config is
                // appended to the existing list.
                if (paramId22.getParam().getCh16().get(channelIndex).getCFG() != null) {
                    paramId22.getParam().getCh16().get(channelIndex).getCFG().add(config);

                } else {
                    List<List<String>> configs = new ArrayList<>();
                    configs.add(config);
                    paramId22.getParam().getCh16().get(channelIndex).setCFG(configs);
                }
            } else {
                paramId22.getParam().getSensor().add(config);
            }
        }
        DebugLog.log("传感器数量1:" + paramId22.getParam().getSensor().size());
        dismissTimer.cancel();
        dismiss();
        showToast("操作成功");
        // Code 1 carries the entire updated parameter set, not only the new row, to subscribers of
        // tag "GetParam22".
        EventBus.getDefault().post(new ApiResult(1, paramId22), "GetParam22");
        finish();
    }

    /**
     * Five-second countdown with one-second ticks; only onFinish acts, by calling dismiss.
     */
    CountDownTimer dismissTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Fills config with device defaults and derives points from the channel flags. Example: 16
     * channels with indices 0 and 1 in use gives points "2" to "15" and config [0, 0, 通风窗, 2, 2,
     * 3, 0.5]; with only index 7 free it becomes [0, 2, 降温设备, 1, 7, -1, 0.5]; with none free both
     * outputs are -1.
     */
    private void initDefaultPoints() {
        // The flags must be refreshed first, because the free list below is read from them.
        markUsedChannels();
        config.clear();
        config.add("0");
        config.add("0");
        config.add("通风窗");
        config.add("2");
        points.clear();
        for (int i = 0; i < channelItems.size(); i++) {
            if (!channelItems.get(i).isCheck()) {
                points.add(i + "");
            }
        }
        // A single free output cannot drive the two-output default type, so that case switches to
        // type 2 with output count 1.
        if (points.size() < 2) {
            if (points.size() < 1) {
                openPoint = "-1";
                closePoint = "-1";
                config.add("-1");
                config.add("-1");

            } else {
                openPoint = points.get(0);
                closePoint = "-1";
                config.add(points.get(0));
                config.add("-1");
                config.set(1, "2");//type
                config.set(2, "降温设备");//name
                config.set(3, "1");
            }
        } else {
            openPoint = points.get(0);
            closePoint = points.get(1);
            config.add(points.get(0));
            config.add(points.get(1));
        }

        // config[6], the power in kW, defaults to 0.5.
        config.add("0.5");
    }

    /**
     * 检测所有传感器地址是否重复
     *
     * @param address 地址
     */

    private boolean isAddressUnique(String address, String sensorType) {
        // Only sensors with the same type code (element 0) clash: an existing row of type "1028"
        // at address "3" blocks type 1028 at address 3 but not another type at address 3.
        for (List<String> sensor : paramId22.getParam().getSensor()) {
            if (sensor.get(0).equals(sensorType)) {
                if (sensor.get(3).equals(address)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 检测所有点位名称是否重复
     *
     * @param name 名称
     */

    private boolean isPointNameUnique(String name) {
        // Starts true and is cleared by the first match in either list; nothing sets it back.
        boolean state = true;
        for (L_GetParamId22.ParamBean.Ch16Bean ch16 : paramId22.getParam().getCh16()) {
            if (ch16.getCFG() == null)
                continue;
            for (List<String> point : ch16.getCFG()) {
                if (name.equals(point.get(2))) {
                    state = false;
                    // break leaves only the inner loop, so later channels are still scanned but
                    // cannot change the result.
                    break;
                }
            }
        }
        for (List<String> point : paramId22.getParam().getCh32()) {
            // Compares against config[0], so the zone chosen in row 0 decides which Ch32 rows
            // count; element 2 is the name in both row layouts.
            if (config.get(0).equals(point.get(0)) && name.equals(point.get(2))) {
                state = false;
                break;
            }
        }
        return state;
    }

    /**
     * 检测所有名称是否重复
     *
     * @param name 名称
     */
    private boolean isSensorNameUnique(String name) {
        // Names are compared across all sensors, regardless of type or zone.
        for (List<String> sensor : paramId22.getParam().getSensor()) {
            if (name.equals(sensor.get(1))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only against deviceNames, not against existing sensors; used when a free-text sensor
     * name is entered.
     */
    private boolean isDeviceNameUnique(String name) {
        for (String deviceName : deviceNames) {
            if (name.equals(deviceName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Binds one row per caption; config is the single source of the shown values, so
     * notifyDataSetChanged after a config change redraws every row from it.
     */
    class ItemAdapter extends BaseAdapter<String> {

        public ItemAdapter(Context context, List<String> l) {
            super(context, l);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Holders are kept out of recycling, so each row keeps the view and listeners bound
            // for its own position.
            holder.setIsRecyclable(false);
            // Rows stay blank when no parameter set was injected.
            if (paramId22 == null)
                return;
            // Zone names; config stores indices into this list.
            List<String> options = paramId22.getParam().getZoneCfg().getNAME();
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            ImageView imgRight = holder.getView(R.id.iv1);
            tv1.setText(list.get(position));
            {
                imgRight.setVisibility(View.VISIBLE);
                if (type == 0 | type == 1) {
                    bindLeftItem(position, options, linearLayout, tv1, tv2);
                } else {
                    bindRightItem(position, options, linearLayout, tv1, tv2);
                }
            }
        }

    }

    /**
     * Sets the value and click handling of one device row; rows 3 and 4 hide themselves when their
     * output is -1, which is how one-output types show a single output row.
     */
    private void bindLeftItem(int position, List<String> options, LinearLayout linearLayout, TextView tv1, TextView tv2) {
        switch (position) {

            case 0:
                // config[0] must be a valid index into the zone names or the lookup throws.
                tv2.setText(options.get(Integer.parseInt(config.get(0))));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Editing is blocked when no output is free, since submit would refuse
                        // such a device anyway.
                        if (points.size() < 1) {
                            showToast("点位不足！");
                            return;
                        }

                        ChoicePickerPopup.create(L_BaseAddDvActivity.this, options)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        config.set(0, index + "");
                                        tv2.setText(options.get(index));
                                    }
                                }).showSelected(Integer.parseInt(config.get(0)));
                    }
                });
                break;
            case 1:
                int deviceType = Integer.parseInt(config.get(1));
                tv2.setText(deviceTypeNames[deviceType]);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (points.size() < 1) {
                            showToast("点位不足！");
                            return;
                        }
                        ChoicePickerPopup.create(L_BaseAddDvActivity.this, Arrays.asList(deviceTypeNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        // Single-output codes keep only the first free channel,
                                        // set close to -1 and the count to 1; e.g. index 2 (降温设备)
                                        // gives config[3..5] = 1, first free, -1. Codes 0, 1, 6
                                        // and 12 take the first two free channels and need at
                                        // least two. Either way the name is reset to the type
                                        // caption.
                                        if (index == 2 | index == 3 | index == 4 | index == 5 | index == 7 | index == 8 | index == 9 | index == 10 | index == 11 | index == 13 | index == 14) {
                                            openPoint = points.get(0);
                                            closePoint = "-1";
                                            config.set(1, index + "");//type
                                            tv2.setText(deviceTypeNames[index]);
                                            config.set(2, deviceTypeNames[index]);//name
                                            config.set(4, openPoint);//开
                                            config.set(5, "-1");//关
                                            config.set(3, "1");
                                        } else {
                                            if (points.size() < 2) {
                                                showToast("点位不足！");
                                                return;
                                            }
                                            openPoint = points.get(0);
                                            closePoint = points.get(1);
                                            config.set(1, index + "");//type
                                            tv2.setText(deviceTypeNames[index]);
                                            config.set(2, deviceTypeNames[index]);//name
                                            config.set(4, openPoint);//开
                                            config.set(5, closePoint);//关
                                            config.set(3, "2");
                                        }
                                        // Rebinding lets rows 3 and 4 show or hide for the new
                                        // output count.
                                        adapter.notifyDataSetChanged();
                                    }
                                }).showSelected(Integer.parseInt(config.get(1)));
                    }
                });
                break;
            case 2:
                tv2.setText(config.get(2));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (points.size() < 1) {
                            showToast("点位不足！");
                            return;
                        }

                        // The entered name is not checked here; uniqueness is checked only when
                        // the form is confirmed.
                        NumberInputPopup.create(L_BaseAddDvActivity.this, "设备名称")
                                .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String newValue) {
                                        config.set(2, newValue);
                                        tv2.setText(config.get(2));
                                    }
                                }).show(linearLayout, config.get(2));
                    }
                });
                break;

            case 3://开输出
                // An open output of -1 hides the row and returns before a listener is attached.
                if (Integer.parseInt(config.get(4)) == -1) {
                    linearLayout.setVisibility(View.GONE);
                    tv1.setText("输出点位");
                    return;
                }
                linearLayout.setVisibility(View.VISIBLE);
                tv2.setText(channelItems.get(Integer.parseInt(config.get(4))).getName());
                // Keeps openPoint in step with config[4] every time the row is bound.
                openPoint = Integer.parseInt(config.get(4)) + "";
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refreshes the used flags from the existing rows just before listing
                        // channels; the channel held by this new row is not among them, since
                        // config is added only on submit.
                        markUsedChannels();
                        int index = Integer.parseInt(config.get(4));
                        CheckListPopup.create(L_BaseAddDvActivity.this, channelItems)
                                .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        config.set(4, index + "");
                                        tv2.setText(channelItems.get(index).getName());
                                        openPoint = index + "";
                                    }
                                }).showAt(linearLayout, index);
                    }
                });
                break;
            case 4://关输出

                // Same handling as row 3, for config[5] and closePoint.
                if (Integer.parseInt(config.get(5)) == -1) {
                    linearLayout.setVisibility(View.GONE);
                    tv1.setText("输出点位");
                    return;
                }
                linearLayout.setVisibility(View.VISIBLE);
                tv2.setText(channelItems.get(Integer.parseInt(config.get(5))).getName());
                closePoint = Integer.parseInt(config.get(5)) + "";

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        markUsedChannels();
                        int index = Integer.parseInt(config.get(5));
                        CheckListPopup.create(L_BaseAddDvActivity.this, channelItems)
                                .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        config.set(5, index + "");
                                        tv2.setText(channelItems.get(index).getName());
                                        closePoint = index + "";
                                    }
                                }).showAt(linearLayout, index);
                    }
                });

                break;
            case 5://功率
                // Power is stored as entered and shown with a "kw" suffix.
                tv2.setText(config.get(6) + "kw");


                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (points.size() < 1) {
                            showToast("点位不足！");
                            return;
                        }
                        InputPopup.create(L_BaseAddDvActivity.this, "功率", "kw").setConfirmListener(new InputPopup.InputConfirmListener() {

                            @Override
                            public void onConfirm(String newValue, String showText) {
                                config.set(6, newValue);
                                tv2.setText(config.get(6) + "kw");
                            }
                        }).show(linearLayout, config.get(6));

                    }
                });
                break;
        }

    }

    /**
     * Clears every flag, then flags the open and close channel of each existing row, skipping -1:
     * all Ch32 rows for type 0, otherwise the CFG rows of Ch16[channelIndex]. For type 0 the zone
     * is not compared, so a Ch32 row in any zone marks its channels as used.
     */
    private void markUsedChannels() {
        for (ListBean listBean : channelItems) {
            listBean.setCheck(false);
        }

        if (type == 0) {
            for (List<String> row : paramId22.getParam().getCh32()) {

                int open = Integer.parseInt(row.get(4));
                int close = Integer.parseInt(row.get(5));
                if (open != -1) {
                    channelItems.get(open).setCheck(true);
                }

                if (close != -1) {
                    channelItems.get(close).setCheck(true);
                }
            }
        } else {
            // A selected channel without CFG leaves every output free.
            if (paramId22.getParam().getCh16().get(channelIndex).getCFG() == null)
                return;
            if (paramId22.getParam().getCh16().get(channelIndex).getCFG().size() > 0) {
                for (List<String> row : paramId22.getParam().getCh16().get(channelIndex).getCFG()) {
                    int open = Integer.parseInt(row.get(4));
                    int close = Integer.parseInt(row.get(5));
                    if (open != -1) {
                        channelItems.get(open).setCheck(true);
                    }
                    if (close != -1) {
                        channelItems.get(close).setCheck(true);
                    }
                }
            }
        }
    }

    /**
     * Sets the value and click handling of one sensor row; the type row stores the SensorType
     * code, not the list position.
     */
    private void bindRightItem(int position, List<String> options, LinearLayout linearLayout, TextView tv1, TextView tv2) {
        switch (position) {
            case 0://传感器类型

                tv2.setText(sensorNameOfType(Integer.parseInt(config.get(0))));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = Integer.parseInt(config.get(0));
                        // The preselection converts config[0] back to a name and finds that name
                        // in sensorTypeNames.
                        ChoicePickerPopup.create(L_BaseAddDvActivity.this, sensorTypeNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        // Stores the code of the picked name and rebuilds the name
                                        // as the type name followed by the address, so address "3"
                                        // yields the type name ending in "3".
                                        config.set(0, typeOfSensorName(sensorTypeNames.get(index)) + "");
                                        tv2.setText(sensorTypeNames.get(index));
                                        config.set(1, sensorTypeNames.get(index) + config.get(3));//name
                                        adapter.notifyDataSetChanged();
                                    }
                                }).showSelected(sensorTypeNames.indexOf(sensorNameOfType(index)));
                    }
                });

                break;
            case 1://传感器名称
                tv2.setText(config.get(1));
                // Sensors of type code 1028 pick their name from deviceNames; other types get free
                // text that is refused when it matches a deviceNames entry.
                if (!config.get(0).equals("1028")) {
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumberInputPopup.create(L_BaseAddDvActivity.this, "设备名称")
                                    .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String newValue) {
                                            // Re-entering the current name is ignored without a
                                            // message.
                                            if (newValue.equals(config.get(1)))
                                                return;
                                            if (isDeviceNameUnique(newValue)) {
                                                config.set(1, newValue);
                                                tv2.setText(config.get(1));
                                            } else {
                                                showToast("名称不能重复！");
                                            }
                                        }
                                    }).show(linearLayout, config.get(1));
                        }
                    });
                } else {
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChoicePickerPopup popup = ChoicePickerPopup.create(L_BaseAddDvActivity.this, deviceNames)
                                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            config.set(1, deviceNames.get(index));
                                            tv2.setText(config.get(1));
                                        }
                                    });
                            popup.showSelected(deviceNames.indexOf(config.get(1)));
                        }
                    });
                }

                break;
            case 2://安装区域
                // config[2] is the zone index for sensors.
                tv2.setText(options.get(Integer.parseInt(config.get(2))));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoicePickerPopup.create(L_BaseAddDvActivity.this, options)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        config.set(2, index + "");
                                        tv2.setText(options.get(index));
                                    }
                                }).showSelected(Integer.parseInt(config.get(2)));
                    }
                });
                break;

            case 3://地址
                tv2.setText(config.get(3));

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup limits input to whole numbers from 1 to 255; a value already
                        // used by a sensor of the same type is refused with a toast and config[3]
                        // keeps its old value.
                        InputPopup.create(L_BaseAddDvActivity.this, "地址1-255", "").setRange(1, 255).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new InputPopup.InputConfirmListener() {

                            @Override
                            public void onConfirm(String newValue, String showText) {
                                if (isAddressUnique(newValue, config.get(0))) {
                                    config.set(3, newValue);
                                    tv2.setText(config.get(3));
                                } else {
                                    showToast("地址不能冲突！");
                                }

                            }
                        }).show(linearLayout, config.get(3));
                    }
                });

                break;
        }
    }

    /**
     * Maps a type name to its code by scanning every SensorType entry; the last match wins and 0
     * is returned when none matches.
     */
    private int typeOfSensorName(String name) {
        int matchedType = 0;
        for (L_GetParamId22.ParamBean.SensorTypeBean sensorType : paramId22.getParam().getSensorType()) {
            int type = sensorType.getT();
            String entryName = sensorType.getN();
            if (name.equals(entryName)) {
                matchedType = type;
            }
        }

        return matchedType;
    }

    /**
     * Reverse of typeOfSensorName: the last entry with this code gives the name, and "" is
     * returned when none matches.
     */
    private String sensorNameOfType(int type) {
        String matchedName = "";
        for (L_GetParamId22.ParamBean.SensorTypeBean sensorType : paramId22.getParam().getSensorType()) {
            int entryType = sensorType.getT();
            String name = sensorType.getN();
            if (type == entryType) {
                matchedName = name;
            }
        }
        return matchedName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_add_dv_l;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the recyclerView field from the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public void onCreateView() {
        // Injection must come first: initTitle, the lists below and the adapter all read title,
        // type or paramId22.
        ARouter.getInstance().inject(this);
        initTitle();
        sensorTypeNames.clear();

        for (L_GetParamId22.ParamBean.SensorTypeBean sensorTypeBean : paramId22.getParam().getSensorType()) {
            sensorTypeNames.add(sensorTypeBean.getN());
        }

        if (type == 0) {
            // Captions are 1-based (Y1 upward) while config and points use 0-based indices into
            // this list.
            for (int i = 1; i <= 8; i++) {
                channelItems.add(new ListBean("FN-CH32 Y" + i, false));
            }
        } else if (type == 1) {
            for (int i = 1; i <= 16; i++) {
                channelItems.add(new ListBean("FN-CE16 Y" + i, false));
            }
        }

        if (type == 1 | type == 0) {
            initDefaultPoints();

        } else {
            // Sensor defaults: type code 0, name "室外气象站", zone 0, address 1.
            config.add("0");
            config.add("室外气象站");
            config.add("0");
            config.add("1");

            deviceNames.clear();
            for (L_GetParamId22.ParamBean.Ap224Bean appliances : paramId22.getParam().getAp224()) {
                for (List<String> ap : appliances.getCU()) {
                    String appType = ap.get(0);
                    String apName = ap.get(1);

                    // Only CU entries whose first element is "4" become deviceNames.
                    if (appType.equals("4")) {
                        deviceNames.add(apName);
                    }
                }
            }

        }

        layoutManager = new LinearLayoutManager(this);
        // Types 0 and 1 get the six-row device form, every other type the four-row sensor form.
        if (type == 0 | type == 1) {
            adapter = new ItemAdapter(this, Arrays.asList(labels));
        } else {
            adapter = new ItemAdapter(this, Arrays.asList(sensorLabels));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Receives messages posted under tag "ServiceToActivity"; only code 305, whose data is a
     * QmttBean carrying a JSON string, is parsed.
     */
    @org.simple.eventbus.Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult busBean) {
        switch (busBean.getCode()) {
            case 305: {
                QmttBean qmttBean = (QmttBean) busBean.getData();
                String jsonData = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // getString throws JSONException when MsgType is absent, so such a message
                    // only has its stack trace printed.
                    String MsgType = jsonObject.getString("MsgType");
                    if (MsgType.equals("statusTopic")) {
                    } else {
                        // Every message except statusTopic is logged with Timber.e.
                        timber.log.Timber.e(jsonData);
                        if (MsgType.equals("getParamTopic")) {
                        } else if (MsgType.equals("modifyParamTopic")) {
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

}
