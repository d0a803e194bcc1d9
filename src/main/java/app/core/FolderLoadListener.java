/*
 * Receives the picture folders that ImageLoadTask2 read from the media store for an
 * ImageSelectorActivity: the task stores them in activity.folders and runs this on the main
 * thread, which shows them.
 */
package app.core;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class FolderLoadListener implements ImageModel.Listener, Runnable {
    public final ImageSelectorActivity activity;

    public FolderLoadListener(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onFoldersLoaded();
    }
}
