/*
 * View pop-up button "screenshot" of the remote Android screen: hides the pop-up and saves a
 * screenshot of the remote picture.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class ScreenshotViewClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public ScreenshotViewClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPopView.setVisibility(View.INVISIBLE);
        activity.takeScreenshot();
    }
}
