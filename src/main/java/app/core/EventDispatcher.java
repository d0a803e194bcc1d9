/*
 * The app's event bus: greenrobot's default EventBus, so events posted here reach every
 * subscriber registered on EventBus.getDefault() and the other way round.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
