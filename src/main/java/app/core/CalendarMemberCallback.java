/*
 * Receives the members picked for a schedule in the contact picker.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.bean.CalendarSelectMember;

import java.util.ArrayList;

public interface CalendarMemberCallback {
    void onMembersSelected(ArrayList<CalendarSelectMember> members);
}
