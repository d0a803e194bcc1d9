/*
 * Keeps a logging tag in a private static field read through getTag; Companion has only
 * constructors.
 */
package app.core;

public final class SettingCodecUtil {
    public static final Companion Companion = new Companion(0);
    private static String TAG = "RongXin.SettingCodecUtil";

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

    public static final String getTag() {
        return TAG;
    }
}
