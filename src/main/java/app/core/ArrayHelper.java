/*
 * Converts an array to a List with the list type depending on its size.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public class ArrayHelper extends MaxiCodeStreamParser {
    public static <T> List<T> asList(T[] array) {
        int length = array.length;
        // Example: zero elements give the shared EmptyList, one element a singleton list, and
        // three elements a new ArrayList copied from the array.
        if (length != 0) {
            return length != 1 ? new ArrayList<T>(new ArrayAsCollection(array, false)) : java.util.Collections.singletonList(array[0]);
        }
        return EmptyList.INSTANCE;
    }
}
