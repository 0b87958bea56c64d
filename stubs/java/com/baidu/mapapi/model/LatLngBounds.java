// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLngBounds (no registry serves the
// Baidu map SDK): the smallest latitude/longitude box around a set of points.
package com.baidu.mapapi.model;

import java.util.List;

public class LatLngBounds {

    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private boolean empty = true;

        public Builder include(List<LatLng> points) {
            for (LatLng point : points) {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
                empty = false;
            }
            return this;
        }

        /** The box around the points included; null when none was. */
        public LatLngBounds build() {
            if (empty) {
                return null;
            }
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
