/*
 * The add button of the special focus list: opens the contact picker for one more person to
 * follow, telling it who is followed already; the pick comes back to the list's
 * onActivityResult (request 42).
 */
package app.core;

import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.specialfocus.SFContactListActivity;
import com.yuntongxun.plugin.rxcontacts.specialfocus.SpecialFocusSelectContacts;

import java.util.ArrayList;

public final class SFContactActionMenuListener implements MenuItem.OnMenuItemClickListener {
    static final int REQUEST_FOLLOW = 42;

    final SFContactListActivity activity;

    public SFContactActionMenuListener(SFContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ArrayList<String> followed = new ArrayList<>();
        for (RXEmployee employee : SFContactListActivity.getFocusList(activity)) {
            followed.add(employee.getAccount());
        }
        Intent intent = new Intent(activity, SpecialFocusSelectContacts.class);
        intent.putStringArrayListExtra(SpecialFocusSelectContacts.EXTRA_HAS_ADDED_EMPLOYEE, followed);
        activity.startActivityForResult(intent, REQUEST_FOLLOW);
        return true;
    }
}
