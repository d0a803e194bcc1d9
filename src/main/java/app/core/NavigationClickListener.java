/*
 * The back arrow of the dial pad screen's toolbar: leaves the screen as the back key does.
 */
package app.core;

import android.app.Activity;
import android.view.MenuItem;

import com.yuntongxun.plugin.dial.ui.DialTabFragment;

public final class NavigationClickListener implements MenuItem.OnMenuItemClickListener {
    final DialTabFragment fragment;

    public NavigationClickListener(DialTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return true;
    }
}
