/*
 * Posted once a TabLayout has been measured: lets its tabs share the strip width equally (each
 * tab view without side padding, weight 1), so two short labels such as the read/unread counts
 * split the row in halves.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutRunnable implements Runnable {
    final TabLayout tabLayout;

    public TabLayoutRunnable(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void run() {
        // The tab strip is the layout's only child; the tab views are its children.
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        strip.requestLayout();
    }
}
