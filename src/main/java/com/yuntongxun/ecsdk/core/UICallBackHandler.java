/*
 * Turns conference request replies and pushed conference events into typed objects and hands them
 * to app listeners on the UI thread. Pushes enter through callBackContent or onHandleNotification.
 * They are routed by noteType to a parser, which fills one notification object and passes it to
 * the single OnConferenceListener stored by setConferenceListener. Request replies arrive with a
 * serial number instead, and the matching CallBackMgr entry supplies the listener registered for
 * that request. Every delivery is wrapped in a Runnable and given to ECHandlerHelper.postRunnOnUI.
 * Parsing therefore runs on the calling thread, while listener code runs wherever that helper
 * posts it.
 */
package com.yuntongxun.ecsdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceManager.LiveOperateType;
import com.yuntongxun.ecsdk.ECConferenceManager.OnBookConferenceRoomListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnCancelPublishVideoInConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnCancelPublishVoiceInConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferebceStartLiveListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceCommonListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceGetAppSettingListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceGetPlayUrlListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceMediaControlListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceRecordListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceSendCmdListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceStopLiveListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnConferenceSwitchMembersListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnCreateConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnDeleteConferenceAbstractListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnDeleteConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnDeleteConferenceRoomBookListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnExtendDurationInConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceAbstractListListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceListWithCondition;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceRecordListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceRoomBookListListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceRoomBookSettingListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceRoomListListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceRoomTypeListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceSummaryListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnGetMembersListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnInviteMemberListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnJoinOrQuitConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnKickMemberListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnLockConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnPublishVideoInConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnPublishVoiceInConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnRejectInvitationListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnSearchConferenceRoomPlaceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnSetMemberRoleListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnShareScreenInConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnStartOrStopWhiteboardListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnStopShareScreenInConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnUpdateConferenceAbstractListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnUpdateConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnUpdateConferenceRoomBookListener;
import com.yuntongxun.ecsdk.ECConferenceManager.OnUpdateiHistoryConferenceListener;
import com.yuntongxun.ecsdk.ECConferenceManager.onConferenceSharePhoneListener;
import com.yuntongxun.ecsdk.ECConferenceManager.onGetConferenceDeviceFromCodeListener;
import com.yuntongxun.ecsdk.ECConferenceManager.onGetConferenceDeviceUserIdListener;
import com.yuntongxun.ecsdk.ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECConferenceProfile;
import com.yuntongxun.ecsdk.OnConferenceListener;
import com.yuntongxun.ecsdk.conference.ECConferenceBeforeCloseNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCancelInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCmdNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCreateNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceDeleteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceExtendNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteResultNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceJoinNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceKickOutNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceMediaControlNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceMemberInfoNotification;
import com.yuntongxun.ecsdk.conference.ECConferencePersonInfoChangeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceQuitNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRecomContactNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRemindBeforeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRoomNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceSpeakingMembersNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceSubscribeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.utils.ConferenceHelper;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only mutable state is the push listener field. Each request reply looks up its own listener
 * by serial number, so no reply method with a serialNum parameter ever touches the push listener.
 */
public class UICallBackHandler implements IMeeting, IUICallBack {


    /**
     * Tag for every ECLogger call in this class, produced by ECLogger.getLogger from the class
     * object.
     */
    private static final String TAG = ECLogger.getLogger(UICallBackHandler.class);

    /**
     * Receiver for all pushed conference notifications, replaced through setConferenceListener.
     * Push handlers check it for null only after parsing, so a missing listener still costs a full
     * parse and then drops the result. The posted Runnables read this field when they run, not
     * when they are posted.
     */
    OnConferenceListener listener;

    public UICallBackHandler() {
    }

    /**
     * Entry point for pushed content that carries a receive timestamp. It reads noteType and
     * passes the raw string to one parser. Only the invite parser, for noteType 6, uses timeStamp,
     * storing it as the invite time. Unmatched noteType values fall through the chain and are
     * ignored after the first debug log.
     */
    @Override
    public void callBackContent(String jsonString, long timeStamp) {
        ECLogger.d(TAG, "callBackContent===>\n content is %s", jsonString);
        // Content that ECSDKUtils.isNullOrNil rejects is dropped before any JSON parsing, so no
        // exception is printed for it.
        if (ECSDKUtils.isNullOrNil(jsonString)) {
            return;
        }
        try {
            // This object is built only to read noteType. Each handler reparses the raw string on
            // its own, so nothing parsed here is shared with them.
            final JSONObject jsonObject = new JSONObject(jsonString);
            // getInt throws JSONException when noteType is missing or cannot be read as a number.
            // That lands in the catch below, and nothing is dispatched.
            int noteType = jsonObject.getInt("noteType");

            // The chain stops at its first match. Compared with onHandleNotification, only this
            // path handles 6, 24, 30, 31, 25 and 12, and it lacks 2, 3, 5, 19 and 22. Types 0, 1,
            // 4, 7, 17, 26, 43 and 44 reach the same handlers from either path.
            if (noteType == 6) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 6 ");
                logicInviteMsg(timeStamp, jsonString);
            } else if (noteType == 24) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 24 ");
                parseSubscribeNotification(jsonString);
            } else if (noteType == 17) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 17 ");
                logicUpdateConfernece(jsonString);
            } else if (noteType == 1) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 1 ");
                logicDeleteMsg(jsonString);
            } else if (noteType == 30
                    || noteType == 31
            ) {
                // Both 30 and 31 go to the same parser. It chooses the notification kind from
                // InnerType inside confAppParam, not from noteType.
                ECLogger.d(TAG, "onNotifyEvent for notetype " + noteType);
                parseConfAppNofify(jsonString);

            } else if (noteType == 25) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 25");
                parseRemindBeforeStart(jsonString);
            } else if (noteType == 4) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 4");
                logicKickMsg(jsonString);
            } else if (noteType == 12) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 12");
                logicCancelInviteMsg(jsonString);
            } else if (noteType == 7) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 7");
                parseConferenceInviteResult(jsonString);
            } else if (noteType == 26) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 26");
                logicExtendConferenceTime(jsonString);
            } else if (noteType == 43) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 43");
                logicBeforeConferenceClose(jsonString);
            } else if (noteType == 0) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 0");
                logicConferenceCreate(jsonString);
            } else if (noteType == 44) {
                ECLogger.d(TAG, "onNotifyEvent for notetype 44");
                logicConferenceRoom(jsonString);
            }

        } catch (JSONException e) {
            // A JSONException here can only come from building the object or reading noteType
            // above, because every handler catches its own parse errors.
            e.printStackTrace();
            ECLogger.e(TAG, e.getMessage());
        }
    }

    /**
     * Handles noteType 0 from either entry path. Unlike most handlers here, it maps the JSON onto
     * ECConferenceCreateNotification with fastjson by property name instead of reading keys one at
     * a time. Supporting a new key therefore means adding a matching property to that class, not
     * adding code here.
     */
    private void logicConferenceCreate(final String jsonString) {
        ECLogger.d(TAG, "会议创建通知logicConferenceCreate===>\n content is %s", jsonString);
        ECConferenceCreateNotification notification = null;
        try {

            // A fastjson failure is caught and logged, leaving notification null. The check below
            // turns that into an early return.
            notification = JSON.parseObject(jsonString, ECConferenceCreateNotification.class);

        } catch (com.alibaba.fastjson.JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "logicConferenceCreate info: " + e.toString());
        }
        // Unlike the org.json handlers, a failed parse here delivers nothing at all rather than a
        // partly filled object.
        if (notification == null) {
            ECLogger.e(TAG, "notify logicConferenceCreate empty  ");
            return;
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify logicConferenceCreate ui error listener is null");
            return;
        }
        // notification is assigned inside the try, so it is not effectively final and the Runnable
        // cannot capture it. This final copy is the reference that gets posted.
        final ECConferenceCreateNotification msg = notification;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceCreateNotification(msg);
                ECLogger.d(TAG, "notify logicConferenceCreate ui msg is %s", msg.toString());
            }
        });

        // Logged right after posting. It means the Runnable was handed to ECHandlerHelper, not
        // that the listener has already run. The same holds for every success log in this class.
        ECLogger.d(TAG, "notify logicConferenceCreate success  ");
    }

    /**
     * Handles noteType 44 from either entry path. It uses the same fastjson mapping, null result
     * check and listener check as logicConferenceCreate, and delivers through
     * onReceiveConferenceRoomNotification.
     */
    private void logicConferenceRoom(final String jsonString) {
        ECConferenceRoomNotification notification = null;
        try {

            notification = JSON.parseObject(jsonString, ECConferenceRoomNotification.class);

        } catch (com.alibaba.fastjson.JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "logicConferenceRoom info: " + e.toString());
        }
        // Whether the parse threw or returned null, the room notification is dropped here before
        // the listener check.
        if (notification == null) {
            ECLogger.e(TAG, "notify logicConferenceRoom empty  ");
            return;
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify logicConferenceRoom ui error listener is null");
            return;
        }
        // Final copy for the Runnable, needed for the same reason as in logicConferenceCreate.
        final ECConferenceRoomNotification msg = notification;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceRoomNotification(msg);
            }
        });

        ECLogger.d(TAG, "notify logicConferenceRoom success  ");
    }

    /**
     * Handles noteType 43 from either entry path. It reads confId, confName, sendTime, startTime,
     * nextEndTime, reserveEnable, duration, remindBeforeEnd and state, each only when present.
     * Absent keys keep whatever defaults ECConferenceBeforeCloseNotification has.
     */
    private void logicBeforeConferenceClose(String jsonString) {
        // Created before parsing and final so the Runnable can capture it. A JSONException partway
        // through leaves the fields already read set and the rest at their defaults, and the
        // object is still delivered.
        final ECConferenceBeforeCloseNotification notification = new ECConferenceBeforeCloseNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            if (jsonObject.has("confName")) {
                notification.setConfName(jsonObject.getString("confName"));
            }
            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }
            if (jsonObject.has("startTime")) {
                notification.setStartTime(jsonObject.getString("startTime"));
            }
            if (jsonObject.has("nextEndTime")) {
                notification.setNextEndTime(jsonObject.getString("nextEndTime"));
            }
            if (jsonObject.has("reserveEnable")) {
                // The four int keys use getInt, which throws when a value cannot be read as a
                // number. That stops parsing of every key after it.
                notification.setReserveEnable(jsonObject.getInt("reserveEnable"));
            }
            if (jsonObject.has("duration")) {
                notification.setDuration(jsonObject.getInt("duration"));
            }
            if (jsonObject.has("remindBeforeEnd")) {
                notification.setRemindBeforeEnd(jsonObject.getInt("remindBeforeEnd"));
            }
            if (jsonObject.has("state")) {
                notification.setState(jsonObject.getInt("state"));
            }

        } catch (JSONException e) {
            // The exception is only printed. Execution continues to the listener check with
            // whatever was parsed.
            e.printStackTrace();
        }

        // Checked after parsing, so with no listener the parsed object is simply discarded.
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceBeforeCloseNotification(notification);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 26 from either entry path. Its parsing matches logicBeforeConferenceClose
     * key for key. Only the notification class and the listener method differ, and a failure
     * likewise delivers a partly filled ECConferenceExtendNotification.
     */
    private void logicExtendConferenceTime(String jsonString) {
        final ECConferenceExtendNotification notification = new ECConferenceExtendNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            if (jsonObject.has("confName")) {
                notification.setConfName(jsonObject.getString("confName"));
            }
            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }
            if (jsonObject.has("startTime")) {
                notification.setStartTime(jsonObject.getString("startTime"));
            }
            if (jsonObject.has("nextEndTime")) {
                notification.setNextEndTime(jsonObject.getString("nextEndTime"));
            }
            if (jsonObject.has("reserveEnable")) {
                notification.setReserveEnable(jsonObject.getInt("reserveEnable"));
            }
            if (jsonObject.has("duration")) {
                notification.setDuration(jsonObject.getInt("duration"));
            }
            if (jsonObject.has("remindBeforeEnd")) {
                notification.setRemindBeforeEnd(jsonObject.getInt("remindBeforeEnd"));
            }
            if (jsonObject.has("state")) {
                notification.setState(jsonObject.getInt("state"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same ordering as every org.json handler: parse first, then check the listener, then
        // post.
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        // The listener is invoked through ECHandlerHelper.postRunnOnUI, as everywhere in this
        // class, instead of being called directly on the thread that delivered the push.
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceExtendNotification(notification);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 6, reachable only through callBackContent, which supplies inviteTime from
     * its timeStamp argument. Two ECAccountInfo objects are built from separate key groups, one
     * for the creator and one for the inviter. Both are attached even when none of their keys are
     * present, unless parsing fails before they are set.
     */
    private void logicInviteMsg(long inviteTime, String jsonString) {
        final ECConferenceInviteNotification notification = new ECConferenceInviteNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                // The same confId value fills both the public conferenceId field and the super
                // conference ID.
                notification.conferenceId = jsonObject.getString("confId");
                notification.setSuperConferenceId(jsonObject.getString("confId"));
            }

            if (jsonObject.has("confName")) {
                notification.confName = jsonObject.getString("confName");
            }
            if (jsonObject.has("password")) {
                notification.password = jsonObject.getString("password");
            }
            if (jsonObject.has("appData")) {
                notification.appData = jsonObject.getString("appData");
            }
            if (jsonObject.has("mediaType")) {
                notification.mediaType = jsonObject.getInt("mediaType");
            }
            if (jsonObject.has("contentType")) {
                // contentType arrives as an int and is turned into the notification's content type
                // by ConferenceParser.getConfType before it is stored.
                notification.setContentType(ConferenceParser.getConfType(jsonObject.getInt("contentType")));
            }

            if (jsonObject.has("state")) {
                notification.state = jsonObject.getInt("state");
            }

            if (jsonObject.has("startTime")) {
                notification.startTime = jsonObject.getString("startTime");
            }

            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }

            if (jsonObject.has("moderator")) {
                notification.setModerator(jsonObject.getString("moderator"));
            }

            if (jsonObject.has("memberCount")) {
                notification.setMemberCount(jsonObject.getInt("memberCount"));
            }

            // The creator comes from three keys. creator is split into the account by
            // parseMemberIdByString, and creatorId is then read back from that account.
            // creatorIdType sets the typed account type while the raw int is also kept on the
            // notification. creatorName goes to both the account and the flat field.
            ECAccountInfo accountInfo = new ECAccountInfo();
            if (jsonObject.has("creator")) {
                ConferenceParser.parseMemberIdByString(jsonObject.getString("creator"), accountInfo);
                notification.creatorId = accountInfo.getAccountId();
            }
            if (jsonObject.has("creatorIdType")) {
                accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("creatorIdType")));
                notification.creatorIdType = jsonObject.getInt("creatorIdType");
            }
            if (jsonObject.has("creatorName")) {
                accountInfo.setUserName(jsonObject.getString("creatorName"));
                notification.creatorName = accountInfo.getUserName();
            }
            notification.setCreator(accountInfo);

            // The inviter follows the creator's pattern, except that only inviterName is also
            // copied to a flat notification field. The inviter's ID and type live only inside this
            // ECAccountInfo.
            ECAccountInfo accountInviteInfo = new ECAccountInfo();
            if (jsonObject.has("inviter")) {
                ConferenceParser.parseMemberIdByString(jsonObject.getString("inviter"), accountInviteInfo);
            }
            if (jsonObject.has("inviterIdType")) {
                accountInviteInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("inviterIdType")));
            }
            if (jsonObject.has("inviterName")) {
                accountInviteInfo.setUserName(jsonObject.getString("inviterName"));
                notification.inviterName = accountInviteInfo.getUserName();
            }
            notification.setInviter(accountInviteInfo);

            // callImmediately and reserveEnable are kept as raw ints with no mapping.
            if (jsonObject.has("callImmediately")) {
                notification.callImmediately = jsonObject.getInt("callImmediately");
            }
            if (jsonObject.has("reserveEnable")) {
                notification.reserveEnable = jsonObject.getInt("reserveEnable");
            }
            // confRoomInfo is read as a string and handed to ConferenceParser.parseInfo, which
            // builds the room info object stored on the notification.
            if (jsonObject.has("confRoomInfo")) {
                ECLogger.d("conf", "parse ivitenotification");
                notification.setInfo(ConferenceParser.parseInfo(jsonObject.getString("confRoomInfo")));
                ECLogger.d("conf", "parse ivitenotification" + notification.getInfo());
            }

            // Set last inside the try. A JSONException on any earlier key therefore leaves the
            // invite time unset, even though the timestamp was available from the start.
            notification.setInviteTime(inviteTime);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceInviteNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");

    }

    /**
     * Handles noteType 12, reachable only through callBackContent. Besides sendTime and confId, it
     * converts the members array into ECConferenceMemberInfo objects in array order using
     * ConferenceParser.getMember. The result is stored as the answer members.
     */
    private void logicCancelInviteMsg(String jsonString) {
        final ECConferenceCancelInviteNotification notification = new ECConferenceCancelInviteNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            ECLogger.d(TAG, "logicCancelInviteMsg is " + jsonObject.toString());
            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }
            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            // Created empty and set even when members is absent or zero-length, so in that case
            // the listener receives an empty list rather than none.
            List<ECConferenceMemberInfo> inviteesList = new ArrayList<ECConferenceMemberInfo>();
            if (jsonObject.has("members")) {
                JSONArray jsonArray = jsonObject.getJSONArray("members");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // This method catches Exception, not just JSONException. A failed cast or
                        // element read also ends parsing before setAnswerMembers, so the
                        // notification is then delivered without any answer members.
                        JSONObject json = (JSONObject) jsonArray.get(i);
                        // Each element is turned back into text and reparsed by getMember, so
                        // getMember always receives a single member object as a string.
                        ECConferenceMemberInfo member = ConferenceParser.getMember(json.toString());


                        inviteesList.add(member);
                    }
                }
            }
            notification.setAnswerMembers(inviteesList);
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceCancelInviteNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");
    }


    /**
     * Handles noteType 1 from either entry path. It fills conference, timing and room fields. When
     * memberId is present it also builds an operator account from memberId, memberIdType, version,
     * memberName and memberRoleId. Without memberId none of those nested keys are read and no
     * operator is set.
     */
    private void logicDeleteMsg(String jsonString) {
        final ECConferenceDeleteNotification notification = new ECConferenceDeleteNotification();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                // confId fills both the public conferenceId field and the value behind setConfId.
                notification.conferenceId = jsonObject.getString("confId");
                notification.setConfId(jsonObject.getString("confId"));
            }
            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }
            if (jsonObject.has("startTime")) {
                notification.setStartTime(jsonObject.getString("startTime"));
            }
            if (jsonObject.has("state")) {
                notification.setState(jsonObject.getInt("state"));
            }

            if (jsonObject.has("confName")) {
                notification.setConfName(jsonObject.getString("confName"));
            }
            if (jsonObject.has("contentType")) {
                notification.setContentType(ConferenceParser.getConfType(jsonObject.getInt("contentType")));
            }
            if (jsonObject.has("action")) {
                // action is mapped by ConferenceHelper.getDelNotifyAction, a different helper from
                // the getMediaAction used by the quit, media control and member info handlers.
                notification.setAction(ConferenceHelper.getDelNotifyAction(jsonObject.getInt("action")));
            }

            if (jsonObject.has("creatorName")) {
                notification.setCreatorName(jsonObject.getString("creatorName"));
            }
            if (jsonObject.has("startTime")) {
                notification.setStartTime(jsonObject.getString("startTime"));
            }
            if (jsonObject.has("endTime")) {
                notification.setEndTime(jsonObject.getString("endTime"));
            }
            if (jsonObject.has("confRoomInfoList")) {
                // confRoomInfoList is kept as its raw string, while confRoomInfo further down is
                // parsed into an object.
                notification.setConfRoomInfoList(jsonObject.getString("confRoomInfoList"));
            }
            if (jsonObject.has("comment")) {
                notification.setComment(jsonObject.getString("comment"));
            }

            if (jsonObject.has("memberId")) {
                ECAccountInfo accountInfo = new ECAccountInfo();
                // parseMemberIdByString fills the account from the memberId string. The keys that
                // follow then set type, version, name and role on that same object.
                ConferenceParser.parseMemberIdByString(jsonObject.getString("memberId"), accountInfo);

                if (jsonObject.has("memberIdType")) {
                    accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("memberIdType")));
                }
                if (jsonObject.has("version")) {
                    accountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
                }
                if (jsonObject.has("memberName")) {
                    accountInfo.setUserName(jsonObject.getString("memberName"));
                }
                if (jsonObject.has("memberRoleId")) {
                    accountInfo.setRoleId(jsonObject.getInt("memberRoleId"));
                }
                notification.setOperator(accountInfo);
            }
            // Only the single confRoomInfo value is parsed, by ConferenceParser.parseInfo. The
            // list form above stays untouched text.
            if (jsonObject.has("confRoomInfo")) {
                ECLogger.d(TAG, "logicDeleteMsg parse confroominfo");
                notification.setInfo(ConferenceParser.parseInfo(jsonObject.getString("confRoomInfo")));
            }

            // Logged inside the try, so this debug line is skipped whenever a key above fails to
            // parse.
            ECLogger.d(TAG, notification.getInfo() + "");


        } catch (JSONException e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, "logicDeleteMsg error ");
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceDeleteNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");

    }

    /**
     * Handles noteType 17 from either entry path and is the largest parser here. It builds the
     * acting member from the top-level member keys and copies many optional conference fields.
     * Layout keys are read only for action 92. subtitle and turnType are packed into a small JSON
     * string stored as the notification's jsonContent.
     */
    private void logicUpdateConfernece(String jsonString) {
        final ECConferenceUpdateNotification notification = new ECConferenceUpdateNotification();
        try {
            ECLogger.d(TAG, "logicUpdateConfernece jsonString: " + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            ECAccountInfo ecAccountInfo = new ECAccountInfo();
            // parseMemberId reads the member from the whole object. This differs from the invite
            // and delete handlers, which pass one key's string to parseMemberIdByString.
            ConferenceParser.parseMemberId(jsonObject, ecAccountInfo);


            if (jsonObject.has("memberIdType")) {
                ecAccountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("memberIdType")));
            }
            if (jsonObject.has("version")) {
                ecAccountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
            }
            notification.member = ecAccountInfo;

            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            if (jsonObject.has("noteType")) {
                // The type comes from the noteType key inside the JSON, not from the value a
                // dispatcher switched on, and is mapped by ConferenceHelper.getNotifyAction.
                // Without the key, type keeps its default.
                notification.type = ConferenceHelper.getNotifyAction(jsonObject.getInt("noteType"));
            }


            if (jsonObject.has("confName")) {
                notification.setConfName(jsonObject.getString("confName"));
            }

            if (jsonObject.has("contentType")) {
                notification.setContentType(ConferenceParser.getConfType(jsonObject.getInt("contentType")));
            }
            if (jsonObject.has("mediaType")) {
                notification.setMediaType(jsonObject.getInt("mediaType"));
            }
            if (jsonObject.has("creatorName")) {
                notification.setCreatorName(jsonObject.getString("creatorName"));
            }
            if (jsonObject.has("startTime")) {
                notification.setStartTime(jsonObject.getString("startTime"));
            }
            if (jsonObject.has("endTime")) {
                notification.setEndTime(jsonObject.getString("endTime"));
            }
            if (jsonObject.has("confRoomInfoList")) {
                notification.setConfRoomInfoList(jsonObject.getString("confRoomInfoList"));
            }
            if (jsonObject.has("comment")) {
                notification.setComment(jsonObject.getString("comment"));
            }
            // The conference ID ends up in three places: the public conferenceId set earlier,
            // setConfId and setConferenceId, all from the same confId value.
            if (jsonObject.has("confId")) {
                notification.setConfId(jsonObject.getString("confId"));
                notification.setConferenceId(jsonObject.getString("confId"));
            }
            // action defaults to 0, so the layout block below runs only when the action key is
            // present and equals 92. The raw int is stored unmapped, unlike the delete and media
            // handlers.
            int action = 0;
            if (jsonObject.has("joinState")) {
                notification.setJoinState(jsonObject.getInt("joinState"));
            }
            if (jsonObject.has("action")) {
                action = jsonObject.getInt("action");
                notification.setAction(jsonObject.getInt("action"));
            }


            // For action 92, sessionId, mainVenue, layoutIdx and layoutPos are copied as strings.
            // For any other action these keys are ignored even if present.
            if (action == 92) {
                ECLogger.d(TAG, "logicUpdateConfernece found action =92");
                if (jsonObject.has("sessionId")) {
                    notification.setSessionId(jsonObject.getString("sessionId"));
                }
                if (jsonObject.has("mainVenue")) {
                    notification.setMainVenue(jsonObject.getString("mainVenue"));
                }
                if (jsonObject.has("layoutIdx")) {
                    notification.setLayoutIdx(jsonObject.getString("layoutIdx"));
                }
                if (jsonObject.has("layoutPos")) {
                    notification.setLayoutPos(jsonObject.getString("layoutPos"));
                }
            }


            if (jsonObject.has("maxMember")) {
                notification.setMaxMember(jsonObject.getInt("maxMember"));
            }
            if (jsonObject.has("state")) {
                notification.setState(jsonObject.getInt("state"));
            }

            if (jsonObject.has("liveStartTime")) {
                notification.setLiveStartTime(jsonObject.getString("liveStartTime"));
            }
            if (jsonObject.has("startTime")) {
                notification.setStartTime(jsonObject.getString("startTime"));
            }
            if (jsonObject.has("endTime")) {
                notification.setEndTime(jsonObject.getString("endTime"));
            }
            if (jsonObject.has("confTopic")) {
                notification.setConfTopic(jsonObject.getString("confTopic"));
            }


            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }
            if (jsonObject.has("wbInfo")) {
                notification.setWbInfo(jsonObject.getString("wbInfo"));
            }
            // Both extras default to the empty string, so the TextUtils.isEmpty checks below treat
            // an absent key and an empty value the same way.
            String subtitle = "";
            if (jsonObject.has("subtitle")) {
                subtitle = jsonObject.getString("subtitle");
            }

            String turnType = "";
            if (jsonObject.has("turnType")) {
                turnType = jsonObject.getString("turnType");
            }
            if (jsonObject.has("confRoomInfo")) {
                String roomInfo = jsonObject.getString("confRoomInfo");
                notification.setInfo(ConferenceParser.parseInfo(roomInfo));
            }
            // Builds jsonContent from the non-empty extras only. For example, subtitle "hi" with
            // no turnType gives {"subtitle":"hi"}. With neither key, the stored content is {}.
            JSONObject result = new JSONObject();
            if (!TextUtils.isEmpty(subtitle)) {

                result.put("subtitle", subtitle);

            }

            if (!TextUtils.isEmpty(turnType)) {
                result.put("turnType", turnType);

            }
            // Set last, so a JSONException earlier leaves jsonContent unset while the fields read
            // before the failure remain filled.
            notification.setJsonContent(result.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, "logicUpdateConfernece error ");
        }
        // The listener check comes after the whole parse, as in the other org.json handlers.
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceUpdateNotification(notification);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 3, reachable only through onHandleNotification. It reads confId and maps
     * action through ConferenceHelper.getMediaAction. The leaving member is built by parseMemberId
     * and refined by the optional memberIdType and version keys.
     */
    private void logicQuitMsg(String jsonString) {
        final ECConferenceQuitNotification notification = new ECConferenceQuitNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            if (jsonObject.has("action")) {
                // The quit action uses the media action mapping, the same one the media control
                // and member info handlers use.
                notification.action = ConferenceHelper.getMediaAction(jsonObject.getInt("action"));
            }
            ECAccountInfo ecAccountInfo = new ECAccountInfo();
            ConferenceParser.parseMemberId(jsonObject, ecAccountInfo);
            if (jsonObject.has("memberIdType")) {
                ecAccountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("memberIdType")));
            }
            if (jsonObject.has("version")) {
                ecAccountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
            }
            // member is assigned only at the end. A failure on memberIdType or version therefore
            // leaves it unset, even though the account was partly filled.
            notification.member = ecAccountInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceQuitNotification(notification);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 2, reachable only through onHandleNotification. It converts the members
     * array into member info objects in order. When inviter is present, it builds an inviter
     * account from the raw inviter string plus the top-level memberIdType and version keys.
     */
    private void logicJoinMsg(String jsonString) {
        final ECConferenceJoinNotification notification = new ECConferenceJoinNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            if (jsonObject.has("appData")) {
                notification.appData = jsonObject.getString("appData");
            }

            ECAccountInfo ecAccountInfo = new ECAccountInfo();
            if (jsonObject.has("members")) {
                // The members list is set only when the key exists. A zero-length array gives an
                // empty list, and an absent key means setMembersList is never called.
                List<ECConferenceMemberInfo> list = new ArrayList<ECConferenceMemberInfo>();
                JSONArray jsonArray = jsonObject.getJSONArray("members");
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(ConferenceParser.getMember(jsonArray.getJSONObject(i).toString()));
                }
                notification.setMembersList(list);

            }

            notification.setMember(ecAccountInfo);

            if (jsonObject.has("inviter")) {
                ECAccountInfo ecAccountInviter = new ECAccountInfo();
                // The inviter ID is copied verbatim with setAccountId. It is not split with
                // parseMemberIdByString as in the invite handler.
                ecAccountInviter.setAccountId(jsonObject.getString("inviter"));
                if (jsonObject.has("memberIdType")) {
                    ecAccountInviter.setEcAccountType(ConferenceHelper
                            .getMemberType(jsonObject.getInt("memberIdType")));
                }
                if (jsonObject.has("version")) {
                    ecAccountInviter.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
                }

                notification.setInviter(ecAccountInviter);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceJoinNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 4 from either entry path. It reads the operator from the top-level member
     * keys. It also turns kickedMembers into member info objects whose only content is an account
     * built the same way from each element.
     */
    private void logicKickMsg(String jsonString) {
        final ECConferenceKickOutNotification notification = new ECConferenceKickOutNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }

            ECAccountInfo ecAccountInfo = new ECAccountInfo();

            if (jsonObject.has("confName")) {
                notification.confName = jsonObject.getString("confName");
            }
            if (jsonObject.has("startTime")) {
                notification.startTime = jsonObject.getString("startTime");
            }
            if (jsonObject.has("state")) {
                notification.state = jsonObject.getInt("state");
            }
            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");

            }
            // The operator account is filled from the top-level member keys only after the
            // conference fields, so a failure on those fields skips it.
            ConferenceParser.parseMemberId(jsonObject, ecAccountInfo);

            if (jsonObject.has("memberIdType")) {
                ecAccountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("memberIdType")));
            }
            if (jsonObject.has("version")) {
                ecAccountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
            }

            // Starts empty and is assigned at the end. With no kickedMembers key the listener sees
            // an empty list, provided parsing did not fail first.
            List<ECConferenceMemberInfo> onMemberList = new ArrayList<ECConferenceMemberInfo>();
            if (jsonObject.has("kickedMembers")) {
                JSONArray jonArray = jsonObject.getJSONArray("kickedMembers");

                for (int i = 0; i < jonArray.length(); i++) {
                    // Each kicked entry yields a fresh ECConferenceMemberInfo holding only the
                    // account. No other per-member fields are read.
                    JSONObject kickedobj = (JSONObject) jonArray.get(i);
                    ECConferenceMemberInfo member = new ECConferenceMemberInfo();
                    ECAccountInfo accountInfo = new ECAccountInfo();
                    ConferenceParser.parseMemberId(kickedobj, accountInfo);

                    if (kickedobj.has("memberIdType")) {
                        accountInfo.setEcAccountType(ConferenceHelper.getMemberType(kickedobj.getInt("memberIdType")));
                    }
                    if (kickedobj.has("version")) {
                        accountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(kickedobj.getInt("version")));
                    }
                    member.setMember(accountInfo);
                    onMemberList.add(member);
                }
            }
            // The list and the operator are both assigned at the end of the try, so a
            // JSONException anywhere leaves both unset.
            notification.kickedMembers = onMemberList;
            notification.member = ecAccountInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceKickOutNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 22, reachable only through onHandleNotification, and produces a media
     * control notification. The operator appears in three forms: the account ID string, the raw
     * memberIdType int, and the full ECAccountInfo with typed account type and version.
     */
    private void logicSelfMsg(String jsonString) {
        final ECConferenceMediaControlNotification notification = new ECConferenceMediaControlNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("action")) {
                notification.action = ConferenceHelper.getMediaAction(jsonObject.getInt("action"));
            }

            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            ECAccountInfo accountInfo = new ECAccountInfo();
            ConferenceParser.parseMemberId(jsonObject, accountInfo);
            // The ID string is copied right after parseMemberId, before type and version are
            // applied. The full account is attached later by setOperator.
            notification.operator = accountInfo.getAccountId();
            if (jsonObject.has("memberIdType")) {
                accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("memberIdType")));
                notification.operatorIdType = jsonObject.getInt("memberIdType");
            }
            if (jsonObject.has("version")) {
                accountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
            }
            notification.setOperator(accountInfo);

            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }

            // 是否增加全员禁音禁视频参数
            if (jsonObject.has("allMember")) {
                // allMember is stored as a raw int. When the key is absent, the notification keeps
                // its default.
                notification.setAllMember(jsonObject.getInt("allMember"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceMediaControlNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 5, reachable only through onHandleNotification. The member info
     * notification carries confId, an action mapped by getMediaAction, and the members array
     * converted in order by ConferenceParser.getMember.
     */
    private void logicOthermsg(String jsonString) {
        final ECConferenceMemberInfoNotification notification = new ECConferenceMemberInfoNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }

            if (jsonObject.has("action")) {
                notification.action = ConferenceHelper.getMediaAction(jsonObject.getInt("action"));
            }
            // An absent or zero-length members array still sets an empty list, as long as the
            // earlier keys parsed.
            List<ECConferenceMemberInfo> list = new ArrayList<ECConferenceMemberInfo>();
            if (jsonObject.has("members")) {
                JSONArray jsonArray = jsonObject.getJSONArray("members");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(ConferenceParser.getMember(((JSONObject) jsonArray.get(i)).toString()));
                    }
                }
            }

            notification.setMembers(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceMemberInfoNotification(notification);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Handles noteType 19, reachable only through onHandleNotification. cmdData is passed on as an
     * opaque string. The sender account is built from the top-level member keys with the optional
     * memberIdType and version.
     */
    private void parseCmdMsg(String jsonString) {
        final ECConferenceCmdNotification notification = new ECConferenceCmdNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }
            if (jsonObject.has("cmdData")) {
                notification.setCmdData(jsonObject.getString("cmdData"));
            }
            ECAccountInfo ecAccountInfo = new ECAccountInfo();
            ConferenceParser.parseMemberId(jsonObject, ecAccountInfo);
            if (jsonObject.has("memberIdType")) {
                ecAccountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("memberIdType")));
            }
            if (jsonObject.has("version")) {
                ecAccountInfo.setAccountVersion(ConferenceHelper.getAccountVersion(jsonObject.getInt("version")));
            }
            notification.setSender(ecAccountInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceCmdNotification(notification);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Pulls confId out of a reply for onCreateMeeting. It reparses the string on its own, so a
     * parse failure here is logged separately from the one in the caller.
     */
    private String parseConferenceID(String jsonString) {
        String conferenceId = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("confId")) {
                conferenceId = jsonObject.getString("confId");
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on parseConferenceID");
        }
        // conferenceId is still null here when confId was missing or parsing failed. The value
        // then passes through ECSDKUtils.nullAsNil before it is returned.
        return ECSDKUtils.nullAsNil(conferenceId);
    }

    /**
     * Handles noteType 7 from either entry path. It reads the invitee account from invitee and
     * inviteeIdType, the cause string as the result, and a members list. A JSONException is
     * printed, and the partly filled result is still delivered.
     */
    private void parseConferenceInviteResult(String jsonString) {
        final ECConferenceInviteResultNotification res = new ECConferenceInviteResultNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("confId")) {
                res.conferenceId = jsonObject.getString("confId");
            }
            ECAccountInfo accountInfo = new ECAccountInfo();
            if (jsonObject.has("invitee")) {
                // invitee is split by parseMemberIdByString, and the resulting account ID is also
                // kept in the flat invitee field. inviteeIdType is likewise kept both typed and
                // raw.
                ConferenceParser.parseMemberIdByString(jsonObject.getString("invitee"), accountInfo);
                res.invitee = accountInfo.getAccountId();
            }
            if (jsonObject.has("inviteeIdType")) {
                accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("inviteeIdType")));
                res.inviteeIdType = jsonObject.getInt("inviteeIdType");
            }
            res.setInviter(accountInfo);
            // cause is stored as the result string without conversion.
            if (jsonObject.has("cause")) {
                res.setResult(jsonObject.getString("cause"));
            }
            // As in the cancel invite handler, an absent or empty members array gives an empty
            // list, provided earlier keys parsed.
            List<ECConferenceMemberInfo> list = new ArrayList<ECConferenceMemberInfo>();
            if (jsonObject.has("members")) {
                JSONArray jsonArray = jsonObject.getJSONArray("members");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(ConferenceParser.getMember(((JSONObject) jsonArray.get(i)).toString()));
                    }
                }
            }
            res.setMembers(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceInviteResultNotification(res);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }

    // 会议Web  appNotify通知
    private void parseConfAppNofify(String jsonString) {
        // Only the nested confAppParam object matters. Without it, or without InnerType inside it,
        // nothing is delivered and no error is logged.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Reassigning jsonObject to the nested object means InnerType and every key the child
            // parsers read come from confAppParam, never from the root.
            if (jsonObject.has("confAppParam")) {
                jsonObject = jsonObject.getJSONObject("confAppParam");
                if (jsonObject.has("InnerType")) {
                    // InnerType 1 goes to the contact recommendation parser, and any other number
                    // to the person info change parser. A non-numeric InnerType throws, the catch
                    // below prints it, and nothing is delivered.
                    if (jsonObject.getInt("InnerType") == 1) {
                        parseContactRecom(jsonObject);
                    } else {
                        parsePersonInfoChange(jsonObject);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a contact recommendation notification from the confAppParam object: InnerType plus a
     * profile list from parseProfiles. If parseProfiles throws, setProfiles is skipped and the
     * notification is delivered with only InnerType.
     */
    private void parseContactRecom(JSONObject jsonObject) {
        final ECConferenceRecomContactNotification notification = new ECConferenceRecomContactNotification();

        try {
            if (jsonObject.has("InnerType")) {
                notification.setInnerType(jsonObject.getInt("InnerType"));
            }
            List<ECConferenceProfile> list = parseProfiles(jsonObject);
            notification.setProfiles(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceContractRecomNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Same shape as parseContactRecom, with Text, Url and ClientSecretKey added. Profiles are
     * parsed before those three keys, so a bad Profiles array leaves all three unread.
     */
    private void parsePersonInfoChange(JSONObject jsonObject) {
        final ECConferencePersonInfoChangeNotification notification = new ECConferencePersonInfoChangeNotification();
        try {
            if (jsonObject.has("InnerType")) {
                notification.setInnerType(jsonObject.getInt("InnerType"));
            }
            List<ECConferenceProfile> list = parseProfiles(jsonObject);
            notification.setProfiles(list);

            if (jsonObject.has("Text")) {
                notification.setContent(jsonObject.getString("Text"));
            }
            if (jsonObject.has("Url")) {
                notification.setMsgUrl(jsonObject.getString("Url"));
            }
            if (jsonObject.has("ClientSecretKey")) {
                notification.setClientSecretKey(jsonObject.getString("ClientSecretKey"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferencePersonInfoChangeNotification(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Converts the Profiles array into ECConferenceProfile objects in array order, copying each
     * known key only when present. It throws JSONException to the caller instead of catching it,
     * so one bad element discards the whole list. A missing Profiles key yields an empty list.
     */
    private List<ECConferenceProfile> parseProfiles(JSONObject jsonRoot) throws JSONException {
        List<ECConferenceProfile> list = new ArrayList<ECConferenceProfile>();
        if (jsonRoot.has("Profiles")) {
            // getJSONArray throws if Profiles is not an array, and getJSONObject throws for an
            // element that is not an object. Either exception propagates to the caller.
            JSONArray array = jsonRoot.getJSONArray("Profiles");
            for (int i = 0; i < array.length(); i++) {
                ECConferenceProfile profile = new ECConferenceProfile();
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject.has("UserId")) {
                    profile.setUserId(jsonObject.getString("UserId"));
                }
                if (jsonObject.has("NickName")) {
                    profile.setNickName(jsonObject.getString("NickName"));
                }
                if (jsonObject.has("PhotoUrl")) {
                    profile.setPhotoUrl(jsonObject.getString("PhotoUrl"));
                }
                if (jsonObject.has("Email")) {
                    profile.setEmail(jsonObject.getString("Email"));
                }
                if (jsonObject.has("Mobile")) {
                    profile.setMobile(jsonObject.getString("Mobile"));
                }
                if (jsonObject.has("Gender")) {
                    // Gender, UserType and FirstLogin are read with getInt. All other profile keys
                    // are read as strings.
                    profile.setGender(jsonObject.getInt("Gender"));
                }
                if (jsonObject.has("UpdatedAt")) {
                    profile.setUpdateAt(jsonObject.getString("UpdatedAt"));
                }
                if (jsonObject.has("UserType")) {
                    profile.setUserType(jsonObject.getInt("UserType"));
                }
                if (jsonObject.has("FirstLogin")) {
                    profile.setFirstLogin(jsonObject.getInt("FirstLogin"));
                }
                if (jsonObject.has("CompanyUserId")) {
                    profile.setCompanyUserId(jsonObject.getString("CompanyUserId"));
                }
                list.add(profile);
            }
        }
        return list;
    }


    /**
     * Handles noteType 25, reachable only through callBackContent. It reads conference, timing and
     * room fields. It builds a creator account the same way logicInviteMsg does, also keeping
     * creator, creatorIdType and creatorName as flat fields.
     */
    private void parseRemindBeforeStart(String jsoString) {
        final ECConferenceRemindBeforeNotification notification = new ECConferenceRemindBeforeNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsoString);
            if (jsonObject.has("confId")) {
                notification.conferenceId = jsonObject.getString("confId");
            }

            if (jsonObject.has("confName")) {
                notification.setConfName(jsonObject.getString("confName"));
            }
            if (jsonObject.has("contentType")) {
                notification.setContentType(ConferenceParser.getConfType(jsonObject.getInt("contentType")));
            }

            if (jsonObject.has("remindBeforeStart")) {
                notification.setRemineBeforeStart(jsonObject.getInt("remindBeforeStart"));
            }

            if (jsonObject.has("sendTime")) {
                notification.sendTime = jsonObject.getString("sendTime");
            }
            if (jsonObject.has("duration")) {
                // duration is read with getString here, while the close and extend handlers read
                // the same key with getInt.
                notification.setDuration(jsonObject.getString("duration"));
            }
            if (jsonObject.has("startTime")) {
                notification.setStartTime(jsonObject.getString("startTime"));
            }

            if (jsonObject.has("confRoomInfo")) {
                String info = jsonObject.getString("confRoomInfo");
                notification.setInfo(ConferenceParser.parseInfo(info));
            }

            ECAccountInfo creatorInfo = new ECAccountInfo();
            if (jsonObject.has("creator")) {
                ConferenceParser.parseMemberIdByString(jsonObject.getString("creator"), creatorInfo);
                notification.creator = creatorInfo.getAccountId();
            }
            if (jsonObject.has("creatorIdType")) {
                creatorInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("creatorIdType")));
                notification.creatorIdType = jsonObject.getInt("creatorIdType");
            }
            if (jsonObject.has("creatorName")) {
                creatorInfo.setUserName(jsonObject.getString("creatorName"));
                notification.creatorName = creatorInfo.getUserName();
            }

            // The creator is attached last, so a failure on any earlier key leaves it unset.
            notification.setCreator(creatorInfo);

        } catch (JSONException e) {
            e.printStackTrace();
            ECLogger.e(TAG, "ECConferenceRemindBeforeNotification parse error " + e.getMessage());
        }

        if (listener == null) {
            ECLogger.e(TAG, " notify ui error listener is null");
            return;
        }

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceRemindBeforeStart(notification);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");


    }

    /**
     * Handles noteType 24, reachable only through callBackContent. It copies conference fields
     * into public fields of the subscribe notification. The inviter is built from the raw inviter
     * string and inviterIdType, without parseMemberIdByString.
     */
    private void parseSubscribeNotification(String jsonString) {
        final ECConferenceSubscribeNotification subcribe = new ECConferenceSubscribeNotification();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("confId")) {
                subcribe.conferenceId = jsonObject.getString("confId");
            }
            if (jsonObject.has("confName")) {
                subcribe.confName = jsonObject.getString("confName");
            }
            if (jsonObject.has("password")) {
                subcribe.password = jsonObject.getString("password");
            }
            if (jsonObject.has("appData")) {
                subcribe.appData = jsonObject.getString("appData");
            }
            if (jsonObject.has("startTime")) {
                subcribe.startTime = jsonObject.getString("startTime");
            }
            if (jsonObject.has("duration")) {
                // duration is kept as a string here, as in parseRemindBeforeStart.
                subcribe.duration = jsonObject.getString("duration");
            }
            ECAccountInfo accountInfo = new ECAccountInfo();
            if (jsonObject.has("sendTime")) {
                subcribe.sendTime = jsonObject.getString("sendTime");
            }
            if (jsonObject.has("inviter")) {
                accountInfo.setAccountId(jsonObject.getString("inviter"));
            }
            if (jsonObject.has("inviterIdType")) {
                accountInfo.setEcAccountType(ConferenceHelper.getMemberType(jsonObject.getInt("inviterIdType")));
            }

            // Assigned last, so a parse failure leaves inviter unset while earlier fields stay
            // filled.
            subcribe.inviter = accountInfo;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveConferenceSubscribeNotification(subcribe);
            }
        });

        ECLogger.d(TAG, "notify UI success  ");
    }

    /**
     * Replaces the single push listener used by every notification handler, pushConfEventUI and
     * onHandleThreeNotification. Request replies never use it. Runnables already posted read
     * whatever value the field holds when they run.
     */
    @Override
    public void setConferenceListener(OnConferenceListener listener) {
        this.listener = listener;
    }

    /**
     * 创建会议回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onCreateMeeting(final int serialNum, final int code, final String jsonString) {
        // The CallBackMgr entry carries the listener and, as obj, the ECConferenceInfo supplied
        // with the request. This method fills that info in and passes it back. A missing entry or
        // a listener of another type ends the reply with only an error log.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify onCreateMeeting UI error callback null");
            return;
        }
        // Rejecting other listener types guards the cast below. The same error text is logged for
        // both early returns, so the log alone cannot tell them apart.
        if (!(entry.listener instanceof ECConferenceManager.OnCreateConferenceListener)) {
            ECLogger.e(TAG, "notify onCreateMeeting UI error callback null");
            return;
        }
        final OnCreateConferenceListener listener = (OnCreateConferenceListener) entry.listener;

        // entry.obj is modified in place. The listener receives the same object the request
        // stored, now carrying the new ID and whatever fields parseConf reads.
        final ECConferenceInfo conferenceData = (ECConferenceInfo) entry.obj;

        ECLogger.e("onCreateMeeting", "code is " + code);
        // The ID is taken from the reply when ConferenceHelper.isTrue accepts the code, or when
        // the code is exactly 814028. For any other code, the info keeps the ID it already had.
        if (ConferenceHelper.isTrue(code) || code == 814028) {
            String conferenceId = parseConferenceID(jsonString);
            conferenceData.setConferenceId(conferenceId);
        }
        String msg = "";
        // statusMsg defaults to empty, and parseConf runs for every code. On failure codes the
        // info can therefore still pick up fields from the reply.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("statusMsg")) {
                msg = jsonObject.getString("statusMsg");
            }

            ConferenceParser.parseConf(conferenceData, jsonObject);


        } catch (JSONException e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, " onCreateMeeting parse is error ");
        }

        // Final copy of msg so the Runnable can capture it. code and conferenceData are already
        // final.
        final String value = msg;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onCreateConferenceCallBack(code, value, conferenceData);
            }
        });
        ECLogger.d(TAG, "notify onCreateMeeting  UI success serialNum %d", serialNum);
    }

    /**
     * 更新会议回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onUpdateConference(int serialNum, final int code, String jsonString) {

        // Same lookup and type check as onCreateMeeting, but there is no info object. The listener
        // gets the code and the statusMsg text only.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify onUpdateConference UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnUpdateConferenceListener)) {
            ECLogger.e(TAG, "notify onUpdateConference UI error callback null");
            return;
        }
        final OnUpdateConferenceListener listener = (OnUpdateConferenceListener) entry.listener;
        // msg defaults to empty. A missing statusMsg and a parse failure both reach the listener
        // as an empty string.
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("statusMsg")) {
                msg = jsonObject.getString("statusMsg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, " onCreateMeeting parse is error ");
        }
        final String conferenceData = msg;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateConferenceCallBack(code, conferenceData);
            }
        });
        ECLogger.d(TAG, "notify onUpdateConference UI success serialNum %d", serialNum);
    }

    /**
     * 删除会议回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onDeleteMeeting(int serialNum, final int code, String jsonString) {
        // Only the code reaches the listener, and the reply text is never parsed. Most request
        // replies below share this shape: look up by serial number, check the listener type, post
        // the call.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify onDeleteMeeting UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnDeleteConferenceListener)) {
            ECLogger.e(TAG, "notify onDeleteMeeting UI error callback null");
            return;
        }
        final OnDeleteConferenceListener listener = (OnDeleteConferenceListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onDeleteConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify onDeleteMeeting UI success serialNum %d", serialNum);
    }

    //扩展通话时间
    @Override
    public void onExtendDurationInConference(int serialNum, final int code, String jsonString) {
        // Code-only reply in the same shape as onDeleteMeeting. The reply text is ignored.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify onExtendDurationInConference UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnExtendDurationInConferenceListener)) {
            ECLogger.e(TAG, "notify onExtendDurationInConference UI error callback null");
            return;
        }
        final OnExtendDurationInConferenceListener listener = (OnExtendDurationInConferenceListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onExtendDurationInConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify onExtendDurationInConference UI success serialNum %d", serialNum);
    }

    /**
     * 请求会议相关信息回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onGetConferenceInfo(int serialNum, final int code, final String jsonString) {
        // The reply text is handed to the listener unparsed, together with the code.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify  onGetConferenceInfo UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnGetConferenceListener)) {
            ECLogger.e(TAG, "notify  onGetConferenceInfo UI error callback null");
            return;
        }
        final OnGetConferenceListener listener = (OnGetConferenceListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify onGetConferenceInfo UI success serialNum %d", serialNum);
    }

    @Override
    public void onGetConferenceInfoList(int serialNum, final int code, final String jsonString) {
        // Like onGetConferenceInfo, but for the conditional list query. The listener receives the
        // raw reply text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify  onGetConferenceInfoList UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnGetConferenceListWithCondition)) {
            ECLogger.e(TAG, "notify  onGetConferenceInfoList UI error callback null");
            return;
        }
        final OnGetConferenceListWithCondition listener = (OnGetConferenceListWithCondition) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceListCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    // 请求会议配置
    @Override
    public void onGetConferenceAppSetting(int serialNum, final int code, final String jsonString) {
        // Passes the raw settings reply through, so any parsing is left to the listener.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify onGetConferenceAppSetting UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnConferenceGetAppSettingListener)) {
            ECLogger.e(TAG, "notify onGetConferenceAppSetting UI error callback null");
            return;
        }
        final OnConferenceGetAppSettingListener listener = (OnConferenceGetAppSettingListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceAppSettingCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    //获取视频会议成员信息
    @Override
    public void onGetConferenceMemberInfo(int serialNum, final int code, String jsonString) {
        // Parses the whole reply as one member and wraps it in a one-element list. This listener
        // therefore gets the list form of onGetMembersCallBack, while the list and history replies
        // below pass raw text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnGetMembersListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnGetMembersListener listener = (OnGetMembersListener) entry.listener;
        final List<ECConferenceMemberInfo> dataList = new ArrayList<ECConferenceMemberInfo>();
        // getMember is given the entire reply, not an element of an array. Whatever it returns,
        // the list holds exactly one element.
        ECConferenceMemberInfo member = ConferenceParser.getMember(jsonString);
        dataList.add(member);
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetMembersCallBack(code, dataList);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    //获取视频会议成员列表
    @Override
    public void onGetConferenceMemberInfoList(int serialNum, final int code, final String jsonString) {
        // Shares OnGetMembersListener with the single-member and history replies, but hands over
        // the raw reply text instead of parsed members.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnGetMembersListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnGetMembersListener listener = (OnGetMembersListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetMembersCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    @Override
    public void onGetHistoryConferenceMemberInfoList(int serialNum, final int code, final String jsonString) {
        // Identical to onGetConferenceMemberInfoList. The listener can tell the two apart only by
        // which request it was registered for.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnGetMembersListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnGetMembersListener listener = (OnGetMembersListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetMembersCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 成员加入会议回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onMemberJoinConference(int serialNum, final int code, final String jsonString) {

        // Passes the code and raw reply text to onMemberJoinConferenceCallBack. The quit reply
        // below uses the same listener type but sends only the code.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnJoinOrQuitConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnJoinOrQuitConferenceListener listener = (OnJoinOrQuitConferenceListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onMemberJoinConferenceCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 成员退出会议回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onMemberQuitConference(int serialNum, final int code, String jsonString) {
        // Uses OnJoinOrQuitConferenceListener like the join reply, but the reply text is dropped
        // and only the code is forwarded.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnJoinOrQuitConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnJoinOrQuitConferenceListener listener = (OnJoinOrQuitConferenceListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onMemberQuitConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);

    }

    /**
     * 邀请与会人回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceInviteMember(int serialNum, final int code, String jsonString) {
        // Code-only reply. The reply text is not forwarded to the invite listener.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnInviteMemberListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnInviteMemberListener listener = (OnInviteMemberListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onMemberInviteJoinConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 踢出与会人回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceKickoutMember(int serialNum, final int code, String jsonString) {
        // The kick result reaches the listener as the code alone.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnKickMemberListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnKickMemberListener listener = (OnKickMemberListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onMemberKickOutCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    @Override
    public void onConferenceSendCmd(int serialNum, final int code, String jsonString) {
        // Only the code is forwarded to onConferenceSendCmdCallBack. The reply body is unused.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnConferenceSendCmdListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnConferenceSendCmdListener listener = (OnConferenceSendCmdListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceSendCmdCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    // 分享手机号到云会议接口请求结果回调
    @Override
    public void onConferenceSharePhone(int serialNum, int code, String jsonString) {
        // Forwards both the code and the raw reply text. It then logs the full reply after
        // posting.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "onConferenceSharePhone notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.onConferenceSharePhoneListener)) {
            ECLogger.e(TAG, "onConferenceSharePhone notify UI error callback null");
            return;
        }
        final onConferenceSharePhoneListener listener = (onConferenceSharePhoneListener) entry.listener;
        // The parameters are not final, so they are copied into final locals the Runnable can
        // capture.
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceSharePhoneCallBack(code0, result);
            }
        });
        // String.valueOf writes a null reply as the text null, so the log line still has a string
        // argument.
        ECLogger.d(TAG, "onConferenceSharePhone notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    /**
     * Second push entry point, where the caller has already extracted noteType. There is no
     * timestamp here, so noteType 6 has no case and is ignored, like every other unmatched value.
     */
    @Override
    public void onHandleNotification(String jsonString, int noteType) {
        ECLogger.d(TAG, "onHandleNotification===>\n content is %s, \n state is %d", jsonString, noteType);
        // The switch value comes from the caller, not from the JSON. The handlers still read every
        // field from jsonString, including noteType in the update handler.
        switch (noteType) {
            case 1: {
                logicDeleteMsg(jsonString);
            }
            break;
            case 0: {
                logicConferenceCreate(jsonString);
            }
            break;
            // Join (2), quit (3), media control (22), member info (5) and command (19)
            // notifications are handled only on this path, never through callBackContent.
            case 2: {
                logicJoinMsg(jsonString);
            }
            break;
            case 3: {

                logicQuitMsg(jsonString);
            }
            break;
            case 4: {

                logicKickMsg(jsonString);
            }
            break;
            case 17: {

                logicUpdateConfernece(jsonString);
            }
            break;
            case 22: {

                logicSelfMsg(jsonString);
            }
            break;
            case 5: {

                logicOthermsg(jsonString);
            }
            break;
            case 19: {

                parseCmdMsg(jsonString);
            }
            break;
            case 7:
                parseConferenceInviteResult(jsonString);
                break;
            case 26:
                logicExtendConferenceTime(jsonString);
                break;
            case 43:
                logicBeforeConferenceClose(jsonString);
                break;
            case 44:
                logicConferenceRoom(jsonString);
                break;
            default:
                break;

        }
    }

    /**
     * Forwards module, event and noteType straight to the push listener's
     * onReceiveThreeNotification on the UI thread, without any parsing.
     */
    @Override
    public void onHandleThreeNotification(final String moudlue, final int event, final int noteType) {
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveThreeNotification(moudlue, event, noteType);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");
    }


    /**
     * 禁音禁视频回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceMediaControl(int serialNum, final int code, String jsonString) {
        // Code-only reply delivered to onConferenceMediaControlCallBack.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnConferenceMediaControlListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnConferenceMediaControlListener listener = (OnConferenceMediaControlListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceMediaControlCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * One reply method serves four live operations. operate is compared with LiveOperateType
     * ordinals, so reordering that enum changes which branch a reply takes. An operate value
     * matching none of the four does nothing after the entry lookup.
     */
    @Override
    public void onConferenceLiveOperate(int serialNum, final String streamId, final int code, String jsonString, int operate) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        // START and GET_URLS forward the stream ID and the reply text. STOP forwards the stream ID
        // only, and SWITCH_MEMBER forwards only the code.
        if (operate == LiveOperateType.START.ordinal()) {

            // Each branch casts entry.listener to the interface for its own operation, so the
            // listener registered with the request has to match the operate value sent back.
            final OnConferebceStartLiveListener listener = (OnConferebceStartLiveListener) entry.listener;
            final String data = jsonString;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onConferenceStartLiveCallBack(code, streamId, data);
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
            return;

        } else if (operate == LiveOperateType.STOP.ordinal()) {
            final OnConferenceStopLiveListener listener = (OnConferenceStopLiveListener) entry.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onConferenceStopLiveCallBack(code, streamId);
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
            return;
        } else if (operate == LiveOperateType.GET_URLS.ordinal()) {

            final OnConferenceGetPlayUrlListener listener = (OnConferenceGetPlayUrlListener) entry.listener;
            final String data = jsonString;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onConferenceGetPlayUrlCallBack(code, streamId, data);
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
            return;
        } else if (operate == LiveOperateType.SWITCH_MEMBER.ordinal()) {
            final OnConferenceSwitchMembersListener listener = (OnConferenceSwitchMembersListener) entry.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onConferenceSwitchMembersCallBack(code);
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        }

    }


    /**
     * 录制回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceRecord(int serialNum, final int code, String jsonString) {
        // Code-only reply for recording. The reply text is ignored.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnConferenceRecordListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnConferenceRecordListener listener = (OnConferenceRecordListener) entry.listener;


        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceRecordCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 推送本地视频回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStartPublishVideo(int serialNum, final int code, String jsonString) {
        // Forwards only the code to onPublishVideoInConferenceCallBack.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnPublishVideoInConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnPublishVideoInConferenceListener listener = (OnPublishVideoInConferenceListener) entry.listener;


        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onPublishVideoInConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 取消推送本地视频回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStopPublishVideo(int serialNum, final int code, String jsonString) {
        // Forwards only the code to onCancelPublishVideoInConferenceCallBack, mirroring the
        // publish reply above.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnCancelPublishVideoInConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnCancelPublishVideoInConferenceListener listener = (OnCancelPublishVideoInConferenceListener) entry.listener;


        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onCancelPublishVideoInConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 分享屏幕回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStartScreenSharing(int serialNum, final int code, String jsonString) {
        // Code-only reply. The listener must implement OnShareScreenInConferenceListener or the
        // reply is dropped with a log.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnShareScreenInConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnShareScreenInConferenceListener listener = (OnShareScreenInConferenceListener) entry.listener;


        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onShareScreenInConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 停止分享屏幕回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStopScreenSharing(int serialNum, final int code, String jsonString) {
        // Mirrors the start sharing reply, using the stop sharing listener type.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnStopShareScreenInConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnStopShareScreenInConferenceListener listener = (OnStopShareScreenInConferenceListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onStopShareScreenInConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);

    }

    /**
     * 打开语音回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStartPublishVoice(int serialNum, final int code, String jsonString) {
        // Forwards only the code to onPublishVoiceInConferenceCallBack.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnPublishVoiceInConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }


        final OnPublishVoiceInConferenceListener listener = (OnPublishVoiceInConferenceListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onPublishVoiceInConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);

    }

    /**
     * 关闭语音回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStopPublishVoice(int serialNum, final int code, String jsonString) {
        // Forwards only the code to onCancelPublishVoiceInConferenceCallBack.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnCancelPublishVoiceInConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }


        final OnCancelPublishVoiceInConferenceListener listener = (OnCancelPublishVoiceInConferenceListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onCancelPublishVoiceInConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }


    /**
     * 设置会议锁回调
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onLockConference(int serialNum, final int code, String jsonString) {
        // Only the code is forwarded to the lock listener. The reply text is ignored.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnLockConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnLockConferenceListener listener = (OnLockConferenceListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onLockConferenceCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }


    /**
     * 白板共享回调--主持人操作
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStartWhiteboardSharing(int serialNum, final int code, String jsonString) {
        // The start and stop whiteboard replies both require OnStartOrStopWhiteboardListener and
        // both call onStartOrStopWhiteboardCallBack with the code alone. The listener learns which
        // operation finished only from the request it made.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnStartOrStopWhiteboardListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnStartOrStopWhiteboardListener listener = (OnStartOrStopWhiteboardListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onStartOrStopWhiteboardCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * 白板共享回调--普通成员操作
     *
     * @param serialNum 请求序列ID
     * @param code      错误码
     */
    @Override
    public void onConferenceStopWhiteboardSharing(int serialNum, final int code, String jsonString) {
        // Matches the start whiteboard reply line for line, down to the callback method it calls.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnStartOrStopWhiteboardListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnStartOrStopWhiteboardListener listener = (OnStartOrStopWhiteboardListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onStartOrStopWhiteboardCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    // 成员拒绝与会回调
    @Override
    public void onRejectInvite(int serialNum, final int code, String jsonString) {
        // Code-only reply for rejecting an invitation.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnRejectInvitationListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnRejectInvitationListener listener = (OnRejectInvitationListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onRejectInvitationCallBack(code);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    //领用 获取员工信息（会议）
    @Override
    public void onGetConferenceDeviceUserId(int serialNum, int code, String jsonString) {
        // Passes the code and raw reply to onJoinConferenceDeviceUserIdCallBack, a method name
        // that differs from this reply's. The full reply is logged after posting.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "getConferenceDeviceUserId notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.onGetConferenceDeviceUserIdListener)) {
            ECLogger.e(TAG, "getConferenceDeviceUserId notify UI error callback null");
            return;
        }
        final onGetConferenceDeviceUserIdListener listener = (onGetConferenceDeviceUserIdListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onJoinConferenceDeviceUserIdCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "getConferenceDeviceUserId notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    //领用 更新接入码（会议）
    @Override
    public void onUpdateConferenceDeviceScreenCode(int serialNum, int code, String jsonString) {
        // Forwards the code and raw text to onUpFateConferenceDeviceScreenCodeCallBack and logs
        // the full reply.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "updateConferenceDeviceScreenCode notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener)) {
            ECLogger.e(TAG, "updateConferenceDeviceScreenCode notify UI error callback null");
            return;
        }
        final onUpdateConferenceDeviceScreenCodeListener listener = (onUpdateConferenceDeviceScreenCodeListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onUpFateConferenceDeviceScreenCodeCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "updateConferenceDeviceScreenCode notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    // 获取接入码对应的设备id列表
    @Override
    public void onGetConferenceDeviceFromCode(int serialNum, int code, String jsonString) {
        // Passes the code and raw reply text to the device-from-code listener.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);

        if (entry == null) {
            ECLogger.e(TAG, "getConferenceDeviceFromCode notify UI error callback null");
            return;
        }
        // The instanceof test names the imported interface directly rather than through
        // ECConferenceManager. Because of the import, it is the same nested type either way.
        if (!(entry.listener instanceof onGetConferenceDeviceFromCodeListener)) {
            ECLogger.e(TAG, "getConferenceDeviceFromCode notify UI error callback null");
            return;
        }
        final onGetConferenceDeviceFromCodeListener listener = (onGetConferenceDeviceFromCodeListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceDeviceFromCodeCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "getConferenceDeviceFromCode notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    // 获取会议室列表
    @Override
    public void onGetConferenceRoomList(int serialNum, int code, String jsonString) {
        // Forwards the raw room list reply. Unlike the room booking replies below, only the serial
        // number is logged, not the reply text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "onGetConferenceRoomList notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnGetConferenceRoomListListener)) {
            ECLogger.e(TAG, "onGetConferenceRoomList notify UI error callback null");
            return;
        }
        final OnGetConferenceRoomListListener listener = (OnGetConferenceRoomListListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceRoomListCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "onGetConferenceRoomList notify UI success serialNum %d", serialNum);
    }

    // 预约会议室
    @Override
    public void onBookConferenceRoom(int serialNum, int code, String jsonString) {
        // Forwards the code and raw booking reply, then logs the reply text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "onBookConferenceRoom notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnBookConferenceRoomListener)) {
            ECLogger.e(TAG, "onBookConferenceRoom notify UI error callback null");
            return;
        }
        final OnBookConferenceRoomListener listener = (OnBookConferenceRoomListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onBookConferenceRoomCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "onBookConferenceRoom notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    // 获取应用会议室预约列表
    @Override
    public void onGetConferenceRoomBookList(int serialNum, int code, String jsonString) {
        // Forwards the code and raw booking list reply, then logs the reply text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "onGetConferenceRoomBookList notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnGetConferenceRoomBookListListener)) {
            ECLogger.e(TAG, "onGetConferenceRoomBookList notify UI error callback null");
            return;
        }
        final OnGetConferenceRoomBookListListener listener = (OnGetConferenceRoomBookListListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceRoomBookListCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "onGetConferenceRoomBookList notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    // 删除云会议会议室预约信息
    @Override
    public void onDeleteConferenceRoomBook(int serialNum, int code, String jsonString) {
        // Forwards the code and raw reply for deleting a booking.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "deleteConferenceRoomBook notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnDeleteConferenceRoomBookListener)) {
            ECLogger.e(TAG, "deleteConferenceRoomBook notify UI error callback null");
            return;
        }
        final OnDeleteConferenceRoomBookListener listener = (OnDeleteConferenceRoomBookListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onDeleteConferenceRoomBookCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "deleteConferenceRoomBook notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    // 更新云会议会议室预约信息
    @Override
    public void onUpdateConferenceRoomBook(int serialNum, int code, String jsonString) {
        // Forwards the code and raw reply for updating a booking to
        // onUpdateConferenceRoomBookCallBack.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "deleteConferenceRoomBook notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnUpdateConferenceRoomBookListener)) {
            ECLogger.e(TAG, "deleteConferenceRoomBook notify UI error callback null");
            return;
        }
        final OnUpdateConferenceRoomBookListener listener = (OnUpdateConferenceRoomBookListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateConferenceRoomBookCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "deleteConferenceRoomBook notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    // 搜索可用会议室
    @Override
    public void onSearchConferenceRoomPlace(int serialNum, int code, String jsonString) {
        // Forwards the code and raw search reply, then logs the reply text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "onSearchConferenceRoomPlace notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnSearchConferenceRoomPlaceListener)) {
            ECLogger.e(TAG, "onSearchConferenceRoomPlace notify UI error callback null");
            return;
        }
        final OnSearchConferenceRoomPlaceListener listener = (OnSearchConferenceRoomPlaceListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onSearchConferenceRoomPlaceCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "onSearchConferenceRoomPlace notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    // 请求云会议会议室类型
    @Override
    public void onGetConferenceRoomType(int serialNum, int code, String jsonString) {
        // Forwards the code and raw room type reply, then logs the reply text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "onGetConferenceRoomType notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnGetConferenceRoomTypeListener)) {
            ECLogger.e(TAG, "onGetConferenceRoomType notify UI error callback null");
            return;
        }
        final OnGetConferenceRoomTypeListener listener = (OnGetConferenceRoomTypeListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceRoomTypeCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "onGetConferenceRoomType notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));

    }

    // 获取会议回顾列表
    @Override
    public void onGetConferenceSummaryList(int serialNum, int code, String jsonString) {
        // Forwards the code and the raw summary list text. Nothing is parsed here.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnGetConferenceSummaryListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnGetConferenceSummaryListener listener = (OnGetConferenceSummaryListener) entry.listener;
        final int code0 = code;
        final String data0 = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceSummaryListCallBack(code0, data0);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    // 云会议 更新历史会议信息
    @Override
    public void onUpdateHistoryConference(int serialNum, int code, String jsonString) {

        // Code-only reply for updating a history conference. The reply text is ignored.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnUpdateiHistoryConferenceListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnUpdateiHistoryConferenceListener listener = (OnUpdateiHistoryConferenceListener) entry.listener;
        final int code0 = code;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateHistoryConferenceCallBack(code0);
            }
        });

        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    // 获取会议回顾pdf摘要
    @Override
    public void onGetConferenceAbstractList(int serialNum, int code, String jsonString) {
        // Forwards the code and the raw abstract list text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        if (!(entry.listener instanceof ECConferenceManager.OnGetConferenceAbstractListListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnGetConferenceAbstractListListener listener = (OnGetConferenceAbstractListListener) entry.listener;
        final int code0 = code;
        final String data0 = jsonString;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceAbstractListCallBack(code0, data0);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }


    // 更新云会议会议摘要信息
    @Override
    public void onUpdateConferenceAbstract(int serialNum, int code, String jsonString) {
        // Code-only reply for updating a conference abstract.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnUpdateConferenceAbstractListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnUpdateConferenceAbstractListener listener = (OnUpdateConferenceAbstractListener) entry.listener;
        final int code0 = code;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateConferenceAbstractCallBack(code0);
            }
        });

        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    //    云会议 删除云会议摘要信息
    @Override
    public void onDeleteConferenceAbstract(int serialNum, int code, String jsonString) {
        // Code-only reply for deleting a conference abstract.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnDeleteConferenceAbstractListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnDeleteConferenceAbstractListener listener = (OnDeleteConferenceAbstractListener) entry.listener;
        final int code0 = code;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onDeleteConferenceAbstractCallBack(code0);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    @Override
    public void onGetConferenceRoomBookSetting(int serialNum, int code, String jsonString) {

        // Forwards the code and raw reply to OnGetConferenceRoomBookSettingCallBack, whose name
        // starts with a capital letter, and logs the reply text.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "onGetConferenceRoomBookSetting notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof OnGetConferenceRoomBookSettingListener)) {
            ECLogger.e(TAG, "onGetConferenceRoomBookSetting notify UI error callback null");
            return;
        }
        final OnGetConferenceRoomBookSettingListener listener = (OnGetConferenceRoomBookSettingListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.OnGetConferenceRoomBookSettingCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "onGetConferenceRoomBookSetting notify UI success serialNum %d , return jsonString is %s", serialNum, String.valueOf(jsonString));
    }

    @Override
    public void onConferenceCommon(int serialNum, int code, String jsonString) {
        // Generic reply path. The code and raw text go to onConferenceCommonCallBack for whichever
        // request registered an OnConferenceCommonListener.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI onConferenceCommon error callback null");
            return;
        }
        if (!(entry.listener instanceof OnConferenceCommonListener)) {
            ECLogger.e(TAG, "notify UI onConferenceCommon error callback null");
            return;
        }
        final OnConferenceCommonListener listener = (OnConferenceCommonListener) entry.listener;
        final int code0 = code;
        final String result = jsonString;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceCommonCallBack(code0, result);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    @Override
    public void onConferenceAudioPlay(int serialNum, int code, String jsonString) {
    }

    @Override
    public void call(ECPushMsgInner content) {
    }

    /**
     * Forwards a conference event string to the push listener's OnGetConferenceEventCallBack on
     * the UI thread, with no parsing and no CallBackMgr lookup.
     */
    @Override
    public void pushConfEventUI(String jsonString) {
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }
        final String data = jsonString;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.OnGetConferenceEventCallBack(data);
            }
        });
        ECLogger.d(TAG, "notify UI success pushConfEventUI ");
    }


    @Override
    public void onSetMemberRole(final int serialNum, final int code, final String jsonString) {
        // All three parameters are final, so the Runnable captures them directly without local
        // copies.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnSetMemberRoleListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final OnSetMemberRoleListener listener = (OnSetMemberRoleListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onSetMemeberRoleCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    @Override
    public void onGetConferenceRecordList(final int serialNum, final int code, final String jsonString) {
        // Forwards the code and the raw record list text to onGetConferenceRecordCallBack.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }
        if (!(entry.listener instanceof ECConferenceManager.OnGetConferenceRecordListener)) {
            ECLogger.e(TAG, "notify UI error callback null");
            return;
        }

        final OnGetConferenceRecordListener listener = (OnGetConferenceRecordListener) entry.listener;

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetConferenceRecordCallBack(code, jsonString);
            }
        });
        ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }


    /**
     * Turns a speaking-members push into a notification holding two parallel lists in array order:
     * the ECAccountInfo objects and their account ID strings. For example, a member value holding
     * {"members":[{"memberId":"a"},{"memberId":"b"}]} yields two accounts and two IDs in that
     * order, each ID as parseMemberIdByString set it.
     */
    @Override
    public void onReceiveSpeakingMembers(String jsonString) {
        final ECConferenceSpeakingMembersNotification notification = new ECConferenceSpeakingMembersNotification();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("confId")) {
                // confId fills both the conference ID and the super conference ID.
                notification.setConfId(jsonObject.getString("confId"));
                notification.setSuperConferenceId(jsonObject.getString("confId"));
            }

            List<ECAccountInfo> list = new ArrayList<ECAccountInfo>();
            List<String> strList = new ArrayList<String>();
            if (jsonObject.has("member")) {
                String str = jsonObject.getString("member");
                // The member value is read as text holding a JSON document and parsed separately
                // to reach its members array.
                JSONObject json = new JSONObject(str);
                JSONArray jsonArray = json.getJSONArray("members");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ECAccountInfo info = new ECAccountInfo();
                    JSONObject object = jsonArray.getJSONObject(i);
                    // An element without memberId still adds an account and its ID, which keeps
                    // the two lists the same length.
                    if (object.has("memberId")) {
                        ConferenceParser.parseMemberIdByString(object.getString("memberId"), info);
                    }

                    if (object.has("memberIdType")) {
                        info.setEcAccountType(ConferenceHelper.getMemberType(object.getInt("memberIdType")));
                    }
                    list.add(info);
                    strList.add(info.getAccountId());
                }
                // Both lists are set together after the loop. A failure midway skips both, so they
                // are never set out of step.
                notification.setSpeakMembers(list);
                notification.setMembers(strList);
            }


        } catch (Exception e) {
            // Catches every Exception. The notification is still delivered with whatever was set
            // before the failure.
            e.printStackTrace();
        }


        // As in the other push handlers, the null check comes after parsing, so without a listener
        // the parsed notification is discarded.
        if (listener == null) {
            ECLogger.e(TAG, "notify ui error listener is null");
            return;
        }

        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onConferenceSpeakingMembersNotification(notification);
            }
        });
        ECLogger.d(TAG, "notify UI success  ");

    }
}
