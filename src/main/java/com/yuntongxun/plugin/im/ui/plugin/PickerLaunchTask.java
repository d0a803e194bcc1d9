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
        options.selectImages();
        options.selectVideos();
        options.setMaxCount(9);
        options.setCameraEnabled(false);
        options.setMultiSelect(true);
        options.startForResult(activity, 97);
    }
}
