/*
 * Shows and edits the settings of a soil sensor device. The settings are read as a hex reply and
 * written back as a hex frame. A read sends an "f1" command through sendCommand. The reply comes
 * back as an ApiResult with code 1004 and the tag "readConfig"; parseConfig decodes it into a new
 * Soil, and updateViews copies that Soil into the text views and the switch. Each edit popup
 * writes one Soil field as a string and redraws the views. Save checks the serial prefix, then
 * buildSaveCommand encodes the same fields in the same order, and the "saveConfig" reply goes to
 * onSaveResult. HexCodec's read cursor and write accumulator are shared state, so each parse or
 * build resets it before use.
 */
package com.ixreno.soil;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.ixreno.bean.soil.Soil;
import com.peltanex.R;
import com.peltanex.R2;

import event2.ApiResult;

import format.NumberFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

import app.nfc.transfer.HexCodec;

import picker.InputPopup;
import picker.NumberInputPopup;
import picker.StringListPopup;
import picker.TextInputPopup;

import validation.InputValidator;

/**
 * Fragment whose whole state is the Soil decoded from the last read reply, plus the option arrays
 * that map stored indices to labels.
 */
public class ParamConfigFragment extends BaseAppFragment {

    @BindView(R2.id.btn_read)
    public Button btnRead;
    @BindView(R2.id.btn_save)
    public Button btnSave;
    /**
     * Low-power toggle; its checked state mirrors soil.Lowpower, where "0" means off and any other
     * number means on.
     */
    @BindView(2281)
    public Switch btnSwich;
    /**
     * Null until the first read reply is parsed; onClick ignores everything except the read button
     * while it is null, and every popup and the save command read or write its string fields.
     */
    public Soil soil;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.lin10)
    public LinearLayout lin10;
    @BindView(R2.id.lin10B)
    public LinearLayout lin10B;
    @BindView(R2.id.lin11)
    public LinearLayout lin11;
    @BindView(R2.id.lin_11B)
    public LinearLayout lin11B;
    @BindView(R2.id.lin12B)
    public LinearLayout lin12B;
    @BindView(R2.id.lin2)
    public LinearLayout lin2;
    @BindView(R2.id.lin3)
    public LinearLayout lin3;
    @BindView(R2.id.lin4)
    public LinearLayout lin4;
    @BindView(R2.id.lin5)
    public LinearLayout lin5;
    @BindView(R2.id.lin6)
    public LinearLayout lin6;
    @BindView(R2.id.lin7)
    public LinearLayout lin7;
    @BindView(R2.id.lin7B)
    public LinearLayout lin7B;
    @BindView(R2.id.lin8)
    public LinearLayout lin8;
    @BindView(R2.id.lin9)
    public LinearLayout lin9;
    @BindView(3563)
    public TextView tvA1;
    @BindView(3564)
    public TextView tvA10;
    @BindView(3565)
    public TextView tvA10B;
    @BindView(3566)
    public TextView tvA11;
    @BindView(3569)
    public TextView tvA12B;
    @BindView(3577)
    public TextView tvA2;
    @BindView(3581)
    public TextView tvA3;
    @BindView(3583)
    public TextView tvA4;
    @BindView(3584)
    public TextView tvA5;
    @BindView(3585)
    public TextView tvA6;
    @BindView(3586)
    public TextView tvA7;
    @BindView(3588)
    public TextView tvA8;
    @BindView(3589)
    public TextView tvA9;
    @BindView(3592)
    public TextView tvB1;
    @BindView(3593)
    public TextView tvB10;
    @BindView(3594)
    public TextView tvB10B;
    @BindView(3595)
    public TextView tvB11;
    @BindView(3598)
    public TextView tvB12B;
    @BindView(3606)
    public TextView tvB2;
    @BindView(3612)
    public TextView tvB3;
    @BindView(3614)
    public TextView tvB4;
    @BindView(3615)
    public TextView tvB5;
    @BindView(3616)
    public TextView tvB6;
    @BindView(3617)
    public TextView tvB7;
    @BindView(3618)
    public TextView tvB7B;
    @BindView(3620)
    public TextView tvB8;
    @BindView(3621)
    public TextView tvB9;

    /**
     * Static entry point the anonymous popup and switch listeners use to redraw, so each edit is
     * shown at once from the updated Soil.
     */
    public static void refreshUi(ParamConfigFragment fragment) {
        fragment.updateViews();
    }
    /**
     * Handles the reply tagged "saveConfig": it closes the loading dialog, moves the shared
     * HexCodec cursor to 3 and reads a one-byte status; 0 means saved, and any other value is
     * shown with its number, e.g. "保存失败Code:2".
     */
    public final void onSaveResult(String data) {
        Timber.e("configgetResult==========");
        dismiss();
        //返回保存结果数据
        HexCodec.setDataAndIndex(data, 3);
        int ii = HexCodec.readInt(1);
        if (ii == 0) {
            //0成功
            showToast("保存成功");
        } else {
            showToast("保存失败" + "Code:" + ii);
        }
    }

    /**
     * Called by the read button and by the code-3 event; it only forwards to sendReadRequest.
     */
    public final void readConfig() {
        sendReadRequest();
    }

    /**
     * Decodes a read reply field by field with HexCodec's sequential cursor, so the read widths
     * and their order here define the reply layout; buildSaveCommand writes the same fields in
     * this order. Each call replaces soil with a new object, so edits not yet saved are lost when
     * a read reply arrives.
     */
    public final void parseConfig(String data) {
        //读取配置结果
        soil = new Soil();

        Timber.e("jxConfig==============================================================");
        Timber.e("BLE:" + "前端UI线程获取到命令=" + data);
        // Reading starts at position 3 of the reply, and each readInt(n) or readGbkString(n) moves
        // the cursor past n bytes.
        HexCodec.setDataAndIndex(data, 3);
        // Two one-byte numbers joined with a dot, e.g. bytes 3 and 1 give "3.1"; buildSaveCommand
        // later splits this string on the dot.
        String Version = HexCodec.readInt(1) + "." + HexCodec.readInt(1);
        Timber.e(logTag + "Version=" + Version);
        soil.Version = Version;
        int SendChan = HexCodec.readInt(1);
        Timber.e(logTag + "SendChan=" + SendChan);
        soil.SendChan = SendChan + "";
        int MeasurePeriod = HexCodec.readInt(2);
        Timber.e(logTag + "MeasurePeriod=" + MeasurePeriod);
        soil.MeasurePeriod = MeasurePeriod + "";
        int SoilLayer = HexCodec.readInt(1);
        Timber.e(logTag + "SoilLayers=" + SoilLayer);
        soil.SoilLayers = SoilLayer + "";
        // The first of these two bytes is stored as ContainEc and the variable is then reused for
        // the following byte, Lowpower; swapping the reads would swap the two settings.
        int Lowpower = HexCodec.readInt(1);
        Timber.e(logTag + "ContainEc=" + Lowpower);
        soil.ContainEc = Lowpower + "";
        Lowpower = HexCodec.readInt(1);
        Timber.e(logTag + "Lowpower=" + Lowpower);
        soil.Lowpower = Lowpower + "";
        int E32Addr = HexCodec.readInt(2);
        Timber.e(logTag + "E32Addr=" + E32Addr);
        soil.E32Addr = E32Addr + "";
        int E32Chan = HexCodec.readInt(1);
        Timber.e(logTag + "E32Addr=" + E32Chan);
        soil.E32Chan = E32Chan + "";
        int E32AirSpeed = HexCodec.readInt(1);
        Timber.e(logTag + "E32AirSpeed=" + E32AirSpeed);
        soil.E32AirSpeed = E32AirSpeed + "";
        int E32WakeTime = HexCodec.readInt(1);
        Timber.e(logTag + "E32WakeTime=" + E32WakeTime);
        soil.E32WakeTime = E32WakeTime + "";
        int E32Model = HexCodec.readInt(1);
        Timber.e(logTag + "E32Model=" + E32Model);
        soil.E32Model = E32Model + "";
        // The serial always takes a fixed 11 bytes, matching the 11-character rule enforced when
        // it is edited.
        String DevSerial = HexCodec.readGbkString(11);
        Timber.e(logTag + "DevSerial=" + DevSerial);
        soil.DevSerial = DevSerial + "";
        // Variable-length text fields are a one-byte length followed by that many bytes; IpAddr,
        // UserName and Password are all read this way.
        int IpLen = HexCodec.readInt(1);
        Timber.e(logTag + "IpLen=" + IpLen);
        soil.IpLen = IpLen + "";
        String IpAddr = HexCodec.readGbkString(IpLen);
        Timber.e(logTag + "IpAddr=" + IpAddr);
        soil.IpAddr = IpAddr + "";
        int Port = HexCodec.readInt(2);
        Timber.e(logTag + "Port=" + Port);
        soil.Port = Port + "";
        int UserNameLen = HexCodec.readInt(1);
        Timber.e(logTag + "UserNameLen=" + UserNameLen);
        soil.UserNameLen = UserNameLen + "";
        String UserName = HexCodec.readGbkString(UserNameLen);
        Timber.e(logTag + "UserName=" + UserName);
        soil.UserName = UserName + "";
        int PasswordLen = HexCodec.readInt(1);
        Timber.e(logTag + "PasswordLen=" + PasswordLen);
        soil.PasswordLen = PasswordLen + "";
        String Password = HexCodec.readGbkString(PasswordLen);
        // The password is decoded but never written to the log.
        Timber.e(logTag + "Password=***");
        soil.Password = Password + "";
        int Rs485Baud = HexCodec.readInt(2);
        Timber.e(logTag + "Rs485Baud=" + Rs485Baud);
        soil.Rs485Baud = Rs485Baud + "";
        int NetSql = HexCodec.readInt(1);
        Timber.e(logTag + "NetSql=" + NetSql);
        soil.NetSql = NetSql + "";
        int PowerVolt = HexCodec.readInt(2);//电量 2字节
        Timber.e(logTag + "PowerVolt=" + PowerVolt);
        soil.VoltR = PowerVolt;
        // Device value is in millivolts divided by 1000, e.g. 3650 gives 3.65 before formatting.
        double dd = (double) PowerVolt / 1000;
        Timber.e(logTag + "电压=" + NumberFormatter.format(dd));
        soil.PowerVolt = NumberFormatter.format(dd) + "";
        int Temp0 = HexCodec.readInt(2);//温度 2字节
        Timber.e(logTag + "Temp0=" + Temp0);
        // Hundredths of a degree, e.g. 2534 gives 25.34.
        double ff = (double) Temp0 / 100;//获得温度
        String f = NumberFormatter.format(ff);
        Timber.e(logTag + "格式化Temp0=" + f);
        soil.Temp0 = f;
        Timber.e(logTag + "土壤层数========================================================");
        //查看有多少层土壤
        List<Soil.LevelBean> xx = new ArrayList<>();
        // Each layer adds three two-byte values: temperature, humidity and EC, each divided by
        // 100. With SoilLayer 0 the loop never runs and the level list stays empty.
        for (int lp = 0; lp < SoilLayer; lp++) {
            Soil.LevelBean lv = new Soil.LevelBean();
            // Depth label from the index, e.g. lp 0 gives "10CM" and lp 2 gives "30CM".
            lv.CM = ((lp + 1) * 10) + "CM";
            int Temp1 = HexCodec.readInt(2);//温度 2字节
            Timber.e(logTag + "Temp1=" + Temp1);
            double Temp1F = (double) Temp1 / 100;//获得温度
            String sTemp1F = NumberFormatter.format(Temp1F);
            Timber.e(logTag + "格式化Temp1F=" + sTemp1F);
            lv.Temp = sTemp1F;
            int Humid1 = HexCodec.readInt(2);//湿度 2字节
            Timber.e(logTag + "Humid1=" + Humid1);
            double Humid1F = (double) Humid1 / 100;//获得湿度
            String sHumid1F = NumberFormatter.format(Humid1F);
            Timber.e(logTag + "格式化Humid1F=" + sHumid1F);
            lv.Humid = sHumid1F;
            int EC1 = HexCodec.readInt(2);//EC 2字节
            Timber.e(logTag + "EC1=" + EC1);
            double EC1F = (double) EC1 / 100;//获得EC
            String sEC1F = NumberFormatter.format(EC1F);
            Timber.e(logTag + "格式化EC1F=" + sEC1F);
            lv.EC = sEC1F;
            xx.add(lv);
        }
        Timber.e(logTag + "在线状态========================================================");
        //3.0及以上版本带每层的在线状态
        if (Float.parseFloat(soil.Version.replace("v", "")) >= 3.0f) {
            for (int lp = 0; lp < SoilLayer; lp++) {
                int Online1 = HexCodec.readInt(1);//在线状态 1字节
                Timber.e(logTag + "Online1=" + Online1);
                xx.get(lp).Online = Online1;
            }
        }
        soil.Level.clear();
        soil.Level.addAll(xx);
        // The password is masked only while the Soil is turned into JSON for the log, then
        // restored so updateViews and the save command still see the real value.
        String password = soil.Password;
        soil.Password = "***";
        Timber.e("BLE:" + "解析结果=" + JsonUtil.toJson(soil));
        soil.Password = password;
    }

    /**
     * Read request: "f1", a two-byte length of 0 since the request carries no data, then a CRC16
     * added by HexCodec.
     */
    public final void sendReadRequest() {
        String cmd = "f1" + HexCodec.intToHex(0, 2);
        cmd = HexCodec.appendCrc16(cmd);
        sendCommand(cmd, "readConfig");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_param_config;
    }

    /**
     * Shows the loading dialog and hands the frame and tag to HexCodec; the same tag comes back as
     * the message of a code-1004 ApiResult, which is how onEventBusMessage routes the reply.
     */
    public final void sendCommand(String cmd, String tag) {
        showTimeLoading();
        HexCodec.postFailureEvent(cmd, tag);
    }

    /**
     * Requires a parsed soil. The index fields must be valid positions in their label arrays, e.g.
     * SendChan "1" shows channelNames[1] "4G"; a value outside an array's range throws instead of
     * showing.
     */
    public final void updateViews() {
        tvB1.setText(channelNames[Integer.parseInt(soil.SendChan)]);
        tvB2.setText(soil.DevSerial);
        tvB3.setText(soil.IpAddr);
        tvB4.setText(soil.Port);
        tvB5.setText(soil.UserName);
        tvB6.setText(soil.Password);
        String[] ccpy = layerNames;
        tvB7B.setText(ccpy[Integer.parseInt(soil.SoilLayers)]);
        tvB7.setText(ecOptions[Integer.parseInt(soil.ContainEc)]);
        tvB8.setText(soil.MeasurePeriod + "S");
        tvB9.setText(soil.E32Addr);
        tvB10.setText(soil.E32Chan);
        String x[] = airSpeedNames;
        tvB11.setText(x[Integer.parseInt(soil.E32AirSpeed)]);
        tvB10B.setText(wakeTimeNames[Integer.parseInt(soil.E32WakeTime)]);
        int sw = Integer.parseInt(soil.Lowpower);
        // Setting the switch from code also fires its listener, but the listener returns early
        // unless the switch is pressed, so a redraw does not write back into soil.
        btnSwich.setChecked(sw != 0);
        tvB12B.setText("V:" + soil.Version);

    }

    /**
     * Encodes soil into a save frame. The accumulator is reset first because it is shared, so
     * leftover hex from an earlier build would otherwise be sent. Every numeric field is parsed
     * from its string here, so a non-numeric value throws before anything is sent.
     */
    public final String buildSaveCommand() {
        HexCodec.setAccumulator("");
        // Expects "major.minor", e.g. "3.1" splits into "3" and "1", each written as one byte.
        String[] versionParts = soil.Version.split("\\.");
        String versionHex = HexCodec.intToHex(Integer.parseInt(versionParts[0]), 1);
        Timber.e(logTag + "写入Version=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(versionParts[1]), 1);
        Timber.e(logTag + "写入Version2=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.SendChan), 1);
        Timber.e(logTag + "写入SendChan=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.MeasurePeriod), 2);
        Timber.e(logTag + "写入MeasurePeriod=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.SoilLayers), 1);
        Timber.e(logTag + "写入SoilLayers=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.ContainEc), 1);
        Timber.e(logTag + "写入ContainEc=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.Lowpower), 1);
        Timber.e(logTag + "写入Lowpower=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.E32Addr), 2);
        Timber.e(logTag + "写入E32Addr=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.E32Chan), 1);
        Timber.e(logTag + "写入E32Chan=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.E32AirSpeed), 1);
        Timber.e(logTag + "写入E32AirSpeed=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.E32WakeTime), 1);
        Timber.e(logTag + "写入E32WakeTime=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.E32Model), 1);
        Timber.e(logTag + "写入E32Model=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        // The serial is padded or encoded to the fixed 11-byte slot that parseConfig reads back.
        versionHex = HexCodec.padHex(soil.DevSerial, 11);
        Timber.e(logTag + "写入DevSerial=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        // Length prefixes come from the current string length, so the length byte and the string
        // that follows always agree after an edit.
        versionHex = HexCodec.intToHex(soil.IpAddr.length(), 1);
        Timber.e(logTag + "写入IpLen=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.padHex(soil.IpAddr, soil.IpAddr.length());
        Timber.e(logTag + "写入IpAddr=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.Port), 2);
        Timber.e(logTag + "写入Port=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(soil.UserName.length(), 1);
        Timber.e(logTag + "写入UserNameLen=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.padHex(soil.UserName, soil.UserName.length());
        Timber.e(logTag + "写入UserName=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(soil.Password.length(), 1);
        Timber.e(logTag + "写入PasswordLen=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.padHex(soil.Password, soil.Password.length());
        Timber.e(logTag + "写入Password=***");
        HexCodec.appendAccumulator(versionHex);
        versionHex = HexCodec.intToHex(Integer.parseInt(soil.Rs485Baud), 1);
        Timber.e(logTag + "写入Rs485Baud=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        // A single zero byte closes the data, logged as Resv.
        versionHex = HexCodec.intToHex(0, 1);
        Timber.e(logTag + "写入Resv=" + versionHex);
        HexCodec.appendAccumulator(versionHex);
        String sData = HexCodec.getAccumulator();
        // Each byte is two hex characters, so the byte count is half the string length, e.g. 90
        // characters give 45, written as a two-byte length.
        String sLen = HexCodec.intToHex(sData.length() / 2, 2);
        // The frame is "F2", the length and the data, with the CRC16 computed over all of them and
        // appended by HexCodec.
        String cmd = "F2" + sLen + sData;
        cmd = HexCodec.appendCrc16(cmd);
        Timber.e(logTag + "拼接命令=" + cmd);
        return cmd;
    }

    /**
     * One handler for every editable row and both buttons; it branches on the clicked view's id.
     */
    @OnClick({ R2.id.lin1, R2.id.lin2, R2.id.lin3, R2.id.lin4, R2.id.lin5, R2.id.lin6, R2.id.lin7B, R2.id.lin7, R2.id.lin8, R2.id.lin9, R2.id.lin10, R2.id.lin11, R2.id.lin10B, R2.id.lin_11B, R2.id.lin12B, R2.id.btn_read, R2.id.btn_save})
    public void onClick(View view) {
        int id = view.getId();
        // Before any read reply there is no Soil to edit or save, so only the read button works.
        if (soil == null && id != R.id.btn_read) {
            return;
        }
        if (id == R.id.lin1) {
            //发送方式
            StringListPopup.create(getActivity(), Arrays.asList(channelNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int lp) {
                            soil.SendChan = lp + "";
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .showAt(lin1, Integer.parseInt(soil.SendChan));
        } else if (id == R.id.lin2) {
            //设备编号
            TextInputPopup.create(getActivity(), "设备编号")
                    .setOnConfirmListener(new TextInputPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(String input) {
                            // The required prefix depends on the send channel: SendChan "1" needs
                            // "28", any other value needs "29". Example: with SendChan "0",
                            // "28123456789" is rejected and "29123456789" is accepted.
                            if(soil.SendChan.equals("1")){
                                //4G
                                if(!input.startsWith("28")){
                                    showToast("设备编号需带28开头");
                                    return;
                                }
                            }
                            else{
                                //RS485 无线
                                if(!input.startsWith("29")){
                                    showToast("设备编号需带29开头");
                                    return;
                                }
                            }
                            // Together with the next check, the serial must be exactly 11
                            // characters to fit its fixed slot in the frame.
                            if (input.length() > 11) {
                                showToast("设备编号为11位");
                                return;
                            }
                            if (input.length() < 11) {
                                showToast("设备编号为11位");
                                return;
                            }
                            soil.DevSerial = input;
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .show(lin1, soil.DevSerial);

        } else if (id == R.id.lin3) {
            //服务器IP地址
            TextInputPopup.create(getActivity(), "服务IP地址")
                    .setOnConfirmListener(new TextInputPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(String input) {
                            // Invalid input only shows a toast and keeps the old address.
                            if (InputValidator.isIpAddress(input)) {
                                soil.IpAddr = input;
                                refreshUi(ParamConfigFragment.this);
                            } else {
                                showToast("请输入正确的IP地址");
                            }
                        }
                    })
                    .show(lin1, soil.IpAddr);
        } else if (id == R.id.lin4) {
            //端口号
            InputPopup.create(getActivity(), "端口号", "")
                    .setRange(0, 20000)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            soil.Port = text;
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .show(lin1, soil.Port);
        } else if (id == R.id.lin5) {
            //用户
            NumberInputPopup.create(getActivity(), "MQTT用户")
                    .setOnConfirmListener(new NumberInputPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(String input) {
                            soil.UserName = input;
                            refreshUi(ParamConfigFragment.this);
                        }
                    }).show(lin1, soil.UserName);

        } else if (id == R.id.lin6) {
            //密码
            TextInputPopup.create(getActivity(), "MQTT密码")
                    .setOnConfirmListener(new TextInputPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm(String value) {
                            // Passwords longer than 10 characters are refused with a toast;
                            // shorter ones, including empty, are stored.
                            if (value.length() > 10) {
                                showToast("密码最大长度为10");
                                return;
                            }
                            soil.Password = value;
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .show(lin1, soil.Password);
        } else if (id == R.id.lin7B) {
            //测量层数
            StringListPopup.create(getActivity(), Arrays.asList(layerNames)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            soil.SoilLayers = position + "";
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .showAt(lin1, Integer.parseInt(soil.SoilLayers));
        } else if (id == R.id.lin7) {
            //是否含EC
            StringListPopup.create(getActivity(), Arrays.asList(ecOptions)).setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            soil.ContainEc = position + "";
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .showAt(lin1, Integer.parseInt(soil.ContainEc));
        } else if (id == R.id.lin8) {
            //上传周期
            InputPopup.create(getActivity(), "数据上传周期", "S")
                    .setRange(0, 20000)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            soil.MeasurePeriod = text;
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .show(lin1, soil.MeasurePeriod);
        } else if (id == R.id.lin9) {
            //E32地址
            InputPopup.create(getActivity(), "E32地址", "")
                    .setRange(1,128)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            soil.E32Addr = text;
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .show(lin1, soil.E32Addr);
        } else if (id == R.id.lin10) {//E32信道
            //E32信道
            InputPopup.create(getActivity(), "E32信道", "")
                    .setRange(0,31)
                    .setNumberKind(InputPopup.NumberKind.INT)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String text, String value) {
                            soil.E32Chan = text;
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .show(lin1, soil.E32Chan);
        } else if (id == R.id.lin11) {//无线空速
            // The index of the chosen label is what is stored and sent, not the speed text.
            String[] aaa = airSpeedNames;
            StringListPopup.create(getActivity(), Arrays.asList(aaa))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int lp) {
                            soil.E32AirSpeed = lp + "";
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .showAt(lin1, Integer.parseInt(soil.E32AirSpeed));
        } else if (id == R.id.lin10B) {
            //WakeTime中断时间

            StringListPopup.create(getActivity(), Arrays.asList(wakeTimeNames))
                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                        @Override
                        public void onSelect(int lp) {
                            soil.E32WakeTime = lp + "";
                            refreshUi(ParamConfigFragment.this);
                        }
                    })
                    .showAt(lin1, Integer.parseInt(soil.E32WakeTime));
        } else if (id != R.id.lin_11B) {
            if (id == R.id.lin12B) {
            } else if (id == R.id.btn_read) {
                // Only the read button can reach here while soil is null.
                readConfig();//读取配置
            } else if (id == R.id.btn_save) {
                //验证编号
                if(soil.SendChan.equals("1")){
                    //4G
                    if(!soil.DevSerial.startsWith("28")){
                        showToast("设备编号需带28开头");
                        return;
                    }
                }
                else{
                    //RS485 无线
                    if(!soil.DevSerial.startsWith("29")){
                        showToast("设备编号需带29开头");
                        return;
                    }
                }
                //save
                String cmd = buildSaveCommand();
                // The prefix check repeats the serial editor's rule because SendChan can be
                // changed after the serial was entered, or the serial may come unchanged from the
                // device. Only a passing serial lets the frame be built and sent, tagged so its
                // reply reaches onSaveResult.
                sendCommand(cmd, "saveConfig");
            }
        }
    }

    /**
     * Each option array is indexed by the stored value: ContainEc 0 or 1 selects a label here.
     */
    public String[] ecOptions = {"不含EC", "含EC"};
    /**
     * SendChan index 1 is "4G", which is why the serial checks treat "1" as needing the "28"
     * prefix.
     */
    public String[] channelNames = {"RS485", "4G", "无线", "阿里云"};
    public String[] resultMessages = {"成功", "无线参数有误", "无线模式异常", "网络参数异常", "保存参数失败"};
    /**
     * The label index equals the layer count, e.g. SoilLayers "3" shows "3层".
     */
    public String[] layerNames = {"0层", "1层", "2层", "3层", "4层", "5层", "6层", "7层", "8层", "9层", "10层", "11层"};
    /**
     * The index into this array is the E32AirSpeed value that is stored and sent.
     */
    public String[] airSpeedNames = {"AirSpeed300", "AirSpeed1200", "AirSpeed2400", "AirSpeed4800", "AirSpeed9600", "AirSpeed19200"};
    //数组唤醒
    public String[] wakeTimeNames = {"WakeTime250", "WakeTime500", "WakeTime750", "WakeTime1000", "WakeTime1250", "WakeTime1500", "WakeTime1750", "WakeTime2000"};//中断时间

    /**
     * Only the "Admin" account sees the layer-count row; everyone else can still see the other
     * rows.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        Timber.e("BLE账户=" + MyApplication.userAccount);
        //判断账号是不是Admin
        if (MyApplication.userAccount.equals("Admin")) {
            lin7B.setVisibility(View.VISIBLE);
        } else {
            lin7B.setVisibility(View.GONE);
        }
        // Turning the switch by hand stores "1" or "0" in soil.Lowpower, which buildSaveCommand
        // writes as one byte.
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                soil.Lowpower = (isChecked ? "1" : "0") + "";
                refreshUi(ParamConfigFragment.this);
            }
        });


    }



    public boolean readRequested = false;
    /**
     * Prefix for the field-by-field log lines in parseConfig and buildSaveCommand.
     */
    public String logTag = "BLE:";

    /**
     * Receives ApiResult events posted with this tag. Code 3 starts a read right away; code 1004
     * carries a device reply, with the request tag as the message and the reply string as the
     * data.
     */
    @Subscriber(tag = "ConnectionDvBaseActivity")
    public void onEventBusMessage(ApiResult resultBean) {
        int type = resultBean.getCode();
        switch (type) {
            case 3:
                // Records that a read was started by the code-3 event rather than by the button.
                readRequested = true;
                readConfig();
                break;
            case 1004:
                String tag = resultBean.getMessage();
                String data = (String) resultBean.getData();
                // The tag given to sendCommand decides which handler gets the reply.
                switch (tag) {//区分是哪个fragment发出来的
                    case "readConfig":
                        // The loading dialog is closed first, then the reply is parsed, and only
                        // after that are the views drawn from the new soil, since updateViews
                        // reads it.
                        dismiss();
                        //得到蓝牙返回的结果
                        parseConfig(data);
                        //显示到UI界面上
                        updateViews();
                        showToast("读取成功");
                        break;
                    case "saveConfig":
                        // Save replies close their own loading dialog inside onSaveResult.
                        onSaveResult(data);
                        break;
                }
                break;
        }
    }


}
