/*
 * Turns JSON text into ECWbssRoomMember objects. getRoomMember builds one member from an object
 * with optional userId, onLine and roleId fields. parseRoomMember builds a list from the userInfo
 * array of a wrapping object. Each array element is serialised back to text and passed through the
 * single-member parser.
 */
package com.yuntongxun.wbsssdk.core.parser;

import com.yuntongxun.wbsssdk.ECWbssRoomMember;
import com.yuntongxun.wbsssdk.utils.ECSDKUtils;
import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomParser extends BaseParser {

	private static final String TAG = ECWbssLogger.getLogger(RoomParser.class);
	
	/**
	 * Absent keys are simply not set on the member. A key with the wrong type, or text that is not
	 * valid JSON, makes the method log and return null instead of a partial member.
	 */
	public static ECWbssRoomMember getRoomMember(String memberInfo) {
		if (ECSDKUtils.isNullOrNil(memberInfo)) {
			return null;
		}
		try {
			ECWbssRoomMember member = new ECWbssRoomMember();
			JSONObject obj = new JSONObject(memberInfo);
			if (obj.has("userId")) {
				member.setUserId(obj.getString("userId"));
			}

			if (obj.has("onLine")) {
				member.setOnLine(obj.getBoolean("onLine"));
			}

			if (obj.has("roleId")) {
				member.setRole(obj.getInt("roleId"));
			}
			return member;
		} catch (JSONException e) {
			ECWbssLogger.printErrStackTrace(TAG, e, "get JSONException");
		}
		return null;
	}

	public static List<ECWbssRoomMember> parseRoomMember(String result) {
		if (ECSDKUtils.isNullOrNil(result)) {
			return null;
		}

		try {
			JSONObject json = new JSONObject(result);
			// Without a userInfo key the method falls through and returns null, not an empty list;
			// an empty array gives an empty list.
			if (json.has("userInfo")) {

				JSONArray userArr = json.getJSONArray("userInfo");

				List<ECWbssRoomMember> users = new ArrayList<ECWbssRoomMember>();
				for (int i = 0; i < userArr.length(); ++i) {
					// An element that is not a JSON object throws here and aborts the whole list,
					// which also ends in null.
					JSONObject user = userArr.getJSONObject(i);
					String userInfo = user.toString();
					ECWbssRoomMember member = getRoomMember(userInfo);
					if (member != null) {
						users.add(member);
					}
				}
				return users;
			}

		} catch (JSONException e) {
			ECWbssLogger.printErrStackTrace(TAG, e, "get JSONException");
		}
		return null;
	}

}
