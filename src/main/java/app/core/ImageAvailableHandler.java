package app.core;

import android.media.ImageReader;

import java.util.concurrent.Executor;

/**
 * Bridges ImageReader's callback to a given executor. Each image-available event queues a new
 * ImageAvailableTask carrying the wrapped source and callback, so the callback runs on the
 * executor rather than on the reader's thread.
 */
public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
    public final Executor executor;
    public final ImageReaderWrapper source;
    public final ImageReaderProxy.OnImageAvailableListener callback;

    public ImageAvailableHandler(ImageReaderWrapper source, Executor executor, ImageReaderProxy.OnImageAvailableListener callback) {
        this.source = source;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // The ImageReader argument is not used; the task works from the stored wrapper instead.
        ImageAvailableTask task = new ImageAvailableTask(0,this.source,this.callback);
        this.executor.execute(task);
    }
}
