/*
 * Takes the next image from the reader proxy and starts analysis on it. Once the analysis future
 * completes, a callback holding that image runs on a direct executor.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraImageProxyHandler extends ImageAnalyzerBase {

    @Override
    public final androidx.camera.core.m acquireImage(ImageReaderProxy imageReaderProxy) {
        return imageReaderProxy.acquireNextImage();
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void onValidImageAvailable(androidx.camera.core.m image) {
        ListenableFuture future = analyzeImage(image);
        ImageCloseCallback imageCloseCallback = new ImageCloseCallback(image);
        java.util.concurrent.Executor executor = MainExecutor.directExecutor();
        future.addListener(new Futures.CallbackRunnable<>(future, imageCloseCallback), executor);
    }
}
