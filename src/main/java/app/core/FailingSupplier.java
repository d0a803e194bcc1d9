/*
 * Supplier whose get2 always throws a JsonIOException carrying the stored message and never
 * returns a value.
 */
package app.core;

import com.google.gson.JsonIOException;

public final class FailingSupplier implements Supplier2<Object> {
    public final String message;

    public FailingSupplier(String message) {
        this.message = message;
    }

    @Override
    public final Object get2() {
        throw new JsonIOException(message);
    }
}
