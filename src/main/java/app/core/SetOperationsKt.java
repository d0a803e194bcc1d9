/*
 * Set subtraction helpers that leave the receiver untouched and keep its iteration order.
 * minusElement copies every element except the first one equal to the given object. minus drops
 * every element found in the given elements. It first turns a non-collection iterable into a
 * collection, then picks a strategy by the argument's type.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperationsKt {
    public static LinkedHashSet minusElement(Set set, Object obj) {
        Preconditions.checkNotNullParameter(set, "<this>");
        // Presized from the receiver's size, so the copy needs no rehashing while it is filled.
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(set.size()));
        boolean found = false;
        for (Object element : set) {
            boolean keep = true;
            // only the first matching element is left out
            if (!found && Preconditions.areEqual(element, obj)) {
                found = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(element);
            }
        }
        return linkedHashSet;
    }

    public static Set minus(Set set, Iterable iterable) {
        Collection collection;
        Preconditions.checkNotNullParameter(set, "<this>");
        Preconditions.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            collection = (Collection) iterable;
        } else {
            collection = kotlin.collections.CollectionsKt.toList(iterable);
        }
        if (collection.isEmpty()) {
            return kotlin.collections.CollectionsKt.toSet(set);
        }
        // A Set argument gives fast contains lookups, so each receiver element is tested directly.
        if (collection instanceof Set) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Object element : set) {
                if (!collection.contains(element)) {
                    linkedHashSet.add(element);
                }
            }
            return linkedHashSet;
        }
        // Other collections are removed in bulk from a copy. For example, {1,2,3} minus the list
        // [2,2] gives {1,3}.
        LinkedHashSet linkedHashSet2 = new LinkedHashSet(set);
        linkedHashSet2.removeAll(collection);
        return linkedHashSet2;
    }
}
