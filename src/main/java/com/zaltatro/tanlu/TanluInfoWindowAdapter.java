/*
 * Builds the views the map shows for markers. getInfoWindow picks a layout from the marker's
 * attached object. A MogoPoiItem gets a title and a navigate button that also hides and removes
 * the marker; anything else gets a timestamp, a refresh button and start and stop navigation
 * buttons. getMarkerView returns a bubble icon view at once, loads its picture asynchronously and
 * pushes it back to the marker options when loading completes. Navigation goes through the
 * IMogoNavi given to the constructor and is skipped when that is null.
 */
package com.zaltatro.tanlu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mogo.map.marker.IMogoInfoWindowAdapter;
import com.mogo.map.marker.IMogoMarker;
import com.mogo.map.marker.MogoMarkerOptions;
import com.mogo.map.navi.IMogoNavi;
import com.mogo.map.navi.MogoNaviConfig;
import com.mogo.map.search.geo.MogoPoiItem;
import com.mogo.service.imageloader.IMogoImageLoaderListener;
import com.mogo.service.imageloader.IMogoImageloader;
import com.mogo.service.imageloader.MogoImageView;
import com.mogo.utils.WindowUtils;
import com.mogo.utils.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TanluInfoWindowAdapter implements IMogoInfoWindowAdapter {

    private static final String TAG = "TanluInfoWindowAdapter";

    /**
     * Used for inflating layouts and for converting dp to pixels.
     */
    private Context mContext;

    private IMogoNavi mNavi;
    private IMogoImageloader mImageloader;

    public TanluInfoWindowAdapter(Context context, IMogoNavi navi, IMogoImageloader imageloader) {
        mContext = context;
        mNavi = navi;
        mImageloader = imageloader;
    }

    @Override
    public View getInfoWindow(final IMogoMarker marker) {
        // instanceof is false for a null object, so markers without an attached object get the
        // generic layout.
        if (marker.getObject() instanceof MogoPoiItem) {
            // Inflated with no parent on every call, so each call returns a fresh view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.tanlu_module_poi_info_window, null);
            renderPoiView(view, marker, (MogoPoiItem) marker.getObject());
            return view;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.tanlu_module_info_window, null);
            renderView(view, marker);
            return view;
        }


    }

    private void renderView(View view, final IMogoMarker marker) {
        TextView textView = view.findViewById(R.id.demo_module_id_iw_time);
        Button bt = view.findViewById(R.id.demo_module_id_iw_refresh);
        // The time is taken when the view is rendered and stays fixed until the window is rendered
        // again.
        textView.setText(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.showInfoWindow();
            }
        });

        Button buttonNaviTo = view.findViewById(R.id.demo_module_id_iw_navito);
        buttonNaviTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates to the marker's position with a default config.
                if (mNavi != null) mNavi.naviTo(marker.getPosition(), new MogoNaviConfig());
            }
        });

        Button buttonStopNavi = view.findViewById(R.id.demo_module_id_iw_navi_stop);
        buttonStopNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNavi != null) mNavi.stopNavi();
            }
        });
    }

    private void renderPoiView(View view, final IMogoMarker marker, final MogoPoiItem poiItem) {
        TextView textView = view.findViewById(R.id.demo_module_id_iw_poi_title);
        textView.setText(poiItem.getTitle());

        Button buttonNaviTo = view.findViewById(R.id.demo_module_id_iw_poi_navito);
        buttonNaviTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts before the window is hidden and the marker removed, so the
                // position is read while the marker still exists.
                if (mNavi != null) mNavi.naviTo(marker.getPosition(), new MogoNaviConfig());
                marker.hideInfoWindow();
                marker.remove();
            }
        });
    }

    /**
     * Returns before the image loads; the options object is captured, so it must remain the one
     * the marker observes.
     */
    public View getMarkerView(final MogoMarkerOptions options) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.tanlu_module_bubble_marker, null);

        MogoImageView imageView = view.findViewById(R.id.icon);

        // The image is requested at 50 dp square, converted to pixels for the current density.
        mImageloader.displayImage("http://imgnews.gmw.cn/attachement/jpg/site2/20191229/00d86176ed0b1f71f4580f.jpg",
                imageView,
                WindowUtils.dip2px(mContext, 50), WindowUtils.dip2px(mContext, 50),
                new IMogoImageLoaderListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted(Bitmap bitmap) {
                        Logger.d(TAG, "loaded.");
                        // re-apply the view as icon so observers redraw the marker with the loaded image
                        options.icon(view);
                        options.notifyObservers();
                    }

                    // A failed load is ignored, and the bubble keeps its unloaded image.
                    @Override
                    public void onFailure(Exception e) {
                    }
                });

        return view;
    }

}
