/*
 * Type of the app's service manager, which the shell creates at start-up and AppContextHolder
 * keeps in mServiceManager.
 */
package app.core;

public interface ServiceProvider {
}
