// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCoder (no registry serves the
// Baidu map SDK): describes a point from the places stub.server.MapSearchServer holds. The address
// parts are those of the nearest place within 5 km (none: empty), the place list those within 1 km,
// nearest first; the answer comes later on the main Looper, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import stub.server.MapSearchServer;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PoiInfo> near = new ArrayList<>(MapSearchServer.places());
        near.sort((a, b) -> Double.compare(metres(option.location, a.location), metres(option.location, b.location)));
        if (!near.isEmpty() && metres(option.location, near.get(0).location) <= 5000) {
            PoiInfo nearest = near.get(0);
            result.addressDetail.province = nearest.province;
            result.addressDetail.city = nearest.city;
            result.addressDetail.district = nearest.area;
            result.addressDetail.street = nearest.street_id;
            result.address = nearest.province + nearest.city + nearest.area + nearest.street_id;
        }
        for (PoiInfo place : near) {
            if (metres(option.location, place.location) <= 1000) {
                result.poiList.add(place);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static double metres(LatLng a, LatLng b) {
        double rad = Math.PI / 180;
        double dLat = (b.latitude - a.latitude) * rad;
        double dLng = (b.longitude - a.longitude) * rad;
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(a.latitude * rad) * Math.cos(b.latitude * rad) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
