/*
 * Handles reverse-geocode replies for the map screen and turns them into the list shown by the POI
 * adapter. Both success and failure hide the progress indicator first. On success, when the screen
 * is not in view mode, the send control is re-enabled one second later. The shared nearby-location
 * entry gets the recommended address and goes first in the cleared adapter, followed by one entry
 * for each returned POI.
 */
package com.yuntongxun.plugin.location.ui;

import android.view.View;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.ArrayList;
import java.util.List;

import app.core.Logger6;
import app.core.LogHelper;
import app.core.NearbyLocation;

public final class ReverseGeocodeListener implements HttpResponseListener {

    @Override
    public final void onFailure(int arg0, String arg1, Throwable arg2) {
        RongXinProxyUI.getInitProcessDialog(proxyUI).setVisibility(View.GONE);
        Logger6.logDebugTagged("RongXin.RongXinProxyUI", arg1);
    }

    @Override
    public final void onSuccess(int arg0, Object arg1) {
        Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;

        // Hidden before the null and view-mode checks, so the spinner clears even when nothing
        // else is updated.
        RongXinProxyUI.getInitProcessDialog(proxyUI).setVisibility(View.GONE);
        if (null == obj) {
            return;
        }
        // In view mode the result is dropped after hiding the spinner, so neither the send control
        // nor the list changes.
        if (proxyUI.mViewMode) {
            return;
        }
        // The control is turned back on after a 1000 ms delay through ReEnableRunnable, not right
        // away.
        RongXinProxyUI.getLocationSend(proxyUI).postDelayed(new ReEnableRunnable(this), 1000);
        if (obj.result != null && obj.result.formatted_addresses != null) {
            LogHelper.appendAndLog(new StringBuilder("arg0 "), obj.result.formatted_addresses.recommend,
                    "RongXin.RongXinProxyUI");
            // The recommended formatted address fills both title and address of the shared entry.
            // If it is absent, the entry keeps whatever values it already had.
            RongXinProxyUI.getNearByLocation(proxyUI).title = obj.result.formatted_addresses.recommend;
            RongXinProxyUI.getNearByLocation(proxyUI).address = obj.result.formatted_addresses.recommend;
        }

        // Clearing first and then adding the shared entry keeps it at the top, with the POIs
        // listed after it.
        RongXinProxyUI.getPoiAdapter(proxyUI).clear();


        RongXinProxyUI.getPoiAdapter(proxyUI).addItem(RongXinProxyUI.getNearByLocation(proxyUI));
        List<NearbyLocation> nearByPois = new ArrayList<NearbyLocation>();
        // With no result or no POI list, an empty list is passed on, so the adapter holds only the
        // shared entry.
        if (obj.result != null && null != obj.result.pois) {
            NearbyLocation nearByPoi = null;
            for (Poi poi : obj.result.pois) {
                nearByPoi = new NearbyLocation();
                nearByPoi.title = poi.title;

                nearByPoi.address = poi.address;
                nearByPoi.location = poi.latLng;
                nearByPois.add(nearByPoi);
            }
        }
        RongXinProxyUI.getPoiAdapter(proxyUI).addItems(nearByPois);
    }

    final RongXinProxyUI proxyUI;

    public ReverseGeocodeListener(RongXinProxyUI rongxin) {
        proxyUI = rongxin;
    }
}
