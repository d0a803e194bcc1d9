/*
 * The chunk tags of a WebP file header ("RIFF" at 0, "WEBP" at 8, then "VP8 ", "VP8L" or
 * "VP8X" at 12) and matchesAt, which tests a tag at an offset. webpSupportRequired tells
 * whether the platform decoder lacks WebP, so a decoder of the app's own must take over: before
 * API 17 it does.
 */
package app.core;

import android.os.Build;

import java.nio.charset.StandardCharsets;

public final class WebpHeaders {
    public static final byte[] RIFF_HEADER = "RIFF".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] WEBP_HEADER = "WEBP".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] VP8_HEADER = "VP8 ".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] VP8L_HEADER = "VP8L".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] VP8X_HEADER = "VP8X".getBytes(StandardCharsets.US_ASCII);

    public static final boolean webpSupportRequired = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;

    /** Whether header holds pattern starting at offset. */
    public static boolean matchesAt(byte[] header, int offset, byte[] pattern) {
        if (header == null || pattern == null || offset < 0 || offset + pattern.length > header.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (header[offset + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }
}
