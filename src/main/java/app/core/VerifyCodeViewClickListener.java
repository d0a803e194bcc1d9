/*
 * The picture-code view of the forgotten-password phone page: a tap loads a new picture (and its
 * key) when the one shown cannot be read.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingPhoneNumInputActivity;

public final class VerifyCodeViewClickListener implements View.OnClickListener {
    final SettingPhoneNumInputActivity activity;

    public VerifyCodeViewClickListener(SettingPhoneNumInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshCodeKey();
    }
}
