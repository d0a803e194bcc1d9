/*
 * Decodes one-dimensional UPC/EAN barcodes on a row by trying a set of format readers in turn. The
 * constructor chooses readers from the POSSIBLE_FORMATS hint. Decoding finds the start guard once,
 * then returns the first successful reader's result, turning a leading-zero EAN-13 into UPC-A when
 * that format is allowed.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Reader;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatOneDReader extends OneDimensionalReader {
    public final UpcEanReader[] readers;

    public MultiFormatOneDReader(Map<DecodeHintType, ?> hints) {
        // Absent hints, or hints naming none of the four formats, fall back to the default set:
        // EAN-13, EAN-8 and UpcReader(1).
        Collection<BarcodeFormat> possibleFormats = hints == null ? null : (Collection)hints.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList<UpcEanReader> readers = new ArrayList<UpcEanReader>();
        if (possibleFormats != null) {
            // UPC-A gets its own UpcReader(0) only when EAN-13 is not requested. With EAN-13
            // present, UPC-A results come from the EAN-13 rewrite in decode.
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new EAN13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcReader(0));
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new EAN8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcReader(1));
            }
        }
        if (readers.isEmpty()) {
            readers.add(new EAN13Reader());

            readers.add(new EAN8Reader());
            readers.add(new UpcReader(1));
        }
        this.readers = readers.toArray(new UpcEanReader[readers.size()]);
    }

    @Override
    public final Result decode(int rowNumber, BitArrayInput row, Map<DecodeHintType, ?> hints) throws NotFoundException {
        // The guard pattern is searched once and shared by all readers; if that search throws, no
        // reader is tried.
        int[] startGuardPattern = UpcEanReader.findStartGuardPattern(row);
        UpcEanReader[] readers = this.readers;
        int count = readers.length;
        int i = 0;
        while (i < count) {
            try {
                Result result = readers[i].decodeRow(rowNumber, row, startGuardPattern, hints);
                // An EAN-13 code starting with 0 is reported as UPC-A when that format is allowed
                boolean ean13MayBeUPCA = result.format == BarcodeFormat.EAN_13 && result.text.charAt(0) == '0';
                // Absent hints count as allowing UPC-A. Example: EAN-13 text "0123456789012" comes
                // back as UPC-A "123456789012" with the same raw bytes, points and metadata.
                Collection<BarcodeFormat> possibleFormats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);
                if (ean13MayBeUPCA && canReturnUPCA) {
                    Result result2 = new Result(result.text.substring(1), result.rawBytes, result.resultPoints, BarcodeFormat.UPC_A);
                    if (result.resultMetadata != null) {
                        result2.resultMetadata = result.resultMetadata;
                    }
                    return result2;
                }
                return result;
            } catch (ReaderException e) {
                i++;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public final void reset() {
        UpcEanReader[] readers = this.readers;
        int count = readers.length;
        for (int i = 0; i < count; i++) {
            readers[i].getClass();
        }
    }
}
