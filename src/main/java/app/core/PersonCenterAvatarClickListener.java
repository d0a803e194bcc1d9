/*
 * On an avatar click, when the fragment has user info, copies its account, name and photo URL into
 * the static moment fields of CommonUtils2. It then passes the fragment's activity to
 * onPhotoClicked on the registered user listener, if one is set.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;

public final class PersonCenterAvatarClickListener implements View.OnClickListener {

    final PersonCenterFragment fragment;

    public PersonCenterAvatarClickListener(PersonCenterFragment obj) {
        fragment = obj;
    }

    @Override
    public void onClick(View view) {
        if (PersonCenterFragment.getRxVoipUserInfo(fragment) != null) {
            CommonUtils2.momentAccount = PersonCenterFragment.getRxVoipUserInfo(fragment).getAccount();
            CommonUtils2.momentUserName = PersonCenterFragment.getRxVoipUserInfo(fragment).getUsername();
            CommonUtils2.momentHeaderUrl = PersonCenterFragment.getRxVoipUserInfo(fragment).getPhotourl();
        }
        if (InviteUserManager.getUserListener() != null) {
            InviteUserManager.getUserListener().onPhotoClicked(fragment.getActivity());
        }
    }
}
