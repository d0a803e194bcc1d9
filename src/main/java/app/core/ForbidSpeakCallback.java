/*
 * Handles the result of a mute-members request for one group. On success it stores the group as an
 * RXGroup, drops the helper's entry for that group id and notifies the listener. On failure it
 * passes the ECError to the listener.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

public final class ForbidSpeakCallback implements ECGroupManager.OnForbidMembersSpeakStatusListener {
    final ECGroup val$group;
    final GroupHelper.GroupActionListener val$listener;

    public ForbidSpeakCallback(final ECGroup val$group, final GroupHelper.GroupActionListener val$listener) {
        this.val$group = val$group;
        this.val$listener = val$listener;
    }

    @Override
    public final void onForbidMembersSpeakStatusComplete(final ECError ecError, final String s, final String[] array) {
        // Success is decided by GroupHelper.isSuccess on the returned error; the string and array
        // arguments are not read.
        if (GroupHelper.isSuccess(GroupHelper.getInstance(), ecError)) {
            RXGroupManager.getInstance().saveGroup(RXGroup.fromECGroup(this.val$group));
            GroupHelper.getInstance().evictGroup(this.val$group.getGroupId());
            final GroupHelper.GroupActionListener val$listener = this.val$listener;
            // The listener is optional: a null listener skips notification in both branches, but
            // the save and eviction still happen on success.
            if (val$listener != null) {
                this.val$group.getGroupId();
                this.val$listener.onComplete();
            }
        }
        else {
            final GroupHelper.GroupActionListener val$listener2 = this.val$listener;
            if (val$listener2 != null) {
                val$listener2.onError(ecError);
            }
        }
    }
}
