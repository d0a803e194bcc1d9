/*
 * Comparator over raw Objects that casts both arguments to File, so a non-File argument throws
 * ClassCastException.
 */
package app.core;

import java.io.File;
import java.util.Comparator;

// Orders files by last modification time, newest first
public final class FileModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Comparing obj2 to obj reverses natural order: times 200 and 100 give a positive result,
        // which places the file modified at 200 first.
        return ((Long) ((File) obj2).lastModified()).compareTo((Long) ((File) obj).lastModified());
    }
}
