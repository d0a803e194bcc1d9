/*
 * The view side of a live room presenter (LiveViewLifecycle): the host's LiveActivity. Callbacks
 * check it for null, since the presenter drops it in onDestroy.
 */
package app.core;

public interface LiveView {
}
