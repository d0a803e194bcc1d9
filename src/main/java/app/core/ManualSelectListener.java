/*
 * "Manual selection" on YHCUpdateConfActivity's matching-failure dialog: opens the enterprise room
 * picker (ConfEnterpriseActivity) for a result with request code 21, passing enter type 2 and the
 * conference info the screen builds from -1 and no room, as ConferenceEnterpriseClickListener does
 * for the reserve screen.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class ManualSelectListener implements View.OnClickListener {
    final YHCUpdateConfActivity activity;

    public ManualSelectListener(YHCUpdateConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ConfEnterpriseActivity.class);
        intent.putExtra(ConfEnterpriseActivity.CONF_ENTER_TYPE, 2);
        intent.putExtra("conf_info_data", activity.buildConfInfo(-1, null));
        activity.startActivityForResult(intent, 21);
    }
}
