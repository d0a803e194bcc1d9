/*
 * Handles the map screen's search view. Expanding it switches the activity into search mode.
 * Submitting a query hides the suggestion adapter, geocodes the text and asks the activity for
 * places near the first match.
 */
package app.core;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.yuntongxun.plugin.location.ui.SearchViewNotRealTimeHelper;
import com.yuntongxun.plugin.location.ui.googleMap.MapsActivity;

public final class MapsSearchListener implements SearchViewNotRealTimeHelper.OnSearchViewActionListener {
    final MapsActivity activity;

    public MapsSearchListener(MapsActivity mapsActivity) {
        this.activity = mapsActivity;
    }

    @Override
    public final void onSearchExpanded() {
        int positioningData = MapsActivity.POSITIONING_DATA;
        this.activity.setSearchMode(true);
    }

    @Override
    public final void onQuerySubmitted(String str) {
        if (MapsActivity.getSearchAdapter(this.activity) != null) {
            MapsActivity.getSearchAdapter(this.activity).clear();
        }
        MapsActivity mapsActivity = this.activity;
        Geocoder geocoder = new Geocoder(mapsActivity);
        try {
            // Up to five matches are requested but only the first is used. An empty result makes
            // get(0) throw, and that, like a geocoder failure, is caught and logged, so the query
            // then does nothing.
            Address address = geocoder.getFromLocationName(str, 5).get(0);
            // The double coordinates are narrowed to float before the request.
            mapsActivity.requestNearbyPlaces(1, (float) address.getLatitude(), (float) address.getLongitude());
        } catch (Exception e) {
            Log.e("MapsActivityExceptions", "" + e.toString());
        }
    }
}
