/*
 * Describes a closeable image frame with size, format info, pixel format, a parent frame and
 * closed and encoded flags.
 */
package app.core;

import java.io.Closeable;

public interface ImageFrame extends Closeable, PlainMarkerInterface, ExtrasHolder {
    @Override
    void close();

    PlainMarkerInterface getParentFrame();

    int getWidth();

    int getHeight();

    FormatInfo getFormatInfo();

    boolean isClosed();

    boolean isEncoded();

    int getPixelFormat();
}
