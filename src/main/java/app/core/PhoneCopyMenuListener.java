/*
 * Menu action that copies a stored phone number to the clipboard and confirms with a toast.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

 //复制手机号码
public final class PhoneCopyMenuListener implements ActionMenu.ActionMenuItemSelectedListener {
    public PhoneCopyMenuListener(SettingAccountInfoActivity settingAccountInfoActivity, String str) {
        this.activity = settingAccountInfoActivity;
        this.phoneNumber = str;
    }

    @Override
    public final void OnActionMenuSelected(MenuItem menuItem, int i) {
        // The label is empty, and the selected item and index are ignored, so every menu entry
        // copies the same number.
        ImageSaver2.copyToClipboard(this.activity, "", this.phoneNumber);
        ToastUtil2.showToastRes(R.string.app_copy_ok, 0);
    }

    final SettingAccountInfoActivity activity;
    final String phoneNumber;
}
