/*
 * Handles the join-group button. When the activity has a JSON payload containing groupId and a QR
 * listener is set, it passes the JSON text, group id and type to that listener, then makes the
 * join view unclickable so repeated taps send nothing more.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity;

public final class JoinGroupClickListener implements View.OnClickListener {
    final com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity activity;

    public JoinGroupClickListener(ConfirmJoinGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmJoinGroupActivity.getJsonObject(activity) != null && ConfirmJoinGroupActivity.getJsonObject(activity).has("groupId") && ConfirmJoinGroupActivity.getOnGroupQRListener(activity) != null) {
            GroupQRListener listener = ConfirmJoinGroupActivity.getOnGroupQRListener(activity);
            ConfirmJoinGroupActivity activity = this.activity;
            listener.onQRCodeListener(activity, ConfirmJoinGroupActivity.getJsonObject(activity).toString(), ConfirmJoinGroupActivity.getGroupId(this.activity), ConfirmJoinGroupActivity.getType(this.activity));
            ConfirmJoinGroupActivity.getRlJoinGroup(this.activity).setClickable(false);
        }
    }
}
