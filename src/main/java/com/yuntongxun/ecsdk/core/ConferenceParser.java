/*
 * Turns JSON responses from the conference service into SDK model objects. getConference,
 * getConferList and getJoinInfo all go through parseConf, which fills an ECConferenceInfo key by
 * key and calls getMember for each member entry. getMember, getAbstract and the creator handling
 * pass member id strings to parseMemberIdByString, which splits off an optional device type after
 * '@'. Room lists, per-room entries and app settings are mapped by fastjson instead of read key by
 * key. Nearly every method catches its own parse errors and returns whatever it filled before the
 * failure, so callers get partial or empty objects rather than exceptions; parseInfo is the
 * exception and throws.
 */
package com.yuntongxun.ecsdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConfRecordFile;
import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConfSummary;
import com.yuntongxun.ecsdk.ECConferenCeRoomInfoNew;
import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECConferenceRoomInfo;
import com.yuntongxun.ecsdk.conference.ConfRoomInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.AndroidDeviceIdFactory;
import com.yuntongxun.ecsdk.core.utils.ConferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the log tag; every method is static and builds fresh model objects on
 * each call.
 */
public class ConferenceParser {

    private final static String TAG = ECLogger.getLogger(ConferenceParser.class);

    /**
     * Only keys present in meeting are written, so fields already on conferenceInfo survive when a
     * key is absent. Keys are read in a fixed order inside one outer try: a wrong-typed value,
     * such as a non-numeric "confType", makes getInt throw, and every key read after it, including
     * members, creator and bookIds, stays unset while the earlier ones are kept.
     */
    public static void parseConf(ECConferenceInfo conferenceInfo, JSONObject meeting) {
        // Declared outside the try but only filled in the inner bookIds/confRoomInfoList block
        // near the end.
        List<ConfRoomInfo> confRoomInfoList = null;
        try {
            // passwords are kept out of the log
            JSONObject loggedMeeting = new JSONObject(meeting.toString());
            // Keys are removed from a copy made from the text of meeting, so the password keys are
            // still present in meeting when they are read further down.
            loggedMeeting.remove("password");
            loggedMeeting.remove("ownerPassword");
            ECLogger.d(TAG, "parseConf meeting info: " + loggedMeeting.toString());
            // confId is written twice: here as the conference id and again below as the room id.
            if (meeting.has("confId")) {
                conferenceInfo.setConferenceId(meeting.getString("confId"));
            }
            if (meeting.has("suggestMaxMember")) {
                conferenceInfo.setSuggestMaxMember(meeting.getInt("suggestMaxMember"));
            }
            if (meeting.has("comment")) {
                conferenceInfo.setConfComment(meeting.getString("comment"));
            }
            if (meeting.has("place")) {
                conferenceInfo.setConfPlace(meeting.getString("place"));
            }
            // inviteMembers uses optJSONArray, so a value that is not an array yields an empty
            // list instead of aborting the whole parse.
            if (meeting.has("inviteMembers")) {
                List<ECConferenceMemberInfo> list = new ArrayList<ECConferenceMemberInfo>();
                JSONArray jsonArray = meeting.optJSONArray("inviteMembers");
                if (jsonArray != null && jsonArray.length() >= 0) {
                    // This inner try confines a bad entry to this list: entries parsed before it
                    // are kept, and parsing of the other keys continues.
                    try {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(getMember(jsonArray.getJSONObject(i).toString()));
                        }
                    } catch (JSONException e) {
                        ECLogger.e(TAG, "parseConf method parse  inviteMembers is error");
                    }

                }
                // Set even when empty or cut short by an error, so the presence of the key always
                // replaces any earlier invite list.
                conferenceInfo.setInviteMembers(list);
            }
            if (meeting.has("confName")) {
                conferenceInfo.setConfName(meeting.getString("confName"));
            }
            if (meeting.has("confType")) {
                // The integer codes are converted to enum values by ConferenceHelper; the raw
                // number is not stored.
                conferenceInfo.setConfType(ConferenceHelper.getConfType(meeting.getInt("confType")));
            }
            if (meeting.has("voiceMode")) {
                conferenceInfo.setVoiceMode(ConferenceHelper.getVoiceMode(meeting.getInt("voiceMode")));
            }
            if (meeting.has("autoLive")) {
                conferenceInfo.setAutoLive(ConferenceHelper.getAutoLive(meeting.getInt("autoLive")));
            }
            if (meeting.has("ownerPassword")) {
                conferenceInfo.setOwnerPassword(meeting.getString("ownerPassword"));
            }
            if (meeting.has("confId")) {
                conferenceInfo.setConfRoomId(meeting.getString("confId"));
            }
            if (meeting.has("password")) {
                conferenceInfo.setPassword(meeting.getString("password"));
            }
            if (meeting.has("maxPublishVoiceMember")) {
                conferenceInfo.setMaxPublishVoiceMember(meeting.getInt("maxPublishVoiceMember"));
            }
            if (meeting.has("createTime")) {
                conferenceInfo.setCreateTime(meeting.getString("createTime"));
            }
            if (meeting.has("updateTime")) {
                conferenceInfo.setUpdateTime(meeting.getString("updateTime"));
            }
            if (meeting.has("maxMember")) {
                conferenceInfo.setMaxMember(meeting.getInt("maxMember"));
            }
            if (meeting.has("contentType")) {
                // contentType is mapped by getConfType in this class, unlike confType, voiceMode
                // and autoLive, which go through ConferenceHelper.
                conferenceInfo.setContentType(getConfType(meeting.getInt("contentType")));
            }
            if (meeting.has("state")) {
                conferenceInfo.setState(meeting.getInt("state"));
            }
            if (meeting.has("reserveEnable")) {
                conferenceInfo.setReserveEnable(meeting.getInt("reserveEnable"));
            }
            if (meeting.has("duration")) {
                conferenceInfo.setDuration(meeting.getLong("duration"));
            }
            if (meeting.has("remindBefore")) {
                conferenceInfo.setRemindBefore(meeting.getInt("remindBefore"));
            }
            if (meeting.has("shareUrl")) {
                conferenceInfo.setShareUrl(meeting.getString("shareUrl"));
            }
            if (meeting.has("reserveStartTime")) {
                conferenceInfo.setReserveStartTime(meeting.getString("reserveStartTime"));
            }
            if (meeting.has("appData")) {
                conferenceInfo.setAppData(meeting.getString("appData"));
            }
            if (meeting.has("mediaType")) {
                conferenceInfo.setMediaType(meeting.getLong("mediaType"));
            }
            if (meeting.has("layoutIdx")) {
                conferenceInfo.setLayoutIdx(meeting.getString("layoutIdx"));
            }
            if (meeting.has("layoutPos")) {
                conferenceInfo.setLayoutPos(meeting.getString("layoutPos"));
            }
            if (meeting.has("mainVenue")) {
                conferenceInfo.setMainVenue(meeting.getString("mainVenue"));
            }
            if (meeting.has("memberCount")) {
                conferenceInfo.setMemberCount(meeting.getInt("memberCount"));
            }
            // Unlike inviteMembers, there is no inner try here, so a members entry that is not an
            // object aborts the rest of parseConf and no member list is set.
            if (meeting.has("members")) {
                List<ECConferenceMemberInfo> list = new ArrayList<ECConferenceMemberInfo>();
                JSONArray jsonArray = meeting.getJSONArray("members");

                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(getMember(jsonArray.getJSONObject(i).toString()));
                }
                conferenceInfo.setMemberInfos(list);
            }
            if (meeting.has("startTime")) {
                conferenceInfo.setStartTime(meeting.getString("startTime"));
            }
            if (meeting.has("endTime")) {
                conferenceInfo.setEndTime(meeting.getString("endTime"));
            }
            if (meeting.has("confTopic")) {
                conferenceInfo.setConfTopic(meeting.getString("confTopic"));
            }
            if (meeting.has("joinState")) {
                conferenceInfo.setJoinState(meeting.getInt("joinState"));
            }
            if (meeting.has("wbInfo")) {
                conferenceInfo.setWbInfo(meeting.getString("wbInfo"));
            }
            if (meeting.has("allowCallOut")) {
                conferenceInfo.setAllowCallOut(meeting.getInt("allowCallOut"));
            }
            if (meeting.has("confRoomType")) {
                conferenceInfo.setConfRoomType(meeting.getInt("confRoomType"));
            }
            if (meeting.has("confRoomInfo")) {
                // The value is read as text and parsed a second time by parseInfo; since parseInfo
                // throws on bad JSON, a malformed confRoomInfo ends the whole outer parse.
                conferenceInfo.setRoomInfo(parseInfo(meeting.getString("confRoomInfo")));
            }
            if (meeting.has("autoLivePlayerUrls")) {
                conferenceInfo.setAutoLiveUrlInfo(meeting.getString("autoLivePlayerUrls"));
            }
            if (meeting.has("autoLiveChannelId")) {
                conferenceInfo.setAutoLiveChannelId(meeting.getString("autoLiveChannelId"));
            }
            if (meeting.has("backupLinkNode")) {
                conferenceInfo.setBackupLinkNode(meeting.getString("backupLinkNode"));
            }
            if (meeting.has("confAbstractCount")) {
                conferenceInfo.setConfAbstractCount(meeting.getInt("confAbstractCount"));
            }
            if (meeting.has("confFileCount")) {
                conferenceInfo.setConfFileCount(meeting.getInt("confFileCount"));
            }
            if (meeting.has("multiTerminal")) {
                conferenceInfo.setMultiTerminal(meeting.getInt("multiTerminal"));
            }
            // Each telNum element is taken as a string; the list replaces any earlier one only
            // when the key exists.
            if (meeting.has("telNum")) {
                List<String> list = new ArrayList<>();
                JSONArray jsonArray = meeting.getJSONArray("telNum");
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
                conferenceInfo.setTelNums(list);
            }
            if (meeting.has("chatGroupId")) {
                conferenceInfo.setChatGroupId(meeting.getString("chatGroupId"));
            }
            if (meeting.has("liveStartTime")) {
                conferenceInfo.setLiveStartTime(meeting.getString("liveStartTime"));
            }

            // subtitle and turnType are not stored as separate fields but packed into one small
            // JSON string set through setJsonContent.
            String subtitleLog = "";
            String turnTypeLog = "";

            if (meeting.has("subtitle")) {
                subtitleLog = meeting.getString("subtitle");
            }

            if (meeting.has("turnType")) {
                turnTypeLog = meeting.getString("turnType");
            }

            // Empty values are left out, so with neither key present the stored content is "{}",
            // and with only subtitle "x" it is {"subtitle":"x"}.
            JSONObject jsonContent = new JSONObject();
            if (!TextUtils.isEmpty(subtitleLog)) {
                jsonContent.put("subtitle", subtitleLog);
            }

            if (!TextUtils.isEmpty(turnTypeLog)) {
                jsonContent.put("turnType", turnTypeLog);
            }
            // Called on every successful pass through here, so any earlier jsonContent is always
            // overwritten.
            conferenceInfo.setJsonContent(jsonContent.toString());

            // The creator account is always attached, even when neither creatorName nor creator is
            // present, in which case it is a blank ECAccountInfo.
            ECAccountInfo accountInfo = new ECAccountInfo();
            if (meeting.has("creatorName")) {
                conferenceInfo.setConfCreatorName(meeting.getString("creatorName"));

                accountInfo.setUserName(meeting.getString("creatorName"));
            }
            if (meeting.has("creator")) {
                conferenceInfo.setConfCreatorId(meeting.getString("creator"));
                // creator may carry a device type after '@'; parseMemberIdByString fills the
                // account id and device type from it.
                parseMemberIdByString(meeting.getString("creator"), accountInfo);
                // Whenever creator is present the account type is fixed to AppNumber, regardless
                // of any device suffix in the id.
                accountInfo.setEcAccountType(ECConferenceEnums.ECAccountType.ECAccountType_AppNumber);
            }

            conferenceInfo.setCreator(accountInfo);
            if(meeting.has("historyConf")) {
                conferenceInfo.setHistoryConf(meeting.getInt("historyConf"));
            }

            // bookIds and confRoomInfoList are read last inside their own try, so a failure here
            // keeps every field set above; a bad bookIds entry, however, skips confRoomInfoList as
            // well.
            try {

                if (meeting.has("bookIds")) {
                    JSONArray jsonArray = meeting.getJSONArray("bookIds");
                    if (jsonArray != null) {
                        int length = jsonArray.length();
                        // The array is sized to the JSON array length; a non-integer element
                        // throws before setBookIds, so no partial array is stored.
                        int[] bookIds = new int[length];
                        for (int i = 0; i < length; i++) {
                            bookIds[i] = jsonArray.getInt(i);
                        }
                        conferenceInfo.setBookIds(bookIds);
                    }
                }

                if (meeting.has("confRoomInfoList")) {
                    JSONArray jsonArray = meeting.getJSONArray("confRoomInfoList");
                    if (jsonArray != null) {
                        confRoomInfoList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                // Each room entry is written back to text and mapped by fastjson
                                // onto ConfRoomInfo by property name; a fastjson failure is caught
                                // by the second handler below.
                                ConfRoomInfo info = com.alibaba.fastjson.JSON.parseObject(jsonObject.toString(),
                                        ConfRoomInfo.class);
                                confRoomInfoList.add(info);
                            }
                        }
                        conferenceInfo.setConfRoomInfoList(confRoomInfoList);
                    }
                }

            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, " parseConf bookIds is error ");
            } catch (com.alibaba.fastjson.JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, " parseConf bookIds fastjson error ");
            }

        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, " parseConf is error ");
        }

    }

    /**
     * Returns an empty list when the response cannot be parsed or has no "confs" key. Each entry
     * is turned back into text and handed to getConference, so a blank or malformed entry still
     * adds an ECConferenceInfo; an entry that is not an object stops the loop, keeping the
     * conferences added before it.
     */
    public static List<ECConferenceInfo> getConferList(String response) {

        List<ECConferenceInfo> list = new ArrayList<ECConferenceInfo>();

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("confs")) {

                JSONArray jsonArray = jsonObject.getJSONArray("confs");

                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(getConference(jsonArray.getJSONObject(i).toString()));
                }
            }
        } catch (JSONException e) {
            ECLogger.e(TAG, "[getConferList] parser conferences error : " + e.getMessage());
        }

        return list;
    }

    /**
     * Builds one ECConfSummary per "confSummarys" entry with missing keys left at their defaults.
     * A wrong-typed value throws out of the loop, so the current summary is dropped while earlier
     * ones remain in the returned list.
     */
    public static List<ECConfSummary> getSummary(String response) {
        List<ECConfSummary> list = new ArrayList<ECConfSummary>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("confSummarys")) {

                JSONArray jsonArray = jsonObject.getJSONArray("confSummarys");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ECConfSummary confSummary = new ECConfSummary();

                    if (jsonObject1.has("confId")) {
                        confSummary.setConfId(jsonObject1.getString("confId"));
                    }
                    if (jsonObject1.has("confSummaryId")) {
                        confSummary.setConfSummaryId(jsonObject1.getString("confSummaryId"));
                    }
                    if (jsonObject1.has("memberId")) {
                        confSummary.setMemberId(jsonObject1.getString("memberId"));
                    }
                    if (jsonObject1.has("summaryText")) {
                        confSummary.setSummaryText(jsonObject1.getString("summaryText"));
                    }
                    if (jsonObject1.has("startTimestamp")) {
                        confSummary.setStartTimestamp(jsonObject1.getString("startTimestamp"));
                    }
                    if (jsonObject1.has("endTimestamp")) {
                        confSummary.setEndTimestamp(jsonObject1.getString("endTimestamp"));
                    }
                    // idType is kept as the raw integer here, not converted to an account type as
                    // in getAbstract.
                    if (jsonObject1.has("idType")) {
                        confSummary.setIdType(jsonObject1.getInt("idType"));
                    }

                    list.add(confSummary);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same pattern as getSummary for "confRecordFiles": one ECConfRecordFile per entry, a type
     * error ends the loop, and earlier files are still returned.
     */
    public static List<ECConfRecordFile> getFiles(String response) {
        List<ECConfRecordFile> list = new ArrayList<ECConfRecordFile>();
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("confRecordFiles")) {

                JSONArray jsonArray = jsonObject.getJSONArray("confRecordFiles");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ECConfRecordFile confRecordFile = new ECConfRecordFile();
                    if (jsonObject1.has("confId")) {
                        confRecordFile.setConfId(jsonObject1.getString("confId"));
                    }
                    if (jsonObject1.has("fileUrl")) {
                        confRecordFile.setFileUrl(jsonObject1.getString("fileUrl"));
                    }
                    if (jsonObject1.has("startTime")) {
                        confRecordFile.setStartTime(jsonObject1.getString("startTime"));
                    }
                    if (jsonObject1.has("endTime")) {
                        confRecordFile.setEndTime(jsonObject1.getString("endTime"));
                    }
                    // fileSize and fileStatus are read as strings, only recordType as an integer.
                    if (jsonObject1.has("fileSize")) {
                        confRecordFile.setFileSize(jsonObject1.getString("fileSize"));
                    }
                    if (jsonObject1.has("fileStatus")) {
                        confRecordFile.setFileStatus(jsonObject1.getString("fileStatus"));
                    }
                    if (jsonObject1.has("recordType")) {
                        confRecordFile.setRecordType(jsonObject1.getInt("recordType"));
                    }

                    list.add(confRecordFile);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Catches any Exception, not only JSONException, so a failure in getAbstract or a non-object
     * entry just shortens the returned list.
     */
    public static List<ECConfAbstract> getConfAbstractsList(String response) {
        List<ECConfAbstract> list = new ArrayList<ECConfAbstract>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("confAbstracts")) {

                JSONArray jsonArray = jsonObject.getJSONArray("confAbstracts");

                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(getAbstract(jsonArray.getJSONObject(i).toString()));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Always returns an object; on a parse error it carries only the fields set before the
     * failure. The full JSON text is logged at info level before parsing.
     */
    public static ECConfAbstract getAbstract(String response) {
        ECConfAbstract confAbstract = new ECConfAbstract();

        ECLogger.i(TAG, "getAbstract json is " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("confId")) {
                confAbstract.setConfId(jsonObject.getString("confId"));
            }
            if (jsonObject.has("abstractId")) {
                confAbstract.setAbstractId(jsonObject.getString("abstractId"));
            }
            if (jsonObject.has("abstractData")) {
                confAbstract.setAbstractData(jsonObject.getString("abstractData"));
            }
            if (jsonObject.has("createTime")) {
                confAbstract.setCreateTime(jsonObject.getString("createTime"));
            }
            if (jsonObject.has("updateTime")) {
                confAbstract.setUpdateTime(jsonObject.getString("updateTime"));
            }
            if (jsonObject.has("abstractType")) {
                confAbstract.setType(ConferenceHelper.getAbstractType(jsonObject.getInt("abstractType")));
            }
            // The member account is built from memberId, with idType converted to an account type;
            // it is attached even when both keys are missing.
            ECAccountInfo accountInfo = new ECAccountInfo();
            parseMemberId(jsonObject, accountInfo);
            if (jsonObject.has("idType")) {
                accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("idType")));
            }

            confAbstract.setMember(accountInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return confAbstract;
    }

    /**
     * A null or empty response returns a blank member without parsing. Otherwise the account is
     * filled from memberId first, so the later idType, memberIdType and deviceType keys override
     * what the id suffix gave; for a memberId "u1@2" with a deviceType key, the deviceType key
     * decides the device type.
     */
    public static ECConferenceMemberInfo getMember(String response) {
        ECConferenceMemberInfo conferenceMemberInfo = new ECConferenceMemberInfo();
        if (ECSDKUtils.isNullOrNil(response)) {
            return conferenceMemberInfo;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("userName")) {
                conferenceMemberInfo.setUserName(jsonObject.getString("userName"));
            }

            ECAccountInfo accountInfo = new ECAccountInfo();
            parseMemberId(jsonObject, accountInfo);
            if (jsonObject.has("idType")) {
                accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("idType")));
            }
            // Read after idType, so when both keys exist memberIdType decides the account type.
            if (jsonObject.has("memberIdType")) {
                accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("memberIdType")));
            }
            // version is used twice: converted to an account version here and stored as the raw
            // integer on the member further down.
            if (jsonObject.has("version")) {
                accountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
            }
            if (jsonObject.has("phoneNumber")) {
                accountInfo.setPhoneNumber(jsonObject.getString("phoneNumber"));
            }
            if (jsonObject.has("inviteResult")) {
                accountInfo.setInviteResult(jsonObject.getString("inviteResult"));
            }
            if (jsonObject.has("roleId")) {
                accountInfo.setRoleId(jsonObject.getInt("roleId"));
            }
            if (jsonObject.has("videoSsrc")) {
                accountInfo.setVideoSsrc(jsonObject.getString("videoSsrc"));
            }
            if (jsonObject.has("deviceType")) {
                accountInfo.setDeviceType(AndroidDeviceIdFactory.getDeviceType(jsonObject.getInt("deviceType")));
            }
            // The account is attached before the remaining keys are read; actionTime below still
            // reaches it because the member holds this same object.
            conferenceMemberInfo.setMember(accountInfo);

            if (jsonObject.has("version")) {
                conferenceMemberInfo.setVersion(jsonObject.getInt("version"));
            }
            if (jsonObject.has("myLayoutIdx")) {
                conferenceMemberInfo.setMyLayoutIdx(jsonObject.getString("myLayoutIdx"));
            }
            if (jsonObject.has("myLayoutPos")) {
                conferenceMemberInfo.setMyLayoutPos(jsonObject.getString("myLayoutPos"));
            }
            if (jsonObject.has("myMainVenue")) {
                conferenceMemberInfo.setMyMainVenue(jsonObject.getString("myMainVenue"));
            }
            if (jsonObject.has("state")) {
                conferenceMemberInfo.setState(jsonObject.getInt("state"));
            }
            if (jsonObject.has("actionTime")) {
                accountInfo.setActionTime(jsonObject.getString("actionTime"));
            }
            if (jsonObject.has("appData")) {
                conferenceMemberInfo.setAppData(jsonObject.getString("appData"));
            }
            if (jsonObject.has("joinTime")) {
                conferenceMemberInfo.setJoinTime(jsonObject.getString("joinTime"));
            }
            if (jsonObject.has("leaveTime")) {
                conferenceMemberInfo.setLeaveTime(jsonObject.getString("leaveTime"));
            }
            if (jsonObject.has("deviceUserId")) {
                conferenceMemberInfo.setDeviceUserId(jsonObject.getString("deviceUserId"));
            }
            // The master user id gets its own ECAccountInfo, split the same way as memberId, and
            // does not change the member's own account.
            if (jsonObject.has("masterUserId")) {
                ECAccountInfo masterInfo = new ECAccountInfo();
                parseMemberIdByString(jsonObject.getString("masterUserId"), masterInfo);
                conferenceMemberInfo.setMasterInfo(masterInfo);
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on getMember");
        }
        return conferenceMemberInfo;
    }

    /**
     * Returns an empty list for an unparseable response or no "members" key; each entry goes
     * through getMember, and a non-object entry stops the loop with earlier members kept.
     */
    public static List<ECConferenceMemberInfo> getMembers(String response) {
        List<ECConferenceMemberInfo> list = new ArrayList<ECConferenceMemberInfo>();
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("members")) {

                JSONArray jsonArray = jsonObject.getJSONArray("members");

                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(getMember(jsonArray.getJSONObject(i).toString()));
                }
            }
        } catch (JSONException e) {
            ECLogger.e(TAG, "[getConferList] parser conferencesMembers error : " + e.getMessage());
        }
        return list;
    }

    /**
     * Null or empty input returns a blank conference. parseConf catches its own JSON errors, so
     * this catch only covers the response not being a JSON object.
     */
    public static ECConferenceInfo getConference(String response) {
        ECConferenceInfo conferenceInfo = new ECConferenceInfo();
        if (ECSDKUtils.isNullOrNil(response)) {
            return conferenceInfo;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            parseConf(conferenceInfo, jsonObject);
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on getConference");
        }
        return conferenceInfo;
    }

    /**
     * The conference sits under "conf" while "joinState" at the top level is stored as the
     * member's join state, separate from any joinState inside the conference itself. Without
     * "conf", only that member join state is set.
     */
    public static ECConferenceInfo getJoinInfo(String response) {
        ECConferenceInfo conference = new ECConferenceInfo();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("conf")) {
                parseConf(conference, jsonObject.getJSONObject("conf"));
            }
            if (jsonObject.has("joinState")) {
                conference.setMemberJoinState(jsonObject.getInt("joinState"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return conference;
    }

    /**
     * fastjson maps the whole response onto ECConferenCeRoomInfoNew and its getConfRooms() result
     * replaces the empty default list as returned; on a fastjson error or a null mapping the empty
     * list is returned.
     */
    public static List<ECConferenceRoomInfo> getRoomId(String response) {
        List<ECConferenceRoomInfo> ecConferenceRoomInfos = new ArrayList<ECConferenceRoomInfo>();
        try {
            ECConferenCeRoomInfoNew ecConferenCeRoomInfo = JSON.parseObject(response, ECConferenCeRoomInfoNew.class);
            if (ecConferenCeRoomInfo != null) {
                ecConferenceRoomInfos =  ecConferenCeRoomInfo.getConfRooms();
            }
        } catch (com.alibaba.fastjson.JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, " getRoomId fastjson error ");
        }
        return ecConferenceRoomInfos;
    }

    /**
     * Unlike the other parsers, this one lets JSONException reach the caller; in parseConf that
     * ends the parse of every key after confRoomInfo. Missing keys leave the room fields at their
     * defaults.
     */
    public static ECConfRoomInfo parseInfo(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        ECConfRoomInfo roomInfo = new ECConfRoomInfo();
        if (jsonObject.has("city")) {
            roomInfo.setCity(jsonObject.getString("city"));
        }
        if (jsonObject.has("position")) {
            roomInfo.setPosition(jsonObject.getString("position"));
        }
        if (jsonObject.has("deviceUserId")) {
            roomInfo.setDeviceUserId(jsonObject.getString("deviceUserId"));
        }
        if (jsonObject.has("confRoomType")) {
            roomInfo.setConfRoomType(jsonObject.getInt("confRoomType"));
        }
        if (jsonObject.has("memberId")) {
            roomInfo.setMemberId(jsonObject.getString("memberId"));
        }
        if (jsonObject.has("confRoomName")){
            roomInfo.setConfRoomName(jsonObject.getString("confRoomName"));
        }
        if (jsonObject.has("idType")) {
            roomInfo.setIdType(jsonObject.getInt("idType"));
        }
        if (jsonObject.has("capacity")) {
            roomInfo.setCapacity(jsonObject.getInt("capacity"));
        }
        if (jsonObject.has("photoUrl")) {
            roomInfo.setPhotoUrl(jsonObject.getString("photoUrl"));
        }
        return roomInfo;
    }

    /**
     * Codes 0 to 3 map to the four content types; any other code, such as 7 or -1, falls back to
     * Common, the same as 0.
     */
    public static ECConferenceEnums.ECConferenceContentType getConfType(int type) {
        switch (type) {
            case 0:
                return ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeCommon;
            case 1:
                return ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity;
            case 2:
                return ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEnterpriseCloud;
            case 3:
                return ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEnterpriseEntity;
            default:
                return ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeCommon;
        }
    }

    /**
     * Only the "memberId" key is read; when it is absent the account is left untouched, and a read
     * error is logged instead of thrown.
     */
    public static void parseMemberId(JSONObject jsonObject, ECAccountInfo accountInfo) {
        try {
            if (jsonObject.has("memberId")) {
                parseMemberIdByString(jsonObject.getString("memberId"), accountInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, "parseMemberId error ");
        }
    }

    /**
     * Splits an id of the form account@device. For "u1@3" the account id is "u1" and the device
     * type comes from getDeviceType(3); any further '@' parts are ignored. For "u1@" the split
     * gives one part, so nothing is set at all. For "u1@x" the account id is set but parseInt
     * throws, which is caught, so the device type stays unset. Null or empty input returns before
     * touching the account.
     */
    public static void parseMemberIdByString(String memberid, ECAccountInfo accountInfo) {
        try {
            ECLogger.d(TAG, "parseMemberIdByString memberid is "+memberid);
            if (TextUtils.isEmpty(memberid)) {
                return;
            }
            // a member id may carry the device type after an '@'
            if (memberid.contains("@")) {
                String[] memberIds = memberid.split("@");
                if (memberIds.length > 1) {
                    accountInfo.setAccountId(memberIds[0]);
                    accountInfo.setDeviceType(AndroidDeviceIdFactory.getDeviceType(Integer.parseInt(memberIds[1])));
                }
            } else {
                accountInfo.setAccountId(memberid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, "parseMemberIdByString error ");
        }

    }

    /**
     * Null or empty input returns a default-constructed settings object. On a fastjson error the
     * assignment never happens, so the same default object is returned rather than null or a
     * partial one.
     */
    public static ECConferenceAppSettingInfo getConfAppSetting(String result) {
        ECLogger.d(TAG, "getConfAppSetting  result: " + result);
        ECConferenceAppSettingInfo appSettingInfo = new ECConferenceAppSettingInfo();
        if (!ECSDKUtils.isNullOrNil(result)) {
            try {
                appSettingInfo = JSON.parseObject(result, ECConferenceAppSettingInfo.class);
            } catch (com.alibaba.fastjson.JSONException e) {
                ECLogger.printErrStackTrace(TAG, e,"getConfAppSetting info: "+e.toString());
            }
        }

        return appSettingInfo;
    }
}
