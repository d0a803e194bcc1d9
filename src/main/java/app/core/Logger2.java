/*
 * Logging contract with one method per level, plus logAt for a message tied to a given Date.
 */
package app.core;

import java.util.Date;

public interface Logger2 {
    void notice(String message);
    void warn(Object message);
    void info(String message);
    void debug(String message);
    void verbose(String message);
    void error(String message, Throwable throwable);
    void logAt(Date date, Object message);
}
