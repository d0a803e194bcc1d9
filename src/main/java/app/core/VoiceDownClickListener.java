/*
 * Control pop-up button "volume down" of the remote Android screen: hides the pop-up and sends a
 * full F7 keystroke (F6 is volume up).
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class VoiceDownClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public VoiceDownClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        // The press is followed by a release, so the remote side receives a complete keystroke.
        activity.desktopJni.sendKeyDown("F7");
        activity.desktopJni.sendKeyUp("F7");
    }
}
