/*
 * Links the password screen to VerifyCodeHelper. The helper casts its listener to this class to
 * reach the activity for the resend countdown.
 */
package com.yuntongxun.plugin.login.pcenter;

public final class ModifyPwdOperateListener implements VerifyCodeHelper.OnModifyOperateListener {

    final SettingModifyOrSetPwdActivity activity;

    public ModifyPwdOperateListener(SettingModifyOrSetPwdActivity activity) {
        this.activity = activity;
    }
}
