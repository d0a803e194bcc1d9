/*
 * Confirm button of the "not on Wi-Fi" warning that VoipManager.startCall shows before a call:
 * the dialog closes, the avatar loader becomes the call's VoIP callback and the call that
 * startCall packed into the intent is started.
 */
package com.yuntongxun.plugin.voip;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.AvatarLoader;

public final class StartCallConfirmListener implements DialogInterface.OnClickListener {
    private final Intent intent;
    private final AvatarLoader avatarLoader;

    public StartCallConfirmListener(Intent intent, AvatarLoader avatarLoader) {
        this.intent = intent;
        this.avatarLoader = avatarLoader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (avatarLoader != null) {
            VoipManager.getCallHelper().setVoIPCallBack(avatarLoader);
        }
        VoipManager.getCallHelper().startOutgoingCall(intent);
    }
}
