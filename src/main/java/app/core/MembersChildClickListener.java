/*
 * Child clicks in ConfMembersActivity's member rows: "more" opens the bottom dialog with the
 * member's actions (MemberNotInMeetDialog for a member who is not in the meeting), "call again"
 * calls a member who missed or refused the call once more.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

import java.util.ArrayList;

public final class MembersChildClickListener implements OnItemChildClickListener {
    final ConfMembersActivity activity;

    public MembersChildClickListener(ConfMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = position >= 0 && position < adapter.getData().size() ? adapter.getData().get(position) : null;
        if (!(item instanceof NetMeetingMember)) {
            return;
        }
        NetMeetingMember member = (NetMeetingMember) item;
        if (view.getId() == R.id.moreIv) {
            if (!member.isJoined()) {
                new MemberNotInMeetDialog(activity, R.style.BottomFullDialog, activity, member).show();
                return;
            }
            new ConfMemberDialog(activity, R.style.BottomFullDialog, activity, member).show();
        } else if (view.getId() == R.id.callAgainIv) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastUtil.showError(activity.getString(R.string.yhc_conf_set_fail_check_net), 0);
                return;
            }
            ArrayList<NetMeetingMember> members = new ArrayList<>();
            members.add(member);
            ConferenceService.callMembersAgain(members);
        }
    }
}
