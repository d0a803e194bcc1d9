/*
 * Makes sure a picture is a file on the device before it is sent on (the feedback screen uploads
 * the pictures the user chose): a local file is used as it is, a web address is downloaded through
 * Glide's cache. The result (the local path, or failure) reaches the callback on the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;

public final class ImageDownloader {

    public interface DownloadCallback {
        void onDownloadResult(String localPath, boolean success);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageDownloader() {
    }

    public static void download(final String path, final DownloadCallback callback) {
        if (path != null && new File(path).isFile()) {
            deliver(callback, path, true);
            return;
        }
        if (path == null || !(path.startsWith("http://") || path.startsWith("https://"))) {
            deliver(callback, null, false);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(AppContextHolder.getContext()).downloadOnly().load(path).submit().get();
                    deliver(callback, file.getAbsolutePath(), file.isFile());
                } catch (Exception e) {
                    Logger6.logException("ImageDownloader", e, "download " + path);
                    deliver(callback, null, false);
                }
            }
        }).start();
    }

    private static void deliver(final DownloadCallback callback, final String localPath, final boolean success) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onDownloadResult(localPath, success);
            }
        });
    }
}
