/*
 * Runs shortly after the verify-code dialog of the password screen was cancelled: hides the soft
 * keyboard the dialog's code field had opened, once the dialog is gone.
 */
package com.yuntongxun.plugin.login.pcenter;

public final class RetryRunnable implements Runnable {
    final ModifyPwdOperateListener callback;

    public RetryRunnable(ModifyPwdOperateListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity != null && !callback.activity.isFinishing()) {
            callback.activity.hideSoftKeyboard();
        }
    }
}
