/*
 * Keeps the dot indicator of the picture viewer (ViewPictureActivity) on the page the pager
 * shows.
 */
package com.yuntongxun.plugin.gallery.picture;

import androidx.viewpager.widget.ViewPager;

public final class PicturePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ViewPictureActivity activity;

    public PicturePageChangeListener(ViewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (ViewPictureActivity.getPageControlView(activity) != null) {
            ViewPictureActivity.getPageControlView(activity).scrollToIndex(position);
        }
    }
}
