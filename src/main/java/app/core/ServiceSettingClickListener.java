/*
 * Background-service item of the background-running settings screen: opens the app's system
 * details page, where the app's battery and background settings are changed.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class ServiceSettingClickListener implements View.OnClickListener {
    final Activity activity;

    public ServiceSettingClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
