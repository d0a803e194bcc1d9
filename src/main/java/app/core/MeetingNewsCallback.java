/*
 * Told about each meeting notice (created, changed, cancelled, invitation, room booking) as it
 * arrives, after it was turned into a MeetingNewsInfo.
 */
package app.core;

public interface MeetingNewsCallback {

    void onMeetingNotification(MeetingNewsInfo meetingNewsInfo);
}
