/*
 * Adapts the group member role callback to GroupActionListener, calling onComplete on success or
 * on error code 590019 and onError otherwise.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;

public final class GroupMemberRoleCallback implements ECGroupManager.OnSetGroupMemberRoleListener {
    /**
     * May be null, in which case the outcome is dropped silently; groupId is stored but not read
     * here.
     */
    final GroupHelper.GroupActionListener listener;
    final String groupId;

    public GroupMemberRoleCallback(GroupHelper.GroupActionListener listener, String groupId) {
        this.listener = listener;
        this.groupId = groupId;
    }

    @Override
    public final void onSetGroupMemberRoleComplete(ECError ecError, String memberAcc) {
        // error code 590019 is reported as completion as well
        if (GroupHelper.isSuccess(GroupHelper.getContext(), ecError) || ecError.errorCode == 590019) {
            GroupHelper.GroupActionListener listener = this.listener;
            if (listener != null) {
                listener.onComplete();
            }
        } else {
            GroupHelper.GroupActionListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onError(ecError);
            }
        }
    }
}
