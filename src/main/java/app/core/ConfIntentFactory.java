/*
 * Builds the intent that opens the running-meeting screen (ConferenceService's conference
 * activity) for a meeting that is about to be created or joined. The extras carry what the screen
 * hands back to ConferenceService.onUICreate: the meeting name, duration, the user's and the
 * others' join (media) state, the meeting type, member limit and password, who created it, whether
 * it came from a VoIP call, whether the screen opens minimised, the join source and the
 * open-screen setting.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConfIntentFactory {

    private ConfIntentFactory() {
    }

    public static Intent createIntent(boolean isCreator, String confName, int duration, int selfJoinState,
                                      int confType, String joinName, boolean isVoip, int otherJoinState,
                                      int maxMembers, String password, int openScreen, int joinSource) {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, ConferenceService.getConfActivityClass());
        intent.putExtra("confrunningactivity_is_creator", isCreator);
        intent.putExtra("confrunningactivity_conf_name", confName);
        intent.putExtra("confrunningactivity_conf_duration", duration);
        intent.putExtra("confrunningactivity_self_join_state", selfJoinState);
        intent.putExtra("confrunningactivity_conftype", confType);
        intent.putExtra("confrunningactivity_join_name", joinName);
        intent.putExtra("confrunningactivity_is_voip", isVoip);
        intent.putExtra("confrunningactivity_other_join_state", otherJoinState);
        intent.putExtra("confrunningactivity_conf_max_members", maxMembers);
        intent.putExtra("confrunningactivity_conf_password", password);
        intent.putExtra("confrunningactivity_is_open_screen", openScreen);
        intent.putExtra("confrunningactivity_conf_join_source", joinSource);
        intent.putExtra("confrunningactivity_is_min_win", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
