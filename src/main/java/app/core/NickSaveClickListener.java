/*
 * Click handler built with an activity, a dialog and two flags that it stores. A click always
 * dismisses the dialog first, then calls the activity's updateSex with "0" unless the flags say
 * nothing changed and the value is empty.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class NickSaveClickListener implements View.OnClickListener {

    public NickSaveClickListener(SettingAccountInfoActivity activity, BuildDialog dialog, boolean isChanged, boolean isEmpty) {
        this.activity = activity;
        this.dialog = dialog;
        this.isChanged = isChanged;
        this.isEmpty = isEmpty;
    }

    @Override
    public final void onClick(View view) {
        String MODIFY_NICK = SettingAccountInfoActivity.MODIFY_NICK;

        this.dialog.dismiss();
        // The early return needs both conditions: isChanged false and isEmpty true; every other
        // combination reaches updateSex.
        if (!this.isChanged && this.isEmpty) {
            return;
        }
        this.activity.updateSex("0");
    }

    public final SettingAccountInfoActivity activity;
    public final BuildDialog dialog;
    public final boolean isChanged;
    public final boolean isEmpty;
}
