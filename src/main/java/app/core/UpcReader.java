/*
 * ZXing one-dimensional reader for UPC barcodes, in a variant chosen at construction. Variant 0
 * delegates to an EAN-13 reader and strips the leading zero from its result. Variant 1 decodes
 * UPC-E itself: decodeMiddle reads six digits and derives the number system and check digit from
 * their parity. decodeEnd finds the six-module end guard, and checkChecksum expands the code to
 * UPC-A form before verifying it. The UPC-E counter array in state is reset and reused on every
 * row.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;
import com.google.zxing.oned.EAN13Reader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public final class UpcReader extends UPCEANReader {

    /**
     * UPC-E end guard of six single-module elements, searched right after the digits.
     */
    public static final int[] GUARD_PATTERN = {1, 1, 1, 1, 1, 1};

    /**
     * UPC-E parity masks, read by determineNumSysAndCheckDigit. The outer index is the number
     * system (0 or 1) and the inner index is the check digit. Each mask has one bit per digit,
     * with the first digit in the top bit, set where that digit was G-coded. For example, 56 is
     * binary 111000. Matching entries in the two rows add up to 63, so each is the six-bit
     * complement of the other.
     */
    public static final int[][] UPCE_PARITY_PATTERNS = {
            {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
            {7, 11, 13, 14, 19, 25, 28, 21, 22, 26},
    };

    // 0 reads UPC-A through an EAN-13 reader, 1 reads UPC-E
    public final int variant;
    // EAN-13 reader for UPC-A, digit counters for UPC-E
    public final Object state;

    /**
     * Variant 1 gets a four-slot counter array for decodeDigit; other values get an EAN-13 reader.
     */
    public UpcReader(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                state = new int[4];
                return;
            default:
                state = new EAN13Reader();
                return;
        }
    }

    // a UPC-A code is an EAN-13 code with a leading zero
    public static Result maybeReturnResult(Result result) throws FormatException {
        // Only an EAN-13 result starting with 0 counts as UPC-A. For example, "0012345678905"
        // becomes "012345678905", and any other first digit raises a format error. Raw bytes are
        // dropped and the result points are kept.
        String text = result.text;
        if (text.charAt(0) != '0') {
            throw FormatException.a();
        }
        return new Result(text.substring(1), null, result.resultPoints, BarcodeFormat.UPC_A);
    }

    @Override
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException, FormatException {
        // Variant 0 decodes through the EAN-13 reader and converts. Other variants use
        // UPCEANReader's own decoding, which relies on the UPC-E overrides below.
        switch (variant) {
            case 0:
                return maybeReturnResult(((EAN13Reader) state).decode(image, hints));
            default:
                return super.decode(image, hints);
        }
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map hints)
            throws NotFoundException, FormatException, ChecksumException {
        switch (variant) {
            case 0:
                return maybeReturnResult(((EAN13Reader) state).decodeRow(rowNumber, row, hints));
            default:
                return super.decodeRow(rowNumber, row, hints);
        }
    }

    @Override
    public boolean checkChecksum(String str) throws FormatException {
        // UPC-E is expanded to its UPC-A form before the standard check. Other variants check the
        // string as given.
        if(variant != 1){
            return super.checkChecksum(str);
        }
        char[] tempStr = new char[6];
        // Copies the six data digits that follow the number-system digit. The last of them selects
        // the expansion rule.
        str.getChars(1, 7, tempStr, 0);
        StringBuilder resultBuffer = new StringBuilder(12);
        resultBuffer.append(str.charAt(0));
        char lastChar = tempStr[5];
        // Example: "01234565" has digits 123456 ending in 6, so the default case builds 0 12345
        // 0000 6, and check digit 5 makes "012345000065". Digits 123450 take the first case
        // instead and give 0 12 0 0000 345.
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                resultBuffer.append(tempStr, 0, 2);
                resultBuffer.append(lastChar);
                resultBuffer.append("0000");
                resultBuffer.append(tempStr, 2, 3);
                break;
            case '3':
                resultBuffer.append(tempStr, 0, 3);
                resultBuffer.append("00000");
                resultBuffer.append(tempStr, 3, 2);
                break;
            case '4':
                resultBuffer.append(tempStr, 0, 4);
                resultBuffer.append("00000");
                resultBuffer.append(tempStr[4]);
                break;
            default:
                resultBuffer.append(tempStr, 0, 5);
                resultBuffer.append("0000");
                resultBuffer.append(lastChar);
                break;
        }
        // The check digit is appended only when an eighth character exists.
        if(str.length() >= 8){
            resultBuffer.append(str.charAt(7));
        }

        return checkStandardUPCEANChecksum(resultBuffer.toString());
    }

    @Override
    public int[] decodeEnd(BitArray row, int rowOffset) throws NotFoundException {
        if (variant != 1) {
            return super.decodeEnd(row, rowOffset);
        }
        // The guard search starts on a white module at the end of the digits. The scratch counter
        // array is allocated on each call.
        return findGuardPattern(row, rowOffset, true, GUARD_PATTERN, new int[6]);
    }

    @Override
    public final int decodeMiddle(BitArray row, int[] startGuardRange, StringBuilder result) throws NotFoundException {
        // Variant 0 hands the middle section to the EAN-13 reader unchanged.
        if (variant == 0) {
            return ((EAN13Reader) state).decodeMiddle(row, startGuardRange, result);
        }
        int counters[] = (int[]) state;
        // The shared counters are reset before this row is read.
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startGuardRange[1];

        int lgPatternFound = 0;

        // Reads up to six digits, stopping early if the row runs out. The summed counter widths of
        // each digit move the offset past it.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
            // Matches 0 to 9 are L-coded and 10 to 19 G-coded, so bestMatch % 10 is the digit: 13
            // gives '3'.
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 5-x, so G on digits 0, 1 and 2 only gives 32+16+8 = 56.
                lgPatternFound |= 1 << (5 - x);
            }
        }

        // Prepends the number-system digit and appends the check digit taken from the parity mask.
        determineNumSysAndCheckDigit(result, lgPatternFound);

        return rowOffset;
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, int[] startGuardRange, Map hints)
            throws NotFoundException, FormatException, ChecksumException {
        switch (variant) {
            // Same split as the other decodeRow overload, with the start guard already located.
            case 0:
                return maybeReturnResult(((EAN13Reader) state).decodeRow(rowNumber, row, startGuardRange, hints));
            default:
                return super.decodeRow(rowNumber, row, startGuardRange, hints);
        }
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        // Variant 0 reports UPC_A and every other value reports UPC_E.
        switch (variant) {
            case 0:
                return BarcodeFormat.UPC_A;
            default:
                return BarcodeFormat.UPC_E;
        }
    }

    private static void determineNumSysAndCheckDigit(StringBuilder resultString, int lgPatternFound)
            throws NotFoundException {

        // Number system 0 is searched before 1, and the first equal mask supplies both digits. For
        // example, mask 7 matches row 1, index 0, giving number system 1 and check digit 0.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == UPCE_PARITY_PATTERNS[numSys][d]) {
                    resultString.insert(0, (char) ('0' + numSys));
                    resultString.append((char) ('0' + d));
                    return;
                }
            }
        }
        // A parity mix found in neither row is reported as not found.
        throw NotFoundException.getNotFoundInstance();
    }

}
