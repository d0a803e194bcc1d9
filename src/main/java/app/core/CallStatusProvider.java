/*
 * Reports what kind of call or meeting is running: a voice or video call, or a voice or video
 * meeting.
 */
package app.core;

public interface CallStatusProvider {

    boolean IsVoiceMetting();

    boolean isVideoCalling();

    boolean isVideoMeeting();

    boolean isVoiceCalling();
}
