// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MultiPointOption (no registry serves the
// Baidu map SDK): a layer of many points drawn with one image centred on each point.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOption extends OverlayOptions {

    List<MultiPointItem> items;
    BitmapDescriptor icon;

    public void setMultiPointItems(List<MultiPointItem> items) {
        this.items = new ArrayList<>(items);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    @Override
    Overlay createOverlay() {
        if (items == null || icon == null) {
            throw new IllegalArgumentException("a MultiPoint layer needs its items and its icon");
        }
        return new MultiPoint(this);
    }
}
