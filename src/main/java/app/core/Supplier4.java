/*
 * Produces an untyped value on each call to get.
 */
package app.core;

public interface Supplier4 {

    Object get();
}
