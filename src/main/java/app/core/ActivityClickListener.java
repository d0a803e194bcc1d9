/*
 * Handles a click by clearing the activity's enabled flag and then starting the desktop connection
 * through MainActivity's static connectDesktop.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivityClickListener(MainActivity controlActivity) {
        activity = controlActivity;
    }

    @Override
    public void onClick(View view) {
        activity.enabled = false;
        MainActivity.connectDesktop(activity);
    }
}
