/*
 * Contract for loading a native library by name, returning a boolean result.
 */
package app.core;

public interface NativeLibraryLoader {
    boolean loadLibrary(String libraryName);
}
