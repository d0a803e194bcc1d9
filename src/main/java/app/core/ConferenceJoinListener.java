/*
 * Takes fetched conference details and posts a notification for them through VoipSmallWindow2. A
 * groupId is read from the conference's app-data JSON. When a groupId is present and an activity
 * is current, the notification carries an intent to GridConferenceActivity with the join state,
 * name, duration, member limit and password. Without a groupId the notification gets an empty
 * Intent. Without a current activity, a toast is shown and a null intent is used. Nothing is
 * posted if the lookup did not return code 200 with info, or if a conference is already running.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConferenceJoinListener implements ECConferenceManager.OnGetConferenceListener {

    final VoipSmallWindow2 smallWindow;
    final String ticker;
    final String title;
    final String msg;
    final boolean create;
    final int largeIcon;

    public ConferenceJoinListener(VoipSmallWindow2 smallWindow, String ticker, String title, String msg, int largeIcon) {
        this.smallWindow = smallWindow;
        this.ticker = ticker;
        this.title = title;
        this.msg = msg;
        // This constructor always sets create to false.
        this.create = false;
        this.largeIcon = largeIcon;
    }

    @Override
    public final void onGetConference(ECError error, ECConferenceInfo conferenceInfo) {
        String groupId;
        Intent intent;
        if (error.errorCode == 200 && conferenceInfo != null) {
            String appData = conferenceInfo.getAppData();
            String groupIdKey = "groupId";
            // The substring check is only a quick filter. json.has still decides, because the text
            // can mention groupId without having it as a key.
            if (!TextUtils.isEmpty(appData) && appData.contains(groupIdKey)) {
                try {
                    JSONObject json = new org.json.JSONObject(appData);
                    if (json.has(groupIdKey)) {
                        groupId = json.getString(groupIdKey);
                    } else {
                        groupId = null;
                    }
                } catch (JSONException e) {
                    // Malformed app data is logged and treated the same as a missing groupId.
                    e.printStackTrace();
                    groupId = null;
                }
            } else {
                groupId = null;
            }
            // This targetless Intent is what gets posted when no groupId was found.
            intent = new Intent();
            if (!StringUtils2.isEmpty(groupId)) {
                int joinState = conferenceInfo.getJoinState();
                String confName = conferenceInfo.getConfName();
                // The duration is narrowed to an int by a cast.
                int confDuration = (int) conferenceInfo.getDuration();
                int confMaxMembers = conferenceInfo.getMaxMember();
                String confPassword = conferenceInfo.getPassword();
                EventRegistry instance = EventRegistry.getInstance();
                instance.getClass();
                Activity activity = EventRegistry.getCurrentActivity();
                if (activity == null) {
                    String message = "activity\u4e0d\u5b58\u5728";
                    ToastUtil.showSuccess(message);
                    intent = null;
                } else {
                    intent = new Intent(activity, GridConferenceActivity.class);
                    // These extras mark the user as an invited joiner in a full window: not the
                    // creator, not VoIP, and with the other side's join state at -1.
                    intent.putExtra("confrunningactivity_other_join_state", -1);
                    intent.putExtra("confrunningactivity_self_join_state", joinState);
                    intent.putExtra("confrunningactivity_join_name", confName);
                    intent.putExtra("confrunningactivity_is_creator", false);
                    intent.putExtra("confrunningactivity_is_voip", false);
                    intent.putExtra("confrunningactivity_is_min_win", false);
                    intent.putExtra("confrunningactivity_conf_duration", confDuration);
                    intent.putExtra("confrunning_is_up_invite", true);
                    intent.putExtra("confrunning_is_conf_create", false);
                    intent.putExtra("confrunningactivity_conf_max_members", confMaxMembers);
                    intent.putExtra("confrunningactivity_conf_password", confPassword);
                }
            }
            // The in-conference check runs only after the intent is built, so an already running
            // conference drops the notification.
            if (ConferenceService.isInConference()) {
                return;
            }
            smallWindow.showNotification(ticker, title, msg, largeIcon, intent);
        }
    }
}
