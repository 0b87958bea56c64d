// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.PoiInfo (no registry serves the
// Baidu map SDK): one place in a search answer. There is no search server here, so searches
// answer with no places.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String name;
    public String address;
}
