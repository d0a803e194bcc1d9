/*
 * On click, opens ConfEnterpriseActivity from the host activity, passing the host's conference
 * type and conference info built from an empty first argument and the host's member list.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class ReStartConfClickListener implements View.OnClickListener {

    public ReStartConfClickListener(ReStartConfActivity host0) {
        this.host = host0;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.host, ConfEnterpriseActivity.class);
        intent.putExtra("ConfEnterpriseActivity.conf+enter_type", ReStartConfActivity.getConfType(this.host));
        // The conference info is built at click time, so it reflects the member list as it stands
        // when the user taps, not when the listener was created.
        intent.putExtra("conf_info_data", this.host.buildConfInfo("", ReStartConfActivity.getConfMemberList(this.host)));
        this.host.startActivity(intent);
    }

    final ReStartConfActivity host;
}
