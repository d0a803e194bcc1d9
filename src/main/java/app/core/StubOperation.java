/*
 * Subclass of AesCipher that adds one method, which throws NullPointerException on every call.
 */
package app.core;

public final class StubOperation extends AesCipher {
    // Always fails.
    public final void unsupported() {
        throw null;
    }
}
