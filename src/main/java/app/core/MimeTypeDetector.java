/*
 * Identifies an image format from the leading bytes of a stream. A single detector is created
 * lazily and shared. detect reads up to its buffer size into a fresh array, then compares that
 * header against known signatures in a fixed order: WebP variants, JPEG, PNG, GIF, BMP, ICO, AVIF,
 * HEIF, binary XML and DNG. Every test first checks that enough bytes were actually read, so a
 * short stream can only match short signatures, and anything unmatched yields UNKNOWN.
 */
package app.core;

import com.facebook.common.internal.ByteStreams;
import kotlin.Lazy;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;

import java.io.IOException;
import java.io.InputStream;

import kotlin.LazyThreadSafetyMode;

public final class MimeTypeDetector {
    /**
     * Created on the first getValue under LazyThreadSafetyMode.SYNCHRONIZED, so concurrent first
     * calls share one MimeTypeDetector.
     */
    public static final Object detectorHolder = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectSupplier());
    public final ImageHeaderChecker sniffer = new ImageHeaderChecker();
    /**
     * The read buffer matches the checker's header size, which limits how many bytes any signature
     * test can see.
     */
    public final int bufferSize = sniffer.headerSize;

    public static final class Detector2 {
        /**
         * The stream must not be null. With mark support its position is left where it was;
         * otherwise the header bytes are consumed.
         */
        public static ImageFormat detect(InputStream is) throws IOException {
            MimeTypeDetector detector = (MimeTypeDetector) ((Lazy) detectorHolder).getValue();
            int bufferSize = detector.bufferSize;
            byte[] header = new byte[bufferSize];
            int length;
            // peek at the header without consuming it when the stream allows
            if (is.markSupported()) {
                try {
                    is.mark(bufferSize);
                    length = ByteStreams.read(is, header, 0, bufferSize);
                } finally {
                    // Resetting in finally restores the position even when the read throws.
                    is.reset();
                }
            } else {
                length = ByteStreams.read(is, header, 0, bufferSize);
            }

            ImageFormat format;
            // WebP needs at least 20 bytes, with the RIFF tag at offset 0 and the WEBP tag at
            // offset 8; the chunk tag at offset 12 then picks the subtype.
            if (length >= 20
                    && WebpHeaders.matchesAt(header, 0, WebpHeaders.RIFF_HEADER)
                    && WebpHeaders.matchesAt(header, 8, WebpHeaders.WEBP_HEADER)) {
                if (length < 20
                        || !WebpHeaders.matchesAt(header, 0, WebpHeaders.RIFF_HEADER)
                        || !WebpHeaders.matchesAt(header, 8, WebpHeaders.WEBP_HEADER)) {
                    throw new IllegalStateException("Check failed.");
                }
                if (WebpHeaders.matchesAt(header, 12, WebpHeaders.VP8_HEADER)) {
                    format = DefaultImageFormats.WEBP_SIMPLE;
                } else if (WebpHeaders.matchesAt(header, 12, WebpHeaders.VP8L_HEADER)) {
                    format = DefaultImageFormats.WEBP_LOSSLESS;
                } else if (length >= 21 && WebpHeaders.matchesAt(header, 12, WebpHeaders.VP8X_HEADER)) {
                    // For extended files the flag byte at index 20 is tested with 0x02 before
                    // 0x10, so a header with both bits set, such as 0x12, is reported as animated.
                    if (WebpHeaders.matchesAt(header, 12, WebpHeaders.VP8X_HEADER) && (header[20] & 2) == 2) {
                        format = DefaultImageFormats.WEBP_ANIMATED;
                    } else if (WebpHeaders.matchesAt(header, 12, WebpHeaders.VP8X_HEADER) && (header[20] & 0x10) == 16) {
                        format = DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA;
                    } else {
                        format = DefaultImageFormats.WEBP_EXTENDED;
                    }
                } else {
                    format = ImageFormat.UNKNOWN;
                }
            } else {
                if (length < 20) {
                    boolean webpSupportRequired = WebpHeaders.webpSupportRequired;
                }
                // Each length guard matches its signature's size, for example 3 for JPEG and 8 for
                // PNG, so a partial header never matches a longer signature.
                if (length >= 3 && ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.JPEG_HEADER)) {
                    format = DefaultImageFormats.JPEG;
                } else if (length >= 8 && ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.PNG_HEADER)) {
                    format = DefaultImageFormats.PNG;
                } else if (length >= 6
                        && (ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.GIF87A_HEADER)
                        || ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.GIF89A_HEADER))) {
                    format = DefaultImageFormats.GIF;
                } else if (length >= ImageHeaderChecker.BMP_HEADER.length
                        && ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.BMP_HEADER)) {
                    format = DefaultImageFormats.BMP;
                } else if (length >= ImageHeaderChecker.ICO_HEADER.length
                        && ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.ICO_HEADER)) {
                    format = DefaultImageFormats.ICO;
                } else {
                    boolean avif = false;
                    if (length >= 12) {
                        // big-endian size of the leading box
                        int boxSize;
                        if (header.length < 4) {
                            boxSize = -1;
                        } else {
                            // Bytes 00 00 00 1C combine to 28; a value below 8 rules out AVIF.
                            boxSize = (header[0] & 0xff) << 24 | (header[1] & 0xff) << 16 | (header[2] & 0xff) << 8 | header[3] & 0xff;
                        }
                        if (boxSize >= 8 && ImageFormatCheckerUtils.hasPatternAt(header, ImageHeaderChecker.AVIF_FTYP_BOX, 4)) {
                            avif = ImageFormatCheckerUtils.hasPatternAt(header, ImageHeaderChecker.AVIF_BRAND, 8);
                        }
                    }
                    if (avif) {
                        format = DefaultImageFormats.AVIF;
                    } else {
                        boolean heif = false;
                        // HEIF needs the box tag at offset 4 and any one of the listed brands at
                        // offset 8; the first brand that matches ends the loop.
                        if (length >= 12 && header[3] >= 8 && ImageFormatCheckerUtils.hasPatternAt(header, ImageHeaderChecker.HEIF_FTYP_BOX, 4)) {
                            for (byte[] brand : ImageHeaderChecker.HEIF_BRANDS) {
                                if (ImageFormatCheckerUtils.hasPatternAt(header, brand, 8)) {
                                    heif = true;
                                    break;
                                }
                            }
                        }
                        if (heif) {
                            format = DefaultImageFormats.HEIF;
                        } else if (length >= 4 && ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.BINARY_XML_HEADER)) {
                            format = DefaultImageFormats.BINARY_XML;
                        } else if (length >= ImageHeaderChecker.DNG_HEADER_LENGTH
                                && (ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.DNG_HEADER_II)
                                || ImageFormatCheckerUtils.startsWithPattern(header, ImageHeaderChecker.DNG_HEADER_MM))) {
                            format = DefaultImageFormats.DNG;
                        } else {
                            format = ImageFormat.UNKNOWN;
                        }
                    }
                }
            }
            // binary XML is reported as an unknown format
            if (Preconditions.areEqual(format, DefaultImageFormats.BINARY_XML)) {
                format = ImageFormat.UNKNOWN;
            }
            return format;
        }
    }
}
