/*
 * MIUI item of the background-running settings screen: opens MIUI's permission editor for the app
 * (where auto-start is switched on), or the app's system details page where MIUI has no editor.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class MiuiSettingClickListener implements View.OnClickListener {
    final Activity activity;

    public MiuiSettingClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            details.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(details);
        }
    }
}
