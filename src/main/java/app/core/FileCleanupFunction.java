/*
 * Step of RXMessageManager.deleteAll's cleanup: deletes one file (directories are reached after
 * their contents) and answers whether it is gone.
 */
package app.core;

import java.io.File;

import io.reactivex.functions.Function;

public final class FileCleanupFunction implements Function<File, Boolean> {
    final RXMessageManager manager;

    public FileCleanupFunction(RXMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public Boolean apply(File file) {
        return file.delete() || !file.exists();
    }
}
