/*
 * Describes item type T: its count, the index of a value, array creation and a tag.
 */
package app.core;

public interface ItemTypeDescriptor<T> {
    int getCount();

    int indexOf(T value);

    T newArray(int length);

    String getTag();
}
