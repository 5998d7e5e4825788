package com.mogo.map.search.poisearch;

/** Stand-in for the host's POI search, with only the members this module calls (see README). */
public interface IMogoPoiSearch {
    void setPoiSearchListener(IMogoPoiSearchListener listener);

    void searchPOIIdAsyn(String poiId);
}
