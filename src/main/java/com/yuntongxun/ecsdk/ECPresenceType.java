/*
 * The presence a user publishes for others to see (publishPresence); the engine takes it as its
 * position in this list counted from 1, and reports it back the same way in a user's state.
 */
package com.yuntongxun.ecsdk;

public enum ECPresenceType {
    ONLINE, AWAY, BUSY, OFFLINE
}
