/*
 * Holds, in static fields, the map and image services shared across the card. init resolves the
 * map service and the image loader through ARouter paths, then derives POI search, the location
 * client, the marker manager, navigation and the UI controller from the map service. Every getter
 * returns null until init has run, which TanluCardViewProvider.init does, and a later call
 * replaces all fields.
 */
package com.zaltatro.tanlu;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mogo.map.location.IMogoLocationClient;
import com.mogo.map.marker.IMogoMarkerManager;
import com.mogo.map.navi.IMogoNavi;
import com.mogo.map.search.poisearch.IMogoPoiSearch;
import com.mogo.map.search.poisearch.query.MogoPoiSearchQuery;
import com.mogo.map.uicontroller.IMogoMapUIController;
import com.mogo.service.imageloader.IMogoImageloader;
import com.mogo.service.map.IMogoMapService;

public class TanluServiceHandler {

    private static IMogoMapService mMapService;
    private static IMogoPoiSearch mPoiSearch;
    private static IMogoLocationClient mLocationClient;
    private static IMogoMarkerManager mMarkerManager;
    private static IMogoNavi mNavi;
    private static IMogoMapUIController mMapUIController;
    private static IMogoImageloader mImageloader;

    public static void init(Context context) {
        // If this lookup yields null, the first mMapService call below throws a
        // NullPointerException and leaves the later fields unset.
        mMapService = (IMogoMapService) ARouter.getInstance().build("/mapservices/api").navigation(context);
        mImageloader = (IMogoImageloader) ARouter.getInstance().build("/imageloader/api").navigation(context);
        // The POI search is created with a default, empty query.
        mPoiSearch = mMapService.getPoiSearch(context, new MogoPoiSearchQuery());
        mLocationClient = mMapService.getLocationClient(context);
        mMarkerManager = mMapService.getMarkerManager(context);
        mNavi = mMapService.getNavi(context);
        mMapUIController = mMapService.getMapUIController();
    }

    public static IMogoMapService getMapService() {
        return mMapService;
    }

    public static IMogoPoiSearch getPoiSearch() {
        return mPoiSearch;
    }

    public static IMogoLocationClient getLocationClient() {
        return mLocationClient;
    }

    public static IMogoMarkerManager getMarkerManager() {
        return mMarkerManager;
    }


    public static IMogoNavi getNavi() {
        return mNavi;
    }


    public static IMogoMapUIController getMapUIController() {
        return mMapUIController;
    }

    public static IMogoImageloader getImageloader() {
        return mImageloader;
    }
}
