/*
 * Loads ParcelFileDescriptors for File models by delegating to the registry's
 * Uri-to-ParcelFileDescriptor loader; the Factory builds one such loader on each build call.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public final class FileDescriptorLoader extends FileUrlModelLoader {
    public FileDescriptorLoader(ModelLoader2 uriLoader, int mode) {
        super(uriLoader, mode);
    }

    public static final class Factory implements LoaderFactory<File, ParcelFileDescriptor> {
        @Override
        public final ModelLoader2<File, ParcelFileDescriptor> build(Context context, ModelLoaderRegistry registry) {
            // The Uri loader is looked up on every build, so loaders registered later are picked
            // up by loaders built afterwards.
            return new FileDescriptorLoader(registry.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }
}
