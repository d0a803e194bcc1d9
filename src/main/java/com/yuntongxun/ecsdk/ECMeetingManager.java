/*
 * Voice, video and inter-phone meetings of the call engine: create, join, dismiss and list
 * meetings, invite and remove members, control speaking, microphones and member video.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import android.view.SurfaceView;
import android.view.View;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;
import com.yuntongxun.ecsdk.meeting.ECMeetingPageMatch;
import com.yuntongxun.ecsdk.meeting.ECShareDescriptor;
import com.yuntongxun.ecsdk.meeting.voice.ECMeetingPageMatchResult;
import java.util.List;

public interface ECMeetingManager {
    void createInterPhoneMeeting(String[] members, ECCreateMeetingParams.ToneModeInterPhone toneMode, OnCreateOrJoinMeetingListener listener);
    void inviteMembersJoinToMeeting(String meetingNo, String[] members, boolean allowPrivateDevice, OnInviteMembersJoinToMeetingListener listener);
    int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, View displayView, String ipAddress, int port , OnMemberVideoFrameChangedListener callback);
    void createInterPhoneMeeting(String[] members, ECCreateMeetingParams.ToneModeInterPhone toneMode, boolean enabled, OnCreateOrJoinMeetingListener listener);
    void inviteMembersJoinToMeeting(String meetingNo, String[] members, boolean allowPrivateDevice, String firstExtra, String secondExtra, String thirdExtra, OnInviteMembersJoinToMeetingListener listener);
    int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, View displayView, String ipAddress, int port, String firstExtra, String secondExtra, OnMemberVideoFrameChangedListener callback);
    void createInterPhoneMeeting(String[] members, OnCreateOrJoinMeetingListener listener);
    void inviteMembersJoinToMeeting(String meetingNo, String[] members, boolean allowPrivateDevice, boolean firstOption, boolean secondOption, String firstExtra, String secondExtra, String thirdExtra, OnInviteMembersJoinToMeetingListener listener);
    int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, String viewSuffix, View displayView, String ipAddress, int port, String firstExtra, String secondExtra, OnMemberVideoFrameChangedListener callback);
    void deleteInterPhoneMeeting(String meetingNo, OnDeleteMeetingListener listener);
    void controlMicInInterPhoneMeeting(String meetingNo, OnControlMicInInterPhoneListener callback);
    void releaseMicInInterPhoneMeeting(String meetingNo, OnReleaseMicInInterPhoneListener listener);
    void createMultiMeetingByType(ECCreateMeetingParams params, ECMeetingType meetingType, OnCreateOrJoinMeetingListener listener);
    void deleteMultiMeetingByType(ECMeetingType meetingType, String meetingNo, OnDeleteMeetingListener listener);
    void joinMeetingByType(String meetingNo, String meetingPwd, ECMeetingType meetingType, OnCreateOrJoinMeetingListener listener);
    boolean exitMeeting(ECMeetingType meetingType);
    void listAllMultiMeetingsByType(String meetingNo, ECMeetingType meetingType, OnListAllMeetingsListener<? extends ECMeeting> listener);
    void listPageMultiMeetingsByType(String meetingNo, ECMeetingType meetingType, ECMeetingPageMatch option , OnListPageMeetingsListener<? extends ECMeeting> listener);
    String getMeetingValue(String key);
    void requestCurrentThreePartMemberVideo(String meetingNo, String userName, String serverIP, int videoPort, String videoHeight, String videoWidth, SurfaceView displayView, ECVoIPCallManager.OnThirdMemberVideoListener callback);
    void cancelCurrentThreePartMemberVideo(String meetingNo, String curUsername, String releaseUsername, int prority, ECVoIPCallManager.OnThirdMemberVideoListener callback);
    int cancelRequestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, OnMemberVideoFrameChangedListener callback);
    int cancelRequestMemberShareVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, String ipAddress, int port, OnMemberVideoFrameChangedListener callback);
    void screenVideoPublish(ECShareDescriptor descriptor, OnScreenVideoChangedListener callback);
    void screenVideoUnPublish(ECShareDescriptor descriptor, OnScreenVideoChangedListener callback);
    void setOnMeetingListener(OnMeetingListener listener);
    void setRtpprofiletype(int name);
    void setMemberSpeakListen(ECVoipAccount member, ECSpeakListenType listenType, String meetingNo, ECMeetingType meetingType, OnSetMemberSpeakListenListener listener);
    int resetVideoMeetingWindow(String userName, View displayView);
    void inviteMembersJoinToVoiceMeeting(String meetingNo, String[] members, boolean confirm, OnInviteMembersJoinToMeetingListener listener);
    void queryMeetingMembersByType(String meetingNo, ECMeetingType meetingType, OnQueryMeetingMembersListener<? extends ECMeetingMember> listener);
    void removeMemberFromMultiMeetingByType(ECMeetingType meetingType, String meetingNo, String removeMember, boolean isDeleteAll, OnRemoveMemberFromMeetingListener listener);
    void setShare(String phone);
    int setLocalShareDevice(String userId, boolean share);
    void publishSelfVideoFrameInVideoMeeting(String meetingNo, OnSelfVideoFrameChangedListener listener);
    void cancelPublishSelfVideoFrameInVideoMeeting(String meetingNo, OnSelfVideoFrameChangedListener listener);


    enum ECMeetingType {
        MEETING_MULTI_VOICE, MEETING_MULTI_VIDEO, MEETING_SHARED, MEETING_INTERCOM
    }

    interface OnQueryMeetingMembersListener<T extends ECMeetingMember> extends IListener {
        void onQueryMeetingMembers(ECError error, List<T> members);
    }

    interface OnInviteMembersJoinToMeetingListener extends IListener {
        void onInviteMembersJoinToMeeting(ECError error, String meetingNo);
    }

    interface OnCreateOrJoinMeetingListener extends IListener {
        void onCreateOrJoinMeeting(ECError error, String meetingNo);
    }

    interface OnDeleteMeetingListener extends IListener {
        void onMeetingDismiss(ECError error, String groupId);
    }

    interface OnRemoveMemberFromMeetingListener extends IListener {
        void onRemoveMemberFromMeeting(ECError error, String meetingNo);
    }

    interface OnControlMicInInterPhoneListener extends IListener {
        void onControlMicState(ECError error, String member);
    }

    interface OnSetMemberSpeakListenListener extends IListener {
        void onSetMemberSpeakListenResult(ECError error, String meetingNumber);
    }

    interface OnReleaseMicInInterPhoneListener extends IListener {
        void onReleaseMicState(ECError error);
    }

    enum ECSpeakListenType {
        MUTE_OFF, MUTE_ON
    }

    interface OnListPageMeetingsListener<T extends ECMeeting> extends IListener {
        void onListAllMeetings(ECError error, List<T> meetings, ECMeetingPageMatchResult pageResult);
    }

    interface OnListAllMeetingsListener<T extends ECMeeting> extends IListener {
        void onListAllMeetings(ECError error, List<T> meetings);
    }

    interface OnMemberVideoFrameChangedListener extends IListener {
        void onMemberVideoFrameChanged(boolean isRequest, ECError error, String meetingNo, String account);

        /** The same answer when the meeting number is not at hand. */
        default void onMemberVideoFrameChanged(boolean isRequest, ECError error, String account) {
            onMemberVideoFrameChanged(isRequest, error, null, account);
        }
    }

    interface OnSelfVideoFrameChangedListener extends IListener {
        void onSelfVideoFrameChanged(boolean isPublish, ECError error);
    }

    interface OnScreenVideoChangedListener extends IListener {
        void onScreenResult(boolean isRequest, ECError error);
    }

    /** Settings of a new voice or video meeting, built with its Builder. */
    class ECCreateMeetingParams {
        /** Tone played to the members of a meeting; sent to the engine by ordinal. */
        public enum ToneMode {
            ALL_TONE, ONLY_BACKGROUND, NO_TONE
        }

        /** Tone played in an inter-phone (push to talk) meeting; sent to the engine by ordinal. */
        public enum ToneModeInterPhone {
            WITH_TONE, NO_TONE
        }

        private String meetingName;
        private String meetingPwd;
        private int square;
        private boolean isAutoClose;
        private boolean isAutoJoin;
        private boolean isAutoDelete;
        private ToneMode voiceMod = ToneMode.ALL_TONE;
        private String keywords;

        public String getMeetingName() { return meetingName; }
        public String getMeetingPwd() { return meetingPwd; }
        public int getSquare() { return square; }
        public boolean isAutoClose() { return isAutoClose; }
        public boolean isAutoJoin() { return isAutoJoin; }
        public boolean isAutoDelete() { return isAutoDelete; }
        public ToneMode getVoiceMod() { return voiceMod; }
        public void setVoiceMod(ToneMode voiceMod) { this.voiceMod = voiceMod; }
        public String getKeywords() { return keywords; }

        public static class Builder {
            private final ECCreateMeetingParams params = new ECCreateMeetingParams();

            public Builder setMeetingName(String name) { params.meetingName = name; return this; }
            public Builder setMeetingPwd(String pwd) { params.meetingPwd = pwd; return this; }
            public Builder setSquare(int square) { params.square = square; return this; }
            public Builder setIsAutoClose(boolean autoClose) { params.isAutoClose = autoClose; return this; }
            public Builder setIsAutoJoin(boolean autoJoin) { params.isAutoJoin = autoJoin; return this; }
            public Builder setIsAutoDelete(boolean autoDelete) { params.isAutoDelete = autoDelete; return this; }
            public Builder setVoiceMod(ToneMode mode) { params.voiceMod = mode; return this; }
            public Builder setKeywords(String keywords) { params.keywords = keywords; return this; }

            public ECCreateMeetingParams create() { return params; }
        }
    }

}
