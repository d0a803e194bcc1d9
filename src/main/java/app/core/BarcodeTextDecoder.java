/*
 * Produces text by handing an empty builder and the constant 5 to the inherited general decoder
 * and returning its result.
 */
package app.core;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class BarcodeTextDecoder extends ExpandedDecoder {
    public BarcodeTextDecoder(InformationBits information) {
        super(information);
    }

    @Override
    public final String decodeText() throws NotFoundException, FormatException {
        // A new builder is made on each call, so repeated calls do not accumulate text.
        StringBuilder result = new StringBuilder();
        return generalDecoder.decodeAllCodes(result, 5);
    }
}
