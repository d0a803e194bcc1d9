/*
 * Defines a start/stop/release contract for device-specific strategies, plus a factory that picks
 * one strategy by device model and reuses it for every later call.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public interface WatchStrategy {
    boolean isSupported(Context context);

    void release();

    void start(Context context, DaemonConfigs daemonConfigs);

    void stop(Context context, DaemonConfigs daemonConfigs);

    class WatchStrategyFactory {
        private static WatchStrategy mWatchStrategy;

        public static WatchStrategy getStrategy() {
            if (mWatchStrategy != null) {
                return mWatchStrategy;
            }
            // The model is lowercased before matching, and the mi check runs first. "MI 9" gets
            // MiWatchStrategy, "A31t" gets A31WatchStrategy, and any other or null model gets
            // DaemonInstaller.
            String lowerCase = Build.MODEL;
            if (lowerCase != null && lowerCase.toLowerCase().startsWith("mi")) {
                mWatchStrategy = new MiWatchStrategy();
            } else if (lowerCase != null && lowerCase.toLowerCase().startsWith("a31")) {
                mWatchStrategy = new A31WatchStrategy();
            } else {
                mWatchStrategy = new DaemonInstaller();
            }
            return mWatchStrategy;
        }
    }
}
