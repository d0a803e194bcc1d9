/*
 * Static list helpers that follow Kotlin's collection functions.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

public class ListsKt extends BitTables {

    /**
     * Returns the last valid index of the list.
     */
    public static <T> int getLastIndex(List<? extends T> receiver$0) {
        // An empty list yields -1.
        return receiver$0.size() - 1;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // A non-empty array is wrapped at fixed size, so writes to the list change the array; zero
        // arguments return the shared EmptyList.
        if (elements.length > 0) {
            List<T> asList = Arrays.asList(elements); // no copy
            return asList;
        }
        return EmptyList.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
