/*
 * Handles the result of a group member query for the chat fragment: it looks for the logged-in
 * account (AppMgr.getUserId()) among the returned members, records the joined state and that member, then
 * refreshes the fragment's stored group values and footer bar. The calls run in a fixed order, so
 * a.s1(fragment) is read only after X1 and W1 have been applied, and that value drives the footer
 * and the menu.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.ui.chatting.fragment.a;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;

import java.util.List;

public final class GroupMembersQueryListener implements ECGroupManager.OnQueryGroupMembersListener {
    final a fragment;

    public GroupMembersQueryListener(a activity) {
        this.fragment = activity;
    }

    @Override
    public final void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> list) {
        // Each member whose VoIP account differs writes joined=false; the first match writes true,
        // saves that member, calls e0 and ends the loop, so an empty list writes nothing here.
        for (ECGroupMember ecgroupmember : list) {
            if (!ecgroupmember.getVoipAccount().equals(AppMgr.getUserId())) {
                RXGroupManager.getInstance().updateGroupJoined(a.r2(), false);
                continue;
            }
            RXGroupManager.getInstance().updateGroupJoined(a.r2(), true);
            GroupMember groupmember = GroupMember.from(ecgroupmember);
            GroupMemberTools.getInstance().updateMember(groupmember, true);
            fragment.e0(a.r2());
            break;
        }
        a.X1(fragment, com.yuntongxun.plugin.im.manager.a.f().y(a.r2()));
        // Replaces whatever joined value the loop wrote with a.s1(fragment).
        RXGroupManager.getInstance().updateGroupJoined(a.r2(), a.s1(fragment));

        a.W1(fragment, com.yuntongxun.plugin.im.manager.a.f().x(a.r2()));

        fragment.h3();

        CCPChattingFooter2 chattingfooter = fragment.mChattingFooter;
        if (chattingfooter != null && chattingfooter.getChattingFooterBar() != null) {
            fragment.mChattingFooter.getChattingFooterBar().setAccountStatus(a.s1(fragment));
            fragment.mChattingFooter.getChattingFooterBar().setGroupDismiss(a.q1(fragment));
            fragment.mChattingFooter.getChattingFooterBar().setGroup(fragment.T0());
        }
        if (!a.s1(fragment))
            fragment.setSingleActionMenuItemVisibility(0, false);
    }
}
