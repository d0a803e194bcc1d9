/*
 * The name row of the account page: opens the editing page for the nickname, like the nickname
 * row itself; the new name comes back with request code 11.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingModifyActivity;

public final class NickClickListener implements View.OnClickListener {
    final SettingAccountInfoActivity activity;

    public NickClickListener(SettingAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingAccountInfoActivity.setEditMode(activity, SettingAccountInfoActivity.MODIFY_NICK);
        Intent intent = new Intent(activity, SettingModifyActivity.class);
        intent.putExtra("mEditMode", SettingAccountInfoActivity.getEditMode(activity));
        activity.startActivityForResult(intent, 11);
    }
}
