package app.core;

/**
 * Value type for the float range 0.0..0.0: every instance equals every other, they all hash alike,
 * and they all print the same text.
 */
public final class ZeroFloatRange {

    @Override
    public final int hashCode() {
        // 0.0f has all-zero bits, so the hash is 0 * 31 + 0 = 0.
        int result = Float.hashCode(0.0f);
        result = result * 31;
        return result + Float.hashCode(0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ZeroFloatRange == false)
            return false;
        return true;
    }

    public String toString() {
        String result = "0.0..0.0";
        return result;
    }
}
