package app.core;

// Character range starting at \u0001; it is empty when the last character is below 1.
public final class CharKey extends CharRangeBase {
    public static final int EMPTY;

    static {
        EMPTY = 0;
        new CharKey();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof CharKey) && ((Comparisons.compare(1, this.last) > 0 && Comparisons.compare(1, ((CharKey) obj).last) > 0) || this.last == ((CharKey) obj).last)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (Comparisons.compare(1, this.last) > 0) {
            return -1;
        }
        return 31 + this.last;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("\u0001..");
        sb.append(this.last);
        return sb.toString();
    }
}
