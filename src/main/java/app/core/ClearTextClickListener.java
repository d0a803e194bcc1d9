/*
 * Click handler that clears the phone number input of a YtxLoginPhoneView by setting its text to
 * "".
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.baseview.YtxLoginPhoneView;

public final class ClearTextClickListener implements View.OnClickListener {

    final YtxLoginPhoneView loginPhoneView;

    public ClearTextClickListener(YtxLoginPhoneView loginPhoneView) {
        this.loginPhoneView = loginPhoneView;
    }

    @Override
    public void onClick(View view) {
        YtxLoginPhoneView.getPhoneEtOf(loginPhoneView).setText("");
    }
}
