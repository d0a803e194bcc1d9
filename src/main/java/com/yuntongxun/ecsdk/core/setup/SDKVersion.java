/*
 * Keeps SDK capability state in static fields: a version string and a SupportMode, set from a JSON
 * string or through setType, and answers feature questions from them.
 */
package com.yuntongxun.ecsdk.core.setup;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKVersion {
	
    private static final String TAG = ECLogger.getLogger(SDKVersion.class);

	public static final String VERSION_5_2_0 = "6.4.2.4";

 	public static final String IM_VERSION = "5.5.1.3";
 	public static final String MULTI_VIDEO_VERSION = "5.1.6";
	protected static String version;

	/**
	 * Defaults to IM until setVersion or setType changes it.
	 */
	protected static SupportMode type = SupportMode.IM;

	public enum SupportMode{
		IM,     //纯IM版本，只支持IM
		ALL,    //IM+视频
		ONLY_VOICE, //仅语音，不支持IM
		IM_AUDIO_MEETING,//纯IM支持多人音频
	}
	
	public static void setVersion(String info) {
		if(!ECSDKUtils.isNullOrNil(info)) {
			try {
				JSONObject json = new JSONObject(info);
				if(json.has("version")) {
					version = json.getString("version");
				}
				if(json.has("type")) {
					SupportMode[] val = SupportMode.values();
					// "type" is 1-based: 1 is IM, 2 ALL, 3 ONLY_VOICE and 4 IM_AUDIO_MEETING.
					// Larger values clamp to the last mode, so 7 gives index 4, which is
					// IM_AUDIO_MEETING.
					int index = json.getInt("type");
					if(index >= val.length) {
						index = val.length;
					}
					type = val[index - 1];
				}
			} catch (JSONException e) {
				ECLogger.printErrStackTrace(TAG,e, "get JSONException");
			}
		}
	}

	public static void setType(SupportMode sm){
		type = sm;
	}

	public static boolean isSupportVideo(){
		return type == SupportMode.ALL;
	}

	public static boolean isOnlyVoice(){
		return type == SupportMode.ONLY_VOICE;
	}

    public static boolean isSupportMedia(){
		ECLogger.d(TAG,"isSupportMedia TYPE %s ", type);
        // True for every mode except IM, ONLY_VOICE included.
        return type != SupportMode.IM;
    }

	public static boolean isSupportIM() {
		return type != null && type != SupportMode.ONLY_VOICE;
	}

	/**
	 * Checks only equality, not order: 0 when the strings are equal or v2 is null, and 1
	 * otherwise; v1 must be non-null.
	 */
	public static int compareVersion(String v1, String v2)
	{
		if(v1.equals(v2)) {
			return 0;
		}else{
			if(v2 != null) {
				return 1;
			}
		}
		return 0;
	}

	public static boolean isSupportMeeting(){
		// iSupportMultiVideoMeeting is always true through isMoreThanMultiVideo, so this depends
		// only on the mode being ALL or IM_AUDIO_MEETING.
		return iSupportMultiVideoMeeting() && (type == SupportMode.ALL || type == SupportMode.IM_AUDIO_MEETING);
	}

	public static boolean iSupportMultiVideoMeeting(){
		return isMoreThanMultiVideo(version);
	}

	public static boolean isMoreThanMultiVideo(String value) {
		return true;
	}

	public static boolean isVoipChange() {
		// True when version is null or equals VERSION_5_2_0, because compareVersion returns 0 in
		// both cases.
		if(compareVersion(VERSION_5_2_0 , version) != 1) {
			return true;
		}
		return false;
	}

	private static String getStringNum(String version) {

		Pattern p = Pattern.compile("[^0-9]");
		Matcher m = p.matcher(version);
		return m.replaceAll("").trim();
	}
}
