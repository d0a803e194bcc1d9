/*
 * Runnable that hides the soft keyboard on the password-change activity held by the given
 * listener.
 */
package com.yuntongxun.plugin.login.pcenter;

public final class HideKeyboardTask implements Runnable {
    final ModifyPwdOperateListener modifyListener;

    public HideKeyboardTask(ModifyPwdOperateListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    @Override
    public void run() {
        modifyListener.activity.hideSoftKeyboard();
    }
}
