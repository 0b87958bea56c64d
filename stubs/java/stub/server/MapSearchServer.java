// Stand-in for the Baidu map search service (reverse geocoding and place suggestions): the places
// it knows, kept in memory and given by tests or the start launcher. The SDK stand-ins GeoCoder and
// SuggestionSearch answer from them.
package stub.server;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public final class MapSearchServer {

    private static final List<PoiInfo> PLACES = new ArrayList<>();

    private MapSearchServer() {
    }

    public static synchronized PoiInfo addPlace(String name, double latitude, double longitude,
                                                String province, String city, String area, String street) {
        PoiInfo place = new PoiInfo();
        place.name = name;
        place.location = new LatLng(latitude, longitude);
        place.province = province;
        place.city = city;
        place.area = area;
        place.street_id = street;
        place.address = province + city + area + street;
        PLACES.add(place);
        return place;
    }

    public static synchronized List<PoiInfo> places() {
        return new ArrayList<>(PLACES);
    }

    public static synchronized void clear() {
        PLACES.clear();
    }
}
