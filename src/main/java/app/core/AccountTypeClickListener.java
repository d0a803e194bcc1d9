/*
 * One row of the account-type dialog of the log-in phone field: a tap sets the field's account
 * type to the row's purpose code and closes the dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.yuntongxun.plugin.login.baseview.YtxLoginPhoneView;

public final class AccountTypeClickListener implements View.OnClickListener {
    private final YtxLoginPhoneView phoneView;
    private final String purpose;
    private final Dialog dialog;

    public AccountTypeClickListener(YtxLoginPhoneView phoneView, String purpose, Dialog dialog) {
        this.phoneView = phoneView;
        this.purpose = purpose;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        phoneView.setAccountType(purpose);
        dialog.dismiss();
    }
}
