/*
 * On click, opens ConfEnterpriseActivity for a result with request code 21. It passes enter type 2
 * and the conference info that the host activity builds from -1 and null.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class ConferenceEnterpriseClickListener implements View.OnClickListener {

    public ConferenceEnterpriseClickListener(YHCReserConfActivity activity) {
        this.activity = activity;
    }

    final YHCReserConfActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ConfEnterpriseActivity.class);
        intent.putExtra("ConfEnterpriseActivity.conf+enter_type", 2);
        intent.putExtra("conf_info_data",activity.buildConfInfo(-1,null));
        activity.startActivityForResult(intent, 21);
    }
}
