/*
 * Builds a Bitmap request from a DualLoaderRequest. The constructor computes a load path from the
 * stream and file-descriptor loaders and passes it, with the request's context, model class,
 * registry, tracker and lifecycle, to the base builder. It then copies the request's display and
 * caching settings and keeps both loaders.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class BitmapRequestBuilder<ModelType>
  extends GenericRequestBuilder<ModelType, Bitmap>
{
  public final ModelLoader2<ModelType, ParcelFileDescriptor> fileDescriptorLoader;
  public final ModelLoader2<ModelType, InputStream> streamLoader;
  
  public BitmapRequestBuilder(DualLoaderRequest request, ModelLoader2 streamLoader, ModelLoader2 fileDescriptorLoader)
  {
    // The load path comes from a static helper because it must exist before super runs, when no
    // instance field can be used yet.
    super(request.context, request.modelClass, buildLoadPath(request.registry, streamLoader, fileDescriptorLoader), Bitmap.class, request.registry, request.requestTracker, request.lifecycle);
    placeholder = request.placeholder;
    errorPlaceholder = request.errorPlaceholder;
    animation = request.animation;
    priority = request.priority;
    cacheStrategy = request.cacheStrategy;
    ArrayDeque queue = cn.welritro.glide.load.resource.bitmap.a.a;
    RequestDefaults defaults = request.registry.defaults;
    this.streamLoader = streamLoader;
    this.fileDescriptorLoader = fileDescriptorLoader;
  }
  
  // The load path is only built when at least one model loader is given
  private static DataLoadPath buildLoadPath(LoaderRegistry registry, ModelLoader2 streamLoader, ModelLoader2 fileDescriptorLoader)
  {
    if ((streamLoader != null) || (fileDescriptorLoader != null))
    {
      DataLoadProvider provider = registry.findLoadProvider(Bitmap.class, Bitmap.class);
      ResourceConverter converter = registry.findConverter(InputStreamHolder.class, Bitmap.class);
      ModelLoaderPair pair = new ModelLoaderPair(streamLoader, fileDescriptorLoader);
      // Pairs both loaders, either of which may be null, with the Bitmap-to-Bitmap provider and
      // the InputStreamHolder-to-Bitmap converter from the registry.
      return new DataLoadPath(pair, provider, converter);
    }
    return null;
  }
}
