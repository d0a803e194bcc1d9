/*
 * Rows of the special-focus list (SFContactListActivity): a tap opens the employee's profile, a
 * long press opens the row's menu (cancel the special focus, ...).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.specialfocus.SFContactListActivity;

import java.util.List;

public final class SFContactItemClickListener implements RecyclerAdapterHelper.ItemClickCallback {
    final SFContactListActivity activity;

    public SFContactItemClickListener(SFContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        List<RXEmployee> list = SFContactListActivity.getFocusList(activity);
        if (position >= 0 && position < list.size()) {
            EnterpriseManager.openEmployeeProfile(activity, list.get(position));
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        List<RXEmployee> list = SFContactListActivity.getFocusList(activity);
        if (position < 0 || position >= list.size()) {
            return false;
        }
        SFContactListActivity.showEmployeeMenu(activity, list.get(position));
        return true;
    }
}
