/*
 * Dialog button handler that deletes one member from ReStartConfActivity's adapter, returned by
 * C2, and then tops the list back up from the activity's moreMembers pool. Position and member are
 * captured when the dialog is built, so they must still match the adapter when the button is
 * pressed. After the changes the activity's member count and see-more row are updated.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

import java.util.ArrayList;

public final class RemoveMemberDialogListener implements DialogInterface.OnClickListener {
    final ReStartConfActivity activity;
    final int position;
    final  YHCConfMember groupMember;

    public RemoveMemberDialogListener(ReStartConfActivity reStartConfActivity, int i, YHCConfMember groupMember) {
        super();
        this.activity = reStartConfActivity;
        this.position = i;
        this.groupMember = groupMember;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReStartConfActivity.getMemberAdapter(this.activity).remove(this.position);
        // When exactly three items remain and hasDel is set, the flag is cleared and the item at
        // index 2 is removed too, so one click can drop two entries.
        if (ReStartConfActivity.getMemberAdapter(this.activity).getData().size() == 3 && ReStartConfActivity.getMemberAdapter(this.activity).hasDel) {
            ReStartConfActivity.getMemberAdapter(this.activity).hasDel = false;
            ReStartConfActivity.getMemberAdapter(this.activity).remove(2);
        }
        if (this.activity.moreMembers.contains(this.groupMember)) {
            this.activity.moreMembers.remove(this.groupMember);
        }
        // Refill only while the adapter holds fewer than the member cap + 2 items: with a cap of 6 and 7 items
        // left one member is added, with 8 none.
        if (ReStartConfActivity.getMemberAdapter(this.activity).getData().size() < ReStartConfActivity.getMaxMembers(this.activity) + 2) {
            ArrayList<YHCConfMember> moreMembers = this.activity.moreMembers;
            if (moreMembers != null && moreMembers.size() > 0) {
                ArrayList<YHCConfMember> members = this.activity.moreMembers;
                int size = members.size();
                // Move the first hidden member that is not shown yet into the visible list.
                for (int i = 0; i < size; i++) {
                    YHCConfMember member = members.get(i);
                    if (!ReStartConfActivity.isEmptyMember(member) && !ReStartConfActivity.getMemberAdapter(this.activity).getData().contains(member)) {
                        // Inserting at size - 2 keeps the last two adapter entries at the end;
                        // with 7 items the member lands at index 5.
                        ReStartConfActivity.getMemberAdapter(this.activity).addData(ReStartConfActivity.getMemberAdapter(this.activity).getData().size() - 2, member);
                        break;
                    }
                }
            }
        }
        this.activity.updateMemberCount();
        this.activity.updateSeeMoreVisibility();
    }
}
