/*
 * Handles a menu item click by opening OfficialAccountInfoActivity for the current official id,
 * with type 2. It then closes the activity's menu popup if there is one, and returns true so the
 * click counts as consumed.
 */
package app.core;

import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountInfoActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;

public final class MainMsgMenuListener implements MenuItem.OnMenuItemClickListener {

    final OfficialAccountMainMsgListActivity activity;

    public MainMsgMenuListener(OfficialAccountMainMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent(activity, OfficialAccountInfoActivity.class);
        intent.putExtra("official_id", OfficialAccountMainMsgListActivity.getOfficialId(activity));
        intent.putExtra("type", 2);
        // Because it starts with request code 1, the activity's onActivityResult gets the result
        // back under that code.
        activity.startActivityForResult(intent, 1);
        if (OfficialAccountMainMsgListActivity.getMenuPopup(activity) != null)
            OfficialAccountMainMsgListActivity.getMenuPopup(activity).dismiss();
        return true;
    }
}
