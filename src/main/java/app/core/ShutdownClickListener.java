/*
 * Control pop-up button "shut down" of the remote screen: hides the pop-up, asks the remote host
 * to shut down and says so in a toast.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class ShutdownClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public ShutdownClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        activity.desktopJni.shutdownRemote();
        DeviceUtils.showToast(R.string.shutdown_sended, activity);
    }
}
