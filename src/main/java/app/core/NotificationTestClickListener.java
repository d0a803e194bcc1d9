/*
 * Click handler on the common settings screen that opens NotificationTestActivity, using that
 * screen as the context for the explicit intent.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.NotificationTestActivity;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

public final class NotificationTestClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public NotificationTestClickListener(SettingCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NotificationTestActivity.class);
        activity.startActivity(intent);
    }
}
