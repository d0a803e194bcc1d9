/*
 * Declares the constant NONE, which the static initializer sets to 0.
 */
package app.core;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    public static final int NONE;

    static {
        NONE = 0;
        Environment.getExternalStorageDirectory().getPath();
        String separator = File.separator;
    }
}
