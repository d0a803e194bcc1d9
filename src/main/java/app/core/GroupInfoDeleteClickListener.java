/*
 * On click, shows a confirmation dialog for deleting a group. The dialog has the app tip title,
 * the group delete confirmation message, red set as its color, an OK button wired to
 * GroupDeleteConfirmListener and a Cancel button with no listener. Nothing happens when callback
 * is null.
 */
package app.core;

import android.graphics.Color;
import android.view.View;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupInfoDeleteClickListener implements View.OnClickListener {
    final GroupInfoPresenter presenter;
    final GroupInfoCallback callback;

    public GroupInfoDeleteClickListener(GroupInfoPresenter presenter, GroupInfoCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // The callback must actually be a GroupInfoActivity; any other implementation throws
            // ClassCastException here.
            GroupInfoActivity activity = (GroupInfoActivity) callback;
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(activity);
            builder.setTitleRes(R.string.app_tip);
            builder.setMessageRes(com.yuntongxun.plugin.im.R.string.fmt_delcontactmsg_confirm_group);
            // Confirming hands control to a GroupDeleteConfirmListener bound to the same activity.
            builder.setPositiveButtonRes(R.string.app_ok, new GroupDeleteConfirmListener(activity));
            builder.setColor(Color.RED);
            builder.setNegativeButtonRes(R.string.app_cancel, null);
            RXAlertDialog dialog = builder.create();
            DialogFactory.attachDialog(activity, dialog);
            dialog.show();
        }
    }
}
