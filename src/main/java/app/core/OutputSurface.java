/*
 * Value object that pairs a Surface with its Size and an image format int. equals and hashCode
 * both use all three fields, so instances compare and hash by value as map keys or set members.
 * The constructor rejects a null surface because equals and hashCode call methods on it.
 */
package app.core;

import android.util.Size;
import android.view.Surface;

public final class OutputSurface {
    public final Surface surface;
    public final Size size;
    public final int imageFormat;

    public OutputSurface(Surface surface, Size size, int imageFormat) {
        if (surface == null) {
            throw new NullPointerException("Null surface");
        }
        this.surface = surface;
        this.size = size;
        this.imageFormat = imageFormat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof OutputSurface) {
                OutputSurface outputSurface = (OutputSurface) obj;
                if (this.surface.equals(outputSurface.surface) && this.size.equals(outputSurface.size) && this.imageFormat == outputSurface.imageFormat) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the three hashes in field order with the prime 1000003, using xor and multiply, so
        // moving values between fields changes the result; int overflow simply wraps around.
        return ((((this.surface.hashCode() ^ 1000003) * 1000003) ^ this.size.hashCode()) * 1000003) ^ this.imageFormat;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OutputSurface{surface=");
        builder.append(this.surface);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", imageFormat=");
        return MiscUtils.appendCodeAndText(this.imageFormat, "}", builder);
    }
}
