/*
 * Keeps a CircleIndicator in step with a ViewPager by passing each newly selected page position to
 * CircleIndicator.selectPage.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.conference.view.indicator.CircleIndicator;

public final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    final CircleIndicator indicator;

    public IndicatorPageListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Scroll progress is ignored, so the indicator changes only once a page is selected, not while
     * the user drags.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        CircleIndicator.selectPage(this.indicator, position);
    }
}
