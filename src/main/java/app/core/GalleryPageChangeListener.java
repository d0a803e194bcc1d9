/*
 * Keeps the personal centre's picture gallery indicator in step with its ViewPager by passing each
 * newly selected page index to the activity's updateIndicator.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.login.pcenter.PictureGalleryPagerActivity;

public final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    final PictureGalleryPagerActivity activity;

    public GalleryPageChangeListener(PictureGalleryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.updateIndicator(position);
    }
}
