/*
 * Reports device rotation to the running-conference activity only when the sensor angle is within
 * a degree of 0, 90 or 270; every other angle, including 180, is ignored.
 */
package app.core;

import android.view.OrientationEventListener;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class OrientationListener extends OrientationEventListener {

  final ConfRunningActivity activity;

  public OrientationListener(ConfRunningActivity activity, ConfRunningActivity context) {
    // Three is the sensor delay passed to OrientationEventListener.
    super(context, 3);
    this.activity = activity;
  }


  @Override
  public final void onOrientationChanged(int i) {
    // -1 means the device is flat and the angle is unknown.
    if (i != -1) {
      if (i <= 358 && i >= 2) {
        // For example, 90 reaches updateOrientation(90), while 45 passes every check and returns
        // without an update.
        if (i <= 88 || i >= 92) {
          if (i <= 268 || i >= 272) {
            return;
          }
          activity.updateOrientation(270);
          return;
        }
        activity.updateOrientation(90);
      } else {
        activity.updateOrientation(0);
      }
    }
  }
}
