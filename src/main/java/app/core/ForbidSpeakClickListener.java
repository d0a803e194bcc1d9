/*
 * On a click, sets group-wide mute to the inverse of the forbid-speak item's checked state, but
 * only while the switch is marked clickable.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class ForbidSpeakClickListener implements View.OnClickListener {
    final GroupManageActivity activity;

    public ForbidSpeakClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GroupManageActivity.isSwitchCanClick(activity)) {
            // The flag is cleared before the call; the activity sets it again when the change
            // completes or fails.
            GroupManageActivity.setSwitchCanClick(activity, false);
            activity.setForbidSpeak(!GroupManageActivity.getForbidSpeakItem(activity).isAccessoryChecked());
        }
    }
}
