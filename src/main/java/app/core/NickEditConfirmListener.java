/*
 * Confirm handler for a nickname dialog: a click always dismisses the dialog, and submits the
 * nickname with the argument "1" only when the listener was created with withNotify false.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class NickEditConfirmListener implements View.OnClickListener {
    public final SettingAccountInfoActivity activity;
    public final BuildDialog dialog;
    public final boolean withNotify;

    public NickEditConfirmListener(SettingAccountInfoActivity activity, BuildDialog dialog, boolean withNotify) {
        this.activity = activity;
        this.dialog = dialog;
        this.withNotify = withNotify;
    }

    @Override
    public final void onClick(View view) {
        String modifyNick = SettingAccountInfoActivity.MODIFY_NICK;
        // Dismissal comes first and happens in both cases.
        this.dialog.dismiss();
        if (!this.withNotify) {
            this.activity.updateSex("1");
        }
    }
}
