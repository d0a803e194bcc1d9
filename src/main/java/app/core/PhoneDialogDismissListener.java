/*
 * Click listener that closes the dialog it was built with, whichever view is clicked; it is built
 * together with the phone view that owns the dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.yuntongxun.plugin.login.baseview.YtxLoginPhoneView;

public final class PhoneDialogDismissListener implements View.OnClickListener {
    private final YtxLoginPhoneView phoneView;
    private final Dialog          dialog;

    public PhoneDialogDismissListener(YtxLoginPhoneView view, Dialog dialog) {
        this.phoneView = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
