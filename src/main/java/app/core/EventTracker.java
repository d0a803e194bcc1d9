/*
 * Keeps the events that CommonUtils.reportEvent hands on, as "tag:message" lines in the order
 * they came, for the process's lifetime.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    private final List<String> events = new ArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(String tag, String msg) {
        events.add(tag + ":" + msg);
    }
}
