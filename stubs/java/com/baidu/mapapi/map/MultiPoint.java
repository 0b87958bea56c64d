// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MultiPoint (no registry serves the Baidu
// map SDK): a point layer made from MultiPointOption; taps on its points go to
// BaiduMap.OnMultiPointClickListener.
package com.baidu.mapapi.map;

public class MultiPoint extends Overlay {

    MultiPoint(MultiPointOption options) {
        super(options);
    }
}
