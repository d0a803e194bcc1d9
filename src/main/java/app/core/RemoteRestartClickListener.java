/*
 * Click handler for a RemoteAndroidActivity. It hides the control pop-up, asks desktopJni to restart the remote
 * host, then shows the restart_sended string as a toast.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteRestartClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public RemoteRestartClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.controlPopView.setVisibility(View.INVISIBLE);
        this.activity.desktopJni.restartRemote();
        DeviceUtils.showToast(R.string.restart_sended, this.activity);
    }
}
