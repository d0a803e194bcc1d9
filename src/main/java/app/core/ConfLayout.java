/*
 * The screen layout of a running meeting as the conference server sends it: the meeting id, the
 * layout type (1 for one big picture, 0 for one big and three small), the main venue (the member
 * shown big for everyone) and the list of layout items with their positions and switch intervals.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

import java.util.List;

public class ConfLayout {

    private String confId;
    private int confLayoutType;
    private NetMeetingMember mainVenue;
    private List<MeetingLayoutItem> layoutList;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getConfLayoutType() {
        return confLayoutType;
    }

    public void setConfLayoutType(int confLayoutType) {
        this.confLayoutType = confLayoutType;
    }

    public NetMeetingMember getMainVenue() {
        return mainVenue;
    }

    public void setMainVenue(NetMeetingMember mainVenue) {
        this.mainVenue = mainVenue;
    }

    public List<MeetingLayoutItem> getLayoutList() {
        return layoutList;
    }

    public void setLayoutList(List<MeetingLayoutItem> layoutList) {
        this.layoutList = layoutList;
    }

    @Override
    public String toString() {
        return "ConfLayout{confId=" + confId + ", type=" + confLayoutType + ", mainVenue=" + mainVenue
                + ", layoutList=" + layoutList + "}";
    }
}
