/*
 * Lets the user define one new controller output or sensor and appends it to a GetParamId22
 * configuration received through the route's extras. deviceType 0 and 1 build a 32- or 16-channel
 * table and edit a seven-field controller row; any other value edits a four-field sensor row. In
 * both cases the row being built lives in selectList: ItemAdapter reads it on every bind and its
 * popups write back into it, while openPoint and closePoint mirror the chosen channels. The title
 * bar's confirm button runs the uniqueness checks and then saveDeviceConfig. That method adds
 * selectList to the matching list in getParamId22, posts the whole object on the event bus under
 * "GetParam22" and closes the screen.
 */
package com.dorbevia.device.activity.hsmart.area.other;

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
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;

import debug.DebugLog;
import app.bar.TitleBar;
import event2.ApiResult;
import timber.log.Timber;
import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Opened through ARouter at this path. getParamId22 must arrive non-null, because onCreateView
 * dereferences it without a check.
 */
@Route(path = "/device/BaseAddDvActivity")
public class BaseAddDvActivity extends BaseAppActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Kept as a field so popup callbacks can call notifyDataSetChanged and rebind every row after
     * a choice changes other fields.
     */
    private ItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    @Autowired(name = "type")
    public int deviceType;
    /**
     * Row labels for controllers. Rows 0 to 5 edit selectList indices 0, 1, 2, 4, 5 and 6. Index 3
     * (point count) has no row of its own and is set only as a side effect of the device type
     * choice.
     */
    private String[] projectData;
    /**
     * Row labels for sensors; row n edits selectList index n.
     */
    private String[] optionNames;
    /**
     * One entry per channel, whose check flag means the channel is already used by a saved row;
     * markTaken refreshes the flags. It stays empty for sensor types.
     */
    private List<ListBean> list = new ArrayList<>();
    // 控制器: [区域, 设备类型, 设备名称, 点位数, 开启通道, 关闭通道, 功率]
    // 传感器: [传感器类型, 传感器名称, 区域, 地址]
    private List<String> selectList = new ArrayList<>();
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "kzIndex")
    public int kzIndex;
    @Autowired(name = "getParamId22")
    public GetParamId22 getParamId22;
    /**
     * Channel indices as strings, with "-1" meaning no channel. The confirm button refuses to save
     * when the two are equal.
     */
    private String openPoint = "0";
    private String closePoint = "1";
    /**
     * Filled once in onCreateView for sensor types. Type "1028" picks its name from this list, and
     * names typed for other types must not equal any entry.
     */
    private List<String> availableAP224Addresses = new ArrayList<>();//AP224中状态为4的地址
    private String[] sourceTypeNames;
    private String[] overHeadOptions;
    /**
     * Parallel to sourceTypeNames: choosing display index i stores sourceType[i] as the type code,
     * so index 4 stores "256" and index 0 stores "0".
     */
    private String[] sourceType = new String[]{
            "0", "768", "769", "770", "256", "257", "258",
            "1024", "1025", "1026", "512", "1028"};
    /**
     * Names from the configuration's sensor type table, in table order. When that table is
     * non-empty, onTongDaoName offers these instead of the fixed arrays.
     */
    private List<String> getSensorNames = new ArrayList<>();
    //当前未使用的通道
    private List<String> pointUnusedAddress = new ArrayList<>();
    /**
     * Ticks do nothing; if five seconds pass before cancel() is called, onFinish calls dismiss().
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_add_dv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must run before anything below reads deviceType, kzIndex, title or getParamId22, since
        // those are filled only by the injector.
        ARouter.getInstance().inject(this);
        projectData = new String[]{getString(R.string.qy), getString(R.string.sblx),
                getString(R.string.sbmc), getString(R.string.kscdw),
                getString(R.string.gscdw), getString(R.string.gl)};
        optionNames = new String[]{getString(R.string.cgqlx), getString(R.string.cgqmc),
                getString(R.string.qy), getString(R.string.dz)};
        sourceTypeNames = new String[]{getString(R.string.swqxz),
                getString(R.string.dctrcgq), getString(R.string.sctrcgq),
                getString(R.string.sctrcgq_), getString(R.string.syscgq),
                getString(R.string.wyscgq), getString(R.string.lyscgq),
                getString(R.string.eccgq), getString(R.string.rycgq),
                getString(R.string.szsys), "CO2", getString(R.string.swcgq_)
        };
        overHeadOptions = new String[]{getString(R.string.tfc), getString(R.string.lm_),
                getString(R.string.jwsb), getString(R.string.jwsb_),
                getString(R.string.mw), getString(R.string.xhfj),
                getString(R.string.jrhhf), getString(R.string.trjr),
                getString(R.string.bgsb), getString(R.string.co2sb),
                getString(R.string.slhc), getString(R.string.zdyddsb),
                getString(R.string.zdysdsb), getString(R.string.bjsb),
                getString(R.string.shbsb)};
        // A null sensor type table leaves this list empty; onTongDaoName then falls back to
        // sourceTypeNames and findSourceTypeNe1.
        getSensorNames.clear();
        if (getParamId22.getParam().getSensorType() != null) {
            for (GetParamId22.ParamBean.SensorTypeBean ParamBean : getParamId22.getParam().getSensorType()) {
                String name = ParamBean.getN();//名称
                getSensorNames.add(name);
            }
        }
        // Placed after inject because the title bar reads the injected title.
        initTitle();
        // Entry i-1 is named Yi (for example "FN-CH32 Y1" at index 0). Channel numbers stored in
        // rows are these 0-based positions.
        if (deviceType == 0) {
            for (int i = 1; i <= 32; i++) {
                list.add(new ListBean("FN-CH32 Y" + i, false));
            }
        } else if (deviceType == 1) {
            for (int i = 1; i <= 16; i++) {
                list.add(new ListBean("FN-CE16 Y" + i, false));
            }
        }
        // onRecoveryDefault needs list to be built first, because markTaken indexes into it.
        if (deviceType == 1 | deviceType == 0) {
            onRecoveryDefault();

        } else {
            // Sensor defaults: type code "0", name R.string.swqxz (the same text findSourceTypeNe1
            // gives for 0), zone index "0" and address "1".
            selectList.add("0");
            selectList.add(getString(R.string.swqxz));
            selectList.add("0");
            selectList.add("1");
            // Each CU row is read as [state, address], and only addresses whose state is "4" are
            // kept; a row with fewer than two elements throws.
            availableAP224Addresses.clear();
            for (GetParamId22.ParamBean.Ap224Bean ap224Bean : getParamId22.getParam().getAp224()) {
                for (List<String> num : ap224Bean.getCU()) {
                    String state = num.get(0);
                    String address = num.get(1);
                    if (state.equals("4")) {
                        availableAP224Addresses.add(address);
                    }
                }
            }
        }
        layoutManager = new LinearLayoutManager(this);
        if (deviceType == 0 | deviceType == 1) {
            // The adapter position equals the row index that onSelectSourceType and onTongDaoName
            // switch on.
            adapter = new ItemAdapter(this, Arrays.asList(projectData));
        } else {
            adapter = new ItemAdapter(this, Arrays.asList(optionNames));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the title bar with a right-side confirm button that validates selectList before
     * saveDeviceConfig is allowed to run.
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
                        // For controllers, equal channels are rejected first; for example, both
                        // stay "-1" when no channel is free, which shows the dwct toast. After
                        // that the device name must be unused.
                        if (deviceType == 1 | deviceType == 0) {
                            DebugLog.log("openPoint:" + openPoint);
                            DebugLog.log("closePoint:" + closePoint);
                            if (openPoint.equals(closePoint)) {
                                showToast(getString(R.string.dwct));
                                return;
                            }
                            if (isAvailableAddress(selectList.get(2))) {//名称不能重复
                                saveDeviceConfig();
                            } else {
                                showToast(getString(R.string.mcbncf));
                            }
                        } else {
                            // For sensors, the name must be unused, and then the address must not
                            // repeat within the same type code.
                            if (isSensorNameAvailable(selectList.get(1))) {//不能重名
                                //同类型传感器地址不能重复
                                if (checkTongdaoLinkNameNotSame(selectList.get(3), selectList.get(0))) {
                                    saveDeviceConfig();
                                } else {
                                    showToast(getString(R.string.tlxcgqdzbncf));
                                }
                            } else {
                                showToast(getString(R.string.mcbncf));
                            }
                        }
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Builds the default controller row. For example, if saved rows use channels 0 and 1,
     * markTaken checks those two entries, pointUnusedAddress becomes ["2","3",...], and the row
     * becomes [0, 0, tfc name, 2, 2, 3, 0.5].
     */
    private void onRecoveryDefault() {
        markTaken();
        selectList.clear();
        selectList.add("0");
        selectList.add("0");
        selectList.add(getString(R.string.tfc));
        selectList.add("2");
        pointUnusedAddress.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isCheck()) {
                pointUnusedAddress.add(i + "");
            }
        }
        // With no free channel both channels are "-1". With exactly one, the row switches to a
        // single-channel setup. Otherwise the first two free channels are used.
        if (pointUnusedAddress.size() < 2) {
            if (pointUnusedAddress.size() < 1) {
                openPoint = "-1";
                closePoint = "-1";
                selectList.add("-1");//开启通道
                selectList.add("-1");//关闭通道
            } else {
                openPoint = pointUnusedAddress.get(0);
                closePoint = "-1";
                selectList.add(pointUnusedAddress.get(0));//开启通道
                selectList.add("-1");//关闭通道
                // Device type index 2 is among the single-channel indices in onSelectSourceType,
                // so the type, its name jwsb and point count "1" stay consistent with the "-1"
                // close channel.
                selectList.set(1, "2");
                selectList.set(2, getString(R.string.jwsb));
                selectList.set(3, "1");
            }
        } else {
            openPoint = pointUnusedAddress.get(0);
            closePoint = pointUnusedAddress.get(1);
            selectList.add(pointUnusedAddress.get(0));//开启通道
            selectList.add(pointUnusedAddress.get(1));//关闭通道
        }
        // Index 6 is power; the value is stored as text without a unit.
        selectList.add("0.5");//功率默认0.5KW
    }

    //标记被占用的通道号
    private void markTaken() {
        for (ListBean lb : list) {
            lb.setCheck(false);
        }
        // Only deviceType 0 reads CH32 rows. Any other value reads the CFG of CE16 controller
        // kzIndex, which must be a valid index into getCh16().
        if (deviceType == 0) {//FN-CH32
            for (List<String> ints : getParamId22.getParam().getCh32()) {
                int open = Integer.parseInt(ints.get(4));
                int close = Integer.parseInt(ints.get(5));
                if (open != -1) {
                    list.get(open).setCheck(true);
                }
                if (close != -1) {
                    list.get(close).setCheck(true);
                }
            }
        } else {//FN-CE16
            if (getParamId22.getParam().getCh16().get(kzIndex).getCFG() != null) {
                if (getParamId22.getParam().getCh16().get(kzIndex).getCFG().size() > 0) {
                    for (List<String> ints : getParamId22.getParam().getCh16().get(kzIndex).getCFG()) {
                        int open = Integer.parseInt(ints.get(4));
                        int close = Integer.parseInt(ints.get(5));
                        if (open != -1) {
                            list.get(open).setCheck(true);
                        }
                        if (close != -1) {
                            list.get(close).setCheck(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when a saved sensor has the same type code in field 0 and the same address in
     * field 3. For example, type "256" with address "5" clashes only with a row holding "256" and
     * "5"; the same address under another type passes.
     */
    private boolean checkTongdaoLinkNameNotSame(String strName, String type) {
        boolean pass = true;
        for (List<String> ints : getParamId22.getParam().getSensor()) {
            if (ints.get(0).equals(type)) {
                if (ints.get(3).equals(strName)) {//地址不能重复
                    pass = false;
                    break;
                }
            }
        }
        return pass;
    }

    /**
     * Checks the device name against field 2 of every CE16 controller's entries and against every
     * CH32 entry. Returns true when no match is found.
     */
    private boolean isAvailableAddress(String s) {
        boolean pass = true;
        for (GetParamId22.ParamBean.Ch16Bean ch16Bean : getParamId22.getParam().getCh16()) {
            if (ch16Bean.getCFG() == null) {
                continue;
            }
            for (List<String> sss : ch16Bean.getCFG()) {
                // break leaves only this controller's loop. The remaining controllers are still
                // scanned, but pass cannot become true again.
                if (s.equals(sss.get(2))) {
                    pass = false;
                    break;
                }
            }
        }
        for (List<String> sss : getParamId22.getParam().getCh32()) {
            if (s.equals(sss.get(2))) {
                pass = false;
                break;
            }
        }
        return pass;
    }

    /**
     * Returns false when the exact string (equals, so case-sensitive) is already field 1 of some
     * saved sensor row.
     */
    private boolean isSensorNameAvailable(String s) {
        boolean pass = true;
        for (List<String> ints : getParamId22.getParam().getSensor()) {
            if (s.equals(ints.get(1))) {
                pass = false;
                break;
            }
        }
        return pass;
    }

    /**
     * Returns false when address equals any collected state-4 AP224 address; an empty list lets
     * every value through.
     */
    private boolean isAvailable_port(String address) {
        boolean pass = true;
        for (String usedAddress : availableAP224Addresses) {
            if (address.equals(usedAddress)) {
                pass = false;
                break;
            }
        }
        return pass;
    }

    /**
     * 保存配置并通知
     */
    private void saveDeviceConfig() {
        // A controller cannot be saved when no channel was free at setup, whatever the rows show.
        if ((deviceType == 0 | deviceType == 1) && pointUnusedAddress.size() < 1) {
            showToast(getString(R.string.ywbz));
            return;
        }
        countDownTimer.start();
        showControl();
        if (deviceType == 0) {
            // The selectList object itself is appended, not a copy; finish() follows, so it is not
            // edited afterwards.
            getParamId22.getParam().getCh32().add(selectList);
        } else if (deviceType == 1) {
            if (getParamId22.getParam().getCh16().get(kzIndex).getCFG() != null) {
                getParamId22.getParam().getCh16().get(kzIndex).getCFG().add(selectList);
            } else {
                // A CE16 controller without a CFG list gets a new one that holds just this row.
                List<List<String>> sensor = new ArrayList<>();
                sensor.add(selectList);
                getParamId22.getParam().getCh16().get(kzIndex).setCFG(sensor);
            }
        } else {
            // Every deviceType other than 0 and 1 is stored as a sensor row.
            getParamId22.getParam().getSensor().add(selectList);
        }
        DebugLog.log(getString(R.string.cgqsl1) + getParamId22.getParam().getSensor().size());
        countDownTimer.cancel();
        dismiss();
        showToast(getString(R.string.czcg));
        // Code 1 carries the whole updated configuration under tag "GetParam22"; nothing is sent
        // from this method beyond this event.
        EventBus.getDefault().post(new ApiResult(1, getParamId22), "GetParam22");
        finish();
    }

    /**
     * Binds one controller row: it shows the current value from selectList and installs a click
     * handler whose popup writes the choice back into selectList.
     */
    private void onSelectSourceType(int position, List<String> zoneNames, LinearLayout rootView, TextView name,
            TextView type) {
        // The zone is stored as an index into zoneNames, and that index is also the popup's
        // preselection.
        if (position == 0) {
            type.setText(zoneNames.get(Integer.parseInt(selectList.get(0))));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows 0, 1, 2 and 5 do not open while no channel is free.
                    if (pointUnusedAddress.size() < 1) {
                        showToast(getString(R.string.dwbz));
                        return;
                    }
                    ChoicePickerPopup.create(BaseAddDvActivity.this, zoneNames)
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    selectList.set(0, "" + index);
                                    type.setText(zoneNames.get(index));
                                }
                            })
                            .showSelected(Integer.parseInt(selectList.get(0)));
                }
            });
        } else if (position == 1) {
            // The device type is stored as an index into overHeadOptions.
            int select = Integer.parseInt(selectList.get(1));
            type.setText(overHeadOptions[select]);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pointUnusedAddress.size() < 1) {
                        showToast(getString(R.string.dwbz));
                        return;
                    }
                    ChoicePickerPopup.create(BaseAddDvActivity.this, Arrays.asList(overHeadOptions))
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // These indices use one channel; the others (0, 1, 6 and 12)
                                    // need two. For example, choosing 2 sets open to the first
                                    // free channel, close to "-1" and point count to "1". Choosing
                                    // 0 with only one free channel shows dwbz and changes nothing.
                                    if (index == 2 | index == 3 | index == 4
                                            | index == 5 | index == 7 | index == 8
                                            | index == 9 | index == 10 | index == 11
                                            | index == 13 | index == 14
                                    ) {
                                        //只占用一个通道
                                        openPoint = pointUnusedAddress.get(0);
                                        closePoint = "-1";
                                        selectList.set(1, "" + index);
                                        type.setText(overHeadOptions[index]);
                                        // The device name is reset to the option label each time
                                        // the type changes.
                                        selectList.set(2, overHeadOptions[index]);
                                        selectList.set(4, openPoint);//开启通道号
                                        selectList.set(5, "-1");//关闭通道号
                                        selectList.set(3, "1");
                                    } else {
                                        if (pointUnusedAddress.size() < 2) {
                                            showToast(getString(R.string.dwbz));
                                            return;
                                        }
                                        openPoint = pointUnusedAddress.get(0);
                                        closePoint = pointUnusedAddress.get(1);
                                        selectList.set(1, "" + index);
                                        type.setText(overHeadOptions[index]);
                                        selectList.set(2, overHeadOptions[index]);
                                        selectList.set(4, openPoint);//开启通道号
                                        selectList.set(5, closePoint);//关闭通道号
                                        selectList.set(3, "2");
                                    }
                                    // Rebinding lets rows 3 and 4 hide or show according to fields
                                    // 4 and 5, and lets row 2 show the new default name.
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .showSelected(Integer.parseInt(selectList.get(1)));
                }
            });
        } else if (position == 2) {
            // The name is free text here; uniqueness is checked only on confirm.
            type.setText(selectList.get(2));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pointUnusedAddress.size() < 1) {
                        showToast(getString(R.string.dwbz));
                        return;
                    }
                    //设备名称
                    NumberInputPopup.create(BaseAddDvActivity.this, getString(R.string.sbmc))
                            .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                @Override
                                public void onConfirm(String content) {
                                    selectList.set(2, content);
                                    type.setText(selectList.get(2));
                                }
                            })
                            .show(rootView, selectList.get(2));
                }
            });
        } else if (position == 3) {
            // A "-1" open channel hides this row and swaps its label for scdw.
            if (Integer.parseInt(selectList.get(4)) == -1) {
                rootView.setVisibility(View.GONE);
                name.setText(R.string.scdw);
                return;
            }
            rootView.setVisibility(View.VISIBLE);
            type.setText(list.get(Integer.parseInt(selectList.get(4))).getName());
            // openPoint is resynced from field 4 on every bind, so it follows the row even after a
            // type change.
            openPoint = "" + Integer.parseInt(selectList.get(4));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refreshes the check flags so the popup receives the saved channel usage. A
                    // pick is stored as given; a clash with the close channel is caught only on
                    // confirm.
                    markTaken();
                    int select = Integer.parseInt(selectList.get(4));
                    CheckListPopup.create(BaseAddDvActivity.this, list)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    selectList.set(4, index + "");
                                    type.setText(list.get(index).getName());
                                    openPoint = index + "";
                                }
                            })
                            .showAt(rootView, select);
                }
            });
        } else if (position == 4) {
            // Same as the open channel row, for field 5 and closePoint.
            if (Integer.parseInt(selectList.get(5)) == -1) {
                rootView.setVisibility(View.GONE);
                name.setText(R.string.scdw);
                return;
            }
            rootView.setVisibility(View.VISIBLE);
            type.setText(list.get(Integer.parseInt(selectList.get(5))).getName());
            closePoint = "" + Integer.parseInt(selectList.get(5));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    markTaken();
                    int select = Integer.parseInt(selectList.get(5));
                    CheckListPopup.create(BaseAddDvActivity.this, list)
                            .setOnSelectListener(new CheckListPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    selectList.set(5, index + "");
                                    type.setText(list.get(index).getName());
                                    closePoint = index + "";
                                }
                            })
                            .showAt(rootView, select);
                }
            });
        } else if (position == 5) {
            // Field 6 holds the number without a unit; "kw" is added only for display.
            type.setText(selectList.get(6) + "kw");
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pointUnusedAddress.size() < 1) {
                        showToast(getString(R.string.dwbz));
                        return;
                    }
                    InputPopup.create(BaseAddDvActivity.this, getString(R.string.gl), "kw")
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String content, String unit) {
                                    selectList.set(6, content);
                                    type.setText(selectList.get(6) + "kw");
                                }
                            })
                            .show(rootView, selectList.get(6));
                }
            });
        }
    }

    /**
     * Binds one sensor row; position n shows and edits selectList index n.
     */
    private void onTongDaoName(int position, List<String> zoneNames, LinearLayout rootView, TextView name,
            TextView type) {
        if (position == 0) {
            // When the configuration supplies sensor types, their T codes and N names are used;
            // otherwise the fixed sourceType and sourceTypeNames pair is used.
            if (getParamId22.getParam().getSensorType() != null
                    && getParamId22.getParam().getSensorType().size() > 0) {
                int sensorType = Integer.parseInt(selectList.get(0));
                Timber.d("类型:" + sensorType);
                String sensorName = findSourceTypeName(sensorType);
                Timber.d("名称:" + sensorName);
                type.setText(sensorName);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int select = Integer.parseInt(selectList.get(0));
                        ChoicePickerPopup popup = ChoicePickerPopup.create(BaseAddDvActivity.this, getSensorNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        // Stores the type code found for the picked name, and
                                        // resets the name to type name plus current address, so
                                        // name "A" with address "1" gives "A1".
                                        selectList.set(0, findSensorType(getSensorNames.get(index)) + "");
                                        type.setText(getSensorNames.get(index));
                                        selectList.set(1, getSensorNames.get(index) + selectList.get(3));// 默认名称 + 地址
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                        // The current code is turned back into a name to find the preselected
                        // index, which is -1 when no table entry has that code.
                        popup.showSelected(getSensorNames.indexOf(findSourceTypeName(select)));
                    }
                });
            } else {
                type.setText(findSourceTypeNe1(Integer.parseInt(selectList.get(0))));
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup popup = ChoicePickerPopup.create(BaseAddDvActivity.this,
                                Arrays.asList(sourceTypeNames))
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        // For example, index 4 stores code "256".
                                        selectList.set(0, sourceType[index]);//序号和类型编号不一致
                                        type.setText(sourceTypeNames[index]);
                                        selectList.set(1, sourceTypeNames[index] + selectList.get(3));// 默认名称 + 地址
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                        List<String> names = Arrays.asList(sourceTypeNames);
                        // Round trip code to name through findSourceTypeNe1, then to its index in
                        // sourceTypeNames.
                        popup.showSelected(names.indexOf(findSourceTypeNe1(Integer.parseInt(selectList.get(0)))));
                    }
                });
            }
        } else if (position == 1) {
            type.setText(selectList.get(1));
            // Type "1028" takes its name from the state-4 AP224 addresses; other types accept
            // typed text.
            if (!selectList.get(0).equals("1028")) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NumberInputPopup.create(BaseAddDvActivity.this, getString(R.string.sbmc))
                                .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        // Re-entering the current name is ignored without a toast.
                                        if (content.equals(selectList.get(1))) {
                                            return;
                                        }
                                        // A typed name equal to a state-4 AP224 address is
                                        // rejected.
                                        if (isAvailable_port(content)) {
                                            selectList.set(1, content);
                                            type.setText(selectList.get(1));
                                        } else {
                                            showToast(getString(R.string.mcbncf));
                                        }
                                    }
                                })
                                .show(rootView, selectList.get(1));
                    }
                });
            } else {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup popup = ChoicePickerPopup.create(BaseAddDvActivity.this,
                                availableAP224Addresses)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        selectList.set(1, availableAP224Addresses.get(index));
                                        type.setText(selectList.get(1));
                                    }
                                });
                        // Preselects the current name, or -1 when it is not among the addresses.
                        popup.showSelected(availableAP224Addresses.indexOf(selectList.get(1)));
                    }
                });
            }
        } else if (position == 2) {
            // The zone is an index into zoneNames, as in the controller form.
            type.setText(zoneNames.get(Integer.parseInt(selectList.get(2))));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoicePickerPopup.create(BaseAddDvActivity.this, zoneNames)
                            .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    selectList.set(2, "" + index);
                                    type.setText(zoneNames.get(index));
                                }
                            })
                            .showSelected(Integer.parseInt(selectList.get(2)));
                }
            });
        } else if (position == 3) {
            type.setText(selectList.get(3));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepts integers from 1 to 255. An address already used by a sensor of the
                    // same type is rejected with dzbnct. Unlike a type change, a new address
                    // leaves the name in field 1 unchanged.
                    InputPopup.create(BaseAddDvActivity.this, getString(R.string.dz1255), "")
                            .setRange(1, 255)
                            .setNumberKind(InputPopup.NumberKind.INT)
                            .setConfirmListener(new InputPopup.InputConfirmListener() {
                                @Override
                                public void onConfirm(String content, String unit) {
                                    if (checkTongdaoLinkNameNotSame(content, selectList.get(0))) {
                                        selectList.set(3, content);
                                        type.setText(selectList.get(3));
                                    } else {
                                        showToast(getString(R.string.dzbnct));
                                    }
                                }
                            })
                            .show(rootView, selectList.get(3));
                }
            });
        }
    }

    /**
     * Scans the sensor type table; the last entry whose T equals the code wins, and "" is returned
     * when none does. The table must be non-null, which the caller checks first.
     */
    private String findSourceTypeName(int sourceType) {
        String value = "";
        for (GetParamId22.ParamBean.SensorTypeBean list : getParamId22.getParam().getSensorType()) {
            int type_row = list.getT();//类型
            String name_row = list.getN();//名称
            if (sourceType == type_row) {
                value = name_row;
            }
        }
        return value;
    }

    /**
     * Reverse of findSourceTypeName: the last entry whose N equals name gives its T, and 0 is
     * returned when none matches.
     */
    private int findSensorType(String name) {
        int value = 0;
        for (GetParamId22.ParamBean.SensorTypeBean list : getParamId22.getParam().getSensorType()) {
            int type_row = list.getT();//类型
            String name_row = list.getN();//名称
            if (name.equals(name_row)) {
                value = type_row;
            }
        }
        return value;
    }

    //传感器类型编号转换为名称
    private String findSourceTypeNe1(int code) {
        String value;
        switch (code) {
            case 0:
                value = getString(R.string.swqxz);
                break;
            case 256:
                value = getString(R.string.syscgq);
                break;
            case 257:
                value = getString(R.string.wyscgq);
                break;
            case 258:
                value = getString(R.string.lyscgq);
                break;
            case 512:
                value = getString(R.string.co2cgq);
                break;
            case 513:
                value = getString(R.string.nh3cgq);
                break;
            case 514:
                value = getString(R.string.h2scgq);
                break;
            case 515:
                value = getString(R.string.qtsys);
                break;
            case 516:
                value = getString(R.string.twys);
                break;
            case 768:
                value = getString(R.string.dctrcgq);
                break;
            case 769:
                value = getString(R.string.sctrcgq);
                break;
            case 770:
                value = getString(R.string.sctrcgq_);
                break;
            case 1024:
                value = getString(R.string.eccgq);
                break;
            case 1025:
                value = getString(R.string.rycgq);
                break;
            case 1026:
                value = getString(R.string.szsys);
                break;
            case 1027:
                value = getString(R.string.phcgq);
                break;
            case 1028:
                value = getString(R.string.swcgq_);
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * Only code 305 is handled. Its payload is cast to QmttBean and the JSON's MsgType is read;
     * any message other than statusTopic is logged. A JSONException, such as a missing MsgType, is
     * printed and the message dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            String json = ((QmttBean) result.getData()).getJson();
            try {
                String msgType = new JSONObject(json).getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.d(json);
                    if (!msgType.equals("getParamTopic")) {
                        msgType.equals("modifyParamTopic");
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
     * One row per label; binding is delegated to the form methods above, which read and write
     * selectList.
     */
    public class ItemAdapter extends BaseAdapter<String> {

        public ItemAdapter(Context context, List<String> mDatas) {
            super(context, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> mData) {
            holder.setIsRecyclable(false);//屏蔽缓存使用
            // Without a configuration, rows keep their layout but get no text or click handler.
            if (getParamId22 == null) return;
            // Zone fields in both row formats are indices into this list.
            List<String> onlyChoise = getParamId22.getParam().getZoneCfg().getNAME();//区域名称
            LinearLayout rootView = holder.getView(R.id.lin_parent);
            TextView name = holder.getView(R.id.tv1);
            TextView type = holder.getView(R.id.tv2);
            ImageView img = holder.getView(R.id.iv1);
            name.setText(mData.get(position));
            img.setVisibility(View.VISIBLE);
            // The same deviceType test as onCreateView picks the form, so row positions match the
            // label array the adapter was built with.
            if (deviceType == 0 | deviceType == 1) {
                onSelectSourceType(position, onlyChoise, rootView, name, type);
            } else {
                onTongDaoName(position, onlyChoise, rootView, name, type);
            }
        }
    }
}
