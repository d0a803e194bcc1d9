/*
 * Responds to any action sheet choice on the new-members screen by calling
 * hideControlBarForPosition with position 3; which item was chosen is ignored.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class NewMembersSheetListener implements ActionSheetDialog.OnItemClickListener {
    final ConfNewMembersActivity activity;

    public NewMembersSheetListener(ConfNewMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int which) {
        ConfNewMembersActivity.hideControlBarForPosition(this.activity, 3);
    }
}
