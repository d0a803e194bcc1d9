/*
 * Extends ValueSource2 with a per-index size lookup through getSizeAt.
 */
package app.core;

public interface SizedValueSource<T> extends ValueSource2<T> {
    int getSizeAt(int index);
}
