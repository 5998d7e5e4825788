package com.mogo.map.location;

/** Stand-in for the host's location listener, with only the members this module calls (see README). */
public interface IMogoLocationListener {
    void onLocationChanged(MogoLocation location);
}
