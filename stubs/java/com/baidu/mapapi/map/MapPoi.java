// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi (no registry serves the Baidu map
// SDK): a labelled place on the base map that a tap hit. The stand-in's base map shows no places,
// so OnMapClickListener.onMapPoiClick is never called.
package com.baidu.mapapi.map;

public class MapPoi {
}
