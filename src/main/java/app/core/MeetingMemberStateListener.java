/*
 * The meeting screen that follows the user's own camera state: ConferenceService tells it when
 * the moderator opened or closed the user's camera.
 */
package app.core;

public interface MeetingMemberStateListener {
    void updateCameraState(boolean isOpenVideo);
}
