/*
 * Callbacks for members joining or leaving a conference and for a recording starting or stopping.
 */
package app.core;

public interface ConfEventListener extends BasePresenter3 {
    void onMemberJoined(LiveRequest member);
    void onMemberLeft(LiveRequest member);
    void onRecordStarted(LiveUserInfo recordBean);
    void onRecordStopped(LiveSessionInfo recordBean);
}
