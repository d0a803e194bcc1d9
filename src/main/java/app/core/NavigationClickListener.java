/*
 * The back arrow of the dial pad screen's toolbar: leaves the screen as the back key does.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.yuntongxun.plugin.dial.ui.DialTabFragment;

public final class NavigationClickListener implements View.OnClickListener {
    final DialTabFragment fragment;

    public NavigationClickListener(DialTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
