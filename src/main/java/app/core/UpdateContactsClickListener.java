/*
 * On a tap, starts a forced refresh of the enterprise contacts. It shows a posting dialog,
 * disables the update item and clears this user's stored sync time. It then broadcasts the
 * download action with its contacts URI.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

public final class UpdateContactsClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public UpdateContactsClickListener(SettingCommonActivity settingCommonActivity) {
        this.activity = settingCommonActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showPostingDialog(R.string.tips_update_enterprise, true);
        // Disabled so that repeat taps on the item send no further broadcasts.
        SettingCommonActivity.getUpdateContactItem(this.activity).setEnabled(false);
        PreferenceStore.createEditor().putString("synctime" + AppMgr.getUserId(), "").commit();
        Intent intent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
        intent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true"));
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(this.activity.getPackageName());
        this.activity.sendBroadcast(intent);
    }
}
