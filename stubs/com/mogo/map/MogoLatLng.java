package com.mogo.map;

/** Stand-in for the host's map coordinate, with only the members this module calls (see README). */
public class MogoLatLng {
    public final double lat;
    public final double lng;

    public MogoLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
