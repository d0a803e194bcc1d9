/*
 * Conference events while ConfMembersActivity is open: members joining, leaving or changing state
 * make the screen rebuild its joined and not-joined lists and its host controls.
 */
package app.core;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

import java.util.ArrayList;

public final class ConfServiceListener implements ConferenceEventListener {
    final ConfMembersActivity activity;

    public ConfServiceListener(ConfMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConferenceEvent(int type, ArrayList<ECAccountInfo> members) {
        if (activity.isFinishing()) {
            return;
        }
        activity.updateControlView();
        activity.refreshMemberLists();
    }
}
