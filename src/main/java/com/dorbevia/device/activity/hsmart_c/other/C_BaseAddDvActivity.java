/*
 * Drives a form that adds one entry to a parameter set received as an extra: either a controlled
 * device on one of 16 points (type 0 or 1) or a sensor (any other type). The form's values live in
 * the shared list rowValues. RecyclerView rows display its slots, and the picker and editor
 * classes rewrite them; each row binding attaches a fresh click listener for its slot. The confirm
 * action validates against existing rows, appends rowValues to the parameter set, posts the
 * updated set under tag "GetParam22" and closes.
 */
package com.dorbevia.device.activity.hsmart_c.other;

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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@Route(path = "/device/C_BaseAddDvActivity")
public class C_BaseAddDvActivity extends BaseAppActivity {

    //页面跳转需要帮顶
    @Autowired(name = "getParamId22")
    public HC_GetParamId22 paramInfo;
    @Autowired(name = "title")
    public String pageTitle;
    @Autowired(name = "type")
    public int deviceType;

    @Autowired(name = "kzIndex")
    public int controlIndex;

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;

    public DeviceAdapter adapter;
    public LinearLayoutManager layoutManager;

    public String[] deviceFieldNames;
    public String[] sensorFieldNames;
    public String[] brandNames;
    public String[] deviceTypeNames;

    /**
     * String indices of points that no existing row uses, filled by computeFreePoints;
     * DeviceTypePicker, NameEditor and saveDevice check its size.
     */
    public List<String> freePoints = new ArrayList<>();
    public List<ListBean> points = new ArrayList<>();
    /**
     * For devices: slot 0 is "0", 1 the kind index, 2 the name, 3 the point count, 4 the open
     * index, 5 the close index ("-1" when unused) and 6 "0.5". For sensors: slot 0 is the type
     * code, 1 the name, 2 "0" and 3 the address.
     */
    public List<String> rowValues = new ArrayList<>();
    public List<String> usedChannelIds = new ArrayList<>();

    /**
     * Open and close point indices as strings; the confirm action refuses the entry when they are
     * equal.
     */
    public String openPoint = "0";
    public String closePoint = "1";

    /**
     * Calls dismiss after five seconds unless cancelled first; saveDevice starts and cancels it
     * around the save.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Clears every check flag, then marks the open and close points of existing rows. All rows
     * count when deviceType is 0; otherwise only the row at controlIndex counts. A stored "-1"
     * marks no point; for example, a row with open "2" and close "5" checks points 2 and 5.
     */
    public final void refreshChecks() {
        for (ListBean listBean : points) {
            listBean.setCheck(false);
        }

        if (deviceType == 0) {
            for (List<String> device : paramInfo.getParam().getCh32()) {
                int open = Integer.parseInt(device.get(4));
                int close = Integer.parseInt(device.get(5));
                if (open != -1) points.get(open).setCheck(true);
                if (close != -1) points.get(close).setCheck(true);
            }
        } else {
            // A null or empty row at controlIndex marks no points.
            if (paramInfo.getParam().getCh32().get(controlIndex) != null && paramInfo.getParam().getCh32().get(controlIndex).size() > 0) {
                List<String> device = paramInfo.getParam().getCh32().get(controlIndex);
                int open = Integer.parseInt(device.get(4));
                int close = Integer.parseInt(device.get(5));
                if (open != -1) points.get(open).setCheck(true);
                if (close != -1) points.get(close).setCheck(true);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_add_dv_c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(v -> {

                    // For controlled devices, the name in slot 2 must not match an existing one.
                    // For sensors, the name in slot 1 must be unused and the address in slot 3
                    // must be free for the type code in slot 0.
                    if (deviceType == 0 | deviceType == 1) {
                        DebugLog.log("openPoint:" + openPoint);
                        DebugLog.log("closePoint:" + closePoint);
                        if (openPoint.equals(closePoint)) {
                            showToast(getString(R.string.dwct));
                        } else {
                            if (isChannelAvailable(rowValues.get(2))) {
                                saveDevice();
                            } else {
                                showToast(getString(R.string.mcbncf));
                            }
                        }
                    } else {
                        if (isSensorIdUnused(rowValues.get(1))) {
                            if (isSensorPositionFree(rowValues.get(3), rowValues.get(0))) {
                                saveDevice();
                            } else {
                                showToast(getString(R.string.tlxcgqdzbncf));
                            }
                        } else {
                            showToast(getString(R.string.mcbncf));
                        }
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        deviceFieldNames = new String[]{getString(R.string.qy), getString(R.string.sblx), getString(R.string.sbmc), getString(R.string.kscdw), getString(R.string.gscdw)};
        sensorFieldNames = new String[]{getString(R.string.cgqlx), getString(R.string.cgqmc), getString(R.string.qy), getString(R.string.dz)};
        brandNames = new String[]{getString(R.string.swqxz), getString(R.string.dctrcgq), getString(R.string.sctrcgq), getString(R.string.sctrcgq_), getString(R.string.syscgq), getString(R.string.wyscgq), getString(R.string.lyscgq), getString(R.string.eccgq), getString(R.string.rycgq), getString(R.string.szsys), "CO2", getString(R.string.swcgq_)};
        deviceTypeNames = new String[]{getString(R.string.tfc), getString(R.string.lm_), getString(R.string.jwsb), getString(R.string.jwsb_), getString(R.string.mw), getString(R.string.xhfj), getString(R.string.jrhhf), getString(R.string.trjr), getString(R.string.bgsb), getString(R.string.co2sb), getString(R.string.slhc), getString(R.string.zdyddsb), getString(R.string.zdysdsb),getString(R.string.bjsb),getString(R.string.shbsb)};

        // Injection has to come first, because initTitle reads pageTitle and everything below
        // reads deviceType and paramInfo.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();
        //点位变量赋值
        if (deviceType == 0) {
            // Both device types get the same 16 points, named "Y1" to "Y16" with indices 0 to 15.
            for (int i = 1; i <= 16; i++) {
                points.add(new ListBean("Y" + i, false));
            }
        } else if (deviceType == 1) {
            for (int i = 1; i <= 16; i++) {
                points.add(new ListBean("Y" + i, false));
            }
        }
        //计算空闲点位
        if (deviceType == 0 | deviceType == 1) {
            computeFreePoints();
        } else {
            // Sensor defaults: type code "0", that code's label as the name, "0" in slot 2 and
            // address "1".
            rowValues.add("0");
            rowValues.add(getString(R.string.swqxz));
            rowValues.add("0");
            rowValues.add("1");
            // Gathers column 2 of every channel row for IdEditor and ChannelPicker.
            usedChannelIds.clear();
            for (List<String> i : paramInfo.getParam().getCh32()) {
                usedChannelIds.add(i.get(2));
            }
        }

        layoutManager = new LinearLayoutManager(this);

        // Row labels come from deviceFieldNames (5 rows) or sensorFieldNames (4 rows); each row
        // index selects which rowValues slot that row shows.
        if (deviceType == 0 | deviceType == 1) {
            adapter = new DeviceAdapter(this, Arrays.asList(deviceFieldNames));
        } else {
            adapter = new DeviceAdapter(this, Arrays.asList(sensorFieldNames));
        }


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(final ApiResult event) {
        // Only results with code 305 are read; the payload's MsgType decides logging, and every
        // message except "statusTopic" is logged.
        if (event.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) event.getData();

            String response = qmttBean.getJson();

            try {
                JSONObject jObj = new JSONObject(response);
                String MsgType = jObj.getString("MsgType");
                if (!MsgType.equals("statusTopic")) {
                    Timber.e(response);
                }
                if (MsgType.equals("getParamTopic")) {

                } else if (MsgType.equals("modifyParamTopic")) {

                }
            } catch (JSONException e) {
                // A payload that is not valid JSON, or that lacks MsgType, only prints the stack
                // trace.
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds rowValues with device defaults and takes the open and close points from the lowest
     * free indices. For example, if existing rows use points 0, 1 and 2, freePoints starts with
     * "3" and "4", so open is "3" and close is "4". With one free point, the kind becomes index 2,
     * a one-point kind in DeviceTypePicker, and close becomes "-1". With no free point, both are
     * "-1".
     */
    public final void computeFreePoints() {
        // refreshChecks must run first, because the free list is read from the check flags.
        refreshChecks();

        rowValues.clear();
        rowValues.add("0");
        rowValues.add("0");
        rowValues.add(getString(R.string.tfc));
        rowValues.add("2");

        freePoints.clear();
        for (int i = 0; i < points.size(); i++) {
            if (!points.get(i).isCheck()) {
                freePoints.add(i + "");
            }
        }

        if (freePoints.size() < 2) {
            if (freePoints.size() < 1) {
                openPoint = "-1";
                closePoint = "-1";
                rowValues.add("-1");
                rowValues.add("-1");
            } else {
                openPoint = freePoints.get(0);
                closePoint = "-1";
                rowValues.add(freePoints.get(0));
                rowValues.add("-1");
                rowValues.set(1, "2");
                rowValues.set(2, getString(R.string.jwsb));
            }
        } else {
            openPoint = freePoints.get(0);
            closePoint = freePoints.get(1);
            rowValues.add(freePoints.get(0));
            rowValues.add(freePoints.get(1));
        }
        // Slot 6 is appended last, so it lands at index 6 in every branch.
        rowValues.add("0.5");
    }

    /**
     * Binds a device row. Row 0 is hidden, row 1 shows the kind, row 2 the name, row 3 the open
     * point from slot 4 and row 4 the close point from slot 5; a point row holding "-1" is hidden.
     */
    public final void updatePointRow(int index, List<String> contents, LinearLayout layout, TextView tv1, TextView tv2) {
        layout.setVisibility(View.VISIBLE);
        switch (index) {
            case 0:
                layout.setVisibility(View.GONE);
                break;
            case 1:
                // This local shadows the deviceType field and holds the kind index from slot 1.
                int deviceType = Integer.parseInt(rowValues.get(1));
                tv2.setText(deviceTypeNames[deviceType]);
                layout.setOnClickListener(new DeviceTypePicker(this, tv2));
                break;
            case 2:
                tv2.setText(rowValues.get(2));
                layout.setOnClickListener(new NameEditor(this, tv2, layout));
                break;
            case 3:
                if (Integer.parseInt(rowValues.get(4)) == -1) {
                    layout.setVisibility(View.GONE);
                    tv1.setText(R.string.scdw);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    tv2.setText(points.get(Integer.parseInt(rowValues.get(4))).getName());
                    // Each rebind writes the shown index back to openPoint, keeping it in step
                    // with slot 4 for the confirm check.
                    openPoint = (Integer.parseInt(rowValues.get(4))) + "";
                    layout.setOnClickListener(new OpenPointPicker(this, tv2, layout));
                }
                break;
            case 4:
                if (Integer.parseInt(rowValues.get(5)) == -1) {
                    layout.setVisibility(View.GONE);
                    tv1.setText(R.string.scdw);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    tv2.setText(points.get(Integer.parseInt(rowValues.get(5))).getName());
                    closePoint = (Integer.parseInt(rowValues.get(5))) + "";
                    layout.setOnClickListener(new ClosePointPicker(this, tv2, layout));
                }
                break;
        }
    }

    /**
     * Binds a sensor row: row 0 shows the type label, row 1 the name, row 2 is hidden and row 3
     * shows the address.
     */
    public final void updateSensorRow(int index, List<String> contents, LinearLayout layout, TextView tv1, TextView tv2) {
        layout.setVisibility(View.VISIBLE);
        switch (index) {
            case 0:
                tv2.setText(codeToLabel(Integer.parseInt(rowValues.get(0))));
                layout.setOnClickListener(new BrandPicker(this, tv2));
                break;
            case 1:
                tv2.setText(rowValues.get(1));
                // For type code "1028", the name is picked from existing channel names instead of
                // being typed.
                if (!rowValues.get(0).equals("1028")) {
                    layout.setOnClickListener(new IdEditor(this, tv2, layout));
                } else {
                    layout.setOnClickListener(new ChannelPicker(this, tv2));
                }
                break;
            case 2:
                layout.setVisibility(View.GONE);
                break;
            case 3:
                tv2.setText(rowValues.get(3));
                layout.setOnClickListener(new AddressEditor(this, tv2, layout));
                break;
        }
    }

    /**
     * Returns false when name equals column 2 of any channel row, or column 0 joined with column
     * 2. For example, a row ["0","3","Fan"] rejects both "Fan" and "0Fan"; an empty list gives
     * true.
     */
    public final boolean isChannelAvailable(String name) {
        boolean sameName = true;
        for (List<String> contents : paramInfo.getParam().getCh32()) {
            if (name.equals(contents.get(2))) {
                sameName = false;
                break;
            }
        }
        for (List<String> contents : paramInfo.getParam().getCh32()) {
            if (name.equals(contents.get(0) + contents.get(2))) {
                return false;
            }
        }
        return sameName;
    }

    /**
     * True when no sensor row has this name in column 1.
     */
    public final boolean isSensorIdUnused(String id) {
        for (List<String> contents : paramInfo.getParam().getSensor()) {
            if (id.equals(contents.get(1))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when id is not among usedChannelIds.
     */
    public final boolean isIdUnused(String id) {
        for (String used : usedChannelIds) {
            if (id.equals(used)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a sensor type code to its label; any code not listed gives an empty string.
     */
    public final String codeToLabel(int code) {
        String label = "";
        switch (code) {
            case 0:
                label = getString(R.string.swqxz);
                break;
            case 768:
                label = getString(R.string.dctrcgq);
                break;
            case 769:
                label = getString(R.string.sctrcgq);
                break;
            case 770:
                label = getString(R.string.sctrcgq_);
                break;
            case 256:
                label = getString(R.string.syscgq);
                break;
            case 257:
                label = getString(R.string.wyscgq);
                break;
            case 258:
                label = getString(R.string.lyscgq);
                break;
            case 1024:
                label = getString(R.string.eccgq);
                break;
            case 1025:
                label = getString(R.string.rycgq);
                break;
            case 1026:
                label = getString(R.string.szsys);
                break;
            case 1028:
                label = getString(R.string.swcgq_);
                break;
            case 512:
                label = getString(R.string.co2cgq);
                break;
            case 513:
                label = getString(R.string.nh3cgq);
                break;
            case 516:
                label = getString(R.string.twys);
                break;
            case 515:
                label = getString(R.string.qtsys);
                break;
            case 1027:
                label = getString(R.string.phcgq);
                break;
            case 514:
                label = getString(R.string.h2scgq);
                break;
        }
        return label;
    }

    /**
     * Parallel to brandNames: BrandPicker stores the code found at the same index as the chosen
     * label.
     */
    public String[] brandCodes = {"0", "768", "769", "770", "256", "257", "258", "1024", "1025", "1026", "512", "1028"};

    /**
     * A device entry needs at least one free point. The rowValues list itself is appended to the
     * channel or sensor rows; for type 1, a missing channel list is created first. The updated
     * parameters are then posted under "GetParam22" and the screen closes.
     */
    public final void saveDevice() {
        if (deviceType == 0 | deviceType == 1) {
            if (freePoints.size() < 1) {
                showToast(getString(R.string.ywbz));
                return;
            }
        }

        timeoutTimer.start();
        showControl();

        if (deviceType == 0) {
            paramInfo.getParam().getCh32().add(rowValues);
        } else if (deviceType == 1) {
            if (paramInfo.getParam().getCh32() != null) {
                paramInfo.getParam().getCh32().add(rowValues);
            } else {
                List<List<String>> ch32 = new ArrayList<>();
                ch32.add(rowValues);
                paramInfo.getParam().setCh32(ch32);
            }
        } else {
            paramInfo.getParam().getSensor().add(rowValues);
        }

        // Logs the sensor count after the addition.
        DebugLog.log(getString(R.string.cgqsl1) + paramInfo.getParam().getSensor().size());
        timeoutTimer.cancel();
        dismiss();
        showToast(getString(R.string.czcg));
        EventBus.getDefault().post(new ApiResult(1, paramInfo), "GetParam22");
        finish();
    }

    public final boolean isSensorPositionFree(String position, String c_id) {
        for (List<String> sensor : paramInfo.getParam().getSensor()) {
            if (sensor.get(0).equals(c_id) && sensor.get(3).equals(position)) {
                return false;
            }
        }
        return true;
    }

    public class DeviceAdapter extends BaseAdapter<String> {

        public DeviceAdapter(Context mContext, List<String> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int i, List<String> contents) {
            // Keeping the holder out of recycling stops views bound with slot-specific listeners
            // from being reused for another row.
            viewHolder.setIsRecyclable(false);
            // Rows stay unbound until paramInfo exists.
            if (paramInfo == null) {
                return;
            }
            LinearLayout layout = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            TextView tv1 = (TextView) viewHolder.getView(R.id.tv1);
            TextView tv2 = (TextView) viewHolder.getView(R.id.tv2);
            ImageView iv1 = (ImageView) viewHolder.getView(R.id.iv1);
            // The row label is the field name at the same index.
            tv1.setText(contents.get(i));
            iv1.setVisibility(View.VISIBLE);
            if (deviceType == 0 | deviceType == 1) {
                updatePointRow(i, null, layout, tv1, tv2);
            } else {
                updateSensorRow(i, null, layout, tv1, tv2);
            }
        }
    }
}
