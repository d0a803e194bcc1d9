/*
 * Callback for a conference member query. On error code 200, it builds member states from a
 * non-empty list, then passes the bean's member list to the activity.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceMemberJoinActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConfMembersListener implements ECConferenceManager.OnGetMembersListener {
    final ConfDetailBean memberBean;
    final YtxConferenceMemberJoinActivity activity;
    public ConfMembersListener(YtxConferenceMemberJoinActivity activity, ConfDetailBean memberBean) {
        this.activity = activity;
        this.memberBean = memberBean;
    }

    @Override
    public final void onGetMember(ECError err, List<ECConferenceMemberInfo> list) {
        // Any other error code leaves the activity untouched. A null err would throw here.
        if (err.errorCode == 200) {
            if (list != null && list.size() > 0) {
                YtxConferenceMemberJoinActivity.buildMemberStates(this.activity, list);
            }
            YtxConferenceMemberJoinActivity activity = this.activity;
            // A null confMembers is replaced with a new empty list, so setMembers never receives
            // null.
            List<YHCConfMember> arrayList = memberBean.confMembers == null ? new ArrayList<>() : memberBean.confMembers;
            activity.setMembers(arrayList);
        }
    }
}
