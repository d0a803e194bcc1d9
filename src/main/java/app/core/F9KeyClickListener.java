/*
 * Handles a click on the remote-control screen. It hides the control popup (visibility 4,
 * INVISIBLE) and sends an F9 key-down and then an F9 key-up through desktopJni. Sending the up
 * after the down completes one keystroke on the remote side.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class F9KeyClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public F9KeyClickListener(RemoteAndroidActivity remoteAndroidActivity) {
        this.activity = remoteAndroidActivity;
    }

    @Override
    public void onClick(View view) {
        RemoteAndroidActivity remoteAndroidActivity = this.activity;
        remoteAndroidActivity.controlPopView.setVisibility(View.INVISIBLE);
        remoteAndroidActivity.desktopJni.sendKeyDown("F9");
        remoteAndroidActivity.desktopJni.sendKeyUp("F9");
    }
}
