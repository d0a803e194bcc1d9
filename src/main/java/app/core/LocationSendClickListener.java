/*
 * Handles the send button of MapsActivity. With a nearby location selected, it returns that
 * location's label, latitude and longitude as extras with RESULT_OK. Otherwise it returns
 * RESULT_CANCELED. Either way the activity finishes.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.location.ui.googleMap.MapsActivity;

public final class LocationSendClickListener implements View.OnClickListener {
    final MapsActivity activity;

    public LocationSendClickListener(final MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Logger6.logVerboseTagged("---", "mLocationSend onClick:" + MapsActivity.getNearByLocation(this.activity) + ",mTencentMap:" + MapsActivity.getMap(this.activity));

        if (MapsActivity.getNearByLocation(this.activity) != null) {
            final Intent intent = new Intent();

            String title;
            // The title is preferred, and a null or empty title falls back to the address.
            if (MapsActivity.getNearByLocation(this.activity).title != null && !MapsActivity.getNearByLocation(this.activity).title.equals("")) {
                title = MapsActivity.getNearByLocation(this.activity).title;
            }
            else {
                title = MapsActivity.getNearByLocation(this.activity).address;
            }
            intent.putExtra("com.yuntongxun.rongxin.location_addr", title);
            intent.putExtra("com.yuntongxun.rongxin.location_lat", MapsActivity.getNearByLocation(this.activity).location.latitude);
            intent.putExtra("com.yuntongxun.rongxin.location_lng", MapsActivity.getNearByLocation(this.activity).location.longitude);
            // toUri(1) uses Intent.URI_INTENT_SCHEME, so the log shows the extras in intent-URI
            // form.
            Logger6.logVerboseTagged("---", "mLocationSend intent:" + intent.toUri(1));
            // -1 is Activity.RESULT_OK; the 0 used below is RESULT_CANCELED and carries no data.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
