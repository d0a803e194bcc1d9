/*
 * Sits between a capture pipeline and a delegate processor. When a resolution is set it creates an
 * ImageReader of that size, gives its surface to the delegate as the output, and passes the size
 * to both the delegate and the callback. Output surfaces it receives are forwarded to the
 * callback. For each capture bundle it stores the image for the first camera id, then passes the
 * bundle to the delegate.
 */
package app.core;

import android.media.ImageReader;
import android.graphics.PostProcessor;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class CaptureSurfaceWrapper implements ImageBundleProcessor {
   public final ImageBundleProcessor delegate;
   public final PostProcessor callback;
   public final Executor executor;
   public final int maxImages;
   public ImageReaderWrapper imageReaderHolder;
   public ExifMetadataSource imageProxy;

   public CaptureSurfaceWrapper(
      ImageBundleProcessor delegate, int maxImages, PostProcessor callback, Executor executor
   ) {
      this.imageReaderHolder = null;
      this.imageProxy = null;
      this.delegate = delegate;
      this.callback = callback;
      this.executor = executor;
      this.maxImages = maxImages;
   }

   @Override
   public final void onCaptureBundle(CameraSource bundle) {
      // The bundle must already hold a finished future for its first id, and checkArgument fails
      // otherwise, so get() below does not block.
      Integer firstId = (Integer) bundle.getCameraIds().get(0);
      Future future = bundle.getCameraInfo(firstId);
      CommonUtils.checkArgument(future.isDone());

      try {
         this.imageProxy = ((androidx.camera.core.m)future.get()).q();
      } catch (ExecutionException | InterruptedException e) {
         throw new IllegalArgumentException("Can not successfully extract ImageProxy from the ImageProxyBundle.");
      }

      this.delegate.onCaptureBundle(bundle);
   }

   @Override
   public final void onOutputSurface(int format, Surface surface) {
      this.callback.onOutputSurface(format, surface);
   }

   @Override
   public final void onResolutionSet(Size size) {
      // maxImages caps how many images the reader holds at once. A new reader replaces the old one
      // on every resolution change.
      this.imageReaderHolder = new ImageReaderWrapper(
         ImageReader.newInstance(size.getWidth(), size.getHeight(), 35, this.maxImages)
      );
      Surface surface = this.imageReaderHolder.getSurface();
      this.delegate.onOutputSurface(35, surface);
      this.delegate.onResolutionSet(size);
      this.callback.onResolutionSet(size);
      // The listener is attached last, after the delegate and the callback have been given the
      // size.
      this.imageReaderHolder.setListener(new ViewCallbackDispatcher(this, 5), CollectionUtils2.getExecutor());
   }
}
