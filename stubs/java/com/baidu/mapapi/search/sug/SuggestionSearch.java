// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.sug.SuggestionSearch (no registry serves
// the Baidu map SDK): suggests the places of stub.server.MapSearchServer whose name holds the typed
// text (in the city asked for, when one is given); answers later on the main Looper, as the SDK does.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import stub.server.MapSearchServer;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        for (PoiInfo place : MapSearchServer.places()) {
            if (!option.keyword.isEmpty() && place.name.contains(option.keyword)
                    && (option.city.isEmpty() || option.city.equals(place.city))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = place.city;
                info.district = place.area;
                info.pt = place.location;
                result.suggestions.add(info);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
