/*
 * View pop-up button "rotate" of the remote Android screen: hides the pop-up and turns the local
 * screen between portrait and landscape, updating the rotation icons of both pop-ups.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class SwitchScreenViewClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public SwitchScreenViewClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPopView.setVisibility(View.INVISIBLE);
        boolean portrait = activity.getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
        int icon;
        if (portrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            icon = R.drawable.vertical_screen;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            icon = R.drawable.horizontal_screen;
        }
        activity.switchScreenIcon.setImageResource(icon);
        activity.switchScreenViewIcon.setImageResource(icon);
        activity.switchScreenText.setText(R.string.remote_android_screen_rotation);
        activity.switchScreenViewText.setText(R.string.remote_android_screen_rotation);
    }
}
