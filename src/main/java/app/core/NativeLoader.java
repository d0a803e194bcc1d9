/*
 * Holds the one process-wide NativeLibraryLoader and forwards every library-load request to it.
 * init must run before any loadLibrary call, and both read the delegate under the class lock.
 */
package app.core;

public final class NativeLoader {

    public static NativeLibraryLoader delegate;

    public static void init(NativeLibraryLoader loader) {
        Class<NativeLoader> cls = NativeLoader.class;
        boolean initialized;
        synchronized (cls) {
            initialized = delegate != null;
        }
        // When a delegate is already set, init returns without changing it. The exception is
        // thrown only if another thread sets the delegate between the two locked sections.
        if (!initialized) {
            synchronized (cls) {
                if (delegate != null) {
                    String message = "Cannot re-initialize NativeLoader.";
                    throw new IllegalStateException(message);
                }
                delegate = loader;
            }
        }
    }

    public static boolean loadLibrary(String libraryName) {
        NativeLibraryLoader loader;
        Class<NativeLoader> cls = NativeLoader.class;
        synchronized (cls) {
            loader = delegate;
            if (loader == null) {
                String message = "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).";
                throw new IllegalStateException(message);
            }
        }
        // The load itself runs outside the lock, so a slow load does not block other callers.
        return loader.loadLibrary(libraryName);
    }
}
