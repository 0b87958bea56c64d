// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MultiPointItem (no registry serves the
// Baidu map SDK): one point of a MultiPoint layer.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MultiPointItem {

    private final LatLng point;

    public MultiPointItem(LatLng point) {
        this.point = point;
    }

    public LatLng getPoint() {
        return point;
    }
}
