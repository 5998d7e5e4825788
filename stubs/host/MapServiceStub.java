package host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.mogo.map.MogoLatLng;
import com.mogo.map.listener.IMogoMapListener;
import com.mogo.map.location.IMogoLocationClient;
import com.mogo.map.location.IMogoLocationListener;
import com.mogo.map.location.MogoLocation;
import com.mogo.map.marker.IMogoInfoWindowAdapter;
import com.mogo.map.marker.IMogoMarker;
import com.mogo.map.marker.IMogoMarkerClickListener;
import com.mogo.map.marker.IMogoMarkerManager;
import com.mogo.map.marker.MogoMarkerOptions;
import com.mogo.map.model.MogoPoi;
import com.mogo.map.navi.IMogoNavi;
import com.mogo.map.navi.MogoNaviConfig;
import com.mogo.map.search.geo.MogoPoiItem;
import com.mogo.map.search.poisearch.IMogoPoiSearch;
import com.mogo.map.search.poisearch.IMogoPoiSearchListener;
import com.mogo.map.search.poisearch.query.MogoPoiSearchQuery;
import com.mogo.map.uicontroller.EnumMapUI;
import com.mogo.map.uicontroller.IMogoMapUIController;
import com.mogo.service.map.IMogoMapService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for the host's map service at "/mapservices/api", in place of the map SDK: no drawing,
 * positioning or routing. It keeps markers per owner, delivers the fix fed to it at the started
 * interval, searches the POIs it holds, passes map events to the map listener, and keeps the
 * navigation and UI state in public fields where a run can read it.
 */
public class MapServiceStub implements IMogoMapService, IMogoPoiSearch, IMogoLocationClient,
        IMogoMarkerManager, IMogoNavi, IMogoMapUIController {

    /** The POIs the map holds, by id. */
    public final Map<String, MogoPoiItem> pois = new HashMap<>();
    public final List<Marker> markers = new ArrayList<>();
    public final List<IMogoLocationListener> locationListeners = new ArrayList<>();
    public IMogoMapListener mapListener;
    /** The fix that each location tick delivers. */
    public MogoLocation fix;

    public boolean navigating;
    public boolean realNavi;
    public MogoLatLng destination;
    public EnumMapUI mode = EnumMapUI.NorthUP_2D;
    public boolean trafficEnabled = true;
    public int zoom = 15;
    public MogoLatLng center;
    public boolean overview;
    public boolean locked = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMogoPoiSearchListener poiSearchListener;
    public MogoLocation lastFix;
    private long interval;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (fix != null) {
                lastFix = fix;
                for (IMogoLocationListener listener : new ArrayList<>(locationListeners)) {
                    listener.onLocationChanged(fix);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    @Override
    public void init(Context context) {
    }

    @Override
    public IMogoPoiSearch getPoiSearch(Context context, MogoPoiSearchQuery query) {
        return this;
    }

    @Override
    public IMogoLocationClient getLocationClient(Context context) {
        return this;
    }

    @Override
    public IMogoMarkerManager getMarkerManager(Context context) {
        return this;
    }

    @Override
    public IMogoNavi getNavi(Context context) {
        return this;
    }

    @Override
    public IMogoMapUIController getMapUIController() {
        return this;
    }

    public void loaded() {
        mapListener.onMapLoaded();
    }

    public void touch(MotionEvent event) {
        mapListener.onTouch(event);
    }

    public void tapPoi(MogoPoi poi) {
        mapListener.onPOIClick(poi);
    }

    public void click(MogoLatLng point) {
        mapListener.onMapClick(point);
    }

    public void lock(boolean locked) {
        this.locked = locked;
        mapListener.onLockMap(locked);
    }

    @Override
    public void setPoiSearchListener(IMogoPoiSearchListener listener) {
        poiSearchListener = listener;
    }

    @Override
    public void searchPOIIdAsyn(String poiId) {
        MogoPoiItem item = pois.get(poiId);
        handler.post(() -> poiSearchListener.onPoiItemSearched(item, item != null ? 0 : -1));
    }

    @Override
    public MogoLocation getLastKnowLocation() {
        return lastFix;
    }

    @Override
    public void start(long interval) {
        this.interval = interval;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    @Override
    public void addLocationListener(IMogoLocationListener listener) {
        locationListeners.add(listener);
    }

    @Override
    public void removeLocationListener(IMogoLocationListener listener) {
        locationListeners.remove(listener);
    }

    @Override
    public IMogoMarker addMarker(String owner, MogoMarkerOptions options) {
        Marker marker = new Marker(owner, options);
        markers.add(marker);
        return marker;
    }

    @Override
    public List<IMogoMarker> addMarkers(String owner, List<MogoMarkerOptions> options, boolean moveToFit) {
        List<IMogoMarker> added = new ArrayList<>();
        for (MogoMarkerOptions option : options) {
            added.add(addMarker(owner, option));
        }
        return added;
    }

    @Override
    public void removeMarkers(String owner) {
        for (Marker marker : markers(owner)) {
            marker.remove();
        }
    }

    public List<Marker> markers(String owner) {
        List<Marker> owned = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.owner.equals(owner)) owned.add(marker);
        }
        return owned;
    }

    @Override
    public void startNavi(boolean real) {
        navigating = true;
        realNavi = real;
    }

    @Override
    public void stopNavi() {
        navigating = false;
    }

    @Override
    public void naviTo(MogoLatLng destination, MogoNaviConfig config) {
        this.destination = destination;
        navigating = true;
    }

    @Override
    public void changeMapMode(EnumMapUI mode) {
        this.mode = mode;
        mapListener.onMapModeChanged(mode);
    }

    @Override
    public void moveToCenter(MogoLatLng center) {
        this.center = center;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Override
    public void changeZoom(boolean in) {
        zoom += in ? 1 : -1;
    }

    @Override
    public void displayOverview() {
        overview = true;
    }

    @Override
    public void recoverLockMode() {
        overview = false;
        lock(true);
    }

    /** A marker on the map: it takes its options' icon anew each time they notify. */
    public class Marker implements IMogoMarker, Observer {
        public final String owner;
        public final MogoLatLng position;
        /** A Bitmap or a View, as the options give it. */
        public Object icon;
        /** How often the options' icon was taken anew after the marker was added. */
        public int iconUpdates;
        /** The shown info window, or null. */
        public View infoWindow;
        private final MogoMarkerOptions options;
        private IMogoInfoWindowAdapter adapter;
        private IMogoMarkerClickListener clickListener;
        private Object object;

        Marker(String owner, MogoMarkerOptions options) {
            this.owner = owner;
            this.options = options;
            position = new MogoLatLng(options.getLatitude(), options.getLongitude());
            icon = options.getIcon();
            options.addObserver(this);
        }

        @Override
        public void update(Observable observable, Object arg) {
            icon = options.getIcon();
            iconUpdates++;
        }

        /** A tap on the marker; true when its listener consumed it. */
        public boolean tap() {
            return clickListener != null && clickListener.onMarkerClicked(this);
        }

        @Override
        public void setInfoWindowAdapter(IMogoInfoWindowAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void setOnMarkerClickListener(IMogoMarkerClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void setObject(Object object) {
            this.object = object;
        }

        @Override
        public Object getObject() {
            return object;
        }

        @Override
        public void showInfoWindow() {
            infoWindow = adapter != null ? adapter.getInfoWindow(this) : null;
        }

        @Override
        public void hideInfoWindow() {
            infoWindow = null;
        }

        @Override
        public MogoLatLng getPosition() {
            return position;
        }

        @Override
        public void remove() {
            hideInfoWindow();
            options.deleteObserver(this);
            markers.remove(this);
        }

        @Override
        public void destroy() {
            remove();
        }
    }
}
