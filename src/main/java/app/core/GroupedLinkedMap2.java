/*
 * Groups values under keys and keeps the groups in a circular doubly linked list with a sentinel
 * head, most recently popped first. pop moves a key's group to the front and takes its newest
 * value; put appends a value, adding any new group at the back; removeLast scans from the back for
 * a value, unlinking empty groups it passes. The passed key's onComplete runs when its group
 * already exists, and the stored key's onComplete runs when an empty group is dropped.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap2<K extends CompletionListener2, V> {
  /**
   * Sentinel that is never a real group: head.next is the front and head.prev the back, and in an
   * empty map both point to head.
   */
  public final LinkedEntry<K, V> head = new LinkedEntry<>();
  public final HashMap keyToEntry = new HashMap();

  /**
   * A missing key gets a new, empty group that is still linked at the front and kept in the map,
   * so the result is null. Example: put(k,a), put(k,b), then pop(k) returns b, then a, then null.
   */
  public final V pop(K key) {
    LinkedEntry<K, V> entry = (LinkedEntry) keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.onComplete();
    }
    LinkedEntry<K, V> entry2 = entry.prev;
    entry2.next = entry.next;
    entry.next.prev = entry2;
    entry.prev = head;
    entry.next = head.next;
    entry.next.prev = entry;
    entry.prev.next = entry;
    ArrayList arrayList = entry.values;
    if ((arrayList != null ? arrayList.size() : 0) > 0) {
      ArrayList arrayList2 = entry.values;
      return (V) arrayList2.remove(arrayList2.size() - 1);
    }
    return null;
  }

  public final void put(K key, V value) {
    LinkedEntry<K, V> entry = (LinkedEntry) keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      entry.prev = entry;
      entry.next = entry;
      entry.prev = head.prev;
      entry.next = head;
      head.prev = entry;
      entry.prev.next = entry;
      keyToEntry.put(key, entry);
    } else {
      key.onComplete();
    }
    if (entry.values == null) {
      entry.values = new ArrayList<>();
    }
    entry.values.add(value);
  }

  public final V removeLast() {
    V value = null;
    // Walks from the back toward head. A group with values gives up its newest value and stays
    // linked; an empty group is unlinked, removed from the map and has its key notified, and the
    // scan moves on.
    for (LinkedEntry linkedEntry = head.prev; !linkedEntry.equals(head); linkedEntry = linkedEntry.prev) {
      ArrayList arrayList = linkedEntry.values;
      if ((arrayList != null ? arrayList.size() : 0) > 0) {
        ArrayList arrayList2 = linkedEntry.values;
        value = (V) arrayList2.remove(arrayList2.size() - 1);
      }
      if (value != null) {
        return value;
      }
      LinkedEntry linkedEntry2 = linkedEntry.prev;
      linkedEntry2.next = linkedEntry.next;
      linkedEntry.next.prev = linkedEntry2;
      Object obj = linkedEntry.key;
      this.keyToEntry.remove(obj);
      ((CompletionListener2) obj).onComplete();
    }
    return null;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
    LinkedEntry<K, V> entry = head.next;
    boolean hasEntries = false;
    while (!entry.equals(head)) {
      builder.append('{');
      builder.append(entry.key);
      builder.append(':');
      ArrayList arrayList = entry.values;
      builder.append(arrayList != null ? arrayList.size() : 0);
      builder.append("}, ");
      entry = entry.next;
      hasEntries = true;
    }
    // Drops the trailing ", " after the last group, so the output reads like GroupedLinkedMap(
    // {k:2}, {j:0} ).
    if (hasEntries) {
      builder.delete(builder.length() - 2, builder.length());
    }
    builder.append(" )");
    return builder.toString();
  }

  public static final class LinkedEntry<K, V> {
    public LinkedEntry<K, V> prev = this;
    public LinkedEntry<K, V> next = this;
    public final K key;
    public ArrayList values;

    public LinkedEntry() {
      this((CompletionListener2) null);
    }

    public LinkedEntry(CompletionListener2 completionListener2) {
      this.key = (K) completionListener2;
    }
  }
}
