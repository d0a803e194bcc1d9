/*
 * Loads native libraries from the application's own native library directory through a
 * DirectSoLoader. prepare replaces that loader with one whose flags also have bit 1 set, and all
 * loads go to whichever loader is current.
 */
package app.core;

import android.content.Context;
import com.facebook.soloader.SoSource;
import android.os.StrictMode;

import java.io.File;
import java.io.IOException;

public final class AppSoSource extends SoSource implements SoLibrarySource {
    public final int flags;

    public DirectSoLoader soLoader;

    public AppSoSource(Context context, int flags) {
        this.flags = flags;
        this.soLoader = new DirectSoLoader(new File(context.getApplicationInfo().nativeLibraryDir), flags);
    }

    @Override
    public final int loadLibrary(String soName, int loadFlags, StrictMode.ThreadPolicy threadPolicy) throws IOException {
        return this.soLoader.loadLibrary(soName, loadFlags, threadPolicy);
    }

    @Override
    public final void verifyLibrary(int flags) throws IOException {
    }

    @Override
    public final SoSource prepare(Context context) {
        // The loader is rebuilt from the given context rather than the one passed to the
        // constructor.
        this.soLoader = new DirectSoLoader(new File(context.getApplicationInfo().nativeLibraryDir), this.flags | 1);
        return this;
    }

    @Override
    public final String getName() {
        return "ApplicationSoSource";
    }

    @Override
    public final String toString() {
        return "ApplicationSoSource[" + this.soLoader.toString() + "]";
    }
}
