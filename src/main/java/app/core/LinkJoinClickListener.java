/*
 * On a click, flips joining the group by link (updateJoinFlag with LINK_KEY), but only while the
 * switch is marked clickable.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class LinkJoinClickListener implements View.OnClickListener {
    final GroupManageActivity activity;

    public LinkJoinClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GroupManageActivity.isSwitchCanClick(activity)) {
            // The flag is cleared before the call; the activity sets it again when the change
            // completes or fails.
            GroupManageActivity.setSwitchCanClick(activity, false);
            activity.updateJoinFlag(GroupManageActivity.LINK_KEY);
        }
    }
}
