/*
 * Downloads a resource archive over HTTP into a fresh root directory and reports completion. The
 * ResourceUpdater's rootDir is wiped and recreated, and the body at the ResourceInfo URL is
 * streamed into downloading.zip inside it. The DownloadCallback's onDownloaded runs only after the
 * whole body has been written. Any failure goes to Preconditions2.handleException and clears the
 * owning updater's downloading flag.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载压缩包的异步任务
 */
public final class DownloadRunnable implements Runnable {

    public final ResourceUpdater task;
    public final ResourceInfo config;
    public final DownloadCallback listener;

    public DownloadRunnable(ResourceUpdater task, ResourceInfo config, DownloadCallback listener) {
        this.task = task;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String saveFilePath = task.rootDir;
        File saveFile = new File(saveFilePath);
        // Deleting first removes files left by an earlier run; mkdir then creates only the last
        // path component, so rootDir's parent must already exist.
        if (saveFile.exists()) {
            FileHelper.deleteDir(saveFilePath);
        }
        saveFile.mkdir();
        String remoteUrl = config.url;
        StringBuilder saveFileName = new StringBuilder();
        saveFileName.append(task.rootDir).append("/downloading.zip");
        String tempFilePath = saveFileName.toString();
        DownloadCallback updateListener = listener;
        try {
            URL url = new URL(remoteUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();
            // Any status other than 200 throws before the file is opened, so nothing is written
            // and the catch below runs.
            if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned HTTP " + httpURLConnection.getResponseCode());
            }
            httpURLConnection.getContentLength();
            File tempFile = new File(tempFilePath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            try (InputStream input = httpURLConnection.getInputStream();
                 FileOutputStream output = new FileOutputStream(tempFile)) {
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                byte[] data = new byte[4096];
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    output.write(data, 0, count);
                }
                // Runs inside the try-with-resources, before the streams close; an exception
                // thrown from it also reaches the catch.
                updateListener.onDownloaded();
            }
        } catch (Throwable th) {
            Preconditions2.handleException(th);
            ((ResourceUpdater) updateListener.owner).downloading = false;
        }
    }
}
