/*
 * Process-wide writer that turns action/payload pairs into single comma-separated lines, prefixed
 * with a time stamp at one-second resolution. Each line is passed to c.t.m.g.v1 along with
 * CoreEnv.getLogTarget(). A write happens only while the task is active and either the
 * start_core_log feature switch or TencentLocationManagerOptions.startCoreLog is on. The shared
 * builder and the cached time text are guarded by lock2.
 */
package app.core;

import com.tencent.map.geolocation.TencentLocationManagerOptions;

import java.util.Calendar;

/**
 * 核心 日志 写入
 */
public final class CoreLogWriter extends ReflowTask {

    /**
     * {@link StringBuilder}
     */
    public final StringBuilder      builder;
    /**
     * 同步锁 对象
     */
    public final        byte[]      lock2;
    /**
     * 时间戳 {@link Calendar}
     */
    public final        Calendar    calendar;
    /**
     * 时间戳 {@link String}
     */
    public              String      timeText;
    /**
     * 单例 对象
     */
    public static volatile CoreLogWriter instance;

    /**
     * 创建 {@link CoreLogWriter} 对象
     */
    public CoreLogWriter() {
        this.builder  = new StringBuilder(100);
        this.lock2    = new byte[0];
        this.calendar = Calendar.getInstance();
        this.timeText = "";
    }

    /**
     * 单例
     *
     * @return object
     */
    public static CoreLogWriter getInstance() {
        // Double-checked creation: the volatile field lets the unlocked first read see a fully
        // built object, and the second check inside the lock stops two threads from both creating
        // one.
        if (CoreLogWriter.instance == null) {
            synchronized (CoreLogWriter.class) {
                if (CoreLogWriter.instance == null) {
                    CoreLogWriter.instance = new CoreLogWriter();
                }
            }
        }
        return CoreLogWriter.instance;
    }

    @Override
    public final void onStop() {
        this.writeLog("LOC", "destroy");
        super.onStop();
    }

    @Override
    public final c.t.m.g.z1 createConfig() {
        return new c.t.m.g.j();
    }

    /**
     * 写入 动作 日志
     *
     * @param action  行为
     * @param payload 描述
     */
    public final void writeLog(String action, String payload) {
        // The debug echo runs before any gating, so it appears even when the entry itself is
        // dropped.
        if (AppConfig4.debugEnabled) {
            AppConfig4.debug("CoreLogPro", action + "@" + payload);
        }
        if (!this.isActive()) {
            return;
        }
        if (!(FeatureSwitches.getInstance().isEnabled("start_core_log") || TencentLocationManagerOptions.startCoreLog)) {
            return;
        }
        try {
            // Newlines become $ so each entry stays on one line.
            if (payload.contains("\n")) {
                payload = payload.replace("\n", "$");
            }
        } catch (Throwable e) {
            AppConfig4.error("CoreLogPro", "writeCoreLog error." + e);
        }
        final String logText;
        synchronized (this.lock2) {
            this.builder.setLength(0);
            final StringBuilder builder = this.builder;
            final long currentTimeMillis = System.currentTimeMillis();
            // The formatted time is reused while still in the same second as the calendar, and
            // rebuilt when the second changes or no text exists yet.
            if (currentTimeMillis / 1000L != this.calendar.getTimeInMillis() / 1000L || this.timeText.isEmpty()) {
                this.timeText = TimeFormatUtil.formatHourMinuteSecond(this.calendar, currentTimeMillis);
            }
            builder.append(this.timeText).append(',')
                   .append(action).append(',')
                   .append(payload);
            logText = this.builder.toString();
        }
        // The finished line is handed off after lock2 is released, so the sink call never holds
        // the lock.
        c.t.m.g.v1.a().b(CoreEnv.getLogTarget(), logText);
    }
}
