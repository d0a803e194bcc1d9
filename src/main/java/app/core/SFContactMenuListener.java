/*
 * Handles the action menu for a special-focus contact. Item 1 shows a posting dialog and sends a
 * special-focus update with flag "1" for the employee's account. UnfollowResultCallback, built
 * from the screen's presenter, receives the result.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.specialfocus.SFContactListActivity;

public final class SFContactMenuListener implements ActionMenu.ActionMenuItemSelectedListener {
    final SFContactListActivity activity;
    final RXEmployee employee;

    public SFContactMenuListener(SFContactListActivity activity, RXEmployee employee) {
        this.activity = activity;
        this.employee = employee;
    }

    @Override
    public final void OnActionMenuSelected(MenuItem item, int itemId) {
        // The switch reads the item's own id and ignores the itemId argument; any id other than 1
        // does nothing.
        switch(item.getItemId()) {
            case 1:
                this.activity.showPostingDialog();
                ContactFollowManager manager = (ContactFollowManager) SFContactListActivity.getPresenterRef(this.activity);
                String account = this.employee.getAccount();
                manager.getClass();
                UnfollowResultCallback callback = new UnfollowResultCallback(manager, account);
                ApiConfig.updateSpecialFocus("1", account, callback);

                break;
            default:
                break;
        }
    }
}
