/*
 * Parses strings into Float or Integer and returns null instead of throwing when the text is not a
 * valid number.
 */
package app.core;

public class NumberParser extends AppBaseModel {

    public static Float parseFloatOrNull(String input) {
        try {
            // Text is parsed only after Kotlin's float syntax check accepts it; a
            // NumberFormatException from parsing still yields null.
            if (kotlin.text.StringsKt.toFloatOrNull(input) != null) {
                return Float.parseFloat(input);
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    public static Integer parseIntOrNull(String input) {
        // Empty text gives null; a null input throws from length().
        int length = input.length();
        if (length == 0) {
            return null;
        }
        char charAt = input.charAt(0);
        int result = 0;
        // accumulate as a negative number so that Integer.MIN_VALUE fits
        int limit = -2147483647;
        int i;
        boolean isNegative;
        // Characters below '0' include '-' and '+'. Any other such first character, or a sign on
        // its own, gives null.
        if (charAt < '0') {
            i = 1;
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else if (charAt != '+') {
                return null;
            } else {
                isNegative = false;
            }
        } else {
            i = 0;
            isNegative = false;
        }
        int limitBeforeMul = -59652323;
        while (i < length) {
            int digit = Character.digit((int) input.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // The first time result drops below the initial -59652323, the threshold narrows to
            // limit/10, which is -214748364. Being below that as well, or falling below it again
            // later, means the next multiply would overflow, so the method returns null.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            result *= 10;
            // Example: for 2147483648, result is -2147483640 after the multiply while limit+8 is
            // -2147483639, so null. For -2147483648 the limit is Integer.MIN_VALUE and the last
            // digit fits.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
            i++;
        }
        if (isNegative) {
            return result;
        }
        return -result;
    }
}
