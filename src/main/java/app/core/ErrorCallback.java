/*
 * Base for callbacks that receive a Throwable through onError, which subclasses implement.
 */
package app.core;

public abstract class ErrorCallback implements ErrorSource, AppConfig2 {
    public abstract void onError(Throwable th);
}
