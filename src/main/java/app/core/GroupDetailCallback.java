/*
 * Receives the detail of a group the user was invited to and stores it, so the group is known
 * locally (name, owner, member count...) when the invitation is shown.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

public final class GroupDetailCallback implements ECGroupManager.OnGetGroupDetailListener {

    @Override
    public void onGetGroupDetailComplete(ECError error, ECGroup group) {
        if (error == null || error.errorCode != 200 || group == null) {
            Logger6.logVerboseTagged("GroupDetailCallback", "group detail failed " + (error == null ? "null" : error.errorCode));
            return;
        }
        RXGroupManager.getInstance().save(RXGroup.fromECGroup(group), false);
    }
}
