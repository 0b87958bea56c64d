// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolygonOptions (no registry serves the
// Baidu map SDK): a closed area through three or more points, with an outline and a fill colour.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions extends OverlayOptions {

    List<LatLng> points;
    Stroke stroke;
    int fillColor = 0xFF000000;

    public PolygonOptions points(List<LatLng> points) {
        if (points == null || points.size() < 3) {
            throw new IllegalArgumentException("a polygon needs at least three points");
        }
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay(this);
    }
}
