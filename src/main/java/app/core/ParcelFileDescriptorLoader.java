/*
 * Loads a ParcelFileDescriptor for an Integer model by handing the work to a Uri loader through
 * ResourceIdLoader.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class ParcelFileDescriptorLoader extends ResourceIdLoader<ParcelFileDescriptor> {

    /**
     * Builds a {@link ParcelFileDescriptorLoader} on top of the registry's
     * {@link android.net.Uri} loader.
     */
    public static final class ParcelFileDescriptorLoaderFactory implements ModelLoaderFactory2<Integer, ParcelFileDescriptor> {
        @Override
        public final ModelLoader2<Integer, ParcelFileDescriptor> build(Context context, LoaderFactoryRegistry factories) {
            // The Uri loader is fetched from the registry each time build runs, so every new
            // loader uses whatever the registry holds at that moment.
            return new ParcelFileDescriptorLoader(context, factories.getLoader(Uri.class, ParcelFileDescriptor.class));
        }
    }

   public ParcelFileDescriptorLoader(Context context, ModelLoader2 uriLoader) {
      super(context, uriLoader);
   }
}
