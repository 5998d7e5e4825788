package com.mogo.map.model;

/** Stand-in for the host's POI on the map, with only the members this module calls (see README). */
public class MogoPoi {
    private final String poiId;
    private final String name;

    public MogoPoi(String poiId, String name) {
        this.poiId = poiId;
        this.name = name;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getName() {
        return name;
    }
}
