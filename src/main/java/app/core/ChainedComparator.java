/*
 * Compares with a primary comparator and uses the secondary one only to break ties. Both
 * comparators are raw, so neither is type-checked.
 */
package app.core;

import java.util.Comparator;

public final class ChainedComparator implements Comparator<Object> {
    public final Comparator primary;
    public final Comparator secondary;

    public ChainedComparator(Comparator primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int compare(Object a, Object b) {
        int primaryResult = primary.compare(a, b);
        // Any non-zero primary result wins; for example, a primary of -1 is returned without
        // calling the secondary.
        if (primaryResult != 0) {
            return primaryResult;
        }
        return secondary.compare(a, b);
    }
}
