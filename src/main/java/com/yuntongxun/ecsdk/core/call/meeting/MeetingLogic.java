/*
 * Meeting numbers between the engine and the app: the engine's numbers of voice meetings carry a
 * trailing listen code, which the app doesn't see. dealWithMeetingNo gives the app's number and
 * remembers the engine's original under it, getOriginalMeetingNo looks it up again for joins, and
 * getMeetings reads the engine's meeting list ({"meetings":[{"meetingNo":...},...]}).
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager.ECMeetingType;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.storgemeeting.MeetingInner;
import com.yuntongxun.ecsdk.meeting.ECMeeting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MeetingLogic {

    private static final String TAG = ECLogger.getLogger(MeetingLogic.class);

    /** The engine's original number under the app's number. */
    private static final ConcurrentHashMap<String, String> sOriginalNumbers = new ConcurrentHashMap<String, String>();

    public static MeetingInner getMeetingNo(String meetingNo) {
        return BaseMeetingParser.getMeetingNo(meetingNo);
    }

    /** The app's number of an engine meeting number; voice meetings lose their listen code. */
    public static String dealWithMeetingNo(ECMeetingType meetingType, String nativeMeetingNo) {
        if (ECSDKUtils.isNullOrNil(nativeMeetingNo)) {
            return nativeMeetingNo;
        }
        String meetingNo = nativeMeetingNo;
        if (meetingType == ECMeetingType.MEETING_MULTI_VOICE) {
            meetingNo = getMeetingNo(nativeMeetingNo).meetingNoUnListen;
        }
        sOriginalNumbers.put(meetingNo, nativeMeetingNo);
        return meetingNo;
    }

    /** The engine's number remembered for an app number, or null. */
    public static String getOriginalMeetingNo(String meetingNo) {
        if (ECSDKUtils.isNullOrNil(meetingNo)) {
            return null;
        }
        return sOriginalNumbers.get(meetingNo);
    }

    public static List<ECMeeting> getMeetings(ECMeetingType meetingType, String content) {
        List<ECMeeting> meetings = new ArrayList<ECMeeting>();
        if (ECSDKUtils.isNullOrNil(content)) {
            return meetings;
        }
        try {
            JSONArray array = new JSONObject(content).optJSONArray("meetings");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ECMeeting meeting = new ECMeeting();
                meeting.setMeetingNo(dealWithMeetingNo(meetingType, item.optString("meetingNo", null)));
                meetings.add(meeting);
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException on getMeetings");
        }
        return meetings;
    }
}
