/*
 * Click handler on a group header that opens the group's file history through the callback, cast
 * to GroupInfoActivity. When no callback is set, the click does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupInfoClickListener5 implements View.OnClickListener {

    final GroupHeadViewHolder holder;
    final GroupInfoCallback callBack;

    public GroupInfoClickListener5(GroupHeadViewHolder holder, GroupInfoCallback callback) {
        this.holder = holder;
        this.callBack = callback;
    }

    @Override
    public void onClick(View view) {
        if (this.callBack != null) {
            ((GroupInfoActivity)this.callBack).openFileHistory();
        }

    }
}
