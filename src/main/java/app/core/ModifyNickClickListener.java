/*
 * Click handler that puts the account settings screen into nickname-editing mode and opens the
 * modify screen for a result.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingModifyActivity;

/**
 * 修改昵称
 */
public final class ModifyNickClickListener implements View.OnClickListener {

    public ModifyNickClickListener(SettingAccountInfoActivity activity) {
        super();
        this.activity = activity;
    }


    final SettingAccountInfoActivity activity;

    @Override
    public void onClick(View view) {
        SettingAccountInfoActivity.setEditMode(this.activity, SettingAccountInfoActivity.MODIFY_NICK);
        Intent intent = new Intent(this.activity, SettingModifyActivity.class);
        // The mode is read back after being set, so the modify screen receives MODIFY_NICK. The
        // result returns with request code 11.
        intent.putExtra("mEditMode", SettingAccountInfoActivity.getEditMode(this.activity));
        this.activity.startActivityForResult(intent, 11);
    }
}
