/*
 * The more button of an official account's profile (OfficialAccountInfoActivity): opens the
 * overflow menu with "recommend to a friend" and, for a followed account, "unfollow", and runs
 * the chosen one on the screen.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountInfoActivity;

public final class ActionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    private static final int MENU_RECOMMEND = 1;
    private static final int MENU_UNFOLLOW = 2;

    final OfficialAccountInfoActivity activity;

    public ActionMenuItemClickListener(OfficialAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        OverflowMenuHelper helper = OfficialAccountInfoActivity.getOverflowHelper(activity);
        helper.setOnCreateActionMenuListener(menu -> {
            menu.add(MENU_RECOMMEND, R.string.main_recommend_to_friend);
            OfficialAccount account = OfficialAccountInfoActivity.getOfficialAccount(activity);
            if (account != null && account.getConcerned() == 1) {
                menu.add(MENU_UNFOLLOW, R.string.main_cancel_concern);
            }
        });
        helper.setOnActionMenuItemSelectedListener((item, position) -> {
            if (item.getItemId() == MENU_RECOMMEND) {
                activity.showAccountMenu();
            } else if (item.getItemId() == MENU_UNFOLLOW) {
                activity.showUnfollowDialog();
            }
        });
        helper.tryShow();
        return true;
    }
}
