/*
 * Shows a map of the user's farms as named markers and, once a farm marker is tapped, that farm's
 * devices: pump house, sensors, valves, cameras, insect and spore monitors. Each device gets an
 * info window, and the farm boundary is drawn as a polygon. Farm and device layouts come from HTTP
 * requests. Live state arrives through event-bus subscribers fed by an MQTT service: status
 * messages refresh sensor values, pump readings and the control panel, while other messages
 * deliver running valves and valve battery levels. Stop, pause and restore commands go back out as
 * MQTT messages, chosen from popups or the pause seek bar. devicePoints and pointTags are parallel
 * lists that must stay index-aligned, and several one-shot CountDownTimers drive weather refresh,
 * valve-power polling, tip hiding and dialog dismissal.
 */
package com.dorbevia.device.fragment.base.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.AnimationUtils;
import blink.ViewBlinker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetFarmListD;
import com.dorbevia.device.bean.GetMapDataInfo;
import com.dorbevia.device.bean.TagBean;
import com.dorbevia.device.bean.VideoGetPlayInfo2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.GetRuningValveTopic;
import com.dorbevia.device.bean.controlzygg.GetWeatherData;
import com.dorbevia.device.bean.controlzygg.ZyggStateTopic;
import com.dorbevia.device.bean.controlzygg.map.GetValvePowerTopic;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import event2.ApiResult;
import event2.GlobalState;

import app.compass.CompassDirections;

import debug.DebugLog;

import format.NumberFormatter;

import gson.GsonHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import user.UserManager;

import app.util2.DateUtils;

import voltage.VoltageUtil;

/**
 * 灌溉项目的地图界面
 */

@Route(path = "/device/MapFragment")
public class MapFragment extends BaseAppFragment implements BaiduMap.OnMapLoadedCallback {

    /**
     * 农场总数据
     */
    public GetFarmListD farmList;
    /**
     * Farm to open directly; -1 means none was given. When it is not -1, onResume copies it into
     * farmId and loads that farm's devices without going through the farm markers.
     */
    public int initialFarmId = -1;
    /**
     * Asset name of the custom map style; initMap copies this asset into the app's files directory
     * and points the map view at the copy.
     */
    public static final String mapStyleFile = "my_map_style.sty";
    /**
     * Loading while the view is created, error when the farm list request fails, content after the
     * farm list or a farm's data has been drawn; retry reloads the farm list through initFarm.
     */
    @BindView(R.id.multi_view)
    public MultiStateView multiStateView;

    @BindView(R.id.map)
    public MapView map;
    /**
     * Taken from the map view in initMap; every overlay, info window and map status call goes
     * through it, so initMap must run before anything is drawn.
     */
    public BaiduMap baiduMap;

    @BindView(R.id.lin_map)
    public LinearLayout linMap;
    /**
     * Device control panel; hidden by initDeviceList and whenever the farm view is reset, shown
     * only after loadFarmData has drawn a farm.
     */
    @BindView(R.id.lin_control)
    public LinearLayout lin_control;
    /**
     * Tip card shared by the device-offline notice in updateDeviceTip and the service connection
     * messages in onEventBusMessage2; hideTipTimer hides it again.
     */
    @BindView(R.id.card_tip)
    public CardView card_tip;
    /**
     * Exactly one of card_zp and card_other is made visible in onCreateView, depending on whether
     * the user header code is "194".
     */
    @BindView(R.id.card_zp)
    public CardView card_zp;
    @BindView(R.id.card_other)
    public CardView card_other;
    /**
     * Two-column weather grid, only set up in otherMode.
     */
    @BindView(R.id.rv_other)
    public RecyclerView rv_other;

    @BindView(R.id.lin_menu)
    public LinearLayout linMenu;

    @BindView(R.id.lin_stop)
    public LinearLayout linStop;

    @BindView(R.id.lin_manual)
    public LinearLayout linManual;
    @BindView(R.id.lin_cx)
    public LinearLayout linCx;

    @BindView(R.id.lin_zd)
    public LinearLayout linZd;
    /**
     * Legend of the device types present on the current farm, one row per code in typeList; the
     * iv_devices click swaps it with lin_tl.
     */
    @BindView(R.id.rvDevice)
    public RecyclerView rvDevice;
    @BindView(R.id.lin_tl)
    public LinearLayout lin_tl;
    @BindView(R.id.iv_devices)
    public ImageView iv_devices;

    @BindView(R.id.lin_tip)
    public LinearLayout lin_tip;


    @BindView(R.id.lin_jl)
    public LinearLayout linJl;
    @BindView(R.id.lin_location)
    public LinearLayout linLocation;
    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    /**
     * The three top rows have their visibility set together by initDeviceList and updateStateView
     * according to control mode and program state.
     */
    @BindView(R.id.lin_top1)
    public LinearLayout linTop1;
    @BindView(R.id.lin_top2)
    public LinearLayout linTop2;
    @BindView(R.id.lin_top3)
    public LinearLayout linTop3;
    @BindView(R.id.iv_state)
    public ImageView ivState;
    @BindView(R.id.tv_stop)
    public TextView tvStop;
    @BindView(R.id.iv_stop)
    public ImageView ivStop;

    @BindView(R.id.tv_ti)
    public TextView tvTi;

    @BindView(R.id.lin_type)
    public LinearLayout lin_type;


    @BindView(R.id.iv_other)
    public ImageView ivOther;
    @BindView(R.id.lin_other)
    public LinearLayout linOther;
    @BindView(R.id.lin_program)
    public LinearLayout linProgram;
    @BindView(R.id.tv_program_run)
    public TextView tvProgramRun;
    @BindView(R.id.lin_program_c)
    public LinearLayout linProgramC;
    @BindView(R.id.lin_program_c2)
    public LinearLayout linProgramC2;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;

    @BindView(R.id.iv_tip)
    public ImageView iv_tip;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    /**
     * Running-valve list; its row count follows valveNames, which updateValveStatus refills.
     */
    @BindView(R.id.recyclerViewS)
    public RecyclerView recyclerViewS;

    /**
     * Starting zoom; replaced with the map's actual zoom after initFarm has fitted the view to the
     * farm markers.
     */
    public Float zoomLevel = 4.6f;
    /**
     * True when the user header code is "194". In that mode the weather grid replaces the sensor
     * tiles, onFarmSelected requests weather and starts weatherTimer, and status messages skip
     * updateSensorTiles.
     */
    public boolean otherMode = false;

    /**
     * One-shot timer of 60 * 6 * 1000 = 360000 ms, six minutes. onFarmSelected starts it and
     * onFinish does not restart it, so each start yields a single weather refresh six minutes
     * later. onTick is empty.
     */
    public CountDownTimer weatherTimer =
            new CountDownTimer(60 * 6 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    requestWeather();
                }

            };

    /**
     * No-argument constructor used for normal creation and routing; it leaves initialFarmId at -1,
     * so onResume loads no farm by itself.
     */
    public MapFragment() {
        super();
    }

    /**
     * Stores the farm to show; the load happens later in onResume, once the views and map exist.
     */
    public MapFragment(int farmId) {
        initialFarmId = farmId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Marks the fragment for a reload so the next onResume resets the map controls. It then picks
     * the weather or sensor panel from the user header code and puts the page into the loading
     * state. Finally it sets up the map before binding the device lists; the farm list itself is
     * requested only on retry or on a HomeFragment event.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        needsReload = true;


        String modelCode = UserManager.getInstance(getContext()).getSettings().getUserHead();
        if (modelCode.equals("194")) {
            otherMode = true;
            card_zp.setVisibility(View.GONE);
            card_other.setVisibility(View.VISIBLE);

            // weatherAdapter keeps the weatherItems list itself, so requestWeather must refill
            // that same list in place rather than replace it.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            weatherAdapter = new WeatherAdapter(getContext(), weatherItems);
            rv_other.setLayoutManager(manager);
            rv_other.setAdapter(weatherAdapter);
        } else {
            card_zp.setVisibility(View.VISIBLE);
            card_other.setVisibility(View.GONE);
        }


        // Retry from the error page asks for the farm list again.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                initFarm();
            }
        });
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        Timber.e("MapFragment加载状态");


        initMap();
        initDeviceList();
    }

    /**
     * Cancels all four timers so none fires against a destroyed view. It also posts a
     * device-status topic request and destroys the map view. The shared pump icon is recycled only
     * when the map view exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        weatherTimer.cancel();
        stopTimer.cancel();
        pollTimer.cancel();
        hideTipTimer.cancel();
        MqttEventDispatcher.postTopicRequest(TopicPaths14.deviceStatusPath());
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (null != map) {
            map.onDestroy();
            // pumpIcon is a single descriptor shared by every pump marker, so no pump marker can
            // be added after this point.
            pumpIcon.recycle();
        }
    }

    /**
     * Created once with the fragment and reused by every pump marker that addPumpMarkers adds.
     */
    public BitmapDescriptor pumpIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ditu_ic_bf);
    /**
     * Scratch list reused by addFarmMarkers; it is cleared at the start of each call.
     */
    public ArrayList<OverlayOptions> markerOptions = new ArrayList<>();
    /**
     * 所有覆盖物
     */
    public List<Overlay> markerOverlays = new ArrayList<>();
    /**
     * Holds only the most recent polygon from drawFence; clearFenceOverlay removes that one and
     * keeps the reference.
     */
    public Overlay fenceOverlay;
    /**
     * True while the farm-marker overview is on screen. While it is set, addPointWindows returns
     * at once and pollTimer stops requesting valve power. addFarmMarkers and relocateToFarm set
     * it; loadFarmData clears it before drawing the device windows.
     */
    public boolean markersShown = false;
    /**
     * Rebuilt by each addPointWindows call, one window per device point in the same order as
     * devicePoints.
     */
    public List<InfoWindow> infoWindows = new ArrayList<>();
    /**
     * Set around the info window click handlers. statusTopic handling returns before
     * updateStateView while it is true, so a status message does not redraw the windows during a
     * click.
     */
    public boolean popBusy = false;
    /**
     * Chooses the padding in fitMapToBounds: false gives 250 for a farm's field bounds, true gives
     * 400 for the farm-marker overview.
     */
    public boolean boundsFitted = true;
    /**
     * Set in onCreateView and onPause. onResume acts on it once and then clears it, so a plain
     * resume without a pause does nothing.
     */
    public boolean needsReload = true;
    /**
     * Ensures resetMapControls removes the map's child views only once per map; initMap clears it.
     */
    private boolean childViewsRemoved = false;
    /**
     * Connection-state flag for onEventBusMessage2: a code 0 while it is set shows the
     * reconnecting text instead of the incoming message.
     */
    public boolean serverReconnecting = false;
    /**
     * Set by service state code 2; when the fragment becomes visible again with it set,
     * setUserVisibleHint restarts polling.
     */
    public boolean serviceLost = false;
    /**
     * Latest farm device response from loadFarmData. addPointWindows, updateSensorValues and
     * updateSensorTiles read its device lists, indexed by the positions stored in pointTags.
     */
    public GetMapDataInfo mapData;

    /**
     * Draws one labelled marker per farm point and keeps the overlays for later removal. The label
     * for point i is the name of entry i in farmList's data. Anchor (0.5, 0.9) puts the horizontal
     * centre and a spot 90% down the badge on the coordinate. markersShown is set so device info
     * windows are suppressed.
     */
    public final void addFarmMarkers(ArrayList<LatLng> points) {
        markerOptions.clear();
        markerOverlays.clear();

        for (int index = 0; index < points.size(); index++) {
            LatLng position = points.get(index);
            // The marker view is inflated without a parent only to be turned into a bitmap by
            // BitmapDescriptorFactory.fromView.
            View markerView = LayoutInflater.from(getContext()).inflate(R.layout.map_marker_point, null);
            TextView tvName = markerView.findViewById(R.id.tv_name);
            tvName.setText(farmList.getData().get(index).getName());
            BitmapDescriptor badge = BitmapDescriptorFactory.fromView(markerView);

            OverlayOptions overlayOptions =
                    new MarkerOptions()
                            .position(position)
                            .icon(badge)
                            .anchor(0.5f, 0.9f)
                            .clickable(true)
                            .zIndex(9);
            markerOptions.add(overlayOptions);
        }
        // The returned overlays are kept in markerOverlays because clearMarkerOverlays can only
        // remove overlays it holds.
        List<Overlay> overlayList = baiduMap.addOverlays(markerOptions);
        markerOverlays.addAll(overlayList);
        markersShown = true;
    }

    /**
     * Adds a plain pump icon at each point. The resulting overlays are not stored, so
     * clearMarkerOverlays and resetFarmView do not remove them.
     */
    public final void addPumpMarkers(ArrayList<LatLng> points) {
        ArrayList<OverlayOptions> optionsList = new ArrayList<>();
        for (LatLng pos : points) {
            optionsList.add(
                    new MarkerOptions()
                            .position(pos)
                            .icon(pumpIcon)
                            .zIndex(9)
            );
        }
        baiduMap.addOverlays(optionsList);
    }

    /**
     * Builds one info window per device point from the map_marker layout and shows them all at
     * once. The content comes from the TagBean at the same index: its type selects the branch, and
     * its position indexes that type's list in mapData. It does nothing while farm markers are
     * shown. Callers such as redrawPointWindows and updateStateView hide the old windows first.
     */
    public final void addPointWindows(List<LatLng> list) {
        Timber.e("addWind");
        if (markersShown) {
            return;
        }

        infoWindows.clear();

        for (int index = 0; index < list.size(); index++) {
            LatLng point = list.get(index);
            View markerView = LayoutInflater.from(getContext()).inflate(R.layout.map_marker, null);
            RecyclerView rvMark = markerView.findViewById(R.id.rv_mark);
            CardView card = markerView.findViewById(R.id.card);
            TextView tvName = markerView.findViewById(R.id.tv_name);
            TextView tvTime = markerView.findViewById(R.id.tv_time);
            ImageView ivTime = markerView.findViewById(R.id.iv_time);
            TextView tvPower = markerView.findViewById(R.id.tv_power);
            ImageView ivPower = markerView.findViewById(R.id.iv_power);
            ImageView ivPoint = markerView.findViewById(R.id.iv_point);
            LinearLayout linPop = markerView.findViewById(R.id.lin_pop);

            // Point i and tag i describe the same device; swapPointWithLast swaps both lists
            // together so this pairing holds after reordering.
            final TagBean tag = pointTags.get(index);
            final int deviceType = tag.getType();
            final int deviceIndex = tag.getPosition();
            // The pop flag is read once here, and the click handlers below act on this captured
            // value, not on the tag's current state.
            final boolean showPop = tag.isShowPop();
            if (showPop) {
                linPop.setVisibility(View.VISIBLE);
            } else {
                linPop.setVisibility(View.GONE);
            }
            // Index captured at build time; every redraw rebuilds the windows and their handlers,
            // so the index stays correct after a swap.
            final int position = index;

            // Tapping the icon of an open window closes it and redraws in the same order. Tapping
            // a closed one opens it and moves that device to the last index before redrawing; when
            // it is already last, swapPointWithLast redraws nothing.
            ivPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popBusy = true;
                    if (showPop) {
                        tag.setShowPop(false);
                        redrawPointWindows();
                    } else {
                        tag.setShowPop(true);
                        swapPointWithLast(position);
                    }
                    popBusy = false;
                }
            });

            // Tapping the card body moves this device to the end of the lists and redraws, unless
            // it is already last.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popBusy = true;
                    swapPointWithLast(position);
                    popBusy = false;
                }
            });
            // 0泵房 1传感器 2电磁阀 3摄像头 4虫情 5孢子
            switch (deviceType) {
                case 0:
                    // The pump house has a single entry in farm info; its rows are the per-pump
                    // readings in flowValues, which updateStateView copies from the latest status
                    // message.
                    GetMapDataInfo.DataBeanX.FarmInfoBean pumpBean = mapData.getData().getFarmInfo();

                    ivPoint.setImageResource(R.mipmap.ditu_ic_bf);
                    tvName.setText(pumpBean.getPumpName());

                    PumpAdapter pumpAdapter = new PumpAdapter(getContext(), flowValues);
                    rvMark.setLayoutManager(new LinearLayoutManager(getContext()));
                    rvMark.setAdapter(pumpAdapter);

                    rvMark.setVisibility(View.VISIBLE);
                    ivTime.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);

                    ivPower.setVisibility(View.GONE);
                    tvPower.setVisibility(View.GONE);

                    break;
                case 1:
                    // deviceIndex is the sensor's position in mapData's sensor list. Its voltage
                    // and values are the ones updateSensorValues last wrote into mapData.
                    final GetMapDataInfo.DataBeanX.SensorListBean sensorBean = mapData.getData().getSensorList().get(deviceIndex);
                    ivPoint.setImageResource(R.mipmap.ditu_ic_cgq);
                    tvName.setText(sensorBean.getName());
                    tvPower.setText(sensorBean.getVoltage() + "%");
                    List<GetMapDataInfo.DataBeanX.SensorListBean.DataBean> data = sensorBean.getData();

                    SensorDataAdapter sensorAdapter = new SensorDataAdapter(getContext(), data);
                    rvMark.setLayoutManager(new LinearLayoutManager(getContext()));
                    rvMark.setAdapter(sensorAdapter);

                    rvMark.setVisibility(View.VISIBLE);
                    ivTime.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    break;
                case 2:
                    // Battery is shown only for valves with an entry in the latest valve power
                    // reply, matched by valve number against entry id. A type 2 valve shows "--"
                    // until such an entry exists.
                    final GetMapDataInfo.DataBeanX.ValveListBean valveBean =
                            mapData.getData().getValveList().get(deviceIndex);

                    ivPoint.setImageResource(R.mipmap.ditu_ic_dcf);
                    String devicename = valveBean.getName();
                    tvName.setText(devicename);
                    ivTime.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);

                    //阀门如果是电动阀 显示电量
                    tvPower.setVisibility(View.GONE);
                    ivPower.setVisibility(View.GONE);

                    // requestValvePower sets valvePowerTopic to null and the getValvePowerTopic
                    // handler sets it again, so between request and reply this block is skipped
                    // and no battery is shown.
                    if (valvePowerTopic != null && valvePowerTopic.getData() != null
                            && valvePowerTopic.getData().getValveList() != null) {
                        List<GetValvePowerTopic.DataBean.ValveListBean> pvList = valvePowerTopic.getData().getValveList();
                        String number = valveBean.getNo();

                        //电动阀显示:无电量显示--
                        if (valveBean.getType() == 2) {
                            tvPower.setVisibility(View.VISIBLE);
                            ivPower.setVisibility(View.VISIBLE);
                            tvPower.setText("--");
                        }
                        // Every entry is checked; if several share the valve's id, the last one's
                        // value is shown.
                        for (int d = 0; d < pvList.size(); d++) {
                            GetValvePowerTopic.DataBean.ValveListBean bean = pvList.get(d);
                            String id = bean.getId();
                            int power = bean.getV();
                            if (number.equals(id)) {
                                tvPower.setText(power + "%");
                                tvPower.setVisibility(View.VISIBLE);
                                ivPower.setVisibility(View.VISIBLE);
                            }
                        }
                    }


                    // In manual or automatic mode (controlMode not 0), a valve whose name appears
                    // in the running list shows the time at the same index of valveTimes and
                    // always opens its panel. Each loop pass sets the tag's pop flag to false, so
                    // the next redraw starts this valve closed unless it is running.
                    if (valveNames.size() > 0 & controlMode != 0) {
                        for (int i = 0; i < valveNames.size(); i++) {
                            String name = valveNames.get(i);
                            tag.setShowPop(false);
                            if (devicename.equals(name)) {
                                tvTime.setText(valveTimes.get(i));
                                ivTime.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.VISIBLE);
                                linPop.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 3:
                    // Camera windows open the camera screen on tap of the power label, passing the
                    // device serial and the channel number turned into a string.
                    final GetMapDataInfo.DataBeanX.VideoListBean videoBean =
                            mapData.getData().getVideoList().get(deviceIndex);
                    ivPoint.setImageResource(R.mipmap.ditu_ic_sxt);
                    tvName.setText(videoBean.getChannelName());
                    ivTime.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);

                    ivPower.setVisibility(View.GONE);
                    tvPower.setText("点击进入>");
                    tvPower.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String serial = videoBean.getDeviceSerial();
                            int no = videoBean.getChannelNo();
                            ARouter.getInstance().build("/device/MapZyggAvtivity")
                                    .withInt("type", 3)
                                    .withString("title", videoBean.getChannelName())
                                    .withString("DEVICE_SERIAL", serial)
                                    .withString("CAMERA_NO", "" + no)
                                    .navigation();
                        }
                    });
                    break;
                case 4:
                    // Insect monitor windows open their detail screen with the display number and
                    // the unit id as a string.
                    final GetMapDataInfo.DataBeanX.InsectListBean insectBean =
                            mapData.getData().getInsectList().get(deviceIndex);
                    tvName.setText(insectBean.getName());
                    ivPoint.setImageResource(R.mipmap.ic_cq);
                    ivTime.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    ivPower.setVisibility(View.GONE);
                    tvPower.setText("点击进入>");
                    tvPower.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/device/CqMainActivity")
                                    .withInt("type", 4)
                                    .withString("title", insectBean.getName())
                                    .withString("DisplayNo", insectBean.getDisplayNo())
                                    .withString("UnitId", insectBean.getUnitId() + "")
                                    .navigation();
                        }
                    });
                    break;
                case 5:
                    // Spore monitor windows open their detail screen the same way as insect
                    // monitors, with display number and unit id.
                    final GetMapDataInfo.DataBeanX.SporeListBean sporeBean =
                            mapData.getData().getSporeList().get(deviceIndex);
                    tvName.setText(sporeBean.getName());
                    ivPoint.setImageResource(R.mipmap.ic_bz);
                    ivTime.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    ivPower.setVisibility(View.GONE);
                    tvPower.setText("点击进入>");
                    tvPower.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/device/BzMainActivity")
                                    .withInt("type", 5)
                                    .withString("title", sporeBean.getName())
                                    .withString("DisplayNo", sporeBean.getDisplayNo())
                                    .withString("UnitId", sporeBean.getUnitId() + "")
                                    .navigation();
                        }
                    });
                    break;
            }

            // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
            InfoWindow infoWindow = new InfoWindow(markerView, point, 30);
            infoWindows.add(infoWindow);
        }

        // All windows are passed in one call, in devicePoints order.
        baiduMap.showInfoWindows(infoWindows);
    }

    /**
     * Removes the farm markers from the map but keeps the list; addFarmMarkers clears it before
     * adding new ones.
     */
    public final void clearMarkerOverlays() {
        if (markerOverlays != null) {
            for (Overlay marker : markerOverlays) {
                marker.remove();
            }
        }
    }

    /**
     * Removes only the latest polygon; the reference is kept, so a second call removes the same
     * overlay again.
     */
    public final void clearFenceOverlay() {
        if (fenceOverlay != null) {
            fenceOverlay.remove();
        }
    }

    /**
     * One row per sensor measurement, rendered as name:value followed by the unit, with the value
     * passed through NumberFormatter.
     */
    public class SensorDataAdapter extends BaseAdapter<GetMapDataInfo.DataBeanX.SensorListBean.DataBean> {
        public SensorDataAdapter(Context paramContext, List<GetMapDataInfo.DataBeanX.SensorListBean.DataBean> paramList) {
            super(paramContext, paramList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_map_sensor;
        }

        @Override
        public void toBindViewHolder(ViewHolder paramViewHolder, int position, List<GetMapDataInfo.DataBeanX.SensorListBean.DataBean> paramList) {
            GetMapDataInfo.DataBeanX.SensorListBean.DataBean bean = paramList.get(position);
            TextView tvSensor = (TextView) paramViewHolder.getView(R.id.tv_sensor);
            tvSensor.setText(bean.getDataName() + ":" + NumberFormatter.format(bean.getDataValue()) + bean.getUnit());
        }
    }

    /**
     * Guarded so it can run before initMap has assigned baiduMap.
     */
    public final void hideInfoWindows() {
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
        }
    }

    /**
     * deviceOnline is 0 (offline) or anything else (online). loadFarmData sets it from the
     * server's device status, and every statusTopic message sets it to 1.
     */
    public final void updateDeviceTip() {
        if (deviceOnline == 0) {
            card_tip.setVisibility(View.VISIBLE);
            tv_tip.setText("设备掉线!");
        } else {
            card_tip.setVisibility(View.GONE);
        }
    }

    // 定义点和线形成了折线
    public final void drawSegment(LatLng P1, LatLng P2) {
        // Two-point polyline, 5 px wide, in ARGB colour 0xAA00FF00: green with alpha 0xAA.
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(P1);
        points.add(P2);
        // 添加普通折线绘制
        OverlayOptions mOverlayOptions = new PolylineOptions().width(5).points(points).color(0xAA00FF00);
        baiduMap.addOverlay(mOverlayOptions);
    }

    /**
     * A polygon needs at least three vertices; with fewer, nothing is drawn and fenceOverlay keeps
     * its previous value.
     */
    public final void drawFence(List<LatLng> boundsList) {
        if (boundsList.size() < 3) {
            return;
        }

        // Stroke 5 px in 0xFFD50909. The fill colour has alpha 0, so only the outline shows and
        // the map stays visible inside.
        OverlayOptions polygonOverlay =
                new PolygonOptions().points(boundsList)
                        .stroke(new Stroke(5, 0xFFD50909))
                        .fillColor(0x00000000);
        fenceOverlay = baiduMap.addOverlay(polygonOverlay);
    }

    /**
     * Converts a GPS coordinate into the map SDK's own coordinate system; used for farm and device
     * coordinates whenever coordType is 2.
     */
    public LatLng convertGpsToBaidu(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
// CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
// sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * Copies the named asset into the app's files directory, deleting an older copy first, and
     * returns the path of the copy. The whole asset is read with one read into a buffer sized by
     * available(). On an IOException the error is logged and the path string is still returned.
     * Both streams are closed in finally.
     */
    public final String copyMapStyleFile(Context context, String fileName) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String outputFile = null;
        try {
            inputStream = context.getAssets().open(fileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            outputFile = context.getFilesDir().getAbsolutePath();
            File of = new File(outputFile + "/" + fileName);
            if (of.exists()) {
                of.delete();
            }
            of.createNewFile();
            fileOutputStream = new FileOutputStream(of);
            fileOutputStream.write(b);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
            }
        }
        return outputFile + "/" + fileName;
    }

    /**
     * 请求农场数据：根据农场id 请求 农场下的物联感知设备列表
     */
    public final void loadFarmData(int farmId) {
        // Requests a farm's devices (deviceId 0) and rebuilds the whole device view. It stores
        // device status and ids, starts valve-power polling, and collects field bounds and device
        // points. The device points are converted from GPS when coordType is 2. It then draws
        // windows and fence, fits the view to the field, refreshes the type legend and shows the
        // control panel.
        OkGo.<GetMapDataInfo>get(MyApplication.appHelper.mapDataInfoUrl)
                .tag(this)
                .params("farmId", farmId, new boolean[0])
                .params("deviceId", 0, new boolean[0])
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode(), new boolean[0])
                .execute(new DialogJsonCallback<GetMapDataInfo>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetMapDataInfo> response) {
                        // A body without data returns here, so the page keeps its current state
                        // and nothing is redrawn.
                        mapData = response.body();

                        if (mapData.getData() == null) {
                            return;
                        }
                        GetMapDataInfo.DataBeanX.DeviceBean deivce = mapData.getData().getDevice();

                        // Without a device the farm is reported as having none; the old device
                        // view stays on screen.
                        if (deivce == null) {
                            showToast("未发现设备!");
                            return;
                        }
                        deviceOnline = deivce.getStatus();
                        updateDeviceTip();

                        MyApplication.deviceNum = deivce.getDisplayNo();
                        MyApplication.deviceId = deivce.getId();


                        // restartPolling does nothing until this is set, so valve-power polling
                        // cannot begin before a farm's devices are known.
                        farmLoaded = true;

                        restartPolling();

                        List<GetMapDataInfo.DataBeanX.FarmInfoBean.BoundsBean> bounds = mapData.getData().getFarmInfo().getBounds();
                        fieldBounds.clear();
                        typeList.clear();
                        for (int i = 0; i < bounds.size(); i++) {
                            GetMapDataInfo.DataBeanX.FarmInfoBean.BoundsBean boundsBean = bounds.get(i);
                            double boundsLat = boundsBean.getLat();
                            double boundsLng = boundsBean.getLng();
                            LatLng bounceLatlng = new LatLng(boundsLat, boundsLng);
                            // coordType comes from the tapped farm's map mode; 2 means the stored
                            // coordinates are GPS and are converted before drawing.
                            if (coordType == 2) {
                                bounceLatlng = convertGpsToBaidu(bounceLatlng);
                            }
                            fieldBounds.add(bounceLatlng);
                        }

                        // Points are rebuilt in a fixed order: pump at index 0, then sensors,
                        // valves, cameras, insect and spore monitors. For a farm with two sensors
                        // and one valve, devicePoints is [pump, s0, s1, v0], the tags are
                        // (0,0),(1,0),(1,1),(2,0), and typeList is [0,1,2].
                        devicePoints.clear();
                        pointTags.clear();

                        /**
                         * 泵房
                         */
                        double pumpLat = mapData.getData().getFarmInfo().getPumpLat();
                        double pumpLng = mapData.getData().getFarmInfo().getPumpLng();
                        LatLng pumpLatlng = new LatLng(pumpLat, pumpLng);
                        if (coordType == 2) {
                            pumpLatlng = convertGpsToBaidu(pumpLatlng);
                        }
                        devicePoints.add(pumpLatlng);

                        // The pump house is added unconditionally, so the first window is always
                        // the pump.
                        pointTags.add(new TagBean(0, 0));
                        typeList.add(0);

                        /**
                         * 感知设备
                         */
                        if (mapData.getData().getSensorList().size() > 0) {
                            for (int i = 0; i < mapData.getData().getSensorList().size(); i++) {
                                GetMapDataInfo.DataBeanX.SensorListBean sensorBean = mapData.getData().getSensorList().get(i);
                                double sensorLat = sensorBean.getLat();
                                double sensorLng = sensorBean.getLng();
                                LatLng sensorLatlng = new LatLng(sensorLat, sensorLng);
                                if (coordType == 2) {
                                    sensorLatlng = convertGpsToBaidu(sensorLatlng);
                                }
                                devicePoints.add(sensorLatlng);
                                pointTags.add(new TagBean(1, i));
                            }
                            // Each device type is added to typeList once, and only when its list
                            // is not empty; this drives the legend in rvDevice.
                            typeList.add(1);
                        }

                        /**
                         * 电磁阀
                         */
                        if (mapData.getData().getValveList().size() > 0) {
                            for (int i = 0; i < mapData.getData().getValveList().size(); i++) {
                                GetMapDataInfo.DataBeanX.ValveListBean valveBean = mapData.getData().getValveList().get(i);
                                double valveLat = valveBean.getLat();
                                double valveLng = valveBean.getLng();
                                LatLng valveLatlng = new LatLng(valveLat, valveLng);
                                if (coordType == 2) {
                                    valveLatlng = convertGpsToBaidu(valveLatlng);
                                }
                                devicePoints.add(valveLatlng);
                                pointTags.add(new TagBean(2, i));
                            }
                            typeList.add(2);
                        }

                        /**
                         * 摄像头
                         */
                        if (mapData.getData().getVideoList().size() > 0) {
                            for (int i = 0; i < mapData.getData().getVideoList().size(); i++) {
                                GetMapDataInfo.DataBeanX.VideoListBean videoBean = mapData.getData().getVideoList().get(i);
                                double videoLat = videoBean.getLat();
                                double videoLng = videoBean.getLng();
                                LatLng videoLatlng = new LatLng(videoLat, videoLng);
                                if (coordType == 2) {
                                    videoLatlng = convertGpsToBaidu(videoLatlng);
                                }
                                devicePoints.add(videoLatlng);
                                pointTags.add(new TagBean(3, i));
                            }
                            typeList.add(3);
                        }

                        /**
                         * 虫情
                         */
                        if (mapData.getData().getInsectList().size() > 0) {
                            for (int i = 0; i < mapData.getData().getInsectList().size(); i++) {
                                GetMapDataInfo.DataBeanX.InsectListBean insectBean = mapData.getData().getInsectList().get(i);
                                double insectLat = insectBean.getLat();
                                double insectLng = insectBean.getLng();
                                LatLng insectLatlng = new LatLng(insectLat, insectLng);
                                if (coordType == 2) {
                                    insectLatlng = convertGpsToBaidu(insectLatlng);
                                }
                                devicePoints.add(insectLatlng);
                                pointTags.add(new TagBean(4, i));
                            }
                            typeList.add(4);
                        }

                        /**
                         * 孢子
                         */
                        if (mapData.getData().getSporeList().size() > 0) {
                            for (int i = 0; i < mapData.getData().getSporeList().size(); i++) {
                                GetMapDataInfo.DataBeanX.SporeListBean sporeBean = mapData.getData().getSporeList().get(i);
                                double sporeLat = sporeBean.getLat();
                                double sporeLng = sporeBean.getLng();
                                LatLng sporeLatlng = new LatLng(sporeLat, sporeLng);
                                if (coordType == 2) {
                                    sporeLatlng = convertGpsToBaidu(sporeLatlng);
                                }
                                devicePoints.add(sporeLatlng);
                                pointTags.add(new TagBean(5, i));
                            }
                            typeList.add(5);
                        }

                        // markersShown must be cleared before redrawPointWindows, otherwise
                        // addPointWindows returns at once and no device window appears.
                        markersShown = false;
                        clearMarkerOverlays();
                        redrawPointWindows();


                        drawFence(fieldBounds);

                        // false selects the 250 padding in fitMapToBounds for the field boundary.
                        boundsFitted = false;
                        fitMapToBounds(fieldBounds);


                        // typeList was changed in place, so the legend adapter only needs a
                        // notify.
                        deviceTypeAdapter.notifyDataSetChanged();
                        lin_control.setVisibility(View.VISIBLE);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                });
    }

    /**
     * Loads the farm's devices and video play credentials; in otherMode it also fetches weather
     * now and arms the six-minute timer for one more refresh.
     */
    public void onFarmSelected(int farmId) {
        loadFarmData(farmId);
        requestVideo(farmId);

        if (otherMode) {
            requestWeather();
            weatherTimer.start();
        }
    }

    public List<String> weatherItems = new ArrayList<>();
    public WeatherAdapter weatherAdapter;

    /**
     * Sends the farmId field, not a parameter, so farmId must already be set; the marker click and
     * onResume set it before this runs. The reply is flattened into 48 label:value strings shown
     * in the two-column grid.
     */
    public final void requestWeather() {
        OkGo.<GetWeatherData>get(MyApplication.appHelper.externalWeatherDataUrl)
                .tag(this)
                .params("farmId", farmId, new boolean[0])
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode(), new boolean[0])
                .execute(new PlainJsonCallback<GetWeatherData>(getActivity()) {
                    @Override
                    public void onError(Response<GetWeatherData> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetWeatherData> response) {
                        GetWeatherData weatherData = response.body();
                        GetWeatherData.DataBean data = weatherData.getData();


                        // Cleared and refilled in place because weatherAdapter holds this same
                        // list object.
                        weatherItems.clear();
                        weatherItems.add("时间:" + data.getDatetime());
                        weatherItems.add("站名:" + data.get站名());
                        weatherItems.add("站号:" + data.get站号());
                        weatherItems.add("经度:" + data.get经度());
                        weatherItems.add("纬度:" + data.get纬度());
                        weatherItems.add("海拔:" + data.get海拔());
                        weatherItems.add("小时降水:" + data.get小时降水());
                        weatherItems.add("空气温度:" + data.get空气温度());
                        weatherItems.add("最高温度:" + data.get最高温度());
                        weatherItems.add("最高温度出现时间:" + data.get最高温度出现时间());
                        weatherItems.add("最低温度:" + data.get最低温度());
                        weatherItems.add("最低温度出现时间:" + data.get最低温度出现时间());
                        weatherItems.add("湿度:" + data.get湿度());
                        weatherItems.add("最低湿度:" + data.get最低湿度());
                        weatherItems.add("最低湿度出现时间:" + data.get最低湿度出现时间());
                        weatherItems.add("瞬时风向:" + data.get瞬时风向());
                        weatherItems.add("瞬时风速:" + data.get瞬时风速());
                        weatherItems.add("二分风向:" + data.get二分风向());
                        weatherItems.add("二分风速:" + data.get二分风速());
                        weatherItems.add("十分风向:" + data.get十分风向());
                        weatherItems.add("十分风速:" + data.get十分风速());
                        weatherItems.add("最大风向:" + data.get最大风向());
                        weatherItems.add("最大风速:" + data.get最大风速());
                        weatherItems.add("最大风速时间:" + data.get最大风速时间());
                        weatherItems.add("极大风向:" + data.get极大风向());
                        weatherItems.add("极大风速:" + data.get极大风速());
                        weatherItems.add("极大风速时间:" + data.get极大风速时间());
                        weatherItems.add("日照小时累积（分钟）:" + data.getSunshineAccumulated());
                        weatherItems.add("二氧化碳浓度:" + data.get二氧化碳浓度());
                        weatherItems.add("草面温度:" + data.get草面温度());
                        weatherItems.add("最高草面温度:" + data.get最高草面温度());
                        weatherItems.add("最高草面温度出现时间:" + data.get最高草面温度出现时间());
                        weatherItems.add("最低草面温度:" + data.get最低草面温度());
                        weatherItems.add("最低草面温度出现时间:" + data.get最低草面温度出现时间());
                        weatherItems.add("地表温度:" + data.get地表温度());
                        weatherItems.add("最高地表温度:" + data.get最高地表温度());
                        weatherItems.add("最高地表温度出现时间:" + data.get最高地表温度出现时间());
                        weatherItems.add("最低地表温度:" + data.get最低地表温度());
                        weatherItems.add("最低地表温度出现时间:" + data.get最低地表温度出现时间());
                        weatherItems.add("5厘米地温:" + data.getSoilTemp5());
                        weatherItems.add("10厘米地温:" + data.getSoilTemp10());
                        weatherItems.add("15厘米地温:" + data.getSoilTemp15());
                        weatherItems.add("20厘米地温:" + data.getSoilTemp20());
                        weatherItems.add("40厘米地温:" + data.getSoilTemp40());
                        weatherItems.add("土壤水分1:" + data.get土壤水分1());
                        weatherItems.add("土壤水分2:" + data.get土壤水分2());
                        weatherItems.add("土壤水分3:" + data.get土壤水分3());
                        weatherItems.add("土壤水分4:" + data.get土壤水分4());

                        weatherAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 查询阀门状态
     */
    public final void requestRunningValves() {
        // Asks the device over MQTT for its running valves. The reply arrives as a
        // getRuningValveTopic message, which onEventBusMessage parses and passes to
        // updateValveStatus.
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getRuningValveTopic");
        String msg = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), msg);
    }

    public final void requestValvePower() {
        // Dropping the previous reply means valve windows show no battery until the new
        // getValvePowerTopic message has been parsed.
        valvePowerTopic = null;
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValvePowerTopic");

        String msg = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), msg);
    }

    /**
     * 截屏
     *
     * @param view
     */
    public final Bitmap captureViewBitmap(View view) {
        // Measuring with UNSPECIFIED specs lets the view take its own wanted size. Laying it out
        // at (0,0) with that size gives the drawing cache real dimensions before the bitmap is
        // created from it.
        view.setDrawingCacheEnabled(true);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    /**
     * Hides the tip card 3 s after start. onEventBusMessage2 cancels it on every service event and
     * starts it again only for code 2.
     */
    public CountDownTimer hideTipTimer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            card_tip.setVisibility(View.GONE);
        }
    };

    /**
     * Sets the initial top-bar layout and hides the control panel until a farm loads. It binds the
     * type legend to typeList and the running-valve list to valveNames. It also wires the pause
     * seek bar to send pause-time commands.
     */
    public final void initDeviceList() {
        ivState.setVisibility(View.VISIBLE);
        linTop3.setVisibility(View.VISIBLE);

        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);

        lin_control.setVisibility(View.GONE);

        deviceTypeAdapter = new DeviceTypeAdapter(getContext(), typeList);
        deviceLayoutManager = new LinearLayoutManager(getContext());
        rvDevice.setLayoutManager(deviceLayoutManager);
        rvDevice.setAdapter(deviceTypeAdapter);

        stateAdapter = new StateAdapter(getContext(), valveNames);
        stateLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        recyclerViewS.setLayoutManager(stateLayoutManager);
        recyclerViewS.setAdapter(stateAdapter);
        recyclerViewS.setNestedScrollingEnabled(false);
        recyclerViewS.setHasFixedSize(true);
        recyclerViewS.setFocusable(false);

        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateStateView moves the bar with setProgress without pressing it, so only a
                // drag by the user sends a command.
                boolean touch = seekBar.isPressed();
                if (!touch) return;
                tvTime.setText(DateUtils.formatTimeOfDayInt(progress));
                // Integer division by 60: a progress of 150 sends 2, and any value below 60 sends
                // 0. A command is published for every change during a drag.
                int minute = progress / 60;
                sendStopControl(2, minute);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public final void relocateToFarm() {
        // Notifies other screens on the "MapEvent" tag with event code 8 before switching back to
        // the farm view.
        EventBus.getDefault().post(new MapEvent(8, "旧地图回到新地图"), "MapEvent");

        // Setting markersShown stops device windows from being redrawn and makes the next
        // pollTimer finish skip its request.
        markersShown = true;
        resetFarmView();
        // A true boundsFitted gives the 400 padding for the overview; with no farm points the view
        // is not moved.
        if (farmPoints.size() > 0) {
            boundsFitted = true;
            fitMapToBounds(farmPoints);
        }
    }

    /**
     * Latest running-valve reply; StateAdapter reads its lists to fill the running-valve rows.
     */
    public GetRuningValveTopic runningValveTopic;
    public GetValvePowerTopic valvePowerTopic;
    /**
     * Latest parsed status message; showStopChoices needs it and returns without a popup while it
     * or its data is null.
     */
    public ZyggStateTopic stateTopic;
    public boolean farmLoaded = false;

    /**
     * Only after a farm has loaded: unsubscribes the app and device-status topics, asks for valve
     * power now, and starts the 10 s timer for one more request.
     */
    public final void restartPolling() {
        if (farmLoaded) {
            MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.appPath());
            MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.deviceStatusPath());

            requestValvePower();
            pollTimer.start();
        }
    }

    /**
     * One-shot 10 s timer. onFinish requests valve power once more while the device view is shown
     * and does not restart itself, so each restartPolling produces at most two power requests.
     */
    public CountDownTimer pollTimer =
            new CountDownTimer(10 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (!markersShown) {
                        requestValvePower();
                    } else {
                        pollTimer.cancel();
                    }
                }

            };

    /**
     * Started by each sendStopControl. After 5 s it calls dismiss(), unless a stopControlTopic
     * reply has already called it.
     */
    public CountDownTimer stopTimer =
            new CountDownTimer(5 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    dismiss();
                }

            };

    /**
     * 初始化地图
     */
    public final void initMap() {

        // baiduMap has to be assigned first because every later step and all drawing use it;
        // clearing childViewsRemoved lets resetMapControls act on this map view.
        baiduMap = map.getMap();
        childViewsRemoved = false;

        // The style file must exist on disk before its path is given to the map view and custom
        // styling is turned on.
        String mapStylePath = copyMapStyleFile(getContext(), mapStyleFile);
        map.setMapCustomStylePath(mapStylePath);
        map.setMapCustomStyleEnable(true); // 加载地图显示自定义样式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // A tap on empty map closes every device panel; setAllPopVisible redraws all windows.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //地图点击了，收向下拉文本框
                setAllPopVisible(false);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override

            public boolean onMarkerClick(Marker marker) {
                // Builds the lookup key from the first 14 characters of the latitude and longitude
                // strings, the same form initFarm uses for farmByCoord keys. A latitude printed as
                // 39.91234567890123 contributes 39.91234567890.
                String mLatLngPt = marker.getPosition().latitude + "";
                String mLatLngPt2 = marker.getPosition().longitude + "";
                String mSelectPt = mLatLngPt.substring(0, 14) + "," + mLatLngPt2.substring(0, 14);
                HashMap<String, GetFarmListD.DataBean> map = farmByCoord;
                if (map != null) {
                    GetFarmListD.DataBean item = map.get(mSelectPt);
                    // coordType is set before the load so loadFarmData converts this farm's
                    // coordinates as its map mode requires; map mode 0 only shows a toast.
                    coordType = item.getMapMode();
                    //点击坐标标签切换地图坐标：
                    if (item.getMapMode() != 0) {
                        // farmId is set before onFarmSelected because requestWeather reads the
                        // field rather than a parameter.
                        farmId = item.getId();
                        onFarmSelected(item.getId());
                    } else {
                        showToast("未开通地图模式!");
                    }
                }
                // Returning true consumes the tap on every marker, whether or not it matched a
                // farm.
                return true;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            public void onMapStatusChangeStart(MapStatus status) {
            }

            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            /**
             * 地图状态变化中
             * @param status 当前地图状态
             */
            public void onMapStatusChange(MapStatus status) {
                float tempLevel = status.zoom;
            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            public void onMapStatusChangeFinish(MapStatus status) {
            }
        });
    }

    /**
     * Visibility is switched at once and a 250 ms slide-and-fade plays on top. When hiding, the
     * view is already GONE as the slide-out starts. The listeners are empty.
     */
    public final void toggleMenu() {
        if (linMenu.getVisibility() == View.GONE) {
            //显示
            linMenu.setVisibility(View.VISIBLE);

            AnimationSet set = new AnimationSet(true);
            set.addAnimation(AnimationUtils
                    .slideInFromRight(250));
            set.addAnimation(AnimationUtils.fadeIn(250));
            linMenu.startAnimation(set);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            linMenu.setVisibility(View.GONE);

            AnimationSet set = new AnimationSet(true);
            set.addAnimation(AnimationUtils
                    .slideOutToRight(250));
            set.addAnimation(AnimationUtils.fadeOut(250));
            linMenu.startAnimation(set);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    /**
     * Same pattern as toggleMenu for the program panel, sliding from and to the bottom.
     */
    public final void toggleProgramMenu() {

        if (linProgram.getVisibility() == View.GONE) {
            //显示
            linProgram.setVisibility(View.VISIBLE);

            AnimationSet set = new AnimationSet(true);
            set.addAnimation(AnimationUtils.slideInFromBottom(250));
            set.addAnimation(AnimationUtils.fadeIn(250));
            linProgram.startAnimation(set);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            linProgram.setVisibility(View.GONE);

            AnimationSet set = new AnimationSet(true);
            set.addAnimation(AnimationUtils.slideOutToBottom(250));
            set.addAnimation(AnimationUtils.fadeOut(250));
            linProgram.startAnimation(set);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }


    }

    @OnClick({R.id.lin_other, R.id.lin_program_c, R.id.lin_program_c2,
            R.id.lin_program, R.id.lin_menu, R.id.lin_zd, R.id.lin_cx,
            R.id.lin_jl, R.id.lin_stop, R.id.lin_manual, R.id.iv_devices, R.id.lin_location})
    public void onViewClicked(View view) {
        // lin_other and lin_menu both toggle the side menu, and three ids toggle the program
        // panel, so either control of a pair opens and closes it.
        switch (view.getId()) {
            case R.id.lin_other:
                toggleMenu();
                break;
            case R.id.lin_program:
                toggleProgramMenu();
                break;
            case R.id.lin_menu:
                toggleMenu();
                break;
            case R.id.lin_program_c:
                toggleProgramMenu();
                break;
            case R.id.lin_program_c2:
                toggleProgramMenu();
                break;
            case R.id.lin_zd:
                //跳转电磁阀列表
                ARouter.getInstance().build("/device/MapZyggAvtivity")
                        .withInt("type", 0)
                        .withString("title", "阀门")
                        .navigation();
                break;
            case R.id.lin_cx://跳转程序列表
                ARouter.getInstance().build("/device/MapZyggAvtivity")
                        .withInt("type", 1)
                        .withString("title", "程序")
                        .navigation();
                break;
            case R.id.lin_jl:
                ARouter.getInstance().build("/device/MapZyggAvtivity")
                        .withInt("type", 2)
                        .withString("title", "灌溉记录")
                        .navigation();
                break;
            case R.id.lin_stop:
                showStopChoices();
                break;
            case R.id.lin_manual://跳转手动干预列表里的手动启动
                // The popup index maps to the screen type in reverse: item 0, starting a valve,
                // opens type 1, and item 1, starting a program, opens type 0.
                ChoseStrPopup.newInstance(getContext(), Arrays.asList(manualStartItems))
                        .setListener(new ChoseStrPopup.StrSelectListener() {
                            @Override
                            public void onItemSelected(int position) {
                                if (position == 0) {
                                    ARouter.getInstance().build("/device/RunProgramActivity")
                                            .withInt("type", 1)
                                            .navigation();
                                } else if (position == 1) {
                                    ARouter.getInstance().build("/device/RunProgramActivity")
                                            .withInt("type", 0)
                                            .navigation();
                                }
                            }
                        })
                        .show(linManual);
                break;
            //点击控制图标
            case R.id.iv_devices:
                if (rvDevice.getVisibility() == View.VISIBLE) {
                    rvDevice.setVisibility(View.GONE);
                    lin_tl.setVisibility(View.VISIBLE);
                    iv_devices.setImageResource(R.mipmap.arr_down);
                } else {
                    rvDevice.setVisibility(View.VISIBLE);
                    lin_tl.setVisibility(View.GONE);
                    iv_devices.setImageResource(R.mipmap.arr_top);
                }
                break;
            case R.id.lin_location:
                relocateToFarm();
                break;
        }
    }

    /**
     * Order matters: a chosen item's index in this array is sent as the command code, so "暂停运行"
     * sends 2 and "恢复系统" sends 5.
     */
    public String[] manualStopItems = {"停止当前手动控制", "停止当前自动控制", "暂停运行", "恢复运行", "关闭自动控制", "恢复系统"};
    public String[] manualStartItems = {"手动启动阀门", "手动启动程序"};

    /**
     * Needs a status message first. When the last status had program state 3 (system closed), it
     * sends restore (code 5) without a popup. Otherwise it offers a subset of manualStopItems
     * based on status S1 and controlMode and sends the chosen item's original index with data 20.
     */
    public final void showStopChoices() {
        if (stateTopic == null || stateTopic.getData() == null) {
            return;
        }

        if (programState == 3) {
            //恢复系统
            sendStopControl(5, 20);
            return;
        }
        //根据模式有不同
        programStatus = stateTopic.getData().getS1();
        List<String> options = new ArrayList<>();
        switch (programStatus) {
            case 0:
                if (controlMode == 0) {
                    options.add(manualStopItems[2]);
                    options.add(manualStopItems[4]);
                }
                if (controlMode == 1) {
                    //手动
                    options.add(manualStopItems[0]);
                    options.add(manualStopItems[2]);
                    options.add(manualStopItems[4]);
                }
                if (controlMode == 2) {
                    //自动
                    options.add(manualStopItems[1]);
                    options.add(manualStopItems[2]);
                    options.add(manualStopItems[4]);
                }
                break;
            // Paused: stop the current manual or automatic control (depending on mode), resume, or
            // close automatic control.
            case 2:
                if (controlMode == 1) {
                    //手动
                    options.add(manualStopItems[0]);
                }
                if (controlMode == 2) {
                    //自动
                    options.add(manualStopItems[1]);
                }

                options.add(manualStopItems[3]);
                options.add(manualStopItems[4]);
                break;
            case 3:
                options.add(manualStopItems[5]);
                break;
            // Any other status leaves the list empty, and the popup opens with no choices.
            default:
                break;
        }
        ChoseStrPopup.newInstance(getContext(), options)
                .setListener(new ChoseStrPopup.StrSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The options list is filtered, so its position differs from the command
                        // code. Picking "关闭自动控制" at position 2 of [0,2,4] finds index 4 and sends
                        // sendStopControl(4, 20).
                        String item = options.get(position);
                        int index = Arrays.asList(manualStopItems).indexOf(item);
                        sendStopControl(index, 20);
                    }
                })
                .show(linStop);

    }


    /**
     * Parallel lists from the running-valve reply: the name at i runs for the time at i.
     * addPointWindows matches valve names against this list to show the time.
     */
    public List<String> valveNames = new ArrayList<>();
    public List<String> valveTimes = new ArrayList<>();

    /**
     * Replaces both lists in place, since stateAdapter holds valveNames itself. StateAdapter takes
     * its text from runningValveTopic, so the notify before valveTimes is refilled shows current
     * data.
     */
    public final void updateValveStatus(GetRuningValveTopic state) {
        valveNames.clear();
        valveNames.addAll(state.getData().getValveStaus().getValveNameList());
        stateAdapter.notifyDataSetChanged();

        valveTimes.clear();
        valveTimes.addAll(state.getData().getValveStaus().getTimeList());
    }

    public StateAdapter stateAdapter;

    /**
     * 0 shows the offline tip; loadFarmData sets it from the server, and each status message sets
     * it to 1.
     */
    public int deviceOnline = 0;

    /**
     * Mirrors the user-visible hint; the MQTT and service event handlers ignore events while it is
     * false.
     */
    public boolean visible = false;

    /**
     * 接收设备状态
     *
     * @param event
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Events arriving while the fragment is not the visible page are dropped, not queued, so
        // state is only refreshed by the next message after it becomes visible.
        if (!visible) {
            return;
        }

        // Code 305 carries an MQTT payload whose JSON field MsgType selects the handler; other
        // codes are ignored.
        if (event.getCode() == 305) {
            QmttBean mQmttBean = (QmttBean) event.getData();
            String json = mQmttBean.getJson();
            try {
                JSONObject strmqttres = new JSONObject(json);
                String msgType = strmqttres.getString("MsgType");
                // Status messages are frequent; they are logged in their own branch only after the
                // visibility check.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                }


                switch (msgType) {
                    case "getTimeZoneTopic":
                        break;
                    case "statusTopic":
                        if (!visible) {
                            return;
                        }
                        Timber.e(json);
                        // Any status message counts as proof the device is online and hides the
                        // offline tip.
                        deviceOnline = 1;
                        updateDeviceTip();
                        stateTopic = GsonHolder.getGson().fromJson(json, ZyggStateTopic.class);
                        List<ZyggStateTopic.SensorListBean> sensorsData = stateTopic.getSensorList();
                        // A status message without a sensor list stops here, so pump readings and
                        // the control panel are not refreshed from it either.
                        if (sensorsData == null) {
                            return;
                        }

                        // Sensor values are merged into mapData before the tiles and the redrawn
                        // windows read them.
                        if (mapData.getData().getSensorList().size() > 0) {
                            updateSensorValues(sensorsData);
                        }
                        if (!otherMode) {
                            updateSensorTiles();
                        }
                        // popBusy skips only the window redraw and panel update; sensor values
                        // above are already updated.
                        if (popBusy) {
                            return;
                        }

                        updateStateView(stateTopic);
                        break;
                    case "stopControlTopic":
                        // The reply to a control command closes the progress dialog before
                        // stopTimer would, then shows its result as a toast.
                        dismiss();
                        showTips(strmqttres);
                        break;
                    case "getRuningValveTopic":
                        runningValveTopic = GsonHolder.getGson().fromJson(json, GetRuningValveTopic.class);

                        updateValveStatus(runningValveTopic);

                        break;
                    case "getValvePowerTopic":
                        // Only cached; the battery appears the next time the device windows are
                        // rebuilt.
                        valvePowerTopic = GsonHolder.getGson().fromJson(json, GetValvePowerTopic.class);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult event) {
        String message = (String) event.getData();
        // Connection events are ignored while the device is offline or the fragment is hidden.
        if (deviceOnline == 0 | !visible) {
            return;
        }
        // Shows the tip and cancels any pending hide, so the card stays until a code 2 event
        // restarts the 3 s timer.
        card_tip.setVisibility(View.VISIBLE);
        hideTipTimer.cancel();
        int code = event.getCode();
        switch (code) {
            // The first code 0 shows the incoming message with a blinking icon. A later code 0,
            // while serverReconnecting is still set, shows the fixed reconnect text and stops the
            // blink.
            case 0:
                if (serverReconnecting) {
                    tv_tip.setText("正在重新连接服务器,请确保网络已打开!");
                    iv_tip.setImageResource(R.mipmap.ic_service_n);
                    ViewBlinker.getInstance().stopBlink(iv_tip);
                } else {
                    tv_tip.setText(message);
                    iv_tip.setImageResource(R.mipmap.ic_service_s);
                    ViewBlinker.getInstance().blink(iv_tip);
                }
                serverReconnecting = true;
                break;
            case 1:
                serverReconnecting = true;
                tv_tip.setText(message);
                iv_tip.setImageResource(R.mipmap.ic_service_n);
                ViewBlinker.getInstance().stopBlink(iv_tip);
                break;
            // Code 2 marks the service as lost and ends the reconnecting state. It hides the tip
            // after 3 s and restarts valve-power polling for the loaded farm.
            case 2:
                serviceLost = true;
                serverReconnecting = false;
                tv_tip.setText(message);
                iv_tip.setImageResource(R.mipmap.ic_service_n);
                ViewBlinker.getInstance().blink(iv_tip);
                hideTipTimer.start();
                if (!visible) {
                    return;
                }
                restartPolling();
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "HomeFragment")
    public void onEventBusMessage3(ApiResult event) {
        DebugLog.print("EventBusTagUtils.HomeFragment");
        // Codes 1 and 4 clear everything on the map, hide the control panel and fetch the farm
        // list again; other codes do nothing.
        switch (event.getCode()) {
            case 1:
            case 4:
                farmPoints.clear();
                hideInfoWindows();
                clearMarkerOverlays();
                clearFenceOverlay();
                lin_control.setVisibility(View.GONE);
                initFarm();
                break;
            default:
                break;
        }
    }

    /**
     * 农场Id
     */
    public int farmId = -1;
    /**
     * Farm coordinates in farm-list order, skipping farms without a map point; used for the farm
     * markers and the overview bounds.
     */
    public List<LatLng> farmPoints = new ArrayList<>();
    /**
     * Maps the truncated "lat,lng" text key of a farm to its entry so a marker tap can find the
     * farm; put overwrites entries with the same key and nothing here clears it.
     */
    public HashMap<String, GetFarmListD.DataBean> farmByCoord = new LinkedHashMap<>();

    /**
     * Map mode of the last tapped farm. 2 makes loadFarmData, and later initFarm calls, convert
     * GPS coordinates.
     */
    public int coordType = 0;
    /**
     * Field boundary vertices for drawFence and the fit after a farm loads.
     */
    public List<LatLng> fieldBounds = new ArrayList<>();
    public List<LatLng> devicePoints = new ArrayList<>();

//    0泵房1传感器2电磁阀3摄像头4虫情5孢子
    public List<TagBean> pointTags = new ArrayList<>();
    /**
     * Device type codes present on the current farm, each at most once, in the order pump, sensor,
     * valve, camera, insect, spore.
     */
    public List<Integer> typeList = new ArrayList<>();


    /**
     * Fits the farm markers into view when the map reports it has loaded; before initFarm has
     * filled farmPoints it does nothing.
     */
    @Override
    public void onMapLoaded() {
        DebugLog.print("地图加载:onMapLoaded");
        if (farmPoints.size() > 0) {
            fitMapToBounds(farmPoints);
        }
    }

    /**
     * Pause seek bar; updateStateView sets it to the remaining pause value, and its listener from
     * initDeviceList sends a pause command when dragged.
     */
    @BindView(R.id.progress)
    public SeekBar progress;

    @Override
    public void onPause() {
        super.onPause();
        // Forces the next onResume to reset the map controls and reload the initial farm.
        needsReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per pause: it resets the map controls and loads the farm given to the
        // constructor, and also sets farmId so later weather requests use it.
        if (needsReload) {
            resetMapControls();
            if (initialFarmId != -1) {
                farmId = initialFarmId;
                loadFarmData(initialFarmId);
            }
            needsReload = false;
        }
    }

    /**
     * Per-pump lists copied from the status S5 block by updateStateView. PumpAdapter takes its row
     * count from flowValues and reads all seven lists at the same position.
     */
    public List<Float> flowValues;
    public List<String> flowUnits;
    public List<Integer> onStatusList;
    public List<Float> levelValues;
    public List<String> levelUnits;
    public List<Float> pressureValues;
    public List<String> pressureUnits;


    public DeviceTypeAdapter deviceTypeAdapter;
    public LinearLayoutManager deviceLayoutManager;

    public LinearLayoutManager stateLayoutManager;

    /**
     * Writes live status values into mapData's sensor measurements. A measurement's key is its
     * sensor's address, sensor type id and data type id joined as text. A status entry builds the
     * same key from AD, TP and each DV's T. Address 3, type 12 and data type 1 give "3121" on both
     * sides, and the DV's value is stored. Battery from VOL goes into the measurement named "电量"
     * and into the sensor's voltage.
     */
    public final void updateSensorValues(List<ZyggStateTopic.SensorListBean> sensorStates) {

        if (sensorStates == null) {
            return;
        }
        List<GetMapDataInfo.DataBeanX.SensorListBean> sensorList = mapData.getData().getSensorList();

        for (int i = 0; i < sensorList.size(); i++) {
            String mapDataId = sensorList.get(i).getAddr() + sensorList.get(i).getSensorTypeId();
            String pumpId = sensorList.get(i).getAddr() + sensorList.get(i).getSensorTypeId();
            for (int k = 0; k < sensorList.get(i).getData().size(); k++) {
                GetMapDataInfo.DataBeanX.SensorListBean.DataBean dataBean = sensorList.get(i).getData().get(k);
                String dataId = mapDataId + dataBean.getTypeId();
                String dataName = dataBean.getDataName();
                //1.更新单项数据2.更新电量
                for (int j = 0; j < sensorStates.size(); j++) {
                    ZyggStateTopic.SensorListBean sensorBean = sensorStates.get(j);
                    //状态里传感器的id 用地址+模块 确定传感器
                    String stateId = "" + sensorBean.getAD() + sensorBean.getTP();
                    //取出电量
                    float dianLiang = VoltageUtil.toPercent(sensorBean.getVOL());
                    //搜索该传感器的地址是否对应 更新传感器单项数据
                    for (ZyggStateTopic.SensorListBean.DVBean dvBean : sensorBean.getDV()) {
                        String valueId = stateId + dvBean.getT();
                        if (dataId.equals(valueId)) {
                            dataBean.setDataValue(dvBean.getV());
                        }
                    }
                    //搜索该传感器的地址是否对应 更新传感器电量
                    if (stateId.equals(pumpId) && dataName.equals("电量")) {
                        dataBean.setDataValue(dianLiang);
                        DebugLog.print("电量:" + dianLiang);
                    }

                    // The battery percent is passed through NumberFormatter and parsed back, so
                    // the voltage stored on the sensor has the same rounding as the displayed
                    // text.
                    if (stateId.equals(pumpId)) {
                        String powerStr = NumberFormatter.format(dianLiang);
                        double powerValue = Double.parseDouble(powerStr);
                        sensorList.get(i).setVoltage(powerValue);
                    }
                }
            }

        }
    }

    /**
     * Applies one status message to the screen. It copies the pump lists and redraws the device
     * windows, then reads control mode S3 and re-requests running valves when it is not 0. Top-bar
     * visibility follows the mode. It shows the next start label from S4 and adjusts labels, icon
     * and stop button for program state S1.
     */
    public final void updateStateView(ZyggStateTopic state) {

        ivState.setVisibility(View.VISIBLE);
        linTop3.setVisibility(View.VISIBLE);
        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);
        flowValues = state.getData().getS5().getF();
        flowUnits = state.getData().getS5().getFU();
        onStatusList = state.getData().getS5().getON();
        levelValues = state.getData().getS5().getL();
        levelUnits = state.getData().getS5().getLU();
        pressureValues = state.getData().getS5().getP();
        pressureUnits = state.getData().getS5().getPU();

        // addPointWindows does not hide earlier windows, so they are hidden first to avoid
        // stacking.
        baiduMap.hideInfoWindow();

        addPointWindows(devicePoints);
        // Read after the windows were built, so the running-valve times in those windows follow
        // the controlMode of the previous status message.
        controlMode = state.getData().getS3();

        //无 不查询
        //手动 自动 查询
        if (controlMode != 0) {
            // Cleared so the running-valve list binds blank rows until the new reply arrives.
            runningValveTopic = null;
            requestRunningValves();
        }

        // Manual (1) and automatic (2) modes hide the state icon and show linTop2; every other
        // mode shows the icon and linTop3.
        if (controlMode == 1 || controlMode == 2) {
            stateHidden = true;
            ivState.setVisibility(View.GONE);
            linTop2.setVisibility(View.VISIBLE);
        } else {
            stateHidden = false;
            linTop3.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.VISIBLE);
            linTop2.setVisibility(View.GONE);
        }
        tvTi.setVisibility(View.GONE);
        tvTips.setText("程序下次启动时间");
        if (this.progress != null) {
            progress.setVisibility(View.GONE);
        }
        programState = state.getData().getS1();
        String nextLabel = state.getData().getS4();
        tvTime.setText(nextLabel);
        ivStop.setImageResource(R.mipmap.ditu_ic_stop);
        tvStop.setText("停止");

        switch (programState) {
            case 0:
                // All three modes show the same icon; mode 0 is labelled the same as mode 2.
                switch (controlMode) {
                    case 2:
                        tvState.setText("自动控制");
                        ivState.setImageResource(R.mipmap.ic_function);
                        if (stateHidden) {
                            ivState.setVisibility(View.GONE);
                            linTop3.setVisibility(View.GONE);
                        } else {
                            ivState.setVisibility(View.VISIBLE);
                            linTop3.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        tvState.setText("手动控制");
                        ivState.setImageResource(R.mipmap.ic_function);
                        if (stateHidden) {
                            ivState.setVisibility(View.GONE);
                            linTop3.setVisibility(View.GONE);
                        } else {
                            ivState.setVisibility(View.VISIBLE);
                            linTop3.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 0:
                        tvState.setText("自动控制");
                        ivState.setImageResource(R.mipmap.ic_function);
                        if (stateHidden) {
                            ivState.setVisibility(View.GONE);
                            linTop3.setVisibility(View.GONE);
                        } else {
                            ivState.setVisibility(View.VISIBLE);
                            linTop3.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case 2:
                tvTips.setText("剩余暂停时间");
                tvState.setText("暂停");
                ivState.setImageResource(R.mipmap.icon_stop);
                // In the paused state S2 is both the label text and the seek bar position, so
                // dragging starts from the remaining value.
                int weekRemain = state.getData().getS2();
                tvTime.setText(DateUtils.formatTimeOfDayInt(weekRemain));
                progress.setProgress(weekRemain);
                progress.setVisibility(View.VISIBLE);

                //暂停
                if (stateHidden) {
                    ivState.setVisibility(View.GONE);
                    linTop3.setVisibility(View.VISIBLE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    linTop3.setVisibility(View.VISIBLE);
                }

                break;
            case 3:
                // System closed: the stop button turns into restore, and showStopChoices then
                // sends code 5 directly; linTop1 stays only in mode 0.
                tvState.setText("系统关闭");
                ivState.setImageResource(R.mipmap.ic_closep);
                linTop1.setVisibility(View.VISIBLE);
                linTop3.setVisibility(View.GONE);

                ivStop.setImageResource(R.mipmap.iv_reset);
                tvStop.setText("恢复");
                tvTi.setVisibility(View.VISIBLE);

                if (controlMode != 0) {
                    linTop1.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public boolean stateHidden = false;
    /**
     * Program state S1 from the last status message; 3 makes showStopChoices send restore without
     * a popup.
     */
    public int programState = 0;
    /**
     * Control mode S3 from the last status message: 0, 1 (manual) or 2 (automatic), as read by
     * showStopChoices and addPointWindows.
     */
    public int controlMode = 0;
    public int programStatus = 0;


    /**
     * Starts the 5 s auto-dismiss before showing the dialog, then publishes a stopControlTopic
     * message with the command code and data. Callers send (2, minutes) from the seek bar, (index,
     * 20) from the stop popup and (5, 20) for restore.
     */
    public final void sendStopControl(int index, int data) {
        stopTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(index);
        basePublish.setData(data);
        basePublish.setMsgType("stopControlTopic");

        String msg = JsonUtil.toJson(basePublish);

        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), msg);

    }

    /**
     * Swaps devicePoints and pointTags together to keep them aligned. With four points and index
     * 1, the order becomes [p0, p3, p2, p1]. Tag positions still point into the per-type lists, so
     * each window keeps its content at its new index.
     */
    public final void swapPointWithLast(int index) {
        int last = devicePoints.size() - 1;
        if (index != last) {
            Collections.swap(devicePoints, index, last);
            Collections.swap(pointTags, index, last);
            redrawPointWindows();
        }
    }

    /**
     * Has no drawing effect while markersShown is true, because addPointWindows returns at once.
     */
    public final void redrawPointWindows() {
        baiduMap.hideInfoWindow();
        addPointWindows(devicePoints);
    }

    /**
     * Removes the device windows, farm markers and fence, then redraws the farm markers if any
     * farm has a point; pump markers from addPumpMarkers are not removed.
     */
    public final void resetFarmView() {
        hideInfoWindows();
        clearMarkerOverlays();
        clearFenceOverlay();
        lin_control.setVisibility(View.GONE);
        if (farmPoints.size() > 0) {
            addFarmMarkers((ArrayList<LatLng>) farmPoints);
        }
    }

    /**
     * Reads Result.ErrorCode and Result.ErrorDescribe; an empty description becomes a generic
     * success text when the code is 0 and a failure text otherwise.
     */
    @Override
    public void showTips(JSONObject json) {
        try {
            JSONObject msgJson = (JSONObject) json.get("Result");
            String msgTxt = msgJson.getString("ErrorDescribe");
            int code = msgJson.getInt("ErrorCode");
            if (code == 0) {
                if (msgTxt.equals("")) {
                    msgTxt = "操作成功";
                }
            } else {
                if (msgTxt.equals("")) {
                    msgTxt = "操作失败";
                }
            }
            Toast.makeText(getContext(), msgTxt, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @BindView(R.id.tv_wd)
    public TextView tvWd;

    @BindView(R.id.tv_gz)
    public TextView tvGz;

    @BindView(R.id.tv_fx)
    public TextView tvFx;

    @BindView(R.id.tv_sd)
    public TextView tvSd;

    @BindView(R.id.tv_fs)
    public TextView tvFs;

    @BindView(R.id.tv_jy)
    public TextView tvJy;

    /**
     * Picks labels by substring of the measurement name, so one name containing several keywords
     * updates several labels. Wind direction is parsed as a number and turned into a direction
     * name. Rain and snow show none only for exactly 0.
     */
    public final void updateWeatherLabel(String split, String value, String unit){
        if (split.contains("温度")) {
            tvWd.setText("温度:" + value + unit);
        }
        if (split.contains("光照")) {
            tvGz.setText("光照:" + value + unit);
        }
        if (split.contains("风向")) {
            float directin = Float.parseFloat(value);
            String fx = CompassDirections.getInstance(getContext()).getDirectionName(directin);
            tvFx.setText("风向:" + fx);
        }
        if (split.contains("湿度")) {
            tvSd.setText("相对湿度:" + value + unit);
        }
        if (split.contains("风速")) {
            tvFs.setText("风速:" + value + unit);
        }
        if (split.contains("雨雪")) {
            float rain = Float.parseFloat(value);
            if (rain == 0) {
                tvJy.setText("降雨:无");
            } else {
                tvJy.setText("降雨:有");
            }
        }
    }

    /**
     * Only sensors with type id 0 feed the tiles; when several such sensors report the same kind
     * of value, the last one wins.
     */
    public final void updateSensorTiles() {

        /**
         * 更新右边tile里的传感器
         */

        for (int index = 0; index < mapData.getData().getSensorList().size(); index++) {

            GetMapDataInfo.DataBeanX.SensorListBean sensorBean =
                    mapData.getData().getSensorList().get(index);

            if (sensorBean.getSensorTypeId() == 0) {
                for (int i = 0; i < sensorBean.getData().size(); i++) {
                    String tname = sensorBean.getData().get(i).getDataName();
                    String valueF = NumberFormatter.format(sensorBean.getData().get(i).getDataValue());
                    String valueUnit = sensorBean.getData().get(i).getUnit();

                    updateWeatherLabel(tname, valueF, valueUnit);
                }
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts polling if the service was lost meanwhile; becoming hidden
        // posts an empty topic request, and the event handlers start ignoring messages.
        if (getUserVisibleHint()) {
            visible = true;
            if (serviceLost) {
                restartPolling();
            }
        } else {
            visible = false;
            MqttEventDispatcher.postEmptyTopicRequest();
        }
    }

    /**
     * Rows come from flowValues, and the level, on-state, unit and pressure lists are read at the
     * same position. The header shows only on the first row, and row 0 is named "1号". An empty
     * unit shows "--" instead of the value.
     */
    public class PumpAdapter extends BaseAdapter<Float> {
        public PumpAdapter(Context paramContext, List<Float> paramList) {
            super(paramContext, paramList);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_map_sb;
        }

        @Override
        public void toBindViewHolder(ViewHolder paramViewHolder, final int position, List<Float> paramList) {
            LinearLayout lin_title = (LinearLayout) paramViewHolder.getView(R.id.lin_title);
            if (position == 0) {
                lin_title.setVisibility(View.VISIBLE);
            } else {
                lin_title.setVisibility(View.GONE);
            }

            //如果没有单位，显示--
            final boolean levelNone = levelUnits.get(position).equals("");
            if (!levelNone) {
                float levelData = levelValues.get(position);
                String levelValue = NumberFormatter.format(levelData) + levelUnits.get(position);
                paramViewHolder.setText(R.id.tv_syww, levelValue);
            } else {
                paramViewHolder.setText(R.id.tv_syww, "--");
            }

            View viewOn = paramViewHolder.getView(R.id.iv_state);
            // On-state 0 gets bg_circle4 and any other value bg_circle3.
            int onState = onStatusList.get(position);
            if (onState == 0) {
                viewOn.setBackgroundResource(R.drawable.bg_circle4);
            } else {
                viewOn.setBackgroundResource(R.drawable.bg_circle3);
            }

            final boolean flowNone = flowUnits.get(position).equals("");
            if (!flowNone) {
                float flowData = flowValues.get(position);
                String flowValue = NumberFormatter.format(flowData) + flowUnits.get(position);
                paramViewHolder.setText(R.id.tv_ll, flowValue);
            } else {
                paramViewHolder.setText(R.id.tv_ll, "--");
            }


            int sbIndex = position + 1;
            paramViewHolder.setText(R.id.tv_name, "" + sbIndex + "号");

            final boolean pressureNone = pressureUnits.get(position).equals("");
            if (!pressureNone) {
                float preesureData = pressureValues.get(position);
                String pressureValue = NumberFormatter.format(preesureData) + pressureUnits.get(position);
                paramViewHolder.setText(R.id.tv_yl, pressureValue);
            } else {
                paramViewHolder.setText(R.id.tv_yl, "--");
            }

        }


    }

    /**
     * Called from onResume each time needsReload is set; the view removal below runs only on the
     * first of these calls for a given map.
     */
    public final void resetMapControls() {
        // After removeViewAt(1) every later child moves down one place, so removeViewAt(2) removes
        // the child that was at index 3 before. With children A,B,C,D,E the map keeps A,C,E.
        // This is done once for each map view, so later resumes remove nothing more.
        if (!childViewsRemoved) {
            childViewsRemoved = true;
            map.removeViewAt(1);
            map.removeViewAt(2);
        }
        //隐藏缩放控件
        map.showZoomControls(false);
    }

    /**
     * Sets every tag at once and then redraws a single time.
     */
    public final void setAllPopVisible(boolean visible) {
        for (int i = 0; i < pointTags.size(); i++) {
            TagBean tagBean =
                    pointTags.get(i);
            tagBean.setShowPop(visible);
        }
        redrawPointWindows();
    }

    /**
     * One legend row per device type code; the codes and icons match the TagBean types used by
     * addPointWindows.
     */
    public class DeviceTypeAdapter extends BaseAdapter<Integer> {
        public DeviceTypeAdapter(Context paramContext, List<Integer> paramList) {
            super(paramContext, paramList);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_type;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder paramViewHolder, int position, List<Integer> paramList) {
            int mType = paramList.get(position);
            TextView tv_name = (TextView) paramViewHolder.getView(R.id.tv_name);
            ImageView iv_point = (ImageView) paramViewHolder.getView(R.id.iv_point);
            switch (mType) {
                case 0:
                    iv_point.setImageResource(R.mipmap.ditu_ic_bf);
                    tv_name.setText("泵房");
                    break;
                case 1:
                    iv_point.setImageResource(R.mipmap.ditu_ic_cgq);
                    tv_name.setText("传感器");
                    break;
                case 2:
                    iv_point.setImageResource(R.mipmap.ditu_ic_dcf);
                    tv_name.setText("电磁阀门");
                    break;
                case 3:
                    iv_point.setImageResource(R.mipmap.ditu_ic_sxt);
                    tv_name.setText("摄像头");
                    break;
                case 4:
                    iv_point.setImageResource(R.mipmap.ic_cq);
                    tv_name.setText("虫情监测");
                    break;
                case 5:
                    iv_point.setImageResource(R.mipmap.ic_bz);
                    tv_name.setText("孢子检测");
                    break;
            }
        }
    }

    /**
     * Row count follows valveNames, while the text comes from runningValveTopic's parallel lists
     * at the same position; rows stay blank while that reply is null.
     */
    public class StateAdapter extends BaseAdapter<String> {
        public StateAdapter(Context paramContext, List<String> paramList) {
            super(paramContext, paramList);
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state_program;
        }

        @Override
        public void toBindViewHolder(ViewHolder paramViewHolder, int position, List<String> paramList) {
            if (runningValveTopic != null) {
                GetRuningValveTopic.DataBean.ValveStausBean valveStaus = runningValveTopic.getData().getValveStaus();
                paramViewHolder.setText(R.id.tv_zd, valveStaus.getValveNameList().get(position));
                paramViewHolder.setText(R.id.tv_cx, valveStaus.getProNameList().get(position));
                paramViewHolder.setText(R.id.tv_ms, valveStaus.getModelList().get(position));
                paramViewHolder.setText(R.id.tv_sysj, valveStaus.getTimeList().get(position));
            }
        }
    }

    public class WeatherAdapter extends BaseAdapter<String> {

        public WeatherAdapter(Context paramContext, List<String> paramList) {
            super(paramContext, paramList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weather;
        }

        @Override
        public void toBindViewHolder(ViewHolder paramViewHolder, int position, List<String> paramList) {
            // The weather holders are not reused, so each row binds its own text.
            paramViewHolder.setIsRecyclable(false);
            paramViewHolder.setText(R.id.tv_value, paramList.get(position));
        }
    }

    /**
     * Builds bounds around all coordinates and moves the map so they fit with equal padding on
     * every side: 250 when boundsFitted is false, 400 when true. View padding is then reset to
     * zero.
     */
    public final void fitMapToBounds(List<LatLng> coords) {

        int padding;
        if (!boundsFitted) {
            padding = 250;
        } else {
            padding = 400;
        }
        LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
        boundBuilder.include(coords);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(boundBuilder.build(), padding, padding, padding, padding);
        baiduMap.setMapStatus(update);
        baiduMap.setViewPadding(0, 0, 0, 0);
    }

    public final void initFarm() {

        // Posts for the user's farm list. On success it records each farm with a map point, draws
        // the labelled farm markers and fits the view to them; on failure the page shows the error
        // state with retry.
        PostRequest mPostRequest = OkGo.<GetFarmListD>post(MyApplication.appHelper.farmListUrl)
                .tag(this)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode(), new boolean[0]);
        mPostRequest.execute(new PlainJsonCallback<GetFarmListD>(getActivity()) {

            @Override
            public void onError(Response<GetFarmListD> response) {
                super.onError(response);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }


            @Override
            public void onSuccess(Response<GetFarmListD> response) {
                farmList = response.body();

                farmPoints.clear();
                for (GetFarmListD.DataBean item : farmList.getData()) {
                    if (!item.getMapPoint().equals("")) {

                        String curpoint = item.getMapPoint();
                        // mapPoint is "longitude,latitude": "116.40,39.90" becomes LatLng(39.90,
                        // 116.40).
                        String point[] = curpoint.split(",");

                        double pointx = Double.parseDouble(point[0]);
                        double pointy = Double.parseDouble(point[1]);

                        LatLng latLng = new LatLng(pointy, pointx);
                        if (coordType == 2) {
                            latLng = convertGpsToBaidu(latLng);
                        }
                        farmPoints.add(latLng);
                        //存入map,地图点击时的定位农场方案
                        if (point[1].length() > 14) {
                            String mSelectPt = point[1].substring(0, 14) + "," + point[0].substring(0, 14);
                            farmByCoord.put(mSelectPt, item);
                        }
                    }
                }

                addFarmMarkers((ArrayList<LatLng>) farmPoints);
                DebugLog.print("地图加载:initFarm");
                boundsFitted = true;
                // true selects the 400 padding for the overview.
                fitMapToBounds(farmPoints);

                // Taken after the fit so it holds the zoom that shows all farms.
                zoomLevel = baiduMap.getMapStatus().zoom;
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
    }

    /**
     * Fetches video play credentials for the farm into GlobalState. Without a non-empty app key,
     * hasPlayInfo becomes false, smId becomes -10, and the key and token become empty strings.
     */
    public final void requestVideo(int farmId) {
        DebugLog.print("FarmID:" + farmId);
        OkGo.<VideoGetPlayInfo2>get(MyApplication.appHelper.videoPlayInfoUrl)
                .tag(this)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode(), new boolean[0])
                .params("FarmID", farmId, new boolean[0])
                .execute(new DialogJsonCallback<VideoGetPlayInfo2>(getContext()) {
                    @Override
                    public void onSuccess(Response<VideoGetPlayInfo2> response) {
                        VideoGetPlayInfo2 info = response.body();
                        if (info.getData() != null && info.getData().getAppKey() != null
                                && info.getData().getAppKey().length() > 0) {
                            GlobalState.smId = info.getData().getSmId();
                            GlobalState.appKey = info.getData().getAppKey();
                            GlobalState.accessToken = info.getData().getAccessToken();
                            GlobalState.hasPlayInfo = true;
                        } else {
                            GlobalState.hasPlayInfo = false;
                            GlobalState.smId = -10;
                            GlobalState.appKey = "";
                            GlobalState.accessToken = "";
                        }
                    }
                });
    }

}
