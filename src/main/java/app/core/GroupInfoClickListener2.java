/*
 * Click handler that asks the group info screen to start editing the group remark.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupInfoClickListener2 implements View.OnClickListener {

    final GroupInfoPresenter presenter;
    final GroupInfoCallback callBack;

    public GroupInfoClickListener2(GroupInfoPresenter presenter, GroupInfoCallback callBack) {
        this.presenter = presenter;
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // A null callback ignores the click; any callback that is not a GroupInfoActivity throws
        // ClassCastException.
        if (this.callBack != null) {
            ((GroupInfoActivity) this.callBack).editGroupRemark();
        }
    }
}
