/*
 * Puts the phone number area database (bss_mobile.db, shipped in the app's assets) into the
 * app's files, where the dial pad looks up where a number is from. Runs once, off the main
 * thread; gives true when the copy is complete. A missing asset fails the step, and the number
 * area simply stays unknown.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.functions.Function;

public final class DatabaseCopyCallable implements Function<Object, Object> {
    static final String ASSET = "bss_mobile.db";

    final ContactsPresenter presenter;
    final Context context;
    final File target;

    public DatabaseCopyCallable(ContactsPresenter presenter, Context context, File target) {
        this.presenter = presenter;
        this.context = context;
        this.target = target;
    }

    @Override
    public Object apply(Object ignored) throws Exception {
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = context.getAssets().open(ASSET);
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        // Renamed only when complete, so a half-written file never counts as copied.
        return partial.renameTo(target);
    }
}
