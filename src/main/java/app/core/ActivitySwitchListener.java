/*
 * Click handler that hides the activity's control pop-up, asks desktopJni to switch the remote
 * screen, and shows a short toast saying the screen is switching.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class ActivitySwitchListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public ActivitySwitchListener(RemoteAndroidActivity remoteAndroidActivity) {
        this.activity = remoteAndroidActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 4 is View.INVISIBLE, so the pop-up is hidden but keeps its layout space.
        this.activity.controlPopView.setVisibility(View.INVISIBLE);
        this.activity.desktopJni.switchScreen((this.activity.desktopJni.getScreenIndex() + 1) % Math.max(1, this.activity.desktopJni.getScreenCount()));
        RemoteAndroidActivity remoteAndroidActivity = this.activity;
        Toast.makeText(remoteAndroidActivity.activity, R.string.screen_switching, Toast.LENGTH_SHORT).show();
    }
}
