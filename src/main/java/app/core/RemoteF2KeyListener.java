/*
 * Sends an F2 keystroke to the remote desktop after hiding the control popup.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteF2KeyListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public RemoteF2KeyListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        // The press is followed by a release, so the remote side receives a complete keystroke.
        activity.desktopJni.sendKeyDown("F2");
        activity.desktopJni.sendKeyUp("F2");
    }
}
