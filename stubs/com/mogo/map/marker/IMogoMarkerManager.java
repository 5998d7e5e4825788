package com.mogo.map.marker;

import java.util.List;

/** Stand-in for the host's marker manager, with only the members this module calls (see README). */
public interface IMogoMarkerManager {
    IMogoMarker addMarker(String owner, MogoMarkerOptions options);

    List<IMogoMarker> addMarkers(String owner, List<MogoMarkerOptions> options, boolean moveToFit);

    void removeMarkers(String owner);
}
