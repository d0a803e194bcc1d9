/*
 * Orders the search hits of the phone contact list as MobileUserComparator orders their contacts:
 * the most often contacted first, ties in their order.
 */
package app.core;

import java.util.Comparator;

public final class ContactTimesComparator implements Comparator<SearchHighLight> {

    @Override
    public int compare(SearchHighLight left, SearchHighLight right) {
        return Integer.compare(right.timesContacted, left.timesContacted);
    }
}
