/*
 * Plain data holder for a conference: name, ids, link, state fields, member list, and join and
 * leave times.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.bean.CalendarSelectMember;

import java.util.ArrayList;
import java.util.List;

public class ConferenceDetail {
    public String conferenceJoinTime;
    public String conferenceLeaveTime;

    public int conferenceState;

    public String name;
    /**
     * The description defaults to a fixed Chinese placeholder until it is set.
     */
    public String description = "暂无描述信息";
    public int confState;
    public String confId;
    public String url;
    public String accountId;
    public List<CalendarSelectMember> confMembers;
    private List<ConferenceDetail> conferenceDetailAllMemberList = new ArrayList<>();
}
