/*
 * The "next" button of the forgotten-password steps: on the phone page it asks for an SMS code
 * (checking the number and the picture code), on the code page it checks the code typed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingPhoneNumInputActivity;
import com.yuntongxun.plugin.login.pcenter.SettingVerifyCodeActivity;

public final class NextClickListener implements View.OnClickListener {
    private final SettingPhoneNumInputActivity phoneActivity;
    private final SettingVerifyCodeActivity codeActivity;

    public NextClickListener(SettingPhoneNumInputActivity activity) {
        this.phoneActivity = activity;
        this.codeActivity = null;
    }

    public NextClickListener(SettingVerifyCodeActivity activity) {
        this.phoneActivity = null;
        this.codeActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (phoneActivity != null) {
            SettingPhoneNumInputActivity.sendSmsCode(phoneActivity);
        } else if (codeActivity != null) {
            SettingVerifyCodeActivity.verifyCode(codeActivity);
        }
    }
}
