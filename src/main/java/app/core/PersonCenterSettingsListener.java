/*
 * Click handler that opens SettingCommonActivity. It builds the intent with the fragment's host
 * activity as the context and starts it through the fragment's own startActivity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

public final class PersonCenterSettingsListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    public PersonCenterSettingsListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SettingCommonActivity.class);
        fragment.startActivity(intent);
    }
}
