/*
 * The phone-meeting screen as PhoneMeetingService drives it: a short message for the user, a
 * meeting event (MeetingCodes: member joined, left, removed, speaking changed, meeting deleted ...)
 * with the member it concerns, the result of creating the meeting, and the "creating" progress.
 */
package app.core;

public interface MeetingUiCallback {
    void showMessage(String message);

    void onMeetingEvent(int what, String fromMember);

    void onMeetingCreated(boolean success);

    void showLoading();
}
