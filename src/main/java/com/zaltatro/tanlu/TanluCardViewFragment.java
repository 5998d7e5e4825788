/*
 * Presents a map-control card whose buttons drive markers, map mode, zoom, traffic, centering and
 * navigation through the shared services in TanluServiceHandler, which must be initialised before
 * initViews runs. The fragment also receives map, POI-search and location callbacks. A tapped POI
 * starts an ID search, and its result replaces a single POI marker that opens an info window.
 * Location updates refresh mLocation, which the center button reads. Every marker this card adds
 * is tagged with TanluConstants.TAG, so the clear button removes them together, and onDestroyView
 * detaches the presenter observer and the location listeners.
 */
package com.zaltatro.tanlu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mogo.commons.mvp.IView;
import com.mogo.commons.mvp.MvpFragment;
import com.mogo.commons.mvp.Presenter;
import com.mogo.map.MogoLatLng;
import com.mogo.map.listener.IMogoMapListener;
import com.mogo.map.location.IMogoLocationListener;
import com.mogo.map.location.MogoLocation;
import com.mogo.map.marker.IMogoMarker;
import com.mogo.map.marker.IMogoMarkerClickListener;
import com.mogo.map.marker.MogoMarkerOptions;
import com.mogo.map.model.MogoPoi;
import com.mogo.map.search.geo.MogoPoiItem;
import com.mogo.map.search.poisearch.IMogoPoiSearchListener;
import com.mogo.map.search.poisearch.MogoPoiResult;
import com.mogo.map.uicontroller.EnumMapUI;
import com.mogo.service.module.IMogoModuleLifecycle;
import com.mogo.utils.TipToast;
import com.mogo.utils.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TanluCardViewFragment extends MvpFragment<IView, Presenter<IView>>
        implements IView, IMogoMarkerClickListener,
        IMogoModuleLifecycle, IMogoMapListener,
        IMogoPoiSearchListener, IMogoLocationListener {

    private static final String TAG = "TanluCardViewFragment";

    private TextView mLoc;
    private CheckBox mNaviMode;
    private Button m2D3D;
    /**
     * Shows the address or the location error text; it is written only by onLocationChanged.
     */
    private TextView mLocInfo;

    /**
     * Holds the marker for the latest POI search result; each new result destroys it and replaces
     * it.
     */
    private IMogoMarker mPoiMarker;
    private IMogoMarker mLastClickedMarker;

    private Bitmap mMarkerIcon;
    private Bitmap mClickedMarkerIcon;

    private Button mAddMarker;
    private Button mAddMarkers;

    /**
     * One adapter is shared by every marker this card creates, so all of them render through the
     * same info-window logic.
     */
    private TanluInfoWindowAdapter mInfoWindowAdapter;

    /**
     * Seeded from the last known location, then overwritten by both location callbacks; it stays
     * null until a fix arrives, which the center button checks.
     */
    private MogoLocation mLocation;
    private IMogoLocationListener mLocationListener;

    /**
     * Read from the "position" argument and used only in the destroy log.
     */
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.tanlu_module_card_view;
    }

    @Override
    protected void initViews() {
        position = getArguments().getInt("position");
        mNaviMode = findViewById(R.id.demo_module_id_navi_mode);
        // Registers this fragment for search results, so searches started in onPOIClick land in
        // onPoiItemSearched.
        TanluServiceHandler.getPoiSearch().setPoiSearchListener(this);
        mLocation = TanluServiceHandler.getLocationClient().getLastKnowLocation();
        m2D3D = findViewById(R.id.demo_module_id_2d3d);
        mLocInfo = findViewById(R.id.demo_module_id_loc_info);
        mLoc = findViewById(R.id.demo_module_id_loc);
        mLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts location updates at a 4000 ms interval (4 * 1000L).
                TanluServiceHandler.getLocationClient().start(4 * 1000L);
            }
        });
        mInfoWindowAdapter = new TanluInfoWindowAdapter(getContext(), TanluServiceHandler.getNavi(), TanluServiceHandler.getImageloader());

        // Decoded once here and reused as the icon for every bitmap marker, including the POI
        // marker.
        mMarkerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_search_poi_location);
        mClickedMarkerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_search_choice_point);


        mAddMarker = findViewById(R.id.demo_module_id_add_marker);
        mAddMarker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single marker at a fixed coordinate, tagged so that clear removes it.
                MogoMarkerOptions mogoMarkerOptions = new MogoMarkerOptions()
                        .icon(mMarkerIcon)
                        .latitude(39.974525).owner(TanluConstants.TAG)
                        .longitude(116.417330);
                IMogoMarker marker = TanluServiceHandler.getMarkerManager().addMarker(TanluConstants.TAG, mogoMarkerOptions);
                // The adapter and click listener are attached after creation, because addMarker
                // returns the live marker.
                marker.setInfoWindowAdapter(mInfoWindowAdapter);
                marker.setOnMarkerClickListener(TanluCardViewFragment.this);
            }
        });

        mAddMarkers = findViewById(R.id.demo_module_id_add_markers);
        mAddMarkers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MogoMarkerOptions> list = new ArrayList<>();
                // Ten markers, each offset by a random value in [0, 1) degrees on both axes;
                // latitude, for example, falls within [39.974525, 40.974525).
                for (int i = 0; i < 10; i++) {
                    MogoMarkerOptions mogoMarkerOptions = new MogoMarkerOptions()
                            .owner(TanluConstants.TAG)
                            .latitude(39.974525 + new Random().nextDouble())
                            .longitude(116.417330 + new Random().nextDouble());
                    // alternate between the plain bitmap icon and the bubble view icon
                    if (i % 2 == 0) {
                        mogoMarkerOptions.icon(mMarkerIcon);
                    } else {
                        // Odd indices get the bubble view, whose image loads later and is
                        // re-applied through the options' observers.
                        mogoMarkerOptions.icon(mInfoWindowAdapter.getMarkerView(mogoMarkerOptions));
                    }
                    list.add(mogoMarkerOptions);
                }

                List<IMogoMarker> iMogoMarkers = TanluServiceHandler.getMarkerManager().addMarkers(TanluConstants.TAG,
                        list, true);
                // Each returned marker gets the same adapter and listener as a single added
                // marker.
                for (IMogoMarker iMogoMarker : iMogoMarkers) {
                    iMogoMarker.setInfoWindowAdapter(mInfoWindowAdapter);
                    iMogoMarker.setOnMarkerClickListener(TanluCardViewFragment.this);
                }
            }
        });

        findViewById(R.id.demo_module_id_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every marker added under the tag, including the POI marker.
                TanluServiceHandler.getMarkerManager().removeMarkers(TanluConstants.TAG);
            }
        });

        m2D3D.setOnClickListener(new View.OnClickListener() {

            // This field lives in the listener, so the mode persists between clicks; the first
            // click applies NorthUP_2D.next(), and the button text then shows the mode just
            // applied.
            private EnumMapUI ui = EnumMapUI.NorthUP_2D;

            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().changeMapMode(ui = ui.next());
                m2D3D.setText(ui.toString());
            }
        });

        findViewById(R.id.demo_module_id_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No fix yet: nothing to center on.
                if (mLocation == null) return;
                TanluServiceHandler.getMapUIController().moveToCenter(new MogoLatLng(mLocation.getLatitude(), mLocation.getLongitude()));
            }
        });

        findViewById(R.id.demo_module_id_start_navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked box passes false and an unchecked box passes true.
                TanluServiceHandler.getNavi().startNavi(!mNaviMode.isChecked());
            }
        });

        findViewById(R.id.demo_module_id_stop_navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanluServiceHandler.getNavi().stopNavi();
            }
        });

        findViewById(R.id.demo_module_id_traffic).setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first click sends false and later clicks alternate.
            private boolean enable = true;

            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().setTrafficEnabled(enable = !enable);
            }
        });

        findViewById(R.id.demo_module_id_zoom_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().changeZoom(true);
            }
        });

        findViewById(R.id.demo_module_id_zoom_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().changeZoom(false);
            }
        });

        findViewById(R.id.demo_module_id_day_light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().changeMapMode(EnumMapUI.Type_Light);
            }
        });

        findViewById(R.id.demo_module_id_day_night).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().changeMapMode(EnumMapUI.Type_Night);
            }
        });

        findViewById(R.id.demo_module_id_display_overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().displayOverview();
            }
        });

        findViewById(R.id.demo_module_id_reverse_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanluServiceHandler.getMapUIController().recoverLockMode();
            }
        });

        // The listener is kept in a field so onDestroyView can remove it; it only stores the
        // location and never touches mLocInfo.
        TanluServiceHandler.getLocationClient().addLocationListener(mLocationListener = new IMogoLocationListener() {

            @Override
            public void onLocationChanged(MogoLocation location) {
                mLocation = location;
                Logger.d(TAG, "demo模块定位，定位间隔4s");
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observation is tied to the view lifecycle, added once the view exists and removed in
        // onDestroyView.
        getViewLifecycleOwner().getLifecycle().addObserver(mPresenter);
    }

    @Override
    public boolean onMarkerClicked(IMogoMarker marker) {
        // Reports every marker click as handled without acting on it.
        return true;
    }

    @NonNull
    @Override
    protected Presenter createPresenter() {
        // An empty subclass adds nothing to the base presenter.
        return new Presenter<IView>(this) {
        };
    }

    @Override
    public void onPerform() {
        Logger.d(TAG, "卡片2有效");
    }

    @Override
    public void onDisable() {
        Logger.d(TAG, "卡片2无效");

    }

    @Override
    public void onMapLoaded() {
        Logger.d(TAG, "地图加载事件");
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public void onPOIClick(MogoPoi poi) {
        if (poi != null) {
            TipToast.shortTip(poi.getName());
            // The asynchronous ID search answers in onPoiItemSearched; a null POI starts no
            // search.
            TanluServiceHandler.getPoiSearch().searchPOIIdAsyn(poi.getPoiId());
        }
    }

    @Override
    public void onPoiSearched(MogoPoiResult mogoPoiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(MogoPoiItem mogoPoiItem, int i) {
        // A null result keeps the previous POI marker.
        if (mogoPoiItem == null) return;
        // Destroying the old marker first keeps at most one POI marker on the map.
        if (mPoiMarker != null) {
            mPoiMarker.destroy();
        }
        mPoiMarker = TanluServiceHandler.getMarkerManager().addMarker(TanluConstants.TAG, new MogoMarkerOptions()
                .longitude(mogoPoiItem.getPoint().lng)
                .latitude(mogoPoiItem.getPoint().lat)
                .icon(mMarkerIcon));
        //设置标识Object
        if (mPoiMarker != null) {
            mPoiMarker.setInfoWindowAdapter(mInfoWindowAdapter);
            // Attaching the MogoPoiItem makes the adapter's instanceof check choose the POI layout
            // with the title and navigate button.
            mPoiMarker.setObject(mogoPoiItem);
            //显示信息窗体
            mPoiMarker.showInfoWindow();
        }
    }

    @Override
    public void onLocationChanged(MogoLocation mogoLocation) {
        mLocation = mogoLocation;
        Logger.i(TAG, "接受到的地图模块定位信息");
        // mLocInfo is assigned in initViews, so updates that arrive before the views exist only
        // store the location.
        if (mLocInfo != null) {
            // Error code 0 shows the address; any other code shows the error text.
            if (mogoLocation.getErrCode() == 0) {
                mLocInfo.setText("当前位置：" + mogoLocation.getAddress());
            } else {
                mLocInfo.setText(mogoLocation.getErrInfo());
            }
        }
    }


    @Override
    public void onMapClick(MogoLatLng mogoLatLng) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onMapModeChanged(EnumMapUI enumMapUI) {
        Logger.d(TAG, enumMapUI.name());
    }

    @Override
    public void onDestroyView() {
        Logger.w(TAG, "onDestroyView position=" + position);
        super.onDestroyView();
        getViewLifecycleOwner().getLifecycle().removeObserver(mPresenter);
        TanluServiceHandler.getLocationClient().removeLocationListener(this);
        // Detaching the anonymous listener stops it from writing into this fragment after its view
        // is gone.
        TanluServiceHandler.getLocationClient().removeLocationListener(mLocationListener);
        if (mLastClickedMarker != null) {
            mLastClickedMarker.destroy();
            mLastClickedMarker = null;
        }
    }
}
