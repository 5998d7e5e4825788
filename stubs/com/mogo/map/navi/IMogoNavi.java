package com.mogo.map.navi;

import com.mogo.map.MogoLatLng;

/** Stand-in for the host's navigation, with only the members this module calls (see README). */
public interface IMogoNavi {
    void startNavi(boolean real);

    void stopNavi();

    void naviTo(MogoLatLng destination, MogoNaviConfig config);
}
