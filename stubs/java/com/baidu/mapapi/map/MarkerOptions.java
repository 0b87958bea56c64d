// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions (no registry serves the
// Baidu map SDK): a marker's point, image, anchor (fractions of the image; default bottom centre),
// whether taps reach it, and its stacking order.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f;
    float anchorY = 1.0f;
    boolean clickable = true;
    int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public MarkerOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null) {
            throw new IllegalArgumentException("when you add a marker, you must set its position");
        }
        return new Marker(this);
    }
}
