/*
 * Opens the account info settings screen from the person center fragment; starting it through the
 * fragment with request code 1 sends the result back to that fragment's onActivityResult.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;
import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class SettingsClickListener implements View.OnClickListener{
    final PersonCenterFragment fragment;
    public SettingsClickListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), SettingAccountInfoActivity.class);
        this.fragment.startActivityForResult(intent, 1);
    }
}
