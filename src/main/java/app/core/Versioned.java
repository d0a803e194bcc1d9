/*
 * Reports an integer version number through one getter.
 */
package app.core;

public interface Versioned {

    int getVersion();

}
