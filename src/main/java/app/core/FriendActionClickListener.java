/*
 * The friend button of the contact detail screen: for a friend it ends the friendship (the
 * screen hears back through onFriendDeleted); for anyone else it opens the friend request form.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendHelper;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendsValidationActivity;

public final class FriendActionClickListener implements View.OnClickListener {
    final EnterpriseContactDetailUI ui;

    public FriendActionClickListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        String account = EnterpriseContactDetailUI.getAccount(ui);
        if (account == null) {
            return;
        }
        if (EnterpriseContactDetailUI.isFriend(ui)) {
            FriendHelper.getInstance().requestDeleteFriends(ui, account, ui);
        } else {
            Intent intent = new Intent(ui, FriendsValidationActivity.class);
            intent.putExtra(FriendsValidationActivity.EXTRA_ACCOUNT, account);
            ui.startActivity(intent);
        }
    }
}
