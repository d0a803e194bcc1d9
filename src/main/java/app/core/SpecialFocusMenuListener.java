/*
 * Fills the action menu for SFContactListActivity with one entry, id 1, labelled by the
 * cancel-special-focus string resource.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.specialfocus.SFContactListActivity;

public final class SpecialFocusMenuListener implements ActionMenu.ActionMenuListener {

    final SFContactListActivity activity;

    public SpecialFocusMenuListener(SFContactListActivity sFContactListActivity) {
        this.activity = sFContactListActivity;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        actionMenu.add(1, R.string.ytx_contact_cancel_special_focus);
    }
}
