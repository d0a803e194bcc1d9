/*
 * "Agree" on the dialog of a request to let an invited member into a group: answers the request
 * through the SDK (groupId is the sender of the request message, member the invited account) and
 * tells the result with a toast.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECAckType;
import com.yuntongxun.plugin.im.R;

public final class AcceptGroupInviteListener implements DialogInterface.OnClickListener {
    final ChattingListClickListener outer;
    final String groupId;
    final String member;

    public AcceptGroupInviteListener(ChattingListClickListener outer, String groupId, String member) {
        this.outer = outer;
        this.groupId = groupId;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        answer(groupId, member, ECAckType.AGREE);
    }

    /** Sends the answer; a missing group manager (SDK not connected) is told like a failure. */
    static void answer(String groupId, String member, ECAckType ackType) {
        ECGroupManager manager = ECDevice.getECGroupManager();
        if (manager == null) {
            ToastUtil2.showToastMessageRes(R.string.im_group_request_failed, 0);
            return;
        }
        manager.ackJoinGroupRequest(groupId, member, ackType, (error, gid, account) ->
                ToastUtil2.showToastMessageRes(error != null && error.errorCode == 200
                        ? R.string.im_group_request_done : R.string.im_group_request_failed, 0));
    }
}
