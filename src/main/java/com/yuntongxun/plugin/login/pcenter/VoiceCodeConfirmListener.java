/*
 * Confirm handler for the dialog from VoiceCodeDialogClickListener. It requests a voice
 * verification code on the activity that listener holds.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.DialogInterface;

import com.yuntongxun.plugin.login.common.LoginCheckUtils;

public final class VoiceCodeConfirmListener implements DialogInterface.OnClickListener {
    final VoiceCodeDialogClickListener clickListener;

    public VoiceCodeConfirmListener(VoiceCodeDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.owner.requestVerifyCode(LoginCheckUtils.VerifyCodeType.VoiceValicode);
    }
}
