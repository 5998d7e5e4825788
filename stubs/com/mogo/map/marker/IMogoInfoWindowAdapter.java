package com.mogo.map.marker;

import android.view.View;

/** Stand-in for the host's info window adapter, with only the members this module calls (see README). */
public interface IMogoInfoWindowAdapter {
    View getInfoWindow(IMogoMarker marker);
}
