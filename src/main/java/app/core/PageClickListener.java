/*
 * Click listener bound to one tab index; a click moves the adapter's ViewPager to that page.
 */
package app.core;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    final TabNavigatorAdapter tabNavigator;
    final int index;

    public PageClickListener(TabNavigatorAdapter tabNavigatorAdapter, int index) {
        this.tabNavigator = tabNavigatorAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index is fixed at construction, so each tab needs its own listener instance.
        TabNavigatorAdapter.getViewPager(tabNavigator).setCurrentItem(index);
    }
}
