package com.mogo.map.search.geo;

import com.mogo.map.MogoLatLng;

/** Stand-in for the host's POI search item, with only the members this module calls (see README). */
public class MogoPoiItem {
    private final String title;
    private final MogoLatLng point;

    public MogoPoiItem(String title, MogoLatLng point) {
        this.title = title;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public MogoLatLng getPoint() {
        return point;
    }
}
