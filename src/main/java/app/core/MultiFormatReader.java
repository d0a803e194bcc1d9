/*
 * Decodes a barcode by trying a list of readers for particular formats in turn and returning the
 * first result. setHints rebuilds that list from the POSSIBLE_FORMATS and TRY_HARDER hints. decode
 * stores the hints and rebuilds the readers on every call, while decodeInternal reuses the readers
 * and hints last set, so setHints must run before decodeInternal is called on its own. reset
 * forwards to every reader in the current list.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.OneDReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements BarcodeReader {
    /**
     * Hints last passed to setHints; decodeInternal hands them unchanged to each reader.
     */
    public Map<DecodeHintType, ?> hints;
    public BarcodeReader[] readers;

    @Override
    public final BarcodeResult decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> hints) throws NotFoundException {
        this.setHints(hints);
        return this.decodeInternal(binaryBitmap);
    }

    public final BarcodeResult decodeInternal(BinaryBitmap binaryBitmap) throws NotFoundException {
        // Readers are tried in array order, so the order sets priority. A reader that throws
        // ReaderException is skipped and the next one is tried. If readers is null because
        // setHints never ran, or if every reader fails, NotFoundException.getNotFoundInstance() is thrown.
        BarcodeReader[] barcodeReaderArray = this.readers;
        if (barcodeReaderArray != null) {
            int n = barcodeReaderArray.length;
            int n2 = 0;
            while (n2 < n) {
                BarcodeReader barcodeReader = barcodeReaderArray[n2];
                try {
                    return barcodeReader.decode(binaryBitmap, this.hints);
                }
                catch (ReaderException readerException) {
                    ++n2;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public final void setHints(Map<DecodeHintType, ?> map) {
        boolean oneDFormat;
        this.hints = map;
        // TRY_HARDER only has to be present as a key; its value is never read.
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        // A null map means there is no format filter, which leads to the full default list further
        // down.
        Collection collection = map == null ? null : (Collection)map.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // True when any one-dimensional format is requested; a single OneDReader built with
            // the hints covers all of them.
            oneDFormat = collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.UPC_E) || collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.CODABAR) || collection.contains(BarcodeFormat.CODE_39) || collection.contains(BarcodeFormat.CODE_93) || collection.contains(BarcodeFormat.CODE_128) || collection.contains(BarcodeFormat.ITF) || collection.contains(BarcodeFormat.RSS_14) || collection.contains(BarcodeFormat.RSS_EXPANDED);
            // Without TRY_HARDER the 1D reader goes first, otherwise last
            if (oneDFormat && !tryHarder) {
                arrayList.add(new OneDReader(this.hints));
            }
            if (collection.contains(BarcodeFormat.QR_CODE)) {
                arrayList.add(new QrCodeReader());
            }
            if (collection.contains(BarcodeFormat.DATA_MATRIX)) {
                arrayList.add(new DataMatrixReader(0));
            }
            if (collection.contains(BarcodeFormat.AZTEC)) {
                arrayList.add(new AztecReader());
            }
            if (collection.contains(BarcodeFormat.PDF_417)) {
                arrayList.add(new Pdf417Reader());
            }
            if (collection.contains(BarcodeFormat.MAXICODE)) {
                arrayList.add(new DataMatrixReader(1));
            }
            if (oneDFormat && tryHarder) {
                arrayList.add(new OneDReader(this.hints));
            }
        } else {
            oneDFormat = false;
        }
        // Empty when there was no format collection, or when the collection named none of the
        // formats handled above. Both cases fall back to every reader, with the 1D reader placed
        // first or last depending on TRY_HARDER.
        if (arrayList.isEmpty()) {
            if (!tryHarder) {
                arrayList.add(new OneDReader(this.hints));
            }
            arrayList.add(new QrCodeReader());
            arrayList.add(new DataMatrixReader(0));
            arrayList.add(new AztecReader());
            arrayList.add(new Pdf417Reader());
            arrayList.add(new DataMatrixReader(1));
            if (tryHarder) {
                arrayList.add(new OneDReader(this.hints));
            }
        }
        // Replaces the whole array, so readers from an earlier call and their state are dropped.
        this.readers = (BarcodeReader[])arrayList.toArray(new BarcodeReader[arrayList.size()]);
    }

    @Override
    public final void reset() {
        BarcodeReader[] barcodeReaderArray = this.readers;
        if (barcodeReaderArray != null) {
            for (BarcodeReader barcodeReader : barcodeReaderArray) {
                barcodeReader.reset();
            }
        }
    }
}
