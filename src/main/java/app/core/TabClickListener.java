/*
 * Click handler that finds the clicked view's index among tabLayout.g's children and, if it
 * differs from e's current item, moves e to that index.
 */
package app.core;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public final class TabClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;

    public TabClickListener(SlidingTabLayout slidingTabLayout) {
        this.tabLayout = slidingTabLayout;
    }

    @Override
    public void onClick(View view) {
        // indexOfChild gives -1 for a view that is not one of those children, and such clicks are
        // ignored.
        int indexOfChild = this.tabLayout.g.indexOfChild(view);
        if (indexOfChild != -1) {
            if (this.tabLayout.e.getCurrentItem() != indexOfChild) {
                // When V is set, z is called with the index and false; otherwise setCurrentItem is
                // used.
                if (this.tabLayout.V) {
                    this.tabLayout.e.z(indexOfChild, false);
                } else {
                    this.tabLayout.e.setCurrentItem(indexOfChild);
                }
                this.tabLayout.getClass();
                return;
            }
            this.tabLayout.getClass();
        }
    }
}
