/*
 * Interface with a single shared, empty anonymous implementation exposed as DEFAULT.
 */
package app.core;

public interface Defaults {

    Defaults DEFAULT = new Defaults() {
    };
}
