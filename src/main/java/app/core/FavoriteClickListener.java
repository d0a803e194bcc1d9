/*
 * Passes taps from PersonCenterFragment to InviteUserManager, together with the fragment's host
 * activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;

public final class FavoriteClickListener implements View.OnClickListener {
    final PersonCenterFragment fragment;

    public FavoriteClickListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The call is skipped when no user listener is set.
        if (InviteUserManager.getUserListener() != null)
            InviteUserManager.getUserListener().onFavoriteClicked(fragment.getActivity());
    }
}
