/*
 * Dialog button handler that sends the typed verification code through the helper, together with
 * the helper's code key. It acts only while the helper has a modify-operate listener set.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.yuntongxun.plugin.login.R;

import app.core.ToastUtil2;

public final class VerifyCodeDialogListener implements DialogInterface.OnClickListener {
    final VerifyCodeHelper helper;

    public VerifyCodeDialogListener(VerifyCodeHelper verifyCodeHelper) {
        helper = verifyCodeHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (VerifyCodeHelper.getOnModifyOperateListener(helper) != null) {
            // Surrounding spaces are trimmed, so input made only of blanks counts as empty and
            // only shows a toast.
            String verifyCode = VerifyCodeHelper.getVerifyCodeEt(helper).getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil2.showToastRes(R.string.tip_enter_verify_code, 0);
                return;
            }
            helper.sendVerifyCode(verifyCode, VerifyCodeHelper.getCodeKey(helper));
        }
    }
}
