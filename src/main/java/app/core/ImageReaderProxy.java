/*
 * Abstracts an image reader: images are taken with acquireLatestImage or acquireNextImage, and a
 * registered listener is told through the given executor when one is available.
 */
package app.core;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    androidx.camera.core.ImageProxy acquireLatestImage();

    androidx.camera.core.ImageProxy acquireNextImage();

    void clearCache();

    void close();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    int getWidth();

    void setOnImageAvailableListener(OnImageAvailableListener onImageAvailableListener, Executor executor);

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
