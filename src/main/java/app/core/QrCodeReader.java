/*
 * Decodes one QR code from a binary bitmap and wraps the text, raw bytes, points and metadata into
 * a BarcodeResult. With the PURE_BARCODE hint it skips detection, samples a module grid straight
 * from the black pixel bounds and returns no points. Otherwise the black matrix goes through the
 * detector and its points are kept. Both paths share one decoder created in the constructor.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

public final class QrCodeReader implements BarcodeReader {
    /**
     * Shared empty point array returned by every pure-barcode decode.
     */
    public static final ResultPoint[] NO_POINTS;
    public final com.google.zxing.qrcode.decoder.b decoder;

    static {
        NO_POINTS = new ResultPoint[0];
    }

    public QrCodeReader() {
        this.decoder = new com.google.zxing.qrcode.decoder.b();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final BarcodeResult decode(BinaryBitmap binaryBitmap, final Map<DecodeHintType, ?> map) throws
            NotFoundException, ChecksumException, FormatException {
        final com.google.zxing.qrcode.decoder.b decoder = this.decoder;
        DecoderResult decoderResult;
        ResultPoint[] array;
        if (map != null && map.containsKey(DecodeHintType.PURE_BARCODE)) {
            final BitMatrix image = binaryBitmap.getBlackMatrix();
            final int[] leftTopBlack = image.getTopLeftOnBit();
            final int width = image.width;
            final int[] rightBottomBlack = image.getBottomRightOnBit();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            final int height = image.height;
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            int transitions = 0;
            boolean inBlack = true;
            // walk the diagonal through the top-left finder pattern to measure the module size
            for (; x < width && y < height; x++, y++) {
                if (inBlack != image.get(x, y)) {
                    // Five colour changes cross the finder's dark, light, dark, light and dark
                    // bands, which span seven modules in the 1:1:3:1:1 ratio.
                    if (++transitions == 5) {
                        break;
                    }
                    inBlack ^= true;
                }
            }
            // Reaching an edge before five changes means no finder pattern was found.
            if (x == width || y == height) {
                throw NotFoundException.getNotFoundInstance();
            }
            final int left = leftTopBlack[0];
            // Example: a finder running from x = 10 to x = 52 gives 42 / 7 = 6 pixels per module.
            final float moduleSize = (x - left) / 7.0f;
            final int top = leftTopBlack[1];
            final int bottom = rightBottomBlack[1];
            int right = rightBottomBlack[0];
            if (left >= right || top >= bottom) {
                throw NotFoundException.getNotFoundInstance();
            }
            final int size = bottom - top;
            // A non-square box is squared up using the height, and the widened right edge must
            // still fit inside the image.
            if (size != right - left) {
                right = left + size;
                if (right >= width) {
                    throw NotFoundException.getNotFoundInstance();
                }
            }
            // Example: right - left + 1 = 126 at 6 pixels per module gives a 21 by 21 grid;
            // rounding that makes the two sides differ is rejected.
            final int matrixWidth = Math.round((right - left + 1) / moduleSize);
            final int matrixHeight = Math.round((size + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            if (matrixHeight != matrixWidth) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Samples are moved half a module inward so they hit module centres.
            final int nudge = (int) (moduleSize / 2.0f);
            int startY = top + nudge;
            int startX = left + nudge;
            // If the last column's sample would fall past the right edge, sampling is pulled back
            // by that overshoot, which may not exceed the half-module nudge.
            final int nudgedTooFarRight = (int) ((matrixWidth - 1) * moduleSize) + startX - right;
            if (nudgedTooFarRight > 0) {
                if (nudgedTooFarRight > nudge) {
                    throw NotFoundException.getNotFoundInstance();
                }
                startX -= nudgedTooFarRight;
            }
            final int nudgedTooFarDown = (int) ((matrixHeight - 1) * moduleSize) + startY - bottom;
            if (nudgedTooFarDown > 0) {
                if (nudgedTooFarDown > nudge) {
                    throw NotFoundException.getNotFoundInstance();
                }
                startY -= nudgedTooFarDown;
            }
            final BitMatrix bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
            for (int i = 0; i < matrixHeight; ++i) {
                // Module k is read at the start position plus k times the module size, truncated
                // to a pixel.
                final int rowOffset = (int) (i * moduleSize) + startY;
                for (int j = 0; j < matrixWidth; ++j) {
                    if (image.get((int) (j * moduleSize) + startX, rowOffset)) {
                        bitMatrix.set(j, i);
                    }
                }
            }
            decoderResult = decoder.b(bitMatrix, map);
            array = NO_POINTS;
        } else {
            // Otherwise the bit matrix and corner points come from the detector result's primary
            // and secondary values.
            final ValuePair detectorResult = new com.google.zxing.qrcode.detector.a(binaryBitmap.getBlackMatrix()).b(map);
            decoderResult = decoder.b((BitMatrix) detectorResult.primary, map);
            array = (ResultPoint[]) detectorResult.secondary;
        }
        final int f = decoderResult.structuredAppendParity;
        // A mirrored decode swaps the first and third points, which needs at least three points.
        if (decoderResult.other instanceof MirroredMetadata && array.length >= 3) {
            final ResultPoint point = array[0];
            array[0] = array[2];
            array[2] = point;
        }
        final BarcodeResult result = new BarcodeResult(decoderResult.text, decoderResult.rawBytes, array, BarcodeFormat.QR_CODE);
        final List c2 = decoderResult.byteSegments;
        if (c2 != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, c2);
        }
        final String d2 = decoderResult.ecLevel;
        if (d2 != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, d2);
        }
        // The structured-append sequence and parity are attached only together, and only when both
        // are zero or more.
        if (f >= 0) {
            final int g2 = decoderResult.structuredAppendSequenceNumber;
            if (g2 >= 0) {
                result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, g2);
                result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, f);
            }
        }
        return result;
    }
}
