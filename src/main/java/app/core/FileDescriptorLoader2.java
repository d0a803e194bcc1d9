/*
 * Opens a content URI read-only through the ContentResolver and returns its ParcelFileDescriptor;
 * close releases that same descriptor, so the resource passed to close must be one that
 * openResource returned.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader2 extends UriResourceFetcher {
    @Override
    public final void close(Object resource) throws IOException {
        ((ParcelFileDescriptor) resource).close();
    }

    @Override
    public final Object openResource(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        return resolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }

    public FileDescriptorLoader2(Context context, Uri uri) {
        super(context, uri);
    }
}
