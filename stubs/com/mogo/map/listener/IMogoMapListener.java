package com.mogo.map.listener;

import android.view.MotionEvent;

import com.mogo.map.MogoLatLng;
import com.mogo.map.model.MogoPoi;
import com.mogo.map.uicontroller.EnumMapUI;

/** Stand-in for the host's map event listener, with only the members this module calls (see README). */
public interface IMogoMapListener {
    void onMapLoaded();

    void onTouch(MotionEvent motionEvent);

    void onPOIClick(MogoPoi poi);

    void onMapClick(MogoLatLng latLng);

    void onLockMap(boolean locked);

    void onMapModeChanged(EnumMapUI mode);
}
