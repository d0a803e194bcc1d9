/*
 * Handles clicks on the group-member screen. With a network connection it shows the progress bar
 * and asks the session API for the group's members, passing the activity to receive the reply;
 * without one it shows a no-network toast.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPGroupMemberActivity;

public final class GroupMemberClickListener implements View.OnClickListener {
    public final RPGroupMemberActivity activity;

    public GroupMemberClickListener(RPGroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RPGroupMemberActivity activity = this.activity;
        if (com.ralnebex.redpacketui.netstatus.NetUtils.isNetworkConnected(activity)) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the bar is only shown, never hidden, here.
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            SessionManager.getInstance().groupMemberLoader.getGroupMember(activity.groupId, activity);
            return;
        }
        activity.showToast(activity.getString(R.string.error_not_net_connect));
    }
}
