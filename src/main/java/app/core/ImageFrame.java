/*
 * Describes a closeable image frame with size, format info, pixel format, a parent frame and
 * closed and encoded flags.
 */
package app.core;

import com.facebook.imagepipeline.image.QualityInfo;

import java.io.Closeable;

public interface ImageFrame extends Closeable, PlainMarkerInterface, ExtrasHolder {
    @Override
    void close();

    PlainMarkerInterface getParentFrame();

    int getWidth();

    int getHeight();

    QualityInfo getFormatInfo();

    boolean isClosed();

    boolean isEncoded();

    int getPixelFormat();
}
