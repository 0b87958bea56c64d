/*
 * Lets the user pick a place on a Baidu map and hands it back to the farm form. Every pick,
 * whether a map tap, a search suggestion or the starting point, goes through pick, which centres
 * the map and starts a reverse geocode. The answer arrives later in showPlaces, which refills the
 * place list and updates city; the search box sends that city with each SuggestionSearch request,
 * and confirm reads whichever place row is selected. geoCoder and suggestionSearch are created in
 * onCreateView and released in onDestroy, so pick and the listeners must not run outside that
 * span.
 */
package com.base.ui.activity_map;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.base.MyApplication;
import com.base.R;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.activity_map.bean.MyMapBean;
import com.base.ui.activity_map.soure.MapAdapter;
import com.base.ui.activity_map.soure.MapSearchAdapter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;

import app.bar.TitleBar;
import event2.ApiResult;

/**
 * Picks a farm's place on the map: a tap on the map (or a search suggestion) lists what lies
 * there, the tapped point first as "[位置]"; confirming sends the chosen row to the farm form
 * (EventBus tag "AddFarmActivity", code 1, a MyMapBean) and closes.
 */
public class MapActivity extends BaseAppActivity {

    public MapView mapView;
    public BaiduMap baiduMap;
    public EditText etSearch;
    public RecyclerView rvSearch;
    public RecyclerView rvPoi;
    public MapAdapter mapAdapter = new MapAdapter();
    public MapSearchAdapter searchAdapter = new MapSearchAdapter();
    public GeoCoder geoCoder;
    public SuggestionSearch suggestionSearch;
    /**
     * Empty until the first reverse geocode answers, so suggestions asked for before that carry no
     * city.
     */
    public String city = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void onCreateView() {
        new TitleBar.TitleBarBuilder(this)
                .setTitle(getString(R.string.map_xzwz))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(v -> confirm())
                .createPresenter();
        mapView = findViewById(R.id.map_view);
        etSearch = findViewById(R.id.et_search);
        rvSearch = findViewById(R.id.rv_search);
        rvPoi = findViewById(R.id.rv_poi);
        baiduMap = mapView.getMap();

        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        rvPoi.setAdapter(mapAdapter);
        // A tap on a place row only marks it selected; confirm later reads that position.
        mapAdapter.setOnItemClickListener(mapAdapter::setSelectedPosition);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);
        // A chosen suggestion hides the list and re-centres on its point; one without a point only
        // hides the list.
        searchAdapter.setOnItemClickListener(position -> {
            SuggestionResult.SuggestionInfo info = searchAdapter.dataList.get(position);
            rvSearch.setVisibility(View.GONE);
            if (info.pt != null) {
                pick(info.pt);
            }
        });

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this::showPlaces);
        suggestionSearch = SuggestionSearch.newInstance();
        // Each answer replaces the whole suggestion list, and the list shows only while it has
        // rows.
        suggestionSearch.setOnGetSuggestionResultListener(result -> {
            searchAdapter.setData(result.getAllSuggestions(), true);
            rvSearch.setVisibility(searchAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Clearing the box hides the list without sending a request; the old rows stay in
                // the adapter until the next answer.
                if (keyword.isEmpty()) {
                    rvSearch.setVisibility(View.GONE);
                    return;
                }
                suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city(city));
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                pick(point);
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
            }
        });

        // Opens on the current farm's point ("longitude,latitude") when there is one.
        LatLng start = baiduMap.getMapStatus().target;
        // defaultLocation holds longitude first, while LatLng takes latitude first, so the parts
        // are swapped: "116.4,39.9" gives LatLng(39.9, 116.4). Text that does not split into
        // exactly two parts, or a part that is not a number, leaves start at the map's current
        // centre.
        String[] point = MyApplication.defaultLocation == null ? new String[0] : MyApplication.defaultLocation.split(",");
        if (point.length == 2) {
            try {
                start = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The start point is picked like a tap, so the place list fills as soon as the screen
        // opens.
        pick(start);
    }

    /** Centres the map on the point and asks what lies there. */
    public final void pick(LatLng point) {
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).build()));
        // The answer comes back later through showPlaces, set as the geocoder's listener.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    /**
     * Builds a row for the exact point from the address and its components (street_id carries
     * detail.street), sets it as the head row, then replaces the rows with a copy of the nearby
     * places. city is refreshed here, so later searches use the city of the last picked point.
     */
    public final void showPlaces(ReverseGeoCodeResult result) {
        ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
        city = detail.city;
        PoiInfo here = new PoiInfo();
        here.name = getString(R.string.map_wz);
        here.address = result.getAddress();
        here.location = result.getLocation();
        here.province = detail.province;
        here.city = detail.city;
        here.area = detail.district;
        here.street_id = detail.street;
        mapAdapter.setHeadPoi(here);
        mapAdapter.setData(new ArrayList<>(result.getPoiList()), true);
    }

    public final void confirm() {
        if (mapAdapter.getItemCount() == 0) {
            return;
        }
        // The selected position indexes dataList directly; location is written as
        // "longitude,latitude", the order onCreateView reads, so longitude 116.4 and latitude 39.9
        // give "116.4,39.9".
        PoiInfo poi = mapAdapter.dataList.get(mapAdapter.getSelectedPosition());
        MyMapBean bean = new MyMapBean(poi.name, poi.location.longitude + "," + poi.location.latitude,
                poi.province, poi.city, poi.area, poi.street_id);
        // The place is posted before finish, so it is sent even though the screen closes next.
        EventBus.getDefault().post(new ApiResult(1, bean), "AddFarmActivity");
        finish();
    }

    @Override
    public void onDestroy() {
        // The searches and the map view are released before the base class tears the activity
        // down.
        geoCoder.destroy();
        suggestionSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
