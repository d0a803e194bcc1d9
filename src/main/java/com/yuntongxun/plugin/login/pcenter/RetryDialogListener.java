/*
 * Dialog button handler that schedules a HideKeyboardTask on the UI thread 100 ms after the
 * click. It acts only while the helper has a modify-operate listener.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    final VerifyCodeHelper helper;

    public RetryDialogListener(VerifyCodeHelper verifyCodeHelper) {
        helper = verifyCodeHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (VerifyCodeHelper.getOnModifyOperateListener(helper) != null) {
            // The cast requires the listener to be a ModifyPwdOperateListener, or it throws
            // ClassCastException.
            ModifyPwdOperateListener callback = (ModifyPwdOperateListener) VerifyCodeHelper.getOnModifyOperateListener(helper);
            ECHandlerHelper.postDelayedRunnOnUI(new HideKeyboardTask(callback), 100L);
        }
    }
}
