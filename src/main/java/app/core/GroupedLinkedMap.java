/*
 * Keeps values grouped by key in a circular doubly linked list whose sentinel head links to itself
 * when empty. keyToValues loses a key when that key's group is unlinked. removeLast scans groups
 * from the tail back towards the head. It pops a value from the first non-empty group and discards
 * the empty groups it passes. toString walks the list the other way, from head to tail.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends ReusableKey, V> {

    public final HashMap keyToValues = new HashMap();

    /**
     * The sentinel has a null key and is never unlinked. Every loop stops when it comes back round
     * to it.
     */
    public final GroupedLinkedMap.Entry head = new GroupedLinkedMap.Entry();

    /**
     * Walks the groups backwards from the head and pops a value from the first non-empty one;
     * empty groups met on the way are unlinked and their keys released.
     */
    public final V removeLast() {
        GroupedLinkedMap.Entry head = this.head;

        // Entry does not override equals, so this comparison against the sentinel is an identity
        // check.
        for(GroupedLinkedMap.Entry entry = head.prev; !entry.equals(head); entry = entry.prev) {
            K key = (K)entry.key;
            ArrayList values = entry.values;
            int size;
            // A group whose value list was never created counts as empty.
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }

            Object removed;
            if (size > 0) {
                size = values.size() - 1;
                // Takes the last element of the group's list, so repeated calls drain a group from
                // its end.
                removed = values.remove(size);
            } else {
                removed = null;
            }

            if (removed != null) {
                return (V)removed;
            }

            // The node being unlinked keeps its own prev pointer, so the loop's step to entry.prev
            // still reaches the previous node.
            GroupedLinkedMap.Entry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            // The key leaves the map and is released only after its node has been unlinked.
            this.keyToValues.remove(key);
            ((ReusableKey)key).release();
        }

        // Returns null when every group was empty, or when the list held only the sentinel.
        return null;
    }

    /**
     * Prints each group as key and value count from head to tail, for example "GroupedLinkedMap(
     * {a:2}, {b:0} )".
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
        GroupedLinkedMap.Entry head = this.head;
        GroupedLinkedMap.Entry entry = head.next;
        boolean hasEntries = false;

        while(!entry.equals(head)) {
            hasEntries = true;
            builder.append('{');
            builder.append(entry.key);
            builder.append(':');
            ArrayList values = entry.values;
            int count;
            if (values != null) {
                count = values.size();
            } else {
                count = 0;
            }

            builder.append(count);
            builder.append("}, ");
            entry = entry.next;
        }

        if (hasEntries) {
            // Drops the trailing ", " after the last group. With no groups nothing is dropped,
            // which gives "GroupedLinkedMap(  )".
            builder.delete(builder.length() - 2, builder.length());
        }

        builder.append(" )");
        return builder.toString();
    }

    public static final class Entry<K, V> {

        public final K key;

        public GroupedLinkedMap.Entry next;

        public GroupedLinkedMap.Entry prev;

        public ArrayList values;

        public Entry() {
            // The no-argument form makes a node with a null key, the form used for the sentinel.
            this((BitmapSizeLookup.Key)null);
        }

        public Entry(BitmapSizeLookup.Key key) {
            // A new node points to itself both ways, so an empty list is the sentinel forming a
            // one-node ring.
            this.prev = this;
            this.next = this;
            this.key = (K)key;
        }
    }
}
