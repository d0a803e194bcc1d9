/*
 * Parses intercom push bodies into typed ECInterPhone messages, chosen by the numeric event code
 * from MeetingMessageProcessor.InterPhonePushVar. Each private parser rejects empty text, builds a
 * JSONObject, fills shared fields through the inherited parseBaseMsg and then reads its own keys.
 * Exit and over events also go through the inherited isWhetherMeeting, so the processor's callback
 * learns of the member exit or the meeting end before the message is returned. JSON errors are
 * logged and give null, as do unknown events.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.CallHelper;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneControlMicMsg;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneExitMsg;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneInviteMsg;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneJoinMsg;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneMeetingMsg;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneOverMsg;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneReleaseMicMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class InterPhoneMeetingMsgParser extends BaseMeetingParser implements IMeetingMsgParser<ECInterPhoneMeetingMsg> {
    private static final String TAG = ECLogger.getLogger(InterPhoneMeetingMsgParser.class);

    /**
     * The processor is shared with the base class, which uses it for user id checks and callbacks.
     */
    public InterPhoneMeetingMsgParser(MeetingMessageProcessor processor) {
        super(processor);
    }

    /**
     * Reads the dispatcher from "who" and keeps only the number field of
     * CallHelper.filterMobileNumber's result. Returns null on empty text. A JSONException from
     * malformed text propagates up to parseMeetingMsg.
     */
    private ECInterPhoneControlMicMsg parseControlMicMsg(String interPhoneMeetingMsg) throws JSONException {
        if (isMsgNullOrNil(interPhoneMeetingMsg)) {
            return null;
        }

        ECInterPhoneControlMicMsg controlMicMsg = new ECInterPhoneControlMicMsg();
        JSONObject jsonObject = new JSONObject(interPhoneMeetingMsg);
        parseBaseMsg(controlMicMsg, jsonObject);

        if (jsonObject.has("who")) { // 调度者
            String who = jsonObject.getString("who");
            CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(who);
            controlMicMsg.setWho(mobileFilter.number);
        }

        return controlMicMsg;
    }

    /**
     * The member in "who" goes through the inherited filterMobileNumber, so "prefix$1001" is
     * stored as "1001".
     */
    private ECInterPhoneExitMsg parseExitMsg(String interPhoneMeetingMsg) throws JSONException {
        if (isMsgNullOrNil(interPhoneMeetingMsg)) {
            return null;
        }

        ECInterPhoneExitMsg ec = new ECInterPhoneExitMsg();
        JSONObject jsonObject = new JSONObject(interPhoneMeetingMsg);
        parseBaseMsg(ec, jsonObject);

        if (jsonObject.has("who")) { // 成员
            String who = jsonObject.getString("who");
            CallHelper.MobileFilter mobileFilter = filterMobileNumber(who);
            ec.setWho(mobileFilter.number);
        }
        return ec;
    }

    /**
     * An over message carries only the base fields: sender, receiver and meeting number.
     */
    private ECInterPhoneOverMsg parseInterPhoneOverMsg(String interPhoneOverMsg) throws JSONException {
        if (isMsgNullOrNil(interPhoneOverMsg)) {
            return null;
        }

        ECInterPhoneOverMsg over = new ECInterPhoneOverMsg();
        JSONObject jsonObject = new JSONObject(interPhoneOverMsg);
        parseBaseMsg(over, jsonObject);
        return over;
    }

    /**
     * The joining member comes from "who" and is filtered through CallHelper the same way as in
     * the control-mic parser.
     */
    private ECInterPhoneJoinMsg parseJoinMsg(String interPhoneMeetingMsg) throws JSONException {
        if (isMsgNullOrNil(interPhoneMeetingMsg)) {
            return null;
        }

        ECInterPhoneJoinMsg msg = new ECInterPhoneJoinMsg();
        JSONObject jsonObject = new JSONObject(interPhoneMeetingMsg);
        parseBaseMsg(msg, jsonObject);

        if (jsonObject.has("who")) {
            String who = jsonObject.getString("who");
            CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(who);
            msg.setWho(mobileFilter.number);
        }
        return msg;
    }

    /**
     * The member giving up the mic comes from "who", filtered through CallHelper.
     */
    private ECInterPhoneReleaseMicMsg parseReleaseMicMsg(String interPhoneMeetingMsg) throws JSONException {
        if (isMsgNullOrNil(interPhoneMeetingMsg)) {
            return null;
        }

        ECInterPhoneReleaseMicMsg releaseMicMsg = new ECInterPhoneReleaseMicMsg();
        JSONObject jsonObject = new JSONObject(interPhoneMeetingMsg);
        parseBaseMsg(releaseMicMsg, jsonObject);

        if (jsonObject.has("who")) {
            String who = jsonObject.getString("who");
            CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(who);
            releaseMicMsg.setWho(mobileFilter.number);
        }
        return releaseMicMsg;
    }


    /**
     * The inviter comes from "from", and "datecreated" is turned into a time by
     * ECSDKUtils.getTimeMills. Both are optional.
     */
    private ECInterPhoneInviteMsg parserInviteMsg(String interPhoneMeetingMsg) throws JSONException {
        if (isMsgNullOrNil(interPhoneMeetingMsg)) {
            return null;
        }

        ECInterPhoneInviteMsg msg = new ECInterPhoneInviteMsg();
        JSONObject jsonObject = new JSONObject(interPhoneMeetingMsg);
        parseBaseMsg(msg, jsonObject);


        if (jsonObject.has("from")) {
            String from = jsonObject.getString("from");
            CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(from);
            msg.setFrom(mobileFilter.number);
        }

        if (jsonObject.has("datecreated")) {
            msg.setTime(ECSDKUtils.getTimeMills(jsonObject.getString("datecreated")));
        }
        return msg;
    }

    @Override
    public ECInterPhoneMeetingMsg parseMeetingMsg(int event, String jsonString) {
        try {
            // 邀请者推送
            if (event == MeetingMessageProcessor.InterPhonePushVar.VAR_INTERCOM_INVITE) {
                return parserInviteMsg(jsonString);
            } else if (event == MeetingMessageProcessor.InterPhonePushVar.VAR_INTERCOM_JOIN) { // 有成员加入
                return parseJoinMsg(jsonString);
            } else if (event == MeetingMessageProcessor.InterPhonePushVar.VAR_INTERCOM_EXIT) { // 有成员退出
                // "meeting_exit" goes straight to exitMeeting, so onMemberExitMeeting fires even
                // when who is the current user.
                ECInterPhoneExitMsg exit = parseExitMsg(jsonString);
                if(null != exit) {
                    isWhetherMeeting("meeting_exit", exit.getWho(),exit.getMeetingNo(), ECMeetingManager.ECMeetingType.MEETING_INTERCOM);
                }
                return parseExitMsg(jsonString);
            } else if (event == MeetingMessageProcessor.InterPhonePushVar.VAR_INTERCOM_OVER) { // 会议结束
                ECInterPhoneOverMsg over = parseInterPhoneOverMsg(jsonString);
                if(null != over) {
                    // A null who is fine here: the overload replaces it with the "meeting_over"
                    // marker, so onMeetingOver fires for this meeting number.
                    isWhetherMeeting("meeting_over", null, over.getMeetingNo(), ECMeetingManager.ECMeetingType.MEETING_INTERCOM);
                }
                return over;
            } else if (event == MeetingMessageProcessor.InterPhonePushVar.VAR_INTERCOM_CONTROL_MIC) { // 接收到调度麦序
                return parseControlMicMsg(jsonString);
            } else if (event == MeetingMessageProcessor.InterPhonePushVar.VAR_INTERCOM_RELEASE_MIC) { // 成员放弃麦序
                return parseReleaseMicMsg(jsonString);
            }

        } catch (JSONException e) {
            // A malformed body under any event is logged here and ends in the null return below.
            ECLogger.printErrStackTrace(TAG, e, "get JSONException");
        }
        // Reached for unknown event codes and after a JSONException.
        return null;
    }

    /**
     * Holds nothing of its own, so there is nothing to free.
     */
    @Override
    public void release() {

    }
}
