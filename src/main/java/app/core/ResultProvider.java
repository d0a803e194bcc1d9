/*
 * Supplies a ProviderResult on demand through its single get call.
 */
package app.core;

public interface ResultProvider {
    ProviderResult get();
}
