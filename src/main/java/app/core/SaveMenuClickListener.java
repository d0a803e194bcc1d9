/*
 * The "save" item of the editing page (nickname, name, signature, mobile): hands the typed text
 * back to the account page as "modify_content" with RESULT_OK and closes; the account page sends it
 * to the server. An empty nickname, name or mobile is not saved.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.login.pcenter.SettingModifyActivity;

public final class SaveMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final SettingModifyActivity activity;

    public SaveMenuClickListener(SettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String text = SettingModifyActivity.getModifyText(activity).getText().toString().trim();
        String mode = activity.getIntent().getStringExtra("mEditMode");
        if (text.isEmpty() && !com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity.MODIFY_SIGNATURE.equals(mode)) {
            return true;
        }
        Intent data = new Intent();
        data.putExtra("modify_content", text);
        data.putExtra("mEditMode", mode);
        activity.setResult(Activity.RESULT_OK, data);
        activity.hideSoftKeyboard();
        activity.finish();
        return true;
    }
}
