/*
 * Picks a new map location when a touch ends on the map. On finger-up, and only while the screen's
 * touch flag is set, it moves the pick marker to the center, saves the camera target as the new
 * center and asks for nearby places. It then shows the progress indicator until that lookup
 * replies.
 */
package com.yuntongxun.plugin.location.ui;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.location.R;

import app.core.Logger6;

public final class MapTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        Logger6.logVerboseTagged("RongXin.RongXinProxyUI", "onMapViewOnTouch event " + paramMotionEvent.getAction());
        // Action 1 is MotionEvent.ACTION_UP, so down and move events only produce the log line
        // above.
        if (1 == paramMotionEvent.getAction() && RongXinProxyUI.isOnTouch(proxyUI)) {
            proxyUI.updatePickPoiCenter();

            // mMapCenterX holds the latitude and mMapCenterY holds the longitude of the camera
            // target.
            proxyUI.mMapCenterX = RongXinProxyUI.getTencentMap(proxyUI).getCameraPosition().target.latitude;
            proxyUI.mMapCenterY = RongXinProxyUI.getTencentMap(proxyUI).getCameraPosition().target.longitude;
            proxyUI.showNearByLocation((float) proxyUI.mMapCenterX, (float) proxyUI.mMapCenterY, "", proxyUI.getString(R.string.location_selected));

            RongXinProxyUI.getInitProcessDialog(proxyUI).setVisibility(View.VISIBLE);
        }

        // Returning false leaves the event unconsumed, so the map still handles pans and zooms
        // itself.
        return false;
    }

    final RongXinProxyUI proxyUI;

    public MapTouchListener(RongXinProxyUI rongxin) {
        proxyUI = rongxin;
    }
}
