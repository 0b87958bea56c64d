/*
 * Shows one device's map screen: a grid of zone temperature dials, a grid of device-category
 * tiles, a readings panel and a tab bar of zone names, with links to other screens. On resume it
 * loads the zone list over HTTP, selects the first zone and publishes a parameter-20 request over
 * MQTT. Replies arrive through the event bus in onEventBusMessage. A parameter-20 reply rebuilds
 * the tiles and triggers a parameter-21 request, whose reply fills the readings panel. For device
 * versions from 30.0 a status request is published every three seconds while resumed, and status
 * replies update zone readings matched by name.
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId20;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21;
import com.dorbevia.device.bean.newMap.DvBean;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.compass.CompassDirections;

/**
 * Keeps the zone, tile and readings state for one device, fixed by the snapshot that syncAppState
 * takes on the first onFreshUi.
 */
public class HSmartA32Fragment extends BaseQmttFragment {


    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    /**
     * Zone dials, bound through ZoneAdapter in a two-column grid.
     */
    @BindView(R2.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R2.id.iv_1)
    ImageView iv1;
    /**
     * linA1 is a clickable header like the others, but onClick returns without toggling anything
     * for it.
     */
    @BindView(R2.id.linA1)
    LinearLayout linA1;

    /**
     * Device-category tiles, bound through DvAdapter in a four-column grid.
     */
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R2.id.iv_2)
    ImageView iv2;
    @BindView(R2.id.linA2)
    LinearLayout linA2;
    /**
     * linB2, linB3 and linB4 are the collapsible bodies that linA2, linA3 and linA4 toggle; iv2,
     * iv3 and iv4 show their arrows.
     */
    @BindView(R2.id.linB2)
    LinearLayout linB2;
    /**
     * tvB1 to tvB6 show the six Status values of parameter 21 and tvB7 to tvB12 its six H_Status
     * values; see setDate.
     */
    @BindView(R2.id.tv_b1)
    TextView tvB1;
    @BindView(R2.id.tv_b2)
    TextView tvB2;
    @BindView(R2.id.tv_b3)
    TextView tvB3;
    @BindView(R2.id.tv_b4)
    TextView tvB4;
    @BindView(R2.id.tv_b5)
    TextView tvB5;
    @BindView(R2.id.tv_b6)
    TextView tvB6;
    @BindView(R2.id.tv_b7)
    TextView tvB7;
    @BindView(R2.id.tv_b8)
    TextView tvB8;

    @BindView(R2.id.tv_b9)
    TextView tvB9;
    @BindView(R2.id.tv_b10)
    TextView tvB10;
    @BindView(R2.id.tv_b11)
    TextView tvB11;
    @BindView(R2.id.tv_b12)
    TextView tvB12;


    @BindView(R2.id.iv_3)
    ImageView iv3;
    @BindView(R2.id.linA3)
    LinearLayout linA3;
    @BindView(R2.id.linB3)
    LinearLayout linB3;
    /**
     * Its positions index zoneListBeans, so a tab click maps straight to a zone.
     */
    @BindView(R2.id.table_bar)
    TableBar tableBar;
    @BindView(R2.id.linA4)
    LinearLayout linA4;
    @BindView(R2.id.linB4)
    LinearLayout linB4;
    @BindView(R2.id.iv_4)
    ImageView iv4;

    /**
     * linD1 to linD4 each open another screen by ARouter path; see onClick.
     */
    @BindView(R2.id.lin_D1)
    LinearLayout linD1;

    @BindView(R2.id.lin_D2)
    LinearLayout linD2;

    @BindView(R2.id.lin_D3)
    LinearLayout linD3;

    @BindView(R2.id.lin_D4)
    LinearLayout linD4;

    /**
     * Names in the same order as zoneListBeans, rebuilt on each config load and handed to the tab
     * bar.
     */
    private List<String> zoneNames = new ArrayList<>();

    /**
     * This two-column manager lays out recyclerView1, the zone grid; zoneLayoutManager, with four
     * columns, lays out the tile grid.
     */
    private GridLayoutManager deviceLayoutManager;
    private GridLayoutManager zoneLayoutManager;
    private ZoneAdapter zoneAdapter;

    private DvAdapter dvAdapter;

    /**
     * Category tiles, cleared and refilled by buildDvList on each parameter-20 reply.
     */
    private List<DvBean> dvList = new ArrayList<>();

    /**
     * Ticks are ignored. onFinish fires 3 s after start, republishes the status request and
     * restarts the timer, so polling repeats every 3 s until onPause cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            countDownTimer.start();

        }
    };

    /**
     * Snapshot of the four device globals taken by syncAppState; an empty tempNum means no
     * snapshot has been taken yet.
     */
    private String temp = "";
    private int tempDeviceId = -1;
    private String tempNum = "";
    private int tempZone = -1;

    /**
     * Last parsed parameter replies; each stays null until its first reply arrives, which is why
     * DvAdapter and setDate check them.
     */
    private A_GetParamId20 getParamId20;
    private A_GetParamId21 getParamId21;

    private List<ListBean> listBeans = new ArrayList<>();
    /**
     * Index of the selected tab, reset to 0 on each config load.
     */
    private int chosePos = 0;
    /**
     * Zones from the device config; status messages update their readings in place, matched by
     * name.
     */
    private List<GetDevConfigH.DataBean.ZoneListBean> zoneListBeans = new ArrayList<>();

    /**
     * Id of the selected zone. It is sent with parameter-20 requests and read by DvAdapter's click
     * handler at tap time, so a tile opens the zone selected at that moment.
     */
    private int zoneId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hsmart_map_a;
    }

    @OnClick({R2.id.linA1,
            R2.id.linA2,
            R2.id.linA3,
            R2.id.linA4,
            R2.id.lin_D1,
            R2.id.lin_D2,
            R2.id.lin_D3,
            R2.id.lin_D4
    })
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.linA1) {
            return;
        }
        // Header clicks toggle their section; the D items navigate with ARouter.
        if (viewId == R.id.linA2) {
            setVisibility(linB2, iv2);
        } else if (viewId == R.id.linA3) {
            setVisibility(linB3, iv3);
        } else if (viewId == R.id.linA4) {
            setVisibility(linB4, iv4);
        } else if (viewId == R.id.lin_D1) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/A_HSmartPowerChartActivity").navigation();
        } else if (viewId == R.id.lin_D2) {
            // Opens the shared host screen with a localized title and type 0.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/HSA32_BaseFragmentActivity")
                    .
                            withString("title", getString(R.string.bjrz_))
                    .
                            withInt("type", 0)
                    .navigation();
        } else if (viewId == R.id.lin_D3) {
            //统计
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/A_HSmartChartActivity").navigation();
        } else if (viewId == R.id.lin_D4) {
            //配置
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/A_NewMapBaseHSmartFragmentActivity")
                    .
                            withString("title", "配置")
                    .
                            withInt("type", 0)
                    .navigation();
        }
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Vertical scrolling is switched off on both grids, so neither grid scrolls on its own.
        deviceLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        zoneAdapter = new ZoneAdapter(getContext(), zoneListBeans);

        recyclerView1.setLayoutManager(deviceLayoutManager);
        recyclerView1.setAdapter(zoneAdapter);

        zoneLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        dvAdapter = new DvAdapter(getContext(), dvList);

        recyclerView2.setLayoutManager(zoneLayoutManager);
        recyclerView2.setAdapter(dvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Zones are reloaded and the title and topics refreshed only when MyApplication.mapVisible
        // is set; otherwise the screen keeps what it showed before.
        if (MyApplication.mapVisible) {
            getDevConfig();
            onFreshUi();
        }
        if (MyApplication.deviceVersion >= 30.0) {
            // Polling starts 500 ms after resume and only when MyApplication.deviceVersion is at least
            // 30.0.
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    countDownTimer.start();
                }
            }, 500);
        }
    }

    /**
     * Handler on the looper of the thread that creates the fragment; here it only carries the
     * delayed first poll.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        // Both the pending first poll and the running timer are stopped, so no status request is
        // published while paused.
        pollHandler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
    }
    private void requestStatus() {
        // Publishes a status request (code 0, data Sys, MsgType getStatusTopic) to the base topic;
        // the answer comes back through onEventBusMessage as statusTopic or getStatusTopic.
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Sys");
        publishStr.setMsgType("getStatusTopic");
        String payload = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), payload);
    }

    private void buildDvList() {
        // Requires getParamId20 to be set; it is called only right after a parameter-20 reply is
        // parsed.
        A_GetParamId20.ParamBean.SetBean setBean = getParamId20.getParam().getSet();

        // Each non-empty category list adds one tile with a fixed type code from 0 to 14, in this
        // order; empty lists add nothing. For example, if only CURT and FAN have entries, dvList
        // ends up holding the tiles with types 1 and 5.
        dvList.clear();

        if (setBean.getWIND().size() > 0) {
            DvBean newDvBean1 = new DvBean("通风窗", 0, R.mipmap.map_hk_ic_sdkz_tfc);
            dvList.add(newDvBean1);
        }
        //遮阳
        if (setBean.getCURT().size() > 0) {
            DvBean newDvBean1 = new DvBean("帘幕", 1, R.mipmap.map_hk_ic_sdkz_ml);
            dvList.add(newDvBean1);
        }
        //降温
        if (setBean.getCOOL().size() > 0) {
            DvBean newDvBean1 = new DvBean("降温设备", 2, R.mipmap.map_hk_ic_sdkz_jwsb);
            dvList.add(newDvBean1);
        }
        //加热
        if (setBean.getHEAT().size() > 0) {
            DvBean newDvBean1 = new DvBean("加热设备", 3, R.mipmap.map_jrsb);
            dvList.add(newDvBean1);
        }
        if (setBean.getFOG().size() > 0) {
            DvBean newDvBean1 = new DvBean("迷雾", 4, R.mipmap.map_mw);
            dvList.add(newDvBean1);
        }


        if (setBean.getFAN().size() > 0) {
            DvBean newDvBean1 = new DvBean("循环风扇", 5, R.mipmap.map_hk_ic_sdkz_xhfs);
            dvList.add(newDvBean1);
        }


        if (setBean.getSOIL().size() > 0) {
            DvBean newDvBean1 = new DvBean("土壤加热", 6, R.mipmap.map_trjr);
            dvList.add(newDvBean1);
        }



        if (setBean.getLIGHT().size() > 0) {
            DvBean newDvBean1 = new DvBean("补光设备", 7, R.mipmap.map_bgsb);
            dvList.add(newDvBean1);
        }

        if (setBean.getCO2().size() > 0) {
            DvBean newDvBean1 = new DvBean("co2设备", 8, R.mipmap.map_co2);
            dvList.add(newDvBean1);
        }


        if (setBean.getBACK().size() > 0) {
            DvBean newDvBean1 = new DvBean("湿帘后窗", 9, R.mipmap.map_hk_ic_sdkz_slhc);
            dvList.add(newDvBean1);
        }


        //单点设备
        if (setBean.getSIN().size() > 0) {
            DvBean newDvBean1 = new DvBean("单点设备", 10, R.mipmap.map_ddsb);
            dvList.add(newDvBean1);
        }

        //双点设备
        if (setBean.getDOU().size() > 0) {
            DvBean newDvBean1 = new DvBean("双点设备", 11, R.mipmap.map_sdsb);
            dvList.add(newDvBean1);
        }

        if (setBean.getALARM().size() > 0) {
            DvBean newDvBean1 = new DvBean("报警", 12, R.mipmap.map_bj);
            dvList.add(newDvBean1);
        }


        if (setBean.getMIX().size() > 0) {
            DvBean newDvBean1 = new DvBean("混合阀", 13, R.mipmap.map_hhf);
            dvList.add(newDvBean1);
        }

        if (setBean.getPUMP().size() > 0) {
            // The type code set here is what DvAdapter passes as dvType to the manual screen.
            DvBean newDvBean1 = new DvBean("循环泵", 14, R.mipmap.map_gg_ic_fm_bkzd);
            dvList.add(newDvBean1);
        }


    }


    /**
     * Binds one dial per zone and opens the zone detail screen on tap.
     */
    private class ZoneAdapter extends BaseAdapter<GetDevConfigH.DataBean.ZoneListBean> {
        public ZoneAdapter(Context context, List<GetDevConfigH.DataBean.ZoneListBean> dataList) {
            super(context, dataList);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_area_fragment_map;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        protected void toBindViewHolder(ViewHolder holder, int position, List<GetDevConfigH.DataBean.ZoneListBean> data) {
            final GetDevConfigH.DataBean.ZoneListBean zone = data.get(position);
            ZPArcProgress zpArcProgress = (ZPArcProgress) holder.getView(R.id.zp_progress);
            zpArcProgress.setThresholds(-22, 10, 35, 60);
            // A temperature of -100 means no reading: the text shows -- with no unit and
            // setProgress is not called.
            if (zone.getT() != -100) {
                zpArcProgress.setProgress(zone.getT());
                zpArcProgress.setText("" + zone.getT());
                zpArcProgress.setSuffixText("°C");
            } else {
                zpArcProgress.setText("--");
                zpArcProgress.setSuffixText("");
            }

            // An empty name leaves tv_area unset.
            if (!zone.getName().equals(""))
                holder.setText(R.id.tv_area, zone.getName());


            LinearLayout linear = (LinearLayout) holder.getView(R.id.lin_top);

            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The zone id is stored in MyApplication.selectedZoneId before the zone detail
                    // screen opens.
                    MyApplication.selectedZoneId = zone.getId();


                    // The same id also travels as the zone extra.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/A_AreaDetailActivity")
                            .withInt("zone", zone.getId()).navigation();
                }
            });
        }
    }

    /**
     * Binds one tile per dvList entry and opens the manual control screen on tap.
     */
    public class DvAdapter extends BaseAdapter<DvBean> {

        public DvAdapter(Context context, List<DvBean> dataList) {
            super(context, dataList);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_hsmart_map;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        protected void toBindViewHolder(ViewHolder holder, final int position, List<DvBean> data) {
            // Nothing is bound until a parameter-20 reply has been parsed.
            if (getParamId20 == null) {
                return;
            }
            final DvBean dv = data.get(position);
            holder.setText(R.id.tv, dv.getDvTypeName());
            ImageView icon = (ImageView) holder.getView(R.id.iv);
            icon.setImageResource(dv.getDvIcon());

            LinearLayout linear = (LinearLayout) holder.getView(R.id.lin_parent);
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Passes the whole parameter-20 bean along with the zone selected at tap time.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/device/A_BaseManualActivity")
                            .withInt("dvType", dv.getDvType())
                            .withString("title", dv.getDvTypeName())
                            .withObject("getParamId20", getParamId20)
                            .withInt("zone", zoneId)
                            .navigation();
                }
            });
        }
    }

    /**
     * Restores the device globals before the topic strings are built, so both topics name the
     * snapshotted device. For example, deviceType 3, userName u and deviceNum N1 give
     * 3/deviceStatus/N1 and 3/u_app/N1, and an unsubscribe event is posted for each.
     */
    private void onFreshUi() {
        tvTitle.setText(MyApplication.deviceName);
        syncAppState();
        String deviceStatusTopic = (MyApplication.deviceType) + "/deviceStatus/" + MyApplication.deviceNum;

        String topic = MyApplication.deviceType + "/" + MyApplication.userName + "_" + "app" + "/" + MyApplication.deviceNum;
        MqttEventDispatcher.postTopicUnsubscribe(deviceStatusTopic);
        MqttEventDispatcher.postTopicUnsubscribe(topic);
    }


    /**
     * On the first call (tempNum empty) copies the four device globals into the snapshot. Every
     * later call writes the snapshot back, so the fragment keeps the device it first showed even
     * if another screen changed the globals. If deviceNum was itself empty at the first call, the
     * next call snapshots again.
     */
    private void syncAppState() {
        if (tempNum.equals("")) {
            temp = MyApplication.deviceName;
            tempZone = MyApplication.deviceType;
            tempNum = MyApplication.deviceNum;
            tempDeviceId = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = temp;
            MyApplication.deviceType = tempZone;
            MyApplication.deviceNum = tempNum;
            MyApplication.deviceId = tempDeviceId;
        }
    }

    /**
     * 设置ItemView是否可见
     */
    public void setItemVisible(boolean visible, View targetView) {
        // targetView must carry RecyclerView.LayoutParams, as a RecyclerView item does, or the
        // cast throws. Hiding sets GONE and a 0 by 0 size; showing restores wrap-content height,
        // match-parent width and VISIBLE.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) targetView.getLayoutParams();
        if (visible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            targetView.setVisibility(View.VISIBLE);
        } else {
            targetView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        targetView.setLayoutParams(param);
    }


    /**
     * Toggles a section between VISIBLE and GONE; the arrow shows right when collapsed and down
     * when expanded.
     */
    private void setVisibility(LinearLayout layout, ImageView imageView) {
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.arr_right);
        } else {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.arr_down);
        }
    }


    private void setDate() {
        // Does nothing until a parameter-21 reply exists. Both Status and H_Status must hold at
        // least six entries; each value is shown as received with a unit appended.
        if (getParamId21 == null) {
            return;
        }


        Timber.d("设置天气");
        //参数组1
        List<String> params = getParamId21.getParam().getStatus();
        tvB1.setText(params.get(0) + "°C");
        tvB2.setText(params.get(1) + "%");
        tvB3.setText(params.get(2) + "klux");
        tvB4.setText(params.get(3) + "m/s");


        // Entry 4 must parse as a float, which is turned into compass direction text.
        String cad = CompassDirections.getInstance(getContext()).getDirectionText(Float.parseFloat(params.get(4)));

        tvB5.setText(cad);


        // Entry 5 equal to "0" picks the wjy string; any other value picks the yjy string.
        if (params.get(5).equals("0")) {

            tvB6.setText(getString(R.string.wjy));
        } else {

            tvB6.setText(getString(R.string.yjy));
        }

        List<String> hParams = getParamId21.getParam().getH_Status();

        tvB7.setText(hParams.get(0) + "klux");
        tvB8.setText(hParams.get(1) + "g/m³");
        tvB9.setText(hParams.get(2) + "klux.h");
        tvB10.setText(hParams.get(3) + "klux.h");
        tvB11.setText(hParams.get(4) + "°C");
        tvB12.setText(hParams.get(5) + "°C");

    }


    /**
     * 获取房间列表
     */
    private void getDevConfig() {

        // Fetches the device config by devId and AuthCode; tag(this) tags the request with this
        // fragment.
        OkGo.<GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDevConfigH>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDevConfigH> response) {
                        GetDevConfigH bea = response.body();
                        // The zone list is replaced, not merged; a missing Data or ZoneList leaves
                        // it empty.
                        zoneListBeans.clear();

                        if (!(bea.getData() == null || bea.getData().getZoneList() == null)) {
                            zoneListBeans.addAll(bea.getData().getZoneList());
                        }


                        zoneAdapter.notifyDataSetChanged();
                        zoneNames.clear();

                        for (GetDevConfigH.DataBean.ZoneListBean bean : zoneListBeans) {
                            String name = bean.getName();
                            zoneNames.add(name);
                        }

                        // With no zones the tab bar gets an empty list and no parameter request is
                        // sent, so the tiles and readings keep their earlier content.
                        chosePos = 0;
                        if (zoneListBeans.isEmpty()) {
                            tableBar.setData(zoneNames);
                            return;
                        }
                        // Otherwise the first zone is selected. Later tab clicks change chosePos
                        // and zoneId and request parameter 20 for the new zone.
                        zoneId = zoneListBeans.get(chosePos).getId();
                        tableBar.setData(zoneNames);
                        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                chosePos = position;
                                zoneId = zoneListBeans.get(chosePos).getId();
                                requestParamsFor(20, zoneId);
                            }
                        });
                        tableBar.setChoseIndex(chosePos);
                        // Starts the parameter chain: the reply to 20 triggers the request for 21
                        // in onEventBusMessage.
                        requestParamsFor(20, zoneId);
                    }

                    @Override
                    public void onError(Response<GetDevConfigH> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Publishes a getParamTopic request whose data carries the parameter id and zone; the reply's
     * Data.Id picks the branch in onEventBusMessage.
     */
    private void requestParamsFor(int id, int zone) {
        BasePublishObj publishObj = new BasePublishObj();
        publishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(id);
        areaData.setZone(zone);
        publishObj.setData(areaData);
        publishObj.setMsgType("getParamTopic");
        String payload = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), payload);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {
        // Only code 305 is handled; its data is cast to QmttBean.
        if (msg.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) msg.getData();
            String topic = qmttBean.getTopic();

            String json = qmttBean.getJson();


            // The topic needs at least three segments, and the third is compared with the device
            // number. For a topic such as type/x/N1, the message is kept only when N1 equals
            // MyApplication.deviceNum.
            String[] ss = topic.split("/");


            String num = ss[2];


            if (!num.equals(MyApplication.deviceNum)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);

                String msgType = jsonObject.getString("MsgType");

                // A pushed status and the answer to requestStatus are handled the same way.
                if (msgType.equals("statusTopic") ||
                        msgType.equals("getStatusTopic")
                ) {
                    Timber.d(json);
                    HSmartStatusTopic bean = JsonUtil.fromJson(json, HSmartStatusTopic.class);

                    List<HSmartStatusTopic.DataBean.ZoneListBean> tempList = bean.getData().getZoneList();
                    // Each status zone is matched to every config zone with the same name (N),
                    // whose temperature and S1, C1, S2 and C2 it overwrites. Status zones with no
                    // match are dropped, and nothing is refreshed before a config has loaded.
                    if (zoneListBeans.size() > 0) {
                        for (int i = 0; i < tempList.size(); i++) {
                            String name = tempList.get(i).getN();
                            HSmartStatusTopic.DataBean.ZoneListBean statusZone = tempList.get(i);
                            for (int j = 0; j < zoneListBeans.size(); j++) {
                                String newName = zoneListBeans.get(j).getName();
                                GetDevConfigH.DataBean.ZoneListBean configZone = zoneListBeans.get(j);
                                if (name.equals(newName)) {
                                    configZone.setT(statusZone.getT());

                                    configZone.setS1(statusZone.getS1());
                                    configZone.setC1(statusZone.getC1());


                                    configZone.setS2(statusZone.getS2());
                                    configZone.setC2(statusZone.getC2());
                                }
                            }
                        }
                        zoneAdapter.notifyDataSetChanged();
                    }


                } else if (msgType.equals("getParamTopic")) {
                    Timber.d(json);
                    //处理响应
                    JSONObject data = jsonObject.getJSONObject("Data");
                    int _id = data.getInt("Id");

                    // Id 20 rebuilds the tiles and chains a request for id 21 with zone 0; id 21
                    // fills the readings panel; other ids are ignored.
                    switch (_id) {
                        case 20:

                            getParamId20 = JsonUtil.fromJson(json, A_GetParamId20.class);
                            buildDvList();
                            dvAdapter.notifyDataSetChanged();

                            requestParamsFor(21, 0);
                            break;
                        case 21:
                            getParamId21 = JsonUtil.fromJson(json, A_GetParamId21.class);
                            setDate();
                            break;
                    }
                } else {
                    Timber.d(json);
                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing MsgType, Data or Id, ends handling here with a
                // printed stack trace.
                e.printStackTrace();
            }
        }

    }




}
