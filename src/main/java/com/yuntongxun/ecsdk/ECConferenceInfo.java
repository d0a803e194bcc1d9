/*
 * A conference: id, subject, creator, times, type, state, password and settings.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceAutoLive;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceContentType;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceType;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceVoiceMode;
import java.util.List;

public class ECConferenceInfo implements android.os.Parcelable {

    private String conferenceId;
    private String confName;
    private String password;
    private int maxMember;
    private ECAccountInfo creator;
    private List<ECConferenceMemberInfo> memberInfos;
    private int state;
    public int reserveEnable;
    private String reserveStartTime;
    private String startTime;
    private int suggestMaxMember;
    private long duration;
    private String endTime;
    private String appData;
    public int joinState;
    private String confTopic;
    private String createTime;
    private List<String> telNums;
    private ECConferenceType confType;
    private ECConferenceContentType contentType = ECConferenceContentType.ECConference_ContentTypeCommon;
    private int allowCallOut;
    private String confRoomId;
    private ECConfRoomInfo roomInfo;
    private String confCreatorName;
    private ECConferenceVoiceMode voiceMode;
    private String jsonContent;
    private int maxPublishVoiceMember;
    private long mediaType;
    private int confAbstractCount;
    private int confFileCount;
    private int memberCount;
    private List<ECConferenceMemberInfo> inviteMembers;
    private String confPlace;
    private java.util.List<com.yuntongxun.ecsdk.conference.ConfRoomInfo> confRoomInfoList;
    private String ownerPassword;
    private int autoRecord;
    private String bookInfos;
    private String autoLiveUrlInfo;
    private String wbInfo;
    private String shareUrl;
    private int historyConf;
    private String confComment;
    private int confRoomType;
    private boolean chatInConf;
    private ECConferenceAutoLive autoLive;
    private int version;
    private int multiTerminal;
    private String layoutPos;
    private String layoutIdx;
    private String mainVenue;
    private String liveStartTime;
    private String chatGroupId;
    private int memberJoinState;
    private int remindBefore;
    private String confCreatorId;
    private String updateTime;
    private int[] bookIds;
    private String appVersion;
    private String autoLiveChannelId;
    private String backupLinkNode;

    public String getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMaxMember() {
        return maxMember;
    }

    public void setMaxMember(int maxMember) {
        this.maxMember = maxMember;
    }

    public ECAccountInfo getCreator() {
        return creator;
    }

    public void setCreator(ECAccountInfo creator) {
        this.creator = creator;
    }

    public List<ECConferenceMemberInfo> getMemberInfos() {
        return memberInfos;
    }

    public void setMemberInfos(List<ECConferenceMemberInfo> memberInfos) {
        this.memberInfos = memberInfos;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getReserveEnable() {
        return reserveEnable;
    }

    public void setReserveEnable(int reserveEnable) {
        this.reserveEnable = reserveEnable;
    }

    public String getReserveStartTime() {
        return reserveStartTime;
    }

    public void setReserveStartTime(String reserveStartTime) {
        this.reserveStartTime = reserveStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSuggestMaxMember() {
        return suggestMaxMember;
    }

    public void setSuggestMaxMember(int suggestMaxMember) {
        this.suggestMaxMember = suggestMaxMember;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAppData() {
        return appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public String getConfTopic() {
        return confTopic;
    }

    public void setConfTopic(String confTopic) {
        this.confTopic = confTopic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getTelNums() {
        return telNums;
    }

    public void setTelNums(List<String> telNums) {
        this.telNums = telNums;
    }

    public ECConferenceType getConfType() {
        return confType;
    }

    public void setConfType(ECConferenceType confType) {
        this.confType = confType;
    }

    public ECConferenceContentType getContentType() {
        return contentType;
    }

    public void setContentType(ECConferenceContentType contentType) {
        this.contentType = contentType;
    }

    public int getAllowCallOut() {
        return allowCallOut;
    }

    public void setAllowCallOut(int allowCallOut) {
        this.allowCallOut = allowCallOut;
    }

    public String getConfRoomId() {
        return confRoomId;
    }

    public void setConfRoomId(String confRoomId) {
        this.confRoomId = confRoomId;
    }

    public ECConfRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(ECConfRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getConfCreatorName() {
        return confCreatorName;
    }

    public void setConfCreatorName(String confCreatorName) {
        this.confCreatorName = confCreatorName;
    }

    public ECConferenceVoiceMode getVoiceMode() {
        return voiceMode;
    }

    public void setVoiceMode(ECConferenceVoiceMode voiceMode) {
        this.voiceMode = voiceMode;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public int getMaxPublishVoiceMember() {
        return maxPublishVoiceMember;
    }

    public void setMaxPublishVoiceMember(int maxPublishVoiceMember) {
        this.maxPublishVoiceMember = maxPublishVoiceMember;
    }

    public long getMediaType() {
        return mediaType;
    }

    public void setMediaType(long mediaType) {
        this.mediaType = mediaType;
    }

    public int getConfAbstractCount() {
        return confAbstractCount;
    }

    public void setConfAbstractCount(int confAbstractCount) {
        this.confAbstractCount = confAbstractCount;
    }

    public int getConfFileCount() {
        return confFileCount;
    }

    public void setConfFileCount(int confFileCount) {
        this.confFileCount = confFileCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public List<ECConferenceMemberInfo> getInviteMembers() {
        return inviteMembers;
    }

    public void setInviteMembers(List<ECConferenceMemberInfo> inviteMembers) {
        this.inviteMembers = inviteMembers;
    }

    public String getConfPlace() {
        return confPlace;
    }

    public void setConfPlace(String confPlace) {
        this.confPlace = confPlace;
    }

    public java.util.List<com.yuntongxun.ecsdk.conference.ConfRoomInfo> getConfRoomInfoList() {
        return confRoomInfoList;
    }

    public String getOwnerPassword() {
        return ownerPassword;
    }

    public void setOwnerPassword(String ownerPassword) {
        this.ownerPassword = ownerPassword;
    }

    public int getAutoRecord() {
        return autoRecord;
    }

    public void setAutoRecord(int autoRecord) {
        this.autoRecord = autoRecord;
    }

    public String getBookInfos() {
        return bookInfos;
    }

    public void setBookInfos(String bookInfos) {
        this.bookInfos = bookInfos;
    }

    public String getAutoLiveUrlInfo() {
        return autoLiveUrlInfo;
    }

    public void setAutoLiveUrlInfo(String autoLiveUrlInfo) {
        this.autoLiveUrlInfo = autoLiveUrlInfo;
    }

    public String getWbInfo() {
        return wbInfo;
    }

    public void setWbInfo(String wbInfo) {
        this.wbInfo = wbInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getHistoryConf() {
        return historyConf;
    }

    public void setHistoryConf(int historyConf) {
        this.historyConf = historyConf;
    }

    public String getConfComment() {
        return confComment;
    }

    public void setConfComment(String confComment) {
        this.confComment = confComment;
    }

    public int getConfRoomType() {
        return confRoomType;
    }

    public void setConfRoomType(int confRoomType) {
        this.confRoomType = confRoomType;
    }

    public boolean isChatInConf() {
        return chatInConf;
    }

    public void setChatInConf(boolean chatInConf) {
        this.chatInConf = chatInConf;
    }

    public ECConferenceAutoLive getAutoLive() {
        return autoLive;
    }

    public void setAutoLive(ECConferenceAutoLive autoLive) {
        this.autoLive = autoLive;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMultiTerminal() {
        return multiTerminal;
    }

    public void setMultiTerminal(int multiTerminal) {
        this.multiTerminal = multiTerminal;
    }

    public String getLayoutPos() {
        return layoutPos;
    }

    public void setLayoutPos(String layoutPos) {
        this.layoutPos = layoutPos;
    }

    public String getLayoutIdx() {
        return layoutIdx;
    }

    public void setLayoutIdx(String layoutIdx) {
        this.layoutIdx = layoutIdx;
    }

    public String getMainVenue() {
        return mainVenue;
    }

    public void setMainVenue(String mainVenue) {
        this.mainVenue = mainVenue;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public int getMemberJoinState() {
        return memberJoinState;
    }

    public void setMemberJoinState(int memberJoinState) {
        this.memberJoinState = memberJoinState;
    }

    public int getRemindBefore() {
        return remindBefore;
    }

    public void setRemindBefore(int remindBefore) {
        this.remindBefore = remindBefore;
    }

    public String getConfCreatorId() {
        return confCreatorId;
    }

    public void setConfCreatorId(String confCreatorId) {
        this.confCreatorId = confCreatorId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int[] getBookIds() {
        return bookIds;
    }

    public void setBookIds(int[] bookIds) {
        this.bookIds = bookIds;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAutoLiveChannelId(String autoLiveChannelId) {
        this.autoLiveChannelId = autoLiveChannelId;
    }

    public void setBackupLinkNode(String backupLinkNode) {
        this.backupLinkNode = backupLinkNode;
    }

    public void setConfRoomInfoList(java.util.List<com.yuntongxun.ecsdk.conference.ConfRoomInfo> confRoomInfoList) {
        this.confRoomInfoList = confRoomInfoList;
    }

    public ECConferenceInfo() {
    }

    protected ECConferenceInfo(android.os.Parcel in) {
        conferenceId = in.readString();
        confName = in.readString();
        password = in.readString();
        maxMember = in.readInt();
        creator = (ECAccountInfo) in.readValue(getClass().getClassLoader());
        memberInfos = (List) in.readValue(getClass().getClassLoader());
        state = in.readInt();
        reserveEnable = in.readInt();
        reserveStartTime = in.readString();
        startTime = in.readString();
        suggestMaxMember = in.readInt();
        duration = in.readLong();
        endTime = in.readString();
        appData = in.readString();
        joinState = in.readInt();
        confTopic = in.readString();
        createTime = in.readString();
        telNums = in.createStringArrayList();
        confType = (ECConferenceType) in.readValue(getClass().getClassLoader());
        contentType = (ECConferenceContentType) in.readValue(getClass().getClassLoader());
        allowCallOut = in.readInt();
        confRoomId = in.readString();
        roomInfo = (ECConfRoomInfo) in.readValue(getClass().getClassLoader());
        confCreatorName = in.readString();
        voiceMode = (ECConferenceVoiceMode) in.readValue(getClass().getClassLoader());
        jsonContent = in.readString();
        maxPublishVoiceMember = in.readInt();
        mediaType = in.readLong();
        confAbstractCount = in.readInt();
        confFileCount = in.readInt();
        memberCount = in.readInt();
        inviteMembers = (List) in.readValue(getClass().getClassLoader());
        confPlace = in.readString();
        confRoomInfoList = (java.util.List) in.readValue(getClass().getClassLoader());
        ownerPassword = in.readString();
        autoRecord = in.readInt();
        bookInfos = in.readString();
        autoLiveUrlInfo = in.readString();
        wbInfo = in.readString();
        shareUrl = in.readString();
        historyConf = in.readInt();
        confComment = in.readString();
        confRoomType = in.readInt();
        chatInConf = in.readInt() != 0;
        autoLive = (ECConferenceAutoLive) in.readValue(getClass().getClassLoader());
        version = in.readInt();
        multiTerminal = in.readInt();
        layoutPos = in.readString();
        layoutIdx = in.readString();
        mainVenue = in.readString();
        liveStartTime = in.readString();
        chatGroupId = in.readString();
        memberJoinState = in.readInt();
        remindBefore = in.readInt();
        confCreatorId = in.readString();
        updateTime = in.readString();
        bookIds = (int[]) in.readValue(getClass().getClassLoader());
        appVersion = in.readString();
        autoLiveChannelId = in.readString();
        backupLinkNode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(conferenceId);
        dest.writeString(confName);
        dest.writeString(password);
        dest.writeInt(maxMember);
        dest.writeValue(creator);
        dest.writeValue(memberInfos);
        dest.writeInt(state);
        dest.writeInt(reserveEnable);
        dest.writeString(reserveStartTime);
        dest.writeString(startTime);
        dest.writeInt(suggestMaxMember);
        dest.writeLong(duration);
        dest.writeString(endTime);
        dest.writeString(appData);
        dest.writeInt(joinState);
        dest.writeString(confTopic);
        dest.writeString(createTime);
        dest.writeStringList(telNums);
        dest.writeValue(confType);
        dest.writeValue(contentType);
        dest.writeInt(allowCallOut);
        dest.writeString(confRoomId);
        dest.writeValue(roomInfo);
        dest.writeString(confCreatorName);
        dest.writeValue(voiceMode);
        dest.writeString(jsonContent);
        dest.writeInt(maxPublishVoiceMember);
        dest.writeLong(mediaType);
        dest.writeInt(confAbstractCount);
        dest.writeInt(confFileCount);
        dest.writeInt(memberCount);
        dest.writeValue(inviteMembers);
        dest.writeString(confPlace);
        dest.writeValue(confRoomInfoList);
        dest.writeString(ownerPassword);
        dest.writeInt(autoRecord);
        dest.writeString(bookInfos);
        dest.writeString(autoLiveUrlInfo);
        dest.writeString(wbInfo);
        dest.writeString(shareUrl);
        dest.writeInt(historyConf);
        dest.writeString(confComment);
        dest.writeInt(confRoomType);
        dest.writeInt(chatInConf ? 1 : 0);
        dest.writeValue(autoLive);
        dest.writeInt(version);
        dest.writeInt(multiTerminal);
        dest.writeString(layoutPos);
        dest.writeString(layoutIdx);
        dest.writeString(mainVenue);
        dest.writeString(liveStartTime);
        dest.writeString(chatGroupId);
        dest.writeInt(memberJoinState);
        dest.writeInt(remindBefore);
        dest.writeString(confCreatorId);
        dest.writeString(updateTime);
        dest.writeValue(bookIds);
        dest.writeString(appVersion);
        dest.writeString(autoLiveChannelId);
        dest.writeString(backupLinkNode);
    }

    public static final Creator<ECConferenceInfo> CREATOR = new Creator<ECConferenceInfo>() {
        @Override
        public ECConferenceInfo createFromParcel(android.os.Parcel in) {
            return new ECConferenceInfo(in);
        }

        @Override
        public ECConferenceInfo[] newArray(int size) {
            return new ECConferenceInfo[size];
        }
    };
}
