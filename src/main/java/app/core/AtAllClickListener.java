/*
 * On a click, sets whether members may @all to the inverse of the at-all item's checked state,
 * but only while the switch is marked clickable.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class AtAllClickListener implements View.OnClickListener {
    final GroupManageActivity activity;

    public AtAllClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GroupManageActivity.isSwitchCanClick(activity)) {
            // The flag is cleared before the call; the activity sets it again when the change
            // completes or fails.
            GroupManageActivity.setSwitchCanClick(activity, false);
            activity.setAtAll(!GroupManageActivity.getAtAllItem(activity).isAccessoryChecked());
        }
    }
}
