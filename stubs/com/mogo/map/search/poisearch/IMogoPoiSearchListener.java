package com.mogo.map.search.poisearch;

import com.mogo.map.search.geo.MogoPoiItem;

/** Stand-in for the host's POI search listener, with only the members this module calls (see README). */
public interface IMogoPoiSearchListener {
    void onPoiSearched(MogoPoiResult result, int code);

    void onPoiItemSearched(MogoPoiItem item, int code);
}
