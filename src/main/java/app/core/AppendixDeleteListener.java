/*
 * Delete listener of a schedule's attachment list (CalendarAppendixAdapter). The create/edit
 * screen hands an EventItemHolder, through which a row's remove control (RemoveItemClickListener)
 * reaches the screen; the read-only detail screen hands none.
 */
package app.core;

public interface AppendixDeleteListener {
}
