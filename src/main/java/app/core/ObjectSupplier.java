/*
 * Supplies a new MimeTypeDetector on every invoke() call and never caches one.
 */
package app.core;

public final class ObjectSupplier implements LazyMessageSupplier {
    @Override
    public final Object invoke() {
        return new MimeTypeDetector();
    }
}
