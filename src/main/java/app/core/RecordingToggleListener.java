/*
 * Handles the recording menu item in the remote desktop screen: it hides the control popup, swaps
 * the item's icon and label, and then toggles screen recording.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RecordingToggleListener implements View.OnClickListener {
    public final RemoteAndroidActivity remoteActivity;

    public RecordingToggleListener(RemoteAndroidActivity remoteAndroidActivity) {
        this.remoteActivity = remoteAndroidActivity;
    }

    @Override
    public void onClick(View v) {
        RemoteAndroidActivity remoteAndroidActivity = this.remoteActivity;
        // 4 is View.INVISIBLE, so the popup keeps its layout space while hidden.
        remoteAndroidActivity.controlPopView.setVisibility(View.INVISIBLE);
        // The check reads the recording state before the toggle below. A running recording
        // therefore gets the start icon and label, and a stopped one gets the stop icon and label,
        // so each branch sets the look for the state after the toggle.
        if (remoteAndroidActivity.desktopView.surfaceRecording) {
            remoteAndroidActivity.recordingIcon.setImageDrawable(remoteAndroidActivity.activity.getResources().getDrawable(R.drawable.android_menu_open_recording));
            remoteAndroidActivity.recordingText.setText(remoteAndroidActivity.activity.getResources().getString(R.string.recording));
        } else {
            remoteAndroidActivity.recordingIcon.setImageDrawable(remoteAndroidActivity.activity.getResources().getDrawable(R.drawable.android_menu_stop_recording));
            remoteAndroidActivity.recordingText.setText(remoteAndroidActivity.activity.getResources().getString(R.string.remotedesktop_tools_stop_screen_recorder));
        }
        remoteAndroidActivity.toggleScreenRecording();
    }
}
