/*
 * Told when the moderator locks whiteboard sharing in the running meeting, so the screen can stop
 * offering its share entry.
 */
package app.core;

public interface WbssShareStateListener {
    void onWbssLockState();
}
