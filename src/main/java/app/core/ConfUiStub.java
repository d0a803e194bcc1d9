/*
 * The running-meeting screen as ConferenceService sees it: the service reports join results,
 * meeting messages and log lines, member list and video changes, dialogs to show or dismiss, the
 * all-mute and hands-free states and every conference event through these calls, and asks it for
 * a Context. ConferenceViewDelegate (the meeting screen) and ConfBaseActivity implement it; the
 * service holds the current one in mUIStub.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

import org.webrtc.VideoFrame;

import java.util.List;

public interface ConfUiStub {

    /** Asks for the dialog of the given kind (77: a member asks to speak) about strTag. */
    void onShowAlertDialog(int tips, String strTag);

    /** The meeting's settings changed; type tells which (raise hands on 7, off 6 ...). */
    void onUpdateConference(int type);

    /** A share message (screen or whiteboard) of the given type and status from user. */
    void handlerReceiveShareMsg(int type, int status, String user);

    /** Result of joining: the SDK code and whether the user is in the meeting now. */
    void onJoinMeeting(int error, boolean success);

    /** Shows the progress dialog with the given text resource. */
    void onShowPostingDialog(int tips);

    /** The whole meeting was muted (true) or unmuted. */
    void onUpdateMute(boolean isAllMute);

    /** The user has to leave the meeting screen. */
    void onExitCurrentRoom();

    /** A short message (toast-like) for the user. */
    void onMeetingMsg(String msg);

    void onUpdataMeetingMembers(List list, boolean isQuery);

    /** The meeting is about to be created or joined. */
    void onPrepareCreate();

    /** The local camera preview to place on screen. */
    void setCaptureView(ECTextureViewRenderer view);

    /** Hands-free (loudspeaker) state. */
    void onUpdateHandFree(boolean on);

    Context getContext();

    /** Whether the big video may follow the member who speaks. */
    boolean memberCanSwitch();

    void onDismissPostingDialog();

    /** A member's video frame became available (true) or went away. */
    void obtainVideoFrameChange(NetMeetingMember member, boolean success);

    void onRemoteVideoFrameEvent(String account, ECDeviceType deviceType, VideoFrame videoFrame);

    void onSelfVideoFrameEvent(String account, VideoFrame videoFrame);

    /** The video source requested for a member changed. */
    void onRemoteSourceChanged(NetMeetingMember member, boolean success);

    void onExitProvincialMode();

    /** A line for the meeting's log / chat area. */
    void onUpdateConfLog(MeetingLog log);

    /** Result of creating a meeting. */
    void onCreateConference(boolean success);

    void onConferenceEvent(int event, ECAccountInfo... infos);

    void onConferenceEvent(int event, String eventInfo, ECAccountInfo... infos);

    /** The incoming-call view is no longer shown. */
    default void setIncomingShown(boolean shown) {
    }

    /** The user's own voice was enabled or disabled in the meeting. */
    default void setVoiceEnabled(boolean enabled) {
    }

    /** An invited (incoming) user's meeting status changed to joined (true). */
    default void onConferenceStatusChanged(boolean joined) {
    }

    /** A whiteboard share that no longer matches the meeting's room is cleared. */
    default void clearWbssShare() {
    }
}
