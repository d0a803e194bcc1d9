/*
 * Handles the server's answer to an SMS verification code check. On success it opens the password
 * screen in set-new-password mode, passing the entered code, the mobile number and the company id
 * this screen was started with. Any other result shows a failure toast and stays on the screen.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingModifyOrSetPwdActivity;
import com.yuntongxun.plugin.login.pcenter.SettingVerifyCodeActivity;

public final class VerifyCodeResultCallback extends ApiCallback<Object> {
    final SettingVerifyCodeActivity activity;

    public VerifyCodeResultCallback(final SettingVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetResult(ApiResponse3 result, Object obj2) {
        // Success needs a non-null result with status "000000"; a null result counts as failure.
        if (result != null && "000000".equals(result.getStatusCode())) {
            final Intent intent = new Intent(activity, SettingModifyOrSetPwdActivity.class);
            intent.putExtra("flag", SettingAccountInfoActivity.SET_NEW_PASSWORD);
            // The code is read again from the input field when the answer arrives, so any edit
            // made while waiting is what gets passed on.
            intent.putExtra("verifyCode", SettingVerifyCodeActivity.getVerificationEt(activity).getText().toString());
            intent.putExtra("mobile", SettingVerifyCodeActivity.getMobile(activity));
            intent.putExtra("compId", activity.getIntent().getStringExtra("compId"));
            activity.startActivity(intent);
            return;
        }
        ToastUtil2.showToastMessage(activity.getString(R.string.login_sms_verification_fail), 0);
    }
}
