/*
 * Pairs a TimedContent item with its Date; both are fixed at construction.
 */
package app.core;

import java.util.Date;

public final class TimedItem {
    public final TimedContent item;
    public final Date timestamp;

    public TimedItem(TimedContent timedContent, Date date) {
        this.item = timedContent;
        this.timestamp = date;
    }
}
