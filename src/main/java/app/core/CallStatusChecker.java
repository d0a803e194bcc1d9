/*
 * Tells the chat plugin whether the app is in a video meeting, a video call, a voice meeting or a
 * voice call, so a new call or meeting is not started on top of one.
 */
package app.core;

public interface CallStatusChecker {
    boolean isVideoMeeting();

    boolean isVideoCalling();

    boolean IsVoiceMetting();

    boolean isVoiceCalling();
}
