/*
 * Edits a device's time zone, longitude and latitude and shows the sunrise and sunset times those
 * values give. On creation it injects the title, builds the localized time-zone labels and fetches
 * the device record by deviceId. The fetched deviceInfo is the shared model: refreshViews renders
 * it, and every picker edits it in place. Edits stay in this in-memory record until the title
 * bar's right-hand button posts the whole record back. Row clicks are ignored until the first
 * fetch succeeds.
 */
package com.dorbevia.device.activity.bw;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseQmttEventActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.bw.GetDeviceInfo;

import java.util.Arrays;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import format.NumberFormatter;
import debug.DebugLog;
import app.util.SunTimes;
import picker.ChoicePickerPopup;
import picker.InputPopup;

@Route(path = "/device/BWLatitudeSetActivity")
public class BWLatitudeSetActivity extends BaseQmttEventActivity {
    /**
     * These view fields and the click handler are wired by BWLatitudeSetActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(3979)
    public AppCompatTextView tvSq;
    @BindView(3064)
    public LinearLayout      linSq;
    @BindView(3839)
    public TextView          tvJd;
    @BindView(2933)
    public LinearLayout      linJd;
    @BindView(4057)
    public TextView          tvWd;
    @BindView(3113)
    public LinearLayout      linWd;
    @BindView(3928)
    public TextView          tvRc;
    @BindView(3027)
    public LinearLayout      linRcsj;
    @BindView(3932)
    public TextView          tvRl;
    @BindView(3028)
    public LinearLayout      linRlsj;
    @Autowired(name = "title")
    public String            title = "";

    /**
     * Display labels, filled in onCreateView because they need string resources; position i labels
     * the offset at timeZoneValues[i].
     */
    public String[] timeZoneNames;
    /**
     * Offsets in picker order, 0 to 12 and then -1 to -12, so offset 8 sits at index 8 and offset
     * -3 at index 15.
     */
    public String[] timeZoneValues = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "-1",
            "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12"};
    /**
     * Position of the device's offset in timeZoneValues; refreshViews sets it, and the time-zone
     * picker uses it to preselect.
     */
    public int         timeZoneIndex = 0;

    public GetDeviceInfo deviceInfo;

    /**
     * Requests the record for MyApplication.deviceId; on success it replaces deviceInfo and
     * re-renders every field from it.
     */
    public final void fetchDeviceInfo() {
        OkGo.<GetDeviceInfo>get(MyApplication.appHelper.deviceInfoUrl)     // 获取设备信息
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .execute(new PlainJsonCallback<GetDeviceInfo>(this) {
                    @Override
                    public void onSuccess(Response<GetDeviceInfo> response) {
                        deviceInfo = response.body();
                        refreshViews();
                    }
                });
    }

    public final void refreshViews() {
        if (deviceInfo != null) {

            // The offset is turned into a string to match timeZoneValues: 8 becomes "8" at index
            // 8, and -5 becomes "-5" at index 17. The label lookup below expects the offset to be
            // one of the 25 listed values, since indexOf gives -1 for any other.
            timeZoneIndex = Arrays.asList(timeZoneValues).indexOf("" + deviceInfo.getData().getTimeZone());
            DebugLog.log("SQIndex:" + timeZoneIndex);
            // An empty latitude or longitude is shown as 0 and used as 0 in the sun calculation.
            String wd = deviceInfo.getData().getLat().equals("") ? "0" : deviceInfo.getData().getLat();
            String jd = deviceInfo.getData().getLng().equals("") ? "0" : deviceInfo.getData().getLng();
            // Both coordinate labels are rewritten from the model here, replacing whatever an
            // input popup set just before.
            tvJd.setText(NumberFormatter.format(jd));
            tvWd.setText(NumberFormatter.format(wd));
            tvSq.setText(timeZoneNames[timeZoneIndex]);
            // index 0 is sunrise, index 3 is sunset
            String[] sunTimes = SunTimes.calcSunriseSunset(Float.valueOf(wd), Float.valueOf(jd), deviceInfo.getData().getTimeZone());
            // Each picker edit calls refreshViews, so both times are recomputed from the current
            // latitude, longitude and offset.
            String   rcsj     = sunTimes[0];
            String   rlsj     = sunTimes[3];
            tvRc.setText(rcsj);
            tvRl.setText(rlsj);
        }
    }

    /**
     * Posts the whole current record back, including unsaved picker edits, with TimeZone as the
     * integer offset. It does nothing before the first fetch succeeds. Success shows a toast and
     * does not refetch.
     */
    public final void uploadDeviceInfo() {
        if (deviceInfo == null) {
            return;
        }
        OkGo.<String>post(MyApplication.appHelper.updateDeviceUrl)
                .params("Id", deviceInfo.getData().getId(), new boolean[0])
                .params("Name", deviceInfo.getData().getName(), new boolean[0])
                .params("Lng", deviceInfo.getData().getLng(), new boolean[0])
                .params("Lat", deviceInfo.getData().getLat(), new boolean[0])
                .params("TimeZone", deviceInfo.getData().getTimeZone(), new boolean[0])
                .params("OrderNo", deviceInfo.getData().getOrderNo(), new boolean[0])
                .params("Remark", deviceInfo.getData().getRemark(), new boolean[0])
                .execute(new DialogJsonCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        showToast("操作成功");
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_latitude_set_bw;
    }

    /**
     * The right-hand title button is the save action. The title text comes from injection, so this
     * must run after inject.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))  //设置背景颜色
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.ds_qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uploadDeviceInfo();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must run before initTitle so the bar shows the routed title rather than "".
        ARouter.getInstance().inject(this);
        // The 25 labels must stay in the same order as timeZoneValues, since one picker position
        // indexes both arrays.
        timeZoneNames = new String[]{getString(R.string.utc0), getString(R.string.utc1), getString(R.string.utc2),
                getString(R.string.utc3), getString(R.string.urc4), getString(R.string.utc5), getString(R.string.utc6),
                getString(R.string.utc7), getString(R.string.utc8), getString(R.string.utc9), getString(R.string.utc10),
                getString(R.string.utc11), getString(R.string.utc12), getString(R.string.utc_1),
                getString(R.string.utc_2), getString(R.string.utc_3), getString(R.string.utc_4),
                getString(R.string.utc_5), getString(R.string.utc_6), getString(R.string.utc_7),
                getString(R.string.utc_8), getString(R.string.utc_9), getString(R.string.utc_10),
                getString(R.string.utc_11), getString(R.string.utc_12)};

        initTitle();
        // The labels already exist when the fetch starts, so the response can index them in
        // refreshViews.
        fetchDeviceInfo();
    }

    /**
     * Counts down 5 seconds in 1-second ticks that do nothing, then calls dismiss().
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * The sunrise and sunset rows are bound here as well but match no branch below, so clicking
     * them does nothing.
     */
    @OnClick({3064, 2933, 3113, 3027, 3028})
    public void onViewClicked(View view) {
        if (deviceInfo == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.lin_sq) {           // 时区
            // The picker opens on timeZoneIndex. Choosing position 15 stores
            // Integer.parseInt("-3") = -3 as the offset, and refreshViews then recomputes the
            // index and the sun times.
            ChoicePickerPopup.create(BWLatitudeSetActivity.this, Arrays.asList(timeZoneNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvSq.setText(timeZoneNames[position]);
                            deviceInfo.getData().setTimeZone(Integer.parseInt(timeZoneValues[position]));
                            refreshViews();
                        }
                    })
                    .showSelected(timeZoneIndex);
        } else if (id == R.id.lin_jd) {    // 经度设置
            // Longitude is taken as a float from -180 to 180. The popup starts from the shown
            // text, or from "0" when that text is empty.
            InputPopup.create(BWLatitudeSetActivity.this, getString(R.string.ds_jd), "°")
                    .setRange(-180, 180)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            // The label is first set from the popup's second argument, then
                            // refreshViews overwrites it with the formatted model value.
                            tvJd.setText(unit);
                            deviceInfo.getData().setLng(value);
                            refreshViews();
                        }
                    })
                    .show(linJd, tvJd.getText().toString().equals("") ? "0" : tvJd.getText().toString());
        } else if (id == R.id.lin_wd) {    // 纬度设置
            // Latitude follows the same flow as longitude, with the narrower range -90 to 90.
            InputPopup.create(BWLatitudeSetActivity.this, getString(R.string.ds_wd), "°")
                    .setRange(-90, 90)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String unit) {
                            tvWd.setText(unit);
                            deviceInfo.getData().setLat(value);
                            refreshViews();
                        }
                    })
                    .show(linWd, tvWd.getText().toString().equals("") ? "0" : tvWd.getText().toString());
        }
    }


}
