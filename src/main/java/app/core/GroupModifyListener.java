/*
 * Finishes a group modification. When GroupHelper's checkResult accepts the error, it saves the
 * returned group through RXGroupManager, refreshes the group by id, and reports completion.
 * Otherwise it hands the error to the listener. A null listener is allowed: the save and refresh
 * still happen, and nothing is reported.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

public final class GroupModifyListener implements ECGroupManager.OnModifyGroupListener {
    final GroupHelper.GroupActionListener listener;
    public GroupModifyListener(GroupHelper.GroupActionListener listener) {
        this.listener = listener;
    }
    @Override
    public void onModifyGroupComplete(ECError error, ECGroup group) {
        if (GroupHelper.checkResult(GroupHelper.getInstance(), error)) {
            // group is read only on this success path, and the failure branch never touches it.
            RXGroupManager.getInstance().saveGroup(RXGroup.fromECGroup(group));
            GroupHelper.getInstance().refreshGroup(group.getGroupId());

            if (listener != null) {
                listener.onComplete();
            }

        } else {
            if (listener != null) {
                listener.onError(error);
            }
        }
    }
}
