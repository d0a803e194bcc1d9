/*
 * Fills the action menu for an item in the official-account message list: type 1 gets forward and
 * favorite entries with ids 1 and 2, and every type gets delete with id 3.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;

public final class MsgListMenuCallback implements ActionMenu.ActionMenuListener {
    final OfficialAccountMainMsgListActivity activity;
    final int type;

    public MsgListMenuCallback(OfficialAccountMainMsgListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        if (type == 1) {
            menu.add(1, R.string.app_forward);
            menu.add(2, R.string.app_favorite);
        }
        menu.add(3, R.string.app_delete);
    }
}
