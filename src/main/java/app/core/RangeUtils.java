/*
 * Integer range helpers: one clamps a value into a closed range, the other builds a half-open
 * range as an IntRange.
 */
package app.core;

public class RangeUtils {

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        }
        // An inverted range such as min 5, max 3 has no valid result, so this throws.
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    public static IntRange until(int from, int until) {
        // Computing until - 1 would overflow at Integer.MIN_VALUE, so that bound gives the empty
        // range; until(0, 5) gives 0..4 with step 1.
        if (until <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(from, until - 1, 1);
    }
}
