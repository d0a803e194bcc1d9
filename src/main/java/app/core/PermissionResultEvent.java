/*
 * Posted on the EventBus when the main screen's permission request (code 34) was granted, so that
 * screens waiting for it carry on.
 */
package app.core;

public final class PermissionResultEvent {
    /** When the result arrived. */
    public final long time = System.currentTimeMillis();
}
