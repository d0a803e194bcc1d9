/*
 * Click handler that hides a RemoteAndroidActivity's control pop view and then runs the activity's
 * back handling.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteAndroidClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public RemoteAndroidClickListener(RemoteAndroidActivity remoteAndroidActivity) {
        activity = remoteAndroidActivity;
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE hides the view but keeps its layout space.
        activity.controlPopView.setVisibility(View.INVISIBLE);
        activity.onBackPressed();
    }
}
