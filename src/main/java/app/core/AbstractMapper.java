/*
 * Base for one-object transforms whose toString prints the simple class name, '@' and a hex
 * address.
 */
package app.core;

import com.google.common.primitives.Bytes;

public abstract class AbstractMapper {
    public abstract Object transform(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + Bytes.hexAddress(this);
    }
}
