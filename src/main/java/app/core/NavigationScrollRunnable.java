/*
 * Posted on the department path after EnterpriseHierarchyFragment2 adds or removes a tab: scrolls
 * the path to its right end, so the current department shows.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.base.CCPSmoothHorizontalScrollView;

public final class NavigationScrollRunnable implements Runnable {
    final EnterpriseHierarchyFragment2 fragment;

    public NavigationScrollRunnable(EnterpriseHierarchyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CCPSmoothHorizontalScrollView scrollView = EnterpriseHierarchyFragment2.getSmoothScrollView(fragment);
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
