/*
 * Resolves the favorite's image URL through Glide, blocks on get() until the file is ready, then
 * copies that file to localPath, so this task belongs on a background thread.
 */
package app.core;

import java.io.File;
import java.util.concurrent.ExecutionException;

public final class ImageDownloadTask implements Runnable {
    final ImageTarget imageTarget;
    final String localPath;

    public ImageDownloadTask(ImageTarget imageTarget, String str) {
        this.imageTarget = imageTarget;
        this.localPath = str;
    }

    @Override
    public final void run() {
        try {
            FileUtils2.copyFile(com.bumptech.glide.Glide.with(AppContextHolder.getContext()).download(FavoriteDetailFragment.getFavorite(this.imageTarget.task.fragment).getUrl()).submit().get(), new File(this.localPath));
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            Thread.currentThread().interrupt();
            e2.printStackTrace();
        }
    }
}
