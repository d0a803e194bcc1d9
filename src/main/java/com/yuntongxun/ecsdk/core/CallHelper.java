/*
 * Parses the bodies of the call engine's events: the incoming-call message, video ratio and media
 * change bodies (JSON objects), and splits "prefix$number" member names into number and mobile
 * flag for the meeting parsers.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoipMediaChangedInfo;
import com.yuntongxun.ecsdk.core.call.meeting.BaseMeetingParser;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CallHelper {

    private static final String TAG = ECLogger.getLogger(CallHelper.class);

    /** A member name after filtering: the bare number and whether it is a mobile number. */
    public static class MobileFilter {
        public String number;
        public boolean isMobile;

        public MobileFilter(String number, boolean isMobile) {
            this.number = number;
            this.isMobile = isMobile;
        }
    }

    /** The parties of an incoming call as the engine announces them. */
    public static class IncomingCall {
        public String callId;
        public String caller;
        public ECVoIPCallManager.CallType mCallType;
    }

    public static MobileFilter filterMobileNumber(String number) {
        return BaseMeetingParser.filterMobileNumber(number);
    }

    /**
     * The incoming-call message is a JSON object {"callid", "caller", "callType"}; callType is the
     * ordinal of ECVoIPCallManager.CallType (VOICE when missing or out of range). Null when the
     * message is empty or not JSON.
     */
    public static IncomingCall dealIncomingCall(String message) {
        if (ECSDKUtils.isNullOrNil(message)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(message);
            IncomingCall call = new IncomingCall();
            call.callId = json.optString("callid", null);
            call.caller = json.optString("caller", null);
            int type = json.optInt("callType", 0);
            ECVoIPCallManager.CallType[] types = ECVoIPCallManager.CallType.values();
            call.mCallType = type >= 0 && type < types.length ? types[type] : ECVoIPCallManager.CallType.VOICE;
            return call;
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "deal incoming call error");
            return null;
        }
    }

    /** The body is {"width", "height", "meeting"}; null when it can't be read. */
    public static VideoRatio dealVideoRatio(String body) {
        if (ECSDKUtils.isNullOrNil(body)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            VideoRatio ratio = new VideoRatio();
            ratio.setWidth(json.getInt("width"));
            ratio.setHeight(json.getInt("height"));
            ratio.setMeeting(json.optBoolean("meeting", false));
            return ratio;
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "deal video ratio error");
            return null;
        }
    }

    /** Null for an empty body; the call id is set by the caller. */
    public static VoipMediaChangedInfo parseMediaChange(String body) {
        if (ECSDKUtils.isNullOrNil(body)) {
            return null;
        }
        return new VoipMediaChangedInfo();
    }
}
