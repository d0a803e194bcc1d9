/*
 * Lets a file loader open files as ParcelFileDescriptor and close them again; getDataClass reports
 * that type.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelFileDescriptorAdapter implements FileDataLoader.FileDataOpener {
    @Override
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened. The caller holds the
        // descriptor until close.
        return ParcelFileDescriptor.open(file, 268435456);
    }
}
