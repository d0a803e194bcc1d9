/*
 * Step of RXMessageManager.deleteAll's cleanup: turns one media directory into the stream of the
 * files inside it (subdirectories included, walked depth first). A missing directory gives an
 * empty stream.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class DirectoryFilesFunction implements Function<File, ObservableSource<File>> {
    final RXMessageManager manager;

    public DirectoryFilesFunction(RXMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public ObservableSource<File> apply(File dir) {
        List<File> files = new ArrayList<>();
        collect(dir, files);
        return Observable.fromIterable(files);
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            }
            out.add(child);
        }
    }
}
