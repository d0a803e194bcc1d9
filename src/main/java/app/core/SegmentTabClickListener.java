/*
 * Handles a tab click by reading the tab position stored as the view's tag.
 */
package app.core;

import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;

public final class SegmentTabClickListener implements View.OnClickListener {
    public final SegmentTabLayout segmentTabLayout;

    public SegmentTabClickListener(SegmentTabLayout segmentTabLayout) {
        this.segmentTabLayout = segmentTabLayout;
    }

    public void onClick(View view) {
        // The tag must be an Integer; null or another type throws.
        int position = (Integer) view.getTag();
        // setCurrentTab is called only when the position differs from the layout's current tab.
        if (this.segmentTabLayout.getCurrentTab() != position) {
            this.segmentTabLayout.setCurrentTab(position);
            this.segmentTabLayout.getClass();
            return;
        }
        this.segmentTabLayout.getClass();
    }
}
