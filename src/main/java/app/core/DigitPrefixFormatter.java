/*
 * In this Expanded60Decoder variant, values of 10000 or more lose 10000 in stripSegmentOffset and
 * get the "(3203)" prefix in appendSegmentPrefix. Smaller values pass through unchanged and get
 * "(3202)". For example, 10005 becomes 5.
 */
package app.core;

public final class DigitPrefixFormatter extends Expanded60Decoder {

    public DigitPrefixFormatter(BitArrayInput information) {
        super(information);
    }

    @Override
    public final int stripSegmentOffset(int segNum) {
        return segNum >= 10000 ? segNum - 10000 : segNum;
    }

    @Override
    public final void appendSegmentPrefix(StringBuilder appending, int segmentType) {
        if (segmentType < 10000) {
            appending.append("(3202)");
        } else {
            appending.append("(3203)");
        }

    }
}
