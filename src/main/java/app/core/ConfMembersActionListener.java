/*
 * Action sheet item listener that ignores which item was chosen and always calls
 * hideControlBarForPosition with 13 on the stored activity.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class ConfMembersActionListener implements ActionSheetDialog.OnItemClickListener {
    final ConfNewMembersActivity activity;

    public ConfMembersActionListener(ConfNewMembersActivity confnewmembersactivity) {
        super();
        activity = confnewmembersactivity;
    }

    @Override
    public final void onItemClick(int i) {
        ConfNewMembersActivity.hideControlBarForPosition(activity, 13);
    }

}
