/*
 * Click handler on YHCStartConfActivity that opens ConfEnterpriseActivity. It passes enter type 1
 * and the conference info from buildConfInfo(-1, null) as the conf_info_data extra.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCStartConfActivity;

public final class EnterpriseConfClickListener implements View.OnClickListener {
    final YHCStartConfActivity hostActivity;

    public EnterpriseConfClickListener(YHCStartConfActivity activity) {
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity is started with startActivity, so no result returns to the host activity
        // and no launch flags are set.
        Intent intent = new Intent(this.hostActivity, ConfEnterpriseActivity.class);
        intent.putExtra("ConfEnterpriseActivity.conf+enter_type", 1);
        YHCStartConfActivity activity = this.hostActivity;
        int currentValue = YHCStartConfActivity.NO_VALUE;
        intent.putExtra("conf_info_data", activity.buildConfInfo(-1, null));
        this.hostActivity.startActivity(intent);
    }
}
