package com.base.ui.activity_map;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bar.TitleBar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.base.R;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.activity_map.bean.MyMapBean;
import com.base.ui.activity_map.soure.MapAdapter;

import event2.ApiResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 选择农场位置：点击地图，列出该点附近的地址（第一条已选中），确定后把所选位置发给
 * AddFarmActivity（EventBus "AddFarmActivity"，code 1，MyMapBean）并关闭。
 */
public class MapActivity extends BaseAppActivity {

    public MapView mapView;
    public RecyclerView recyclerView;
    public MapAdapter adapter;
    public LatLng point;
    public Geocoder geocoder;
    public List<Address> addresses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_pick;
    }

    @Override
    public void onCreateView() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle(getString(R.string.home_xzwz))
                .createPresenter();
        geocoder = new Geocoder(this, Locale.CHINA);
        mapView = findViewById(R.id.mapView);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MapAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 点击某一行即选中该地址
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> adapter.setSelectedPosition(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                searchAround(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
            }
        });
        Button sure = findViewById(R.id.btn_sure);
        sure.setOnClickListener(v -> submit());
    }

    /** 逆地理编码：该点附近的地址，列表第一行为最近的地址。 */
    public final void searchAround(LatLng latLng) {
        point = latLng;
        addresses.clear();
        try {
            addresses.addAll(geocoder.getFromLocation(latLng.latitude, latLng.longitude, 10));
        } catch (IOException e) {
            Timber.e(e);
        }
        List<PoiInfo> pois = new ArrayList<>();
        for (Address address : addresses) {
            PoiInfo poi = new PoiInfo();
            poi.name = placeName(address);
            poi.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
            pois.add(poi);
        }
        adapter.setData(pois, true);
    }

    public static String placeName(Address address) {
        return address.getFeatureName() == null ? "[位置]" : address.getFeatureName();
    }

    public final void submit() {
        if (addresses.isEmpty()) {
            showToast(getString(R.string.home_xzwz));
            return;
        }
        Address address = addresses.get(adapter.getSelectedPosition());
        MyMapBean bean = new MyMapBean(point.longitude + "," + point.latitude, address.getAdminArea(),
                address.getLocality(), address.getSubLocality(), address.getThoroughfare(), placeName(address));
        EventBus.getDefault().post(new ApiResult<>(1, bean), "AddFarmActivity");
        finish();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
