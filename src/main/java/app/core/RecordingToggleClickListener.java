/*
 * Click handler for the screen-recording menu item: it hides the popup, relabels the item for the
 * action it will offer next, then switches recording on or off.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RecordingToggleClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public RecordingToggleClickListener(RemoteAndroidActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        // 4 is View.INVISIBLE, so the popup keeps its layout space while hidden.
        this.activity.viewPopView.setVisibility(View.INVISIBLE);
        // isRecording is read before toggleScreenRecording runs below, so an active recording
        // relabels the item as start recording and an idle one as stop.
        if (this.activity.desktopView.surfaceRecording) {
            this.activity.recordingViewIcon.setImageDrawable(this.activity.activity.getResources().getDrawable(R.drawable.android_menu_open_recording));
            this.activity.recordingViewText.setText(this.activity.activity.getResources().getString(R.string.recording));
        } else {
            this.activity.recordingViewIcon.setImageDrawable(this.activity.activity.getResources().getDrawable(R.drawable.android_menu_stop_recording));
            this.activity.recordingViewText.setText(this.activity.activity.getResources().getString(R.string.remotedesktop_tools_stop_screen_recorder));
        }
        this.activity.toggleScreenRecording();
    }
}
