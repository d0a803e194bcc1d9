/*
 * Handles a tap in the nearby-places list of MapsActivity. It puts the activity into search mode,
 * stores the chosen place, moves the draggable marker to that place, and marks the row as selected
 * in the adapter.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.yuntongxun.plugin.location.ui.googleMap.MapsActivity;

public final class MapItemClickListener implements AdapterView.OnItemClickListener {

    final MapsActivity activity;

    public MapItemClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every item in the place adapter is a NearbyLocation.
        NearbyLocation item = MapsActivity.getPoiAdapter(activity).getItem(position);
        activity.setSearchMode(true);
        MapsActivity.setNearByLocation(activity, item);
        // The stored location is the other map library's LatLng, so it is rebuilt field by field
        // as the LatLng type that showDraggableMarker accepts.
        LatLng pos = item.location;
        com.google.android.gms.maps.model.LatLng position2 =
                new com.google.android.gms.maps.model.LatLng(pos.latitude, pos.longitude);
        activity.showDraggableMarker(position2);
        // The selection is set last, after the marker has moved.
        MapsActivity.getPoiAdapter(activity).setSelectedPosition(position);
    }
}
