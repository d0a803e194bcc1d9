/*
 * Confirm button of the group info screen's "convert to group" dialog: turns the discussion into a
 * normal group and saves it through GroupHelper.modifyGroup behind the posting dialog; the screen
 * hears the result as for its other group edits.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupTypeChangeListener implements DialogInterface.OnClickListener {
    final GroupInfoActivity activity;
    final ECGroup group;

    public GroupTypeChangeListener(GroupInfoActivity activity, ECGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (group == null) {
            return;
        }
        activity.showPostingDialog(R.string.im_login_posting_submit);
        group.setIsDiscuss(false);
        GroupHelper.modifyGroup(group, 0);
    }
}
