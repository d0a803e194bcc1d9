/*
 * Click handler that hands the click to the group-info callback by calling B2 on it; a null
 * callback makes the click do nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupInfoClickListener3 implements View.OnClickListener {
    final GroupInfoPresenter this$0;
    final GroupInfoCallback val$callBack;

    public GroupInfoClickListener3(GroupInfoPresenter groupInfoPresenter,
                                   final GroupInfoCallback groupInfoCallback) {
        this.this$0 = groupInfoPresenter;
        this.val$callBack = groupInfoCallback;
    }

    @Override
    public void onClick(View view) {
        // Any non-null callback must be a GroupInfoActivity, or the cast throws
        // ClassCastException.
        if (this.val$callBack != null) {
            ((GroupInfoActivity) this.val$callBack).shareGroupLink();
            return;
        }
    }
}
