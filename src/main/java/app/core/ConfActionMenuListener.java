/*
 * Fills the conference screen's action menu with an invite header and two items with ids 1 and 2;
 * all labels are read from the activity's string resources, so they follow its locale.
 */
package app.core;

import com.yuntongxun.plugin.phonemeeting.R;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneConfRunningActity;

public final class ConfActionMenuListener implements ActionMenu.ActionMenuListener {

    final PhoneConfRunningActity activity;

    public ConfActionMenuListener(PhoneConfRunningActity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        menu.setHeaderTitle(this.activity.getString(R.string.ytx_phone_meeting_invite));
        menu.addItem(1, this.activity.getString(R.string.ytx_phone_meeting_call));
        menu.addItem(2, this.activity.getString(R.string.ytx_phone_meeting_add));
    }
}
