/*
 * Shared static slot for one EventService; volatile makes a write on one thread visible to reads
 * on other threads.
 */
package app.core;

public final class ServiceHolder {
    public static volatile EventService service;
}
