/*
 * Turns JSON text describing a live chat room and its members into ECLiveChatRoom and
 * ECLiveChatRoomMember objects, and holds small helpers for logging, null filtering and time
 * formatting. Each parser starts from an empty object and copies only the keys that are present.
 * On a JSONException it logs through d and returns whatever was filled so far, so callers never
 * receive null from it. Entry times pass through formatUnixTime and extension fields through
 * toBase64Encode, and both member parsers map the state code to isMute and isBlack in the same
 * way.
 */
package com.yuntongxun.ecsdk.core;

import android.text.TextUtils;
import android.util.Base64;

import com.yuntongxun.ecsdk.ECLiveChatRoom;
import com.yuntongxun.ecsdk.ECLiveChatRoomMember;
import com.yuntongxun.ecsdk.ECLiveEnums;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveUtils {

    public static final String TAG = ECLogger.getLogger(LiveUtils.class);

    /**
     * Prefixes every message with a fixed marker so live chat room logs can be told apart; e does
     * the same at error level.
     */
    public static void d(String func, String log) {
        ECLogger.d(func, "Livechatroom:::::: " + log);
    }

    public static void e(String func, String log) {
        ECLogger.e(func, "Livechatroom:::::: " + log);
    }

    /**
     * Builds the result string from RetValueSerialNumber.from, passing the same fixed code for
     * both arguments.
     */
    public static String buildNullRet() {
        return RetValueSerialNumber
                .from(-201701,
                        -201701);
    }

    /**
     * Turns null into an empty string and returns any other value unchanged, so callers can
     * concatenate or store the result without null checks.
     */
    public static String filter(String tmp) {
        if (tmp == null) {
            return "";
        }
        return tmp;
    }

    /**
     * Zero is treated as "no time" and yields an empty string rather than a formatted epoch date.
     */
    public static String formatUnixTime(long unixTime) {
        if (unixTime == 0) {
            return "";
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        SimpleDateFormat serverTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return serverTime.format(new java.util.Date(unixTime));
    }

    private static boolean containsKey(JSONObject json, String key) {
        return json.has(key);
    }

    /**
     * The returned room is never null; for null or empty input every field keeps its default.
     */
    public static ECLiveChatRoom parseLiveChatRoom(String json) {

        ECLiveChatRoom ecLiveChatRoom = new ECLiveChatRoom();
        try {
            if (ECSDKUtils.isNullOrNil(json)) {
                return ecLiveChatRoom;
            }
            JSONObject jsonObject = new JSONObject(json);
            if (containsKey(jsonObject, "creator")) {
                ecLiveChatRoom.creator = jsonObject.getString("creator");
            }

            if (containsKey(jsonObject, "roomnickname")) {
                ecLiveChatRoom.roomName = jsonObject.getString("roomnickname");
            }
            if (containsKey(jsonObject, "roomext")) {

                String roomExt = jsonObject.getString("roomext");
                // The text in roomext is run through toBase64Encode before it is stored, so the
                // field holds the decoded value, or null if roomext is an empty string.
                ecLiveChatRoom.roomExt = roomExt == null ? "" : toBase64Encode(roomExt);
            }
            if (containsKey(jsonObject, "announcement")) {
                ecLiveChatRoom.announcement = jsonObject.getString("announcement");
            }
            if (containsKey(jsonObject, "broadcasturl")) {
                ecLiveChatRoom.pullUrl = jsonObject.getString("broadcasturl");
            }
            if (containsKey(jsonObject, "onlinecount")) {
                ecLiveChatRoom.onLineCount = jsonObject.getInt("onlinecount");
            }
            if (containsKey(jsonObject, "inallmutemode")) {
                // Only 1 turns all-mute on; any other number, such as 0 or 2, maps to
                // ECAllMuteMode_OFF.
                ecLiveChatRoom.mode = jsonObject.getInt("inallmutemode") == 1 ? ECLiveEnums.ECAllMuteMode.ECAllMuteMode_ON : ECLiveEnums.ECAllMuteMode.ECAllMuteMode_OFF;
            }
        } catch (JSONException e) {
            // Fields parsed before the failing key stay set on the returned room.
            d(TAG, "parseLiveChatRoom error");
        }

        return ecLiveChatRoom;
    }

    public static void printfError(String func, Exception e, String logInfo) {
        ECLogger.printErrStackTrace(func, e, logInfo);
    }

    public static ECLiveChatRoomMember parseMember(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ECLiveChatRoomMember();
        }
        ECLiveChatRoomMember member = new ECLiveChatRoomMember();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (containsKey(jsonObject, "entertime")) {
                String enterTime = jsonObject.getString("entertime");
                // An empty entertime leaves the field as an empty string instead of being parsed,
                // and "0" also ends up empty through formatUnixTime.
                member.enterTime = ECSDKUtils.isNullOrNil(enterTime) ? "" : formatUnixTime(Long.parseLong(enterTime));
            }

            if (containsKey(jsonObject, "muteduration")) {
                member.muteDuration = jsonObject.getInt("muteduration");
            }
            if (containsKey(jsonObject, "state")) {
                // State 1 sets isMute only and state 3 sets isBlack only; any other value, for
                // example 2, clears both flags.
                int mute = jsonObject.getInt("state");
                member.isMute = mute == 1;
                member.isBlack = mute == 3;
            }

            if (containsKey(jsonObject, "type")) {
                // The numeric type is converted by ECRole.formatV, and the key is left unset when
                // it is absent.
                member.role = ECLiveEnums.ECRole.formatV(jsonObject.getInt("type"));
            }

        } catch (JSONException e) {
            d(TAG, "parseMember error");
        }
        return member;
    }


    /**
     * Reads the "members" array and builds one member per entry with the same field rules as
     * parseMember, and additionally reads userid, infoext and nickname.
     */
    public static ArrayList<ECLiveChatRoomMember> parseMemberList(String json) {
        ArrayList<ECLiveChatRoomMember> members = new ArrayList<ECLiveChatRoomMember>();
        try {

            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                if (containsKey(jsonObject, "members")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("members");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each entry must be a JSON object for the cast to succeed.
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            ECLiveChatRoomMember member = new ECLiveChatRoomMember();
                            if (containsKey(object, "userid")) {
                                member.userId = object.getString("userid");
                            }
                            if (containsKey(object, "entertime")) {
                                String enterTime = object.getString("entertime");
                                member.enterTime = ECSDKUtils.isNullOrNil(enterTime) ? "" : formatUnixTime(Long.parseLong(enterTime));
                            }
                            if (containsKey(object, "infoext")) {
                                String infoExt = object.getString("infoext");
                                member.infoExt = infoExt == null ? "" : toBase64Encode(infoExt);
                            }
                            if (containsKey(object, "muteduration")) {
                                member.muteDuration = object.getInt("muteduration");
                            }
                            if (containsKey(object, "nickname")) {
                                member.nickName = object.getString("nickname");
                            }
                            if (containsKey(object, "state")) {
                                int mute = object.getInt("state");
                                member.isMute = mute == 1;
                                member.isBlack = mute == 3;
                            }

                            if (containsKey(object, "type")) {
                                member.role = ECLiveEnums.ECRole.formatV(object.getInt("type"));
                            }
                            // A member is added even when none of its keys were present, so the
                            // list length matches the array length.
                            members.add(member);
                        }

                    }

                }
            }
        } catch (JSONException e) {
            // A failure partway through stops the loop, but members added before it are still
            // returned. For example, if the third entry fails, the first two come back.
            d(TAG, "parseMemberList error");
        }
        return members;
    }

    // Decodes a Base64 string; returns null for null or empty input.
    public static String toBase64Encode(String str) {
        // Decoding uses the platform default charset to turn the bytes back into text.
        String value = null;
        if (!ECSDKUtils.isNullOrNil(str)) {
            byte[] decode = Base64.decode(str.getBytes(), Base64.DEFAULT);
            value = new String(decode);
        }

        return value;
    }

}
