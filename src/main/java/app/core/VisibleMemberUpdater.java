/*
 * Cancels video frame requests for conference members outside the current page while the member
 * list is visible. It works out a before/end index window from the page index and stores it on the
 * fragment. It then walks the visible members and stops as soon as the activity reports scrolling.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.List;
import java.util.Objects;

public final class VisibleMemberUpdater implements Runnable {
    final ConfMemberFragment fragment;

    public VisibleMemberUpdater(ConfMemberFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public final void run() {
        if (ConfMemberFragment.isSelfVisible(this.fragment) && ConfMemberFragment.getMemberList(this.fragment) != null) {
            if (ConfMemberFragment.getMemberAdapter(this.fragment) != null) {

                int val = this.fragment.getTabIndex();

                int val2;
                // Page index 2 starts the window at 0, and any other page starts at 4*page-8; for
                // example, page 3 starts at 4.
                if (val == 2) {
                    val2 = 0;
                } else {
                    Objects.requireNonNull(this.fragment.mUiInterface);
                    Objects.requireNonNull(this.fragment.mUiInterface);
                    val2 = val * 4 - 8;
                }
                ConfMemberFragment.setBefore(this.fragment, val2);
                ConfMemberFragment fragmentRef = this.fragment;
                val -= 1;
                Objects.requireNonNull(fragmentRef.mUiInterface);
                // The end is 4*(page-1)-1, so page 3 covers indices 4 to 7 and page 2 covers 0 to
                // 3.
                ConfMemberFragment.setEnd(fragmentRef, val * 4 - 1);
                List<NetMeetingMember> memberList = ConferenceService.getVisibleMembers();
                if (memberList != null) {
                    for(int it = 0; it < memberList.size(); ++it) {
                        if (this.fragment.mUiInterface.mScrolling) {
                            break;
                        }
                        NetMeetingMember member = memberList.get(it);
                        // Only members outside the window that have a frame request are cancelled.
                        if (member != null && ((it < ConfMemberFragment.getBefore(this.fragment) || it > ConfMemberFragment.getEnd(this.fragment)) && member.isFrameRequested())) {
                            ConferenceService.cancelRequestFrame(member, false);
                        }
                    }
                }

            }
        }
    }
}
