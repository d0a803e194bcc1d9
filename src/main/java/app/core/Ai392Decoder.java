/*
 * Builds a bracketed string from an expanded-barcode payload: first the output of appendAi01 with
 * 8, then "(392", one value, ")", and finally the text from the generalDecoder call given 50.
 */
package app.core;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Ai392Decoder extends Ai01Decoder {
    @Override
    public final String decodeInformation() throws NotFoundException, FormatException {
        // When information.size is below 48, the decoder throws NotFoundException before building
        // anything.
        if (this.information.size < 48) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        appendAi01(sb, 8);
        com.google.zxing.oned.rss.expanded.decoders.a decoder = this.generalDecoder;
        int lastDigit = com.google.zxing.oned.rss.expanded.decoders.a.c(48, 2, decoder.a);
        sb.append("(392");
        // E.g. a value of 3 makes this part read "(3923)".
        sb.append(lastDigit);
        sb.append(')');
        sb.append(decoder.b(50, null).b);
        return sb.toString();
    }

    public Ai392Decoder(BitArrayInput bitArrayInput) {
        super(bitArrayInput);
    }
}
