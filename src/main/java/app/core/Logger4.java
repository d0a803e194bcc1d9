/*
 * Logging sink that accepts a message, optionally with its throwable.
 */
package app.core;

public abstract interface Logger4
{
  public abstract void log(String message);
  
  public abstract void log(String message, Throwable throwable);
}
