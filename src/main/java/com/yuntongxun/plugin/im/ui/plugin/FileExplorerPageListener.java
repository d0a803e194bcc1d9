/*
 * When position 1, the image tab, is selected, it posts a PickerLaunchTask to the ViewPager, so
 * the switch back and the picker launch run after the page change finishes.
 */
package com.yuntongxun.plugin.im.ui.plugin;

import androidx.viewpager.widget.ViewPager;

public final class FileExplorerPageListener extends ViewPager.SimpleOnPageChangeListener {

    final FileExplorerActivity activity;

    public FileExplorerPageListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Image tab: open the album picker instead
        if (position != 1) {
            return;
        }
        FileExplorerActivity.getViewPager(activity).post(new PickerLaunchTask(this));
    }
}
