/*
 * Accepts only regular files longer than zero bytes, rejecting directories and empty files.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

public final class NonEmptyFileFilter implements FileFilter {
    public NonEmptyFileFilter() {
    }

    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.length() > 0;
    }
}
