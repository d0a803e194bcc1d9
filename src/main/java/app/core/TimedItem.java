/*
 * Pairs a TimedContent item with its Date; both are fixed at construction.
 */
package app.core;

import com.facebook.fresco.animation.backend.AnimationBackend;

import java.util.Date;

public final class TimedItem {
    public final AnimationBackend item;
    public final Date timestamp;

    public TimedItem(AnimationBackend timedContent, Date date) {
        this.item = timedContent;
        this.timestamp = date;
    }
}
