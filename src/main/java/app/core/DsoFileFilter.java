/*
 * Accepts every file name except dso_state, dso_lock and dso_deps, which it hides.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;

public final class DsoFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String s) {
        return !s.equals("dso_state") && !s.equals("dso_lock") && !s.equals("dso_deps");
    }
}
