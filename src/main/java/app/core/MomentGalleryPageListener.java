/*
 * Keeps the picture gallery's indicator in step with its ViewPager by passing each newly selected
 * page index to the activity's updateIndicator.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.circle.MomentPictureGalleryPagerActivity;

public final class MomentGalleryPageListener implements ViewPager.OnPageChangeListener {
    final MomentPictureGalleryPagerActivity activity;

    public MomentGalleryPageListener(MomentPictureGalleryPagerActivity momentPictureGalleryPagerActivity) {
        this.activity = momentPictureGalleryPagerActivity;
    }

    /**
     * Scroll state and scroll offsets are ignored; only page selection changes the indicator.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        // i is the zero-based position of the page that became selected.
        this.activity.updateIndicator(i);
    }
}
