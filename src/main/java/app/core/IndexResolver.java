/*
 * Implements IndexStrategy with a next-index rule and a factory that builds ListFilterState
 * objects from a max count.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class IndexResolver implements IndexStrategy {

    public static final class Holder {
    }

    @Override // app.core.IndexStrategy
    public final int findNextIndex(int last) {
        int index;
        List list = Collections.EMPTY_LIST;
        // The list here is Collections.EMPTY_LIST, so the result is last + 1. For example, last 4
        // returns 5, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        if (list == null || list.isEmpty()) {
            index = last + 1;
        } else {
            index = Integer.MAX_VALUE;
            int i = 0;
            while (true) {
                if (i < list.size()) {
                    if (((Integer) list.get(i)).intValue() > last) {
                        index = ((Integer) list.get(i)).intValue();
                        break;
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
        }
        return index;
    }

    @Override // app.core.IndexStrategy
    public final ListFilterState createState(int maxCount) {
        // A negative maxCount gives an unchecked state and zero or above a checked one. Every
        // state starts invisible.
        boolean checked = maxCount >= 0;
        ListFilterState state = new ListFilterState();
        state.checked = checked;
        state.maxCount = maxCount;
        state.visible = false;
        return state;
    }
}
