// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.PoiInfo (no registry serves the
// Baidu map SDK): one place in a search answer, with where it lies and its administrative parts.
// Searches answer from the places stub.server.MapSearchServer holds.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    public String province;
    public String city;
    public String area;
    public String street_id;
}
