/*
 * Recenters the location-share map on the host's current location when clicked. Nothing happens
 * until the host has a current location.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;

public final class LocationShareClickListener implements View.OnClickListener {
    final LocationShareActivity host;

    public LocationShareClickListener(LocationShareActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (LocationShareActivity.getCurrentLocation(host) != null) {
            host.moveCameraToLocation(LocationShareActivity.getCurrentLocation(host), false);
        }
    }
}
