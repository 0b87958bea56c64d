// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolylineOptions (no registry serves the
// Baidu map SDK): a line through two or more points, width in pixels and ARGB colour.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {

    List<LatLng> points;
    int width = 5;
    int color = 0xFF000000;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("a polyline needs at least two points");
        }
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay(this);
    }
}
