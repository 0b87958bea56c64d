/*
 * Shows farms and then the devices of one farm on a Baidu satellite map, using server data fetched
 * with OkGo. initFarm loads the farm list, and buildFarmPoints turns each farm's text position
 * into a map point and a text lookup key. showFarmPoints then draws the farms either as mass-point
 * layers or as clickable info windows, and a farm click looks the farm up by that key and hands
 * its mode to handleMapMode, which posts "MapEvent" bus messages or first loads video play info
 * into GlobalState. requestMapData fills the parallel points and tags lists with the pump and each
 * device group, and redrawInfoWindows rebuilds one window per point from them, so both lists must
 * keep the same length and order. firstLoad and detailMode decide whether resume or a view switch
 * reloads the farm list, reuses the cached one, or does nothing.
 */
package com.dorbevia.device.fragment.base.newmap.child;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import butterknife.BindView;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MultiPoint;
import com.baidu.mapapi.map.MultiPointItem;
import com.baidu.mapapi.map.MultiPointOption;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.ui.Fragment.BaseAppFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetFarmListD;
import com.dorbevia.device.bean.GetMapDataInfo;
import com.dorbevia.device.bean.TagBean;
import com.dorbevia.device.bean.controlzygg.map.GetValvePowerTopic;
import com.dorbevia.device.bean.newMap.VideoGetPlayInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.anim.AnimationUtils;
import debug.DebugLog;
import event2.GlobalState;
import timber.log.Timber;
import user.UserManager;

public class NewMapFragment extends BaseAppFragment {

    /**
     * Asset name that initMap copies into app storage before passing the copy's path to the map as
     * its custom style.
     */
    public static final String mapStyleFile = "my_map_style.sty";
    /**
     * Window in milliseconds for isDoubleClick: a call at most this long after the previous call
     * counts as a repeat. It is static, so all instances share it.
     */
    public static long clickIntervalMs = 500;  //防双击
    /**
     * Time of the latest isDoubleClick call. It starts at 0, so the first call measures against
     * the epoch and is never a repeat.
     */
    public static long lastClickTime;

    /**
     * Set by initMap from the bound MapView. Almost every drawing method uses it without a null
     * check, so initMap (run from onCreateView) must come first.
     */
    public BaiduMap baiduMap;
    /**
     * Mode of the farm last clicked, set by the click handlers before handleMapMode.
     * requestMapData converts its points from GPS only while this is 2.
     */
    public int mapMode = 0;
    public View rootView = null;
    /**
     * Bound by ButterKnife to the layout's map view. onDestroyView destroys it.
     */
    @BindView(R.id.map)
    public MapView map;
    /**
     * Maps a "lat,lng" text key to its farm. buildFarmPoints adds entries, and no shown code
     * removes them, so keys from earlier builds stay. A later farm with the same key replaces the
     * earlier one.
     */
    public HashMap<String, GetFarmListD.DataBean> farmByKey = new LinkedHashMap<>();
    /**
     * -1 until a farm click or requestVideo sets it. It is sent with MapEvent code 5 and as the
     * video request's FarmID.
     */
    public int farmId = -1;
    /**
     * Parallel to points: entry i gives the type and per-type index of point i. requestMapData
     * fills both lists, and promotePoint swaps them together.
     */
    public List<TagBean> tags = new ArrayList<>();
    public List<LatLng> points = new ArrayList<>();
    /**
     * While true, buildDeviceInfoWindows returns at once, so redrawInfoWindows only hides windows.
     * requestMapData clears it. buildFarmInfoWindows, addMarkers and returnToGlobal set it.
     */
    public boolean markersAdded = false;
    /**
     * Shared by both window builders. Each builder clears it before filling and showing it.
     */
    public List<InfoWindow> infoWindows = new ArrayList<>();
    /**
     * True only while an iv_point or card click in a device window is being handled.
     */
    public boolean inClick = false;
    public List<String> farmKeys = new ArrayList<>();
    /**
     * onPause sets it to true again, and refreshOnResume clears it after its single pass.
     * onViewSwitched does nothing while it is true.
     */
    public boolean firstLoad = true;   //判断是否第一次加载布局(以此判断是否重新请求数据)
    /**
     * Set by handleMapMode and cleared by returnToGlobal. onViewSwitched rebuilds the farm view
     * only while it is false.
     */
    public boolean detailMode = false; //判断是否进入详情了
    /**
     * Latest farm outline drawn by drawPolygon. removePolygon removes it from the map but keeps
     * the reference.
     */
    public Overlay polygon;
    /**
     * farmPoints, farmMapModes and farmBeans are filled in step by buildFarmPoints, so index i in
     * each is the same farm. Farms without a position are skipped, so these indexes can differ
     * from farmListData's indexes.
     */
    public List<LatLng> farmPoints = new ArrayList<>();
    public List<Integer> farmMapModes = new ArrayList<>();
    private List<GetFarmListD.DataBean> farmBeans = new ArrayList<>();
    /**
     * Ensures removeMapChildViews removes views only once after each initMap.
     */
    private boolean childViewsRemoved = false;

    /**
     * Null until initFarm succeeds. refreshOnResume and onViewSwitched use null to choose between
     * reloading and reusing it.
     */
    public GetFarmListD farmListData;
    /**
     * Latest device data. buildDeviceInfoWindows looks up each window's device in its typed lists
     * by TagBean position.
     */
    public GetMapDataInfo mapDataInfo;
    public GetFarmListD.DataBean selectedFarm;
    /**
     * Selects fitBounds padding: 400 px when true, 250 px when false.
     */
    public boolean fullPadding = true;
    /**
     * addMarkers fills markerOptions and markerOverlays. removeMarkers removes the overlays from
     * the map without emptying the list, and addMarkers empties both before refilling.
     */
    public ArrayList<OverlayOptions> markerOptions = new ArrayList<>();
    public List<Overlay> markerOverlays = new ArrayList<>();
    /**
     * deviceStatus and deviceLoaded are set only when requestMapData finds a device.
     */
    public int deviceStatus = 0;
    public boolean deviceLoaded = false;
    /**
     * When it holds a valve list, buildDeviceInfoWindows shows battery values for valves whose
     * number matches an entry's id.
     */
    public GetValvePowerTopic valvePowerTopic;

    /**
     * Farm outline points from requestMapData, GPS-converted when mapMode is 2.
     */
    public List<LatLng> boundPoints = new ArrayList<>();
    /**
     * Records which device groups exist: 0 for the pump always, then 1 to 5 for each non-empty
     * group in that order.
     */
    public List<Integer> layerTypes = new ArrayList<>();

    //region 海量点
    public MultiPoint multiPoint;
    //endregion

    public Float zoomLevel = 4f;

    // 将文字绘制成 Bitmap
    public static Bitmap createTextBitmap(String text, int textSize, int textColor) {
        // Builds a bitmap just large enough for one line of text in the given size and color.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Width is the measured text width rounded up. An empty text gives width 0, and
        // Bitmap.createBitmap rejects a zero width.
        int textWidth = (int) Math.ceil(textPaint.measureText(text));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Height is |top| + |bottom| of the font metrics. For example, top -20 and bottom 5 give
        // 25 px.
        int textHeight = (int) Math.ceil(Math.abs(fontMetrics.bottom) + Math.abs(fontMetrics.top));
        Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The baseline is at |ascent|, so the glyph tops start near y = 0 and the descenders fit
        // in the height.
        canvas.drawText(text, 0, Math.abs(fontMetrics.ascent), textPaint);
        return bitmap;
    }

    /**
     * 判断是否快速点击
     */
    public static boolean isDoubleClick() {
        // Each call updates lastClickTime, even when it reports a repeat, so steady fast tapping
        // keeps being rejected. For example, calls at 1000, 1400 and 2000 ms return true (400 ≤
        // 500), then false (600 > 500).
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        return clickIntervalMs >= timeD;
    }

    // 把前景图叠加到背景图上
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground) {
        // A missing background gives null and nothing is drawn.
        if (background == null) {
            return null;
        }
        // The result takes the background's size. The foreground is drawn from the top-left
        // corner, so any part beyond that size is cut off.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, 0, 0, null);
        canvas.save();
        canvas.restore();
        return result;
    }

    /**
     * Safe to call before any polygon exists, because it acts only when a polygon is stored.
     */
    public final void removePolygon() {
        if (polygon != null) {
            polygon.remove();
        }
    }

    public final void hideInfoWindow() {
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
        }
    }


    public final void drawPolygon(List<LatLng> boundPoints) {
        // Fewer than three points is not a polygon, so nothing is drawn and the stored polygon
        // stays as it was.
        if (boundPoints.size() < 3) return;
        //设置覆盖物属性
        PolygonOptions polygonOptions = new PolygonOptions()
                .points(boundPoints)//多边形的点，三个或三个以上
                .stroke(new Stroke(5, 0xFFD50909)) // 颜色
                .fillColor(Color.TRANSPARENT); // 无填充色
        // Replaces the stored overlay, so removePolygon removes only the newest outline.
        polygon = baiduMap.addOverlay(polygonOptions);
    }

    public LatLng convertFromGps(LatLng sourceGpsPoint) {
        // Converts a raw GPS fix into the map's own coordinate system. Every source whose mode is
        // 2 goes through this before drawing or keying.
        CoordinateConverter converter = new CoordinateConverter()
                .from(CoordinateConverter.CoordType.GPS)//声明coord_type类型并传入对应的经纬度坐标
                .coord(sourceGpsPoint);//传入需要转换的坐标
        LatLng desLatLng = converter.convert();//得到转换后的坐标
        return desLatLng;
    }


    /**
     * 把assets目录下的CUSTOM_STYLE_NAME文件copy出来
     */
    public final String copyAssetToFile(Context context, String CUSTOM_STYLE_NAME) {
        byte[] buffer = null;
        String path = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(CUSTOM_STYLE_NAME);
            // Reads the whole asset at once into a buffer sized by available(). Then it replaces
            // any existing copy in the app's files directory.
            int length = in.available();
            buffer = new byte[length];
            in.read(buffer);
            path = context.getFilesDir().getAbsolutePath();
            File file = new File(path + "/" + CUSTOM_STYLE_NAME);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(buffer);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e1) {
                Log.e("CustomMapDemo", "Close stream failed", e1);
            }
        }
        // The path text is built and returned whatever happened in the try block, and it is used
        // directly as the style path.
        return path + "/" +CUSTOM_STYLE_NAME;
    }

    //region 获取农场地图数据
    public final void requestMapData(int farmId) {
        // Loads one farm's outline and devices. It is tagged with this fragment so onDestroyView
        // can cancel it, and deviceId is always sent as 0.
        OkGo.<GetMapDataInfo>get(MyApplication.appHelper.mapDataInfoUrl)
                .tag(this)
                .params("farmId", farmId)
                .params("deviceId", 0)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new DialogJsonCallback<GetMapDataInfo>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetMapDataInfo> response) {
                        // With no data, it returns before any list is touched, so the previous
                        // drawing stays.
                        mapDataInfo = response.body();
                        if (mapDataInfo.getData() == null) {
                            return;
                        }
                        GetMapDataInfo.DataBeanX.DeviceBean device = mapDataInfo.getData().getDevice();
                        // With no device, it shows a toast and stops before any list is cleared.
                        if (device == null) {
                            showToast("未发现设备!");
                            return;
                        }
                        // Device status, display number and id are stored, including on the
                        // application object for other screens.
                        deviceStatus = device.getStatus();
                        MyApplication.deviceNum = device.getDisplayNo();
                        MyApplication.deviceId = device.getId();
                        deviceLoaded = true;
                        List<GetMapDataInfo.DataBeanX.FarmInfoBean.BoundsBean> bounds = mapDataInfo.getData()
                                .getFarmInfo().getBounds();
                        // Outline points are rebuilt from scratch in the server's order.
                        boundPoints.clear();
                        layerTypes.clear();
                        for (GetMapDataInfo.DataBeanX.FarmInfoBean.BoundsBean boundsBean : bounds) {
                            LatLng boundPoint = new LatLng(boundsBean.getLat(), boundsBean.getLng());
                            if (mapMode == 2) {
                                boundPoint = convertFromGps(boundPoint);
                            }
                            boundPoints.add(boundPoint);
                        }
                        // The pump is always entry 0, with TagBean(0, 0) and layer 0, before any
                        // device group.
                        points.clear();
                        tags.clear();
                        // 泵站
                        double pumpLat = mapDataInfo.getData().getFarmInfo().getPumpLat();
                        double pumpLng = mapDataInfo.getData().getFarmInfo().getPumpLng();
                        LatLng pumpPoint = new LatLng(pumpLat, pumpLng);
                        if (mapMode == 2) {
                            pumpPoint = convertFromGps(pumpPoint);
                        }
                        points.add(pumpPoint);
                        tags.add(new TagBean(0, 0));
                        layerTypes.add(0);
                        // 传感器
                        if (mapDataInfo.getData().getSensorList().size() > 0) {
                            // Each group is appended in a fixed order: sensors 1, valves 2, video
                            // 3, insects 4, spores 5. Each TagBean holds (type, index within that
                            // group's list). For example, 2 sensors and 1 valve give points [pump,
                            // s0, s1, v0], tags (0,0), (1,0), (1,1), (2,0) and layerTypes [0, 1,
                            // 2].
                            for (int i = 0; i < mapDataInfo.getData().getSensorList().size(); i++) {
                                GetMapDataInfo.DataBeanX.SensorListBean sensorListBean = mapDataInfo.getData().getSensorList().get(i);
                                LatLng point = new LatLng(sensorListBean.getLat(), sensorListBean.getLng());
                                if (mapMode == 2) {
                                    point = convertFromGps(point);
                                }
                                points.add(point);
                                tags.add(new TagBean(1, i));
                            }
                            layerTypes.add(1);
                        }
                        // 电动阀
                        if (mapDataInfo.getData().getValveList().size() > 0) {
                            for (int i = 0; i < mapDataInfo.getData().getValveList().size(); i++) {
                                GetMapDataInfo.DataBeanX.ValveListBean valveListBean = mapDataInfo.getData().getValveList().get(i);
                                LatLng point = new LatLng(valveListBean.getLat(), valveListBean.getLng());
                                if (mapMode == 2) {
                                    point = convertFromGps(point);
                                }
                                points.add(point);
                                tags.add(new TagBean(2, i));
                            }
                            layerTypes.add(2);
                        }
                        // 视频
                        if (mapDataInfo.getData().getVideoList().size() > 0) {
                            for (int i = 0; i < mapDataInfo.getData().getVideoList().size(); i++) {
                                GetMapDataInfo.DataBeanX.VideoListBean videoListBean = mapDataInfo.getData().getVideoList().get(i);
                                LatLng point = new LatLng(videoListBean.getLat(), videoListBean.getLng());
                                if (mapMode == 2) {
                                    point = convertFromGps(point);
                                }
                                points.add(point);
                                tags.add(new TagBean(3, i));
                            }
                            layerTypes.add(3);
                        }
                        // 虫情
                        if (mapDataInfo.getData().getInsectList().size() > 0) {
                            for (int i = 0; i < mapDataInfo.getData().getInsectList().size(); i++) {
                                GetMapDataInfo.DataBeanX.InsectListBean insectListBean = mapDataInfo.getData().getInsectList().get(i);
                                LatLng point = new LatLng(insectListBean.getLat(), insectListBean.getLng());
                                if (mapMode == 2) {
                                    point = convertFromGps(point);
                                }
                                points.add(point);
                                tags.add(new TagBean(4, i));
                            }
                            layerTypes.add(4);
                        }
                        // 孢子
                        if (mapDataInfo.getData().getSporeList().size() > 0) {
                            for (int i = 0; i < mapDataInfo.getData().getSporeList().size(); i++) {
                                GetMapDataInfo.DataBeanX.SporeListBean sporeListBean = mapDataInfo.getData().getSporeList().get(i);
                                LatLng point = new LatLng(sporeListBean.getLat(), sporeListBean.getLng());
                                if (mapMode == 2) {
                                    point = convertFromGps(point);
                                }
                                points.add(point);
                                tags.add(new TagBean(5, i));
                            }
                            layerTypes.add(5);
                        }
                        // Clearing the gate lets the next redraw build device windows.
                        markersAdded = false;
                        // Device windows are drawn first, then the outline. The camera is then
                        // fitted to the outline with 250 px padding.
                        redrawInfoWindows();
                        drawPolygon(boundPoints);
                        fullPadding = false;
                        fitBounds(boundPoints);
                    }
                });
    }
    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.new_map;
    }

    public final void initFarm() {
        // Posts only the auth code. onError just delegates to the base callback.
        OkGo.<GetFarmListD>post(MyApplication.appHelper.farmListUrl)
                .tag(this)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<GetFarmListD>(getActivity()) {
                    @Override
                    public void onError(Response<GetFarmListD> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetFarmListD> response) {
                        farmListData = response.body();
                        // A null body leaves the previous farm data and map as they were.
                        if (farmListData != null) {
                            buildFarmPoints();
                        }
                    }
                });
    }

    //region 初始化地图
    public final void initMap() {
        // Each new view resets the child-view guard, so removeMapChildViews can run once for this
        // map.
        baiduMap = map.getMap();
        childViewsRemoved = false;
        // The style file is copied and its path set, but custom style stays disabled, and the map
        // shows satellite tiles.
        String mapStylePath = copyAssetToFile(getContext(), mapStyleFile);
        map.setMapCustomStylePath(mapStylePath);
        map.setMapCustomStyleEnable(false);  //style自定义
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE); //显示卫星图
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // Map and POI clicks are caught but do nothing.
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        //设置地图的缩放监听
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Logs every zoom change. The comparison with zoomLevel has an empty body.
                if (mapStatus != null) {
                    Timber.e("地图缩放倍数:" + mapStatus.zoom);
                    if (mapStatus.zoom != zoomLevel) {

                    }
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
    }
    //endregion

    //region 重置缩放比例
    public void resetZoom() {
        // Sets a status built with only zoom level 4. Callers run it after fitBounds, so level 4
        // is the zoom that applies last.
        MapStatus mapStatus = new MapStatus.Builder().zoom(4f).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
    }
    //endregion

    //region 构建各个农场点,回调
    public final void buildFarmPoints() {
        // The three parallel lists are rebuilt together. farmByKey is only added to.
        farmPoints.clear();
        farmMapModes.clear();
        farmBeans.clear();
        for (GetFarmListD.DataBean dataBean : farmListData.getData()) {
            // Farms with an empty position text are skipped entirely.
            if (!dataBean.getMapPoint().equals("")) {
                // The position text is "longitude,latitude": "116.40,39.90" becomes LatLng(39.90,
                // 116.40). Text without a comma throws ArrayIndexOutOfBoundsException, and
                // non-numbers throw NumberFormatException.
                String[] str = dataBean.getMapPoint().split(",");
                // This local holds the farm's own mode for farmMapModes and for the GPS check
                // below.
                int mapMode = dataBean.getMapMode();
                double longitude = Double.parseDouble(str[0]);
                double latitude = Double.parseDouble(str[1]);
                LatLng farmPoint = new LatLng(latitude, longitude);
                if (mapMode == 2) {
                    farmPoint = convertFromGps(farmPoint);
                }
                farmPoints.add(farmPoint);
                farmMapModes.add(mapMode);
                farmBeans.add(dataBean);
                // The lookup key is "lat,lng" built from farmPoint's double values as text, each
                // half cut to at most 14 characters. The click handlers rebuild the key from the
                // marker's double values with the same cut, so the texts match.
                String lat = farmPoint.latitude + "";
                String lng = farmPoint.longitude + "";
                // Example: a latitude printed as "39.915119123456" (15 characters) becomes
                // "39.91511912345". A shorter text such as "39.9" is kept whole.
                String latKey = lat.length() >= 14 ? lat.substring(0, 14) : lat;
                String lngKey = lng.length() >= 14 ? lng.substring(0, 14) : lng;
                String key = latKey + "," + lngKey;
                farmByKey.put(key, dataBean);
            }
        }

        // Draws the farms, fits the camera with 400 px padding, then forces zoom 4.
        this.showFarmPoints(farmPoints);
        DebugLog.log("地图加载:initFarm");
        this.fullPadding = true;
        fitBounds(farmPoints);
        resetZoom();
    }
    //endregion

    //region 显示农场位置
    public final void showFarmPoints(List<LatLng> farmPoints) {
        // This is true only when MyApplication.userAccount is exactly "superadmin". In that case
        // farms are drawn as two mass-point layers. Otherwise each farm gets a clickable info
        // window.
        if(MyApplication.userAccount.equals("superadmin")){
            // Draws two mass-point layers, split by whether the farm's mode is 0.
            showMultiPoints(farmPoints);
        }else {
            // Draws one tappable info window per farm.
            buildFarmInfoWindows(farmPoints);
        }
    }
    //endregion

    //region 删除全部标注点
    public final void removeMarkers() {
        // Removes each overlay from the map but keeps the list entries until addMarkers clears
        // them.
        if (markerOverlays != null) {
            for (Overlay marker : markerOverlays) {
                marker.remove();
            }
        }
    }
    //endregion

    //region 删除其他视图
    public final void removeMapChildViews() {
        try {
            // The flag is set before the removals, so a failure is logged once and not retried.
            // removeViewAt(1) shifts the later children down, so the second call removes the child
            // that was third.
            if (map != null && !childViewsRemoved) {
                childViewsRemoved = true;
                map.removeViewAt(1);
                map.removeViewAt(2);
                map.showZoomControls(false);
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }

    }
    //endregion

    //region 展开和收起Info
    public final void showAllPops(boolean isShow) {
        // Opens or closes every device window at once by setting each tag, then redraws a single
        // time.
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setShowPop(isShow);
        }
        redrawInfoWindows();
    }
    //endregion

    //region fitBounds适应多个点,使点在中间
    public final void fitBounds(List<LatLng> farmPoints) {
        // Padding in pixels on all four sides: 250 for one farm's outline, 400 for the all-farms
        // view.
        int pad = 0;
        if (!this.fullPadding) {
            pad = 250;
        } else {
            pad = 400;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds cover every given point. View padding is then reset to zero.
        builder.include(farmPoints);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), pad, pad, pad, pad);
        baiduMap.setMapStatus(statusUpdate);
        baiduMap.setViewPadding(0, 0, 0, 0); //设置填充距离为0
    }
    //endregion

    //region 重新排序，推动点在集合最后
    public final void promotePoint(int fromIndex) {
        // points and tags are swapped together so they stay parallel. A TagBean's position still
        // indexes its own typed list, such as the sensor list, so moving it does not change which
        // device data it shows. The windows are redrawn even when fromIndex is already the last index.
        int lastIndex = points.size() - 1;
        // Example: with 4 points and fromIndex 1, entries 1 and 3 swap, and that window is built
        // last, so it is drawn on top.
        if (fromIndex != lastIndex) {
            // 交换points
            Collections.swap(points, fromIndex, lastIndex);
            // 交换tags
            Collections.swap(tags, fromIndex, lastIndex);
        }
        // 重新绘制 InfoWindow（图层覆盖自然以最后一个为准）
        redrawInfoWindows();
    }
    //endregion

    //region 多点撒点
    public final void addMarkers(ArrayList<LatLng> markpoints) {
        // Rebuilds all farm markers from scratch. Each farm's name is read from farmListData at
        // the same index as its point.
        markerOptions.clear();
        markerOverlays.clear();
        for (int i = 0; i < markpoints.size(); i++) {
            LatLng point = markpoints.get(i);
            int type = farmMapModes.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.map_marker_point, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            // The spin is started on the inflated view before it is turned into a bitmap icon.
            AnimationUtils.startSpin((ImageView) view.findViewById(R.id.iv_location));
            tv_name.setText(farmListData.getData().get(i).getName());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
            // The anchor (0.5, 0.9) puts the point near the bottom center of the icon. zIndex 9
            // raises the markers above lower overlays.
            OverlayOptions option = new MarkerOptions().position(point).icon(icon).anchor(0.5f, 0.9f).clickable(true).zIndex(9);
            markerOptions.add(option);
        }
        // All markers are added in one call, and the returned overlays are kept so removeMarkers
        // can take them off.
        markerOverlays.addAll(baiduMap.addOverlays(markerOptions));
        this.markersAdded = true;
    }
    //endregion

    //region 根据不同mode进入不同界面
    public final void handleMapMode(int mapMode) {
        // Detail mode is set before the switch, so it is set even for mode 0 and for modes no case
        // handles.
        this.detailMode = true;
        Timber.e("原始mode===" + mapMode);
        switch (mapMode) {
            case 0:
                showToast("未开通地图模式!");
                break;
            case 1:
            case 2:
                // Modes 1 and 2 post event code 5 with the current farm id. Modes 3 to 11 first
                // load video play info.
                EventBus.getDefault().post(new MapEvent(5, farmId), "MapEvent");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                requestVideo(mapMode);
                break;
        }
    }
    //endregion

    //region 视频播放参数获取
    public final void requestVideo(int mapMode) {
        // farmId is taken from MyApplication.farmIdMap, which the farm click handlers set just
        // before this call.
        farmId = MyApplication.farmIdMap;
        DebugLog.log("NewMapFragmentFarmID:" + farmId);
        // Loads video play info for the farm. The dialog callback runs the event switch only on
        // success.
        OkGo.<VideoGetPlayInfo>get(MyApplication.appHelper.videoPlayInfoUrl)
                .tag(this)
                .params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode())
                .params("FarmID", farmId)
                .execute(new DialogJsonCallback<VideoGetPlayInfo>(getActivity()) {
                    @Override
                    public void onSuccess(Response<VideoGetPlayInfo> response) {
                        VideoGetPlayInfo videoGetPlayInfo = response.body();
                        // Play info counts only when appKey is non-empty. Otherwise GlobalState is
                        // reset to hasPlayInfo false, smId -10 and empty key and token. The events
                        // below are posted in either case.
                        if (videoGetPlayInfo.getData() != null && videoGetPlayInfo.getData().getAppKey() != null
                                && videoGetPlayInfo.getData().getAppKey().length() > 0) {
                            GlobalState.smId = videoGetPlayInfo.getData().getSmId();
                            GlobalState.appKey = videoGetPlayInfo.getData().getAppKey();
                            GlobalState.accessToken = videoGetPlayInfo.getData().getAccessToken();
                            GlobalState.hasPlayInfo = true;
                        } else {
                            GlobalState.hasPlayInfo = false;
                            GlobalState.smId = -10;
                            GlobalState.appKey = "";
                            GlobalState.accessToken = "";
                        }
                        DebugLog.log("NewMapFragmentsmId:" + GlobalState.smId);
                        Timber.e("原始mode===" + mapMode);
                        // Mode 3 posts code 2, mode 4 posts code 12, and modes 5 to 11 post code
                        // 13 with the mode as data.
                        switch (mapMode) {
                            case 0:
                                showToast("未开通地图模式!");
                                break;
                            case 3://打开图片
                                EventBus.getDefault().post(new MapEvent(2, "打开图片模式"), "MapEvent");
                                break;
                            case 4://打开3d模型
                                EventBus.getDefault().post(new MapEvent(12, "打开3d模式"), "MapEvent");
                                break;
                            case 5: //播报模式
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                EventBus.getDefault().post(new MapEvent(13, mapMode), "MapEvent");
                                break;
                        }
                    }
                });
    }
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //region 刷新地图
    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // The map is set up as soon as the view exists, so baiduMap is ready before onResume draws
        // anything.
        this.rootView = rootView;
        initMap();
    }

    //endregion
    //region 其他页面传进来的EventBus监听
    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage(MapEvent message) {
        // Only codes 7 (enter detail) and 1 (back to all farms) are handled. Any other code that
        // arrives, including those this class posts itself, is ignored.
        switch (message.getCode()) {
            case 7://进入详情
                Timber.e("进入详情");
                enterDetail();
                break;
            case 1://回退到地图主页
                Timber.e("地图回到全局");
                returnToGlobal();
                break;
        }
    }

    //region 进入详情
    public final void enterDetail() {
        // Shows the loading dialog, then after 200 ms hides it and routes by
        // MyApplication.mapMode, not by this fragment's mapMode field.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                handleMapMode(MyApplication.mapMode);
            }
        }, 200);
    }
    //endregion

    //region 回退到地图主页视图
    public final void returnToGlobal() {
        // Setting markersAdded stops device windows from being rebuilt while the farm view is
        // shown.
        this.detailMode = false;
        this.markersAdded = true;
        resetMapView();
        // The camera is refitted only when farms exist. With no farms, the view keeps its current
        // position.
        if (farmPoints.size() > 0) {
            this.fullPadding = true;
            this.fitBounds(this.farmPoints);
            resetZoom();
        }
    }

    public final void resetMapView() {
        // Takes down the windows, markers and outline before posting code 0 and redrawing the
        // farms.
        hideInfoWindow();
        removeMarkers();
        removePolygon();
        EventBus.getDefault().post(new MapEvent(0, "隐藏工具条"), "MapEvent");
        if (farmPoints.size() > 0) {
            showFarmPoints(this.farmPoints);
        }
    }

    //endregion
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
        Timber.e("地图onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the next resume as a first load, so refreshOnResume runs its body again.
        if (!this.firstLoad) {
            this.firstLoad = true;
        }
        Timber.e("地图onPause");
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with this fragment before the MapView is destroyed.
        OkGo.getInstance().cancelTag(this);
        map.onDestroy();
        super.onDestroyView();
    }

    //region 重新加载数据
    public final void refreshOnResume() {
        // Runs once per resume after a pause. It reloads when there is no farm list, otherwise it
        // redraws from the cached list.
        if (this.firstLoad) {
            if (this.farmListData == null) {
                // 数据需要重新加载，使用 reloadFarms()
                reloadFarms();
                Timber.e("地图重新加载数据");
            } else {
                // 使用内存中的数据
                removeMapChildViews();
                buildFarmPoints();
                Timber.e("地图使用旧数据重新布局");
            }
            // Cleared after either branch, so onViewSwitched can act from now on.
            firstLoad = false;
        }
    }

    /**
     * Removes the map's extra child views, then requests the farm list. Drawing follows in the
     * success callback.
     */
    public final void reloadFarms() {
        removeMapChildViews();
        initFarm();
    }
    //endregion

    //region 左右切换地图重新加载数据
    public final void onViewSwitched() {
        // Does nothing until refreshOnResume has cleared firstLoad.
        if (this.firstLoad) return;
        Timber.e("左右切换");
        Timber.e("isFirst=" + firstLoad);
        Timber.e("isDetail=" + detailMode);
        if (farmListData == null) {
            Timber.e("getFarmListD=为空");
        } else {
            Timber.e("getFarmListD=不为空");
        }

        // Acts only outside detail mode. It rebuilds from the cached list if there is one,
        // otherwise it requests the list.
        if (farmListData != null && !this.detailMode) {
            Timber.e("重新布局");
            this.removeMapChildViews();
            this.buildFarmPoints();
        }
        if (this.farmListData == null && !this.detailMode) {
            this.initFarm();
            Timber.e("重新加载数据");
        }
    }

    //endregion

    //region 设备信息窗口
    public final void buildDeviceInfoWindows(List<LatLng> markpoints) {
        Timber.e("addWind");
        // Returns at once while the farm view owns the windows.
        if (markersAdded) return;
        // Expects tags to be at least as long as markpoints, because each index reads tags.get(i).
        infoWindows.clear();
        for (int i = 0; i < markpoints.size(); i++) {
            LatLng point = markpoints.get(i);
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.map_marker, null);  //获取marker布局
            final RecyclerView rv_mark = (RecyclerView) view.findViewById(R.id.rv_mark);
            final CardView card = (CardView) view.findViewById(R.id.card);
            final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            final ImageView iv_time = (ImageView) view.findViewById(R.id.iv_time);
            TextView tv_power = (TextView) view.findViewById(R.id.tv_power);
            final ImageView iv_power = (ImageView) view.findViewById(R.id.iv_power);
            final ImageView iv_point = (ImageView) view.findViewById(R.id.iv_point);
            final LinearLayout lin_pop = (LinearLayout) view.findViewById(R.id.lin_pop);
            // These values are captured when the window is built. showPop in particular is the
            // state at build time, not at click time.
            final int index = i;
            final TagBean tag = tags.get(index);
            final int type = tag.getType();
            final int position = tag.getPosition();
            final boolean showPop = tag.isShowPop();
            if (showPop) {
                lin_pop.setVisibility(View.VISIBLE);
            } else {
                lin_pop.setVisibility(View.GONE);
            }

            // Tapping the icon closes an open window and redraws. For a closed window, it opens it
            // and moves it to the top, and promotePoint then redraws.
            iv_point.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inClick = true;
                    if (showPop) {
                        tag.setShowPop(false);
                        redrawInfoWindows();
                    } else {
                        tag.setShowPop(true);
                        promotePoint(index);
                    }
                    inClick = false;
                }
            });

            // Tapping the card moves this window to the top without changing whether it is open.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inClick = true;
                    promotePoint(index);
                    inClick = false;
                }
            });

            // The type selects the group list, and position indexes into it. Each case sets the
            // icon, the name and which rows show.
            switch (type) {
                case 0://抽水泵站
                    final GetMapDataInfo.DataBeanX.FarmInfoBean farmInfoBean = mapDataInfo.getData().getFarmInfo();
                    iv_point.setImageResource(R.mipmap.ditu_ic_bf);
                    tv_name.setText(farmInfoBean.getPumpName());
                    iv_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    iv_power.setVisibility(View.GONE);
                    tv_power.setVisibility(View.GONE);
                    break;
                case 1://传感器
                    // Only sensor windows show the rv_mark list. Their voltage is shown with a "%"
                    // suffix.
                    final GetMapDataInfo.DataBeanX.SensorListBean sensorListBean = mapDataInfo.getData().getSensorList().get(position);
                    iv_point.setImageResource(R.mipmap.ditu_ic_cgq);
                    tv_name.setText(sensorListBean.getName());
                    tv_power.setText(sensorListBean.getVoltage() + "%");
                    sensorListBean.getData();
                    rv_mark.setVisibility(View.VISIBLE);
                    iv_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    break;
                case 2://电动阀
                    final GetMapDataInfo.DataBeanX.ValveListBean valveListBean = mapDataInfo.getData().getValveList().get(position);
                    iv_point.setImageResource(R.mipmap.ditu_ic_dcf);
                    tv_name.setText(valveListBean.getName());
                    iv_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_power.setVisibility(View.GONE);
                    iv_power.setVisibility(View.GONE);
                    // Valve power rows start hidden. With topic data, a valve of type 2 shows "--"
                    // first, and any topic entry whose id equals the valve's number overwrites
                    // that with its value. For example, v = 80 gives "80%".
                    if (this.valvePowerTopic != null && this.valvePowerTopic.getData() != null && this.valvePowerTopic.getData().getValveList() != null) {
                        String valveId = valveListBean.getNo();
                        int valveType = valveListBean.getType();
                        if (valveType == 2) {
                            tv_power.setVisibility(View.VISIBLE);
                            iv_power.setVisibility(View.VISIBLE);
                            tv_power.setText("--");
                        }
                        for (int j = 0; j < this.valvePowerTopic.getData().getValveList().size(); j++) {
                            GetValvePowerTopic.DataBean.ValveListBean valveList = this.valvePowerTopic.getData().getValveList().get(j);
                            String valveIds = valveList.getId();
                            int power = valveList.getV();
                            if (valveId.equals(valveIds)) {
                                tv_power.setText(power + "%");
                                tv_power.setVisibility(View.VISIBLE);
                                iv_power.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 3://视频
                    final GetMapDataInfo.DataBeanX.VideoListBean videoListBean = mapDataInfo.getData().getVideoList().get(position);
                    iv_point.setImageResource(R.mipmap.ditu_ic_sxt);
                    tv_name.setText(videoListBean.getChannelName());
                    iv_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    iv_power.setVisibility(View.GONE);
                    tv_power.setText("点击进入>");
                    // For video, the power row becomes an "enter" link. The camera number is
                    // passed as text.
                    tv_power.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String deviceSerial = videoListBean.getDeviceSerial();
                            int cameraNo = videoListBean.getChannelNo();
                            ARouter.getInstance().build("/device/MapZyggAvtivity")
                                    .withInt("type", 3)
                                    .withString("title", videoListBean.getChannelName())
                                    .withString("DEVICE_SERIAL", deviceSerial)
                                    .withString("CAMERA_NO", "" + cameraNo)
                                    .navigation();
                        }
                    });
                    break;
                case 4: //虫情
                    final GetMapDataInfo.DataBeanX.InsectListBean insectListBean = mapDataInfo.getData().getInsectList().get(position);
                    tv_name.setText(insectListBean.getName());
                    iv_point.setImageResource(R.mipmap.ic_cq);
                    iv_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    iv_power.setVisibility(View.GONE);
                    tv_power.setText("点击进入>");
                    // The insect and spore links pass the display number and the unit id (as text)
                    // to their screens.
                    tv_power.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/device/CqMainActivity")
                                    .withInt("type", 4)
                                    .withString("title", insectListBean.getName())
                                    .withString("DisplayNo", insectListBean.getDisplayNo())
                                    .withString("UnitId", "" + insectListBean.getUnitId())
                                    .navigation();
                        }
                    });
                    break;
                case 5://孢子
                    final GetMapDataInfo.DataBeanX.SporeListBean sporeListBean = mapDataInfo.getData().getSporeList().get(position);
                    tv_name.setText(sporeListBean.getName());
                    iv_point.setImageResource(R.mipmap.ic_bz);
                    iv_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    iv_power.setVisibility(View.GONE);
                    tv_power.setText("点击进入>");
                    tv_power.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/device/BzMainActivity")
                                    .withInt("type", 5)
                                    .withString("title", sporeListBean.getName())
                                    .withString("DisplayNo", sporeListBean.getDisplayNo())
                                    .withString("UnitId", "" + sporeListBean.getUnitId())
                                    .navigation();
                        }
                    });
                    break;
            }
            // Each window sits 30 px above its point. All windows are shown together after the
            // loop.
            InfoWindow infoWindow2 = new InfoWindow(view, point, 30);
            infoWindows.add(infoWindow2);
        }
        baiduMap.showInfoWindows(infoWindows);
    }
    //endregion

    //region 打开农场气泡info窗口
    public final void buildFarmInfoWindows(List<LatLng> markpoints) {
        Timber.e("addWind");
        // Builds one tappable window per farm point. It expects farmMapModes and farmBeans to line
        // up with markpoints by index.
        infoWindows.clear();
        for (int i = 0; i < markpoints.size(); i++) {
            int type = farmMapModes.get(i);
            final LatLng point = markpoints.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.map_marker_point, null);
            // The click rebuilds the text key from this window's own point, so it matches the key
            // buildFarmPoints stored for the same point.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 纬度
                    String lat = point.latitude + "";
                    // 经度
                    String lng = point.longitude + "";
                    // This uses the same 14-character key rule as buildFarmPoints. point is the
                    // position the window was drawn at, so it is GPS-converted when that farm's
                    // mode was 2 at build time.
                    String latKey = lat.length() >= 14 ? lat.substring(0, 14) : lat;
                    String lngKey = lng.length() >= 14 ? lng.substring(0, 14) : lng;
                    String key = latKey + "," + lngKey;
                    Timber.e("key=" + key);


                    if (farmByKey != null) {
                        // An unknown key does nothing.
                        selectedFarm = farmByKey.get(key);
                        if (selectedFarm == null) return;
                        // Mode and id are copied to fields and to MyApplication.farmIdMap, which
                        // requestVideo reads, before code 11 is posted. The mode routing runs 200
                        // ms later.
                        mapMode = selectedFarm.getMapMode();
                        farmId = selectedFarm.getId();
                        MyApplication.farmIdMap = farmId;
                        EventBus.getDefault().post(new MapEvent(11, farmId), "MapEvent");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Timber.e("地图模式" + mapMode);
                                Timber.e("农场ID" + farmId);
                                handleMapMode(mapMode);
                            }
                        }, 200);
                    }

                }
            });
            ImageView iv_cicle = (ImageView) view.findViewById(R.id.iv_location);//默认小蓝点
            ImageView iv_center = (ImageView) view.findViewById(R.id.iv_center);//选中展示圆点
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

            // Farms with a non-zero mode get one icon and name color, and mode 0 farms get the
            // other. showMultiPoints uses the same split.
            if (type != 0) {
                iv_cicle.setImageResource(R.mipmap.iv_location_s);
                iv_center.setImageResource(R.mipmap.iv_location_sc);
                tv_name.setTextColor(getResources().getColor(R.color.yellowWhite));
            } else {
                iv_cicle.setImageResource(R.mipmap.iv_location_n);
                iv_center.setImageResource(R.mipmap.iv_location_nc);
                tv_name.setTextColor(getResources().getColor(R.color.blueWhite));
            }
            // The center dot spins only when there are 20 farms or fewer.
            if (markpoints.size() <= 20) {
                AnimationUtils.startSpin(iv_center);
            }

            // Reads the name by the same index as the point, which matches only when markpoints is
            // farmPoints.
            tv_name.setText(farmBeans.get(i).getName());

            InfoWindow infoWindow2 = new InfoWindow(view, point, 30);
            infoWindows.add(infoWindow2);
        }
        baiduMap.showInfoWindows(infoWindows);
        // Marks the windows as farm windows, so device redraws are blocked until requestMapData
        // clears the flag.
        this.markersAdded = true;
    }
    //endregion

    //region 刷新info窗口
    //收缩和展开设备info
    public final void redrawInfoWindows() {
        // Hides every window first, so stale windows disappear even when the rebuild below returns
        // early.
        baiduMap.hideInfoWindow();
        buildDeviceInfoWindows(points);
    }


    //endregion

    //region 绘制多个不同的marker
    public final void showMultiPoints(List<LatLng> markpoints) {
        // 清除已有Marker点
        baiduMap.clear();

        // 构造Key列表
        ArrayList<String> multiKeyMap1 = new ArrayList<>();
        // The key lists are passed to addMultiPointOverlay, which does not read them.
        ArrayList<String> multiKeyMap2 = new ArrayList<>();
        List<LatLng> points1 = new ArrayList<LatLng>();
        List<LatLng> points2 = new ArrayList<LatLng>();

        //分为两类marker
        for (int i = 0; i < markpoints.size(); i++) {
            // Mode 0 farms go to layer 0 and all other modes go to layer 1. An empty layer is not
            // added.
            int type = farmMapModes.get(i);
            LatLng point = markpoints.get(i);
            if (type != 0) {
                points2.add(point);
            } else {
                points1.add(point);
            }
        }
        if (points1.size() > 0) {
            addMultiPointOverlay(points1, multiKeyMap1, 0);
        }
        if (points2.size() > 0) {
            addMultiPointOverlay(points2, multiKeyMap2, 1);
        }
        //设置点点击监听
        baiduMap.setOnMultiPointClickListener(new BaiduMap.OnMultiPointClickListener() {
            // A new listener replaces the old one on each call, so it always uses the current
            // farmByKey.
            @Override
            public boolean onMultiPointClick(MultiPoint mulitPoint, MultiPointItem multiPointItem) {
                // Repeat taps within clickIntervalMs are consumed without any action.
                if (isDoubleClick()) {
                    return true;
                }
                LatLng mapPoint = multiPointItem.getPoint();
                Timber.e("海量点点击效果====" + mapPoint.latitude);
                Timber.e("海量点点击效果====" + mapPoint.longitude);
                // 纬度
                String lat = mapPoint.latitude + "";
                // 经度
                String lng = mapPoint.longitude + "";
                // The key uses the same 14-character cut as buildFarmPoints, built from the tapped
                // item's stored point.
                String latKey = lat.length() >= 14 ? lat.substring(0, 14) : lat;
                String lngKey = lng.length() >= 14 ? lng.substring(0, 14) : lng;
                String key = latKey + "," + lngKey;
                Timber.e("key=" + key);

                if (farmByKey != null) {
                    // From here it matches the info-window click: look up the farm, store its mode
                    // and id, post code 11, then route after 200 ms.
                    selectedFarm = farmByKey.get(key);
                    if (selectedFarm == null) return true;
                    mapMode = selectedFarm.getMapMode();
                    farmId = selectedFarm.getId();
                    MyApplication.farmIdMap = farmId;
                    EventBus.getDefault().post(new MapEvent(11, farmId), "MapEvent");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Timber.e("地图模式" + mapMode);
                            Timber.e("农场ID" + farmId);
                            handleMapMode(mapMode);
                        }
                    }, 200);
                }
                // Always reports the tap as handled, including for unknown keys and repeats.
                return true;
            }
        });
    }

    /**
     * Adds one mass-point layer with a single icon for all its points. Type 1 uses iv_location_s,
     * and any other type uses iv_location_n.
     */
    public final void addMultiPointOverlay(List<LatLng> multiPoints, List<String> multiKeyMap, int type) {
        // 定义绘制Points列表
        List<LatLng> points = new ArrayList<LatLng>();
        BitmapDescriptor RES = null;

        if (type == 1) {
            RES = BitmapDescriptorFactory.fromResource(R.mipmap.iv_location_s);
        } else {
            RES = BitmapDescriptorFactory.fromResource(R.mipmap.iv_location_n);
        }

        for (int j = 0; j < multiPoints.size(); j++) {
            points.add(multiPoints.get(j));
        }

        // 定义MultiPointItem的列表
        List<MultiPointItem> mulitPointItems = new ArrayList<MultiPointItem>();
        // One item is made per point, in the same order as the input list.
        for (int k = 0; k < points.size(); k++) {
            mulitPointItems.add(new MultiPointItem(points.get(k)));
        }

        // 构造MultiPointOption参数
        MultiPointOption mOverlyOption = new MultiPointOption();
        mOverlyOption.setMultiPointItems(mulitPointItems);  // 设置标注点数据(必需参数)
        mOverlyOption.setIcon(RES);          // 设置图标资源(必需参数)

        // 添加海量点图层
        multiPoint = (MultiPoint) baiduMap.addOverlay(mOverlyOption);
    }


    //endregion
}
