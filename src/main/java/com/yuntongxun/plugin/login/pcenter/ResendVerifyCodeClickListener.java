/*
 * Click handler for the resend button. It requests a new SMS verification code and restarts the
 * activity's countdown timer at once, without waiting for the request result.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.view.View;

import com.yuntongxun.plugin.login.common.LoginCheckUtils;

public final class ResendVerifyCodeClickListener implements View.OnClickListener {
    final SettingVerifyCodeActivity owner;

    public ResendVerifyCodeClickListener(SettingVerifyCodeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.requestVerifyCode(LoginCheckUtils.VerifyCodeType.SmsValicode);
        SettingVerifyCodeActivity.getTimeCount(owner).start();
    }
}
