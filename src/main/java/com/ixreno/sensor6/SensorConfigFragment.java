/*
 * Shows and edits a device configuration held in a ReadCfg bean. A read, started by the read
 * button or automatically on the first status-1 event, posts a readCfg JSON request through
 * HexCodec. The reply comes back on the event bus under the ConnectionDvBaseActivity tag and is
 * parsed into config and firmwareVersion, and bindConfigToViews fills the rows. Each row click
 * opens a popup whose callback writes one slot of DevNo, WirePar, DataPar, ExpPar or SysPar and
 * then repaints through refreshAfterChange. Save sends the whole config back as writeCfg. Editing,
 * saving and power-off all need a config to be read first.
 */
package com.ixreno.sensor6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nfc.transfer.HexCodec;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.ixreno.bean.sensor6.ReadCfg;
import com.ixreno.bean.sensor6.WriteCfg;
import com.peltanex.R;

import event2.ApiResult;

import java.math.BigDecimal;
import java.util.Arrays;

import json.JsonUtil;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.InputPopup;
import picker.NumberInputPopup;
import picker.StringListPopup;

import format.NumberFormatter;

/**
 * Each setting pairs a clickable row container linN with a value TextView tvBN that
 * bindConfigToViews fills; the linN ids are also the click targets dispatched in onClick.
 */
public class SensorConfigFragment extends BaseAppFragment {

    @BindView(R.id.btn_read)
    public Button btnRead;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    @BindView(R.id.lin10)
    public LinearLayout lin10;
    @BindView(R.id.lin10B)
    public LinearLayout lin10B;
    @BindView(R.id.lin11)
    public LinearLayout lin11;
    @BindView(R.id.lin11B)
    public LinearLayout lin11B;
    @BindView(R.id.lin12)
    public LinearLayout lin12;
    @BindView(R.id.lin13)
    public LinearLayout lin13;
    @BindView(R.id.lin14)
    public LinearLayout lin14;
    @BindView(R.id.lin15)
    public LinearLayout lin15;
    @BindView(R.id.lin2)
    public LinearLayout lin2;
    @BindView(R.id.lin3)
    public LinearLayout lin3;
    @BindView(R.id.lin4)
    public LinearLayout lin4;
    @BindView(R.id.lin5)
    public LinearLayout lin5;
    @BindView(R.id.lin6)
    public LinearLayout lin6;
    @BindView(R.id.lin7)
    public LinearLayout lin7;
    @BindView(R.id.lin8)
    public LinearLayout lin8;
    @BindView(R.id.lin9)
    public LinearLayout lin9;
    @BindView(R.id.tvA1)
    public TextView tvA1;
    @BindView(R.id.tvA10)
    public TextView tvA10;
    @BindView(R.id.tvA10B)
    public TextView tvA10B;
    @BindView(R.id.tvA11)
    public TextView tvA11;
    @BindView(R.id.tvA11B)
    public TextView tvA11B;
    @BindView(R.id.tvA13)
    public TextView tvA13;
    @BindView(R.id.tvA14)
    public TextView tvA14;
    @BindView(R.id.tvA15)
    public TextView tvA15;
    @BindView(R.id.tvA2)
    public TextView tvA2;
    @BindView(R.id.tvA3)
    public TextView tvA3;
    @BindView(R.id.tvA4)
    public TextView tvA4;
    @BindView(R.id.tvA5)
    public TextView tvA5;
    @BindView(R.id.tvA6)
    public TextView tvA6;
    @BindView(R.id.tvA7)
    public TextView tvA7;
    @BindView(R.id.tvA8)
    public TextView tvA8;
    @BindView(R.id.tvA9)
    public TextView tvA9;
    @BindView(R.id.tvB1)
    public TextView tvB1;
    @BindView(R.id.tvB10)
    public TextView tvB10;
    @BindView(R.id.tvB10B)
    public TextView tvB10B;
    @BindView(R.id.tvB11)
    public TextView tvB11;
    @BindView(R.id.tvB11B)
    public TextView tvB11B;
    @BindView(R.id.tvB13)
    public TextView tvB13;
    @BindView(R.id.tvB14)
    public TextView tvB14;
    @BindView(R.id.tvB15)
    public TextView tvB15;
    @BindView(R.id.tvB2)
    public TextView tvB2;
    @BindView(R.id.tvB3)
    public TextView tvB3;
    @BindView(R.id.tvB4)
    public TextView tvB4;
    @BindView(R.id.tvB5)
    public TextView tvB5;
    @BindView(R.id.tvB6)
    public TextView tvB6;
    @BindView(R.id.tvB7)
    public TextView tvB7;
    @BindView(R.id.tvB8)
    public TextView tvB8;
    @BindView(R.id.tvB9)
    public TextView tvB9;

    /**
     * Prefix for the Timber log line written when a readCfg reply is parsed.
     */
    public String logTag = "BLE:";

    /**
     * Indexed by WirePar[0]; the popup stores the chosen position directly, so the order must
     * match the device's codes, e.g. index 3 shows "9600bps".
     */
    public String[] baudRateNames = {
            "1200bps", "2400bps", "4800bps", "9600bps",
            "19200bps", "38400bps", "57600bps", "115200bps"
    };
    /**
     * Shared by the four DataPar slots 0..3, each holding 0 or 1 as a position in this array.
     */
    public String[] uploadModeNames = {"不上传", "上传"};

    /**
     * Indexed by ExpPar[0]; value 0 shows the soil rows lin10B/lin11B, any other value shows the
     * 485 rows lin10/lin11 and allows expansion sensor rows.
     */
    public String[] signalTypeNames = {"电压", "RS485"};
    /**
     * Indexed by ExpPar[1] and ExpPar[2], the two soil sensor slots.
     */
    public String[] soilOptionNames = {
            "无功能", "土壤温度", "土壤湿度", "土壤PH"
    };
    /**
     * Indexed by each expansion sensor slot ExpPar[5 + i] built in addExpansionViews.
     */
    public String[] soilOption485Names = {
            "无功能", "485土壤温湿度", "485土壤PH",
            "485土壤EC", "485土壤七要素"
    };
    public String[] wirelessTypeNames = {"4G", "无线"};
    /**
     * Light unit names for SysPar[3] when firmwareVersion is below 2.1; the list below is used
     * from 2.1 on, so the same stored index names a different unit depending on firmware.
     */
    public String[] lightUnitNamesLow = {"LUX（光照强度）", "PAR（总辐射）"};
    public String[] lightUnitNamesHigh = {"Klux（光照强度）", "umol（总辐射）", "W（总辐射）"};
    /**
     * The list position equals the stored count, so choosing "3" stores 3 in ExpPar[4], and the
     * next repaint builds three expansion rows.
     */
    public String[] channelNumbers = {"0", "1", "2", "3", "4", "5", "6", "7"};

    /**
     * Stays null until the first readCfg reply; onClick refuses edits, save and power-off while it
     * is null.
     */
    public ReadCfg config = null;
    /**
     * Cleared on the first status-1 event, so each fragment instance reads automatically only
     * once; the read button is not limited by it.
     */
    public boolean autoReadPending = true;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;

    /**
     * Parsed from config.VS on every read; until then it is 0.00, so the low light unit list is
     * used.
     */
    public double firmwareVersion = 0.00;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sensor_config;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
    }

    /**
     * Static hook that the popup callbacks call after changing config; it repaints every row, not
     * just the edited one.
     */
    public static void refreshAfterChange(SensorConfigFragment holder) {
        holder.bindConfigToViews();
    }


    // 把读取到的数值显示在界面上
    public final void bindConfigToViews() {
//这里是设备编号：
        tvB1.setText(config.DevNo + "");
//这里是设备的配置：
        tvB2.setText(baudRateNames[config.WirePar.get(0)] + "");
        // WirePar[1] and WirePar[2] are shown as raw integers, matching the 1..255 integer inputs
        // in onClick.
        tvB3.setText(String.valueOf(config.WirePar.get(1)) + "");
        tvB4.setText(String.valueOf(config.WirePar.get(2)) + "");
//这里是上传模式内容，JSON数组：
        tvB5.setText(uploadModeNames[config.DataPar.get(0)] + "");
        tvB6.setText(uploadModeNames[config.DataPar.get(1)] + "");
        tvB7.setText(uploadModeNames[config.DataPar.get(2)] + "");
        tvB8.setText(uploadModeNames[config.DataPar.get(3)] + "");
//这里是扩展传感器，JSON数组：
        tvB9.setText(signalTypeNames[config.ExpPar.get(0)] + "");
//土壤传感器类型：
        tvB10B.setText(soilOptionNames[config.ExpPar.get(1)]);
        tvB11B.setText(soilOptionNames[config.ExpPar.get(2)]);
//485传感器波特率和通道号：
        tvB10.setText(String.valueOf(config.ExpPar.get(3)));
        tvB11.setText(String.valueOf(config.ExpPar.get(4)));

        // 信号类型为电压时显示土壤传感器类型；否则显示485波特率和通道数：
        if (config.ExpPar.get(0) == 0) {
            lin10.setVisibility(View.GONE);
            lin11.setVisibility(View.GONE);
            lin10B.setVisibility(View.VISIBLE);
            lin11B.setVisibility(View.VISIBLE);
        } else {
            lin10.setVisibility(View.VISIBLE);
            lin11.setVisibility(View.VISIBLE);
            lin10B.setVisibility(View.GONE);
            lin11B.setVisibility(View.GONE);
        }

        // 动态添加扩展485传感器：
        if (config.ExpPar.get(4) > 0 && config.ExpPar.get(0) != 0) {
            addExpansionViews();
        } else {
            lin12.removeAllViews();
        }

//这里是系统参数：
        tvB13.setText(String.valueOf(config.SysPar.get(0)) + "");
        // SysPar[1] holds the coefficient in hundredths, so a stored 125 is shown as 1.25.
        tvB14.setText(NumberFormatter.format((double) config.SysPar.get(1) / 100) + ""); //光照系数

        //固件版本2.1及以上使用新的光照单位：
        if (firmwareVersion >= 2.1) {
            // SysPar[3] is read against the same firmware-selected list that the lin15 popup
            // offers.
            tvB15.setText(lightUnitNamesHigh[config.SysPar.get(3)] + "");
        } else {
            tvB15.setText(lightUnitNamesLow[config.SysPar.get(3)] + "");
        }
    }

    /**
     * Rebuilds the expansion sensor rows from scratch. Sensor i (0-based) lives in ExpPar[5 + i],
     * so a count of 3 uses slots 5, 6 and 7 with labels 1..3. ExpPar must hold 5 + count entries.
     */
    public final void addExpansionViews() {
        //动态添加扩展485传感器：
        lin12.removeAllViews();

        for (int i = 0; i < config.ExpPar.get(4); i++) {
            final String name = "扩展485传感器" + (i + 1);
            //该传感器在ExpPar中的下标
            int x = 4 + i + 1;
            // Inflated without a parent and appended to lin12 at the end of the loop.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_config_sensor, null);
            LinearLayout line = view.findViewById(R.id.lin1);
            // These rows get their own listeners because lin12 is not in the @OnClick list. A
            // selection writes the sensor's slot and repaints, which rebuilds all rows, this one
            // included.
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringListPopup.create(getContext(), Arrays.asList(soilOption485Names))
                            .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                @Override
                                public void onSelect(int i) {
                                    config.ExpPar.set(x, i);
                                    refreshAfterChange(SensorConfigFragment.this);
                                }
                            })
                            .showAt(line, config.ExpPar.get(x));
                }

            });
            TextView tvA = (TextView) view.findViewById(R.id.tvA1);
            TextView tvB = (TextView) view.findViewById(R.id.tvB1);
            // The label and value views are looked up in the inflated item, and each one is set
            // only if found.
            if (tvA != null) {
                tvA.setText(name);
            }
            if (tvB != null) {
                tvB.setText(soilOption485Names[config.ExpPar.get(x)]);
            }

            lin12.addView(view);
        }
    }


    /**
     * Shows the loading indicator and posts the read request; the indicator is dismissed when the
     * readCfg reply reaches onEventBusMessage.
     */
    public final void sendReadCommand() {
        //查询所有参数信息
        showTimeLoading();
        // The tag "readCfg" is the same string the reply switch in onEventBusMessage matches on.
        HexCodec.postSuccessEvent("{\"MsgType\":\"readCfg\"}", "readCfg");
    }

    /**
     * Every id listed here routes into this single method; expansion rows in lin12 are handled by
     * their own listeners.
     */
    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4,
            R.id.lin5, R.id.lin6, R.id.lin7, R.id.lin8, R.id.lin9,
            R.id.lin10, R.id.lin11, R.id.lin13, R.id.lin14, R.id.lin15,
            R.id.btn_read, R.id.btn_save, R.id.btn_close, R.id.lin10B,
            R.id.lin11B})
    public void onClick(View v) {
        // Read, save and close are checked first, so read works without a config. Save and close
        // test config themselves, and the config == null branch stops every row edit below it.
        int id = v.getId();
        if (id == R.id.btn_read) {
            sendReadCommand();
        } else if (id == R.id.btn_save) {
            if (config != null) {
                showTimeLoading();
                //保存参数：
                config.MsgType = "writeCfg";
                // The request is built by hand from MsgType, DevNo, BatRev, VS and the four
                // parameter lists; new JSONArray wraps each list as a JSON array.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("MsgType", config.MsgType);
                    jsonObject.put("DevNo", config.DevNo);
                    jsonObject.put("BatRev", config.BatRev);
                    jsonObject.put("VS", config.VS);
                    jsonObject.put("WirePar", new JSONArray(config.WirePar));
                    jsonObject.put("DataPar", new JSONArray(config.DataPar));
                    jsonObject.put("ExpPar", new JSONArray(config.ExpPar));
                    jsonObject.put("SysPar", new JSONArray(config.SysPar));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The reply tagged "writeCfg" is turned into a success or failure toast in
                // onEventBusMessage.
                HexCodec.postSuccessEvent(jsonObject.toString(), "writeCfg");

            } else {
                showToast("请先读取数据");
            }
        } else if (id == R.id.btn_close) {
            // A loaded config is required even though the request carries only MsgType.
            if (config != null) {
                //关机
                showTimeLoading();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("MsgType", "powerOff");

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                HexCodec.postSuccessEvent(jsonObject.toString(), "powerOff");

            } else {
                showToast("请先读取数据");
            }

        } else if (config == null) { // 尚未读取配置，不能编辑
            showToast("请先读取数据");

        } else if (id == R.id.lin1) { // 设备编号
            // Stores the entered text as DevNo unchanged, with no numeric conversion.
            NumberInputPopup.create(getContext(), "设备编号")
                    .setInputType(1)
                    .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(String val) {
                            config.DevNo = val;
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .show(lin1, config.DevNo);

        } else if (id == R.id.lin2) { // 波特率
            // The chosen position goes straight into WirePar[0]; the current index is passed to
            // the popup with the anchor.
            StringListPopup.create(getContext(), Arrays.asList(baudRateNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.WirePar.set(0, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.WirePar.get(0));

        } else if (id == R.id.lin3) { // 无线组编号
            // Integer input limited to 1..255, parsed with Integer.valueOf into WirePar[1]; lin4
            // below does the same for WirePar[2].
            InputPopup.create(getContext(), "无线组编号", "")
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setUnitType(InputPopup.UnitType.type0)
                    .setRange(1, 255)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String val, String unit) {
                            config.WirePar.set(1, Integer.valueOf(val));
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .show(tvB1, config.WirePar.get(1) + "");

        } else if (id == R.id.lin4) { // 无线地址
            InputPopup.create(getContext(), "无线地址", "")
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setUnitType(InputPopup.UnitType.type0)
                    .setRange(1, 255)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String val, String unit) {
                            config.WirePar.set(2, Integer.valueOf(val));
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .show(tvB1, config.WirePar.get(2) + "");

        } else if (id == R.id.lin5) {
            // The lin5 to lin8 branches differ only in the DataPar slot written, 0 to 3 in order.
            StringListPopup.create(getContext(), Arrays.asList(uploadModeNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.DataPar.set(0, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.DataPar.get(0));

        } else if (id == R.id.lin6) {
            StringListPopup.create(getContext(), Arrays.asList(uploadModeNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.DataPar.set(1, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.DataPar.get(1));

        } else if (id == R.id.lin7) {
            StringListPopup.create(getContext(), Arrays.asList(uploadModeNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.DataPar.set(2, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.DataPar.get(2));

        } else if (id == R.id.lin8) {
            StringListPopup.create(getContext(), Arrays.asList(uploadModeNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.DataPar.set(3, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.DataPar.get(3));

        } else if (id == R.id.lin9) { // 扩展信号
            // Changing ExpPar[0] makes the repaint switch between the soil rows and the 485 rows
            // and add or clear the expansion list.
            StringListPopup.create(getContext(), Arrays.asList(signalTypeNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.ExpPar.set(0, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.ExpPar.get(0));

        } else if (id == R.id.lin10) { // 485波特率
                // Typed as a free number and stored raw in ExpPar[3], not as a position in
                // baudRateNames.
                NumberInputPopup.create(getContext(), "485波特率")
                        .setInputType(1)
                        .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                            @Override
                            public void onConfirm(String val) {
                                config.ExpPar.set(3, Integer.valueOf(val));
                                refreshAfterChange(SensorConfigFragment.this);
                            }
                        })
                        .show(lin1, config.ExpPar.get(3) + "");


        } else if (id == R.id.lin11) { // 扩展485模块通道数
            // The stored count drives addExpansionViews on repaint, which reads ExpPar[5] onward,
            // so those slots must exist for the chosen count.
            StringListPopup.create(getContext(), Arrays.asList(channelNumbers))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.ExpPar.set(4, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.ExpPar.get(4));

        } else if (id == R.id.lin13) { // 上传周期
            // Integer input limited to 5..60000 with the unit label "S", stored in SysPar[0].
            InputPopup.create(getContext(), "上传周期", "S")
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setUnitType(InputPopup.UnitType.type0)
                    .setRange(5, 60000)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String val, String unit) {
                            config.SysPar.set(0, Integer.valueOf(val));
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .show(tvB1, config.SysPar.get(0) + "");

        } else if (id == R.id.lin14) { // 光照系数
            InputPopup.create(getContext(), "光照系数", "")
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type2)
                    .setRange(0, 100)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String val, String unit) {
                            Float fVal = Float.valueOf(val);
                            // Converts the typed decimal to hundredths. "1.25" becomes Float 1.25,
                            // then BigDecimal("1.25"), and movePointRight(2) gives 125. Going
                            // through toString keeps the decimal digits rather than the float's
                            // binary value. Extra digits are truncated: 1.257 gives 125.7, then
                            // 125.
                            config.SysPar.set(1, new BigDecimal(fVal.toString()).movePointRight(2).intValue());
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .show(tvB1, NumberFormatter.format((double) config.SysPar.get(1) / 100) + "");

        } else if (id == R.id.lin10B) { // 土壤传感器类型
            // lin10B edits the first soil slot, ExpPar[1]; lin11B below edits the second,
            // ExpPar[2], with the same list.
            StringListPopup.create(getContext(), Arrays.asList(soilOptionNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.ExpPar.set(1, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.ExpPar.get(1));
        } else if (id == R.id.lin11B) { // 土壤传感器类型
            StringListPopup.create(getContext(), Arrays.asList(soilOptionNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.ExpPar.set(2, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.ExpPar.get(2));

        } else if (id == R.id.lin15) { // 光照单位
            // Offers the same firmware-dependent list that bindConfigToViews uses to display
            // SysPar[3].
            String[] lightUnitNames = firmwareVersion >= 2.1 ? lightUnitNamesHigh : lightUnitNamesLow;
            StringListPopup.create(getContext(), Arrays.asList(lightUnitNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int i) {
                            config.SysPar.set(3, i);
                            refreshAfterChange(SensorConfigFragment.this);
                        }
                    })
                    .showAt(lin1, config.SysPar.get(3));

        }
    }

    /**
     * Code 2001 carries a connection status used to trigger the one-time auto read; code 1002
     * carries a reply whose message is the request type.
     */
    @Subscriber(tag = "ConnectionDvBaseActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        switch (eventMessage.getCode()) {
            case 2001:
                //状态为1时，只自动读取一次配置
                int x = Integer.parseInt(String.valueOf(eventMessage.getData()));
                if (x == 1) {
                    //发送查询指令
                    if (autoReadPending) {
                        autoReadPending = false;
                        sendReadCommand();
                        Timber.e("索引=readCfg");
                    }
                }
                break;
            case 1002: // 应答消息，按消息类型处理
                // Message types not listed here are ignored and leave the loading indicator
                // showing.
                switch (eventMessage.getMessage()) {
                    case "powerOff": // 发送之后，收到的信息
                        dismiss();
                        //这里要根据Msg，返回的数据进行不同的解析
                        String data = (String) eventMessage.getData();
                        // The reply is parsed as WriteCfg; Result 0 gives the success toast, and
                        // any other value is shown as a failure code. The writeCfg case below
                        // works the same way.
                        WriteCfg writeCfg = JsonUtil.fromJson(data, WriteCfg.class);
                        if (writeCfg.Result == 0) {
                            showToast("操作成功");
                        } else {
                            showToast("操作失败Code:" + writeCfg.Result);
                        }

                        break;
                    case "writeCfg": // 发送之后，收到的信息
                        dismiss();
                        //这里要根据Msg，返回的数据进行不同的解析
                        String dataWrite = (String) eventMessage.getData();
                        WriteCfg writeConfig = JsonUtil.fromJson(dataWrite, WriteCfg.class);
                        if (writeConfig.Result == 0) {
                            showToast("操作成功");
                        } else {
                            showToast("操作失败Code:" + writeConfig.Result);
                        }
                        break;


                    case "readCfg": // 接收到信息
                        dismiss();
                        String dataStr = (String) eventMessage.getData();
                        Timber.e(logTag + "读取配置结果:" + dataStr);
                        // Replaces config entirely, discarding any edits not yet saved.
                        config = JsonUtil.fromJson(dataStr, ReadCfg.class);

                        tvVersion.setText(config.VS);

                        //取V后面的版本号，只保留数字和小数点
                        String version = config.VS.toUpperCase().split("V")[1].replaceAll("[^0-9.]", "");
                        Timber.e("输出版本号=" + version);
                        firmwareVersion = Double.parseDouble(version);
                        // Binding runs after firmwareVersion is set, so the light unit row uses
                        // the right list.
                        bindConfigToViews();

                        break;
                }
                break;
        }
    }

}
