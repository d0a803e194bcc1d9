/*
 * Wraps one conference member so a list item can carry it; the member is fixed at construction and
 * returned by the getter.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

/**
 * 会议成员item实体
 */
public final class NetMeetingMemberHolder {

    private final NetMeetingMember netMeetingMember;
    public NetMeetingMemberHolder(NetMeetingMember member){
        netMeetingMember = member;
    }

    public final NetMeetingMember getNetMeetingMember() {
        return netMeetingMember;
    }
}
