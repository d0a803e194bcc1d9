/*
 * Completion callback for creating a group. When errorCode is 200, the group is marked as notice,
 * saved locally (insert or replace), and given a member count. The listed ids are then force-pulled into the group,
 * with the result reported to the MeetingCallback. Any other code is passed to onFailed.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.manager.ImChatManager;

import java.util.List;

public final class GroupCreateListener implements ECGroupManager.OnCreateGroupListener {
    final ImChatManager this$0;
    final List ids;
    final MeetingCallback listener;

    public GroupCreateListener(ImChatManager imChatManager, List list, MeetingCallback meetingCallback) {
        this.this$0 = imChatManager;
        this.ids = list;
        this.listener = meetingCallback;
    }

    @Override // com.yuntongxun.ecsdk.ECGroupManager.OnCreateGroupListener
    public final void onCreateGroupComplete(ECError eCError, ECGroup eCGroup) {
        int i = eCError.errorCode;
        int i2 = 200;
        if (i == i2) {
            eCGroup.setIsNotice(true);
            RXGroupManager.getInstance().save(RXGroup.fromECGroup(eCGroup), false);
            // The count is the number of ids plus one if the current user is not among them. For
            // example, three ids without the user give 4.
            eCGroup.setCount(this.ids.size());
            if (!this.ids.contains(AppMgr.getUserId())) {
                eCGroup.setCount(eCGroup.getCount() + 1);
            }
            // The ids must all be Strings; toArray(new String[0]) throws ArrayStoreException
            // otherwise.
            GroupCardHelper.inviteMembers(eCGroup.getGroupId(), "", ECGroupManager.InvitationMode.FORCE_PULL, (String[]) this.ids.toArray(new String[0]), this.listener);
            return;
        }
        MeetingCallback meetingCallback = this.listener;
        // With no callback, a failed creation is reported nowhere.
        if (meetingCallback != null) {
            meetingCallback.onFailed(i);
        }
    }
}
