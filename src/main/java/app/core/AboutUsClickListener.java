/*
 * Click listener on the person-center page that starts the about-us settings screen, using the
 * fragment's host activity as the intent's context.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;
import com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity;

public final class AboutUsClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    public AboutUsClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), SettingAboutUsActivity.class));
    }
}
