/*
 * Converts JSON text into public SDK objects (device states, person info, user states and
 * read-receipt members), and turns a PersonInfo into ContentValues for storage. Each parser
 * returns null for null or empty input and for malformed JSON; it catches and logs JSONException
 * itself rather than throwing. Absent keys leave fields at their defaults. The array parsers turn
 * each element back into a string and pass it to the matching single-object parser, so the
 * per-element rules live in one place.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.content.ContentValues;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.ECPresenceType;
import com.yuntongxun.ecsdk.ECReadMessageMember;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.setup.AndroidDeviceIdFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外类型转换
 */
public class CommLogicUtils {
    private static final String TAG = ECLogger.getLogger(CommLogicUtils.class);

    public static ContentValues buildContactContentValues(PersonInfo pInfo,
                                                          String providerContent) {
        // Returns null when there is no person or no user id, so callers must handle a missing
        // row.
        if (null == pInfo || ECSDKUtils.isNullOrNil(pInfo.getUserId())) {
            return null;
        }

        ContentValues cv = new ContentValues();
        cv.put("userid", pInfo.getUserId());
        cv.put("nickname",
                ECSDKUtils.nullAsNil(pInfo.getNickName()));
        cv.put("birth",
                ECSDKUtils.nullAsNil(pInfo.getBirth()));
        cv.put("sign",
                ECSDKUtils.nullAsNil(pInfo.getSign()));
        // This writes MALE back into the caller's PersonInfo, not only into the row.
        if (pInfo.getSex() == null) {
            pInfo.setSex(PersonInfo.Sex.MALE);
        }
        // Sex is stored as its enum ordinal, so reordering PersonInfo.Sex changes what stored rows
        // mean.
        cv.put("sex", pInfo.getSex().ordinal());
        cv.put("version", pInfo.getVersion());
        cv.put("providerContent", providerContent);
        return cv;
    }

    /** Test json has contain a key. */
    public static boolean containsKey(JSONObject jsonObject, String key) {
        return jsonObject.has(key);
    }

    /** Get MultiDevice from json text. */
    public static ECMultiDeviceState getMultiDevice(String multiDeviceJson) {
        ECMultiDeviceState multiDeviceState = null;
        if (!ECSDKUtils.isNullOrNil(multiDeviceJson)) {
            try {
                // The object is created before parsing, so valid JSON with neither key yields a
                // state with nothing set rather than null.
                multiDeviceState = new ECMultiDeviceState();
                JSONObject jsonObject = new JSONObject(multiDeviceJson);
                if (jsonObject.has("deviceType")) {
                    int deviceType = jsonObject.getInt("deviceType");
                    multiDeviceState.setDeviceType(AndroidDeviceIdFactory
                            .getDeviceType(deviceType));
                }
                if (jsonObject.has("state")) {
                    // Only a state of exactly 1 means online; 0, 2 or any other number means
                    // offline.
                    multiDeviceState.setIsOnline(jsonObject.getInt("state") == 1 ? true
                            : false);
                }
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, "get JSONException");
                multiDeviceState = null;
            }
        }
        return multiDeviceState;
    }

    /**
     * Get MultiDevice Array from json text.
     */
    public static List<ECMultiDeviceState> getMultiDeviceArray(
            String multiDeviceArrayJson) {
        List<ECMultiDeviceState> multiDeviceStateList = null;
        if (!ECSDKUtils.isNullOrNil(multiDeviceArrayJson)) {
            try {
                JSONObject jsonObject = new JSONObject(multiDeviceArrayJson);
                // With no "devices" key the result is null, while an empty array gives an empty
                // list.
                if (jsonObject.has("devices")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("devices");
                    multiDeviceStateList = new ArrayList<ECMultiDeviceState>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // An element that fails inside getMultiDevice comes back null and is
                        // skipped. An element that is not an object makes getJSONObject throw,
                        // which discards the whole list.
                        ECMultiDeviceState multiDeviceState = getMultiDevice(jsonArray
                                .getJSONObject(i).toString());
                        if (multiDeviceState != null) {
                            multiDeviceStateList.add(multiDeviceState);
                        }
                    }
                }
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, "get JSONException");
                multiDeviceStateList = null;
            }
        }
        return multiDeviceStateList;
    }

    /**
     * Get PersonInfo from json text.
     */
    public static PersonInfo getPerson(String personInfoJson) {
        PersonInfo person = null;
        try {
            if (!ECSDKUtils.isNullOrNil(personInfoJson)) {
                person = new PersonInfo();
                JSONObject jsonObject = new JSONObject(personInfoJson);
                // Each field is set only when its key is present. A value of the wrong type for
                // any key aborts the parse and the whole person is returned as null.
                if (containsKey(jsonObject, "version")) {
                    person.setVersion(jsonObject
                            .getInt("version"));
                }
                if (containsKey(jsonObject, "sex")) {
                    // The result of getEnumValue is used as 1-based: a result of 1 selects
                    // Sex.values()[0].
                    int value = ECSDKUtils.getEnumValue(
                            PersonInfo.Sex.values().length,
                            jsonObject.getInt("sex"));
                    person.setSex(PersonInfo.Sex.values()[value - 1]);
                }
                if (containsKey(jsonObject, "nickname")) {
                    person.setNickName(jsonObject
                            .getString("nickname"));
                }
                if (containsKey(jsonObject, "birth")) {
                    person.setBirth(jsonObject
                            .getString("birth"));
                }
                if (containsKey(jsonObject, "sign")) {
                    person.setSign(jsonObject.getString("sign"));
                }
                if (containsKey(jsonObject, "region")) {
                    person.setRegion(jsonObject
                            .getString("region"));
                }
                if (containsKey(jsonObject, "phoneNumber")) {
                    person.setPhoneNumber(jsonObject
                            .getString("phoneNumber"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, "get JSONException");
            person = null;
        }
        return person;
    }

    /** Get to array from json array */
    public static ArrayList<ECReadMessageMember> getReadStateArray(
            String presentDungeonsInfoJsonString, String key) {
        ArrayList<ECReadMessageMember> toArray = null;
        if (!ECSDKUtils.isNullOrNil(presentDungeonsInfoJsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(
                        presentDungeonsInfoJsonString);
                // The caller picks the array by key. A missing key gives null, an empty array
                // gives an empty list, and members that parse to null are left out.
                if (jsonObject.has(key)) {
                    JSONArray readArr = jsonObject.getJSONArray(key);
                    toArray = new ArrayList<ECReadMessageMember>();
                    for (int i = 0; i < readArr.length(); i++) {
                        ECReadMessageMember ecReadMessageMember = toMessageFeedBack(readArr
                                                        .getJSONObject(i).toString());
                        if(null != ecReadMessageMember){
                        	toArray.add(ecReadMessageMember);
                        }
                    }
                }
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get JSONException on parse message read or unread member");
                toArray = null;
            }

        }
        return toArray;
    }

    /**
     * Get user state array
     */
    public static ECUserState[] getUserStates(String userStateJson,
            boolean isFriend) {
        ECUserState[] userStates = null;
        if (!ECSDKUtils.isNullOrNil(userStateJson)) {
            try {
                JSONObject jsonObject = new JSONObject(userStateJson);
                // The guard accepts either key, but the array read depends on isFriend. If
                // isFriend names the absent key, getJSONArray throws and null is returned.
                if (jsonObject.has("users") || jsonObject.has("friends")) {
                    JSONArray jsonArray = jsonObject.getJSONArray(isFriend ? "friends" : "users");
                    // The array is sized to the JSON array, and a slot holds null when its element
                    // fails to parse, so callers should check each entry.
                    userStates = new ECUserState[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ECUserState userState = onSyncGetUserState(jsonArray
                                .getJSONObject(i).toString());
                        userStates[i] = userState;
                    }
                }
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, "get JSONException");
                userStates = null;
            }
        }
        return userStates;
    }

    /** Get to object */
    public static ECUserState onSyncGetUserState(String jsonString) {
        ECUserState userState = null;
        if (!ECSDKUtils.isNullOrNil(jsonString)) {
            try {
                userState = new ECUserState();
                // A value of the wrong type for any present key aborts the whole parse and returns
                // null, not a partly filled state.
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("useracc")) {
                    userState.setUserId(jsonObject.getString("useracc"));
                }
                if (jsonObject.has("network")) {
                    userState.setNetworkType(NetStatusUtil
                            .getNetworkObj(jsonObject.getInt("network")));
                }
                if (jsonObject.has("state")) {
                    userState.setIsOnline(jsonObject.getInt("state") == 1 ? true
                            : false);
                }
                // "type" is read after "state", so when both are present the "type" value decides
                // isOnline.
                if (jsonObject.has("type")) {
                    userState.setIsOnline(jsonObject.getInt("type") == 1 ? true
                            : false);
                }
                if (jsonObject.has("device")) {
                    userState.setDeviceType(AndroidDeviceIdFactory
                            .getDeviceType(jsonObject.getInt("device")));
                }
                if (jsonObject.has("nickName")) {
                    userState.setNickName(jsonObject.getString("nickName"));
                }
                if (jsonObject.has("substate")) {
                    int substate = jsonObject.getInt("substate");
                    ECDevice.ECPresenceMode[] modes = ECDevice.ECPresenceMode.values();
                    // Out-of-range substate values are ignored, so the presence mode stays unset
                    // instead of an exception being thrown.
                    if (substate >= 0 && substate < modes.length) {
                        ECDevice.ECPresenceMode mode = modes[substate];
                        userState.setPresenceMode(mode);
                    }
                }
                if (jsonObject.has("timestamp")) {
                    userState.setTimestamp(jsonObject.getString("timestamp"));
                }
                if (jsonObject.has("userdata")) {
                    userState.setUserData(jsonObject.getString("userdata"));
                }
                if (jsonObject.has("subType")) {
                    // As with sex, the result of getEnumValue is treated as 1-based when indexing
                    // ECPresenceType.values().
                    int presenceTypeCode = ECSDKUtils.getEnumValue(
                            ECPresenceType.values().length,
                            jsonObject.getInt("subType"));
                    ECPresenceType presenceType = ECPresenceType
                            .values()[presenceTypeCode - 1];
                    userState.setPresenceType(presenceType);
                }

            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, "get JSONException");
                userState = null;
            }
        }
        return userState;
    }

    /** Get feedback member form jsonString. */
    public static ECReadMessageMember toMessageFeedBack(String feedBackStr) {
        ECReadMessageMember messageFeedBack = null;
        if (!ECSDKUtils.isNullOrNil(feedBackStr)) {
            try {
                // Valid JSON without "useracc" or "time" still yields a member, with no account or
                // timestamp set.
                messageFeedBack = new ECReadMessageMember();
                JSONObject jsonObject = new JSONObject(feedBackStr);
                if (jsonObject.has("useracc")) {
                    messageFeedBack.setAccount(jsonObject.getString("useracc"));
                }
                if (jsonObject.has("time")) {
                    messageFeedBack.setTimestamp(jsonObject.getString("time"));
                }
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get JSONException on toMessageFeedBack");
                messageFeedBack = null;
            }
        }
        return messageFeedBack;
    }
}
