/*
 * Prepares a conference activity for a full-screen layout, then tracks the device angle and snaps
 * a shared page orientation value held by ConferenceService to 0, 90 or 270. The constructor runs
 * once for its effects on the activity window. onOrientationChanged is driven by the sensor and
 * only ever writes the shared field, never the activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;

/**
 * This listener for detects the orientation of the screen. It should be attach to an activity
 */
public final class ScreenOrientationListener extends OrientationEventListener {

    private Activity mActivity;

    public ScreenOrientationListener(NewAVDConfActivity context) {

        // Sensor readings use the normal delay. No callbacks arrive until enable() is called on
        // this listener, and the constructor doesn't call it.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);

        mActivity = context;

        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Passes the current configuration to the activity's handler so it is handled right away
        // rather than waiting for a real change.
        if (mActivity instanceof NewAVDConfActivity) {
            ((NewAVDConfActivity) mActivity).onConfigurationChanged(mActivity.getResources().getConfiguration());
        }

        // The keyboard is hidden only when a focused view with a window token exists; otherwise
        // this step is skipped.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = mActivity.getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // Passing the flag as both value and mask turns on full screen without touching the other
        // window flags.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // pageTagOrientation only snaps to 0, 90 or 270 when the device is close to one of those angles
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        } else if (orientation > 358 || orientation < 2) {
            // Readings run from 0 to 359, so this band covers only 359, 0 and 1; the bands 89 to
            // 91 and 269 to 271 are just as narrow. A reading of 95, or anything near 180, falls
            // to the last branch and leaves the shared value unchanged.
            if (ConferenceService.getInstance().pageTagOrientation != 0) {
                ConferenceService.getInstance().pageTagOrientation = 0;
            }
            return;
        } else if (orientation > 88 && orientation < 92) {
            if (ConferenceService.getInstance().pageTagOrientation != 90) {
                ConferenceService.getInstance().pageTagOrientation = 90;
            }
            return;
        } else if (orientation > 268 && orientation < 272) {
            if (ConferenceService.getInstance().pageTagOrientation != 270) {
                ConferenceService.getInstance().pageTagOrientation = 270;
            }
            return;
        } else {
            return;
        }
    }
}
