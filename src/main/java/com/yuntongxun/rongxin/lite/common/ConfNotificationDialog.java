/*
 * Shows a non-cancelable accept/decline dialog for an incoming VoIP call that arrives while a
 * conference is active. showWarningDialog saves the caller's context in a static field and starts
 * this activity with a copy of the call intent's extras. onCreate or onNewIntent then builds the
 * dialog from the current intent. Accept ends the conference and, once that reports back, passes
 * the same intent to the call service. Decline rejects the call through the SDK's call manager.
 */
package com.yuntongxun.rongxin.lite.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.voip.CallService;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.rongxin.lite.R;

import app.core.ActionResultCallback;
import app.core.AvatarLoader;
import app.core.DialogHelper;
import app.core.Logger;

public class ConfNotificationDialog extends Activity {
    public static final String TAG = "RongXin.LiveWarningDialog";
    private RXAlertDialog mAlertDialog;

    /**
     * Assigned in onCreate, so it holds the most recently created instance; onDestroy clears it.
     */
    public static ConfNotificationDialog notificationDialog = null;
    private static Context mContext;

    /**
     * The title and message come from the static mContext, so showWarningDialog must have run in
     * this process before the activity is created.
     */
    private void init() {
        mAlertDialog = DialogHelper.showConfirmDialog(ConfNotificationDialog.this,
                mContext.getString(R.string.ytx_voip_title),
                mContext.getString(R.string.ytx_voip_notification),
                getResources().getString(R.string.ytx_accept),
                getResources().getString(R.string.ytx_release),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // The call is handed over only inside this callback, so the conference is
                        // torn down before the call UI takes over. The status value is ignored, so
                        // the incoming call is handled whatever the outcome of ending the
                        // conference.
                        ConferenceService.getInstance().endConference(true,new ActionResultCallback(){

                            @Override
                            public void onActionResult(int status) {
                                CallService mService = VoipManager.getCallHelper();
                                Intent intent = getIntent();
                                AvatarLoader.getInstance();
                                // getIntent() still returns the launching intent after finish(),
                                // so the call extras copied by showWarningDialog reach the call
                                // service.
                                mService.handleCallIntent(intent);
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        ECVoIPCallManager ecVoIPCallManager = ECDevice.getECVoIPCallManager();
                        if (ecVoIPCallManager == null) {
                            Logger.logDebugTagged("ConfMeetingImpl.class", "reject call error : ECVoIPCallManager null");
                            return;
                        }
                        // The call id is read from the "com.ccp.phone.callId" extra carried over
                        // from the original call intent.
                        ecVoIPCallManager.rejectCall(getIntent().getStringExtra("com.ccp.phone.callId"),3);
                    }
                });

        if (mAlertDialog != null) {
            // The user must press one of the two buttons, because Back cannot dismiss the dialog
            // without a choice.
            mAlertDialog.setCancelable(false);
        }
    }

    public static void showWarningDialog(Context context, Intent intent) {
        mContext = context;

        Intent i = new Intent(context, ConfNotificationDialog.class);
        i.putExtras(intent);
        // NEW_TASK lets a non-activity context start this screen. SINGLE_TOP routes a repeat
        // launch to onNewIntent instead of stacking a second dialog.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        notificationDialog = this;
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init(), so the rebuilt dialog's buttons act on the newest
        // call's extras and not the first one.
        setIntent(intent);
        if (mAlertDialog != null) {
            // The old dialog is dismissed first so that only one prompt, for the latest call,
            // stays on screen.
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        init();
    }

    @Override
    public void onDestroy() {
        if (notificationDialog == this) {
            notificationDialog = null;
        }
        super.onDestroy();
    }
}
