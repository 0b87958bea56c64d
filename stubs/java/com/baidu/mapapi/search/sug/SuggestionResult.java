// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.sug.SuggestionResult (no registry
// serves the Baidu map SDK): the answer to a place-name suggestion query, from the places
// stub.server.MapSearchServer holds.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
    }

    final List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
