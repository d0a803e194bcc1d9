/*
 * Supplies a new MimeTypeDetector on every invoke() call and never caches one.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ObjectSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new MimeTypeDetector();
    }
}
