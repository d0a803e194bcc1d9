/*
 * Click handler that asks the user, in an HTML alert dialog, to confirm requesting a new
 * verification code. Confirming runs VoiceCodeConfirmListener, and no cancel action is passed.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.view.View;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import app.core.DialogHelper;

public final class VoiceCodeDialogClickListener implements View.OnClickListener {
    final SettingVerifyCodeActivity owner;

    public VoiceCodeDialogClickListener(SettingVerifyCodeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        RXAlertDialog dialog = DialogHelper.showHtmlDialog(
                owner, owner.getString(R.string.app_tip),
                owner.getString(com.yuntongxun.plugin.login.R.string.re_get_verify_code),
                new VoiceCodeConfirmListener(this), null);
        // DialogHelper may return null, and then no dialog is shown.
        if (null != dialog) {
            dialog.show();
        }
    }
}
