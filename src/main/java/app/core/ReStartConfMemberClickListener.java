/*
 * Handles clicks inside the member grid of the conference restart screen. A click on a cell's
 * delete icon asks for confirmation, and RemoveMemberDialogListener then acts on that position.
 * Any other click toggles delete mode, opens member selection, or reports an avatar click,
 * depending on the cell's entry. Delete mode is stored on the activity's member adapter and
 * redrawn through notifyDataSetChanged.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class ReStartConfMemberClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    final ReStartConfActivity this$0;

    public ReStartConfMemberClickListener(ReStartConfActivity reStartConfActivity) {
        this.this$0 = reStartConfActivity;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes the adapter's data list.
        YHCConfMember yHCConfMember = (YHCConfMember) adapter.getData().get(i);
        if (view.getId() == R.id.ytx_del) {
            Context context = this.this$0;
            // The dialog text names the member, and the listener receives both the position and
            // the member; a null dialog is simply not shown.
            RXAlertDialog showHtmlDialog = DialogFactory.showHtmlDialog(context, context.getString(com.yuntongxun.plugin.common.R.string.app_tip), this.this$0.getString(R.string.del_group_member_from_group_conf, new Object[]{yHCConfMember.getName()}), new RemoveMemberDialogListener(this.this$0, i, yHCConfMember), null);
            if (showHtmlDialog != null) {
                showHtmlDialog.show();
                return;
            }
            return;
        }
        if (yHCConfMember == null) {
            return;
        }
        // Placeholder entries stand for the delete and add buttons of the member grid
        if (yHCConfMember.getName().equals("@Del_Member&")) {
            ReStartConfActivity.getMemberAdapter(this.this$0).delType = !ReStartConfActivity.getMemberAdapter(this.this$0).delType;
            ReStartConfActivity.getMemberAdapter(this.this$0).notifyDataSetChanged();
        } else if (yHCConfMember.getName().equals("@Add_Member&")) {
            // Adding is refused once the count of valid extra members reaches the allowed maximum.
            if (this.this$0.countValidMoreMembers() >= this.this$0.getMaxAllowedMembers()) {
                ToastUtil.showError(this.this$0.getString(com.yuntongxun.plugin.common.R.string.str_number_achieve_max), 0);
                return;
            }
            // Delete mode is switched off before member selection opens.
            if (ReStartConfActivity.getMemberAdapter(this.this$0).delType) {
                ReStartConfActivity.getMemberAdapter(this.this$0).delType = false;
                ReStartConfActivity.getMemberAdapter(this.this$0).notifyDataSetChanged();
            }
            // Selection goes to the registered member listener in appointment-conference mode,
            // with the current extra members and the maximum member count.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(this.this$0, RETURN_TYPE.APPOINTMENT_CONFERENCE, this.this$0, this.this$0.moreMembers, ReStartConfActivity.getMaxMembers(this.this$0));
        } else {
            if (ConferenceManager.getInstance().onConferBindViewListener != null) {
                // Out-call members are reported as phone numbers; all others are reported as app
                // accounts.
                ConferenceManager.getInstance().onConferBindViewListener.OnAvatarClickListener(this.this$0, yHCConfMember.getAccount(), yHCConfMember.isOutCall() ? MEMBER_TYPE.MEMBER_PHONE_NUM : MEMBER_TYPE.MEMBER_APP_NUM);
            }
        }
    }
}
