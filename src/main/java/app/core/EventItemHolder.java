/*
 * The schedule create/edit screen's (CreateCalendarFragment2) delete listener for its attachment
 * list: RemoveItemClickListener reaches the owning fragment through it to drop the row from the
 * fragment's attachment list, refresh the list and update the attachment views.
 */
package app.core;

public final class EventItemHolder implements AppendixDeleteListener {
    final CreateCalendarFragment2 owner;

    EventItemHolder(CreateCalendarFragment2 owner) {
        this.owner = owner;
    }
}
