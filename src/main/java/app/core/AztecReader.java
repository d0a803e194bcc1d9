/*
 * Decodes an Aztec barcode from a binarized image. The detector locates the symbol, the ZXing
 * decoder reads it, and the text, raw bytes, corner points and optional metadata are packed into a
 * BarcodeResult. Detection and decoding run first on the image as is and, if either fails, again
 * on the mirrored image. No state is kept between calls, so reset has nothing to clear.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.DecoderResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

public final class AztecReader implements BarcodeReader {
    @Override
    public final BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        BarcodeResult result;
        DecoderResult decoderResult;
        NotFoundException exception;
        FormatException formatException;

        // One detector over the image's black matrix serves both passes.
        AztecDetector detector = new AztecDetector(image.getBlackMatrix());
        ResultPoint[] points = null;
        try {
            ArrayOperation detection = detector.detect(false);
            // Points are taken before decoding, so they stay set even if decoding then fails; the
            // mirrored pass overwrites them.
            points = (ResultPoint[]) detection.points;
            decoderResult = new Decoder().decode(detection);
            formatException = null;
            exception = null;
        } catch (NotFoundException e) {
            exception = e;
            decoderResult = null;
            formatException = null;
        } catch (FormatException e) {
            formatException = e;
            decoderResult = null;
            exception = null;
        }
        // Retry with the mirrored image before giving up
        if (decoderResult == null) {
            try {
                ArrayOperation detection = detector.detect(true);
                points = (ResultPoint[]) detection.points;
                decoderResult = new Decoder().decode(detection);
            } catch (NotFoundException ex) {
                // When both passes fail, the first pass's exception wins over the mirrored one,
                // e.g. NotFound on pass one and Format on pass two throws the NotFound.
                if (exception != null) {
                    throw exception;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw ex;
            } catch (FormatException ex2) {
                if (exception != null) {
                    throw exception;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw ex2;
            }
        }
        if (hints != null) {
            // If the hints carry a point callback, each located point is handed to it before the
            // result is built.
            ResultListener6 callback = (ResultListener6) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                for (ResultPoint point : points) {
                    callback.onResult(point);
                }
            }
        }
        String text = decoderResult.text;
        byte[] bytes = decoderResult.rawBytes;
        System.currentTimeMillis();
        BarcodeFormat format = BarcodeFormat.AZTEC;
        result = new BarcodeResult(text, bytes, points, format, 0);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        // Metadata entries are added only when the decoder produced them, so an absent key means
        // the decoder had no value.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public final void reset() {
    }

}
