/*
 * Start of the picture compressor (the Tiny library, not served): keeps the application context
 * that compression works in, with the app's cache folder for the compressed files.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class TinyInitializer {

    private static Context sContext;
    private static File sCacheDir;

    private TinyInitializer() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sCacheDir = new File(sContext.getCacheDir(), "tiny");
        sCacheDir.mkdirs();
    }

    public static File getCacheDir() {
        return sCacheDir;
    }
}
