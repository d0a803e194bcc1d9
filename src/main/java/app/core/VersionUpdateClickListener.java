/*
 * The version row of the About page: a tap asks the server for a newer client, as a check the user
 * asked for, so "no update" is shown as well. When no newer version is found the row's red dot is
 * taken away.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity;
import com.yuntongxun.plugin.login.updateapp.Updater;

public final class VersionUpdateClickListener implements View.OnClickListener {
    private final SettingAboutUsActivity activity;

    public VersionUpdateClickListener(SettingAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Updater updater = Updater.getInstance(activity);
        if (updater == null) {
            return;
        }
        updater.setCallBack(hasNewVersion -> {
            if (!hasNewVersion && activity.versionUpdate != null) {
                activity.versionUpdate.setRedDotViewVisibility(View.GONE);
            }
        });
        updater.checkUpdate(Updater.UpdaterType.MANUAL);
    }
}
