/*
 * Handles a tap on a member's video control. For the local member it toggles the member's own
 * camera; for anyone else it asks the conference service to control that member's video. It then
 * hides the status panel and resets the adapter's visibility state.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class MemberClickListener3 implements View.OnClickListener {
    final MemberVideoAdapter adapter;
    final NetMeetingMember item;
    final LinearLayout confStatusLl;

    public MemberClickListener3(MemberVideoAdapter adapter, NetMeetingMember item, LinearLayout confStatusLl) {
        this.adapter = adapter;
        this.item = item;
        this.confStatusLl = confStatusLl;
    }

    @Override
    public void onClick(View view) {
        if (item.equals(ConferenceService.getSelfMember())) {
            // In provincial mode 1 the local camera cannot be switched: an error toast shows and
            // the method returns before the panel is hidden.
            if (ConferenceService.getInstance().provincialMode == 1) {
                ToastUtil.showError(AppContextHolder.getLocalizedContext()
                        .getString(R.string.yhc_conf_close_and_open_camera), 0);
                return;
            }
            ConferenceService.publishVideo(!item.isVideoOn(), true);
        } else {
            NetMeetingMember member = item;
            // Passes the member's current video state, whereas the local branch passes the
            // inverse.
            ConferenceService.controlMemberVideo(member, member.isVideoOn());
        }
        confStatusLl.setVisibility(View.GONE);
        MemberVideoAdapter.clearVisibleStatus(adapter);
    }
}
