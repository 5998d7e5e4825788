/*
 * Drives the Tanlu card end to end under Robolectric. Each test builds a fresh activity, and
 * HostExample routes to the module, shows its card at position 7 and wires the card's listeners to
 * MapServiceStub. Tests then click the card's views or fire map events on the stub, and check what
 * reached the stub. Results the card gets later, such as location fixes, POI searches and image
 * loads, come through the main looper, so tests advance Robolectric's clock or idle the looper
 * before they assert.
 */
package com.zaltatro.tanlu;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mogo.map.MogoLatLng;
import com.mogo.map.location.MogoLocation;
import com.mogo.map.model.MogoPoi;
import com.mogo.map.search.geo.MogoPoiItem;
import com.mogo.map.uicontroller.EnumMapUI;
import com.mogo.service.module.IMogoModuleProvider;
import com.sun.net.httpserver.HttpServer;

import host.HostExample;
import host.ImageLoaderStub;
import host.MapServiceStub;
import host.MapServiceStub.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The jobs of shared/JOBS.md, each through the card as the host example shows it. */
@RunWith(RobolectricTestRunner.class)
public class TanluCardTest {
    private static final String TAG = TanluConstants.TAG;
    private FragmentActivity activity;
    private HostExample host;
    private MapServiceStub map;

    @Before
    public void showCard() {
        // setup() takes the activity through create, start and resume, so the card that
        // HostExample adds with commitNow can reach the resumed state that
        // cardShowsItsLifecycleAndGoesAway checks.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new HostExample(activity, 7);
        map = host.map;
        map.removeMarkers(TAG); // the map outlives each test, as ARouter does
    }

    private void click(int id) {
        // Searching the whole activity works because HostExample adds the card to
        // android.R.id.content; an id that is not on screen gives null and so a
        // NullPointerException.
        activity.findViewById(id).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean logged(String msg) {
        // Looks only at Robolectric's captured lines under the fragment's class name, not under
        // TAG, and needs an exact match of the message.
        return ShadowLog.getLogsForTag("TanluCardViewFragment").stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void routerFindsProviderWhoseInitResolvedServices() {
        Object byPath = ARouter.getInstance().build("/tanlu/ui").navigation();
        IMogoModuleProvider byType = ARouter.getInstance().navigation(IMogoModuleProvider.class);
        assertTrue(byPath instanceof TanluCardViewProvider);
        // ARouter builds a provider once and then returns the cached instance, so the path lookup
        // and the interface lookup give the same object.
        assertSame(byPath, byType);
        assertEquals("/tanlu/ui", byType.getModuleName());
        assertEquals(1, byType.getType());
        assertSame(map, TanluServiceHandler.getMapService());
        assertTrue(TanluServiceHandler.getImageloader() instanceof ImageLoaderStub);
        // Each service the handler holds must be the map stub itself, which is why one stub object
        // can record every call the later tests check.
        for (Object service : new Object[]{TanluServiceHandler.getPoiSearch(), TanluServiceHandler.getLocationClient(),
                TanluServiceHandler.getMarkerManager(), TanluServiceHandler.getNavi(), TanluServiceHandler.getMapUIController()}) {
            assertSame(map, service);
        }
    }

    @Test
    public void cardShowsItsLifecycleAndGoesAway() {
        TanluCardViewFragment card = (TanluCardViewFragment) host.card;
        assertTrue(card.isResumed());
        assertEquals(7, card.getArguments().getInt("position"));
        assertSame(card, host.provider.getCardLifecycle());
        assertSame(card, host.provider.getMapListener());
        assertSame(card, host.provider.getLocationListener());
        // HostExample already called onPerform, so after this both lifecycle messages are in the
        // card's log.
        host.provider.getCardLifecycle().onDisable();
        assertTrue(logged("卡片2有效") && logged("卡片2无效"));
        // With no last fix, the later click on the current-position button has to run without a
        // location and without throwing.
        map.lastFix = null;
        int listeners = map.locationListeners.size();
        // Detach destroys the card's view and attach builds a new one; the count shows that this
        // pair leaves the map with one location listener fewer than before.
        activity.getSupportFragmentManager().beginTransaction().detach(card).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(card).commitNow();
        assertEquals(listeners - 1, map.locationListeners.size());
        click(R.id.demo_module_id_current); // no fix yet
        // Taken before the removal because getViewLifecycleOwner() throws once the view is gone;
        // the registry object can still be read afterwards.
        LifecycleRegistry viewLifecycle = (LifecycleRegistry) card.getViewLifecycleOwner().getLifecycle();
        int observers = viewLifecycle.getObserverCount();
        activity.getSupportFragmentManager().beginTransaction().remove(card).commitNow();
        assertEquals(observers - 1, viewLifecycle.getObserverCount());
        // Removing the card takes one more location listener off the map, two in all since the
        // test began.
        assertEquals(listeners - 2, map.locationListeners.size());
    }

    @Test
    public void locatingShowsEachFixOrItsError() {
        TextView info = activity.findViewById(R.id.demo_module_id_loc_info);
        map.fix = new MogoLocation(39.9, 116.4, 0, null, "Chaoyang");
        click(R.id.demo_module_id_loc);
        // The fix reaches the field 4000 ms after the click: at 3999 ms the field is still empty,
        // and one more millisecond shows the address.
        ShadowLooper.idleMainLooper(3999, TimeUnit.MILLISECONDS);
        assertEquals("", info.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("当前位置：Chaoyang", info.getText().toString());
        click(R.id.demo_module_id_current);
        assertEquals(39.9, map.center.lat, 0);
        assertEquals(116.4, map.center.lng, 0);
        // A fix with a nonzero error code shows its error text instead of the address once the
        // next 4000 ms step delivers it.
        map.fix = new MogoLocation(0, 0, 12, "no permission", "Chaoyang");
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals("no permission", info.getText().toString());
    }

    @Test
    public void oneMarkerWithTimeWindow() {
        click(R.id.demo_module_id_add_marker);
        Marker marker = map.markers(TAG).get(0);
        assertEquals(39.974525, marker.position.lat, 0);
        assertEquals(116.417330, marker.position.lng, 0);
        assertTrue(marker.icon instanceof Bitmap);
        marker.showInfoWindow();
        View window = marker.infoWindow;
        assertTrue(text(window, R.id.demo_module_id_iw_time).matches("\\d{8} \\d{6}"));
        // Refresh makes the marker build a new window view, so each later click reads
        // marker.infoWindow again.
        window.findViewById(R.id.demo_module_id_iw_refresh).performClick();
        assertNotSame(window, marker.infoWindow);
        marker.infoWindow.findViewById(R.id.demo_module_id_iw_navito).performClick();
        assertTrue(map.navigating);
        assertSame(marker.position, map.destination);
        marker.infoWindow.findViewById(R.id.demo_module_id_iw_navi_stop).performClick();
        assertFalse(map.navigating);
    }

    @Test
    public void tenMarkersAndBubbleImagesFromLocalServer() throws Exception {
        // The path is relative to the working directory, which is the module root in a Gradle test
        // run; this one PNG is served for every image URL.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_search_choice_point.png"));
        // Port 0 lets the system pick a free port, which getAddress() reads back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        // ImageLoaderStub sends every image URL to this host and port instead of the URL's own.
        System.setProperty("mogo.imageloader.host", "127.0.0.1:" + server.getAddress().getPort());
        try {
            click(R.id.demo_module_id_add_markers);
            List<Marker> markers = map.markers(TAG);
            assertEquals(10, markers.size());
            // ImageLoaderStub posts each result to the main looper, which Robolectric runs only
            // when idled. Each round therefore sleeps 20 ms for the fetch threads and then idles
            // the looper. The 200 rounds give the five downloads about 4 s, after which the
            // asserts run anyway.
            for (int wait = 0; wait < 200 && markers.stream().mapToInt(m -> m.iconUpdates).sum() < 5; wait++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            for (int i = 0; i < 10; i++) {
                Marker marker = markers.get(i);
                assertTrue(marker.position.lat - 39.974525 < 1 && marker.position.lng - 116.417330 < 1);
                // Even positions keep a Bitmap icon and are never updated. Odd positions get a
                // view icon that is updated once when its image arrives; marker 3, for example,
                // ends with iconUpdates 1 and an ImageView holding a drawable.
                assertEquals(i % 2 == 0, marker.icon instanceof Bitmap);
                assertEquals(i % 2, marker.iconUpdates);
                if (i % 2 == 1) assertTrue(((ImageView) marker.icon).getDrawable() != null);
            }
        } finally {
            // Delay 0 stops the server at once; it sits in finally so the port is freed even when
            // an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void clearRemovesEveryOwnedMarker() {
        map.pois.put("P1", new MogoPoiItem("Park", new MogoLatLng(39.9, 116.3)));
        // The tap starts a POI search, and the card handles its result only after the main looper
        // is idled, which adds one POI marker.
        map.tapPoi(new MogoPoi("P1", "Park"));
        ShadowLooper.idleMainLooper();
        click(R.id.demo_module_id_add_marker);
        assertEquals(2, map.markers(TAG).size());
        click(R.id.demo_module_id_clear);
        assertTrue(map.markers(TAG).isEmpty());
    }

    @Test
    public void mapControlsReachTheMap() {
        Button mode = activity.findViewById(R.id.demo_module_id_2d3d);
        mode.performClick();
        // The mode button moves the map to the next view mode, then shows and logs that mode's
        // name.
        assertEquals(EnumMapUI.CarUP_2D, map.mode);
        assertEquals("CarUP_2D", mode.getText().toString());
        assertTrue(logged("CarUP_2D"));
        click(R.id.demo_module_id_day_light);
        assertEquals(EnumMapUI.Type_Light, map.mode);
        click(R.id.demo_module_id_day_night);
        assertEquals(EnumMapUI.Type_Night, map.mode);
        click(R.id.demo_module_id_traffic);
        assertFalse(map.trafficEnabled);
        click(R.id.demo_module_id_traffic);
        assertTrue(map.trafficEnabled);
        int zoom = map.zoom;
        click(R.id.demo_module_id_zoom_in);
        assertEquals(zoom + 1, map.zoom);
        click(R.id.demo_module_id_zoom_out);
        assertEquals(zoom, map.zoom);
        click(R.id.demo_module_id_display_overlay);
        assertTrue(map.overview);
        // Unlocking first lets the next assert show that reverse lock locks the map again and also
        // ends the overview.
        map.lock(false);
        click(R.id.demo_module_id_reverse_lock);
        assertTrue(map.locked && !map.overview);
    }

    @Test
    public void naviStartsInverseToCheckboxAndStops() {
        click(R.id.demo_module_id_start_navi);
        // With the checkbox unchecked the card asks for real navigation; checking it asks for the
        // other kind.
        assertTrue(map.navigating && map.realNavi);
        ((CheckBox) activity.findViewById(R.id.demo_module_id_navi_mode)).setChecked(true);
        click(R.id.demo_module_id_start_navi);
        assertTrue(map.navigating && !map.realNavi);
        click(R.id.demo_module_id_stop_navi);
        assertFalse(map.navigating);
    }

    @Test
    public void poiTapEndsInOnePoiMarker() {
        map.pois.put("P1", new MogoPoiItem("Park", new MogoLatLng(39.9, 116.3)));
        map.pois.put("P2", new MogoPoiItem("Museum", new MogoLatLng(39.8, 116.2)));
        map.tapPoi(new MogoPoi("P1", "Park"));
        // The toast shows at tap time, before the search result is handled.
        assertEquals("Park", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        Marker park = map.markers(TAG).get(0);
        assertEquals("Park", text(park.infoWindow, R.id.demo_module_id_iw_poi_title));
        // An id that the map's POI table lacks leaves the park marker as it was.
        map.tapPoi(new MogoPoi("P0", "Nowhere"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(park), map.markers(TAG));
        map.tapPoi(new MogoPoi("P2", "Museum"));
        ShadowLooper.idleMainLooper();
        // A found POI replaces the previous POI marker instead of adding a second one.
        Marker museum = map.markers(TAG).get(0);
        assertEquals(List.of(museum), map.markers(TAG));
        // Navigating from a POI window sends the map to that POI, hides the window and removes the
        // marker.
        museum.infoWindow.findViewById(R.id.demo_module_id_iw_poi_navito).performClick();
        assertEquals(39.8, map.destination.lat, 0);
        assertNull(museum.infoWindow);
        assertTrue(map.markers(TAG).isEmpty());
    }

    @Test
    public void mapEventsReachTheCard() {
        // HostExample's map.loaded() reached the card's map listener, which logged this message.
        assertTrue(logged("地图加载事件"));
        click(R.id.demo_module_id_add_marker);
        assertTrue(map.markers(TAG).get(0).tap());
    }

    @Test
    public void windowButtonsWithoutNaviOnlyHideThePoiMarker() {
        click(R.id.demo_module_id_add_marker);
        Marker marker = map.markers(TAG).get(0);
        // This adapter is built with null for its last two arguments; the checks below show that
        // its buttons then set no navigation.
        marker.setInfoWindowAdapter(new TanluInfoWindowAdapter(activity, null, null));
        // Cleared so that the final check proves no button set a destination.
        map.destination = null;
        marker.showInfoWindow();
        marker.infoWindow.findViewById(R.id.demo_module_id_iw_navito).performClick();
        marker.infoWindow.findViewById(R.id.demo_module_id_iw_navi_stop).performClick();
        // Giving the marker a POI item makes the next window the POI layout, with its own navigate
        // button.
        marker.setObject(new MogoPoiItem("Park", new MogoLatLng(39.9, 116.3)));
        marker.showInfoWindow();
        marker.infoWindow.findViewById(R.id.demo_module_id_iw_poi_navito).performClick();
        assertNull(map.destination);
        assertTrue(map.markers(TAG).isEmpty());
    }
}
