/*
 * Action sheet click handler for the conference members screen. Every item, whatever its position,
 * calls hideControlBarForPosition on the activity with the fixed argument 12.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class ActionSheetCallback implements ActionSheetDialog.OnItemClickListener {

    final ConfNewMembersActivity activity;

    public ActionSheetCallback(ConfNewMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        ConfNewMembersActivity.hideControlBarForPosition(activity, 12);
    }
}
