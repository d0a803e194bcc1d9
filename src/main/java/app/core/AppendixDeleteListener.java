/*
 * Told by a schedule's attachment list (CalendarAppendixAdapter) after the user removed an
 * attachment row; the list has already dropped the row from its data.
 */
package app.core;

public interface AppendixDeleteListener {
    default void onAppendixDeleted(int position) {
    }
}
