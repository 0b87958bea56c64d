// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions (no registry serves the
// Baidu map SDK): what BaiduMap.addOverlay draws; each kind makes its own Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
