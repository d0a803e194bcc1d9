/*
 * Small value type wrapping an int, with five shared constants. Equality and hashing use only the
 * wrapped value, so new ValueEnum(2) equals TWO.
 */
package app.core;

import java.util.Arrays;

public final class ValueEnum {
    public static final ValueEnum ZERO = new ValueEnum(0);
    public static final ValueEnum ONE = new ValueEnum(1);
    public static final ValueEnum TWO = new ValueEnum(2);
    public static final ValueEnum THREE = new ValueEnum(3);
    public static final ValueEnum FOUR = new ValueEnum(4);

    public final int value;

    public ValueEnum(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ValueEnum.class == obj.getClass() && this.value == ((ValueEnum) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + value, so value 2 hashes to 33.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value)});
    }
}
