/*
 * Abstract JobNode subtype that adds no members or behavior of its own.
 */
package app.core;

public abstract class AbstractBaseHandler extends JobNode {
}
