/*
 * Wraps a single non-null File as a resource whose value is the file itself, with a fixed size and
 * nothing to release.
 */
package app.core;

import java.io.File;
import com.bumptech.glide.load.engine.Resource;

/**
 * A resource wrapping a {@link File}.
 *
 * 文件资源
 *
 */
public final class FileResource implements Resource {
    public final File file;

    /**
     * Constructor taking the file that this resource wraps.
     *
     * @param file The file wrapped by this resource. cannot be null.
     */
    public FileResource(File file) {
        AppUtils.checkNotNullWithMessage(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Class<File> getResourceClass() {
        // Returns the File object's runtime class, cast to Class<File>.
        return (Class<File>) file.getClass();
    }

    @Override
    public Object get() {
        return file;
    }

    @Override
    public int getSize() {
        // Always 1, whatever the file's length on disk.
        return 1;
    }

    // 无需回收
    @Override
    public void recycle() {
        // Do nothing.
    }
}
