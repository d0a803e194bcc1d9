/*
 * Turns meeting push JSON into ECMeetingMsg fields and passes membership events to the callback
 * held by the shared MeetingMessageProcessor. A subclass parses a push body, calls parseBaseMsg or
 * parseBaseScreenMsg to fill sender, receiver and meeting number, then sends join, exit and over
 * events through isWhetherMeeting. That method chooses between onMeetingOver, onMemberExitMeeting
 * and onJoinMeeting. Static helpers split "prefix$account" numbers and cut a trailing listen code
 * off meeting numbers longer than 30 characters. Every event method checks the processor first, so
 * with a null processor they do nothing.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.CallHelper;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.core.storgemeeting.MeetingInner;
import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMeetingParser {
    private static final String TAG = ECLogger.getLogger(BaseMeetingParser.class);
    /**
     * Shared processor that supplies the current user id and the callback target. It is set only
     * by the constructor and may be null.
     */
    protected MeetingMessageProcessor mMessageProcessor;

    // 用户是否退出以及会议是否结束
    public void isWhetherMeeting(String meetingNo, String meetingMember, ECMeetingManager.ECMeetingType type) {
        // Without a processor there is neither a user id to compare nor a callback to fire.
        if (null == mMessageProcessor) {
            return;
        }

        // 判断当前退出成员是自己，则会议就结束了
        if (mMessageProcessor.getUserId().equals(meetingMember) // 当前用户退出，
                || "meeting_over".equals(meetingMember)) { //会议结束推送信息
            mMessageProcessor.mOverMeetingCallback.onMeetingOver(meetingNo, type);
        } else {
            exitMeeting(meetingNo, meetingMember, type);
        }
    }


    /**
     * 通过推送中的上抛事件来判断当前用户是否加入会议或退出会议
     *
     * @param type          对讲或多方会议
     */
    public void isWhetherMeeting(String meetingEvent, String who ,String meetingNo, ECMeetingManager.ECMeetingType type) {
        //会议结束推送
        if ("meeting_over".equals(meetingEvent) // 会议结束推送
                || "meeting_remove".equals(meetingEvent)) {//移除成员 推移除的允许结束会议
            // "meeting_over" passes the marker, so the overload ends the meeting. "meeting_remove"
            // passes who, so a removal ends the meeting only when it names the current user and
            // otherwise counts as a member exit.
            isWhetherMeeting(meetingNo,  (!"meeting_remove".equals(meetingEvent)) ? "meeting_over" : who, type);
        }
        //成员推出会议
        else if ("meeting_exit".equals(meetingEvent)) {//增加成员退出通知
            exitMeeting(meetingNo, who, type);
        }
        //成员加入会议
        if ("meeting_join".equals(meetingEvent)) {//增加成员加入通知
            joinMeeting(meetingNo, who, type);
        }
    }

    public BaseMeetingParser(MeetingMessageProcessor processor) {
        mMessageProcessor = processor;
    }

    /**
     * For "abc$1001" the result is number "1001" with isMobile false, and "abc" goes to
     * MeetingMsgLogic.setAppPrefix while UserAgent has no prefix. Only the first "$" splits.
     * Numbers without "$" that isVoIPAccount accepts stay whole and non-mobile. Any other input,
     * including null or empty, keeps the constructor values with isMobile true.
     */
    public static CallHelper.MobileFilter filterMobileNumber(String number) {
        CallHelper.MobileFilter filter = new CallHelper.MobileFilter(number, true);
        if(!ECSDKUtils.isNullOrNil(number) && number.contains("$")) {
            filter.isMobile = false;
            filter.number = number.substring(number.indexOf("$") + 1);
            if (!UserAgent.isPrefixInit()) {
                MeetingMsgLogic.setAppPrefix(number.substring(0,
                        number.indexOf("$")));
            }
        } else if(ECSDKUtils.isVoIPAccount(number)) {
            filter.isMobile = false;
            filter.number = number;
        }
        return filter;
    }

    /**
     * Ids that are null, empty or at most 30 characters come back unchanged with listen 11. For
     * longer ids, the first 30 characters are the meeting number and the text left after removing
     * that prefix is parsed as listen, falling back to 11. A 32-character id ending in "10" gives
     * listen 10.
     */
    public static MeetingInner getMeetingNo(String meetingNo) {
        MeetingInner meetingInner = new MeetingInner();
        meetingInner.meetingNo = meetingNo;

        if(ECSDKUtils.isNullOrNil(meetingNo) || meetingNo.length() <= 30) {
            meetingInner.meetingNoUnListen = meetingNo;
            meetingInner.listen = 11;
            return meetingInner;
        }
        meetingInner.meetingNoUnListen = meetingNo.substring(0 , 30);
        String meetId = meetingNo.replace(meetingInner.meetingNoUnListen, "");
        meetingInner.listen = ECSDKUtils.getInt(meetId, 11);
        return meetingInner;
    }

    /**
     * 用户退出会议回调
     */
    public void exitMeeting(String meetingNo, String meetingMember, ECMeetingManager.ECMeetingType type) {
        // The callback fires only when both the processor and its callback are set.
        if(null != mMessageProcessor && null != mMessageProcessor.mOverMeetingCallback) {
            mMessageProcessor.mOverMeetingCallback.onMemberExitMeeting(meetingNo, meetingMember,type);
        }
    }

    /**
     * forbid packs two decimal digits: the tens digit goes to inListen and the units digit to
     * inSpeak, so 12 gives 1 and 2. A null json or a missing key leaves the defaults.
     */
    public ECMeetingMsg.ForbidOptions getForbidOptions(JSONObject json) throws JSONException {
        ECMeetingMsg.ForbidOptions opt = new ECMeetingMsg.ForbidOptions();
        if (null != json && json.has("forbid")) {
            int forbid = json.getInt("forbid");
            int inListen = forbid / 10;
            int inSpeak = forbid % 10;
            opt.inListen = inListen;
            opt.inSpeak = inSpeak;
        }
        return opt;
    }

    /**
     * 判断会议推送消息是否为空
     *
     * @return true 消息为空
     */
    public boolean isMsgNullOrNil(String msg) {
        // Null or empty text is logged and reported as empty, so the caller returns null without
        // parsing.
        if (ECSDKUtils.isNullOrNil(msg)) {
            ECLogger.e(TAG, "Meeting push msg error %s", msg);
            return true;
        }
        return false;
    }

    /**
     * 用户加入会议
     */
    public void joinMeeting(String meetingNo, String meetingMember, ECMeetingManager.ECMeetingType type) {
        if(null != mMessageProcessor && null != mMessageProcessor.mOverMeetingCallback) {
            mMessageProcessor.mOverMeetingCallback.onJoinMeeting(meetingMember, meetingNo,type);
        }
    }

    /**
     * 会议所有消息基础类解析函数
     */
    public void parseBaseMsg(ECMeetingMsg meetingMsg, JSONObject json) throws JSONException {
        // Sender and receiver are copied only when their keys exist.
        if (null == json || null == meetingMsg) {
            return;
        }

        if (json.has("sender")) {
            meetingMsg.setSender(json.getString("sender"));
        }

        if (json.has("receiver")) {
            meetingMsg.setReceiver(json.getString("receiver"));
        }

        // The meeting number source, in order of priority: chatroomid cut to 30 characters, then
        // interphoneid as is, then roomid cut the same way. If none is present, the method returns
        // with sender and receiver already set and no meeting number.
        String meetingNo = null;
        if (json.has("chatroomid")) {
            MeetingInner meetingInner = getMeetingNo(json.getString("chatroomid"));
            meetingNo = meetingInner.meetingNoUnListen;
        } else if (json.has("interphoneid")) {
            meetingNo = json.getString("interphoneid");
        } else if (json.has("roomId".toLowerCase())) {
            meetingNo = getMeetingNo(json.getString("roomId".toLowerCase())).meetingNoUnListen;
        } else {
            return;
        }

        meetingMsg.setMeetingNo(meetingNo);
    }

    /**
     * 多方会议成员截屏消息解析使用这个
     */
    public void parseBaseScreenMsg(ECMeetingMsg meetingMsg, JSONObject jsonObject) throws JSONException {
        // The screen variant takes the meeting number only from roomid, cut to 30 characters.
        // Without roomid the number stays unset.
        if (null == jsonObject || null == meetingMsg) {
            return;
        }

        if (jsonObject.has("sender")) {
            meetingMsg.setSender(jsonObject.getString("sender"));
        }

        if (jsonObject.has("receiver")) {
            meetingMsg.setReceiver(jsonObject.getString("receiver"));
        }


        if (jsonObject.has("roomid")) {
            String meetingNo = jsonObject.getString("roomid");
            MeetingInner meetingInner = getMeetingNo(meetingNo);
            meetingMsg.setMeetingNo(meetingInner.meetingNoUnListen);
        }


    }
}
