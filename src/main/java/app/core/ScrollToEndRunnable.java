/*
 * Posted on the department path after SEHierarchyFragment adds or removes a tab: scrolls the path
 * to its right end, so the current department shows.
 */
package app.core;

import android.view.View;

public final class ScrollToEndRunnable implements Runnable {
    final SEHierarchyFragment fragment;

    public ScrollToEndRunnable(SEHierarchyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View scrollView = SEHierarchyFragment.getSmoothScrollView(fragment);
        if (scrollView instanceof android.widget.HorizontalScrollView) {
            ((android.widget.HorizontalScrollView) scrollView).fullScroll(View.FOCUS_RIGHT);
        }
    }
}
