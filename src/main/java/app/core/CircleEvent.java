/*
 * Carries a circle member's name, id, photo URL and description, or a list of nested events. The
 * getters turn a null name, id or list into an empty string or a new empty list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class CircleEvent {

    private int idType;

    private String userName;

    private String memberId;

    private List<CircleEvent> eventList;
    /**
     * 成员头像
     */
    public String photoUrl;

    /**
     * 备注
     */
    public String description = "暂无描述信息";

    public CircleEvent(List<CircleEvent> circleEvents) {
        this.eventList = circleEvents;
    }

    public CircleEvent(){}

    public List<CircleEvent> getEventList() {
        // A new list is returned when none was set, so items added to it are not kept on the
        // event.
        return eventList == null ? new ArrayList<CircleEvent>() : eventList;
    }

    public String getMemberId() {
        return memberId == null ? "":memberId;
    }

    public String getUserName() {
        return userName == null ? "":userName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
