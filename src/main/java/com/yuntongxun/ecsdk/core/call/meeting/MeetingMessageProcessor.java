/*
 * Receives the meeting engine's realtime messages (event 9 of onMeetingServiceCallback) and hands
 * them, parsed, to the app's IMeetingMessageCallback as onReceiveMeetingMsg(meeting type name,
 * NoticeEntry of the message). A message is a JSON object whose "var" is one of the push codes
 * below; its meeting kind follows from its meeting key: "chatroomid" a voice meeting,
 * "interphoneid" an inter-phone meeting, "roomid" a video meeting. The parsers report joins, exits
 * and the end of the current meeting to the OnMeetingEventListener set with setMeetingOperate.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMeetingManager.ECMeetingType;
import com.yuntongxun.ecsdk.core.NoticeEntry;
import com.yuntongxun.ecsdk.core.call.NativeMeetingCoreServiceImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneExitMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingExitMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingExitMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingMessageProcessor {

    private static final String TAG = ECLogger.getLogger(MeetingMessageProcessor.class);

    /** Push codes of voice meetings. */
    public static final class VoiceMeetingPushVar {
        public static final int VAR_CHAT_ROOM_JOIN = 301;
        public static final int VAR_CHAT_ROOM_EXIT = 302;
        public static final int VAR_CHAT_ROOM_DISMISS = 303;
        public static final int VAR_CHAT_ROOM_REMOVE_MEMBER = 304;
        public static final int VAR_CHAT_ROOM_SPEAK_OPT = 305;
        public static final int VAR_REJECT_INVITE = 306;
        public static final int VAR_VOICE_TRANSFORM_MEMBER_STATE = 307;
    }

    /** Push codes of inter-phone meetings. */
    public static final class InterPhonePushVar {
        public static final int VAR_INTERCOM_INVITE = 201;
        public static final int VAR_INTERCOM_JOIN = 202;
        public static final int VAR_INTERCOM_EXIT = 203;
        public static final int VAR_INTERCOM_OVER = 204;
        public static final int VAR_INTERCOM_CONTROL_MIC = 205;
        public static final int VAR_INTERCOM_RELEASE_MIC = 206;
    }

    /** Push codes of video meetings. */
    public static final class VideoMeetingPushVar {
        public static final int VAR_VIDEO_CONFERENCE_JOIN = 401;
        public static final int VAR_VIDEO_CONFERENCE_EXIT = 402;
        public static final int VAR_VIDEO_CONFERENCE_DISMISS = 403;
        public static final int VAR_VIDEO_CONFERENCE_REMOVE_MEMBER = 404;
        public static final int VAR_VIDEO_FRAME_PUBLISH = 405;
        public static final int VAR_VIDEO_FRAME_UN_PUBLISH = 406;
        public static final int VAR_REJECT_INVITE = 407;
        public static final int VAR_VIDEO_TRANSFORM_MEMBER_STATE = 408;
        public static final int VAR_VIDEO_SPEAK_OPT = 409;
        public static final int VAR_VIDEO_TRANSFORM_MEMBER_SCREEN_PUBLISH = 410;
        public static final int VAR_VIDEO_TRANSFORM_MEMBER_SCREEN_UNPUBLISH = 411;
    }

    /** What the meeting service does when members come and go or the current meeting ends. */
    public interface OnMeetingEventListener {
        void onMeetingOver(String meetingNo, ECMeetingType meetingType);

        void onMemberExitMeeting(String meetingNo, String account, ECMeetingType meetingType);

        void onJoinMeeting(String meetingNo, String account, ECMeetingType meetingType);
    }

    private final NativeMeetingCoreServiceImpl mService;
    OnMeetingEventListener mOverMeetingCallback;
    private IMeetingMessageCallback mListener;
    private VoiceMeetingMsgParser mVoiceParser;
    private VideoMeetingMsgParser mVideoParser;
    private InterPhoneMeetingMsgParser mInterPhoneParser;

    public MeetingMessageProcessor(NativeMeetingCoreServiceImpl service) {
        mService = service;
        mVoiceParser = new VoiceMeetingMsgParser(this);
        mVideoParser = new VideoMeetingMsgParser(this);
        mInterPhoneParser = new InterPhoneMeetingMsgParser(this);
    }

    public void setMeetingOperate(OnMeetingEventListener listener) {
        mOverMeetingCallback = listener;
    }

    public void setOnMeetingListener(IMeetingMessageCallback listener) {
        mListener = listener;
    }

    /** The current user; "" before log-in. */
    public String getUserId() {
        return ECSDKUtils.nullAsNil(UserAgent.getUserid());
    }

    public void onReceiveMeetingMessage(int requestId, String content) {
        if (ECSDKUtils.isNullOrNil(content)) {
            ECLogger.e(TAG, "receive meeting msg error , content empty (request %d)", requestId);
            return;
        }
        int var;
        ECMeetingType type;
        try {
            JSONObject json = new JSONObject(content);
            var = json.optInt("var", -1);
            if (json.has("chatroomid")) {
                type = ECMeetingType.MEETING_MULTI_VOICE;
            } else if (json.has("interphoneid")) {
                type = ECMeetingType.MEETING_INTERCOM;
            } else if (json.has("roomid")) {
                type = ECMeetingType.MEETING_MULTI_VIDEO;
            } else {
                ECLogger.e(TAG, "receive meeting msg error , no meeting key %s", content);
                return;
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on onReceiveMeetingMessage");
            return;
        }
        ECMeetingMsg msg;
        if (type == ECMeetingType.MEETING_MULTI_VOICE) {
            msg = mVoiceParser == null ? null : mVoiceParser.parseMeetingMsg(var, content);
        } else if (type == ECMeetingType.MEETING_INTERCOM) {
            msg = mInterPhoneParser == null ? null : mInterPhoneParser.parseMeetingMsg(var, content);
        } else {
            msg = mVideoParser == null ? null : mVideoParser.parseMeetingMsg(var, content);
        }
        dispatch(type, msg);
    }

    /**
     * The local meeting call ended without a message from the meeting: the app hears that the
     * current user left meetingNo.
     */
    public void onReceiveMeetingCut(ECMeetingType meetingType, String meetingNo) {
        if (meetingType == null || ECSDKUtils.isNullOrNil(meetingNo)) {
            return;
        }
        String[] self = new String[]{getUserId()};
        ECMeetingMsg msg;
        if (meetingType == ECMeetingType.MEETING_MULTI_VOICE) {
            ECVoiceMeetingExitMsg exit = new ECVoiceMeetingExitMsg();
            exit.setWhos(self);
            msg = exit;
        } else if (meetingType == ECMeetingType.MEETING_INTERCOM) {
            ECInterPhoneExitMsg exit = new ECInterPhoneExitMsg();
            exit.setWho(self[0]);
            msg = exit;
        } else {
            ECVideoMeetingExitMsg exit = new ECVideoMeetingExitMsg();
            exit.setWhos(self);
            msg = exit;
        }
        msg.setMeetingNo(meetingNo);
        dispatch(meetingType, msg);
    }

    private void dispatch(ECMeetingType type, ECMeetingMsg msg) {
        if (msg == null) {
            ECLogger.e(TAG, "meeting msg of %s not parsed", type);
            return;
        }
        IMeetingMessageCallback listener = mListener;
        if (listener == null) {
            ECLogger.e(TAG, "notify meeting msg error , listener null");
            return;
        }
        try {
            listener.onReceiveMeetingMsg(type.name(), new NoticeEntry<ECMeetingMsg>(msg.getClass(), msg));
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onReceiveMeetingMsg");
        }
    }

    public void release() {
        if (mVoiceParser != null) {
            mVoiceParser.release();
        }
        if (mVideoParser != null) {
            mVideoParser.release();
        }
        if (mInterPhoneParser != null) {
            mInterPhoneParser.release();
        }
        mVoiceParser = null;
        mVideoParser = null;
        mInterPhoneParser = null;
        mListener = null;
        mOverMeetingCallback = null;
    }
}
