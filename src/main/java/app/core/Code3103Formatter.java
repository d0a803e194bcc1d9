/*
 * Decoder variant that labels its output with (3103) and passes each value through unchanged, so
 * mapValue(250) returns 250.
 */
package app.core;

public final class Code3103Formatter extends Expanded60Decoder {

    public Code3103Formatter(BitArrayInput bitArrayInput) {
        super(bitArrayInput);
    }

    @Override
    public final void appendCode(StringBuilder sb, int i) {
        sb.append("(3103)");
    }

    @Override
    public final int mapValue(int i) {
        return i;
    }
}
