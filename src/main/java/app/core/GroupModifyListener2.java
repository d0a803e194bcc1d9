/*
 * Handles the SDK's group-modify result: on success it stores the group locally and refreshes it
 * before calling onComplete, and on failure it passes the error to onError.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

/**
 * Saves the modified group and reports the result to the listener.
 */
public final class GroupModifyListener2 implements ECGroupManager.OnModifyGroupListener {

    final GroupHelper.GroupActionListener listener;

    public GroupModifyListener2(GroupHelper.GroupActionListener callback) {
        this.listener = callback;
    }

    @Override
    public final void onModifyGroupComplete(ECError errorInfo, ECGroup group) {
        // checkResult on the GroupHelper singleton decides success from the error info.
        if (GroupHelper.checkResult(GroupHelper.getInstance(), errorInfo)) {
            // Saving and refreshing come before the listener is told, so onComplete runs after the
            // group has been stored locally.
            RXGroupManager.getInstance().saveGroup(RXGroup.fromECGroup(group));
            GroupHelper.getInstance().refreshGroup(group.getGroupId());
            if (this.listener != null) {
                group.getGroupId();
                this.listener.onComplete();
            }
        } else if (this.listener != null) {
            this.listener.onError(errorInfo);
        }
    }
}
