/*
 * Member-list listener that ignores the result; used when a member query is sent only for its
 * side effects on the conference state.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;

import java.util.List;

public final class EmptyMembersListener implements ECConferenceManager.OnGetMembersListener {
    @Override
    public void onGetMember(ECError error, List<ECConferenceMemberInfo> members) {
    }
}
