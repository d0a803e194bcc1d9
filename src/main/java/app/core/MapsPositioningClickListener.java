/*
 * Click listener that takes the held MapsActivity out of search mode by calling
 * setSearchMode(false) each time the attached view is clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.location.ui.googleMap.MapsActivity;

public final class MapsPositioningClickListener implements View.OnClickListener {

    final MapsActivity mapsActivity;

    public MapsPositioningClickListener(MapsActivity activity) {
        mapsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int data = MapsActivity.POSITIONING_DATA;
        mapsActivity.setSearchMode(false);
    }
}
