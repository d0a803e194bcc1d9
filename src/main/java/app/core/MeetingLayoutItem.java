/*
 * Describes one meeting layout as positions, members and an int interval, with value-style
 * equality and a readable toString. The setters store the passed lists by reference, so later
 * changes to those lists show through the getters and equals.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

import java.util.ArrayList;
import java.util.List;

public class MeetingLayoutItem {

    private final String TAG = MeetingLayoutItem.class.getSimpleName();
    private List<Integer> positions;
    private List<NetMeetingMember> userList;
    private int interval;

    public MeetingLayoutItem() {
    }


    public final int getInterval() {
        return this.interval;
    }

    public final List<Integer> getPositions() {
        return this.positions;
    }

    public final List<NetMeetingMember> getUserList() {
        return this.userList;
    }

    public final void setInterval(int i) {
        this.interval = i;
    }

    public final void setPositions(ArrayList<Integer> list) {
        this.positions = list;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else {
            if (obj != null && this.getClass() == obj.getClass()) {
                MeetingLayoutItem it = (MeetingLayoutItem) obj;
                boolean intervalEquals;
                boolean listSizeEquals;
                boolean listContentEquals;
                intervalEquals = (this.interval == it.interval);
                if (intervalEquals) {
                    try {
                        // A null list throws here and is caught, so an item with either list unset
                        // compares unequal after logging instead of failing.
                        listSizeEquals = this.positions.size() == it.positions.size() && this.userList.size() == it.userList.size();
                    } catch (Exception e) {
                        Logger6.logVerboseTagged(this.TAG, "[equals] error " + e.getMessage());
                        listSizeEquals = false;
                    }

                    // Only userList contents are compared, ignoring order; positions are compared
                    // by size alone, so items with equal-sized but different positions still count
                    // as equal.
                    listContentEquals = listSizeEquals && this.userList.containsAll(it.userList);

                } else {
                    listSizeEquals = false;
                    listContentEquals = false;
                }
                // Every comparison of two same-class items reaches this log with all three flags.
                MiscHelpers.logBoolean(new StringBuilder().append("[equals]  intervalEquals is ").append(intervalEquals).append(" listSizeEquals ").append(listSizeEquals).append(" listContentEquals is "), this.TAG, listContentEquals);
                return !intervalEquals || !listSizeEquals || !listContentEquals ? false : true;
            } else {
                return false;
            }
        }
    }


    @Override
    public final int hashCode() {
        int result = this.interval;
        result = 31 * result + (this.positions == null ? 0 : this.positions.size());
        result = 31 * result + (this.userList == null ? 0 : this.userList.size());
        return result;
    }

    public final void setUserList(ArrayList<NetMeetingMember> list) {
        this.userList = list;
    }

    @Override
    public final String toString() {
        return MiscUtils.appendIntAndChar(new StringBuilder("ItemLayout{positions=").append(this.positions).append(", userList=").append(this.userList).append(", interval="), this.interval, '}');
    }
}
