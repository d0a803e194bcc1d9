/*
 * The map view of the location screens: the map SDK's MapView with a touch listener that sees
 * every gesture before the map does (the screens pick a new place when a touch ends), and the
 * camera centre in millionths of a degree.
 */
package com.yuntongxun.plugin.location.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class RongXinMapView extends MapView {
    /** Zoom level that the screens start at before the first fix or point arrives. */
    public static final float DEFAULT_ZOOM = 16f;

    private OnTouchListener mMapViewOnTouchListener;

    public RongXinMapView(Context context) {
        super(context);
    }

    public RongXinMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RongXinMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the start zoom; the camera target stays where it is. */
    public void init() {
        getMap().moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
    }

    public void setMapViewOnTouchListener(OnTouchListener listener) {
        mMapViewOnTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener only watches: what it returns does not stop the map from panning.
        if (mMapViewOnTouchListener != null) {
            mMapViewOnTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Latitude of the camera target in millionths of a degree (39.908 gives 39908000). */
    public int getMapCenterX() {
        CameraPosition position = getMap().getCameraPosition();
        return position == null || position.target == null ? 0 : (int) Math.round(position.target.latitude * 1E6);
    }

    /** Longitude of the camera target in millionths of a degree. */
    public int getMapCenterY() {
        CameraPosition position = getMap().getCameraPosition();
        return position == null || position.target == null ? 0 : (int) Math.round(position.target.longitude * 1E6);
    }
}
