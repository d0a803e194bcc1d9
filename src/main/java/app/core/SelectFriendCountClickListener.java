/*
 * The pick count of the friend picker: a tap shows the list of what has been picked, where picks
 * can be taken out again.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;
import com.yuntongxun.plugin.rxcontacts.myfriend.SelectFriendListActivity;

import java.util.ArrayList;

public final class SelectFriendCountClickListener implements View.OnClickListener {
    final SelectFriendListActivity activity;

    public SelectFriendCountClickListener(SelectFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OrgChartCache.openSelectedDepList(activity,
                new ArrayList<>(SelectFriendListActivity.getAlreadySelects(activity)),
                SelectFriendListActivity.getAlreadySelectsDep(activity));
    }
}
