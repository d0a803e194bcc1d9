/*
 * Callback reporting that a file is ready, removed, or failed.
 */
package app.core;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
    void onFileRemoved(File file);

    void onFileError(File file);
}
