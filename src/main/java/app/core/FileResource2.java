/*
 * Wraps a non-null File as a RecyclableResource, handing out the file itself.
 */
package app.core;

import java.io.File;

public final class FileResource2 implements RecyclableResource {
    public FileResource2(File file) {
        if (file != null) {
            this.file = file;
            return;
        }
        throw new NullPointerException("Data must not be null");
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // Always reports size 1, whatever the file's length. recycle does nothing.
        return 1;
    }

    @Override
    public final void recycle() {
    }

    public final File file;
}
