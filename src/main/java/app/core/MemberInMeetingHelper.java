/*
 * Pairs a MemberInMeetingItemView with the NetMeetingMember it shows. Both are fixed when the
 * object is built, and no method here uses them.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingItemView;

public final class MemberInMeetingHelper {
    final MemberInMeetingItemView itemView;
    final NetMeetingMember member;

    public MemberInMeetingHelper(MemberInMeetingItemView itemView, NetMeetingMember member) {
        this.itemView = itemView;
        this.member = member;
    }
}
