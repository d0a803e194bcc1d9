/*
 * Handles a tap on a search result in the map screen. The tapped NearbyLocation is looked up
 * through the activity's search adapter, and its position then drives marker placement, an address
 * lookup and hiding the keyboard.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.yuntongxun.plugin.location.ui.googleMap.MapsActivity;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final MapsActivity mapsActivity;

    public SearchResultClickListener(final MapsActivity instance_MapsActivity) {
        this.mapsActivity = instance_MapsActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final NearbyLocation nearbyLocation = MapsActivity.getSearchAdapter(this.mapsActivity).getItem(position);
        // A null item leaves the map untouched.
        if (nearbyLocation != null) {
            this.mapsActivity.setSearchMode(true);
            final LatLng location = nearbyLocation.location;
            // The stored coordinate uses the Tencent LatLng type, while the marker and address
            // calls take the Google Maps type, so latitude and longitude are copied across.
            final com.google.android.gms.maps.model.LatLng latLng =
                    new com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude);
            this.mapsActivity.showDraggableMarker(latLng);
            this.mapsActivity.fetchAddress(latLng);
            this.mapsActivity.hideKeyboard();
        }
    }
}
