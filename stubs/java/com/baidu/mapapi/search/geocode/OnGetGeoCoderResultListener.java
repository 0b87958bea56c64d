// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener (no
// registry serves the Baidu map SDK): the reverse-geocoding answer.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
