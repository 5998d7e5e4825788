package com.mogo.map.marker;

/** Stand-in for the host's marker click listener, with only the members this module calls (see README). */
public interface IMogoMarkerClickListener {
    /** Returns true when the click is consumed. */
    boolean onMarkerClicked(IMogoMarker marker);
}
