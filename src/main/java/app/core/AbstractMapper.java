/*
 * Base for one-object transforms whose toString prints the simple class name, '@' and a hex
 * address.
 */
package app.core;

public abstract class AbstractMapper {
    public abstract Object transform(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
