/*
 * Meeting message helpers: the app prefix learned from "prefix$account" member names, and the
 * engine's member list of a meeting ({"members":[{"number":...},...]}) as ECMeetingMember objects
 * (ECVoiceMeetingMember for voice meetings).
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager.ECMeetingType;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;
import com.yuntongxun.ecsdk.meeting.ECVoiceMeetingMember;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MeetingMsgLogic {

    private static final String TAG = ECLogger.getLogger(MeetingMsgLogic.class);

    private static volatile String sAppPrefix;

    public static void setAppPrefix(String prefix) {
        sAppPrefix = prefix;
    }

    public static String getAppPrefix() {
        return sAppPrefix;
    }

    public static List<ECMeetingMember> handleMeetingMemberResult(ECMeetingType meetingType, String content) {
        List<ECMeetingMember> members = new ArrayList<ECMeetingMember>();
        if (ECSDKUtils.isNullOrNil(content)) {
            return members;
        }
        try {
            JSONArray array = new JSONObject(content).optJSONArray("members");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ECMeetingMember member = meetingType == ECMeetingType.MEETING_MULTI_VOICE
                        ? new ECVoiceMeetingMember() : new ECMeetingMember();
                member.setNumber(BaseMeetingParser.filterMobileNumber(item.optString("number", null)).number);
                members.add(member);
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on handleMeetingMemberResult");
        }
        return members;
    }
}
