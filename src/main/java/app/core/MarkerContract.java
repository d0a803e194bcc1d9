/*
 * Adds no members of its own; it only extends MarkerBase.
 */
package app.core;

public interface MarkerContract extends MarkerBase {

}
