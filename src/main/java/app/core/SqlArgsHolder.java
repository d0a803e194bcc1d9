/*
 * Holds a statement logger and the arguments to bind to it, as plain mutable fields.
 */
package app.core;

public final class SqlArgsHolder implements BindableArgs {
   public DelegatingLogger statement;
   public Object[] bindArgs;
}
