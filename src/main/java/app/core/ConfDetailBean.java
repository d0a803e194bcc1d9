/*
 * Mutable data holder for one conference detail entry: id, states, members, join and leave times,
 * and a nested list of per-member detail beans. All fields except the nested list are public; only
 * the name getter adds null handling.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.YHCConfMember;

import java.util.ArrayList;
import java.util.List;

public class ConfDetailBean {
    public String accountId;
    public String conferenceJoinTime;
    public String conferenceLeaveTime;
    public List<YHCConfMember> confMembers;
    /**
     * Defaults to a fixed placeholder meaning no description is available.
     */
    public String description = "暂无描述信息";
    /**
     * Starts as an empty list, so the getter returns null only after null is set.
     */
    private List<ConfDetailBean> conferenceDetailAllMemberList = new ArrayList();
    public int confState;
    public int conferenceState;
    public String confId;

    /**
     * Sets confState, not conferenceState; the two are separate fields.
     */
    public ConfDetailBean(List<YHCConfMember> conferenceMemberList, int state, String conferenceId) {
        this.confMembers = conferenceMemberList;
        this.confState = state;
        this.confId = conferenceId;
    }

    public ConfDetailBean() {
    }

    public final List<ConfDetailBean> getConferenceDetailAllMemberList() {
        return this.conferenceDetailAllMemberList;
    }

    public final String getName() {
        // A null name is returned as an empty string.
        String value = this.name;
        if (value != null) {
            return value;
        }
        return "";
    }

    public final void setConferenceDetailAllMemberList(List<ConfDetailBean> arrayList) {
        this.conferenceDetailAllMemberList = arrayList;
    }

    public String name;
    public String url;
}
