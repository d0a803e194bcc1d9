/*
 * Control pop-up button "down" of the remote Android screen: hides the pop-up and sends a full
 * F10 keystroke, which the remote side maps to its down key (F9 is up).
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class DownMenuClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public DownMenuClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        // The press is followed by a release, so the remote side receives a complete keystroke.
        activity.desktopJni.sendKeyDown("F10");
        activity.desktopJni.sendKeyUp("F10");
    }
}
