/*
 * A contract for encoding data into a buffered output stream that reports the outcome as a
 * boolean, plus an identifier from getId.
 */
package app.core;

import java.io.BufferedOutputStream;

/**
 * Encodes data to an output stream.
 */
public interface StreamEncoder<T> {
  boolean encodeTo(Object data, BufferedOutputStream os);

  String getId();
}
