/*
 * Click handler for a member tile in the conference video list. Through the adapter's listener it
 * reaches the ConfMemberFragment whose views and state it changes. If the fragment is not visible,
 * it only dismisses the fragment's dialog; otherwise it shows the clicked member maximized in the
 * fragment's large window. Either way it hides the tile's status layout and resets the adapter's
 * visible status.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConfMemberClickListener implements View.OnClickListener {
    final MemberVideoAdapter adapter;
    final LinearLayout confStatusLayout;
    final NetMeetingMember item;

    public ConfMemberClickListener(MemberVideoAdapter adapter, NetMeetingMember item, LinearLayout confStatusLayout) {
        this.adapter = adapter;
        this.item = item;
        this.confStatusLayout = confStatusLayout;
    }

    @Override
    public void onClick(View v) {
        // The cast expects the adapter's listener to be a MemberAdapterListener; any other type
        // throws ClassCastException.
        MemberAdapterListener listener =
                (MemberAdapterListener) MemberVideoAdapter.getListener(adapter);

        NetMeetingMember member = item;
        if (!ConfMemberFragment.isSelfVisible(listener.fragment)) {
            listener.fragment.dismissDialog();
        } else {
            // The scrolling flag stays true while the views switch and is set back to false at the
            // end of this branch.
            ConfMemberFragment.setScrolling(listener.fragment, true);

            if (ConfMemberFragment.getAttachListener(listener.fragment) != null) {
                ConfMemberFragment.getAttachListener(listener.fragment).setSlideEnabled(false);
            }

            ConfMemberFragment.getMaxView(listener.fragment).setVisibility(View.VISIBLE);
            ConfMemberFragment.getMaxWin(listener.fragment).setVisibility(View.VISIBLE);
            // The window state is set before the member is passed to the large window.
            member.setWindowState(1);
            ConfMemberFragment.getMaxWin(listener.fragment).setEmployee(member);
            ConfMemberFragment.getMaxWin(listener.fragment).setFrameVisible(true);
            listener.fragment.setMembersVisible(false);

            // Video starts only for a member with video who does not equal the local member
            // returned by ConferenceHelper.getSelfMember.
            if (member.hasVideo()
                    && !ConfMemberFragment.getMaxWin(listener.fragment)
                    .getEmployee().equals(ConferenceService.getSelfMember())) {
                ConfMemberFragment.getMaxWin(listener.fragment).requestFrameWithOptions(false, false);
            }

            listener.fragment.mUiInterface.setControlsVisible(false);
            ConfMemberFragment.setScrolling(listener.fragment, false);
        }

        confStatusLayout.setVisibility(View.GONE);
        MemberVideoAdapter.clearVisibleStatus(adapter);
    }
}
