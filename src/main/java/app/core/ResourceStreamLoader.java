/*
 * Loads InputStreams for integer resource ids through the ResourceIdLoader base. It wraps the
 * Uri-to-InputStream loader from the registry, and the nested factory builds it with the context
 * and registry it is given.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceStreamLoader extends ResourceIdLoader<InputStream> {
    public ResourceStreamLoader(Context context, ModelLoader<Uri, InputStream> modelLoader) {
        super(context, modelLoader);
    }

    public static final class Factory implements ModelLoaderFactory<Integer, InputStream> {
        @Override
        public final ModelLoader<Integer, InputStream> build(Context glideContext, ModelLoaderRegistry modelLoaderRegistry) {
            return new ResourceStreamLoader(glideContext, modelLoaderRegistry.getLoader(Uri.class, InputStream.class));
        }

    }
}
