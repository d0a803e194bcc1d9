/*
 * Click listener that hides the activity's control pop-up view, keeping its layout space since it
 * is INVISIBLE rather than GONE. It then calls the activity's takeScreenshot.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteControlClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public RemoteControlClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemoteAndroidActivity activity = this.activity;
        activity.controlPopView.setVisibility(View.INVISIBLE);
        activity.controlPopView.setVisibility(View.INVISIBLE);
        activity.takeScreenshot();
    }
}
