/*
 * A singleton ReflowTask that turns each location fix into one text record and hands it to the v1
 * writer under the name taken from reflowConfig. A record is built only while isActive() is true.
 * The public fields visibleCount, usedCount, startTime and sequence are read when the record is
 * formatted, so callers set them before calling logLocation. One shared Date and a static
 * SimpleDateFormat are reused on every call.
 */
package app.core;

import app.rtk.o_2;
import app.rtk.v1;
import app.rtk.z1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class GnssLogger extends ReflowTask {
    public static volatile GnssLogger instance;
    public static final SimpleDateFormat timeFormat = TimeFormatUtil.getFormatter("HHmmss");
    public final Date date = new Date();
    public int visibleCount = 0;
    public int usedCount = 0;
    public long startTime = 0;
    public int sequence = 0;

    /**
     * Double-checked locking on a volatile field, so only one instance is ever created, even when
     * several threads race on the first call.
     */
    public static GnssLogger getInstance() {
        if (instance == null) {
            synchronized (GnssLogger.class) {
                if (instance == null) {
                    instance = new GnssLogger();
                }
            }
        }
        return instance;
    }

    @Override
    public final z1 createConfig() {
        o_2 config = new o_2();
        config.f = TimeFormatUtil.getFormatter("HHmmss");
        config.g = TimeFormatUtil.getFormatter("yyyyMMdd-HHmmss");
        return config;
    }

    public final void logLocation(String provider, int flag, int type, double latitude, double longitude, double altitude, double accuracy, double bearing, double speed, long time) {
        Date date = this.date;
        try {
            if (isActive()) {
                long currentTimeMillis = System.currentTimeMillis();
                // Whole seconds since startTime. For example, startTime 10000 and now 75500 give
                // 65. If startTime is left at 0, this is seconds since the epoch.
                long elapsedSeconds = (currentTimeMillis - this.startTime) / 1000;
                date.setTime(currentTimeMillis);
                StringBuilder sb = new StringBuilder();
                sb.append(timeFormat.format(date));
                sb.append(",gnss,");
                // Locale.ENGLISH keeps a dot as the decimal sign, so commas stay field separators.
                // For example, latitude 31.2 prints as 31.200000 and accuracy 5 prints as 5.00.
                sb.append(String.format(Locale.ENGLISH,  "%d,%d,%s,%d,%.6f,%.6f,%.2f,%.2f,%.2f,%.2f,%d", type, currentTimeMillis, provider, flag, latitude, longitude, altitude, accuracy, bearing, speed, time));
                // '&' separates the groups: the fix, then elapsed seconds with the satellite
                // counts, then fixed groups of zeros and -1.00, and finally the sequence number.
                sb.append("&");
                sb.append(elapsedSeconds + "," + this.visibleCount + "," + this.usedCount);
                sb.append("&");
                sb.append(0 + "," + 0 + "," + 0 + "," + 0);
                sb.append("&");
                sb.append(0 + "," + -1 + "," + String.format(Locale.ENGLISH, "%.2f", -1.0));
                sb.append("&");
                sb.append(0 + "," + 0 + "," + String.format(Locale.ENGLISH, "%.2f", -1.0));
                sb.append("&");
                sb.append(this.sequence);

                v1.a().b(this.reflowConfig.l(), sb.toString());
            }
        } catch (Throwable th) {
            // Failures never reach the caller; they are logged only once the logger is ready.
            if (Logger.isLoggerReady()) {
                LogHelper.logError(this.getTag(), "onLocationChanged error.", th);
            }
        }
    }
}
