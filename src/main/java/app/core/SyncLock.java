/*
 * Holds one final Object that callers can synchronize on.
 */
package app.core;

public final class SyncLock {
	public final Object lock = new Object();
}
