/*
 * The "user data" that travels with a message: a JSON object of string values (message type,
 * meeting id, picture size, group notice ...). An instance collects pairs (put) and turns them
 * into the JSON text (build); the static readers take one value out of such a text. getInstance
 * is the shared builder that the chat code fills and reads on the main thread; parse refills it
 * from a text, from/fromJson make a separate one. messagType names the kinds of
 * message that the app tells apart through the "com.yuntongxun.rongxin.message_type" value.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserData {

    /** The session id under which friend requests arrive. */
    public static final String NEW_FRIEND_SENDER = "~ytxro_rx";

    public enum messagType {
        None, BurnMsg, BurnMsg_OPEN, MultiMsg, RICH_IMAGE, PublicCardMsg, PersonalCardMsg,
        WBSS_SHOWMSG, WBSS_SENDMSG, WBSS_HIDE, TxtUrlMsg, TxtFinalUrlMsg, Forward_filese,
        TYPE_LocationShareMsg, VIDEO_MEETING, VOICE_MEETING, CALL_RECORD, TYPE_GROUP_DECLARED,
        TYPE_CONFSHARE, Reference, LOCATION, GroupVoteMsg, GROUP_NOTICE, APPROVE, TYPE_ToDoListMsg,
        TYPE_SCHEDULE, TYPE_OA, TYPE_NoticeMsg, TYPE_EHR_MSG, TYPE_CRM_MSG, StickyOnTopChanged,
        ReadPacketStateMsg, ReadPacketInfoMsg, ProfileChanged, LIVE_APPLY, HouseKeeper, FriendPushMsg
    }

    private static final UserData INSTANCE = new UserData();

    public final LinkedHashMap<String, String> mUserDataMap = new LinkedHashMap<>();

    public UserData() {
    }

    /** The shared builder. */
    public static UserData getInstance() {
        return INSTANCE;
    }

    /** Refills the shared builder from a user-data text and returns it. */
    public static UserData parse(String json) {
        INSTANCE.clear();
        INSTANCE.read(json);
        return INSTANCE;
    }

    /** A new instance holding the pairs of a user-data text. */
    public static UserData from(String json) {
        UserData data = new UserData();
        data.read(json);
        return data;
    }

    public static UserData fromJson(String json) {
        return from(json);
    }

    /** Empties this instance. */
    public void reset() {
        clear();
    }

    /**
     * Adds the pairs of a text: a JSON object, or the "key://value,key://value" form of a
     * picture's info text.
     */
    public void load(String text) {
        read(text);
    }

    private void read(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (!json.trim().startsWith("{")) {
            for (String part : json.split(",")) {
                int sep = part.indexOf("://");
                if (sep > 0) {
                    mUserDataMap.put(part.substring(0, sep).trim(), part.substring(sep + 3));
                }
            }
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                mUserDataMap.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // not a user-data text: nothing to read
        }
    }

    public UserData put(String key, String value) {
        if (key != null) {
            mUserDataMap.put(key, value == null ? "" : value);
        }
        return this;
    }

    public String getString(String key) {
        return mUserDataMap.get(key);
    }

    /** The value of a key of this instance, or "" when it is absent. */
    public String getValue(String key) {
        String value = mUserDataMap.get(key);
        return value == null ? "" : value;
    }

    public boolean containsKey(String key) {
        return mUserDataMap.containsKey(key);
    }

    public boolean hasKey(String key) {
        return containsKey(key);
    }

    public UserData remove(String key) {
        mUserDataMap.remove(key);
        return this;
    }

    public void clear() {
        mUserDataMap.clear();
    }

    /** The JSON text of the collected pairs; the builder is emptied for its next use. */
    public String build() {
        String text = toJsonText();
        clear();
        return text;
    }

    private String toJsonText() {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> e : mUserDataMap.entrySet()) {
                object.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            // keys are never null here
        }
        return object.toString();
    }

    /** The JSON text of the pairs, leaving them in place. */
    public String toJson() {
        return toJsonText();
    }

    @Override
    public String toString() {
        return toJsonText();
    }

    /** One value of a user-data text, or "" when the text is not JSON or lacks the key. */
    public static String getValue(String json, String key) {
        if (TextUtils.isEmpty(json) || key == null) {
            return "";
        }
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** Whether a user-data text is JSON holding the key. */
    public static boolean jsonHasKey(String json, String key) {
        if (TextUtils.isEmpty(json) || key == null) {
            return false;
        }
        try {
            return new JSONObject(json).has(key);
        } catch (JSONException e) {
            return false;
        }
    }

    public static String getUserDataValue(String json, String key) {
        return getValue(json, key);
    }

    public static String getUserDataField(String json, String key) {
        return getValue(json, key);
    }

    public static String getJsonValue(String json, String key) {
        return getValue(json, key);
    }

    public static String getJsonString(String json, String key) {
        return getValue(json, key);
    }

    public static String getFieldValue(String json, String key) {
        return getValue(json, key);
    }

    /**
     * Width and height from a picture's info text "outWidth://W,outHeight://H,THUMBNAIL://...";
     * a missing or unreadable size is 0.
     */
    public static Pair<Integer, Integer> parseSize(String imgInfo) {
        return new Pair<>(sizeField(imgInfo, "outWidth://"), sizeField(imgInfo, "outHeight://"));
    }

    private static int sizeField(String info, String tag) {
        if (info == null) {
            return 0;
        }
        int start = info.indexOf(tag);
        if (start < 0) {
            return 0;
        }
        start += tag.length();
        int end = info.indexOf(',', start);
        String number = (end < 0 ? info.substring(start) : info.substring(start, end)).trim();
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
