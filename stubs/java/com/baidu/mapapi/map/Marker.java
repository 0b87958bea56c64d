// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker (no registry serves the Baidu map
// SDK): an image pinned to a point, made from MarkerOptions; taps on it go to
// BaiduMap.OnMarkerClickListener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    Marker(MarkerOptions options) {
        super(options);
    }

    public LatLng getPosition() {
        return ((MarkerOptions) options).position;
    }
}
