package com.mogo.service.map;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mogo.map.location.IMogoLocationClient;
import com.mogo.map.marker.IMogoMarkerManager;
import com.mogo.map.navi.IMogoNavi;
import com.mogo.map.search.poisearch.IMogoPoiSearch;
import com.mogo.map.search.poisearch.query.MogoPoiSearchQuery;
import com.mogo.map.uicontroller.IMogoMapUIController;

/** Stand-in for the host's map service, an ARouter provider, with only the members this module calls (see README). */
public interface IMogoMapService extends IProvider {
    IMogoPoiSearch getPoiSearch(Context context, MogoPoiSearchQuery query);

    IMogoLocationClient getLocationClient(Context context);

    IMogoMarkerManager getMarkerManager(Context context);

    IMogoNavi getNavi(Context context);

    IMogoMapUIController getMapUIController();
}
