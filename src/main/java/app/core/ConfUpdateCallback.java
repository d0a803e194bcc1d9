/*
 * Receives the pushed changes of a booked conference that a detail screen shows: new name and
 * times, a new subject, a member removed, and a new member list. ConferenceService hands them on
 * from the conference notifications.
 */
package app.core;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;

import java.util.List;

public interface ConfUpdateCallback {
    void updateConfInfo(ECConferenceUpdateNotification notification);

    void updateConfSubject(String subject);

    void removeMemberByAccount(ECAccountInfo accountInfo);

    void updateMemberList(List<ECConferenceMemberInfo> memberInfos);
}
