/*
 * The leading-byte signatures of the image formats that MimeTypeDetector recognises (JPEG, PNG,
 * GIF, BMP, ICO, AVIF and HEIF boxes, Android binary XML, DNG), and how many header bytes a
 * detector must read to test them all: headerSize, the longest signature window (an extended
 * WebP header needs 21 bytes).
 */
package app.core;

import java.nio.charset.StandardCharsets;

public final class ImageHeaderChecker {
    public static final byte[] JPEG_HEADER = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    public static final byte[] PNG_HEADER = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};
    public static final byte[] GIF87A_HEADER = ascii("GIF87a");
    public static final byte[] GIF89A_HEADER = ascii("GIF89a");
    public static final byte[] BMP_HEADER = ascii("BM");
    public static final byte[] ICO_HEADER = {0x00, 0x00, 0x01, 0x00};
    public static final byte[] AVIF_FTYP_BOX = ascii("ftyp");
    public static final byte[] AVIF_BRAND = ascii("avif");
    public static final byte[] HEIF_FTYP_BOX = ascii("ftyp");
    public static final byte[][] HEIF_BRANDS = {
            ascii("heic"), ascii("heix"), ascii("hevc"), ascii("hevx"), ascii("mif1"), ascii("msf1")
    };
    public static final byte[] BINARY_XML_HEADER = {0x03, 0x00, 0x08, 0x00};
    public static final byte[] DNG_HEADER_II = {0x49, 0x49, 0x2A, 0x00};
    public static final byte[] DNG_HEADER_MM = {0x4D, 0x4D, 0x00, 0x2A};
    public static final int DNG_HEADER_LENGTH = DNG_HEADER_II.length;

    /** Bytes a detector reads: enough for the longest test, the extended WebP header. */
    public final int headerSize = 21;

    static byte[] ascii(String value) {
        return value.getBytes(StandardCharsets.US_ASCII);
    }
}
