/*
 * Builds the list of image folders for the image selector, either by reusing the list cached in
 * ImageModel.images or by querying images again. Images stored under the selector's own directory
 * are dropped before ImageModel.buildFolders groups the rest. The folder list is handed to the
 * callback's activity, and a ListenerRunnable is posted to that activity's UI thread. All of this
 * runs while holding the ImageModel class lock.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import cn.selrovel.imageselector.entry.Image;

import java.util.ArrayList;

public final class ImageLoadTask2 implements Runnable {

    public final Context context;
    public final boolean refresh;
    public final ImageModel.Listener callback;

    public ImageLoadTask2(Context context, boolean refresh, ImageModel.Listener callback) {
        this.context = context;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Locking on ImageModel.class orders this task with any other code that takes the same
        // lock, so a task waiting here can reuse the list the previous task cached.
        synchronized (ImageModel.class) {
            long timeMillis = System.currentTimeMillis();
            final String dirPath = ImageSelectCache.getImageSelectDir(context);
            ArrayList folders = ImageModel.images;
            // The cached list is reused unless the caller asked for a refresh.
            if (folders == null || refresh) {
                ArrayList<Image> images = ImageModel.queryImages(context);
                ArrayList<Image> checkedImages = new ArrayList<>();
                Log.d("ImageModel", "loadImage time:" + (System.currentTimeMillis() - timeMillis));
                timeMillis = System.currentTimeMillis();
                for (Image image : images) {
                    // leave out images stored in the selector's own directory
                    boolean checkImage = true;
                    // Images with a null or empty path are kept, because there is no path to
                    // compare.
                    if (image.path != null && image.path.length() > 0) {
                        String path = image.path;
                        if (path.startsWith(dirPath)) {
                            checkImage = false;
                        }
                    }
                    if (checkImage) {
                        checkedImages.add(image);
                    }
                }
                Log.d("ImageModel", "check time:" + (System.currentTimeMillis() - timeMillis));
                timeMillis = System.currentTimeMillis();
                folders = ImageModel.buildFolders(context, checkedImages);
                // The result is cached only while the observer is registered; otherwise the next
                // run without refresh queries again.
                if (ImageModel.observerRegistered) {
                    ImageModel.images = folders;
                }
                Log.d("ImageModel", "split folder time:" + (System.currentTimeMillis() - timeMillis));
            }

            if (callback != null) {
                ArrayList finalFolders = folders;
                // The callback must be a FolderLoadListener or this cast throws
                // ClassCastException. The folders are set on its activity before the runnable is
                // posted, so they are in place when the runnable runs.
                FolderLoadListener listener = (FolderLoadListener) callback;
                listener.activity.folders = finalFolders;
                listener.activity.runOnUiThread(listener);
            }
        }
    }
}
