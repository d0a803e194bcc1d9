/*
 * Abstract reader and writer for values of type T, each able to throw IOException.
 */
package app.core;

import java.io.IOException;

public abstract class cx4<T> {
    public abstract T a(c82 reader) throws IOException;

    public abstract void b(h82 writer, T value) throws IOException;
}
