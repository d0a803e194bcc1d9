/*
 * "Refuse" on the dialog of a request to let an invited member into a group: answers the request
 * with a rejection through the SDK, like AcceptGroupInviteListener does with an agreement.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.im.ECAckType;

public final class RefuseGroupInviteListener implements DialogInterface.OnClickListener {
    final ChattingListClickListener outer;
    final String groupId;
    final String member;

    public RefuseGroupInviteListener(ChattingListClickListener outer, String groupId, String member) {
        this.outer = outer;
        this.groupId = groupId;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AcceptGroupInviteListener.answer(groupId, member, ECAckType.REJECT);
    }
}
