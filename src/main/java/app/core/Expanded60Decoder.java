/*
 * Requires an information buffer of exactly size 60, otherwise it throws the shared
 * NotFoundException instance. It builds the string from the inherited compressed GTIN helper
 * followed by the compressed weight helper.
 */
package app.core;

import com.google.zxing.NotFoundException;

public abstract class Expanded60Decoder extends AbstractNumericDecoder {
    @Override
    public final String decode() throws NotFoundException {
        if (this.information.size != 60) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        appendCompressedGtin(sb, 5);
        appendCompressedWeight(sb, 45, 15);
        return sb.toString();
    }

    public Expanded60Decoder(BitBuffer information) {
        super(information);
    }
}
