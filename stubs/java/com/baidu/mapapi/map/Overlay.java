// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay (no registry serves the Baidu map
// SDK): something drawn on a BaiduMap (marker, polygon, polyline, point layer), kept by the map
// until it is removed.
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions options;
    BaiduMap map;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    /** Takes the overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
