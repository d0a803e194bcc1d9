/*
 * Lets an ArraySet be driven through the index-based AbstractMapEntries contract, with each set
 * element serving as both key and value. Operations that only make sense for a real map throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Map;

public final class HashSetMapAdapter extends AbstractMapEntries<Object, Object> {
  public final ArraySet backing;

  public HashSetMapAdapter(ArraySet arraySet) {
    backing = arraySet;
  }

  @Override
  public final void clear() {
    backing.clear();
  }

  @Override
  public final Object elementAt(int index, int offset) {
    // The offset is ignored, so key and value lookups at the same index return the same element.
    return backing.values[index];
  }

  @Override
  public final Map<Object, Object> toMap() {
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  public final int size() {
    return backing.size;
  }

  @Override
  public final int indexOf(Object value) {
    ArraySet arraySet = backing;
    // Null is looked up separately because it has no hashCode; any other value is found by its
    // hash plus the value itself.
    return value == null? arraySet.indexOfNull():
      arraySet.indexOfValue(value.hashCode(), value);
  }

  @Override
  public final int lastIndexOf(Object value) {
    ArraySet arraySet = backing;
    return value == null? arraySet.indexOfNull():
      arraySet.indexOfValue(value.hashCode(), value);
  }

  @Override
  public final void put(Object value, Object value2) {
    // The second argument is dropped, since a set keeps no separate value.
    backing.add(value);
  }

  @Override
  public final void removeAt(int index) {
    backing.removeAt(index);
  }

  @Override
  public final Object setValueAt(int index, Object value) {
    throw new UnsupportedOperationException("not a map");
  }
}
