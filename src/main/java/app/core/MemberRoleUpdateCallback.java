/*
 * Answer to DealSpokesManUI's role change for one member (spokesman on or off); it hands the
 * result to DealSpokesManUI.handleUpdateResult, which closes the dialog and updates the check
 * marks or reports the failure.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.DealSpokesManUI;

public final class MemberRoleUpdateCallback implements ECConferenceManager.OnSetMemberRoleListener {
    final DealSpokesManUI activity;
    final YHCConfMember member;

    public MemberRoleUpdateCallback(DealSpokesManUI activity, YHCConfMember member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onSetMemberRoleResult(ECError error, String conferenceId) {
        DealSpokesManUI.handleUpdateResult(activity, member, error);
    }
}
