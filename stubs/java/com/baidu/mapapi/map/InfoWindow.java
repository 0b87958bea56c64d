// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow (no registry serves the Baidu
// map SDK): a view shown on the map above a point (its bottom centre at the point, raised by
// yOffset pixels). The map view holds the view while it is shown, so it takes taps.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
