/*
 * Notice entry of the group info header: opens the notice editor of the group info screen.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupNoticeClickListener implements View.OnClickListener {
    final GroupHeadViewHolder holder;
    final GroupInfoCallback callBack;

    public GroupNoticeClickListener(GroupHeadViewHolder holder, GroupInfoCallback callBack) {
        this.holder = holder;
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        if (this.callBack != null) {
            ((GroupInfoActivity) this.callBack).editGroupNotice();
        }
    }
}
