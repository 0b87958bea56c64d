// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeOption (no
// registry serves the Baidu map SDK): the point to describe.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
