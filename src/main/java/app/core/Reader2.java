package app.core;

import com.google.zxing.ChecksumException;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Decodes a barcode from an image.
 */
public interface Reader2 {

    /**
     * Locates and decodes a barcode within an image, using the given hints.
     *
     * @param image image of barcode to decode
     * @param hints hints keyed by {@link DecodeHintType}
     * @return the decoded result
     * @throws NotFoundException if no barcode is found
     * @throws ChecksumException if the checksum check fails
     * @throws FormatException if the format is invalid
     */
    BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    /**
     * Resets any internal state so the reader can be reused.
     */
    void reset();

}
