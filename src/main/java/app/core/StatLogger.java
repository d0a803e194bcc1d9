/*
 * Process-wide stat logger. When debug output is on, each logStat call echoes the stat to the
 * debug log. Separately, while the logger is active and the sample check passes, it passes a
 * comma-separated line to c.t.m.g.v1.a().b with the SDK context.
 */
package app.core;

import java.util.Calendar;

public final class StatLogger extends ReflowTask {
    public static volatile StatLogger instance;
    public final Calendar calendar = Calendar.getInstance();
    public final StringBuilder logBuilder = new StringBuilder(100);
    public String timeText = "";

    @Override
    public final c.t.m.g.z1 createConfig() {
        return new c.t.m.g.q();
    }

    public static StatLogger getInstance() {
        // Double-checked locking: the volatile field lets the first unsynchronized read see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (StatLogger.class) {
                if (instance == null) {
                    instance = new StatLogger();
                }
            }
        }
        return instance;
    }

    public final void logStat(String statName, String extraInfo) {
        if (AppConfig4.debugEnabled) {
            AppConfig4.log("staLog", statName + "@" + extraInfo);
        }
        if (isActive() && LocationStats.DEFAULT.isSampled()) {
            String line;
            synchronized (this.logBuilder) {
                this.logBuilder.setLength(0);
                StringBuilder logBuilder2 = this.logBuilder;
                long currentTime = System.currentTimeMillis();
                // Reformat the time text only when the second changed
                if (currentTime / (long) 1000 != this.calendar.getTimeInMillis() / (long) 1000 || this.timeText.isEmpty()) {
                    this.timeText = TimeFormatUtil.formatHourMinuteSecond(this.calendar, currentTime);
                }
                // For example, statName "gps" and extraInfo "ok" give the cached time text followed
                // by ",gps,ok".
                logBuilder2.append(this.timeText).append(',').append(statName).append(',').append(extraInfo);
                line = this.logBuilder.toString();
            }
            c.t.m.g.v1.a().b(SdkContext.getContext(), line);
        }
    }
}
