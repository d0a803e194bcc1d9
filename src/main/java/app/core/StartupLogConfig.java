/*
 * Immutable value holding a startup logger level, a time in milliseconds and a nullable enabled
 * flag. The nested Builder keeps mutable level and enabled fields, with enabled starting as TRUE.
 */
package app.core;

import com.rousetime.android_startup.model.LoggerLevel;

public final class StartupLogConfig {
    public final LoggerLevel level;
    public final long timeMillis;
    public final Boolean enabled;

    public StartupLogConfig(LoggerLevel level, long timeMillis, Boolean enabled) {
        this.level = level;
        this.timeMillis = timeMillis;
        this.enabled = enabled;
    }

    public static final class Builder {
        public LoggerLevel level;
        public Boolean enabled = Boolean.TRUE;
    }
}
