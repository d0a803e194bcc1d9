/*
 * The settings icon of the quick log-in page: opens the server settings, whose addresses the quick
 * log-in uses.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.account.FastLoginActivity;
import com.yuntongxun.plugin.login.serverinfo.SettingServerInfoActivity;

public final class SettingButtonListener implements View.OnClickListener {
    final FastLoginActivity activity;

    public SettingButtonListener(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingServerInfoActivity.class));
    }
}
