// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (no registry serves the
// Baidu map SDK): a change of what the map shows, worked out against the map's current status and
// size when BaiduMap.setMapStatus applies it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int paddingLeft, paddingTop, paddingRight, paddingBottom;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
        this.bounds = null;
        this.paddingLeft = this.paddingTop = this.paddingRight = this.paddingBottom = 0;
    }

    MapStatusUpdate(LatLngBounds bounds, int left, int top, int right, int bottom) {
        this.status = null;
        this.bounds = bounds;
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    /** The status after this update, on a map of width x height pixels now showing current. */
    MapStatus resolve(MapStatus current, int width, int height) {
        if (status != null) {
            LatLng target = status.target != null ? status.target : current.target;
            float zoom = Float.isNaN(status.zoom) ? current.zoom : status.zoom;
            return new MapStatus(target, BaiduMap.clampZoom(zoom));
        }
        if (bounds == null) {
            return current;
        }
        // Fit the box into the part of the view inside the padding, centred there.
        double availableWidth = Math.max(1, width - paddingLeft - paddingRight);
        double availableHeight = Math.max(1, height - paddingTop - paddingBottom);
        double east = BaiduMap.mercatorX(bounds.northeast.longitude);
        double west = BaiduMap.mercatorX(bounds.southwest.longitude);
        double north = BaiduMap.mercatorY(bounds.northeast.latitude);
        double south = BaiduMap.mercatorY(bounds.southwest.latitude);
        double scale = Math.min(availableWidth / Math.max(east - west, 1e-9),
                availableHeight / Math.max(north - south, 1e-9));
        float zoom = BaiduMap.clampZoom((float) (18 + Math.log(scale) / Math.log(2)));
        double pixelsPerMetre = Math.pow(2, zoom - 18);
        // The box's centre sits at the middle of the padded area, so the view's centre moves by
        // half the padding difference.
        double centreX = (east + west) / 2 - (paddingLeft - paddingRight) / 2.0 / pixelsPerMetre;
        double centreY = (north + south) / 2 + (paddingTop - paddingBottom) / 2.0 / pixelsPerMetre;
        return new MapStatus(new LatLng(BaiduMap.latitudeOf(centreY), BaiduMap.longitudeOf(centreX)), zoom);
    }
}
