// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.sug.SuggestionResult (no registry
// serves the Baidu map SDK): the answer to a place-name suggestion query. There is no search
// server here, so queries answer with no suggestions.
package com.baidu.mapapi.search.sug;

public class SuggestionResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
    }
}
