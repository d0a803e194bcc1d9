/*
 * Supplier that never returns a value: every get2 call throws a JsonIOException carrying the
 * stored message.
 */
package app.core;

import com.google.gson.JsonIOException;

public final class JsonErrorSupplier implements Supplier2<Object> {
    public final String message;

    public JsonErrorSupplier(String message) {
        this.message = message;
    }

    @Override
    public final Object get2() {
        throw new JsonIOException(this.message);
    }
}
