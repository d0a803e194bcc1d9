/*
 * Receives the SDK's member list for a conference. Only when the error code is 200 and the list is
 * non-empty does it pass the list to the detail activity's addMembers, together with that
 * activity's allMembersJoinList.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;

import java.util.List;

public final class ConferenceMembersCallback implements ECConferenceManager.OnGetMembersListener {
    final YtxConferenceDetailActivity activity;

    public ConferenceMembersCallback(YtxConferenceDetailActivity detailActivity) { activity = detailActivity; }

    @Override
    public final void onGetMember(ECError error, List<ECConferenceMemberInfo> list) {
        // A null or empty list is ignored even when the code is 200, so the existing join list
        // stays as it was.
        if (error.errorCode == 200 && list != null && list.size() > 0) {
            activity.addMembers(list, activity.allMembersJoinList);
        }
    }
}
