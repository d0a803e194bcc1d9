/*
 * Exposes one shared INSTANCE and a Marker holder, and adds no behavior of its own.
 */
package app.core;

public final class EmptySupplier<R> implements Typed<R> {
    public static final EmptySupplier<?> INSTANCE = new EmptySupplier<>();
    public static final Marker holder = new Marker<>();

    public static final class Marker<R> {
    }
}
