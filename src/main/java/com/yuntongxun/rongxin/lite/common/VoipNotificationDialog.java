/*
 * Asks the user whether to leave a held VoIP call and join a conference they have been invited to.
 * showWarningDialog copies the inviter's name and the conference id into extras, and init reads
 * them back to build a non-cancelable yes/no dialog. Yes releases the call, saves its record,
 * broadcasts that the prompt has finished, and opens the meeting page. No rejects the conference
 * invite.
 */
package com.yuntongxun.rongxin.lite.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.rongxin.lite.R;

import app.core.AppContextHolder;
import app.core.ConferenceUtils;
import app.core.DialogHelper;

public class VoipNotificationDialog extends Activity {
    public static final String TAG = "RongXin.LiveWarningDialog";
    private RXAlertDialog mAlertDialog;

    private void init() {
        // Both values are captured as finals when the dialog is built, so the buttons act on the
        // intent current at that moment.
        final String creatorName = getIntent().getStringExtra("creatorName");
        final String confereenceId = getIntent().getStringExtra("conferenceId");
        mAlertDialog = DialogHelper.showConfirmDialog(VoipNotificationDialog.this,
                getResources().getString(R.string.ytx_conf_meeting_title),
                getString(R.string.ytx_conf_meeting_notification),
                getResources().getString(R.string.ytx_yes),
                getResources().getString(R.string.ytx_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // The call is released and recorded before the meeting page opens, so the
                        // conference does not start while the call is still held.
                        VoipManager.getCallHelper().releaseCall();
                        VoipManager.getCallHelper().saveCallRecord();
                        // Other parts of the app can listen for this broadcast to react once the
                        // user has chosen to leave the call.
                        AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.action.intent.ACTION_VOIP_NOTIFICATION_FINISH"));
                        // The creator name is stored on the shared service before navigation, so
                        // the meeting page can read it.
                        ConferenceService.getInstance().creatorName = creatorName;
                        ConferenceService.goToConfMeetingPage(ConferenceUtils.getVideoFlags(
                                ConferenceUtils.isSelfVoiceOn(),
                                ConferenceUtils.isSelfVideoOpen()),
                                0,
                                confereenceId, null, null, false,true);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // Declining rejects only the conference, and the held VoIP call is left as
                        // it is.
                        ConferenceService.rejectMeeting(confereenceId, null);
                    }
                });

        if (mAlertDialog != null) {
            // Back cannot close the prompt, so the user must press Yes or No.
            mAlertDialog.setCancelable(false);
        }
    }

    public static void showWarningDialog(Context context, ECConferenceInviteNotification inviteNotification) {
        Intent i = new Intent(context, VoipNotificationDialog.class);
        i.putExtra("creatorName", inviteNotification.creatorName);
        i.putExtra("conferenceId", inviteNotification.getConferenceId());

        // SINGLE_TOP sends a second invite to onNewIntent, which replaces the open prompt.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is set before init() rebuilds the dialog, so the new prompt shows and
        // acts on the latest invite's conference id and creator name.
        setIntent(intent);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        init();
    }
}
