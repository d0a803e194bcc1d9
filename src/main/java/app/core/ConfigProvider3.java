/*
 * Supplies a StartupLogConfig to whoever holds an implementation.
 */
package app.core;

public interface ConfigProvider3 {
    StartupLogConfig getConfig();
}
