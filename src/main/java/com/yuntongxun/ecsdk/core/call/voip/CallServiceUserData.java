/*
 * Collects call user data as key/value pairs in a static map and passes it to the native VoIP
 * layer as a single string. The setters for phone, name, sip prefix and meeting password each
 * reject null or empty input and store under a fixed key: tel, nickname, sip or confpwd. Nothing
 * reaches native code until setUserDataForType or setUserDataForInvite serialises the map. Because
 * the map is static, values persist across calls until clearMeetingSecretKey removes the password
 * or release empties it.
 */
package com.yuntongxun.ecsdk.core.call.voip;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.platformtools.Cryptos;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.HashMap;
import java.util.Map;

public class CallServiceUserData {

	private static final String TAG = ECLogger.getLogger(CallServiceUserData.class);
	/**
	 * These are type codes for the native setUserData; USERDATA_FOR_INVITE is the only one this
	 * class itself passes.
	 */
	public static final int USERDATA_FOR_TOKEN = 0;
	public static final int USERDATA_FOR_USER_AGENT = 1;
	public static final int USERDATA_FOR_INVITE = 2;
	private static Map<String , String> mUserDataMaps = new HashMap<String, String>();	
	/**
	 * Logs the value in full before forwarding it, and returns the native call's result unchanged.
	 */
	private static int setUserData(int type, String value) {
		ECLogger.d(TAG, "set call UserData[ type = %d , value = %s]", type, value);
		return IVoIPNative.setUserData(type , value);
	}
	
	/**
	 * A null or empty password is logged and returned as is, with nothing stored. Otherwise the
	 * password goes through Cryptos.toBase64QES with a fixed key string, and that result, not the
	 * input, is stored under confpwd and returned.
	 */
	public static String setMeetingPassword(String password) {
		
		if(ECSDKUtils.isNullOrNil(password)) {
			ECLogger.e(TAG, "setMeetingPassword error , password %s" , password);
			return password;
		}
		password = Cryptos.toBase64QES("YOUR_MEETING_PASSWORD_KEY", password);
		setUserData("confpwd" , password);
		return password;
	} 
	
	/**
	 * Null or empty keys and values are logged and ignored, so an entry cannot be blanked through
	 * this method. An existing key is overwritten.
	 */
	public static void setUserData(String key , String value) {
		if(ECSDKUtils.isNullOrNil(key) || ECSDKUtils.isNullOrNil(value)) {
			ECLogger.e(TAG, "setUserData error , key %s , value %s" , key , value);
			return;
		}
		mUserDataMaps.put(key, value);
	}
	
	/**
	 * Returns true only when a confpwd entry existed and was removed.
	 */
	public static boolean clearMeetingSecretKey() {
		if(mUserDataMaps == null) {
			return false;
		}
		if(mUserDataMaps.containsKey("confpwd")) {
			return mUserDataMaps.remove("confpwd") != null;
		}
		return false;
	}
	
	public static void setSipPre(String sipPre) {
		if(ECSDKUtils.isNullOrNil(sipPre)) {
			ECLogger.e(TAG, "setSipPreerror , sipPre %s" , sipPre);
			return;
		}
		setUserData("sip" , sipPre);
	}
	/**
	 * Sends an empty string for the invite type straight to native code and leaves the map
	 * untouched, so a later setUserDataForInvite sends the stored values again.
	 */
	public static void clearUserDataForInvite() {
		setUserData(USERDATA_FOR_INVITE, "");
	}
	
	public static void setUserDataForInvite() {
		setUserDataForType(USERDATA_FOR_INVITE);
	}
	
	public static String getSip() {
		return mUserDataMaps.get("sip");
	}
	
	/**
	 * Writes key=value; pairs with tel first, then nickname, then every other key in HashMap
	 * order, which is unspecified. When sip is stored, tel is written as sip$tel, and it is left
	 * out entirely if no tel exists. The loop also emits sip itself. For example, sip=A, tel=123
	 * and nickname=Bo give tel=A$123;nickname=Bo;sip=A;. An empty map sends an empty string.
	 */
	public static void setUserDataForType(int type) {
		StringBuilder userDataStr = new StringBuilder();
		if(mUserDataMaps.containsKey("sip")) {
			String sip = mUserDataMaps.get("sip");
			if(mUserDataMaps.containsKey("tel")) {
				userDataStr.append("tel=");
				userDataStr.append(sip);
				userDataStr.append("$");
				userDataStr.append(mUserDataMaps.get("tel"));
				userDataStr.append(";");
			}
			
		} else if(mUserDataMaps.containsKey("tel")) {
			userDataStr.append("tel=");
			userDataStr.append(mUserDataMaps.get("tel"));
			userDataStr.append(";");
		}
		
		if(mUserDataMaps.containsKey("nickname")) {
			userDataStr.append("nickname=");
			userDataStr.append(mUserDataMaps.get("nickname"));
			userDataStr.append(";");
		}
		
		for(Map.Entry<String , String > entry : mUserDataMaps.entrySet()) {
			if("tel".equals(entry.getKey()) || "nickname".equals(entry.getKey())) {
				continue;
			}
			userDataStr.append(entry.getKey());
			userDataStr.append("=");
			userDataStr.append(entry.getValue());
			userDataStr.append(";");
		}
		setUserData(type, userDataStr.toString());
	}
	
	public static void setUserPhone(String mobile) {
		if(ECSDKUtils.isNullOrNil(mobile)) {
			ECLogger.e(TAG, "setUserPhone error , mobile %s" , mobile);
			return;
		}
		setUserData("tel" , mobile);
	}
	
	public static void setUsername(String name) {
		if(ECSDKUtils.isNullOrNil(name)) {
			ECLogger.e(TAG, "setUsername error , name %s" , name);
			return;
		}
		setUserData("nickname" , name);
	}
	
	
	/**
	 * Reads straight from native code and never consults the local map, so values that are stored
	 * but not yet serialised do not appear here.
	 */
	public static String getUserData(int userData , String str) {
		String result = IVoIPNative.getUserData(userData, str);
		ECLogger.d(TAG, "get call UserData[ type = %d , value = %s]", userData , result);
		return result;
	}
	
	/**
	 * Drops every stored entry, the password included, and sends nothing to native code.
	 */
	public static void release() {
		if(mUserDataMaps != null) {
			mUserDataMaps.clear();
		}
		
	};
}
