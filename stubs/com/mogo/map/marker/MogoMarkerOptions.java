package com.mogo.map.marker;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Observable;

/**
 * Stand-in for the host's marker options. Observable: setting an icon marks it changed, and
 * notifyObservers() then tells the map's markers to take the new icon.
 */
public class MogoMarkerOptions extends Observable {
    private double latitude;
    private double longitude;
    private String owner;
    private Object icon;

    public MogoMarkerOptions icon(Bitmap icon) {
        return setIcon(icon);
    }

    public MogoMarkerOptions icon(View icon) {
        return setIcon(icon);
    }

    private MogoMarkerOptions setIcon(Object icon) {
        this.icon = icon;
        setChanged();
        return this;
    }

    public MogoMarkerOptions latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public MogoMarkerOptions longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public MogoMarkerOptions owner(String owner) {
        this.owner = owner;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** A Bitmap or a View. */
    public Object getIcon() {
        return icon;
    }
}
