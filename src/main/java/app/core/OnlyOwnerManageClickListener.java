/*
 * On a click, sets owner-only management to the inverse of its item's checked state, but only
 * while the switch is marked clickable.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class OnlyOwnerManageClickListener implements View.OnClickListener {
    final GroupManageActivity activity;

    public OnlyOwnerManageClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GroupManageActivity.isSwitchCanClick(activity)) {
            // The flag is cleared before the call; the activity sets it again when the change
            // completes or fails.
            GroupManageActivity.setSwitchCanClick(activity, false);
            activity.setOnlyOwnerManage(!GroupManageActivity.getOnlyOwnerManageItem(activity).isAccessoryChecked());
        }
    }
}
