/*
 * Static guards that throw NullPointerException or IllegalArgumentException with the caller's
 * message, plus null-safe equality.
 */
package app.core;

import io.reactivex.functions.BiPredicate;

public final class ArgumentChecks {
    public static final NoOpFunction NO_OP = new NoOpFunction();

    public static boolean equalsNullSafe(Object x, Object y) {
        // Two nulls are equal through ==; a null x with non-null y is unequal without calling
        // equals.
        return x == y || (x != null && x.equals(y));
    }

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requirePositive(int value, String message) {
        // Zero is rejected as well as negatives.
        if (value <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
    }

    public static void requirePositive(long value, String message) {
        if (value <= 0L) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
    }

    public static final class NoOpFunction implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object x, Object y) {
            return equalsNullSafe(x, y);
        }
    }
}
