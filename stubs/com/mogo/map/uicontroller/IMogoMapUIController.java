package com.mogo.map.uicontroller;

import com.mogo.map.MogoLatLng;

/** Stand-in for the host's map UI controller, with only the members this module calls (see README). */
public interface IMogoMapUIController {
    void changeMapMode(EnumMapUI mode);

    void moveToCenter(MogoLatLng center);

    void setTrafficEnabled(boolean enabled);

    void changeZoom(boolean in);

    void displayOverview();

    void recoverLockMode();
}
