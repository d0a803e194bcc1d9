/*
 * Control pop-up button "lock screen" of the remote screen: hides the pop-up and sends the lock
 * key combination (Win+L) to the remote host.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class LockScreenClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public LockScreenClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        activity.desktopJni.sendWinL();
    }
}
