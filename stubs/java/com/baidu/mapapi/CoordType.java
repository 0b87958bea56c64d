// Stand-in for the Baidu map SDK's com.baidu.mapapi.CoordType (no registry serves the Baidu map
// SDK): the coordinate system the app's LatLng values are given in.
package com.baidu.mapapi;

public enum CoordType {
    /** Baidu's own longitude/latitude (BD-09). */
    BD09LL
}
