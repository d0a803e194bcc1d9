/*
 * Menu click listener that finishes the held DealSpokesManUI activity. Returning false reports the
 * click as not consumed, so the menu's normal handling still proceeds.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.conference.view.activity.DealSpokesManUI;

public final class FinishOnMenuClickListener implements
        MenuItem.OnMenuItemClickListener {

    public final DealSpokesManUI activity;

    public FinishOnMenuClickListener(DealSpokesManUI spokesManUI) {
        activity = spokesManUI;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int data = DealSpokesManUI.INITIAL_ZERO;
        activity.finish();
        return false;
    }
}
