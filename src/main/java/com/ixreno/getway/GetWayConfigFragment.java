/*
 * Implements a gateway settings screen that reads and writes sensor, system and wireless-module
 * settings as hex command frames. On creation it builds four non-scrolling lists and downloads the
 * sensor catalogue over HTTP. Once both that download and the connection event (code 3) have
 * arrived, it sends a chain of three reads: sensor list, then wireless settings, then system
 * settings, each sent from the handler of the previous reply. Replies are parsed into the shared
 * order object, which refreshUI copies into the row lists and which the popups edit in place. Save
 * buttons encode the rows or order into frames whose field order mirrors the parsers, and save
 * replies only report a status code.
 */
package com.ixreno.getway;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nfc.transfer.HexCodec;

import app.net.DialogJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.ixreno.bean.getway.ItemBean;
import com.ixreno.bean.getway.OrderBean;
import com.ixreno.bean.getway.SensorGetWay;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.peltanex.R;
import com.peltanex.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

import app.sensor.ui.SensorEditDialog;

import picker.StringListPopup;

import picker.InputPopup;

import picker.TextInputPopup;

/**
 * 网关配置页面
 */
public class GetWayConfigFragment extends BaseAppFragment {

    /**
     * Four row lists, one per settings group: sensors, system, E30 wireless and E32 wireless.
     * initView fills each from the matching beanList field.
     */
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.recyclerView3)
    public RecyclerView recyclerView3;
    @BindView(R2.id.recyclerView4)
    public RecyclerView recyclerView4;
    /**
     * Save buttons for the four groups; btn_save3 and btn_save4 both send the same combined
     * wireless frame.
     */
    @BindView(R2.id.btn_save1)
    public Button btnSave1;
    @BindView(R2.id.btn_save2)
    public Button btnSave2;
    @BindView(R2.id.btn_save3)
    public Button btnSave3;
    @BindView(R2.id.btn_save4)
    public Button btnSave4;
    /**
     * The add row; its view is also the anchor passed to every popup and dialog on this screen.
     */
    @BindView(R2.id.lin_add)
    public LinearLayout linAdd;
    @BindView(R2.id.lin_refresh)
    public LinearLayout linRefresh;
    /**
     * Containers for the E30 and E32 settings, shown or hidden by refreshUI according to
     * order.Sys.Module.
     */
    @BindView(R2.id.lin_e30)
    public LinearLayout lin_e30;
    @BindView(R2.id.lin_e32)
    public LinearLayout lin_e32;

    /**
     * Adapters created in initView over beanList through beanList4 in turn; they are kept in
     * fields so edit handlers can call notifyDataSetChanged on them.
     */
    public SensorAdapter sensorAdapter;
    public SystemSettingAdapter adapter2;
    public E30SettingAdapter adapter3;
    public E32SettingAdapter adapter4;

    /**
     * Sensor rows, rebuilt from order.Sensor by refreshUI and changed directly by the add, edit
     * and delete handlers; setSensorCommand encodes from this list.
     */
    public List<ItemBean> beanList = new ArrayList<>();
    /**
     * Fixed rows for the system, E30 and E32 groups. refreshUI writes values into them by
     * position, so their order in initData must match its switch cases.
     */
    public List<ItemBean> beanList2 = new ArrayList<>();
    public List<ItemBean> beanList3 = new ArrayList<>();
    public List<ItemBean> beanList4 = new ArrayList<>();
    /**
     * Set only by a successful requestSensor; getSensorName and the sensor dialogs read it.
     */
    public SensorGetWay sensor; //接口返回的传感器列表
    /**
     * Device settings parsed from read replies and edited by the popups; null until the first
     * sensor reply arrives or the clear button creates it.
     */
    public OrderBean order;
    public String tag = "BLE:";  //日志TAG
    /**
     * These two flags gate the first automatic refresh: whichever of the HTTP success and the
     * connection event comes second finds the other flag set and schedules refreshSensors.
     */
    public boolean isSensorFromNet = false;    //是否已获取传感器列表
    public boolean isConnect = false;    //是否连接上

    /**
     * Baud-rate labels indexed by the stored code: buads by E30AS, buads485 by Buad485 and E32AS.
     * For example Buad485 3 shows 4800.
     */
    public String[] buads = new String[]{"1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"};
    public String[] buads485 = new String[]{"300", "1200", "2400", "4800", "9600", "19200"};
    /**
     * modules is indexed by order.Sys.Module 0 to 2 and feeds the module popup; sensors is the
     * module choice list handed to the sensor dialog, matching the module values 0 and 1 that
     * checkSelect looks for.
     */
    public String[] modules = new String[]{"E30", "E32", "E30与E32"};
    public String[] sensors = new String[]{"E30", "E32"};
    /**
     * Offsets parallel to timeZoneList, 25 entries each: the position is what the device exchanges
     * and the entry is the offset held in order.Sys.TimeZone. Position 13 holds "-1" and lines up
     * with the UTC-01:00 label.
     */
    public String[] timeZones = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12"};
    /**
     * isMusicList is indexed by Mute (0 or 1) and timeSpend by E32WT (0 to 7).
     */
    public String[] isMusicList = new String[]{"否", "是"};
    public String[] timeSpend = new String[]{"250ms", "500ms", "750ms", "1000ms", "1250ms", "1500ms", "1750ms", "2000ms"};
    /**
     * Display labels for the time-zone popup and system row, at the same positions as their
     * offsets in timeZones.
     */
    public String[] timeZoneList = new String[]{
            "(UTc)协调世界时",
            "(UTC+01:00)阿姆斯特丹,柏林,伯尔尼,罗马,斯德哥尔摩,维也纳",
            "(UTC+02:00)安曼,贝鲁特,大马士革,哈拉雷,比勒陀利亚",
            "(UTC + 03:00) 巴格达, 科威特, 利雅得, 莫斯科, 圣彼得堡, 伏尔加格勒",
            "(UTC+04:00)阿布扎比,马斯喀特,埃里温,巴库",
            "(UTC+05:00)塔什干,叶卡捷琳堡,伊斯兰堡,卡拉奇",
            "(UTC+06:00)阿斯塔纳,达卡,新西伯利亚",
            "(UTC+07:00)克拉斯罗亚尔斯克,曼谷,河内,雅加达",
            "(UTC+08:00)北京,重庆,香港特别行政区,乌鲁木齐",
            "(UTC+09:00)大阪,札幌,东京,首尔",
            "(UTC+10:00)布里斯班,符拉迪斯托克,关岛,莫尔斯比港",
            "(UTC+11:00)马加丹,所罗门群岛,新喀里多尼亚",
            "(UTC+12:00)奥克兰,惠灵顿",
            "(UTC-01:00)亚速尔群岛,佛得角群岛",
            "(UTC-02:00)中大西洋",
            "(UTC-03:00)蒙得维的亚,卡宴,福塔雷斯,格陵兰",
            "(UTC-04:00)亚松森,圣地亚哥",
            "(UTC - 05: 00) 印第安纳州（ 东部） ",
            "(UTC-06:00)中美洲",
            "(UTC-07:00)亚利桑那,奇瓦瓦,拉巴斯,马萨特兰",
            "(UTC-08:00)下加利福尼亚州", "(UTC-09:00)阿拉斯加",
            "(UTC-10:00)夏威夷", "(UTC-11:00)萨摩亚群岛",
            "(UTC-12:00)国际日期变更线西"
    };

    /**
     * The layout must contain every view id bound by the annotations above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_getway;
    }

    /**
     * Rows are filled before initView hands the lists to the adapters; requestSensor supplies only
     * the first of the two conditions that start the device read chain.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initData();
        initView();
        requestSensor();
    }

    /**
     * Creates the fixed system and wireless rows with placeholder values; beanList stays empty
     * until sensors are read. Clearing first keeps the row counts fixed if the view is created
     * again, which matters because refreshUI addresses rows by position.
     */
    public final void initData() {
        beanList2.clear();
        beanList2.add(new ItemBean("设备编号", "--"));
        beanList2.add(new ItemBean("无线模块类型", "--"));
        beanList2.add(new ItemBean("485接口波特率", "--"));
        beanList2.add(new ItemBean("时区", "--"));
        beanList2.add(new ItemBean("是否静音", "--"));
        beanList2.add(new ItemBean("数据上传周期", "--"));
        beanList2.add(new ItemBean("软件版本", "--", false));

        beanList3.clear();
        beanList3.add(new ItemBean("无线地址", "--"));
        beanList3.add(new ItemBean("无线组编号", "--"));
        beanList3.add(new ItemBean("空中速率", "--"));

        beanList4.clear();
        beanList4.add(new ItemBean("无线地址", "--"));
        beanList4.add(new ItemBean("无线组编号", "--"));
        beanList4.add(new ItemBean("空中速率", "--"));
        beanList4.add(new ItemBean("唤醒周期", "--"));
    }

    /**
     * Each list gets its own LinearLayoutManager because one manager cannot be attached to two
     * RecyclerViews; vertical scrolling is turned off so no list scrolls on its own.
     */
    public final void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        //传感器
        sensorAdapter = new SensorAdapter(getContext(), beanList);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(sensorAdapter);
        //系统
        adapter2 = new SystemSettingAdapter(getContext(), beanList2);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(adapter2);
        //E30无线模块设置
        adapter3 = new E30SettingAdapter(getContext(), beanList3);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setAdapter(adapter3);
        //E32无线模块设置
        adapter4 = new E32SettingAdapter(getContext(), beanList4);
        recyclerView4.setLayoutManager(layoutManager4);
        recyclerView4.setAdapter(adapter4);
    }


    //查询传感器
    public final void requestSensor() {
        // Fetches the catalogue from the configured URL; the callback parses the body into
        // SensorGetWay, and the request is tagged with this fragment.
        OkGo.<SensorGetWay>get(MyApplication.appHelper.sensorListUrl)
                .tag(this)
                .execute(new DialogJsonCallback<SensorGetWay>(MyApplication.appContext) {
                    // A failure leaves isSensorFromNet false, so a later connection event will not
                    // start the read chain automatically; the refresh button still can.
                    @Override
                    public void onError(Response<SensorGetWay> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<SensorGetWay> response) {
                        // The delayed refresh runs here only when the connection event has already
                        // come; otherwise the code-3 branch of onEventBusMessage starts it after
                        // the same 500 ms delay.
                        isSensorFromNet = true;
                        sensor = response.body();
                        Timber.e(tag + "sensor=" + JsonUtil.toJson(sensor));
                        if (isConnect) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshSensors();
                                }
                            }, 500);
                        }
                    }
                });
    }


    //根据id获取传感器名称
    public final String getSensorName(int id) {
        // Scans the whole catalogue, so the last entry with a matching id wins; returns an empty
        // string when none matches. sensor must already be set by requestSensor.
        String name = "";
        for (SensorGetWay.DataBean db : sensor.data) {
            if (db.id == id) {
                name = db.name;
            }
        }
        return name;
    }

    /**
     * 协议请求传感器命令
     */
    public final String setSensorCommand() {
        // Builds the sensor write frame from beanList, not order.Sensor, in the shared HexCodec
        // accumulator. The accumulator is reset first so output from an earlier command is not
        // carried into this frame.
        HexCodec.setAccumulator("");

        //版本
        String VersHex = HexCodec.floatToHex(order.VS, 2);
        Timber.e(tag + "写入Version=" + VersHex);
        HexCodec.appendAccumulator(VersHex);

        // Sensor count field; with an empty list the frame carries only the version and a zero
        // count, which is what the clear button sends.
        String snc = HexCodec.intToHex(beanList.size(), 1);
        Timber.e(tag + "写入SnCnt=" + snc);
        HexCodec.appendAccumulator(snc);

        // Per sensor: type, address, module, name length, then name, the same order jxSensor reads
        // them back.
        for (int i = 0; i < beanList.size(); i++) {
            ItemBean bean = beanList.get(i);
            String Tp = HexCodec.intToHex(bean.getTP(), 2);
            Timber.e(tag + "写入Type=" + Tp);
            HexCodec.appendAccumulator(Tp);
            String ad = HexCodec.intToHex(bean.getAddr(), 1);
            Timber.e(tag + "写入Addr=" + ad);
            HexCodec.appendAccumulator(ad);

            String mo = HexCodec.intToHex(bean.getModule(), 1);
            Timber.e(tag + "Module=" + mo);
            HexCodec.appendAccumulator(mo);

            // The length field is twice the name's character count, and the same doubled value is
            // passed as the name's padded width; a 3-character name gives 6.
            String lenHex = HexCodec.intToHex(bean.getName().length() * 2, 4);
            Timber.e(tag + "写入NameLen=" + lenHex);
            HexCodec.appendAccumulator(lenHex);

            String nameHex = HexCodec.charsToPaddedHex(bean.getName(), bean.getName().length() * 2);
            Timber.e(tag + "写入Name=" + nameHex);
            HexCodec.appendAccumulator(nameHex);
        }

        String hex = HexCodec.getAccumulator();
        // Frame layout: command F2, then the payload length in hex digit pairs, then the payload;
        // appendCrc16 adds the checksum last. A 20-character payload gives a length of 10.
        String HexConect = "F2" + HexCodec.intToHex(hex.length() / 2, 2) + hex;
        String CRC = HexCodec.appendCrc16(HexConect);
        Timber.e(tag + "拼接命令=" + CRC);
        return CRC;
    }

    /**
     * 协议系统命令
     */
    public final String setSystemCommand() {
        // Builds the system write frame from order.VS and order.Sys in the same field order
        // jxSystem reads; order.Sys must be set.
        HexCodec.setAccumulator("");

        //版本
        String VersHex = HexCodec.floatToHex(order.VS, 4);
        Timber.e(tag + "写入Version=" + VersHex);
        HexCodec.appendAccumulator(VersHex);

        // The device-number length is twice its character count; an 11-digit number gives 22, the
        // value jxSystem passes to readEscapedString when reading it back.
        String DevNumLenHex = HexCodec.intToHex(order.Sys.DevNum.length() * 2, 2);
        Timber.e(tag + "写入DevNumLen=" + DevNumLenHex);
        HexCodec.appendAccumulator(DevNumLenHex);

        String DevNumHex = HexCodec.encodeDeviceNumber(order.Sys.DevNum);
        Timber.e(tag + "写入DevNum=" + DevNumHex);
        HexCodec.appendAccumulator(DevNumHex);

        // UpTime is written as its raw seconds value, between 5 and 999 when set through the
        // popup.
        String upTimeHex = HexCodec.intToHex(order.Sys.UpTime, 2);
        Timber.e(tag + "写入Time=" + upTimeHex);
        HexCodec.appendAccumulator(upTimeHex);

        String buad485Hex = HexCodec.intToHex(order.Sys.Buad485, 1);
        Timber.e(tag + "写入Buad485=" + buad485Hex);
        HexCodec.appendAccumulator(buad485Hex);

        Timber.e(tag + "写入Time=" + order.Sys.TimeZone);
        // The stored offset is turned back into its list position before writing: TimeZone -5
        // matches timeZones[17] and is written as 17. An offset not in the list is written as 0.
        String timeZoneHex = HexCodec.intToHex(findTimeZoneIndex(order.Sys.TimeZone + ""), 1);
        Timber.e(tag + "写入TimeZone=" + timeZoneHex);
        HexCodec.appendAccumulator(timeZoneHex);

        String moduleHex = HexCodec.intToHex(order.Sys.Module, 1);
        Timber.e(tag + "写入Module=" + moduleHex);
        HexCodec.appendAccumulator(moduleHex);

        String isMusicHex = HexCodec.intToHex(order.Sys.Mute, 1);
        Timber.e(tag + "写入Mute=" + isMusicHex);
        HexCodec.appendAccumulator(isMusicHex);

        String hex = HexCodec.getAccumulator();
        // Same length and CRC framing as the sensor command, with command F6.
        String HexConect = "F6" + HexCodec.intToHex(hex.length() / 2, 2) + hex;
        String CRC = HexCodec.appendCrc16(HexConect);
        Timber.e(tag + "拼接命令=" + CRC);
        return CRC;
    }

    /**
     * 协议无线模块命令
     */
    public final String setWifiCommand() {
        // Both module groups come from order.E30 and are always written together, so saving from
        // either the E30 or E32 section sends both. Fields follow jxWifi's read order.
        HexCodec.setAccumulator("");

        //版本
        String VersHex = HexCodec.floatToHex(order.VS, 2);
        Timber.e(tag + "写入Version=" + VersHex);
        HexCodec.appendAccumulator(VersHex);

        String e30adHex = HexCodec.intToHex(order.E30.E30Ad, 1);
        Timber.e(tag + "写入E30Ad=" + e30adHex);
        HexCodec.appendAccumulator(e30adHex);

        String e30ChHex = HexCodec.intToHex(order.E30.E30Ch, 1);
        Timber.e(tag + "写入E30Ch=" + e30ChHex);
        HexCodec.appendAccumulator(e30ChHex);

        String e30Hex = HexCodec.intToHex(order.E30.E30AS, 1);
        Timber.e(tag + "写入E30AS=" + e30Hex);
        HexCodec.appendAccumulator(e30Hex);

        String e32adHex = HexCodec.intToHex(order.E30.E32Ad, 1);
        Timber.e(tag + "写入E32Ad=" + e32adHex);
        HexCodec.appendAccumulator(e32adHex);

        String e32ChHex = HexCodec.intToHex(order.E30.E32Ch, 1);
        Timber.e(tag + "写入E32Ch=" + e32ChHex);
        HexCodec.appendAccumulator(e32ChHex);

        String e32Hex = HexCodec.intToHex(order.E30.E32AS, 1);
        Timber.e(tag + "写入E32AS=" + e32Hex);
        HexCodec.appendAccumulator(e32Hex);

        String e32SpendHex = HexCodec.intToHex(order.E30.E32WT, 1);
        Timber.e(tag + "写入E32WT=" + e32SpendHex);
        HexCodec.appendAccumulator(e32SpendHex);

        String hex = HexCodec.getAccumulator();
        // Command F4 with the same length and CRC framing.
        String HexConect = "F4" + HexCodec.intToHex(hex.length() / 2, 2) + hex;
        String CRC = HexCodec.appendCrc16(HexConect);
        Timber.e(tag + "拼接命令=" + CRC);
        return CRC;
    }

    //刷新传感器
    public final void refreshSensors() {
        requestSensorRead();
    }


    /**
     * One handler dispatches by view id for refresh, add, clear and the four saves.
     */
    @OnClick({R2.id.lin_refresh, R2.id.lin_add, R2.id.btn_save1, R2.id.btn_save2, R2.id.btn_save3, R2.id.btn_save4, R2.id.lin_clear})
    public void onClick(View view) {

        if (view.getId() == R.id.lin_refresh) {
            refreshSensors();
        } else if (view.getId() == R.id.lin_add) {
            // Adding needs a completed read, since the save callback's checkSelect reads
            // order.Sys.
            if (order == null || order.Sys == null) {
                return;
            }

            // Defaults shown in the dialog: a fixed name, type 0, address 1 and module 0, which
            // checkSelect counts as E30.
            ItemBean newItemBean = new ItemBean();
            newItemBean.setName("气象站");
            newItemBean.setTP(0);
            newItemBean.setAddr(1);
            newItemBean.setModule(0);
            // The new row is appended only when the dialog saves. The dialog gets -1 as the
            // position, where the edit path passes the row's index.
            SensorEditDialog.create(getActivity(), "传感器").setListener(new SensorEditDialog.OnSaveListener() {
                @Override
                public void onSaved(ItemBean bean) {
                    Timber.e("BLE:修改结果=====" + JsonUtil.toJson(bean));
                    newItemBean.setTP(bean.getTP());
                    newItemBean.setName(bean.getName());
                    newItemBean.setAddr(bean.getAddr());
                    newItemBean.setModule(bean.getModule());
                    // After appending, setSensor copies all rows into order.Sensor and checkSelect
                    // warns if the rows no longer match the chosen module type; the row is kept
                    // either way.
                    beanList.add(newItemBean);
                    setSensor();
                    sensorAdapter.notifyDataSetChanged();
                    checkSelect();
                }
            }).show(linAdd, newItemBean, sensor, sensors, beanList, linAdd, -1);

        } else if (view.getId() == R.id.btn_save1) {//保存传感器
            // Each save is sent only when checkSelect passes, so the sensor modules and the
            // selected module type must agree first.
            if (checkSelect()) {
                String hex = setSensorCommand();
                // The tag selects the reply branch in onEventBusMessage: saveSensor, saveSystem
                // and saveWifi replies all go to jieXi.
                sendCommands(hex, "saveSensor");
            }
        } else if (view.getId() == R.id.lin_clear) {
            // Clear runs no module check: it creates order if no read has happened, empties both
            // order.Sensor and the rows, and immediately writes a zero-sensor frame.
            if (order == null) {
                order = new OrderBean();
            }
            order.Sensor = new ArrayList<>();
            beanList.clear();
            sensorAdapter.notifyDataSetChanged();
            String hex = setSensorCommand();
            sendCommands(hex, "saveSensor");
        } else if (view.getId() == R.id.btn_save2) {//保存系统设置
            if (checkSelect()) {
                String hex = setSystemCommand();
                sendCommands(hex, "saveSystem");
            }
        } else if (view.getId() == R.id.btn_save3 || view.getId() == R.id.btn_save4) {//保存无线设置

            if (checkSelect()) {
                String hex = setWifiCommand();
                sendCommands(hex, "saveWifi");
            }
        }

    }

    /**
     * 检查无线模块
     */
    public final boolean checkSelect() {
        // Compares the modules used by the sensor rows (0 for E30, 1 for E32) with
        // order.Sys.Module and shows a toast for each mismatch. Module 0 needs an E30 sensor and
        // no E32 one, 1 the reverse, and 2 at least one of each. For example Module 0 with one E32
        // sensor and no E30 fails with two toasts. A Module outside 0 to 2 passes, and order.Sys
        // must be set.
        boolean isOk = true;
        boolean isE30 = false;
        boolean isE32 = false;
        for (ItemBean bean : beanList) {
            if (bean.getModule() == 0) {
                isE30 = true;
            }

            if (bean.getModule() == 1) {
                isE32 = true;
            }
        }
        Timber.e("BLE=isE30=" + isE30);
        Timber.e("BLE=isE32=" + isE32);
        Timber.e("BLE=Module=" + order.Sys.Module);

        switch (order.Sys.Module) {
            case 0://选择E30，但是没有
                if (!isE30) {
                    isOk = false;
                    showToast("未发现E30设备，请检查无线模块类型");
                }
                if (isE32) {
                    isOk = false;
                    showToast("无线模块类型需选择E30与E32并保存");
                }
                break;
            case 1://选择E32，但是没有
                if (!isE32) {
                    isOk = false;
                    showToast("未发现E32设备，请检查无线模块类型");
                }
                if (isE30) {
                    isOk = false;
                    showToast("无线模块类型需选择E30与E32并保存");
                }
                break;
            case 2://选择两路，但是没有
                if (!isE30) {
                    isOk = false;
                    showToast("未发现E30设备，请检查无线模块类型");
                }
                if (!isE32) {
                    isOk = false;
                    showToast("未发现E32设备，请检查无线模块类型");
                }
                break;
        }

        return isOk;
    }

    /**
     * Receives events posted under this tag. Code 3 marks the link as connected; code 1004 carries
     * a reply, with a message matching a tag passed to sendCommands and the reply hex as data.
     */
    @Subscriber(tag = "ConnectionDvBaseActivity")
    public void onEventBusMessage(ApiResult event) {

        int code = event.getCode();

        switch (code) {
            case 3:
                isConnect = true;
                // Connection starts the read chain only if the catalogue has already been
                // downloaded; otherwise requestSensor's success starts it.
                if (isSensorFromNet) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshSensors();
                        }
                    }, 500);
                }
                break;
            case 1004:
                String string = event.getMessage();
                String message = (String) event.getData();
                switch (string) {
                    case "readSensor":
                        // A fresh OrderBean replaces the old one at the start of each chain,
                        // discarding unsaved edits. jxWifi and jxSystem then fill in this same
                        // object, so the three replies must be handled in this order.
                        order = new OrderBean();
                        jxSensor(message);
                        requestWireData();
                        break;
                    case "readWifi":
                        jxWifi(message);
                        requestSystem();
                        break;
                    case "readSystem":
                        jxSystem(message);
                        // refreshUI runs only after the last reply, when Sensor, E30 and Sys are
                        // all set, and only then is the loading indicator dismissed.
                        refreshUI();
                        dismiss();
                        break;
                    case "saveSensor":
                    case "saveSystem":
                    case "saveWifi":
                        jieXi(message);
                        break;
                }
                break;
        }

    }

    /**
     * 解析传感器返回的命令
     */
    public final void jxSensor(String REC) {
        // Parses a sensor reply with the shared HexCodec reader, which keeps its position between
        // read calls, so the reads must stay in the order and widths the device sends.
        Timber.e("jxSensor==============================================================");
        Timber.e("BLE:前端UI线程获取到命令=" + REC);
        HexCodec.setDataAndIndex(REC, 3);
        int VERS = HexCodec.readInt(2);
        Timber.e(tag + "Version=" + VERS);
        int SnCnt = HexCodec.readInt(2);
        Timber.e(tag + "SnCnt=" + SnCnt);

        List<OrderBean.SensorBean> listSensors = new ArrayList<>();

        // SnCnt drives the loop; a count of 0 leaves order.Sensor empty.
        for (int i = 0; i < SnCnt; i++) {
            OrderBean.SensorBean bean = new OrderBean.SensorBean();
            Timber.e(tag + "传感器=" + (i + 1) + "=====================");
            int type = HexCodec.readInt(2);
            Timber.e(tag + "Type=" + type);
            bean.TP = type;
            int addr = HexCodec.readInt(1);
            Timber.e(tag + "Addr=" + addr);
            bean.AD = addr;
            int module = HexCodec.readInt(1);
            Timber.e(tag + "Module=" + module);
            bean.MT = module;
            // NameLen is passed unchanged to readEscapedString, mirroring the doubled length
            // setSensorCommand writes.
            int NameLen = HexCodec.readInt(4);
            Timber.e(tag + "NameLen=" + NameLen);
            String name = HexCodec.readEscapedString(NameLen);
            Timber.e(tag + "Name=" + name);
            bean.SNA = name;
            listSensors.add(bean);
        }

        // Replaces order.Sensor on the order created just before this call in onEventBusMessage.
        order.Sensor = listSensors;
    }

    /**
     * 解析系统设置返回的命令
     */
    public final void jxSystem(String REC) {
        // Fills a new SysBean and installs it only at the end. Unlike jxSensor and jxWifi, which
        // read the version as an int and discard it, this parser reads it as a float into
        // order.VS.
        OrderBean.SysBean sysBean = new OrderBean.SysBean();
        Timber.e("readSystem=============================================");
        Timber.e("BLE:前端UI线程获取到命令=" + REC);
        HexCodec.setDataAndIndex(REC, 3);
        // This value is what later writes encode with floatToHex and what the system row shows
        // prefixed with V.
        Float VERS = HexCodec.readFloat(4);
        Timber.e(tag + "Version=" + VERS);
        order.VS = VERS;
        int DevNumLen = HexCodec.readInt(2);
        Timber.e(tag + "DevNumLen=" + DevNumLen);
        String DevNum = HexCodec.readEscapedString(DevNumLen);
        Timber.e(tag + "DevNum=" + DevNum);
        sysBean.DevNum = DevNum;
        int UpTime = HexCodec.readInt(2);
        Timber.e(tag + "UpTime=" + UpTime);
        sysBean.UpTime = UpTime;
        int Buad485 = HexCodec.readInt(1);
        Timber.e(tag + "Buad485=" + Buad485);
        sysBean.Buad485 = Buad485;
        // The time zone arrives as its position in timeZones and is stored as the offset there.
        // refreshUI and setSystemCommand then look it up in timeZones as an offset through
        // findTimeZoneIndex.
        int TimeZone = HexCodec.readInt(1);
        Timber.e(tag + "TimeZone=" + TimeZone);
        // Position 17 becomes -5; a position of 25 or more is stored unchanged.
        sysBean.TimeZone = TimeZone < timeZones.length ? Integer.parseInt(timeZones[TimeZone]) : TimeZone;
        int Module = HexCodec.readInt(1);
        Timber.e(tag + "Module=" + Module);
        sysBean.Module = Module;
        int Mute = HexCodec.readInt(1);
        Timber.e(tag + "Mute=" + Mute);
        sysBean.Mute = Mute;
        order.Sys = sysBean;
    }


    /**
     * 解析无线模块返回的命令
     */
    public final void jxWifi(String REC) {
        Timber.e("jxWifi=================================================================");
        Timber.e("BLE:前端UI线程获取到命令=" + REC);
        // One reply carries both modules' settings, stored in a single E30Bean that also holds the
        // E32 fields.
        OrderBean.E30Bean e30Bean = new OrderBean.E30Bean();
        HexCodec.setDataAndIndex(REC, 3);
        int VERS = HexCodec.readInt(2);
        Timber.e(tag + "Version=" + VERS);
        int E30Ad = HexCodec.readInt(1);
        Timber.e(tag + "E30Ad=" + E30Ad);
        e30Bean.E30Ad = E30Ad;
        int E30Ch = HexCodec.readInt(1);
        Timber.e(tag + "E30Ch=" + E30Ch);
        e30Bean.E30Ch = E30Ch;
        int E30AS = HexCodec.readInt(1);
        Timber.e(tag + "E30AS=" + E30AS);
        e30Bean.E30AS = E30AS;
        int E32Ad = HexCodec.readInt(1);
        Timber.e(tag + "E32Ad=" + E32Ad);
        e30Bean.E32Ad = E32Ad;
        int E32Ch = HexCodec.readInt(1);
        Timber.e(tag + "E32Ch=" + E32Ch);
        e30Bean.E32Ch = E32Ch;
        int E32AS = HexCodec.readInt(1);
        Timber.e(tag + "E32AS=" + E32AS);
        e30Bean.E32AS = E32AS;
        int E32WT = HexCodec.readInt(1);
        Timber.e(tag + "E32WT=" + E32WT);
        e30Bean.E32WT = E32WT;
        order.E30 = e30Bean;
    }

    /**
     * 刷新列表
     */
    public final void refreshUI() {
        // Rebuilds the sensor rows from order.Sensor, discarding the current rows.
        beanList.clear();
        for (OrderBean.SensorBean sb : order.Sensor) {
            ItemBean bean = new ItemBean();
            bean.setName(sb.SNA);
            bean.setAddr(sb.AD);
            bean.setModule(sb.MT);
            bean.setTP(sb.TP);
            beanList.add(bean);
        }
        sensorAdapter.notifyDataSetChanged();

        // Row values are set by position in initData's order. Stored codes index the label arrays,
        // so Module must be 0 to 2, Buad485 0 to 5 and Mute 0 or 1, or the lookup throws; for
        // example Buad485 4 shows 9600.
        for (int i = 0; i < beanList2.size(); i++) {
            switch (i) {
                case 0:
                    beanList2.get(i).setValue(order.Sys.DevNum);
                    break;
                case 1:
                    beanList2.get(i).setValue(modules[order.Sys.Module]);
                    break;
                case 2:
                    beanList2.get(i).setValue(buads485[order.Sys.Buad485]);
                    break;
                case 3:
                    // TimeZone holds an offset, so it is mapped back to a position first; 8 gives
                    // position 8 and the UTC+08:00 label.
                    int index11 = findTimeZoneIndex(order.Sys.TimeZone + "");
                    beanList2.get(i).setValue(timeZoneList[index11]);
                    break;
                case 4:
                    beanList2.get(i).setValue(isMusicList[order.Sys.Mute]);
                    break;
                case 5:
                    beanList2.get(i).setValue(order.Sys.UpTime + "S");
                    break;
                case 6:
                    beanList2.get(i).setValue("V" + order.VS);
                    break;
            }
        }

        // Both sections are hidden first, so switching module type also hides the section no
        // longer used; a Module outside 0 to 2 leaves both hidden.
        lin_e30.setVisibility(View.GONE);
        lin_e32.setVisibility(View.GONE);
        switch (order.Sys.Module) {
            case 0:
                lin_e30.setVisibility(View.VISIBLE);
                break;
            case 1:
                lin_e32.setVisibility(View.VISIBLE);
                break;
            case 2:
                lin_e30.setVisibility(View.VISIBLE);
                lin_e32.setVisibility(View.VISIBLE);
                break;
        }
        adapter2.notifyDataSetChanged();

        // E30AS indexes buads (0 to 7), while E32AS indexes buads485 (0 to 5). E32WT indexes
        // timeSpend, so 3 shows 1000ms.
        for (int i = 0; i < beanList3.size(); i++) {
            switch (i) {
                case 0:
                    beanList3.get(i).setValue(order.E30.E30Ad + "");
                    break;
                case 1:
                    beanList3.get(i).setValue(order.E30.E30Ch + "");
                    break;
                case 2:
                    beanList3.get(i).setValue(buads[order.E30.E30AS]);
                    break;
            }
        }
        adapter3.notifyDataSetChanged();

        for (int i = 0; i < beanList4.size(); i++) {
            switch (i) {
                case 0:
                    beanList4.get(i).setValue(order.E30.E32Ad + "");
                    break;
                case 1:
                    beanList4.get(i).setValue(order.E30.E32Ch + "");
                    break;
                case 2:
                    beanList4.get(i).setValue(buads485[order.E30.E32AS]);
                    break;
                case 3:
                    beanList4.get(i).setValue(timeSpend[order.E30.E32WT]);
                    break;
            }
        }
        adapter4.notifyDataSetChanged();
    }

    /**
     * 将传感器列表同步到命令数据
     */
    public final void setSensor() {
        // Copies every row into order.Sensor in list order; order.Sensor must already exist, which
        // a sensor read or the clear button provides.
        order.Sensor.clear();
        for (ItemBean bean : beanList) {
            OrderBean.SensorBean sensor = new OrderBean.SensorBean();
            sensor.TP = bean.getTP();
            sensor.SNA = bean.getName();
            sensor.AD = bean.getAddr();
            sensor.MT = bean.getModule();
            order.Sensor.add(sensor);
        }
    }

    //发送命令
    public final void sendCommands(String cmd, String cmdtag) {
        //显示加载
        showTimeLoading();
        // Shows the timed loading indicator and hands the frame and its tag to
        // HexCodec.postFailureEvent. The tags used are the strings onEventBusMessage switches on
        // for code 1004, and dismiss is called only from the readSystem branch and jieXi.
        HexCodec.postFailureEvent(cmd, cmdtag);
    }

    //读取传感器列表
    public final void requestSensorRead() {
        // Read requests carry no payload: command f1, a zero length field, then the CRC.
        String sensorCmd = HexCodec.intToHex(0, 2);
        String readSensor = "f1" + sensorCmd;

        String hex = HexCodec.appendCrc16(readSensor);
        sendCommands(hex, "readSensor");
    }

    //获取系统设置
    public final void requestSystem() {
        // Same empty frame with command f5.
        String sensorCmd = HexCodec.intToHex(0, 2);
        String readSystem = "f5" + sensorCmd;
        String hex = HexCodec.appendCrc16(readSystem);
        sendCommands(hex, "readSystem");
    }

    //获取无线模块
    public final void requestWireData() {
        // Same empty frame with command f3.
        String sensorCmd = HexCodec.intToHex(0, 2);
        String readWireData = "f3" + sensorCmd;
        String hex = HexCodec.appendCrc16(readWireData);
        sendCommands(hex, "readWifi");
    }

    /**
     * 返回结果处理
     */
    public final void jieXi(String msg) {
        // Save replies carry one status field at the reader's start offset; 0 is success and any
        // other value is shown with its code.
        dismiss();
        HexCodec.setDataAndIndex(msg, 3);
        int status = HexCodec.readInt(1);
        if (status == 0) {
            showToast("操作成功");
        } else {
            showToast("操作失败Code:" + status);
        }
    }

    /**
     * 查找时区
     *
     * @param timeZoneItem 时区列表项
     * @return 时区在数组中的位置，默认为0
     */
    public final int findTimeZoneIndex(String timeZoneItem) {
        // Compares strings against timeZones and returns the matching position, or 0 when nothing
        // matches, which is also the position of offset 0. The entries are distinct, so at most
        // one matches; "-5" gives 17.
        int index = 0;
        for (int i = 0; i < timeZones.length; i++) {
            if (timeZones[i].equals(timeZoneItem)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Binds sensor rows showing name and address, with edit and delete icons that change beanList
     * directly.
     */
    public class SensorAdapter extends BaseAdapter<ItemBean> {

        public SensorAdapter(Context mContext, List<ItemBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ItemBean> mDatas) {
            // The row is held in a one-element array that both icon listeners read.
            ItemBean[] bean = {mDatas.get(position)};
            holder.setText(R.id.tvA1, bean[0].getName());
            holder.setText(R.id.tvB1, bean[0].getAddr() + "");
            holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Edits the row object in place; setSensorCommand encodes beanList, so the
                    // edit is included in the next save.
                    SensorEditDialog.create(getActivity(), "传感器").setListener(new SensorEditDialog.OnSaveListener() {
                        @Override
                        public void onSaved(ItemBean newBean) {
                            Timber.e("BLE:修改结果=====" + JsonUtil.toJson(newBean));
                            bean[0].setTP(newBean.getTP());
                            bean[0].setName(newBean.getName());
                            bean[0].setAddr(newBean.getAddr());
                            bean[0].setModule(newBean.getModule());
                            sensorAdapter.notifyDataSetChanged();
                            checkSelect();
                        }
                    }).show(linAdd, bean[0], sensor, sensors, mDatas, linAdd, position);
                }
            });

            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion matches by name, so every row with this row's name is removed; then
                    // order.Sensor is rebuilt and the module check rerun. The loop's local bean
                    // hides the captured array.
                    String name = bean[0].getName();
                    Iterator<ItemBean> iterator = beanList.iterator();
                    while (iterator.hasNext()) {
                        ItemBean bean = iterator.next();
                        if (name.equals(bean.getName())) {
                            iterator.remove();
                        }
                    }
                    setSensor();
                    sensorAdapter.notifyDataSetChanged();
                    checkSelect();
                }
            });
        }
    }

    /**
     * Binds the seven system rows. Tapping a row opens the editor for its position, writes the
     * choice into order.Sys, and refreshUI then redraws every group from order.
     */
    public class SystemSettingAdapter extends BaseAdapter<ItemBean> {

        public SystemSettingAdapter(Context mContext, List<ItemBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_getway;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ItemBean> mDatas) {
            ItemBean bean = mDatas.get(position);
            holder.setText(R.id.tvA1, bean.getName());
            holder.setText(R.id.tvB1, bean.getValue());

            ImageView imageView = (ImageView) holder.getView(R.id.iv_back);
            imageView.setVisibility(View.VISIBLE);
            // Position 6 is the software version row; its arrow is hidden and the click switch
            // below has no case for it.
            if (position == 6) {
                imageView.setVisibility(View.GONE);
            }

            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (position) {

                        case 0:
                            TextInputPopup.create(getActivity(), "设备编号").
                                    setOnConfirmListener(new TextInputPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String text) {
                                            // The device number must be exactly 11 characters;
                                            // either length mismatch shows the same toast and
                                            // leaves DevNum unchanged.
                                            if (text.length() > 11) {
                                                showToast("设备编号为11位");
                                            } else if (text.length() < 11) {
                                                showToast("设备编号为11位");
                                            } else {
                                                order.Sys.DevNum = text;
                                                refreshUI();
                                            }
                                        }
                                    })
                                    .show(imageView, order.Sys.DevNum);
                            break;
                        case 1:
                            StringListPopup.create(getActivity(), Arrays.asList(modules))
                                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            // List popups store the selected position as the code
                                            // itself, so the stored code is always the index into
                                            // the label array.
                                            order.Sys.Module = index;
                                            refreshUI();
                                        }
                                    })
                                    .showAt(linAdd, order.Sys.Module);
                            break;
                        case 2:
                            StringListPopup.create(getActivity(), Arrays.asList(buads485))
                                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            order.Sys.Buad485 = index;
                                            refreshUI();
                                        }
                                    })
                                    .showAt(linAdd, order.Sys.Buad485);
                            break;
                        case 3:

                            // The popup opens on the position of the current offset, and the
                            // chosen position is stored back as its offset; position 20 is stored
                            // as -8.
                            int index1 = findTimeZoneIndex(order.Sys.TimeZone + "");

                            StringListPopup.create(getActivity(), Arrays.asList(timeZoneList))
                                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            order.Sys.TimeZone = Integer.parseInt(timeZones[index]);
                                            refreshUI();
                                        }
                                    })
                                    .showAt(linAdd, index1);


                            break;
                        case 4:
                            StringListPopup.create(getActivity(), Arrays.asList(isMusicList))
                                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            order.Sys.Mute = index;
                                            refreshUI();
                                        }
                                    })
                                    .showAt(linAdd, order.Sys.Mute);
                            break;
                        case 5:
                            // Configured for integer seconds from 5 to 999; the confirmed text is
                            // parsed and stored as UpTime.
                            InputPopup.create(getActivity(), "上传周期", "S")
                                    .setRange(5, 999)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setUnitType(InputPopup.UnitType.type0)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String newValue, String newUnitValue) {
                                            order.Sys.UpTime = Integer.parseInt(newValue);
                                            refreshUI();
                                        }
                                    }).show(linAdd, order.Sys.UpTime + "");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Binds the three E30 rows; edits go into order.E30 and refreshUI redraws.
     */
    public class E30SettingAdapter extends BaseAdapter<ItemBean> {

        public E30SettingAdapter(Context mContext, List<ItemBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_getway;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ItemBean> mDatas) {
            ItemBean bean = mDatas.get(position);
            holder.setText(R.id.tvA1, bean.getName());
            holder.setText(R.id.tvB1, bean.getValue());
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (position) {

                        // Address is entered as an integer from 1 to 250, channel from 0 to 31,
                        // and the air rate is picked from buads.
                        case 0:
                            InputPopup.create(getActivity(), "无线地址", "")
                                    .setUnitType(InputPopup.UnitType.type0)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(1, 250)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String newValue, String newUnitValue) {
                                            order.E30.E30Ad = Integer.parseInt(newValue);
                                            refreshUI();
                                        }
                                    }).show(linAdd, order.E30.E30Ad + "");
                            break;
                        case 1:
                            InputPopup.create(getActivity(), "无线组编号", "")
                                    .setUnitType(InputPopup.UnitType.type0)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(0, 31)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String newValue, String newUnitValue) {
                                            order.E30.E30Ch = Integer.parseInt(newValue);
                                            refreshUI();
                                        }
                                    }).show(linAdd, order.E30.E30Ch + "");
                            break;
                        case 2:
                            StringListPopup.create(getActivity(), Arrays.asList(buads))
                                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            order.E30.E30AS = index;
                                            refreshUI();
                                        }
                                    })
                                    .showAt(linAdd, order.E30.E30AS);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Binds the four E32 rows, stored in the E32 fields of order.E30.
     */
    public class E32SettingAdapter extends BaseAdapter<ItemBean> {

        public E32SettingAdapter(Context mContext, List<ItemBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_getway;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ItemBean> mDatas) {
            ItemBean bean = mDatas.get(position);
            holder.setText(R.id.tvA1, bean.getName());
            holder.setText(R.id.tvB1, bean.getValue());
            holder.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (position) {
                        case 0:
                            // The E32 address range is 1 to 255, wider than the E30's 1 to 250.
                            InputPopup.create(getActivity(), "无线地址", "")
                                    .setUnitType(InputPopup.UnitType.type0)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(1, 255)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String newValue, String newUnitValue) {
                                            order.E30.E32Ad = Integer.parseInt(newValue);
                                            refreshUI();
                                        }
                                    }).show(linAdd, order.E30.E32Ad + "");
                            break;
                        case 1:
                            InputPopup.create(getActivity(), "无线组编号", "")
                                    .setUnitType(InputPopup.UnitType.type0)
                                    .setNumberKind(InputPopup.NumberKind.INT)
                                    .setRange(0, 31)
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String newValue, String newUnitValue) {
                                            order.E30.E32Ch = Integer.parseInt(newValue);
                                            refreshUI();
                                        }
                                    }).show(linAdd, order.E30.E32Ch + "");
                            break;
                        case 2:
                            // The E32 air rate uses the buads485 labels, matching how refreshUI
                            // displays E32AS.
                            StringListPopup.create(getActivity(), Arrays.asList(buads485))
                                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            order.E30.E32AS = index;
                                            refreshUI();
                                        }
                                    })
                                    .showAt(linAdd, order.E30.E32AS);
                            break;
                        case 3:
                            // Wake period code is the position in timeSpend, 0 for 250ms up to 7
                            // for 2000ms.
                            StringListPopup.create(getActivity(), Arrays.asList(timeSpend))
                                    .setOnSelectListener(new StringListPopup.OnStringSelectListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            order.E30.E32WT = index;
                                            refreshUI();
                                        }
                                    })
                                    .showAt(linAdd, order.E30.E32WT);
                            break;
                    }
                }
            });
        }
    }
}
