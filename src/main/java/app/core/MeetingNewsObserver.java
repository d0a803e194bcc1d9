/*
 * Told that the number of unread meeting notices may have changed, so badges are recounted.
 */
package app.core;

public interface MeetingNewsObserver {

    void onUpdateMeetingNewsUnReadCount();
}
