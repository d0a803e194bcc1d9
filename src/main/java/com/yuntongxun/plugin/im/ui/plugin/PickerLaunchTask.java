package com.yuntongxun.plugin.im.ui.plugin;

import app.core.PickerOptions;

public final class PickerLaunchTask implements Runnable {

    final FileExplorerPageListener pageListener;

    public PickerLaunchTask(FileExplorerPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void run() {
        FileExplorerActivity.getViewPager(pageListener.activity).setCurrentItem(0, false);
        FileExplorerActivity activity = pageListener.activity;
        PickerOptions options = new PickerOptions();
        // Pictures are the options' default media and videos are added to them; up to 9 items
        // may be picked (the picker always selects several), without the camera entry.
        options.toggleVideoMedia();
        options.setImageSize(9);
        options.setVideoSize();
        options.setCamera(false);
        options.startFromActivity(activity, 97);
    }
}
