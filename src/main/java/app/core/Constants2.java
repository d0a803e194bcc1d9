/*
 * Holds one shared MiscUtils instance, created when the interface is initialized.
 */
package app.core;

/**
 * <p>Class: Constants2</p>
 */

public interface Constants2 {

    MiscUtils INSTANCE = new MiscUtils();
}
