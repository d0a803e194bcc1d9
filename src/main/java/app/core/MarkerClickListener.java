/*
 * Marker taps on the location maps. The tap is kept from the map, so it neither opens a bubble
 * nor moves the camera; the tapped marker is drawn above the others, and on the shared-location
 * screen its owner's account (the marker's tag) is shown in the title.
 */
package app.core;

import android.app.Activity;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public final class MarkerClickListener implements TencentMap.OnMarkerClickListener {
    final Activity activity;
    private static float topZIndex;

    public MarkerClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == null) {
            return true;
        }
        // Above every other marker: one more than the highest z-index the map has seen.
        marker.setZIndex(++topZIndex);
        TextView title = (TextView) activity.findViewById(com.yuntongxun.plugin.im.R.id.loc_title_tv);
        Object account = marker.getTag();
        if (title != null && account != null) {
            title.setText(String.valueOf(account));
        }
        return true;
    }
}
