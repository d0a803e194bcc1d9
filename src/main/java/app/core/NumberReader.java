/*
 * Contract for reading one Number through a c82, propagating IOException.
 */
package app.core;

import java.io.IOException;

import app.core.c82;

public interface NumberReader {
    Number readNumber(c82 reader) throws IOException;
}
