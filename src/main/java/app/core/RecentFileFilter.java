/*
 * Accepts regular files last modified at or after the cutoff time (milliseconds since the epoch),
 * as FeedbackLogHelper picks the SDK logs of the last days.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

public final class RecentFileFilter implements FileFilter {
    private final long cutoff;

    public RecentFileFilter(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.lastModified() >= cutoff;
    }
}
