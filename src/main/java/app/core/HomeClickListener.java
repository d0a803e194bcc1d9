/*
 * The title bar's home button of the map screens. On the Google map screen it leaves without a
 * result; on the shared-location screen it only leaves the page: the room, the location updates
 * and the markers stay, so sharing goes on in the background.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;
import com.yuntongxun.plugin.location.ui.googleMap.MapsActivity;

public final class HomeClickListener implements View.OnClickListener {
    final MapsActivity mapsActivity;
    final LocationShareActivity shareActivity;

    public HomeClickListener(MapsActivity activity) {
        this.mapsActivity = activity;
        this.shareActivity = null;
    }

    public HomeClickListener(LocationShareActivity activity) {
        this.mapsActivity = null;
        this.shareActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (shareActivity != null) {
            LocationShareActivity.setNotFinish(shareActivity, true);
            shareActivity.finish();
            return;
        }
        mapsActivity.setResult(Activity.RESULT_CANCELED);
        mapsActivity.finish();
    }
}
