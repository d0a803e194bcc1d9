/*
 * Declares no members of its own, so implementers take on only BaseLoader's contract.
 */
package app.core;

public interface ResourceLoader extends BaseLoader {
}
