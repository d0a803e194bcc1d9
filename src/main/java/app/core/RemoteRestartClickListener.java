/*
 * Click handler for a RemoteAndroidActivity. It hides the activity's J view, calls k() on its M
 * member, then shows the restart_sended string as a toast using L.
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
        this.activity.J.setVisibility(View.INVISIBLE);
        this.activity.M.k();
        DeviceUtils.showToast(R.string.restart_sended, this.activity.L);
    }
}
