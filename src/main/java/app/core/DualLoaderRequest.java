/*
 * Configures a BaseModelRequest for a model that can be read either as an InputStream or as a
 * ParcelFileDescriptor, with BaseAnimatedDrawable as the result class. The constructor builds a
 * DataLoadPath from the two model loaders before the base constructor runs, then keeps both
 * loaders and the connectivity monitor factory in fields.
 */
package app.core;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class DualLoaderRequest<ModelType> extends BaseModelRequest<ModelType> {
    public final RequestManager.ConnectivityMonitorFactory loaderFactory;
    public final ModelLoader2<ModelType, InputStream> streamLoader;
    public final ModelLoader2<ModelType, ParcelFileDescriptor> fileDescriptorLoader;

    public DualLoaderRequest(Class<ModelType> cls, ModelLoader2<ModelType, InputStream> streamLoader, ModelLoader2<ModelType, ParcelFileDescriptor> fileDescriptorLoader, Context context, LoaderRegistry loaderRegistry, LoggerRegistry loggerRegistry, ResultListener8 resultListener, RequestManager.ConnectivityMonitorFactory factory) {
        super(context, cls, buildLoadPath(streamLoader, fileDescriptorLoader, loaderRegistry), BaseAnimatedDrawable.class, loaderRegistry, loggerRegistry, resultListener);
        // resourceCache is inherited; a new ResourceCache2 replaces it right after the base
        // constructor finishes.
        this.resourceCache = new ResourceCache2<>();
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
        loaderFactory = factory;
    }

    // No load path when neither loader is given.
    private static DataLoadPath buildLoadPath(ModelLoader2 streamLoader, ModelLoader2 fileDescriptorLoader, LoaderRegistry loaderRegistry) {
        if (streamLoader == null && fileDescriptorLoader == null) {
            return null;
        }
        // Both lookups go to the registry: the provider for ImageOrGifResource to
        // BaseAnimatedDrawable and the source for InputStreamHolder to ImageOrGifResource.
        DataLoadProvider loadProvider = loaderRegistry.getLoadProvider(ImageOrGifResource.class, BaseAnimatedDrawable.class);
        ResourceSource resourceSource = loaderRegistry.getResourceSource(InputStreamHolder.class, ImageOrGifResource.class);
        // Either loader may be null here as long as the other is not; both go into one
        // ModelLoaderPair.
        ModelLoaderPair modelLoaderPair = new ModelLoaderPair(streamLoader, fileDescriptorLoader);
        return new DataLoadPath(modelLoaderPair, loadProvider, resourceSource);
    }
}
