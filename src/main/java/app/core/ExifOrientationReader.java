/*
 * Reads the EXIF orientation value from a TIFF-structured byte stream. It checks the 8-byte header
 * for byte order and the first directory offset, skips to that directory, scans its 12-byte
 * entries for the orientation tag and returns that entry's value. A budget of remaining bytes,
 * starting from length, is reduced by every read and skip so the scan stops at the data's end. Any
 * failure yields 0 rather than an exception, except I/O errors from the stream.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationReader {
    public static final ExifOrientationReader INSTANCE = new ExifOrientationReader();
    /**
     * Passed to LogUtil.logError as the source of the header and offset errors.
     */
    public static final Class<?> TAG = ExifOrientationReader.class;

    public static int getExifOrientation(InputStream inputStream, int length) throws IOException {
        Class<?> clazz = TAG;
        int remaining;
        boolean littleEndian;
        int firstIfdOffset;
        if (length > 8) {
            int byteOrder = ConfigKeys.readIntOfSize(inputStream, 4, false);
            // "II*\0" (little-endian) or "MM\0*" (big-endian) TIFF header
            if (byteOrder == 1229531648 || byteOrder == 1296891946) {
                if (byteOrder == 1229531648) {
                    littleEndian = true;
                } else {
                    littleEndian = false;
                }

                firstIfdOffset = ConfigKeys.readIntOfSize(inputStream, 4, littleEndian);
                remaining = length - 8;
                // The offset counts from the start of the TIFF data, so it must be at least 8
                // (past the header) and must land within length. Setting remaining to 0 makes the
                // code below return 0.
                if (firstIfdOffset < 8 || firstIfdOffset - 8 > remaining) {
                    LogUtil.logError(clazz, "Invalid offset");
                    remaining = 0;
                }
            } else {
                LogUtil.logError(clazz, "Invalid TIFF header");
                remaining = 0;
                littleEndian = false;
                firstIfdOffset = 0;
            }
        } else {
            remaining = 0;
            littleEndian = false;
            firstIfdOffset = 0;
        }

        // With offset 8 nothing is skipped. With length 100 and offset 20, 12 bytes are skipped
        // and 80 remain.
        int bytesToSkip = firstIfdOffset - 8;
        if (remaining != 0 && bytesToSkip <= remaining) {
            inputStream.skip(bytesToSkip);
            remaining -= bytesToSkip;
            int entryRemaining;
            search: {
                // 14 bytes cover the 2-byte entry count plus one full 12-byte entry.
                if (remaining >= 14) {
                    int numEntries = ConfigKeys.readIntOfSize(inputStream, 2, littleEndian);
                    remaining -= 2;
                    // Each non-matching entry consumes its 2-byte tag plus the 10 skipped bytes,
                    // which is 12 in total.
                    while (numEntries-- > 0 && remaining >= 12) {
                        int tag = ConfigKeys.readIntOfSize(inputStream, 2, littleEndian);
                        entryRemaining = remaining - 2;
                        // 274 is the orientation tag
                        if (tag == 274) {
                            break search;
                        }

                        inputStream.skip(10L);
                        remaining -= 12;
                    }
                }

                // Runs only when no entry matched, because break search jumps past it. A zero
                // budget then fails the check below.
                entryRemaining = 0;
            }

            // the orientation entry must be a single SHORT value
            if (entryRemaining >= 10
                    && ConfigKeys.readIntOfSize(inputStream, 2, littleEndian) == 3
                    && ConfigKeys.readIntOfSize(inputStream, 4, littleEndian) == 1) {
                return ConfigKeys.readIntOfSize(inputStream, 2, littleEndian);
            }
        }
        // Also the result for length of 8 bytes or less, a bad header, a bad offset or a missing
        // tag.
        return 0;
    }
}
