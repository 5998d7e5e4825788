package com.mogo.map.location;

/** Stand-in for the host's location client, with only the members this module calls (see README). */
public interface IMogoLocationClient {
    MogoLocation getLastKnowLocation();

    void start(long interval);

    void addLocationListener(IMogoLocationListener listener);

    void removeLocationListener(IMogoLocationListener listener);
}
