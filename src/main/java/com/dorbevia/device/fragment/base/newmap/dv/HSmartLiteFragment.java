/*
 * Shows one device's zones and device-type tiles, filling them from an HTTP config request and
 * from MQTT messages. On resume, loadZoneConfig fetches the zone list and requests parameter set
 * Id 20 for the selected zone. The Id 20 reply rebuilds the tiles and requests Id 21, whose reply
 * fills the weather text views. Status messages are merged into the zone beans by zone name. When
 * deviceVersion is at least 30, status requests are also polled about every three seconds between
 * onResume and onPause. zoneList, zoneId, param20 and param21 are the state shared by these steps.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21;
import com.dorbevia.device.bean.newMap.DvBean;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.compass.CompassDirections;

import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * <p>描述：hsmart精简版平台</p>
 */

public class HSmartLiteFragment extends BaseQmttFragment {

    /**
     * ButterKnife fills these fields from the views with the matching R2 ids in the layout; they
     * are used only from view callbacks and message handlers.
     */
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.iv2)
    public ImageView iv2;
    @BindView(R2.id.iv3)
    public ImageView iv3;
    @BindView(R2.id.iv4)
    public ImageView iv4;
    @BindView(R2.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.linA1)
    public LinearLayout linA1;
    /**
     * linB2 to linB4 are the collapsible bodies that onClick toggles from headers linA2 to linA4,
     * with iv2 to iv4 showing their arrows.
     */
    @BindView(R2.id.linB2)
    public LinearLayout linB2;
    @BindView(R2.id.linA2)
    public LinearLayout linA2;
    @BindView(R2.id.linA3)
    public LinearLayout linA3;
    @BindView(R2.id.linB3)
    public LinearLayout linB3;
    @BindView(R2.id.linA4)
    public LinearLayout linA4;
    @BindView(R2.id.linB4)
    public LinearLayout linB4;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    /**
     * These four rows open other screens through ARouter routes in onClick.
     */
    @BindView(R2.id.lin_D1)
    public LinearLayout linD1;
    @BindView(R2.id.lin_D2)
    public LinearLayout linD2;
    @BindView(R2.id.lin_D3)
    public LinearLayout linD3;
    @BindView(R2.id.lin_D4)
    public LinearLayout linD4;
    /**
     * tvB1 to tvB6 show entries 0 to 5 of param21's Status list, and tvB7 to tvB12 show entries 0
     * to 5 of its H_Status list.
     */
    @BindView(R2.id.tv_b1)
    public TextView tvB1;
    @BindView(R2.id.tv_b2)
    public TextView tvB2;
    @BindView(R2.id.tv_b3)
    public TextView tvB3;
    @BindView(R2.id.tv_b4)
    public TextView tvB4;
    @BindView(R2.id.tv_b5)
    public TextView tvB5;
    @BindView(R2.id.tv_b6)
    public TextView tvB6;
    @BindView(R2.id.tv_b7)
    public TextView tvB7;
    @BindView(R2.id.tv_b8)
    public TextView tvB8;
    @BindView(R2.id.tv_b9)
    public TextView tvB9;
    @BindView(R2.id.tv_b10)
    public TextView tvB10;
    @BindView(R2.id.tv_b11)
    public TextView tvB11;
    @BindView(R2.id.tv_b12)
    public TextView tvB12;

    /**
     * Both grids override canScrollVertically to return false, so they do not scroll on their own.
     */
    public GridLayoutManager zoneLayoutManager;
    public GridLayoutManager dvLayoutManager;
    public ZoneAdapter zoneAdapter;
    /**
     * Holds the tab labels for tableBar, rebuilt from zoneList after each config load, so index i
     * here names zoneList entry i.
     */
    public List<String> zoneNames = new ArrayList<>();
    public DvTypeAdapter dvAdapter;

    /**
     * Backing list of dvAdapter; buildDvList clears and refills this same instance, so a
     * notifyDataSetChanged afterwards is enough to redraw.
     */
    public List<DvBean> dvList=new ArrayList<>();

    public List<ListBean> popItems = new ArrayList<>();

    /**
     * Null until the first Id 20 reply is parsed; DvTypeAdapter binds nothing while it is null.
     */
    public L_GetParamId20 param20;//Id=20参数
    /**
     * Null until an Id 21 reply is parsed; updateStatusViews returns early while it is null.
     */
    public L_GetParamId21 param21;//Id=21参数

    /**
     * Adds one tile per device category whose list in param20's Set is non-empty, always in the
     * same order, each with a fixed type code from 0 to 14. The code travels to the manual screen
     * as dvType, so it is not the tile's position: if only WIND and FOG are non-empty, dvList is
     * [通风窗 with 0, 迷雾 with 4]. The method requires param20, its param, its set and every category
     * list to be non-null.
     */
    public final void buildDvList() {

        L_GetParamId20.ParamBean.SetBean set = param20.getParam().getSet();

        // Cleared first because an Id 20 reply arrives on every zone switch, and refilling without
        // clearing would duplicate tiles.
        dvList.clear();

        // Each block below follows the same pattern: a category with at least one entry gets a
        // tile carrying its name, type code and icon.
        if (set.getWIND().size()>0){
            DvBean bean=new DvBean("通风窗",0, R.mipmap.map_hk_ic_sdkz_tfc);
            dvList.add(bean);
        }


        if (set.getCURT().size()>0){
            DvBean bean=new DvBean("帘幕",1, R.mipmap.map_hk_ic_sdkz_ml);
            dvList.add(bean);
        }

        if (set.getCOOL().size()>0){
            DvBean bean=new DvBean("降温设备",2, R.mipmap.map_hk_ic_sdkz_jwsb);
            dvList.add(bean);
        }


        if (set.getHEAT().size()>0){
            DvBean bean=new DvBean("加热设备",3, R.mipmap.map_jrsb);
            dvList.add(bean);
        }


        if (set.getFOG().size()>0){
            DvBean bean=new DvBean("迷雾",4, R.mipmap.map_mw);
            dvList.add(bean);
        }


        if (set.getFAN().size()>0){
            DvBean bean=new DvBean("循环风扇",5, R.mipmap.map_hk_ic_sdkz_xhfs);
            dvList.add(bean);
        }



        if (set.getSOIL().size()>0){
            DvBean bean=new DvBean("土壤加热",6, R.mipmap.map_trjr);
            dvList.add(bean);
        }


        if (set.getLIGHT().size()>0){
            DvBean bean=new DvBean("补光设备",7, R.mipmap.map_bgsb);
            dvList.add(bean);
        }


        if (set.getCO2().size()>0){
            DvBean bean=new DvBean("co2设备",8, R.mipmap.map_co2);
            dvList.add(bean);
        }

        if (set.getBACK().size()>0){
            DvBean bean=new DvBean("湿帘后窗",9, R.mipmap.map_hk_ic_sdkz_slhc);
            dvList.add(bean);
        }



        if (set.getSIN().size()>0){
            DvBean bean=new DvBean("单点设备",10, R.mipmap.map_ddsb);
            dvList.add(bean);
        }

        if (set.getDOU().size()>0){
            DvBean bean=new DvBean("双点设备",11, R.mipmap.map_sdsb);
            dvList.add(bean);
        }

        if (set.getALARM().size()>0){
            DvBean bean=new DvBean("报警",12, R.mipmap.map_bj);
            dvList.add(bean);
        }

        if (set.getROLL().size()>0){
            DvBean bean=new DvBean("卷被机",13, R.mipmap.map_hk_ic_jbj);
            dvList.add(bean);
        }

        if (set.getPUMP().size()>0){
            DvBean bean=new DvBean("循环泵",14, R.mipmap.map_gg_ic_fm_bkzd);
            dvList.add(bean);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hsmart_map_l;
    }

    /**
     * Config zones from the HTTP reply, shared as the backing list of zoneAdapter; status messages
     * write readings into these beans in place.
     */
    public List<GetDevConfigH.DataBean.ZoneListBean> zoneList = new ArrayList<>();
    /**
     * Sends a GET with devId and AuthCode, tagging the request with this fragment so OkGo can
     * cancel it by tag. On success the list, adapter, tab bar and selection are rebuilt.
     */
    public final void loadZoneConfig() {
        OkGo.<GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDevConfigH>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDevConfigH> response) {
                        GetDevConfigH devConfig = response.body();
                        // Clears and refills the existing list instead of replacing it, because
                        // zoneAdapter holds this same instance.
                        zoneList.clear();
                        if (devConfig.getData() != null && devConfig.getData().getZoneList() != null) {
                            zoneList.addAll(devConfig.getData().getZoneList());
                        }
                        zoneAdapter.notifyDataSetChanged();
                        zoneNames.clear();
                        for (GetDevConfigH.DataBean.ZoneListBean b : zoneList) {
                            String name = b.getName();
                            zoneNames.add(name);
                        }
                        // Every load selects the first tab again, whichever zone was chosen
                        // before.
                        selectedZone = 0;
                        // With no zones the tab bar is cleared and the method stops: zoneId keeps
                        // its old value and no parameter request goes out.
                        if (zoneList.isEmpty()) {
                            tableBar.setData(zoneNames);
                            return;
                        }
                        zoneId=zoneList.get(selectedZone).getId();
                        tableBar.setData(zoneNames);
                        // A tab click switches the zone and requests Id 20 for it; the Id 20 reply
                        // then triggers the Id 21 request in onEventBusMessage.
                        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                selectedZone = position;
                                zoneId=zoneList.get(selectedZone).getId();
                                sendParamRequest( 20,zoneId);
                            }
                        });
                        tableBar.setChoseIndex(selectedZone);
                        // Starts the chain for the first zone: Id 20 reply, then buildDvList, then
                        // the Id 21 request.
                        sendParamRequest( 20,zoneId);

                    }

                    @Override
                    public void onError(Response<GetDevConfigH> response) {
                        // Errors are left to the callback's default handling, so the views keep
                        // their previous data.
                        super.onError(response);
                    }
                });
    }

    /**
     * Id of the selected zone; it is sent with Id 20 requests and read when a device tile is
     * clicked. It stays 0 until a config with zones loads.
     */
    public int zoneId=0;

    /**
     * Wraps the parameter id and zone in a getParamTopic message, serialises it with JsonUtil and
     * posts it to TopicPaths20.basePath(). The reply is handled later in the getParamTopic case of
     * onEventBusMessage.
     */
    public final void sendParamRequest(int id,int zone) {
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData data = new AreaData();
        data.setId(id);
        data.setZone(zone);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Asks for device status with data "Sys"; the reply arrives as a getStatusTopic message, which
     * is merged into zoneList.
     */
    public final void sendStatusRequest() {
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("Sys");
        publish.setMsgType("getStatusTopic");
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), JsonUtil.toJson(publish));
    }


    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment. It is used only for the delayed polling start and is cleared in onPause.
     */
    private final Handler pollHandler = new Handler();

    /**
     * A 3000 ms countdown whose onFinish sends a status request and restarts the timer, giving a
     * request about every 3 s until it is cancelled. onTick does nothing, so the 1000 ms interval
     * has no effect.
     */
    public CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            sendStatusRequest();
            timer.start();
        }
    };



    /**
     * Index into zoneList and the tab bar for the selected zone; it is reset to 0 on each config
     * load.
     */
    public int selectedZone = 0;
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        zoneLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The adapter receives zoneList itself, so the clear and addAll calls in loadZoneConfig
        // and the in-place status updates reach it after a notify.
        zoneAdapter = new ZoneAdapter(getContext(), zoneList);
        recyclerView1.setLayoutManager(zoneLayoutManager);
        recyclerView1.setAdapter(zoneAdapter);


        // Four-column grid for the device-type tiles, fed from dvList.
        dvLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        dvAdapter = new DvTypeAdapter(getContext(), dvList);
        recyclerView2.setLayoutManager(dvLayoutManager);
        recyclerView2.setAdapter(dvAdapter);

    }

    /**
     * Snapshot of the global device fields taken by syncAppState; baseUrl holds
     * MyApplication.deviceType. An empty deviceCode marks that no snapshot exists yet.
     */
    public String title = "";
    public int baseUrl = -1;
    public String deviceCode = "";
    public int devId = -1;
    //处理设备推送的消息
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {
        // Only code 305 carries a QmttBean with a topic and a JSON payload; any other code is
        // ignored.
        if (msg.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) msg.getData();
            String json = qmttBean.getJson();

            // The third topic segment is the device number, as in the status topic format built in
            // subscribeTopics: "7/deviceStatus/D1" gives "D1". A topic with fewer than three
            // segments throws ArrayIndexOutOfBoundsException here.
            String[] split = qmttBean.getTopic().split("/");
            String code = split[2];

            //数据的topic与当前显示的topic不同，舍弃数据
            if (!code.equals(MyApplication.deviceNum)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A payload without MsgType throws JSONException, which is caught below, so the
                // message is dropped.
                String msgType = jsonObject.getString("MsgType");
                switch (msgType) {
                    //状态推送
                    case "getStatusTopic":
                    // Replies to our own status requests and unsolicited status pushes are handled
                    // the same way.
                    case "statusTopic": {
                        Timber.e(json);
                        HSmartStatusTopic state = JsonUtil.fromJson(json, HSmartStatusTopic.class);
                        HSmartStatusTopic.DataBean data = state.getData();
                        List<HSmartStatusTopic.DataBean.ZoneListBean> own = data.getZoneList();
                        // Status that arrives before any config zones have loaded is discarded,
                        // since there are no beans to update.
                        if (zoneList.size() > 0) {
                            // Matches each status zone to config zones by name, N against getName,
                            // and copies T, S1, C1, S2 and C2 onto every config zone with that
                            // name. If two status entries share a name, the later one wins.
                            for (int i = 0; i < own.size(); i++) {

                                String statusName = own.get(i).getN();

                                HSmartStatusTopic.DataBean.ZoneListBean statusZone = own.get(i);
                                for (int j = 0; j < zoneList.size(); j++) {
                                    String configName = zoneList.get(j).getName();
                                    GetDevConfigH.DataBean.ZoneListBean configZone = zoneList.get(j);
                                    if (statusName.equals(configName)){
                                        configZone.setT(statusZone.getT());
                                        configZone.setS1(statusZone.getS1());
                                        configZone.setC1(statusZone.getC1());
                                        configZone.setS2(statusZone.getS2());
                                        configZone.setC2(statusZone.getC2());
                                    }

                                }

                            }
                            // The adapter is refreshed once after all zones have been merged.
                            zoneAdapter.notifyDataSetChanged();
                        }

                        break;
                    }
                    //获取参数响应
                    case "getParamTopic": {
                        Timber.e(json);
                        // Reads Id from the Data object; a missing Data or Id throws JSONException
                        // and the message is dropped.
                        int id = jsonObject.getJSONObject("Data").getInt("Id");
                        switch (id) {
                            case 21: {

                                param21= JsonUtil.fromJson(json, L_GetParamId21.class);

                                // Redraws the weather block from the newly parsed set.
                                updateStatusViews();

                                break;
                            }

                            case 20:{
                                // Rebuilds the tiles from the new set, then asks for Id 21, always
                                // with zone 0 whatever zone is selected.
                                param20= JsonUtil.fromJson(json, L_GetParamId20.class);
                                buildDvList();
                                dvAdapter.notifyDataSetChanged();

                                sendParamRequest(21,0);

                                break;
                            }

                        }
                        break;
                    }
                    default: {
                        // Other message types are only logged.
                        Timber.e(json);
                        break;
                    }
                }
            } catch (JSONException e) {
                // Parse failures are printed, and views and state stay as they were.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes a pending delayed start and cancels the timer, so no status requests go out
        // while the fragment is paused.
        pollHandler.removeCallbacksAndMessages(null);
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Config loading and topic handling run only while MyApplication.mapVisible is true.
        if (MyApplication.mapVisible){
            loadZoneConfig();
            subscribeTopics();
        }
        // Polling runs only for device versions 30 and above. If onResume runs at t=0, requests go
        // out at about 0.5 s, 3.5 s, 6.5 s and so on.
        if (MyApplication.deviceVersion>=30){
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendStatusRequest();
                    timer.start();
                }
            },500);
        }

    }

    /**
     * Besides setting visibility, it sets the size to 0 by 0 when hiding and to match width and
     * wrap height when showing. The cast requires the view to have RecyclerView.LayoutParams, or a
     * ClassCastException is thrown.
     */
    public void setViewVisible(boolean isVisible, View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isVisible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        view.setLayoutParams(layoutParams);
    }

    @OnClick({R2.id.linA1, R2.id.linA2,
            R2.id.linA3, R2.id.linA4,
            R2.id.lin_D1, R2.id.lin_D2,
            R2.id.lin_D3, R2.id.lin_D4})
    public void onClick(View view) {
        // Headers A2 to A4 expand or collapse their sections, and rows D1 to D4 open other screens
        // through ARouter.
        int id = view.getId();
        if (id == R.id.linA2) {

            toggleLayout(linB2, iv2);

        } else if (id == R.id.linA3) {
            toggleLayout(linB3, iv3);
        } else if (id == R.id.linA4) {
            toggleLayout(linB4, iv4);
        } else if (id == R.id.lin_D1) {
            ARouter.getInstance().build("/device/L_HSmartPowerChartActivity")
                    .navigation();
        } else if (id == R.id.lin_D2) {
            ARouter.getInstance().build("/device/HSLite_BaseFragmentActivity")
                    .withString("title", getString(R.string.bjrz_))
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_D3) {
            ARouter.getInstance().build("/device/L_HSmartChartActivity")
                    .navigation();
        } else if (id == R.id.lin_D4) {
            ARouter.getInstance().build("/device/A_NewMapBaseHSmartFragmentActivity")
                    .withString("title", "配置")
                    .withInt("type", 0)
                    .navigation();
        }
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, is treated as collapsed and becomes
     * VISIBLE. The arrow points right when collapsed and down when expanded.
     */
    public final void toggleLayout(LinearLayout linearLayout, ImageView imageView) {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.arr_right);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.arr_down);
        }
    }

    /**
     * Binds one card per config zone, showing the zone temperature on an arc and its name; a tap
     * opens that zone's detail screen.
     */
    public class ZoneAdapter extends BaseAdapter<GetDevConfigH.DataBean.ZoneListBean> {

        public ZoneAdapter(Context context, List<GetDevConfigH.DataBean.ZoneListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_area_fragment_map;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDevConfigH.DataBean.ZoneListBean> list) {


            GetDevConfigH.DataBean.ZoneListBean zone = list.get(position);
            ZPArcProgress progress = (ZPArcProgress) holder.getView(R.id.zp_progress);
            // Thresholds are set on every bind, because holders are recycled between zones.
            progress.setThresholds(-22, 10, 35, 60);
            // A temperature of exactly -100 is treated as no reading and shown as "--" with no
            // unit.
            if (zone.getT() != -100f) {
                progress.setProgress(zone.getT());
                progress.setText(zone.getT() + "");
                progress.setSuffixText("°C");
            } else {
                progress.setText("--");
                progress.setSuffixText("");
            }

            // An empty name leaves the text view unchanged, and a recycled holder can still show
            // an earlier zone's name.
            if (!zone.getName().equals("")) {
                holder.setText(R.id.tv_area, zone.getName());
            }


            holder.getView(R.id.lin_top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stores the zone id globally before navigating, and also passes it as the
                    // "zone" extra.
                    MyApplication.selectedZoneId=zone.getId();


                    ARouter.getInstance().build("/device/L_AreaDetailActivity")
                            .withInt("zone", zone.getId())
                            .navigation();
                }
            });
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }
    }

    /**
     * Binds one tile per dvList entry; a tap opens the manual-control screen for that category.
     */
    public class DvTypeAdapter extends BaseAdapter<DvBean> {
        public DvTypeAdapter(Context context, List<DvBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hsmart_map;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DvBean> list) {
            // Skips binding until param20 exists, because the click handler passes param20 to the
            // next screen.
            if (param20==null){
                return;
            }
            DvBean dv = list.get(position);
            holder.setText(R.id.tv, dv.getDvTypeName());
            ((ImageView) holder.getView(R.id.iv)).setImageResource(dv.getDvIcon());


            LinearLayout lin_parent=(LinearLayout) holder.getView(R.id.lin_parent);
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // zoneId is read when the tile is clicked, not when it is bound, so the
                    // currently selected zone is sent.
                    ARouter.getInstance().build("/device/L_BaseManualActivity")
                            .withInt("dvType", dv.getDvType())
                            .withString("title", dv.getDvTypeName())
                            .withObject("getParamId20",param20)
                            .withInt("zone",zoneId)
                            .navigation();
                }
            });

        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }
    }












    //首次进入时保存当前设备信息，之后进入时恢复
    public final void syncAppState() {
        // Only the first call takes the snapshot. Each later call writes the four saved values
        // back into MyApplication, overwriting any device selected elsewhere. If deviceNum is
        // empty, every call takes a new snapshot.
        if (deviceCode.equals("")) {
            title = MyApplication.deviceName;
            baseUrl = MyApplication.deviceType;
            deviceCode = MyApplication.deviceNum;
            devId = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = title;
            MyApplication.deviceType = baseUrl;
            MyApplication.deviceNum = deviceCode;
            MyApplication.deviceId = devId;
        }
    }

    /**
     * After syncing device state and setting the title, it builds the status and app topic strings
     * and posts an unsubscribe request for each. For deviceType 7, userName "u" and deviceNum
     * "D1", these are "7/deviceStatus/D1" and "7/u_app/D1".
     */
    public final void subscribeTopics() {
        syncAppState();
        tvTitle.setText(MyApplication.deviceName);
        String subTopic = MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum;
        String pubTopic = MyApplication.deviceType + "/" + MyApplication.userName + "_app/" + MyApplication.deviceNum;
        MqttEventDispatcher.postTopicUnsubscribe(subTopic);
        MqttEventDispatcher.postTopicUnsubscribe(pubTopic);
    }



    /**
     * Fills the weather block from param21. Both Status and H_Status need at least six entries, or
     * get throws IndexOutOfBoundsException. Entry 4 of Status must parse as a float.
     */
    public final void updateStatusViews() {

        if (param21==null){
            return;
        }


        Timber.e("设置天气");

        List<String> status = param21.getParam().getStatus();

        tvB1.setText(status.get(0)+"°C");
        tvB2.setText(status.get(1)+"%");
        tvB3.setText(status.get(2)+"klux");
        tvB4.setText(status.get(3)+"m/s");
        // The wind direction value is converted to text by CompassDirections, which receives the
        // context, rather than being shown as a number.
        String directionText = CompassDirections.getInstance(getContext()).getDirectionText(Float.parseFloat(status.get(4)));
        tvB5.setText(directionText);


        // Only the exact string "0" selects the wjy text; any other value selects yjy.
        if (status.get(5).equals("0")){
            tvB6.setText(getString(R.string.wjy));
        }else {
            tvB6.setText(getString(R.string.yjy));
        }


        List<String> h_Status = param21.getParam().getH_Status();
        tvB7.setText(h_Status.get(0)+"klux");
        tvB8.setText(h_Status.get(1)+"g/m³");
        tvB9.setText(h_Status.get(2)+"klux.h");
        tvB10.setText(h_Status.get(3)+"klux.h");


        tvB11.setText(h_Status.get(4)+"°C");
        tvB12.setText(h_Status.get(5)+"°C");

    }
}
