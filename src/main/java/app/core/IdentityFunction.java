/*
 * Returns its argument unchanged, including null.
 */
package app.core;

public final class IdentityFunction implements Transformer<Object, Object> {
    @Override
    public final Object apply(Object value) {
        return value;
    }
}
