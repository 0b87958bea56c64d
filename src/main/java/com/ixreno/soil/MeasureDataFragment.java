/*
 * Shows a soil probe's configuration and per-layer readings, and lets the user refresh them or,
 * for the Admin account, start calibration. Each button builds a hex command with a CRC16 suffix
 * and passes it to sendCommand along with a string tag. The reply arrives later through
 * onEventBusMessage, which matches that tag and sends the hex data to parseConfig or
 * handleWriteResult. parseConfig fills the soil object and the levels list behind the
 * RecyclerView, then updateSummary copies the summary fields into the header views. onCreateView
 * must run first, because parsing uses the views and the adapter it creates.
 */
package com.ixreno.soil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nfc.transfer.HexCodec;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.ixreno.bean.soil.Soil;
import com.peltanex.R;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

public class MeasureDataFragment extends BaseAppFragment {
    public LinearLayout shuaXinLayout;
    public LinearLayout jiaoZhunLayout;
    public MeasureLevelAdapter levelAdapter;
    /**
     * Backs the layer list. parseConfig clears and refills this same instance, so the list given
     * to the adapter in initView is never replaced.
     */
    public List<Soil.LevelBean> levels = new ArrayList<>();
    public TextView batteryPercentView;
    public TextView voltageView;
    public TextView levelView;
    public TextView tempView;
    public RecyclerView recyclerView;
    public boolean disconnected = false;
    /**
     * Holds the last parsed configuration. It is null until the first readConfig2 or jiaoZhun2
     * reply, and updateSummary reads it, so updateSummary must only run after parseConfig.
     */
    public Soil soil;
    public String logPrefix = "BLE:";

    /**
     * Handles replies to write commands. With the read position set to 3, the first field is a
     * status code: 0 means success, and any other value is shown in the failure toast, e.g. 5
     * gives "操作失败Code:5".
     */
    public final void handleWriteResult(String data) {
        Timber.e("Measure" + "getResult" + "==========");
        dismiss();
        HexCodec.setDataAndIndex(data, 3);
        int code = HexCodec.readInt(1);
        if (code == 0) {
            showToast("操作成功");
        } else {
            showToast("操作失败" + "Code:" + code);
        }
    }

    public final void refreshConfig() {
        requestReadConfig();
    }

    public final void startCalibration() {
        // Builds a fixed command from a prefix, two hex fields and a CRC16 appended by HexCodec.
        // Its reply comes back tagged jiaoZhun2 and is parsed as a full configuration.
        String command = "f3" + HexCodec.intToHex(1, 2) + HexCodec.intToHex(2, 1);
        sendCommand(HexCodec.appendCrc16(command), "jiaoZhun2");
    }


    /**
     * Decodes a configuration reply field by field. Each HexCodec read continues where the
     * previous one stopped, so the order of the reads below is the wire layout; a read must not be
     * moved or dropped, and a new field must go in at its exact position. Each call replaces soil
     * with a fresh Soil.
     */
    public final void parseConfig(String res) {
        soil = new Soil();
        Timber.e("jxConfig" + "==============================================================");
        Timber.e("BLE:" + "前端UI线程获取到命令=" + res);
        HexCodec.setDataAndIndex(res, 3);
        // Two separate one-unit reads form the version text, e.g. 3 and 1 give "3.1". This string
        // later decides whether online flags follow the layer data.
        String Version = HexCodec.readInt(1) + "." + HexCodec.readInt(1);
        Timber.e(logPrefix + "Version=" + Version);
        soil.Version = Version + "";

        int SendChan = HexCodec.readInt(1);
        Timber.e(logPrefix + "SendChan=" + SendChan);
        soil.SendChan = SendChan + "";

        int MeasurePeriod = HexCodec.readInt(2);
        Timber.e(logPrefix + "MeasurePeriod=" + MeasurePeriod);
        soil.MeasurePeriod = MeasurePeriod + "";

        int SoilLayers = HexCodec.readInt(1);
        Timber.e(logPrefix + "SoilLayers=" + SoilLayers);
        soil.SoilLayers = SoilLayers + "";

        int ContainEc = HexCodec.readInt(1);
        Timber.e(logPrefix + "ContainEc=" + ContainEc);
        soil.ContainEc = ContainEc + "";

        int Lowpower = HexCodec.readInt(1);
        Timber.e(logPrefix + "Lowpower=" + Lowpower);
        soil.Lowpower = Lowpower + "";

        int E32Addr = HexCodec.readInt(2);
        Timber.e(logPrefix + "E32Addr=" + E32Addr);
        soil.E32Addr = E32Addr + "";

        int E32Chan = HexCodec.readInt(1);
        Timber.e(logPrefix + "E32Addr=" + E32Chan);
        soil.E32Chan = E32Chan + "";

        int E32AirSpeed = HexCodec.readInt(1);
        Timber.e(logPrefix + "E32AirSpeed=" + E32AirSpeed);
        soil.E32AirSpeed = E32AirSpeed + "";

        int E32WakeTime = HexCodec.readInt(1);
        Timber.e(logPrefix + "E32WakeTime=" + E32WakeTime);
        soil.E32WakeTime = E32WakeTime + "";

        int E32Model = HexCodec.readInt(1);
        Timber.e(logPrefix + "E32Model=" + E32Model);
        soil.E32Model = E32Model + "";

        // The serial is a fixed 11-unit GBK string. The IP, user name and password below are each
        // preceded by their own length, e.g. an IpLen of 9 means the next 9 units are the address
        // text.
        String DevSerial = HexCodec.readGbkString(11);
        Timber.e(logPrefix + "DevSerial=" + DevSerial);
        soil.DevSerial = DevSerial + "";

        int IpLen = HexCodec.readInt(1);
        Timber.e(logPrefix + "IpLen=" + IpLen);
        soil.IpLen = IpLen + "";

        String IpAddr = HexCodec.readGbkString(IpLen);
        Timber.e(logPrefix + "IpAddr=" + IpAddr);
        soil.IpAddr = IpAddr + "";

        int Port = HexCodec.readInt(2);
        Timber.e(logPrefix + "Port=" + Port);
        soil.Port = Port + "";

        int UserNameLen = HexCodec.readInt(1);
        Timber.e(logPrefix + "UserNameLen=" + UserNameLen);
        soil.UserNameLen = UserNameLen + "";

        String UserName = HexCodec.readGbkString(UserNameLen);
        Timber.e(logPrefix + "UserName=" + UserName);
        soil.UserName = UserName + "";

        int PasswordLen = HexCodec.readInt(1);
        Timber.e(logPrefix + "PasswordLen=" + PasswordLen);
        soil.PasswordLen = PasswordLen + "";

        String Password = HexCodec.readGbkString(PasswordLen);
        // Only a mask is logged, so the password text does not reach the log.
        Timber.e(logPrefix + "Password=" + "***");
        soil.Password = Password + "";

        int Rs485Baud = HexCodec.readInt(2);
        Timber.e(logPrefix + "Rs485Baud=" + Rs485Baud);
        soil.Rs485Baud = Rs485Baud + "";

        int NetSql = HexCodec.readInt(1);
        Timber.e(logPrefix + "NetSql=" + NetSql);
        soil.NetSql = NetSql + "";

        int PowerVolt = HexCodec.readInt(2);
        Timber.e(logPrefix + "PowerVolt=" + PowerVolt);
        // VoltR keeps the raw integer for the battery percentage in updateSummary. PowerVolt holds
        // the value divided by 1000, e.g. 3650 becomes 3.65 before NumberFormatter formats it.
        soil.VoltR = PowerVolt;
        double tempd = PowerVolt / 1000.0;
        Timber.e(logPrefix + "电压=" + NumberFormatter.format(tempd));
        soil.PowerVolt = NumberFormatter.format(tempd) + "";

        int Temp0 = HexCodec.readInt(2);
        Timber.e(logPrefix + "Temp0=" + Temp0);
        // Temperatures, humidity and EC all arrive as integers scaled by 100, e.g. 2345 becomes
        // 23.45.
        double tempd1 = Temp0 / 100.0;
        String Temp0f = NumberFormatter.format(tempd1);
        Timber.e(logPrefix + "格式化Temp0=" + Temp0f);
        soil.Temp0 = Temp0f;

        Timber.e(logPrefix + "土壤层数" + "========================================================");

        List<Soil.LevelBean> temps = new ArrayList<>();
        // Each layer adds three fields in the order temperature, humidity, EC. The count comes
        // from SoilLayers, so a count of zero reads nothing and leaves the list empty.
        for (int i = 0; i < SoilLayers; i++) {
            Soil.LevelBean bean = new Soil.LevelBean();
            // Depth labels step by 10 from the first layer: index 0 gives "10CM" and index 2 gives
            // "30CM". The arithmetic runs before the string concatenation.
            bean.CM = (i + 1) * 10 + "CM";
            int Temp1 = HexCodec.readInt(2);
            Timber.e(logPrefix + "Temp1=" + Temp1);

            double tempd2 = Temp1 / 100.0;
            String Temp1f = NumberFormatter.format(tempd2);
            Timber.e(logPrefix + "格式化Temp1F=" + Temp1f);
            bean.Temp = Temp1f;

            int Humid1 = HexCodec.readInt(2);
            Timber.e(logPrefix + "Humid1=" + Humid1);
            double tempd3 = Humid1 / 100.0;
            String Humid1f = NumberFormatter.format(tempd3);
            Timber.e(logPrefix + "格式化Humid1F=" + Humid1f);
            bean.Humid = Humid1f;

            int EC1 = HexCodec.readInt(2);
            Timber.e(logPrefix + "EC1=" + EC1);
            double tempd4 = EC1 / 100.0;
            String EC1f = NumberFormatter.format(tempd4);
            Timber.e(logPrefix + "格式化EC1F=" + EC1f);
            bean.EC = EC1f;
            temps.add(bean);
        }
        Timber.e(logPrefix + "在线状态" + "========================================================");
        String vString = soil.Version;
        vString = vString.replace("v", "");
        // Version 3.0 and later append one online flag per layer
        if (Float.parseFloat(vString) >= 3) {
            // The flags come after all layer readings, one per layer in the same order, so index i
            // updates the bean built in the first loop. A version of "2.9" parses to 2.9, which
            // skips this block.
            for (int i = 0; i < SoilLayers; i++) {
                int Online = HexCodec.readInt(1);
                Timber.e(logPrefix + "Online1=" + Online);
                temps.get(i).Online = Online;
            }
        }

        // soil.Level and levels receive the same bean objects, so the parsed model and the adapter
        // rows share entries.
        soil.Level.clear();
        soil.Level.addAll(temps);

        levels.clear();
        levels.addAll(temps);
        // notifyDataSetChanged redraws every row because the whole list was refilled in place.
        levelAdapter.notifyDataSetChanged();

        updateSummary();
        // The password is masked only while the object is serialized for the log. It is then
        // restored so soil keeps the value read from the device.
        String savedPassword = soil.Password;
        soil.Password = "***";
        Timber.e("BLE:" + "解析结果=" + JsonUtil.toJson(soil));
        soil.Password = savedPassword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_measure_data2;
    }

    public final void requestReadConfig() {
        // Builds a read request from a command prefix and one hex field, with CRC16 appended. The
        // readConfig2 tag routes the reply back to parseConfig.
        String command = "f1" + HexCodec.intToHex(0, 2);
        sendCommand(HexCodec.appendCrc16(command), "readConfig2");
    }

    /**
     * Shows the loading indicator and posts the command with its tag. The tag comes back as the
     * result message in onEventBusMessage, which is how each reply is matched to its request.
     */
    public final void sendCommand(String command, String tag) {
        showTimeLoadingNoTip();
        HexCodec.postFailureEvent(command, tag);
    }

    public final void initView() {
        // The adapter is given the levels field itself, which parseConfig later refills.
        levelAdapter = new MeasureLevelAdapter(getContext(), levels);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(levelAdapter);
    }


    /**
     * Binds one soil layer per row: a status dot chosen by the Online flag, plus depth,
     * temperature, humidity and EC text with units appended.
     */
    public class MeasureLevelAdapter extends BaseAdapter<Soil.LevelBean> {
        public MeasureLevelAdapter(Context mContext, List<Soil.LevelBean> data) {
            super(mContext, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_measure_fragment;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<Soil.LevelBean> datas) {
            Soil.LevelBean bean = datas.get(position);
            View pointView = holder.getView(R.id.v_point);

            // An Online value of 0 selects bg_circle4. Any other value, not only 1, selects
            // bg_circle3.
            if (bean.Online == 0) {
                pointView.setBackgroundResource(R.drawable.bg_circle4);
            } else {
                pointView.setBackgroundResource(R.drawable.bg_circle3);
            }

            holder.setText(R.id.tv1, bean.CM);
            holder.setText(R.id.tv2, bean.Temp + "°C");
            holder.setText(R.id.tv3, bean.Humid + "%");
            holder.setText(R.id.tv4, bean.EC + "mS/cm");
        }
    }

    public final void updateSummary() {
        // The percentage is computed from the raw VoltR integer, while the voltage text uses the
        // formatted PowerVolt string. levelView shows SoilLayers exactly as parsed.
        batteryPercentView.setText(HexCodec.calcTemperature(soil.VoltR) + "%");
        voltageView.setText("(" + soil.PowerVolt + "V" + ")");
        levelView.setText(soil.SoilLayers);
        tempView.setText("地表温度" + soil.Temp0 + "°C");
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        shuaXinLayout = rootView.findViewById(R.id.lin_shuaxin);
        jiaoZhunLayout = rootView.findViewById(R.id.lin_jiaozhun);
        batteryPercentView = rootView.findViewById(R.id.tv_bt_percent);
        voltageView = rootView.findViewById(R.id.tv_voltage);
        levelView = rootView.findViewById(R.id.tv_level);
        tempView = rootView.findViewById(R.id.tv_temp);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        shuaXinLayout.setOnClickListener(view -> refreshConfig());
        jiaoZhunLayout.setOnClickListener(view -> startCalibration());

        // Calibration is offered only when the account name equals "Admin" exactly, case included.
        // Other accounts never see the button, though startCalibration itself makes no such check.
        boolean isAllowCali = MyApplication.userAccount.equals("Admin");
        if (isAllowCali) {
            jiaoZhunLayout.setVisibility(View.VISIBLE);
        } else {
            jiaoZhunLayout.setVisibility(View.GONE);
        }
        // initView runs last because it needs the recyclerView bound above.
        initView();
    }


    @Subscriber(tag = "ConnectionDvBaseActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 3:
                disconnected = true;
                break;
            case 1004:
                String message = result.getMessage();
                Timber.e("操作命令=" + message);
                String s = (String) result.getData();
                switch (message) {
                    case "readConfig2":
                        dismiss();
                        parseConfig(s);
                        showToast("刷新成功");
                        break;
                    case "saveSensor":
                        handleWriteResult(s);
                        break;
                    // A calibration reply is decoded with the same layout as a configuration read,
                    // so the screen shows the values after calibration.
                    case "jiaoZhun2":
                        dismiss();
                        parseConfig(s);
                        showToast("校准成功");
                        break;
                    // Write replies of all three save kinds share the same status-code handling.
                    case "saveWifi":
                        handleWriteResult(s);
                        break;
                    case "saveSystem":
                        handleWriteResult(s);
                        break;
                }
                break;
        }
    }
}
