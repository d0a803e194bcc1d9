/*
 * The permissions row of the common settings: opens the page that explains which system
 * permissions (auto start, battery, notifications) keep messages arriving.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.plugin.login.pcenter.SettingPermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public PermissionClickListener(SettingCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingPermissionActivity.class));
    }
}
