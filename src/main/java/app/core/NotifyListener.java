/*
 * Callback receiving a named event with its message and parameter map.
 */
package app.core;

import java.util.Map;

public interface NotifyListener {
    void onNotifyEvent(String event, String message, Map<String, Object> params);
}
