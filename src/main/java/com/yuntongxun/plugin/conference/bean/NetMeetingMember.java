/*
 * One participant of a video conference as the app keeps it in ConferenceService.mMembers: the
 * account and terminal type that identify it, its names, phone number and kind (app account or
 * dialled phone), its role and server state bitmask, the public presence type (invited, in,
 * exited, rejected ...), audio and video flags, the video stream it is rendered from, and the
 * master (host terminal) it is bound to. Equality is by account and device type, so a member also
 * equals the SDK's ECAccountInfo of the same account and terminal, and a plain account string.
 * In the member lists it is the row of item type 19.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDeviceType;

import app.core.ConferenceItem2;

public class NetMeetingMember implements ConferenceItem2, Cloneable, Parcelable {

    /** Item type of a member row in the multi-type member adapters. */
    public static final int ITEM_TYPE_MEMBER = 19;

    /** Server state bit: the member has joined the media of the meeting. */
    private static final int STATE_JOINED = 256;
    /** Server state bit: audio is published (the member may speak). */
    private static final int STATE_AUDIO = 64;
    /** Server state bit: video is published. */
    private static final int STATE_VIDEO = 4;
    /** Frame request bits (see addFrameState): 2 the shared screen, 4 the camera. */
    private static final int FRAME_SCREEN = 2;
    private static final int FRAME_VIDEO = 4;

    /** Where the member stands towards the meeting. */
    public enum Type {
        INVITE,
        IN,
        EXIT,
        OFF_LINE,
        KICK_OUT,
        REJECT_INVITE,
        BUSY,
        MISS_CALLS,
        POWER_OFF,
        HALT,
        UNABLE_CONNECT,
        ERROR_NUM,
        APPLY_SPOKES_SELF,
        TO_SPOKES_BY_OTHER
    }

    /** Size of the video frame requested for the member. */
    public enum VIDEO_SIZE {
        NONE,
        SMALL,
        BIG
    }

    /** Presence type; written directly by ConferenceService while it follows notifications. */
    public Type type = Type.INVITE;

    private String account;
    private ECDeviceType deviceType = ECDeviceType.UN_KNOW;
    private String userName;
    private String remark;
    /**
     * The contact's user type and organisation name, copied from a picked member to the
     * conference member when inviting (ConfNewMembersActivity). Not written to the parcel.
     */
    private String userType;
    private String orgName;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
    private String phoneNumber;
    private String headUrl;
    private String appData;
    private String confId;
    private String deviceUserId;
    private ECAccountInfo masterInfo;

    private boolean phoneMember;
    private boolean outCall;
    private int role;
    private int state;

    private boolean audioOpen;
    private boolean videoOpen;
    private boolean voiceMode;
    private boolean active = true;
    private boolean rendering;
    private boolean mirror;

    /** Section of the member lists the member belongs to (16 listeners, 17 speakers, 18 applying). */
    private int memberType;
    private int index = -1;
    private int frameState;
    private int windowState;
    private int showMode;
    private VIDEO_SIZE videoSize = VIDEO_SIZE.NONE;
    private String videoSsrc;

    private String actionTime;
    private String joinTime;
    private String inviteTime;

    public NetMeetingMember() {
    }

    /** Carried in intents and fragment arguments (the member whose video a screen shows). */
    public static final Creator<NetMeetingMember> CREATOR = new Creator<NetMeetingMember>() {
        @Override
        public NetMeetingMember createFromParcel(Parcel in) {
            return new NetMeetingMember(in);
        }

        @Override
        public NetMeetingMember[] newArray(int size) {
            return new NetMeetingMember[size];
        }
    };

    protected NetMeetingMember(Parcel in) {
        int typeOrdinal = in.readInt();
        type = typeOrdinal < 0 ? Type.INVITE : Type.values()[typeOrdinal];
        account = in.readString();
        int deviceTypeOrdinal = in.readInt();
        deviceType = deviceTypeOrdinal < 0 ? ECDeviceType.UN_KNOW : ECDeviceType.values()[deviceTypeOrdinal];
        userName = in.readString();
        remark = in.readString();
        phoneNumber = in.readString();
        headUrl = in.readString();
        appData = in.readString();
        confId = in.readString();
        deviceUserId = in.readString();
        masterInfo = in.readParcelable(ECAccountInfo.class.getClassLoader());
        boolean[] flags = new boolean[8];
        in.readBooleanArray(flags);
        phoneMember = flags[0];
        outCall = flags[1];
        audioOpen = flags[2];
        videoOpen = flags[3];
        voiceMode = flags[4];
        active = flags[5];
        rendering = flags[6];
        mirror = flags[7];
        role = in.readInt();
        state = in.readInt();
        memberType = in.readInt();
        index = in.readInt();
        frameState = in.readInt();
        windowState = in.readInt();
        showMode = in.readInt();
        int videoSizeOrdinal = in.readInt();
        videoSize = videoSizeOrdinal < 0 ? VIDEO_SIZE.NONE : VIDEO_SIZE.values()[videoSizeOrdinal];
        videoSsrc = in.readString();
        actionTime = in.readString();
        joinTime = in.readString();
        inviteTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(account);
        dest.writeInt(deviceType == null ? -1 : deviceType.ordinal());
        dest.writeString(userName);
        dest.writeString(remark);
        dest.writeString(phoneNumber);
        dest.writeString(headUrl);
        dest.writeString(appData);
        dest.writeString(confId);
        dest.writeString(deviceUserId);
        dest.writeParcelable(masterInfo, flags);
        dest.writeBooleanArray(new boolean[]{phoneMember, outCall, audioOpen, videoOpen, voiceMode, active, rendering, mirror});
        dest.writeInt(role);
        dest.writeInt(state);
        dest.writeInt(memberType);
        dest.writeInt(index);
        dest.writeInt(frameState);
        dest.writeInt(windowState);
        dest.writeInt(showMode);
        dest.writeInt(videoSize == null ? -1 : videoSize.ordinal());
        dest.writeString(videoSsrc);
        dest.writeString(actionTime);
        dest.writeString(joinTime);
        dest.writeString(inviteTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Fresh defaults for a member built for the current meeting: in, audio on, no video. */
    public void setDefaults() {
        type = Type.IN;
        audioOpen = true;
        videoOpen = false;
        active = true;
        frameState = 0;
        videoSize = VIDEO_SIZE.NONE;
    }

    /** Forgets the media state that a previous stay in the meeting left behind. */
    public void resetState() {
        state = 0;
        audioOpen = false;
        videoOpen = false;
        frameState = 0;
        rendering = false;
        videoSize = VIDEO_SIZE.NONE;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_MEMBER;
    }

    // ---- identity ------------------------------------------------------------------------------

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountId() {
        return account;
    }

    public void setAccountId(String accountId) {
        this.account = accountId;
    }

    public ECDeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(ECDeviceType deviceType) {
        this.deviceType = deviceType == null ? ECDeviceType.UN_KNOW : deviceType;
    }

    /** The member as the SDK names it: account (or phone number for phone members) and terminal. */
    public ECAccountInfo getMember() {
        ECAccountInfo info = new ECAccountInfo();
        info.setAccountId(phoneMember && !TextUtils.isEmpty(phoneNumber) ? phoneNumber : account);
        info.setDeviceType(deviceType);
        info.setPhoneNumber(phoneNumber);
        info.setUserName(userName);
        info.setRoleId(role);
        info.setVideoSsrc(videoSsrc);
        return info;
    }

    // ---- names ---------------------------------------------------------------------------------

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.userName = nickName;
    }

    public void setName(String name) {
        this.userName = name;
    }

    public void setDisplayName(String displayName) {
        this.userName = displayName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The name shown for the member: its remark, else its user name, else phone or account. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        }
        if (phoneMember && !TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }
        return account;
    }

    public String getNickName() {
        return getDisplayName();
    }

    public String getName() {
        return getDisplayName();
    }

    public String getMemberName() {
        return getDisplayName();
    }

    /** The name the stream is labelled with; the desktop-share stream carries its marker here. */
    public String getSourceTag() {
        return getDisplayName();
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    // ---- phone and kind ------------------------------------------------------------------------

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNum() {
        return phoneNumber;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNumber = phoneNum;
    }

    public String getPhone() {
        return phoneNumber;
    }

    public void setPhone(String phone) {
        this.phoneNumber = phone;
    }

    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(phoneNumber);
    }

    /** A member reached as a plain phone number rather than an app account. */
    public boolean isPhoneMember() {
        return phoneMember;
    }

    public void setPhoneMember(boolean phoneMember) {
        this.phoneMember = phoneMember;
    }

    public boolean isPhoneAccount() {
        return phoneMember;
    }

    public boolean isPhoneNumber() {
        return phoneMember;
    }

    public void setAppMember(boolean appMember) {
        this.phoneMember = !appMember;
    }

    public boolean isAppAccount() {
        return !phoneMember;
    }

    public void setAppAccount(boolean appAccount) {
        this.phoneMember = !appAccount;
    }

    /** Whether the meeting dials the member's phone (out-call) instead of ringing the app. */
    public boolean isOutCall() {
        return outCall;
    }

    public boolean getOutCall() {
        return outCall;
    }

    public void setOutCall(boolean outCall) {
        this.outCall = outCall;
    }

    public boolean isPhoneCall() {
        return outCall;
    }

    public void setPhoneCall(boolean phoneCall) {
        this.outCall = phoneCall;
    }

    // ---- role and state ------------------------------------------------------------------------

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRoleId() {
        return role;
    }

    public void setRoleId(int roleId) {
        this.role = roleId;
    }

    /** Host terminal roles are 1 (creator) and 2 (moderator). */
    public boolean isHost() {
        return role == 1 || role == 2;
    }

    /** The server's member state: a bitmask, or one of the plain status codes. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStateFlags() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    /** The state code that the publish and out-of-meeting checks read. */
    public int getAccountType() {
        return state;
    }

    public boolean isJoined() {
        return type == Type.IN;
    }

    public boolean isOnline() {
        return type == Type.IN;
    }

    public boolean isConnected() {
        return type == Type.IN;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // ---- audio ---------------------------------------------------------------------------------

    public boolean isAudioOpen() {
        return audioOpen;
    }

    public void setAudioOpen(boolean audioOpen) {
        this.audioOpen = audioOpen;
    }

    public boolean isMicEnabled() {
        return audioOpen;
    }

    public boolean isMicOn() {
        return audioOpen;
    }

    public boolean isMicOpen() {
        return audioOpen;
    }

    public boolean isVoiceOn() {
        return audioOpen;
    }

    public boolean isSpeakOn() {
        return audioOpen;
    }

    public boolean isSpeakEnabled() {
        return audioOpen;
    }

    public boolean isSpeaking() {
        return audioOpen && type == Type.IN;
    }

    public boolean hasAudio() {
        return audioOpen;
    }

    public boolean canSpeak() {
        return audioOpen;
    }

    public boolean isCanSpeaker() {
        return audioOpen;
    }

    /** Joined with its audio in the meeting (state bit 256 set, or present as IN). */
    public boolean isAudioJoined() {
        return type == Type.IN || (state & STATE_JOINED) != 0;
    }

    /** A voice-only member: it never published video. */
    public boolean isAudioOnly() {
        return voiceMode || !videoOpen;
    }

    public void setVoiceMode(boolean voiceMode) {
        this.voiceMode = voiceMode;
    }

    // ---- video ---------------------------------------------------------------------------------

    public boolean isVideoOpen() {
        return videoOpen;
    }

    public void setVideoOpen(boolean videoOpen) {
        this.videoOpen = videoOpen;
    }

    public void setVideoClosed(boolean videoClosed) {
        this.videoOpen = !videoClosed;
    }

    public boolean isVideoOn() {
        return videoOpen;
    }

    public boolean isVideoEnabled() {
        return videoOpen;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoOpen = videoEnabled;
    }

    public boolean hasVideo() {
        return videoOpen;
    }

    /** Video is on and the SDK told which stream carries it. */
    public boolean hasVideoStream() {
        return videoOpen && !TextUtils.isEmpty(videoSsrc);
    }

    public String getVideoSsrc() {
        return videoSsrc;
    }

    public void setVideoSsrc(String videoSsrc) {
        this.videoSsrc = videoSsrc;
    }

    public String getSsrc() {
        return videoSsrc;
    }

    public VIDEO_SIZE getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(VIDEO_SIZE videoSize) {
        this.videoSize = videoSize;
    }

    /** Marks a frame as requested: 2 the member's shared screen, 4 its camera. */
    public void addFrameState(int bit) {
        frameState |= bit;
    }

    public void removeFrameState(int bit) {
        frameState &= ~bit;
    }

    public void setRequestState(int requestState) {
        this.frameState = requestState;
    }

    public int getShareState() {
        return frameState;
    }

    public boolean isScreenOn() {
        return (frameState & FRAME_SCREEN) != 0;
    }

    public boolean isFrameActivated() {
        return frameState != 0;
    }

    public boolean isFrameRequested() {
        return (frameState & (FRAME_SCREEN | FRAME_VIDEO)) != 0;
    }

    public boolean isRendering() {
        return rendering;
    }

    public void setRendering(boolean rendering) {
        this.rendering = rendering;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getWindowState() {
        return windowState;
    }

    public void setWindowState(int windowState) {
        this.windowState = windowState;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    /** Economy (provincial) mode: the member is shown by its avatar, its video is not pulled. */
    public boolean isProvincialMode() {
        return showMode == 1;
    }

    // ---- master terminal and extras ------------------------------------------------------------

    public ECAccountInfo getMasterInfo() {
        return masterInfo;
    }

    public void setMasterInfo(ECAccountInfo masterInfo) {
        this.masterInfo = masterInfo;
    }

    public String getMasterAccount() {
        return masterInfo == null ? null : masterInfo.getAccountId();
    }

    public String getDeviceUserId() {
        return deviceUserId;
    }

    public void setDeviceUserId(String deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

    public String getAppData() {
        return appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    // ---- equality ------------------------------------------------------------------------------

    /**
     * Same account and terminal type. An ECAccountInfo is matched on its account id (a phone
     * member also on its phone number) and device type, a String on the account alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NetMeetingMember) {
            NetMeetingMember other = (NetMeetingMember) obj;
            return TextUtils.equals(account, other.account) && deviceType == other.deviceType;
        }
        if (obj instanceof ECAccountInfo) {
            ECAccountInfo info = (ECAccountInfo) obj;
            String id = info.getAccountId();
            boolean sameAccount = TextUtils.equals(account, id)
                    || (phoneMember && !TextUtils.isEmpty(phoneNumber) && TextUtils.equals(phoneNumber, id));
            return sameAccount && deviceType == info.getDeviceType();
        }
        if (obj instanceof String) {
            return TextUtils.equals(account, (String) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (account == null ? 0 : account.hashCode()) * 31 + (deviceType == null ? 0 : deviceType.hashCode());
    }

    @Override
    public String toString() {
        return "NetMeetingMember{account=" + account + ", deviceType=" + deviceType + ", userName=" + userName
                + ", phone=" + phoneNumber + ", type=" + type + ", role=" + role + ", state=" + state
                + ", audio=" + audioOpen + ", video=" + videoOpen + ", ssrc=" + videoSsrc + "}";
    }

    /** A field-by-field copy (the screen-share entry is a renamed copy of the sharer). */
    @Override
    public NetMeetingMember clone() throws CloneNotSupportedException {
        return (NetMeetingMember) super.clone();
    }
}
