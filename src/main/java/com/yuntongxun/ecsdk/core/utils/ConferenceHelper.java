/*
 * Conversions of the conference engine's wire values: the codes in its JSON answers and
 * notifications become the SDK's enums (member type, account version, media action, notification
 * type, conference type, voice mode, live mode, abstract type), and member lists become the JSON
 * arrays its requests take. An enum goes over the wire as its position, member types and abstract
 * types one higher; a code outside an enum gives its first constant. A member id is the account
 * id with "@" and the device code when the device is known.
 */
package com.yuntongxun.ecsdk.core.utils;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ConferenceHelper {

    private static final String TAG = ECLogger.getLogger(ConferenceHelper.class);

    private static <E extends Enum<E>> E at(E[] values, int index) {
        return index >= 0 && index < values.length ? values[index] : values[0];
    }

    /** Whether an answer code means success (200, or 0 from the engine itself). */
    public static boolean isTrue(int code) {
        return code == 200 || code == 0;
    }

    public static ECConferenceEnums.ECAccountType getMemberType(int type) {
        return at(ECConferenceEnums.ECAccountType.values(), type - 1);
    }

    public static ECConferenceEnums.ECAccountVersion getAccountVersion(int version) {
        return at(ECConferenceEnums.ECAccountVersion.values(), version);
    }

    public static ECConferenceEnums.ECControlMediaAction getMediaAction(int action) {
        return at(ECConferenceEnums.ECControlMediaAction.values(), action);
    }

    public static ECConferenceEnums.ECConferenceDeleteNotificationType getDelNotifyAction(int action) {
        return ECConferenceEnums.ECConferenceDeleteNotificationType.fromValue(action);
    }

    /** The notification type of an engine code; null for a code this SDK doesn't know. */
    public static ECConferenceEnums.ECConferenceNotificationType getNotifyAction(int noteType) {
        return ECConferenceEnums.ECConferenceNotificationType.fromValue(noteType);
    }

    public static ECConferenceEnums.ECConferenceType getConfType(int type) {
        return at(ECConferenceEnums.ECConferenceType.values(), type);
    }

    public static ECConferenceEnums.ECConferenceVoiceMode getVoiceMode(int mode) {
        return at(ECConferenceEnums.ECConferenceVoiceMode.values(), mode);
    }

    public static ECConferenceEnums.ECConferenceAutoLive getAutoLive(int autoLive) {
        return at(ECConferenceEnums.ECConferenceAutoLive.values(), autoLive);
    }

    public static ECConferenceEnums.ECConfAbstractType getAbstractType(int type) {
        return at(ECConferenceEnums.ECConfAbstractType.values(), type - 1);
    }

    /** accountId, or accountId@deviceCode when the device is known; null without an account. */
    public static String buildMemberId(ECAccountInfo account) {
        if (account == null) {
            return null;
        }
        String id = account.getAccountId();
        int code = deviceCode(account.getDeviceType());
        return code > 0 && id != null ? id + "@" + code : id;
    }

    /** The wire code of a device type (AndroidDeviceIdFactory.getDeviceType reads it back). */
    private static int deviceCode(ECDeviceType type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case ANDROID_PHONE: return 1;
            case IPHONE: return 2;
            case IPAD: return 10;
            case ANDROID_PAD: return 11;
            case PC: return 20;
            case WEB: return 21;
            case MAC: return 22;
            case ANDROID_LANDLINE: return 30;
            case ANDROID_TV: return 31;
            case ANDROID_BOX: return 32;
            case WebPage: return 33;
            case WE_CHAT: return 51;
            default: return 0;
        }
    }

    /** [{"memberId", "memberIdType"}] of the members to remove. */
    public static String kickMemberToString(List<ECConferenceMemberInfo> members) {
        return membersToString(members, false);
    }

    /** [{"memberId", "memberIdType", "userName", "appData"}] of the members to invite. */
    public static String inviteMemberToString(List<ECConferenceMemberInfo> members) {
        return membersToString(members, true);
    }

    public static String mediaRecorderMemberToString(List<ECConferenceMemberInfo> members) {
        return membersToString(members, false);
    }

    public static String mediaControlMemberToString(List<ECConferenceMemberInfo> members) {
        return membersToString(members, false);
    }

    private static String membersToString(List<ECConferenceMemberInfo> members, boolean withNames) {
        if (members == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        try {
            for (ECConferenceMemberInfo member : members) {
                if (member == null || member.getMember() == null) {
                    continue;
                }
                ECAccountInfo account = member.getMember();
                JSONObject item = new JSONObject();
                item.put("memberId", buildMemberId(account));
                ECConferenceEnums.ECAccountType type = account.getEcAccountType() == null
                        ? ECConferenceEnums.ECAccountType.ECAccountType_AppNumber : account.getEcAccountType();
                item.put("memberIdType", type.ordinal() + 1);
                if (withNames) {
                    item.put("userName", member.getUserName() == null ? account.getUserName() : member.getUserName());
                    if (member.getAppData() != null) {
                        item.put("appData", member.getAppData());
                    }
                }
                array.put(item);
            }
        } catch (JSONException e) {
            ECLogger.e(TAG, "members to json: " + e.getMessage());
        }
        return array.toString();
    }
}
