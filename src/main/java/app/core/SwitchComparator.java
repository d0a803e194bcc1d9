/*
 * A comparator of Integer indices (mode 0) by the length of the names stored at those indices in
 * the target list, longest first.
 */
package app.core;

import java.util.ArrayList;
import java.util.Comparator;

public final class SwitchComparator implements Comparator {
    public final int mode;
    public final Object target;

    public SwitchComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Longer names sort first
        return ((GroupMember) ((ArrayList) this.target).get((Integer) obj2)).getName().length() - ((GroupMember) ((ArrayList) this.target).get((Integer) obj)).getName().length();
    }
}
