// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeResult (no
// registry serves the Baidu map SDK): what lies at a point, its address parts and the places near it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult {

    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
    }

    LatLng location;
    String address = "";
    final AddressComponent addressDetail = new AddressComponent();
    final List<PoiInfo> poiList = new ArrayList<>();

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
