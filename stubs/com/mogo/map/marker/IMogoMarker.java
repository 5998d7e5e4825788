package com.mogo.map.marker;

import com.mogo.map.MogoLatLng;

/** Stand-in for the host's map marker, with only the members this module calls (see README). */
public interface IMogoMarker {
    void setInfoWindowAdapter(IMogoInfoWindowAdapter adapter);

    void setOnMarkerClickListener(IMogoMarkerClickListener listener);

    void setObject(Object object);

    Object getObject();

    void showInfoWindow();

    void hideInfoWindow();

    MogoLatLng getPosition();

    void remove();

    void destroy();
}
