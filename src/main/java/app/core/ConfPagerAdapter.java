/*
 * Feeds conference pages to a pager. Page fragments come from the owning activity, and the page
 * count is the settable tab field, which starts at 2.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class ConfPagerAdapter extends FragmentPagerAdapterBase2 {

    private int tab;
    public ConfBaseActivity activity;

    public ConfPagerAdapter(ConfRunningActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        this.tab = 2;
    }

    public final int getTab() {
        return this.tab;
    }

    public final void setTab(int t) {
        this.tab = t;
    }

    @Override
    public int getCount() {
        return this.tab;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page's fragment is taken from the activity by position and is not built here.
        return this.activity.getPageView(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning -2 matches PagerAdapter.POSITION_NONE, so on each data-set change every page
        // is treated as moved and is rebuilt.
        return -2;
    }
}
