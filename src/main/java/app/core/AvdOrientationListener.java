/*
 * Reports device rotation to an AVDConfActivity through AVDConfActivity.updateOrientation,
 * snapping sensor angles to 0, 90 or 270 degrees.
 */
package app.core;

import android.view.OrientationEventListener;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class AvdOrientationListener extends OrientationEventListener {
    final AVDConfActivity activity;

    public AvdOrientationListener(AVDConfActivity activity, AVDConfActivity context) {
        super(context, 3);
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, for example when the device lies
        // flat.
        if (orientation == -1) {
            return;
        }
        // Only narrow windows count. 359 to 1 gives 0, 89 to 91 gives 90, and 269 to 271 gives
        // 270. Any other angle, including 180, makes no call.
        if (orientation > 358 || orientation < 2) {
            AVDConfActivity.updateOrientation(this.activity, 0);
        } else if (orientation <= 88 || orientation >= 92) {
            if (orientation <= 268 || orientation >= 272) {
                return;
            }
            AVDConfActivity.updateOrientation(this.activity, 270);
        } else {
            AVDConfActivity.updateOrientation(this.activity, 90);
        }
    }
}
