/*
 * Shows one device's map screen: a tab bar and a two-column grid of zones with temperatures, a
 * four-column grid of device categories, a panel of readings, and foldable sections with links to
 * other screens. On resume it copies the device fields between this fragment and MyApplication,
 * loads the zone list over HTTP, then asks over MQTT for parameter block 20 of the selected zone.
 * Replies arrive on the event bus in onEventBusMessage. A block 20 reply rebuilds the device
 * categories and triggers a request for block 21, which fills the readings panel, while status
 * replies update zone values in place. For device version 30 and up, a self-restarting timer asks
 * for status every three seconds until the fragment pauses.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId20;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId21;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;
import com.dorbevia.device.bean.newMap.DvBean;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import mqtt2.TopicPaths16;

import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.compass.CompassDirections;

public class HSmartB32Fragment extends BaseQmttFragment {

    @BindView(3428)
    public TableBar tableBar;
    @BindView(3271)
    public RecyclerView recyclerView1;
    @BindView(3272)
    public RecyclerView recyclerView2;

    /**
     * Both managers and adapters are created in onCreateView, so they exist only after the view is
     * built.
     */
    public GridLayoutManager zoneLayoutManager;
    public GridLayoutManager deviceLayoutManager;
    public ZoneAdapter zoneAdapter;
    public DeviceAdapter deviceAdapter;

    @BindView(4032)
    public TextView tvTitle;

    @BindView(2681)
    public LinearLayout linA1;
    @BindView(2683)
    public LinearLayout linA2;
    @BindView(2685)
    public LinearLayout linA3;
    @BindView(2687)
    public LinearLayout linA4;
    @BindView(3547)
    public TextView tvB1;
    @BindView(3558)
    public TextView tvB2;
    @BindView(3564)
    public TextView tvB3;
    @BindView(3566)
    public TextView tvB4;
    @BindView(3567)
    public TextView tvB5;
    @BindView(3568)
    public TextView tvB6;
    @BindView(2694)
    public LinearLayout linB2;
    @BindView(2695)
    public LinearLayout linB3;
    @BindView(2696)
    public LinearLayout linB4;
    @BindView(3569)
    public TextView tvB7;
    @BindView(3571)
    public TextView tvB8;
    @BindView(3572)
    public TextView tvB9;
    @BindView(3548)
    public TextView tvB10;
    @BindView(3549)
    public TextView tvB11;
    @BindView(3550)
    public TextView tvB12;
    @BindView(2527)
    public ImageView iv1;
    @BindView(2529)
    public ImageView iv2;
    @BindView(2530)
    public ImageView iv3;
    @BindView(2531)
    public ImageView iv4;

    @BindView(2792)
    public LinearLayout linD1;
    @BindView(2793)
    public LinearLayout linD2;
    @BindView(2794)
    public LinearLayout linD3;
    @BindView(2795)
    public LinearLayout linD4;

    /**
     * Holds the names of zones in the same order, so a tab position from tableBar is also an index
     * into zones.
     */
    public List<String> zoneNames = new ArrayList<>();
    /**
     * Filled only by buildDeviceList, one entry per device category that has at least one
     * configured item.
     */
    public List<DvBean> devices = new ArrayList<>();

    /**
     * Runs the first status request of a resume; onPause clears it so a request still waiting is
     * dropped.
     */
    private final Handler pollHandler = new Handler();

    // 轮询定时器：每3秒轮询一次
    public CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override public void onTick(long millisUntilFinished) { }
        @Override public void onFinish() {
            publishStatusRequest();
            pollTimer.start();
        }
    };

    @Override
    public int getLayoutId() { return R.layout.fragment_hsmart_map; }

    /**
     * These fields hold this fragment's own copy of the device identity; syncAppState treats an
     * empty savedDevTopic as "not yet captured".
     */
    public String savedTitle = "";
    public int savedServerId = -1;
    public String savedDevTopic = "";
    public int savedDevId = -1;

    public List<ListBean> pickerItems = new ArrayList<>();
    /**
     * Index of the chosen tab in zones and zoneNames; it is reset to 0 on each zone load.
     */
    public int selectedIndex = 0;

    // ===== 分区 =====
    public List<GetDevConfigH.DataBean.ZoneListBean> zones = new ArrayList<>();
    /**
     * Id of the chosen zone. It is sent as the zone of the block 20 request and passed on when a
     * device category is opened.
     */
    public int selectedZoneId = 0;

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // The two-column grid shows zones.
        zoneLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//设置是否可以滑动
            }
        };
        zoneAdapter = new ZoneAdapter(getContext(), zones);
        recyclerView1.setLayoutManager(zoneLayoutManager);
        recyclerView1.setAdapter(zoneAdapter);

        // The four-column grid shows device categories.
        deviceLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;//设置是否可以滑动
            }
        };
        deviceAdapter = new DeviceAdapter(getContext(), devices);
        recyclerView2.setLayoutManager(deviceLayoutManager);
        recyclerView2.setAdapter(deviceAdapter);

    }

    /**
     * Handles every ApiResult posted under the ServiceToActivity tag, but acts only on code 305,
     * which carries an MQTT message and its topic.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        if (message.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) message.getData();
            String devMessage = qmttBean.getJson();
            String topic = qmttBean.getTopic();
            // The device id is the third segment of the topic. For example, "x/y/D1/z" gives "D1".
            // Messages for any device other than MyApplication.deviceNum are ignored.
            String devId = topic.split("/")[2];
            if (!devId.equals(MyApplication.deviceNum)) return;
            try {
                JSONObject jsonObj = new JSONObject(devMessage);
                String msgType = jsonObj.getString("MsgType");
                // Both pushed and requested status messages are handled the same way.
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    // ===== 实时状态推送 =====
                    Timber.e(devMessage);
                    HSmartStatusTopic status = JsonUtil.fromJson(devMessage, HSmartStatusTopic.class);
                    List<HSmartStatusTopic.DataBean.ZoneListBean> newZones = status.getData().getZoneList();

                    // Status values are merged only once loadZoneConfig has filled zones, so a
                    // status that arrives earlier is dropped.
                    if (zones.size() > 0 && newZones != null && newZones.size() > 0) {
                        // Zones are matched by name, not by id. Every stored zone whose name
                        // equals the incoming one gets its T, S1, C1, S2 and C2 overwritten, and
                        // zones with no match keep their old values.
                        for (int i = 0; i < newZones.size(); i++) {
                            String newName = newZones.get(i).getN();
                            HSmartStatusTopic.DataBean.ZoneListBean nZone = newZones.get(i);
                            for (int j = 0; j < zones.size(); j++) {
                                String oldName = zones.get(j).getName();
                                GetDevConfigH.DataBean.ZoneListBean oZone = zones.get(j);
                                if (newName.equals(oldName)) {
                                    oZone.setT(nZone.getT());
                                    oZone.setS1(nZone.getS1());
                                    oZone.setC1(nZone.getC1());
                                    oZone.setS2(nZone.getS2());
                                    oZone.setC2(nZone.getC2());
                                }
                            }
                        }
                        zoneAdapter.notifyDataSetChanged();
                    }
                } else {
                    Timber.e(devMessage);
                    if (msgType.equals("getParamTopic")) {
                        JSONObject Data = jsonObj.getJSONObject("Data");
                        int getId = Data.getInt("Id");
                        // Block 20 has to arrive first, because the device list and the block 21
                        // request both depend on it.
                        if (getId == 20) {
                            param20 = JsonUtil.fromJson(devMessage, GetParamId20.class);
                            buildDeviceList();
                            deviceAdapter.notifyDataSetChanged();
                            // 取完 param20 后再请求 param21（状态）
                            publishParamRequest(21, 0);
                        } else if (getId == 21) {
                            // The block 21 reply is stored whole; updateWeatherViews reads its two
                            // string lists by position.
                            param21 = JsonUtil.fromJson(devMessage, GetParamId21.class);
                            updateWeatherViews();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // ============================================================
    //  分区 / 设备 / 状态 请求
    // ============================================================

    public final void loadZoneConfig() {
        // Requests the device configuration using deviceId and authCode from MyApplication; the
        // reply drives the zones, the tabs and the first block 20 request.
        OkGo.<GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new PlainJsonCallback<GetDevConfigH>(getContext()) {
                    @Override
                    public void onError(Response<GetDevConfigH> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetDevConfigH> response) {
                        GetDevConfigH config = response.body();


                        // The old zones are cleared before the new ones are added, so a reload
                        // replaces the list instead of appending to it.
                        zones.clear();
                        if(config.getData()!=null&&config.getData().getZoneList()!=null)
                        {
                            zones.addAll(config.getData().getZoneList());
                        }

                        zoneAdapter.notifyDataSetChanged();

                        zoneNames.clear();
                        for (GetDevConfigH.DataBean.ZoneListBean ss : zones) {
                            String name = ss.getName();
                            zoneNames.add(name);
                        }
                        selectedIndex = 0;
                        // With no zones, the tabs are emptied and no parameter request is sent, so
                        // the device grid and readings keep whatever they showed before.
                        if (zones.isEmpty()) {
                            tableBar.setData(zoneNames);
                            return;
                        }
                        // Each load starts on the first zone. For example, zones with ids 3 and 7
                        // give selectedZoneId 3 and a block 20 request for zone 3.
                        selectedZoneId = zones.get(selectedIndex).getId();
                        tableBar.setData(zoneNames);

                        // A tab click switches the zone and asks for block 20 again, which also
                        // refreshes block 21 through the reply handler.
                        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        selectedIndex = position;
                                        selectedZoneId = zones.get(selectedIndex).getId();
                                        publishParamRequest(20, selectedZoneId);

                                    }
                                }

                        );

                        tableBar.setChoseIndex(selectedIndex);

                        publishParamRequest(20, selectedZoneId);

                    }
                });
    }

    /**
     * Builds a message with code 0, type getParamTopic and an AreaData holding the block id and
     * zone, turns it into JSON, and hands it to MqttEventDispatcher for the path from
     * TopicPaths16.basePath(). Block 21 is always requested with zone 0.
     */
    public final void publishParamRequest(int id, int zone) {
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData data = new AreaData();
        data.setId(id);
        data.setZone(zone);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String jsonStr = JsonUtil.toJson(obj);
        String path = TopicPaths16.basePath();
        MqttEventDispatcher.postDelayedMessage(path, jsonStr);
    }

    /**
     * Sends a getStatusTopic message with code 0 and data "Sys" on the same base path. Its reply
     * is handled by the status branch of onEventBusMessage.
     */
    public final void publishStatusRequest() {
        BasePublishStr pub = new BasePublishStr();
        pub.setCode(0);
        pub.setData("Sys");

        //请求状态
        pub.setMsgType("getStatusTopic");
        String jsonStr = JsonUtil.toJson(pub);
        String path = TopicPaths16.basePath();

        MqttEventDispatcher.postDelayedMessage(path, jsonStr);
    }

    // ============================================================
    //  初始化
    // ============================================================

    public final void syncAppState() {

        // On the first call, savedDevTopic is still empty, so the current device in MyApplication
        // is captured. On later calls, the captured device is written back into MyApplication,
        // undoing any change another screen made.
        if(savedDevTopic.equals("")){
            savedTitle = MyApplication.deviceName;
            savedServerId = MyApplication.deviceType;
            savedDevTopic = MyApplication.deviceNum;
            savedDevId = MyApplication.deviceId;
        }else {
            MyApplication.deviceName = savedTitle;
            MyApplication.deviceType = savedServerId;
            MyApplication.deviceNum =savedDevTopic;
            MyApplication.deviceId = savedDevId;
        }

    }

    /**
     * Runs only when MyApplication.mapVisible is true.
     */
    public final void refreshHeader() {
        // The title is set from MyApplication.deviceName after the saved values are restored.
        syncAppState();
        tvTitle.setText(MyApplication.deviceName);
        // Both topics are built from the device type, the device number and the user name after
        // syncAppState has run, so they refer to this fragment's device.
        String statusTopic = MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum;
        String appTopic = MyApplication.deviceType + "/" + MyApplication.userName + "_app/" + MyApplication.deviceNum;
        MqttEventDispatcher.postTopicUnsubscribe(statusTopic);
        MqttEventDispatcher.postTopicUnsubscribe(appTopic);
    }


    // ============================================================
    //  Zone Adapter
    // ============================================================

    public class ZoneAdapter extends BaseAdapter<GetDevConfigH.DataBean.ZoneListBean> {

        /**
         * Binds each zone to a row with an arc gauge, a name and a tap target.
         */
        public ZoneAdapter(Context context, List<GetDevConfigH.DataBean.ZoneListBean> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area_fragment_map;
        }



        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDevConfigH.DataBean.ZoneListBean> list) {

            GetDevConfigH.DataBean.ZoneListBean zone = list.get(position);

            ZPArcProgress zp = ((ZPArcProgress) holder.getView(R.id.zp_progress));
            zp.setThresholds(-22,10,35,60);//下限,低,高,上限
            // -100 表示无温度数据
            if (zone.getT() !=-100.0F) {
                zp.setProgress(zone.getT());
                zp.setText(zone.getT() + "");
                zp.setSuffixText("°C");
            } else {
                zp.setText("--");
                zp.setSuffixText("");
            }

            // An empty name leaves the holder's previous text in place.
            if (!zone.getName().equals("")) {
                holder.setText(R.id.tv_area, zone.getName());
            }
            ((LinearLayout) holder.getView(R.id.lin_top)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The zone id is stored in MyApplication.selectedZoneId before the detail screen
                    // opens.
                    MyApplication.selectedZoneId = zone.getId();

                    // Opens the zone detail screen with the zone id as the "zone" extra.
                    ARouter.getInstance().build("/device/AreaDetailActivity")
                            .withInt("zone", zone.getId())
                            .navigation();
                }
            });
        }

    }

    // ============================================================
    //  Device Adapter
    // ============================================================


    public GetParamId20 param20;
    /**
     * Both blocks are set only by onEventBusMessage. They stay null until the first matching reply
     * arrives.
     */
    public GetParamId21 param21;


    /**
     * Binds each device category to a label, an icon and a tap that opens the manual-control
     * screen.
     */
    public class DeviceAdapter extends BaseAdapter<DvBean> {

        public DeviceAdapter(Context context, List<DvBean> data) {
            super(context, data);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hsmart_map;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DvBean> list) {
            // Without block 20, rows are left unbound; block 20 is also passed on a tap, so it has
            // to exist first.
            if(param20==null){
                return;
            }
            DvBean item = list.get(position);
            holder.setText(R.id.tv, item.getDvTypeName());
            ((ImageView) holder.getView(R.id.iv)).setImageResource(item.getDvIcon());
            ((LinearLayout) holder.getView(R.id.lin_parent)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tap passes the category number, its label, the whole block 20 object and
                    // the zone selected at the time of the tap.
                    ARouter.getInstance().build("/device/BaseManualActivity")
                            .withInt("dvType", item.getDvType())
                            .withString("title",item.getDvTypeName() )
                            .withObject("getParamId20", param20)
                            .withInt("zone",selectedZoneId)
                            .navigation();
                }
            });

        }

    }

    /**
     * Eight views are bound to this handler. Sections A2–A4 fold open or closed, and D1–D4 each
     * open another screen.
     */
    @OnClick({ 2681, 2683, 2685
            ,2687,   2792, 2793, 2794 ,2795})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linA2) {
            toggleSection(linB2, iv2);
        } else if (id == R.id.linA3) {
            toggleSection(linB3, iv3);
        } else if (id == R.id.linA4) {
            toggleSection(linB4, iv4);
        } else if (id == R.id.lin_D1) {
            ARouter.getInstance().build("/device/HSmartPowerChartActivity").navigation();
        } else if (id == R.id.lin_D2) {
            ARouter.getInstance().build("/device/HSB32_BaseFragmentActivity")
                    .withString("title", getString(R.string.bjrz_))
                    .withInt("type",0)
                    .navigation();
        } else if (id == R.id.lin_D3) {
            ARouter.getInstance().build("/device/HSmartChartActivity").navigation();

        } else if (id == R.id.lin_D4) {

            ARouter
                    .getInstance().build("/device/NewMapBaseHSmartFragmentActivity")
                    .withString("title", "配置")
                    .withInt("type", 0)
                    .navigation();


        }
    }
    /**
     * The params are cast to RecyclerView.LayoutParams, so the view must sit directly in a
     * RecyclerView. Hiding also sets its size to 0 so the row takes no space; showing restores
     * wrap-content height and full width.
     */
    public void setViewVisible(boolean isVisible, View gone) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) gone.getLayoutParams();
        if (isVisible) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            gone.setVisibility(View.VISIBLE);
        } else {
            gone.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        gone.setLayoutParams(params);
    }
    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the section is then
     * shown with the down arrow.
     */
    public final void toggleSection(LinearLayout subMenu, ImageView ivArrow) {
        if (subMenu.getVisibility() == View.VISIBLE) {
            subMenu.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.arr_right);
        } else {
            subMenu.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.arr_down);
        }
    }

    /** 更新天气数据 Id=21 */
    public final void updateWeatherViews() {
        // Returns quietly until block 21 has arrived.
        if (param21 == null) return;
        Timber.e("设置天气");
        // Status is read by position. Entries 0–3 get unit suffixes, entry 4 is parsed as a float
        // and turned into a compass direction text, and entry 5 picks one of two strings: "0"
        // gives wjy and any other value gives yjy. The list needs at least six entries.
        List<String> data = param21.getParam().getStatus();
        tvB1.setText(
                data.get(0) + "°C");
        tvB2.setText(
                data.get(1) + "%");
        tvB3.setText(
                data.get(2) + "klux");
        tvB4.setText(
                data.get(3) + "m/s");

        String wind = CompassDirections.getInstance(getContext()).getDirectionText(Float.parseFloat(data.get(4)));
        tvB5.setText(wind);

        if (data.get(5).equals("0")) {
            tvB6.setText(getString(R.string.wjy));
        } else {
            tvB6.setText(getString(R.string.yjy));
        }




        // H_Status is read the same way and also needs at least six entries, each shown with its
        // own unit.
        List<String> hs = param21.getParam().getH_Status();
        tvB7.setText(hs.get(0) + "klux");
        tvB8.setText(hs.get(1) + "g/m³");
        tvB9.setText(hs.get(2) + "klux.h");
        tvB10.setText(hs.get(3) + "klux.h");
        tvB11.setText(hs.get(4) + "°C");
        tvB12.setText(hs.get(5) + "°C");
    }

    /**
     * Each category is added only when its list in block 20's settings is non-empty. Each entry
     * gets a fixed number from 0 to 14 in this order, so the grid holds up to 15 entries, and
     * their positions shift when earlier categories are missing.
     */
    public final void buildDeviceList() {
        GetParamId20.ParamBean.SetBean set = param20.getParam().getSet();
        devices.clear();
        if (set.getWIND().size() > 0) devices.add(new DvBean("通风窗", 0, R.mipmap.map_hk_ic_sdkz_tfc));
        if (set.getCURT().size() > 0) devices.add(new DvBean("帘幕", 1, R.mipmap.map_hk_ic_sdkz_ml));
        if (set.getCOOL().size() > 0)
            devices.add(new DvBean("降温设备", 2, R.mipmap.map_hk_ic_sdkz_jwsb));
        if (set.getHEAT().size() > 0) devices.add(new DvBean("加热设备", 3, R.mipmap.map_jrsb));
        if (set.getFOG().size() > 0) devices.add(new DvBean("迷雾", 4, R.mipmap.map_mw));
        if (set.getFAN().size() > 0)
            devices.add(new DvBean("循环风扇", 5, R.mipmap.map_hk_ic_sdkz_xhfs));
        if (set.getSOIL().size() > 0) devices.add(new DvBean("土壤加热", 6, R.mipmap.map_trjr));
        if (set.getLIGHT().size() > 0) devices.add(new DvBean("补光设备", 7, R.mipmap.map_bgsb));
        if (set.getCO2().size() > 0) devices.add(new DvBean("co2设备", 8, R.mipmap.map_co2));
        if (set.getBACK().size() > 0) devices.add(new DvBean("湿帘后窗", 9, R.mipmap.map_hk_ic_sdkz_slhc));
        if (set.getSIN().size() > 0) devices.add(new DvBean("单点设备", 10, R.mipmap.map_ddsb));
        if (set.getDOU().size() > 0) devices.add(new DvBean("双点设备", 11, R.mipmap.map_sdsb));
        if (set.getALARM().size() > 0) devices.add(new DvBean("报警", 12, R.mipmap.map_bj));
        if (set.getMIX().size() > 0) devices.add(new DvBean("混合阀", 13, R.mipmap.map_hhf));
        if (set.getPUMP().size() > 0) devices.add(new DvBean("循环泵", 14, R.mipmap.map_gg_ic_fm_bkzd));
    }

    /**
     * Zone loading and the header refresh only happen when mapVisible is set. Polling only starts
     * when deviceVersion is at least 30, first with one immediate request after 500 ms.
     */
    @Override public void onResume() {
        // Polling starts on every resume, even when mapVisible is false and no zones are loaded.
        super.onResume();
        if(MyApplication.mapVisible){
        loadZoneConfig();
        refreshHeader();}
        if (MyApplication.deviceVersion >= 30) {
            pollHandler.postDelayed(new Runnable() {
                @Override public void run() {
                    publishStatusRequest();
                    pollTimer.start();
                }
            }, 500);
        }
    }
    /**
     * Both the pending first request and the timer are stopped. The timer restarts itself in
     * onFinish, so without cancel() the status requests would keep going after the fragment leaves
     * the screen.
     */
    @Override public void onPause() { super.onPause();pollHandler.removeCallbacksAndMessages(null);pollTimer.cancel(); }
}
