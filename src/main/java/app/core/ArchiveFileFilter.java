/*
 * Accepts the feedback log archives FeedbackLogHelper writes: regular files named
 * feedback_logs_<time>.zip.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

public final class ArchiveFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && name.startsWith("feedback_logs_") && name.endsWith(".zip");
    }
}
