/*
 * Joining a meeting from its info: reads the meeting type and the user's join state, and the chat
 * group, from what the meeting carries (its app data is the JSON that ConferenceService.buildUserData
 * wrote); builds the running-meeting screen's intent (buildJoinParams) and opens it
 * (joinConference), or asks for the password first (joinWithPassword, YtxConfPassWordActivity).
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxConfPassWordActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConferenceJoinHelper {

    private ConferenceJoinHelper() {
    }

    private static JSONObject appData(ECConferenceInfo info) {
        String appData = info.getAppData();
        if (TextUtils.isEmpty(appData)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(appData);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * "type,state": 19 for a safe meeting, 20 for a live one, 17 for a group voice call, 16 for a
     * voice or video call, else 18 (a meeting); the state is the meeting's join state.
     */
    public static String getConfTypeAndJoinState(ECConferenceInfo info) {
        JSONObject data = appData(info);
        String kind = data.optString("confType");
        String voip = data.optString("voipType");
        int type;
        if ("SafeConf".equals(kind)) {
            type = 19;
        } else if ("LiveConf".equals(kind)) {
            type = 20;
        } else if ("groupVoice".equals(voip)) {
            type = 17;
        } else if ("voice".equals(voip) || "video".equals(voip)) {
            type = 16;
        } else {
            type = 18;
        }
        return type + "," + info.getJoinState();
    }

    /** The meeting's chat group: its own, else the "groupId" of its app data, else null. */
    public static String getGroupId(ECConferenceInfo info) {
        if (!TextUtils.isEmpty(info.getChatGroupId())) {
            return info.getChatGroupId();
        }
        String groupId = appData(info).optString("groupId", null);
        return TextUtils.isEmpty(groupId) ? null : groupId;
    }

    public static Intent buildJoinParams(boolean isCreator, String confName, int otherJoinState, int selfJoinState,
                                         int confType, String joinName, boolean isVoip, int duration, int maxMembers,
                                         String password, int autoRecord, int joinSource, String... args) {
        Intent intent = ConfIntentFactory.createIntent(isCreator, confName, duration, selfJoinState, confType, joinName,
                isVoip, otherJoinState, maxMembers, password, 0, joinSource);
        intent.putExtra("confrunningactivity_auto_record", autoRecord);
        intent.putExtra("confrunningactivity_args", args);
        return intent;
    }

    /** Opens the running-meeting screen for the meeting that params describe. */
    public static void joinConference(Intent params, String groupId, boolean isUpInvite, boolean openScreenShare) {
        ConferenceService service = ConferenceService.getInstance();
        service.chatGroupId = groupId;
        service.openScreenShare = openScreenShare;
        params.putExtra("confrunningactivity_conf_group_id", groupId);
        params.putExtra("confrunningactivity_is_up_invite", isUpInvite);
        params.putExtra("confrunningactivity_is_open_screen", openScreenShare ? 1 : 0);
        AppContextHolder.getContext().startActivity(params);
    }

    /** Asks for the meeting's password before joining it. */
    public static void joinWithPassword(String meetingNo, int selfJoinState, String joinName, int joinSource, int maxMembers,
                                        String password, int confType, String groupId, boolean openScreenShare) {
        Intent intent = passwordIntent(AppContextHolder.getContext(), meetingNo, selfJoinState, joinName, joinSource, maxMembers,
                password, confType, groupId, openScreenShare);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    /** As above, started from activity: the password screen answers RESULT_OK under requestCode once it joined. */
    public static void joinWithPassword(Activity activity, int requestCode, String meetingNo, int selfJoinState, String joinName,
                                        int joinSource, int maxMembers, String password, int confType, String groupId,
                                        boolean openScreenShare) {
        activity.startActivityForResult(passwordIntent(activity, meetingNo, selfJoinState, joinName, joinSource, maxMembers,
                password, confType, groupId, openScreenShare), requestCode);
    }

    private static Intent passwordIntent(Context context, String meetingNo, int selfJoinState, String joinName, int joinSource,
                                         int maxMembers, String password, int confType, String groupId, boolean openScreenShare) {
        Bundle bundle = new Bundle();
        bundle.putString(YtxConfPassWordActivity.CONF_JOIN_MEETING_ID, meetingNo);
        bundle.putInt(YtxConfPassWordActivity.CONF_SELF_JOIN_STATE, selfJoinState);
        bundle.putString(YtxConfPassWordActivity.CONF_JOIN_NAME, joinName);
        bundle.putInt(YtxConfPassWordActivity.CONF_JOIN_SOURCE, joinSource);
        bundle.putInt(YtxConfPassWordActivity.CONF_MEETING_MAX_MEMBER, maxMembers);
        bundle.putString(YtxConfPassWordActivity.CONF_MEETING_PASS, password);
        bundle.putInt(YtxConfPassWordActivity.CONF_MEETING_TYPE, confType);
        bundle.putString(YtxConfPassWordActivity.CONF_MEETING_GROUP_ID, groupId);
        bundle.putBoolean(YtxConfPassWordActivity.CONF_MEETING_SCREEN_SHARE, openScreenShare);
        Intent intent = new Intent(context, YtxConfPassWordActivity.class);
        intent.putExtra(YtxConfPassWordActivity.PASSWORD_BUNDLE_NAME, bundle);
        return intent;
    }

    /** After a successful join: opens the running-meeting screen for the joined meeting. */
    public static void onJoined(int code) {
        ConferenceService service = ConferenceService.getInstance();
        Intent intent = buildJoinParams(false, service.confName, -1, ConferenceService.getSelfJoinState(service), 18,
                AppMgr.getUserName(), false, 0, service.maxMembers, service.confPassword, 1, 0);
        joinConference(intent, service.chatGroupId, false, service.openScreenShare);
    }
}
