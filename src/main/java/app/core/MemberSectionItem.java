/*
 * A collapsible section of the in-meeting member lists (row type 1): its title, the member type
 * its rows carry (17 spokesmen, 18 raised hands, 19 ordinary members) and the members under it.
 * The lists show the members only while the section is expanded.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

import java.util.ArrayList;
import java.util.List;

public class MemberSectionItem implements ConferenceItem2, BaseMultiItemAdapter.Expandable {

    public static final int ITEM_TYPE_SECTION = 1;

    public final String title;
    private final int memberType;
    private final List<NetMeetingMember> subItems = new ArrayList<>();
    private boolean expanded;

    public MemberSectionItem(String title, int memberType) {
        this.title = title;
        this.memberType = memberType;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_SECTION;
    }

    public int getMemberType() {
        return memberType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The members of the section; callers sort and change this list in place. */
    public List<NetMeetingMember> getSubItems() {
        return subItems;
    }

    public void addSubItem(NetMeetingMember member) {
        if (member != null && !subItems.contains(member)) {
            subItems.add(member);
        }
    }

    public boolean removeSubItem(NetMeetingMember member) {
        return subItems.remove(member);
    }
}
