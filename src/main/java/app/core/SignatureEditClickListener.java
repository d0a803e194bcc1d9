package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingModifyActivity;

/**
 * Opens the signature edit screen from the account info screen, and waits for a result.
 */
public final class SignatureEditClickListener implements View.OnClickListener {
    final SettingAccountInfoActivity activity;

    public SignatureEditClickListener(SettingAccountInfoActivity settingAccountInfoActivity) {
        activity = settingAccountInfoActivity;
    }

    @Override
    public void onClick(View view) {
        // The mode is stored on the activity before it is read back into the intent. This way the
        // edit screen and the later result for request code 10 both see the signature mode.
        SettingAccountInfoActivity.setEditMode(activity, SettingAccountInfoActivity.MODIFY_SIGNATURE);
        Intent intent = new Intent(activity, SettingModifyActivity.class);
        intent.putExtra("mEditMode", SettingAccountInfoActivity.getEditMode(activity));
        activity.startActivityForResult(intent, 10);
    }
}
